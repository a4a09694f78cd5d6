/*
 * Both start forms run on one main-looper Handler, and the countdown form is built on the
 * repeating one. Only one task runs at a time, because start cancels the previous one first.
 */
package unnamed

import android.os.Handler
import android.os.Looper

/** A main-thread ticker: repeating work, or a countdown whose [remainingMillis] falls each second. */
class CountdownTimer {
    private val handler = Handler(Looper.getMainLooper())
    private var task: Runnable? = null

    /** Milliseconds left of the countdown started by [start] (durationMs, type). */
    var remainingMillis = 0L
        private set

    /** Tag of the running countdown, as given to [start]. */
    var type = 0
        private set

    /** Runs [action] after [delayMillis] and then every [periodMillis] until [cancel]. */
    fun start(delayMillis: Long, periodMillis: Long, action: () -> Unit) {
        cancel()
        val r = object : Runnable {
            override fun run() {
                action()
                // Rescheduling only while this runnable is still the task lets a cancel or restart
                // from inside action stop the loop.
                if (task === this) handler.postDelayed(this, periodMillis)
            }
        }
        task = r
        handler.postDelayed(r, delayMillis)
    }

    /** Counts [durationMillis] down to zero, one second a tick. */
    fun start(durationMillis: Long, type: Int) {
        this.type = type
        // For example, 3500 ms ticks to 2500, 1500, 500 and then 0, where it cancels itself. A
        // negative duration starts at 0.
        remainingMillis = durationMillis.coerceAtLeast(0)
        start(1000L, 1000L) {
            remainingMillis = (remainingMillis - 1000L).coerceAtLeast(0)
            if (remainingMillis == 0L) cancel()
        }
    }

    fun cancel() {
        task?.let { handler.removeCallbacks(it) }
        task = null
    }
}
