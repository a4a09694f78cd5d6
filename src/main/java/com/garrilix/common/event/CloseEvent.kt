package com.garrilix.common.event

/** The nine-grid lottery was closed; [closedWithoutAd] when no reward video was watched. */
class CloseEvent(val closedWithoutAd: Boolean)
