package com.garrilix.common.event

/**
 * Marker class with no fields; all instances are interchangeable.
 */
class RefreshEvent
