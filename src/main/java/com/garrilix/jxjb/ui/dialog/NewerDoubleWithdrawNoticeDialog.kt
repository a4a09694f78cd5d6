/*
 * Shows a centered new-user notice of a doubled withdrawal amount, styled by source, with a bottom
 * ad and an optional countdown that triggers the double action when it runs out. onCreate binds
 * the layout, attaches ClickHandler and source, applies the style and amount, then loads the ad
 * and starts the timer. The buttons and the timer share doubleClicked and countDownTimer. Closing
 * sets doubleClicked so the timer no longer fires onDoubleCallback, and onDismiss cancels the
 * timer on every dismissal path. Page, exposure and click events go to the analytics tracker along
 * the way.
 */
package com.garrilix.jxjb.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.os.CountDownTimer
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import androidx.databinding.DataBindingUtil
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopup
import com.garrilix.common.app.AppConfig
import com.garrilix.common.bean.qcjb.BottomADParam
import com.garrilix.common.utils.StringLabels
import com.garrilix.walk.R
import com.garrilix.walk.databinding.DialogNewerDoubleWithdrawNoticeBinding
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import unnamed.ActionCallback2
import unnamed.AnalyticsTracker2
import unnamed.AppConfigHolder

/**
 * 新人双倍提现金额提醒
 */
@SuppressLint("ViewConstructor")
class NewerDoubleWithdrawNoticeDialog constructor(activity: android.app.Activity) : BaseCenterPopup(activity) {

    // 来源
    private var source: Int? = null

    /**
     * Read by both timer callbacks to stop work once the host activity is destroyed, and it is
     * non-null from construction.
     */
    private var hostActivity: Activity? = activity

    /**
     * 关闭按钮回调
     */
    private var onCloseCallback: ActionCallback2<Unit>? = null

    /**
     * 翻倍按钮回调
     */
    private var onDoubleCallback: ActionCallback2<Unit>? = null

    // 是否点击过关闭按钮
    private var doubleClicked = false

    private var countDownTimer: CountDownTimer? = null;
    private var binding: DialogNewerDoubleWithdrawNoticeBinding? = null

    @SuppressLint("SetTextI18n")
    private fun startCountDown() {
        val second = AppConfigHolder.appConfig?.userData?.nuser_red_double_time ?: 0
        // A configured 3 becomes 3000 ms, shown first as "3s" and then updated once per second.
        // Zero, negative or missing values leave the timer null and the view untouched.
        val mill = second * 1000L
        if (mill <= 0) return
        binding?.countDownView?.apply {
            text = "${mill / 1000}s"
            visible()
        }
        // Any earlier timer is cancelled so a second call never leaves two countdowns running.
        cancelTimer()
        countDownTimer = object : CountDownTimer(mill, 1000) {
            override fun onFinish() {
                // Unlike the red packet dialog, the guard checks the host activity; a dismissal
                // cancels the timer in onDismiss. hostActivity must be set before the timer fires,
                // or the !! throws.
                if (hostActivity!!.isDestroyed) return
                binding?.countDownView?.gone()
                cancelTimer()
                dismiss()
                // Only the close button sets doubleClicked. A finish from running out or from
                // onDoubleClick fires the double action, while a finish after closing does not.
                if (!doubleClicked) {
                    // onDoubleCallback is invoked only when it has been set.
                    onDoubleCallback?.invoke()
                }
            }

            @SuppressLint("SetTextI18n")
            override fun onTick(millisUntilFinished: Long) {
                if (hostActivity!!.isDestroyed) {
                    return
                }
                // A close that left the timer running turns into a silent finish on the next tick.
                if (doubleClicked) {
                    this.onFinish()
                    return
                }
                // Shows whole seconds rounded down, so 2999 ms left shows "2s".
                binding?.countDownView?.text = "${millisUntilFinished / 1000}s"
            }

        }
        countDownTimer?.start()
    }

    @SuppressLint("SetTextI18n")
    private fun showRedPacketMoney() {
        val money = AppConfigHolder.appConfig?.userData?.nuser_red_money ?: "0.00"
        val spannable = SpannableString("${money}${StringLabels.getText32()}")
        // Only the last character of the combined text is sized to 24 density-independent pixels.
        spannable.setSpan(AbsoluteSizeSpan(24, true), spannable.length - 1, spannable.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding?.moneyView?.text = spannable
    }

    private fun updateButtonStyle() {
        // A source of 1 selects one fill color and button background. Any other value, including
        // null, selects the other pair.
        binding?.let { DataBinding ->
            val drawableBuilder = DataBinding.shapeView.shapeDrawableBuilder
            if (DataBinding.source == 1) {
                drawableBuilder.setSolidColor(context.getColor(R.color.color_151CBB20))
            } else {
                drawableBuilder.setSolidColor(context.getColor(R.color.color_151576FB))
            }
            drawableBuilder.build()
            val btnView = DataBinding.btnView
            if (DataBinding.source == 1) {
                btnView.setBackgroundResource(R.drawable.bg_newer_double_btn_wechat)
            } else {
                btnView.setBackgroundResource(R.drawable.bg_newer_double_btn_alipay)
            }
        }
        // The amount is filled here, so each restyle also refreshes the amount text.
        showRedPacketMoney()
    }

    override fun onShow() {
        super.onShow()
        AnalyticsTracker2.getInstance().trackPage(null, "xrhb_view")
    }

    override fun onShowComplete() {
        super.onShowComplete()
        AnalyticsTracker2.getInstance().trackExposure(null, "xrhb_view")
        AnalyticsTracker2.getInstance().trackClick(AppConfig.appId, "NUpacket-show")
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_newer_double_withdraw_notice
    }

    override fun onCreate() {
        super.onCreate()
        // ClickHandler and source are set right after binding, and source must be set before
        // updateButtonStyle reads it back from the binding.
        binding = DataBindingUtil.bind<DialogNewerDoubleWithdrawNoticeBinding>(getPopupImplView())
        binding?.let {
            it.click = ClickHandler()
            it.source = source
        }
        updateButtonStyle()
        showBottomAd(
            binding?.adContainer,
            BottomADParam(isNewer = true, "新人${StringLabels.getText39()}${StringLabels.getText36()}弹窗底部", "")
        )
        startCountDown()
    }

    override fun onDismiss() {
        super.onDismiss()
        // Stops the countdown whenever the popup is dismissed, including through the timer's own
        // onFinish, so ticks stop once dismissal completes.
        cancelTimer()
    }

    private fun cancelTimer() {
        countDownTimer?.cancel()
        countDownTimer = null
    }

    inner class ClickHandler {

        fun onCloseClick() {
            AnalyticsTracker2.getInstance().trackClick(AppConfig.appId, "NUpacket-close")
            // Set before dismissing so a pending timer finish skips onDoubleCallback.
            doubleClicked = true
            dismiss()
            cancelTimer()
            // onCloseCallback is invoked only when it has been set.
            onCloseCallback?.invoke()
        }

        fun onDoubleClick() {
            dismiss()
            AnalyticsTracker2.getInstance().trackClick(AppConfig.appId, "NUpacket-double")
            // If onDismiss has not yet cleared the timer, onFinish runs the shared end path and
            // fires onDoubleCallback unless close was clicked. Otherwise the callback is invoked
            // directly.
            if (countDownTimer != null) {
                countDownTimer?.onFinish()
            } else {
                onDoubleCallback?.invoke()
            }
        }
    }
}
