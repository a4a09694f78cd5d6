package com.garrilix.common.event

/**
 * Immutable holder of a single boolean, isOpen, with no behaviour of its own.
 */
class AdSwitchEvent(val isOpen: Boolean)
