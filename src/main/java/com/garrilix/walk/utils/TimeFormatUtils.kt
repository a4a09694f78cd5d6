/*
 * Formats millisecond durations as clock text; the Int overload widens to Long first.
 */
package com.garrilix.walk.utils

object TimeFormatUtils {
    /** Milliseconds as HH:mm:ss. */
    @JvmStatic
    fun formatDuration(millis: Long): String = unnamed.formatDuration(millis, ":")

    @JvmStatic
    fun formatDuration(millis: Int): String = formatDuration(millis.toLong())
}
