package com.garrilix.common.event

/**
 * Immutable pair of a task id string and an integer position, with no behaviour.
 */
class AdCloseEvent(val taskId: String, val position: Int)
