package com.garrilix.common.event

/**
 * Immutable task id and position pair, with no methods of its own.
 */
class MineApplyEvent(val taskId: String, val position: Int)
