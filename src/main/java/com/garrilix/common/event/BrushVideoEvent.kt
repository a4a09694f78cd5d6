package com.garrilix.common.event

/**
 * Immutable holder of a position, a count and a reward flag, with no logic.
 */
class BrushVideoEvent(val position: Int, val count: Int, val isReward: Boolean)
