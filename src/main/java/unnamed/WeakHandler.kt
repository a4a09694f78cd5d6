/*
 * Holds its callback through a WeakReference, so a pending message does not keep the callback's
 * owner alive. Once the owner is collected, messages are dropped without notice.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import android.os.Message
import java.lang.ref.WeakReference

/** A main-thread Handler that passes messages to its callback only while the callback is still alive. */
class WeakHandler(callback: WeakHandlerCallback) : Handler(Looper.getMainLooper()) {
    interface WeakHandlerCallback {
        fun handleMessage(msg: Message)
    }

    private val ref = WeakReference(callback)

    override fun handleMessage(msg: Message) {
        ref.get()?.handleMessage(msg)
    }
}
