package com.garrilix.common.event

/**
 * Immutable holder of a task id and an integer position, with no further behaviour.
 */
class DailyVideoEvent(val taskId: String, val position: Int)
