package com.garrilix.common.event

/**
 * Immutable holder of one integer type value, fixed at construction.
 */
class GuideStepEvent(val type: Int)
