/*
 * Forwards debug messages to Log.d only while enabled is true, and it is false.
 */
package unnamed

import android.util.Log

object DebugLog {
    private val enabled = false
    val instance: DebugLog get() = this

fun debug(tag: String?, msg: String) {
    if (!enabled) return
    Log.d(tag, msg)
}

}
