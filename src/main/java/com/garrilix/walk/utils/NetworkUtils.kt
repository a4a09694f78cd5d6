/*
 * Reads connectivity from the active network's capabilities. A missing context, service, active
 * network or capabilities set reads as offline, and the answer only says that the network declares
 * internet access; no connection is tested.
 */
package com.garrilix.walk.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

object NetworkUtils {
    /** Whether the device has a connected network that reaches the internet. */
    @JvmStatic
    fun isNetworkAvailable(context: Context?): Boolean {
        val cm = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        val caps = cm.getNetworkCapabilities(cm.activeNetwork ?: return false) ?: return false
        return caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }
}
