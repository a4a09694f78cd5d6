/*
 * Small date helpers. isToday answers false for 0 or negative millis before it asks DateUtils, so
 * an unset time never counts as today.
 */
package unnamed

import android.text.format.DateUtils

object TimeUtils {
    /** Whether the epoch-millis time falls on today's date. */
    @JvmStatic
    fun isToday(millis: Long): Boolean = millis > 0 && DateUtils.isToday(millis)

    @JvmStatic
    fun getTimeByMillis(millis: Long, pattern: String): String = DateFormatUtils.format(millis, pattern)
}
