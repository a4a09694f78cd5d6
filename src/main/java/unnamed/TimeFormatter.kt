/*
 * Delegates to the common formatter and falls back to zeros when it returns null.
 */
package unnamed

/** Seconds as HH:mm:ss. */
object TimeFormatter {
    @JvmStatic
    fun format(seconds: Int): String = com.garrilix.common.utils.TimeUtils.formatHourMinSec(seconds.toLong()) ?: "00:00:00"
}
