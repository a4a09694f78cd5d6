// Stand-in for the today-step library (com.today.step.lib), not served by Maven Central: only the members this app calls.
package com.today.step.lib

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object TimeUtils {
    /** A duration in seconds as HH:mm:ss, hours not wrapping at a day. */
    @JvmStatic
    fun getHHMMSSDateString(seconds: Long): String =
        String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60)

    /** A duration in milliseconds in the given pattern, for example "mm:ss". */
    @JvmStatic
    fun formatRemainingTime(millis: Long, pattern: String): String =
        SimpleDateFormat(pattern, Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date(millis))
}
