package com.garrilix.common.event

/**
 * Immutable pair of a task id string and an integer position, nothing more.
 */
class ApplyTaskEvent(val taskId: String, val position: Int)
