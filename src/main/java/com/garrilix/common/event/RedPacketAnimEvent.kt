/*
 * isAnimated tests duration > 0, so negative durations are treated like 0.
 */
package com.garrilix.common.event

/** Animates the red-packet figure from [from] to [to] over [duration] ms; 0 sets it without animating. */
class RedPacketAnimEvent(val to: Double, val from: Double, val duration: Long) {
    val isAnimated: Boolean get() = duration > 0
}
