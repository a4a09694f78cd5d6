package com.garrilix.common.event

/**
 * Marker class with no fields; every instance is equivalent to any other.
 */
class ExitAppEvent
