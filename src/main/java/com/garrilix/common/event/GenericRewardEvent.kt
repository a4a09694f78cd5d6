package com.garrilix.common.event

/**
 * Immutable pair of a task id string and an integer position.
 */
class GenericRewardEvent(val taskId: String, val position: Int)
