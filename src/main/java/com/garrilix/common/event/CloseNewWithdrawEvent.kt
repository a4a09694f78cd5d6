package com.garrilix.common.event

/**
 * Immutable holder of one non-null source string; it has no behaviour.
 */
class CloseNewWithdrawEvent(val source: String)
