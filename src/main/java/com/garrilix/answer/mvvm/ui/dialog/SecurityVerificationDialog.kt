/*
 * A centred popup that checks a phone number held in AnswerHomeViewModel, requests an SMS code for
 * it and then binds the number together with the entered code. onCreate subscribes to
 * verifyCodeResult first, then binds the layout and gives it a SecurityClickHandler and the view
 * model. A get-code tap swaps the button for a "获取中" label and sends the request. The observed
 * result then either starts a 60-second countdown on that label or brings the button back.
 */
package com.garrilix.answer.mvvm.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View
import androidx.databinding.DataBindingUtil
import com.garrilix.answer.R
import com.garrilix.answer.databinding.DialogSecurityVerificationBinding
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopupView
import com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel
import com.garrilix.common.bean.qcjb.SendCodeBean
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.utils.ClickUtils
import com.garrilix.common.utils.KeyboardUtils
import com.garrilix.common.utils.PhoneUtils
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible

/**
 * 描述： 安全验证弹窗
 *
 */
@SuppressLint("ViewConstructor")
class SecurityVerificationDialog(
    mActivity: Activity,
    mVm: AnswerHomeViewModel
) : BaseCenterPopupView(mActivity) {
    private val activity: Activity = mActivity
    private val viewModel: AnswerHomeViewModel = mVm
    private var binding: DialogSecurityVerificationBinding? = null
    /**
     * Only one timer is held at a time, because startCountDown cancels the current one before
     * replacing it, so repeated successful results do not run overlapping countdowns on the same
     * label.
     */
    private var countDownTimer: CountDownTimer? = null

    /**
     * A non-null result counts as sent: a toast is shown and the countdown starts. A null result
     * hides the label that onGetCodeClick set to 获取中 and shows the button again, so the user can
     * retry.
     */
    private fun onCodeSent(result: SendCodeBean.Result?) {
        if (result != null) {
            ToastHelper.showToast("获取成功")
            startCountDown()
        } else {
            binding?.stvGetCode?.visible()
            binding?.tvCountDownNum?.gone()
        }
    }

    private fun startCountDown() {
        cancelCountDown()
        // The timer runs for 60000 ms and ticks every 1000 ms; onTick shows whole seconds using
        // integer division, so 42700 ms left is shown as 42S.
        countDownTimer = object : CountDownTimer(60000, 1000) {
            @SuppressLint("SetTextI18n")
            override fun onTick(millisUntilFinished: Long) {
                binding?.run {
                    tvCountDownNum?.text = (millisUntilFinished / 1000).toString() + "S"
                }
            }

            // When the countdown ends, the label is hidden and the get-code button is shown again
            // for another request.
            override fun onFinish() {
                cancelCountDown()
                binding?.run {
                    tvCountDownNum?.gone()
                    stvGetCode?.visible()
                }
            }
        }
        countDownTimer?.start()
    }

    private fun cancelCountDown() {
        countDownTimer?.cancel()
    }

    private fun observeViewModel() {
        viewModel.run {
            verifyCodeResult.observe(this@SecurityVerificationDialog) { onCodeSent(it) }
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_security_verification
    }

    override fun onCreate() {
        super.onCreate()
        // The observer is registered before the binding exists; onCodeSent reaches the views only
        // through safe calls, so a result that arrives earlier just skips the view updates.
        observeViewModel()
        setupDialogContent()
    }


    private fun setupDialogContent() {
        // Binds the view inflated from getImplLayoutId and sets the layout's clickHandler and
        // viewModel variables, so the layout's click expressions and input fields reach this
        // dialog and its view model.
        binding = DataBindingUtil.bind(getPopupImplView())
        binding?.apply {
            clickHandler = SecurityClickHandler()
            viewModel = this@SecurityVerificationDialog.viewModel
        }
    }

    /**
     * 点击事件处理器
     */
    inner class SecurityClickHandler {
        /**
         * 获取验证码按钮点击事件
         */
        fun onGetCodeClick(view: View) {
            // Returns early whenever ClickUtils.isClickAllowed reports false.
            if (!ClickUtils.isClickAllowed()) return
            // A null or empty signInMessage becomes "", so PhoneUtils.isMobile always receives a
            // non-null string.
            val message = if (TextUtils.isEmpty(
                    viewModel.signInMessage.value
                )
            ) "" else viewModel.signInMessage.value!!
            if (!TextUtils.isEmpty(viewModel.signInMessage.value) && PhoneUtils.isMobile(
                    message
                )
            ) {
                // The button is hidden and the label shows 获取中 until onCodeSent swaps them back,
                // so the button cannot be tapped again while the request is pending.
                binding?.apply {
                    tvCountDownNum.text = "获取中"
                    tvCountDownNum.visible()
                    stvGetCode.gone()
                }
                viewModel.requestSendVerifyCode(
                    if (TextUtils.isEmpty(
                            viewModel.signInMessage.value
                        )
                    ) "" else viewModel.signInMessage.value!!
                )
                return
            }
            ToastHelper.showToast("手机号不正确")
        }

        /**
         * 确定按钮点击事件
         */
        fun onConfirmClick() {
            if (!ClickUtils.isClickAllowed()) return
            val message = if (TextUtils.isEmpty(
                    viewModel.signInMessage.value
                )
            ) "" else viewModel.signInMessage.value!!

            if (!TextUtils.isEmpty(viewModel.signInMessage.value) && PhoneUtils.isMobile(
                    message
                )
            ) {
                // The phone number is validated first; inviteCode is treated as the SMS code here,
                // and an empty value stops with a toast before the keyboard is hidden.
                if (TextUtils.isEmpty(viewModel.inviteCode.value)) {
                    ToastHelper.showToast("短信验证码不能为空")
                    return
                }
                KeyboardUtils.hideSoftKeyboard(activity)
                viewModel.bindMobile(
                    if (TextUtils.isEmpty(viewModel.signInMessage.value)) "" else viewModel.signInMessage.value!!,
                    if (TextUtils.isEmpty(viewModel.inviteCode.value)) "" else viewModel.inviteCode.value!!
                )
                return
            }
            ToastHelper.showToast("手机号不正确")
        }

        /**
         * 关闭按钮点击事件
         */
        fun onCloseClick() {
            dismiss()
        }
    }
}
