/*
 * Sets up its settings and both clients once, in init, then sends every navigation through
 * openOutside. That either lets the WebView load the URL or fires an ACTION_VIEW intent and
 * cancels the load. Page events go to one optional WebLoadingListener. File inputs span two
 * objects: onShowFileChooser stores the page's callback and starts the picker on the activity,
 * whose onActivityResult must pass the result to setFileChooserResult so the callback is answered
 * once.
 */
package com.garrilix.common.webview

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.util.AttributeSet
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import unnamed.WebLoadingListener

/**
 * The app's WebView: JavaScript and storage on, http(s) pages load in place, any other scheme
 * (alipays:, weixin:, market: …) is handed to the app that handles it through [activity], and
 * file inputs open a picker whose result comes back through [setFileChooserResult].
 */
@SuppressLint("SetJavaScriptEnabled")
class JLWebView : WebView {
    /**
     * Starts external apps and the file picker; when null, external links start from the view's
     * context in a new task and file inputs are refused.
     */
    var activity: Activity? = null
    private var loadingListener: WebLoadingListener? = null
    /**
     * The page's pending file-input callback, cleared after each answer so it is answered once.
     */
    private var fileCallback: ValueCallback<Array<Uri>>? = null

    /**
     * A null context falls back to the activity; with both null, requireNotNull throws.
     */
    constructor(context: Context?, activity: Activity?) : super(requireNotNull(context ?: activity)) {
        this.activity = activity
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // Inflated from XML: the context becomes the activity when it is one; otherwise external
        // links start with NEW_TASK.
        activity = context as? Activity
    }

    /**
     * init runs before either secondary constructor's body, so activity is still null here; the
     * clients read it only later, when called.
     */
    init {
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        settings.databaseEnabled = true
        settings.useWideViewPort = true
        settings.loadWithOverviewMode = true
        // Lets an https page load some http subresources, such as images, instead of blocking all
        // of them.
        settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        webViewClient = object : WebViewClient() {
            // Returning true cancels the WebView's own load, so only the schemes openOutside lets
            // through load in place.
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean =
                openOutside(request.url)

            override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
                loadingListener?.onPageStarted(view, url, favicon)
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                // The title is read from the view when the page finishes, and may be null.
                loadingListener?.onPageFinished(view, url, view?.title)
            }

            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                loadingListener?.onReceivedError(view, request, error)
            }

            override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?) {
                loadingListener?.onReceivedHttpError(view, request, errorResponse)
            }
        }
        webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                loadingListener?.onProgressChanged(view, newProgress)
            }

            override fun onReceivedTitle(view: WebView?, title: String?) {
                loadingListener?.onReceivedTitle(view, title)
            }

            override fun onShowFileChooser(view: WebView?, callback: ValueCallback<Array<Uri>>?, params: FileChooserParams?): Boolean {
                val host = activity ?: return false
                // Answers any earlier pending chooser with null first, so a stale callback is
                // never left unanswered.
                fileCallback?.onReceiveValue(null)
                fileCallback = callback
                return try {
                    // createIntent carries the input's accept types; the result arrives in the
                    // activity's onActivityResult, not here.
                    host.startActivityForResult(params?.createIntent() ?: Intent(Intent.ACTION_GET_CONTENT).setType("*/*"), REQUEST_FILE_CHOOSER)
                    true
                } catch (e: ActivityNotFoundException) {
                    // With no picker app the callback is dropped, and returning false leaves the
                    // input to WebView.
                    fileCallback = null
                    false
                }
            }
        }
    }

    private fun openOutside(uri: Uri): Boolean {
        val scheme = uri.scheme?.lowercase() ?: return false
        // These schemes stay in the WebView; any other scheme becomes an ACTION_VIEW intent.
        if (scheme == "http" || scheme == "https" || scheme == "file" || scheme == "about" || scheme == "javascript") return false
        val intent = Intent(Intent.ACTION_VIEW, uri)
        try {
            val host = activity
            if (host != null) host.startActivity(intent)
            else context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (e: ActivityNotFoundException) {
            // No app handles this scheme; the page stays as it is.
        }
        // Answers true even when no app handled the intent, so an unknown scheme is neither loaded
        // nor shown as an error page.
        return true
    }

    fun setWebLoadingListener(listener: WebLoadingListener?) {
        loadingListener = listener
    }

    /** Answers the pending file input with the picked files (null when cancelled). */
    fun setFileChooserResult(results: Array<Uri?>?) {
        // Nulls are dropped, so [a, null] gives [a]; a null array tells the page nothing was
        // picked.
        fileCallback?.onReceiveValue(results?.filterNotNull()?.toTypedArray())
        fileCallback = null
    }

    override fun loadUrl(url: String) {
        val uri = Uri.parse(url)
        // Direct loadUrl calls follow the same scheme rule as tapped links, so a market: URL opens
        // another app and is not loaded here.
        if (!openOutside(uri)) super.loadUrl(url)
    }

    companion object {
        /**
         * The request code onActivityResult compares to tell the picker's result apart from
         * others.
         */
        const val REQUEST_FILE_CHOOSER = 0x5101
    }
}
