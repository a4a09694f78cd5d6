/*
 * Stores an elapsed-realtime stamp, which keeps counting during sleep and ignores wall-clock
 * changes. Intervals measured from it therefore stay correct.
 */
package unnamed

import android.os.SystemClock

/** Notes when a page's view was last created. */
object PageHelper {
    /** [SystemClock.elapsedRealtime] at the last [onPageCreated]; 0 before any. */
    @Volatile
    var lastCreatedAt = 0L
        private set

    @JvmStatic
    fun onPageCreated() {
        lastCreatedAt = SystemClock.elapsedRealtime()
    }
}
