/*
 * Widens seconds to Long and leaves the formatting to TimeUtils.formatMinSec.
 */
package unnamed

/** Seconds as mm:ss (minutes are not capped). */
object CountDownFormatter {
    @JvmStatic
    fun format(seconds: Int): String = com.garrilix.common.utils.TimeUtils.formatMinSec(seconds.toLong())
}
