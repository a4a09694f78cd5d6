/*
 * isAnimated is derived from duration, so a negative duration also skips the animation.
 */
package com.garrilix.common.event

/** Animates the money figure from [from] to [to] over [duration] ms; 0 sets it without animating. */
class GoldAnimEvent(val to: Double, val from: Double, val duration: Long) {
    val isAnimated: Boolean get() = duration > 0
}
