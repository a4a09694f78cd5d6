package com.garrilix.common.event

/**
 * Read-only task id and position, both set once by the constructor.
 */
class CountdownEvent(val taskId: String, val position: Int)
