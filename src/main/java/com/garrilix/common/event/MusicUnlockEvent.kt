package com.garrilix.common.event

/**
 * Marker class with no state; its type is its only information.
 */
class MusicUnlockEvent
