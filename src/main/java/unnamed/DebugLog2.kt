/*
 * Wraps debug logging behind a constant false flag, so every call returns early.
 */
package unnamed

import android.util.Log

object DebugLog2 {
    private const val DEBUG = false

    fun logDebug(logTag: String?, msg: String) {
        if (!DEBUG) {
            return
        }
        Log.d(logTag, msg)
    }
}
