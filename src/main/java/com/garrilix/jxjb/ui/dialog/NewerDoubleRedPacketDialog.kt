/*
 * Shows a centered new-user red packet popup with a configured amount, an animated button, a
 * bottom ad and an optional countdown, and reports the user's choice through onResult. onCreate
 * binds the layout first, because filling the amount and starting the countdown both write through
 * the binding. The timer and ClickHandler share doubleClicked and countDownTimer. The close button
 * sets doubleClicked so a later timer finish no longer reports true, and finishing either way
 * dismisses the popup and drops the timer.
 */
package com.garrilix.jxjb.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.os.CountDownTimer
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.animation.AnimationUtils
import androidx.databinding.DataBindingUtil
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopup
import com.garrilix.common.app.AppConfig
import com.garrilix.common.bean.qcjb.BottomADParam
import com.garrilix.common.utils.StringLabels
import com.garrilix.walk.R
import com.garrilix.walk.databinding.DialogNewerDoubleRedPacketBinding
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import unnamed.AnalyticsTracker2
import unnamed.AppConfigHolder
import unnamed.ClickAction

/**
 * 新人翻倍金币
 */
@SuppressLint("ViewConstructor")
class NewerDoubleRedPacketDialog constructor(activity: android.app.Activity) : BaseCenterPopup(activity) {

    // 来源
    private var source: Int? = null

    /**
     * Used as the context for loading the button's scale animation in onCreate.
     */
    private var hostActivity: Activity? = activity

    // 结果回调：true 为翻倍，false 为关闭
    private var onResult: ClickAction<Boolean, Unit>? = null

    // 是否点击过关闭按钮
    private var doubleClicked = false

    // 倒计时
    private var countDownTimer: CountDownTimer? = null
    private var binding: DialogNewerDoubleRedPacketBinding? = null

    override fun onShowComplete() {
        super.onShowComplete()
        AnalyticsTracker2.trackEvent(AppConfig.appId, "NUredpacket-show", "firstlyreward-click", "浏览次数")
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_newer_double_red_packet
    }

    override fun onCreate() {
        super.onCreate()
        // Every later step goes through the binding and silently does nothing while it is null.
        binding = DataBindingUtil.bind<DialogNewerDoubleRedPacketBinding>(popupImplView)
        binding?.let {
            it.source = source
            // 动画
            val animation = AnimationUtils.loadAnimation(
                hostActivity,
                R.anim.btn_scale_anim
            )
            it.btnView.animation = animation
            it.click = ClickHandler()
        }
        showRedPacketMoney()
        showBottomAd(
            binding?.adContainer,
            BottomADParam(isNewer = true, "新人${StringLabels.getText39()}${StringLabels.getText24()}弹窗底部", "")
        )
        startCountDown()
    }

    @SuppressLint("SetTextI18n")
    private fun showRedPacketMoney() {
        // Falls back to "0.00" when the config or its user data is missing, and the same amount
        // fills both the large amount text and the tip line.
        val money = AppConfigHolder.appConfig?.userData?.nuser_red_money ?: "0.00"
        val spannable = SpannableString("${money}${StringLabels.getText32()}")
        // Only the final character of the combined text is set to 27 density-independent pixels,
        // and the rest keeps the view's own size.
        spannable.setSpan(AbsoluteSizeSpan(27, true), spannable.length - 1, spannable.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding?.let {
            it.moneyView.text = spannable
            it.tipView.text = "再领${money}${StringLabels.getText32()}${StringLabels.getText25()}"
        }
    }

    private fun cancelTimer() {
        countDownTimer?.cancel()
        countDownTimer = null
    }

    @SuppressLint("SetTextI18n")
    private fun startCountDown() {
        val second = AppConfigHolder.appConfig?.userData?.nuser_red_double_time ?: 0
        // Seconds become milliseconds, so a configured 5 becomes 5000 and the view first shows
        // "5s". Zero, a negative value or a missing config leaves the view hidden and
        // countDownTimer null, a case onDoubleClick handles.
        val mill = second * 1000L
        if (mill <= 0) return
        binding?.countDownView?.apply {
            text = "${mill / 1000}s"
            visible()
        }
        // Cancels any earlier timer so only one countdown runs at a time.
        cancelTimer()
        countDownTimer = object : CountDownTimer(mill, 1000) {
            override fun onFinish() {
                // A popup that is already dismissed reports nothing, so a finish after closing or
                // after an earlier finish is ignored.
                if (isDismissed) return
                binding?.countDownView?.gone()
                dismiss()
                cancelTimer()
                if (!doubleClicked) {
                    // onResult is invoked only when it has been set.
                    onResult?.invoke(true)
                }
            }

            @SuppressLint("SetTextI18n")
            override fun onTick(millisUntilFinished: Long) {
                if (isDismissed) {
                    return
                }
                // If close was clicked while the timer still runs, the next tick ends it through
                // onFinish, which then skips the result.
                if (doubleClicked) {
                    this.onFinish()
                    return
                }
                // Integer division rounds down, so 4987 ms left shows "4s".
                binding?.countDownView?.text = "${millisUntilFinished / 1000}s"
            }

        }
        countDownTimer?.start()
    }

    inner class ClickHandler {

        fun onCloseClick() {
            // Set before dismissing, so a timer finish that still arrives cannot also report true
            // after this reports false.
            doubleClicked = true
            dismiss()
            cancelTimer()
            onResult?.invoke(false)
        }

        /**
         * 立即结束倒计时
         */
        fun onDoubleClick() {
            // This calls onFinish directly while the timer keeps running. When no countdown was
            // configured the timer is null, so the dialog is dismissed and reports true here.
            val timer = countDownTimer
            if (timer != null) {
                // onFinish dismisses the popup, cancels the real timer through cancelTimer and
                // reports true unless close was clicked before.
                timer.onFinish()
            } else if (!isDismissed) {
                dismiss()
                onResult?.invoke(true)
            }
        }
    }
}
