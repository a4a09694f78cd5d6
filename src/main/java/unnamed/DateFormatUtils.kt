/*
 * Formats epoch milliseconds as text. A new SimpleDateFormat with the default locale is built for
 * each call, so no formatter is shared between threads.
 */
package unnamed

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateFormatUtils {
    /** [millis] as text in [pattern], in the device's time zone. */
    @JvmStatic
    fun format(millis: Long, pattern: String): String = SimpleDateFormat(pattern, Locale.getDefault()).format(Date(millis))
}

/** This epoch-millis time as text in [pattern]. */
fun Long.toDateString(pattern: String): String = DateFormatUtils.format(this, pattern)
