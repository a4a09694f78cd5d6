package com.garrilix.common.event

/**
 * Carries a non-null task id and an integer position, both read-only.
 */
class AnswerHomeEvent(val taskId: String, val position: Int)
