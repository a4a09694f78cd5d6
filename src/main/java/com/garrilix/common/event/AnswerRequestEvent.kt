package com.garrilix.common.event

/**
 * Read-only task id and position; taskId is a non-null String, so null is not accepted.
 */
class AnswerRequestEvent(val taskId: String, val position: Int)
