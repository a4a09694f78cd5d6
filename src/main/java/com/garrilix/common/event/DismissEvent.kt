package com.garrilix.common.event

/**
 * Marker type with no fields; an instance signals by its class alone.
 */
class DismissEvent
