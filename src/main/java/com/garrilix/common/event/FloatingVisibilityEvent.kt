package com.garrilix.common.event

/**
 * Immutable holder of one boolean, canShowAnimation, with no behaviour.
 */
class FloatingVisibilityEvent(val canShowAnimation: Boolean)
