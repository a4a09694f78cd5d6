package com.garrilix.common.event

/**
 * Immutable task id and position pair; both values are fixed at construction.
 */
class AnswerFreeEnergyEvent(val taskId: String, val position: Int)
