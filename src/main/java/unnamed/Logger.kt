/*
 * Writes to Logcat through android.util.Log, replacing a null message with the text "null". The
 * extra names map onto two levels: debug and log go to d, info and logInfo go to i.
 */
package unnamed

import android.util.Log

/** Logcat output under the given tag. */
object Logger {
    @JvmStatic fun d(tag: String?, msg: String?) { Log.d(tag, msg ?: "null") }
    @JvmStatic fun debug(tag: String?, msg: String?) = d(tag, msg)
    @JvmStatic fun log(tag: String?, msg: String?) = d(tag, msg)
    @JvmStatic fun i(tag: String?, msg: String?) { Log.i(tag, msg ?: "null") }
    @JvmStatic fun info(tag: String?, msg: String?) = i(tag, msg)
    @JvmStatic fun logInfo(tag: String?, msg: String?) = i(tag, msg)
    @JvmStatic fun e(tag: String?, msg: String?) { Log.e(tag, msg ?: "null") }
}
