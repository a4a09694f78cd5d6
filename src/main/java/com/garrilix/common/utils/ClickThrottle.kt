/*
 * Keeps one timestamp in process memory, shared by every caller, measured with elapsedRealtime so
 * wall-clock changes don't affect it.
 */
package com.garrilix.common.utils

import android.os.SystemClock

/** Lets one click through per interval (1 s); reset() lets the next click through at once. */
object ClickThrottle {
    private const val INTERVAL = 1000L
    private var last = 0L

    @JvmStatic
    fun check(): Boolean {
        val now = SystemClock.elapsedRealtime()
        // Zero marks no recorded click, so the first check after start or reset() always passes.
        if (last != 0L && now - last < INTERVAL) return false
        last = now
        return true
    }

    @JvmStatic
    fun reset() {
        last = 0L
    }
}
