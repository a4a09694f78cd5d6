/*
 * Bridges page JavaScript to one Kotlin listener. postMessage is called on a WebView background
 * thread, so it hops to the host's UI thread and drops the message once the host is finishing.
 * Setting a listener replaces the previous one.
 */
package com.garrilix.common.webview

import android.app.Activity
import android.webkit.JavascriptInterface

/**
 * The "android" object of the app's web pages. A page sends a message with
 * `android.postMessage("...")`; it is handed to the [setJsMessageListener] listener on the UI thread.
 */
open class BaseJsInterface(private val host: Activity) {
    private var messageListener: ((String?) -> Unit)? = null

    fun setJsMessageListener(listener: (String?) -> Unit) {
        messageListener = listener
    }

    /**
     * Only methods carrying this annotation can be called from page JavaScript.
     */
    @JavascriptInterface
    fun postMessage(message: String?) {
        host.runOnUiThread { if (!host.isFinishing) messageListener?.invoke(message) }
    }
}
