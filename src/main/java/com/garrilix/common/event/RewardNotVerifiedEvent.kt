/*
 * Wraps a fixed integer position, readable only through getPosition().
 */
package com.garrilix.common.event

class RewardNotVerifiedEvent(private val position: Int) {
    fun getPosition(): Int = position
}
