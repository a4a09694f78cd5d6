/*
 * Builds its whole layout in code. It reads the URL and title from either of two extra names,
 * creates a JLWebView with itself as the activity, and wires progress and title updates plus a
 * JavaScript bridge named android before loading the URL. Back walks the page history first.
 * onActivityResult returns picker results to the view. Lifecycle calls are forwarded to the
 * WebView, which is detached and destroyed in onDestroy. start fills the Url, Title and
 * isShowClose extras.
 */
package com.garrilix.common.webview

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.common.setting.ui.destroy.LogOutFragment
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import unnamed.WebLoadingListener

/**
 * Shows a web page with a title bar (back, title, optional close) and a load progress line.
 * Extras: "Url"/"web_url", "Title"/"web_title", "isShowClose", "web_titlebar_bg_is_alpha".
 */
open class WebViewActivity : AppCompatActivity() {
    /**
     * Assigned in onCreate; back, result and lifecycle methods use it and rely on onCreate having
     * run.
     */
    private lateinit var webView: JLWebView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.hide()
        val extras = intent.extras ?: Bundle()
        // "Url" wins over "web_url"; with neither, nothing is loaded and the page stays blank.
        val url = extras.getString("Url") ?: extras.getString("web_url") ?: ""
        val title = extras.getString("Title") ?: extras.getString("web_title") ?: ""
        val showClose = extras.getBoolean("isShowClose", false)
        val alphaBar = extras.getBoolean("web_titlebar_bg_is_alpha", false)
        // Converts the fixed dp sizes below to pixels; 48 dp at density 3 is 144 px.
        val d = resources.displayMetrics.density

        // Passing this as both context and activity lets the view start external apps and the file
        // picker from this screen.
        webView = JLWebView(this, this)
        val titleView = TextView(this).apply {
            text = title
            textSize = 17f
            setTextColor(Color.parseColor("#333333"))
            gravity = Gravity.CENTER
            isSingleLine = true
        }
        val bar = FrameLayout(this).apply {
            // A transparent bar shows the white root behind it, not the page, which sits below the
            // bar.
            setBackgroundColor(if (alphaBar) Color.TRANSPARENT else Color.WHITE)
            // Goes through onBackPressed, so this button also walks the page history first.
            addView(barButton("‹", 26f) { onBackPressed() }, FrameLayout.LayoutParams((48 * d).toInt(), ViewGroup.LayoutParams.MATCH_PARENT, Gravity.START))
            // Margins of 56 dp keep the centred title clear of the 48 dp back button and the 56 dp
            // close button, even when close is absent.
            addView(titleView, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT).apply {
                leftMargin = (56 * d).toInt(); rightMargin = (56 * d).toInt()
            })
            // Close calls finish directly, skipping the page history.
            if (showClose) addView(barButton("关闭", 15f) { finish() }, FrameLayout.LayoutParams((56 * d).toInt(), ViewGroup.LayoutParams.MATCH_PARENT, Gravity.END))
        }
        val progressLine = ProgressBar(this, null, android.R.attr.progressBarStyleHorizontal).apply { max = 100 }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(Color.WHITE)
            addView(bar, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (48 * d).toInt()))
            addView(progressLine, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (2 * d).toInt()))
            // Height 0 with weight 1 gives the WebView all the space left under the bar and the
            // progress line.
            addView(webView, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        })
        webView.setWebLoadingListener(object : WebLoadingListener {
            override fun onPageStarted(webView: WebView, url: String?, favicon: Bitmap?) = Unit
            override fun onProgressChanged(webView: WebView, progress: Int) {
                // Posting defers the update to the UI thread's message queue.
                bar.post {
                    progressLine.progress = progress
                    // At 100 the line hides but keeps its 2 dp of space, so the page doesn't
                    // shift.
                    progressLine.visibility = if (progress >= 100) View.INVISIBLE else View.VISIBLE
                }
            }
            override fun onReceivedTitle(view: WebView?, title: String?) {
                // The page title fills the bar only while no title is set; titles starting with
                // http, such as a URL reported as the title, are skipped, and once set, later page
                // titles don't replace it.
                if (titleView.text.isNullOrEmpty() && !title.isNullOrEmpty() && !title.startsWith("http")) titleView.text = title
            }
            override fun onPageFinished(view: WebView?, url: String?, title: String?) = Unit
            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) = Unit
            override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, response: WebResourceResponse?) = Unit
        })
        // The account page's button asks for the account deletion screen, as the tools' page does.
        webView.addJavascriptInterface(BaseJsInterface(this).apply {
            // Only the exact message jumpToDestroyAccount is acted on, and a new LogOutFragment is
            // made on each message; other messages are ignored.
            setJsMessageListener { if (it == "jumpToDestroyAccount") BaseReplaceFragmentActivity.replaceFragment(LogOutFragment(), this@WebViewActivity) }
        }, "android")
        if (url.isNotEmpty()) webView.loadUrl(url)
    }

    /**
     * Text-only bar buttons; the size is in sp, and the label is centred in whatever layout size
     * it is given.
     */
    private fun barButton(label: String, size: Float, onClick: () -> Unit) = TextView(this).apply {
        text = label
        textSize = size
        setTextColor(Color.parseColor("#333333"))
        gravity = Gravity.CENTER
        setOnClickListener { onClick() }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Leaves the screen only when the page has no history to go back to.
        if (webView.canGoBack()) webView.goBack() else super.onBackPressed()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Other request codes are left to super.
        if (requestCode == JLWebView.REQUEST_FILE_CHOOSER) {
            // A cancelled pick passes null, which tells the page nothing was chosen.
            val uri = if (resultCode == RESULT_OK) data?.data else null
            val clip = if (resultCode == RESULT_OK) data?.clipData else null
            // Several picks arrive in clipData, which wins over data: 3 picked files give an array
            // of 3, one file gives a single-item array.
            webView.setFileChooserResult(if (clip != null) Array<Uri?>(clip.itemCount) { clip.getItemAt(it).uri } else uri?.let { arrayOf<Uri?>(it) })
        }
    }

    override fun onPause() {
        // Stops extra processing such as animations for this view; onResume undoes it.
        webView.onPause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        webView.onResume()
    }

    override fun onDestroy() {
        (webView.parent as? ViewGroup)?.removeView(webView)
        webView.destroy()
        super.onDestroy()
    }

    companion object {
        /** Opens [url] titled [title]; [showClose] adds a close button beside back. */
        @JvmStatic
        fun start(context: Context?, url: String?, title: String?, showClose: Boolean) {
            // A null context starts nothing.
            val ctx = context ?: return
            // A null url or title becomes an empty extra, so the screen loads nothing or takes its
            // title from the page.
            val intent = Intent(ctx, WebViewActivity::class.java).putExtra("Url", url ?: "")
                .putExtra("Title", title ?: "").putExtra("isShowClose", showClose)
            // Starting an activity from a non-activity context needs NEW_TASK.
            if (ctx !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            ctx.startActivity(intent)
        }

        @JvmStatic
        fun open(context: Context?, url: String?, title: String?, showClose: Boolean) = start(context, url, title, showClose)
    }
}
