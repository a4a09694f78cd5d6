/*
 * A screen that hosts a WebView showing a bundled local HTML page, with a JavaScript bridge, a
 * progress bar, and a floating switch view. The page-load callbacks keep currentUrl up to date.
 * The float-view callback reads it and reloads the local page when the URL lacks the tool IP or
 * port. Downloads are handed to an external browser. File-chooser results are returned to the
 * WebView. Back first steps through web history unless backFlag asks to leave.
 */
package com.garrilix.bsdn.activity

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.webkit.DownloadListener
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import com.common.setting.ui.destroy.LogOutFragment
import com.garrilix.bsdn.R
import com.garrilix.bsdn.databinding.ActivityToolWebBinding
import com.garrilix.bsdn.jsinterface.WalkJsInterface
import com.garrilix.common.app.appViewModel
import com.garrilix.common.utils.KeyboardUtils
import com.garrilix.mvvm.base.BaseDbActivity
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.garrilix.switch_manage.helper.SwitchManageHelper
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.Logger
import unnamed.StatusBarHelper
import unnamed.WebLoadingListener
import unnamed.getPortNum
import unnamed.getToolIp

class ToolWebActivity : BaseDbActivity<BaseViewModel, ActivityToolWebBinding>(), DownloadListener {

    /**
     * Holds the last URL loaded or reported by the WebView; the float-view callback compares it
     * with the tool IP and port.
     */
    private var currentUrl: String? = ""
    override fun layoutId(): Int = R.layout.activity_tool_web

    override fun initView(savedInstanceState: Bundle?) {

        SwitchManageHelper.getInstance().showFloatView(this){
            val ip:String = getToolIp() ?: ""
            val portNum:String = getPortNum() ?: ""
            //如果url不包含目标地址  或者不包含目标端口号  重新加载一下地址
            if (currentUrl?.contains(ip) != true || currentUrl?.contains(portNum) != true) {
                loadLocalPage()
            }
        }
        // The WebView is configured first, so the JS bridge, download listener and loading
        // listener are in place before the first page load.
        initWebView()
        KeyboardUtils.adjust(window)
        loadLocalPage()
    }

    private fun loadLocalPage() {
        // This value is overwritten by onPageStarted and onPageFinished once the WebView reports
        // the actual URL.
        currentUrl = "file:///android_asset/h5/index.html"
        Logger.log("网页链接", currentUrl.toString())
        mDatabind.jlWebView.loadUrl(currentUrl ?: "")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val supportActionBar = supportActionBar
        // Hides the action bar only when one exists and is showing.
        if (supportActionBar != null && supportActionBar.isShowing) {
            supportActionBar.hide()
        }

        StatusBarHelper.applyStatusBar(this)

    }

    override fun onPause() {
        super.onPause()
        // Forwards the activity lifecycle to the WebView, so page activity pauses and resumes
        // together with the screen.
        mDatabind.jlWebView.onPause()
    }

    override fun onResume() {
        super.onResume()
        mDatabind.jlWebView.onResume()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // results stays null when the chooser is cancelled or returns no data, and
        // setFileChooserResult is still called with that null.
        var results: Array<Uri?>? = null
        if (resultCode == RESULT_OK && intent != null) {// 文件选择回调
            val dataString = intent.dataString
            val clip = intent.clipData
            // Multiple selections come through clipData, which takes precedence; dataString is
            // used only for a single pick.
            if (clip != null) {
                results = Array(clip.itemCount) { clip.getItemAt(it).uri }
            } else if (dataString != null) {
                results = arrayOf(Uri.parse(dataString))
            }
        }
        mDatabind.jlWebView.setFileChooserResult(results)
    }

    override fun onDownloadStart(
        url: String?,
        userAgent: String?,
        contentDisposition: String?,
        mimetype: String?,
        contentLength: Long
    ) {
        // 使用系统浏览器打开链接，自行处理下载
        if (!TextUtils.isEmpty(url)) {
            // The isEmpty check excludes null, so the non-null assertion holds here.
            openInBrowser(url!!) // 打开系统浏览器
        }
    }

    /**
     * 系统浏览器打开String url
     */
    private fun openInBrowser(url: String) {
        // If no app can handle the URL, the download is logged and otherwise ignored.
        val intent = Intent(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_BROWSABLE)
            data = Uri.parse(url)
        }
        try {
            // If no activity can handle the URL, ActivityNotFoundException is caught and only
            // logged.
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Logger.log("ToolWebActivity", "no app to open download  ${url}")
        }
    }

    /**
     * 重写返回逻辑
     */
    override fun finish() {
        // Back steps through web history only while backFlag is exactly false. A null or true flag
        // falls through, resets the flag to false, and closes the screen.
        if (mDatabind.jlWebView.canGoBack() && appViewModel().backFlag.value == false) {
            mDatabind.jlWebView.goBack()
            return
        } else {
            appViewModel().backFlag.value = false
        }

        super.finish()
    }

    private fun handleJsMessage(message: String?) {
        // Only the exact message "jumpToDestroyAccount" is acted on; it opens the account-removal
        // fragment. Every other message is ignored.
        if (TextUtils.equals(message, "jumpToDestroyAccount")) {
            BaseReplaceFragmentActivity.replaceFragment(LogOutFragment(), this)
        }
    }

    /**
     * 初始化WebView配置
     */
    @SuppressLint("ObsoleteSdkInt", "SetJavaScriptEnabled", "AddJavascriptInterface")
    private fun initWebView() {
        with(mDatabind.jlWebView) {
            // activity must be assigned before it is cast to AppCompatActivity on the next lines.
            activity = this@ToolWebActivity
            setDownloadListener(this@ToolWebActivity)
            val appActivity = activity as AppCompatActivity
            val jsInterface = WalkJsInterface(appActivity, mDatabind.jlWebView)

            jsInterface.setJsMessageListener { message ->
                handleJsMessage(message)
            }

            // Page scripts reach the bridge under the global name "android".
            addJavascriptInterface(jsInterface, "android")

            // 设置加载状态监听器
            setWebLoadingListener(object : WebLoadingListener {
                override fun onReceivedError(
                    view: WebView?,
                    request: WebResourceRequest?,
                    error: WebResourceError?
                ) {
                }

                override fun onReceivedTitle(view: WebView?, title: String?) {
                }

                override fun onPageStarted(webView: WebView, url: String?, favicon: Bitmap?) {
                    this@ToolWebActivity.currentUrl = url
                    Logger.log("ToolWebActivity","onPageStarted  ${url}")
                }

                override fun onProgressChanged(webView: WebView, progress: Int) {
                    with(mDatabind.progressBar) {
                        this.progress = progress
                        // The bar stays visible while loading and is hidden once progress reaches
                        // 100.
                        visibility = if (progress >= 100) View.GONE else View.VISIBLE
                    }
                }

                override fun onPageFinished(view: WebView?, url: String?, title: String?) {
                    this@ToolWebActivity.currentUrl = url
                    Logger.log("ToolWebActivity","onPageFinished  ${url}")
                }

                override fun onReceivedHttpError(
                    view: WebView?,
                    request: WebResourceRequest?,
                    response: WebResourceResponse?
                ) {

                }
            })

        }
    }

    /**
     * Activity销毁时清理WebView
     */
    override fun onDestroy() {
        with(mDatabind.jlWebView) {
            // Child views are removed before the WebView is destroyed, and the activity's own
            // teardown runs only after that.
            removeAllViews()
            destroy()
        }
        super.onDestroy()
    }


}
