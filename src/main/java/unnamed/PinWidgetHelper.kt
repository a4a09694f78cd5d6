/*
 * Asks the launcher to pin an app widget for a provider, and reports whether the request could be
 * made. It can also list the widget ids already placed for a provider.
 */
package unnamed

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.os.Bundle

object PinWidgetHelper {
    private const val TAG = "\u140f"
    fun requestPinWidget(
        context: Context,
        provider: ComponentName,
        extras: Bundle?,
        successCallback: PendingIntent
    ): Boolean {
        // isRequestPinAppWidgetSupported and requestPinAppWidget exist only from API 26, so
        // callers need that level.
        val mAppWidgetManager = context.getSystemService(AppWidgetManager::class.java)
        DebugLog2.logDebug(TAG, "isRequestPinAppWidgetSupported=${mAppWidgetManager.isRequestPinAppWidgetSupported}")
        if (mAppWidgetManager.isRequestPinAppWidgetSupported) {
            mAppWidgetManager.requestPinAppWidget(provider, extras, successCallback)
            // True means the request was handed to the launcher, not that the user pinned it.
            // successCallback is sent only when the pin succeeds.
            return true
        } else {
            return false
        }
    }

    fun getWidgetIds(context: Context, name: ComponentName?) =
        AppWidgetManager.getInstance(context).getAppWidgetIds(name)
}
