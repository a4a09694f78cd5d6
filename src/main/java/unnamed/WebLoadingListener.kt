/*
 * All six methods are abstract, so an implementer must answer every load event. Start and progress
 * receive a non-null WebView. The title, finish and both error events accept nulls, and
 * onPageFinished carries the page title along with the url.
 */
package unnamed

import android.graphics.Bitmap
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView

/** Page-load events of a [com.garrilix.common.webview.JLWebView]. */
interface WebLoadingListener {
    fun onPageStarted(webView: WebView, url: String?, favicon: Bitmap?)
    fun onProgressChanged(webView: WebView, progress: Int)
    fun onReceivedTitle(view: WebView?, title: String?)
    fun onPageFinished(view: WebView?, url: String?, title: String?)
    fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?)
    fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, response: WebResourceResponse?)
}
