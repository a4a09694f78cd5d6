/*
 * Both functions forward to TimeFormatUtils.formatDuration, so durations and countdowns always
 * share one format.
 */
package com.garrilix.walk.utils

object TimeUtils {
    /** Milliseconds as HH:mm:ss. */
    @JvmStatic
    fun formatDuration(millis: Long): String = TimeFormatUtils.formatDuration(millis)

    /** A task's remaining time (ms) as HH:mm:ss. */
    @JvmStatic
    fun formatCountdown(millis: Long): String = TimeFormatUtils.formatDuration(millis)
}
