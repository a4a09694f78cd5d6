/*
 * Shows today's sign-in balance in a full-screen popup and reports how it closed through
 * dismissListener. The codes are 0 for the close icon, 1 for the open icon, and 2 for the
 * countdown ending or any other dismissal. Callers set the public fields before the popup is
 * created, and webUrl must be assigned because onCreate reads it. onCreate fills the labels, wires
 * the clicks, and can load a bottom ad and start a countdown, which openWebUrl halts through
 * stopCountDown.
 */
package com.garrilix.jxjb.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.garrilix.ad.msdk.presenter.ExpressAdLoader
import com.garrilix.answer.mvvm.ui.dialog.base.BaseFullPopupView
import com.garrilix.common.app.AppConfig
import com.garrilix.common.utils.StringLabels
import com.garrilix.common.webview.WebViewActivity
import com.garrilix.walk.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.AdManager
import unnamed.AppConfigHolder

@SuppressLint("ViewConstructor")
class MyTodaySignBalanceDialog constructor(
    context: android.content.Context
) : BaseFullPopupView(context) {
    /**
     * Countdown length in milliseconds, turned into whole seconds by integer division, so 2500
     * gives 2.
     */
    var defaultAutoWait = 0L
    var autoClick: Boolean = false
    var contentMoney: String = ""
    lateinit var webUrl: String
    var dismissListener: (Int) -> Unit = {}
    lateinit var adId: String
    var showBottomAd: Boolean = false

    /**
     * Set when the rules page opens; the countdown loop checks it each second, then hides its
     * label instead of dismissing.
     */
    var stopCountDown = false

    private fun dismissInternal(code: Int) {
        // 替换为空回调，保证只回调一次
        val listener = this.dismissListener
        // The no-op goes in before dismiss(), so when onDismiss also calls the listener it reaches
        // only the no-op, and the caller sees exactly one code.
        this.dismissListener = {}
        dismiss()

        listener(code)
    }

    private fun onCloseClick(it: View) {
        dismissInternal(0)
    }

    private fun onOpenClick(it: View) {
        dismissInternal(1)
    }

    private fun startAutoClick() {
        val view = findViewById<TextView>(R.id.descTv)
        view.visibility = View.VISIBLE
        var timeCountDown = defaultAutoWait / 1000L

        view.text = "${timeCountDown}s自动跳转"

        view.post {
            lifecycleScope.launch {

                // 每秒刷新倒计时，结束后自动关闭
                do {
                    view.text = "${timeCountDown}s自动跳转"
                    delay(1000L)
                    // With defaultAutoWait 3000 the label reads 3s, 2s and 1s, and after the third
                    // decrement the value is 0 and the loop ends. The body runs before the test,
                    // so a wait under 1000 still shows 0s and waits one second before dismissing.
                    timeCountDown--

                } while (timeCountDown > 0 && !stopCountDown)
                if (!stopCountDown) {
                    dismissInternal(2)
                } else {
                    view.visibility = View.INVISIBLE
                }
            }
        }
    }

    private fun openWebUrl(it: View) {
        val activity = context
        if (activity is Activity) {
            WebViewActivity.start(activity, webUrl, "", false)
        }
        // This only halts the countdown and does not dismiss the popup, so no code is reported
        // here.
        stopCountDown = true
    }

    private fun loadBottomAd(root: View) {
        // Returns when the layout has no ad container, and hides the container when ads are
        // disabled. An ad loads only if the context is an Activity.
        val adContainer = root.findViewById<FrameLayout>(R.id.adContainerFly) ?: return
        if (AppConfig.isAdDisabled()) {
            adContainer.visibility = View.INVISIBLE
            return
        }


        val activity = context
        if (activity is Activity) {
            val adLoader = ExpressAdLoader.create(activity)
            val unlockId = adId
            adLoader.setParams(true, unlockId, "")
            adLoader.show(activity, adContainer)
        }
    }

    override fun onDismiss() {
        super.onDismiss()

        val listener = this.dismissListener

        dismissListener = {}


        // Reached for dismissals that did not go through dismissInternal; it reports them as code
        // 2.
        listener(2)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_my_sign_balance
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()

        AdManager.preloadAd(AdManager.getInstance())

        findViewById<TextView>(R.id.tv_continue_withdraw)?.text = "继续${StringLabels.getWithdrawText()}"
        findViewById<TextView>(R.id.titleTv)?.text = "我的签到${StringLabels.getRewardName()}"
        findViewById<TextView>(R.id.withdrawRuleTv)?.text = "${StringLabels.getWithdrawText()}规则"

        // 监听点击事件
        findViewById<View>(R.id.closeIv).setOnClickListener(::onCloseClick)

        findViewById<View>(R.id.openIv).setOnClickListener(::onOpenClick)

        val withdrawRuleTv = findViewById<View>(R.id.withdrawRuleTv)
        // An empty rules URL hides the link, so openWebUrl cannot run without a URL.
        if (TextUtils.isEmpty(webUrl)) {
            withdrawRuleTv.visibility = View.GONE
        } else {
            withdrawRuleTv.visibility = View.VISIBLE
            withdrawRuleTv.findViewById<View>(R.id.withdrawRuleTv).setOnClickListener(::openWebUrl)
        }
        findViewById<TextView>(R.id.contentMoneyTv).text = contentMoney

        // The ad needs both the caller's showBottomAd flag and the remote switch in
        // AppConfigHolder.
        if (showBottomAd && AppConfigHolder.config.isDialog_bottom_ad_switch) {
            loadBottomAd(rootView)
        }
        if (autoClick) {
            startAutoClick()
        }
    }

    override fun getPopupHeight(): Int {
        return 0
    }

    override fun getPopupWidth(): Int {
        return 0
    }
}
