package com.garrilix.common.event

/** Switches the home page to tab [target]. */
class NavigateEvent(val target: Int, val source: Int)
