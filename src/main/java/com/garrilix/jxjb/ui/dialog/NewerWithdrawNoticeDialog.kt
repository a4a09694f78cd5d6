/*
 * Shows a centered new-user withdraw popup whose countdown, when it runs out, dismisses the popup
 * and fires goWithdrawListener as a withdraw tap would. onPopupReady binds the layout, uses amount
 * as the withdraw type for button styling, fills the red-money text and the bottom ad, then starts
 * the timer. The close handler, onTick and onFinish share the withdrawn flag; once close sets it,
 * the timer can no longer fire the withdraw callback. onDismiss cancels the timer.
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
import com.garrilix.walk.databinding.DialogNewerWithdrawNoticeBinding
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import unnamed.ActionCallback2
import unnamed.AnalyticsTracker2
import unnamed.AppConfigHolder
import unnamed.ClickAction

/**
 * 新人提现提示弹窗
 */
@SuppressLint("ViewConstructor")
class NewerWithdrawNoticeDialog(
    private val mActivity: Activity, private val amount: Int?,
    private val goWithdrawListener: ClickAction<Boolean, Unit>,
    private val closeListener: ActionCallback2<Unit>
) : BaseCenterPopup(mActivity) {

    private var binding: DialogNewerWithdrawNoticeBinding? = null
    /**
     * Non-null only while a countdown is running; stopCountDown clears it.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Set only by onCloseClick; once true, onTick and onFinish skip the withdraw callback.
     */
    private var withdrawn = false

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_newer_withdraw_notice
    }

    override fun onShow() {
        super.onShow()
        //埋点
        AnalyticsTracker2.getInstance().trackPageStart(null, "xrhb_view")
    }

    /**
     * The binding is created here, so it stays null until the popup is ready.
     */
    override fun onPopupReady() {
        super.onPopupReady()
        initBinding()
        startCountDown()
    }

    override fun onDismiss() {
        super.onDismiss()
        stopCountDown()
    }

    private fun initBinding() {
        binding = DataBindingUtil.bind(popupImplView)
        binding?.setClick(WithdrawNoticeClickHandler())
        // The amount is stored as the withdraw type. updateButtonStyles gives 1 the WeChat style,
        // and any other value, including null, the Alipay style.
        binding?.setWithdrawType(amount)
        binding?.setAdSwitch(
            AppConfigHolder.appConfig?.userData.let { if (it != null) it.nuser_ad_switch else true }
        )
        updateButtonStyles()

        // 广告
        showBottomAd(
            binding?.flAd,
            BottomADParam(
                true, "新人${StringLabels.getText24()}${StringLabels.getText36()}弹窗底部", ""
            )
        )
    }

    @SuppressLint("SetTextI18n")
    private fun startCountDown() {
        val countdownSecond = AppConfigHolder.appConfig?.userData?.nuser_red_time ?: 0
        // For example, nuser_red_time 5 gives 5000 ms and the label "5s". A zero, negative or
        // missing value returns without showing the label or starting a timer.
        val countdownMillis = countdownSecond.toLong() * 1000
        if (countdownMillis <= 0) return
        binding?.tvCountdown?.apply {
            text = "${countdownMillis / 1000}s"
            visible()
        }
        // Cancels any earlier timer so that a repeated start cannot leave two timers running.
        stopCountDown()
        countDownTimer = object : CountDownTimer(countdownMillis, 1000) {
            @SuppressLint("SetTextI18n")
            override fun onTick(millisUntilFinished: Long) {
                // Skips all view work once the activity is destroyed.
                if (mActivity.isDestroyed) return
                if (withdrawn) {
                    // Calls onFinish directly. Because withdrawn is true, it only hides the label,
                    // stops the timer and dismisses, without the withdraw callback.
                    onFinish()
                    return
                }
                // Integer division rounds down, so 4999 ms left shows "4s".
                binding?.tvCountdown?.text = "${millisUntilFinished / 1000}s"
            }

            override fun onFinish() {
                if (mActivity.isDestroyed) return
                binding?.tvCountdown?.gone()
                // Clears countDownTimer, so a later onWithdrawClick calls the listener directly.
                stopCountDown()
                dismiss()
                // The ad switch defaults to true when the binding or its value is missing, which
                // matches the default used in initBinding.
                if (!withdrawn) goWithdrawListener.invoke(binding?.adSwitch ?: true)
            }
        }.also { it.start() }
    }

    private fun stopCountDown() {
        countDownTimer?.cancel()
        countDownTimer = null
    }

    override fun onPopupShown() {
        super.onPopupShown()
        //埋点
        AnalyticsTracker2.getInstance().trackPageEnd(null, "xrhb_view")
        AnalyticsTracker2.getInstance().trackEvent(AppConfig.EVENT_CATEGORY, "NUpacket-show")
    }

    // 提现按钮样式(0支付宝，1微信)
    private fun updateButtonStyles() {
        binding?.apply {
            withdrawLayout.shapeDrawableBuilder.setSolidColor(
                context.getColor(
                    if (binding?.withdrawType == 1) R.color.color_151CBB20
                    else R.color.color_151576FB
                )
            ).intoBackground()
            tvWithdraw.setBackgroundResource(
                if (binding?.withdrawType == 1) R.drawable
                    .bg_newer_double_btn_wechat else R.drawable.bg_newer_double_btn_alipay
            )
        }
        // 可提现红包金额
        setRedMoneyText()
    }

    // 可提现金额文案带单位
    @SuppressLint("SetTextI18n")
    private fun setRedMoneyText() {
        // Falls back to "0.00" when the config or userData is missing.
        val redMoney = AppConfigHolder.appConfig?.userData?.nuser_red_money ?: "0.00"
        // 设置单位字体大小
        val spannableString = SpannableString(redMoney + StringLabels.getText32())
        // Only the final character, at index length - 1, gets the 24dp size.
        val indexOfLastCharacter = spannableString.length
        val absoluteSizeSpan = AbsoluteSizeSpan(24, true)
        spannableString.setSpan(
            absoluteSizeSpan, indexOfLastCharacter - 1,
            indexOfLastCharacter, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding?.tvRedMoney?.text = spannableString
    }

    inner class WithdrawNoticeClickHandler {
        fun onCloseClick() {
            AnalyticsTracker2.getInstance().trackEvent(AppConfig.EVENT_CATEGORY, "NUpacket-close")
            // Set before dismiss so that a tick or finish still pending cannot fire the withdraw
            // callback.
            withdrawn = true
            dismiss()
            stopCountDown()
            closeListener.invoke()
        }

        fun onWithdrawClick() {
            dismiss()
            // A live timer is finished early, and its onFinish invokes goWithdrawListener because
            // withdrawn is still false. With no timer, the listener is called directly, so both
            // branches end in the callback.
            if (countDownTimer != null) countDownTimer?.onFinish()
            else {
                goWithdrawListener.invoke(binding?.adSwitch ?: true)
            }
        }
    }
}
