package com.garrilix.common.event

/**
 * Immutable holder of one integer position; it has no other state.
 */
class AdFinishedEvent(val position: Int)
