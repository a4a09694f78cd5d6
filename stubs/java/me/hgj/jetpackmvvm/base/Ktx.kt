// Stand-in for JetpackMvvm (me.hgj.jetpackmvvm), not served by Maven Central: only the members this app calls.
package me.hgj.jetpackmvvm.base

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import me.hgj.jetpackmvvm.network.manager.NetState
import me.hgj.jetpackmvvm.network.manager.NetworkStateManager

/** Holds the application for the library's helpers; the Application calls [install] in onCreate. */
object Ktx {
    lateinit var app: Application
        private set

    /** Keeps the application and reports network changes to NetworkStateManager. */
    @JvmStatic
    fun install(application: Application) {
        if (::app.isInitialized) return
        app = application
        val connectivity = application.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return
        val request = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .build()
        connectivity.registerNetworkCallback(request, object : ConnectivityManager.NetworkCallback() {
            private var online: Boolean? = null

            override fun onAvailable(network: Network) = report()

            override fun onLost(network: Network) = report()

            @Suppress("DEPRECATION")
            private fun report() {
                val now = connectivity.activeNetworkInfo?.isConnected == true
                if (now == online) return
                online = now
                NetworkStateManager.instance.mNetworkStateCallback.postValue(NetState(now))
            }
        })
    }
}
