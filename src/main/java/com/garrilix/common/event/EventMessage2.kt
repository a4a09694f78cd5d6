package com.garrilix.common.event

/**
 * Immutable holder of a single integer type and nothing else.
 */
class EventMessage2(val type: Int)
