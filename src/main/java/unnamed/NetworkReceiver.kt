/*
 * Never reads the intent: every broadcast the receiver is registered for calls the listener. A new
 * listener replaces the earlier one, and with none set, broadcasts are ignored.
 */
package unnamed

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/** Tells its listener of each connectivity change broadcast. */
class NetworkReceiver : BroadcastReceiver() {
    private var listener: (() -> Unit)? = null

    fun setOnNetworkChangeListener(listener: () -> Unit) {
        this.listener = listener
    }

    override fun onReceive(context: Context, intent: Intent) {
        listener?.invoke()
    }
}
