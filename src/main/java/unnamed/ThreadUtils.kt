/*
 * Every post goes through one Handler bound to the main looper; the aliases differ only in name
 * and default delay. Posted tasks run in order on the main thread's queue. Nothing here removes
 * them, so a posted task runs even after its caller has gone away.
 */
package unnamed

import android.os.Handler
import android.os.Looper

/** Runs work on the main thread, now or after a delay. */
object ThreadUtils {
    /**
     * Created when the object is first used; getMainLooper works from any thread.
     */
    private val main = Handler(Looper.getMainLooper())

    @JvmStatic fun postDelayed(task: Runnable, delayMillis: Long) { main.postDelayed(task, delayMillis) }
    @JvmStatic fun runDelayed(task: Runnable, delayMillis: Long) = postDelayed(task, delayMillis)
    /** Posts [task] to the main thread, after [delayMillis] (none by default). */
    @JvmStatic @JvmOverloads fun runOnUiDelayed(task: Runnable, delayMillis: Long = 0L) = postDelayed(task, delayMillis)
    @JvmStatic fun post(task: Runnable) { main.post(task) }

    /** Runs [task] at once when already on the main thread, else posts it there. */
    @JvmStatic
    fun runOnMainThread(task: Runnable) {
        // On the main thread the task runs inline and has finished when this returns; from another
        // thread the call returns at once.
        if (Looper.myLooper() == Looper.getMainLooper()) task.run() else main.post(task)
    }

    @JvmStatic fun runOnMain(task: Runnable) = runOnMainThread(task)
}
