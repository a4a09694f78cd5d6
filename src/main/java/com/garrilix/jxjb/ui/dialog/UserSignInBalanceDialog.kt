/*
 * Shows a centered sign-in balance popup whose layout, confirm label and behaviour depend on type,
 * with theme 1 switching to a green palette. onPopupCreate binds the view, styles it, gives the
 * binding a SignInActions instance for clicks and writes the amount. onPopupShow registers with
 * EventBus and, for type 1 only, starts the auto-jump countdown. The countdown, close and confirm
 * actions share countDownTimer and timerCancelled, so closing keeps the countdown from reporting a
 * click. A CalendarRemindEvent closes the dialog through closeListener.
 */
package com.garrilix.jxjb.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.CountDownTimer
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopup
import com.garrilix.common.app.AppConfig
import com.garrilix.common.bean.qcjb.BottomADParam
import com.garrilix.common.event.CalendarRemindEvent
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.utils.ClickUtils
import com.garrilix.common.utils.StringLabels
import com.garrilix.common.webview.WebActivity
import com.garrilix.walk.R
import com.garrilix.walk.databinding.DialogUserSignInBalanceBinding
import com.garrilix.walk.utils.ActivityStateUtils
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AnalyticsTracker2
import unnamed.AppConfigHolder
import unnamed.ClickAction

/**
 * type selects the variant: 1 has the countdown and rule link, and any other value, null included,
 * gets the second close button. Both listeners receive an int: closeListener gets type, and
 * clickBtnListener gets type or 1.
 */
@SuppressLint("ViewConstructor")
class UserSignInBalanceDialog(
    mActivity: Activity,
    private val type: Int?,
    private val amount: String?,
    private val showAd: Boolean?,
    private val ruleUrl: String?,
    extra: String?,
    private val theme: Int?,
    private val clickBtnListener: ClickAction<Int, Unit>,
    private val closeListener: ClickAction<Int, Unit>,
) : BaseCenterPopup(mActivity) {

    private val activity: Activity = mActivity
    /**
     * Created only by startAutoJumpCountDown. cancelCountDown sets it back to null, so it is null
     * whenever no countdown is running.
     */
    private var countDownTimer: CountDownTimer? = null
    private var binding: DialogUserSignInBalanceBinding? = null
    /**
     * Set by the close action. It makes the next tick end the countdown and stops onFinish from
     * calling clickBtnListener.
     */
    private var timerCancelled: Boolean = false

    override fun onPopupCreate() {
        super.onPopupCreate()
        // onPopupShow registers as well, so each registration is guarded because EventBus throws
        // if the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // bind can give null, which is why every later access goes through binding?.
        binding = DataBindingUtil.bind(popupImplView)
        binding?.apply {
            showAd = this@UserSignInBalanceDialog.showAd
            type = this@UserSignInBalanceDialog.type
            // Only theme 1 recolours the views; any other value keeps the layout's own colours.
            if (theme == 1) {
                bgLayout.setBackgroundResource(R.drawable.bg_user_sign_in_balance_wechat)
                tvTitle.setTextColor(Color.parseColor("#03CC00"))
                tvAmount.setTextColor(Color.parseColor("#03CC00"))
                val shapeDrawableBuilder = shapeLayout.shapeDrawableBuilder
                shapeDrawableBuilder.setSolidColor(Color.parseColor("#EAFFEA"))
                shapeDrawableBuilder.build()
                tvDesc.setTextColor(Color.parseColor("#2B2B2B"))
                btnConfirm.setBackgroundResource(R.drawable.bg_btn_user_sign_in_balance_wechat)
                tvGoRule.setTextColor(Color.parseColor("#8820CA00"))
            }
            // Type 4, null and any unlisted value all get the same continue label.
            tvConfirm.text = when (type) {
                2 -> "提醒我"
                3 -> "明日再来"
                4 -> "继续${StringLabels.withdrawText}"
                else -> "继续${StringLabels.withdrawText}"
            }
            // Every variant except 1 hides the rule link, the countdown text and the first close
            // icon. It shows the second close icon and swaps in a banner image fixed at a 466:73
            // ratio.
            if (type != 1) {
                ivCloseOne.gone()
                ivSignBg.setBackgroundResource(R.mipmap.icon_my_tomorrow_sign_balance)
                val params = ivSignBg.layoutParams as ConstraintLayout.LayoutParams
                params.dimensionRatio = "466:73"
                ivSignBg.layoutParams = params
                tvGoRule.gone()
                tvCountDownNum.gone()
                ivCloseTwo.visible()
            }
            val animation: Animation = AnimationUtils.loadAnimation(activity, R.anim.btn_scale_anim)
            btnConfirm.animation = animation
            // The layout's click bindings read this actions variable, so it must be set before the
            // view is clicked.
            actions = SignInActions()
        }
        // Runs after binding is assigned because it writes through binding.
        setAmountText()
        // Bottom ad position label differs between today's and tomorrow's sign-in
        showBottomAd(binding?.adContainer, BottomADParam(true, "我的签到${StringLabels.balanceText}弹窗底部(${if (type == 1) "剩余可${StringLabels.withdrawText}${StringLabels.amountText}" else "明日可${StringLabels.withdrawText}"})", ""))
    }

    inner class SignInActions {
        fun onCloseClick() {
            if (type == 1) {
                AnalyticsTracker2.trackEvent(
                    AppConfig.EVENT_CATEGORY,
                    "id_dailysign-show",
                    "dailysign-click",
                    "明日可${StringLabels.withdrawText}弹窗-关闭"
                )
            }
            // The flag is set before cancelling so that an onFinish that still runs does not
            // report a confirm click.
            if (type == 1) {
                timerCancelled = true
                cancelCountDown()
            }
            // type!! throws if the dialog was built with a null type.
            closeListener(type!!)
            dismiss()
        }

        fun onConfirmClick() {
            if (!ClickUtils.isValidClick()) return
            when (type) {
                2 -> {
                    AnalyticsTracker2.trackEvent(
                        AppConfig.EVENT_CATEGORY,
                        "id_dailysign-show",
                        "dailysign-click",
                        "明日可${StringLabels.withdrawText}弹窗-提醒我"
                    )
                    // This branch leaves the dialog open; onSignCalendarRemindEvent closes it when
                    // the result event arrives.
                    ActivityStateUtils().launchForResult(39321, activity, true)
                }
                // The dialog is dismissed before the listener runs, so the listener may open
                // another dialog.
                3, 4 -> {
                    dismiss()
                    clickBtnListener(type)
                }
                else -> {
                    AnalyticsTracker2.getInstance().track(AppConfig.EVENT_CATEGORY, "Dailysign-jxtx")
                    countDownTimer?.onFinish()
                }
            }
        }

        fun onRuleClick() {
            // A null or empty ruleUrl shows a toast instead of opening the page.
            if (TextUtils.isEmpty(ruleUrl)) {
                ToastHelper.show("暂无链接")
                return
            }
            val intent = Intent(context, WebActivity::class.java)
            intent.putExtras(bundleOf("web_url" to ruleUrl, "web_title" to "签到${StringLabels.withdrawText}规则"))
            activity.startActivity(intent)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setAmountText() {
        val spannableString = SpannableString("¥${amount}")
        // Only index 0, the currency sign, gets the 39dp size. For amount "0.5", the text "¥0.5"
        // keeps its default size for "0.5".
        spannableString.setSpan(AbsoluteSizeSpan(39, true), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding?.tvAmount?.text = spannableString
    }

    @SuppressLint("SetTextI18n")
    private fun startAutoJumpCountDown() {
        // A missing config or a time of 0 or less means no countdown and no visible countdown
        // text. For example, 5 gives 5000 ms and an initial label of "5s".
        val autoJumpTime = AppConfigHolder.config?.auto_jump_time ?: 0
        val millisInFuture = autoJumpTime * 1000L
        if (millisInFuture <= 0L) {
            return
        }
        binding?.tvCountDownNum?.apply {
            text = "${millisInFuture / 1000}s自动跳转"
            visible()
        }

        // Any earlier timer is cancelled first, so showing the dialog again never leaves two
        // timers running.
        cancelCountDown()
        countDownTimer = object : CountDownTimer(millisInFuture, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                if (isDismissed) return
                // After a close, the next tick ends the countdown at once instead of updating the
                // text.
                if (timerCancelled) {
                    onFinish()
                    return
                }
                // Integer division rounds down, so a tick at 4999 ms left shows "4s".
                binding?.tvCountDownNum?.text = "${millisUntilFinished / 1000}s自动跳转"
            }

            // Reached when the timer runs out or from the confirm action. It reports 1 only if the
            // close action has not set timerCancelled.
            override fun onFinish() {
                if (isDismissed) return
                binding?.tvCountDownNum?.gone()
                dismiss()
                cancelCountDown()
                if (!timerCancelled) {
                    clickBtnListener(1)
                }
            }
        }
        countDownTimer?.start()
    }

    private fun cancelCountDown() {
        countDownTimer?.cancel()
        countDownTimer = null
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_user_sign_in_balance
    }

    /**
     * Delivered on the main thread. A null event is ignored; otherwise the result is toasted, then
     * closeListener gets type and the dialog closes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSignCalendarRemindEvent(event: CalendarRemindEvent?) {
        if (event == null) return
        ToastHelper.show(if (event.isSuccess) "已成功添加至日历" else "添加失败！")
        closeListener(type!!)
        dismiss()
    }

    override fun onPopupShow() {
        super.onPopupShow()
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        if (type == 1) {
            // Runs on every show, so a dialog shown again starts a new countdown.
            startAutoJumpCountDown()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Unregistering on detach is balanced by the guarded register in onPopupShow when the
        // dialog is shown again.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }
}
