/*
 * Wraps a private boolean, fixed at construction and readable only through isShown().
 */
package com.garrilix.common.event

class RedUpdateEvent(private val shown: Boolean) {
    fun isShown(): Boolean = shown
}
