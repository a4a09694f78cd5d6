/*
 * Verifies a phone number by SMS code through AnswerWinHomeViewModel. onCreate binds the layout
 * with a ClickProxy and the view model, and the layout supplies phone and code. Requesting a code
 * swaps the get-code button for a label showing "获取中" and asks the view model to send. The
 * sendCodeResult observer then either starts a 60-second countdown or restores the button. Confirm
 * checks the phone format and a non-empty code before calling verifySecurity, and the outcome is
 * left to the view model.
 */
package com.garrilix.answer.mvvm.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View
import androidx.databinding.DataBindingUtil
import com.garrilix.answer.R
import com.garrilix.answer.databinding.DialogPassSecurityVerificationBinding
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopupView
import com.garrilix.answer.mvvm.viewmodel.AnswerWinHomeViewModel
import com.garrilix.common.bean.qcjb.SendCodeBean
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.utils.ClickUtils
import com.garrilix.common.utils.KeyboardUtils
import com.garrilix.common.utils.PhoneUtils
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible

/**
 * 安全验证弹窗
 *
 */
@SuppressLint("ViewConstructor")
class PassSecurityVerificationDialog(mActivity: Activity, mVm: AnswerWinHomeViewModel) : BaseCenterPopupView(mActivity) {
    private val activity = mActivity

    private val viewModel = mVm

    /**
     * Kept so that starting a new countdown can cancel the one already running.
     */
    private var countDownTimer: CountDownTimer? = null

    /**
     * Stays null until onCreate, so every binding?.apply before then does nothing.
     */
    private var binding: DialogPassSecurityVerificationBinding? = null

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_pass_security_verification
    }

    inner class ClickProxy {
        fun onConfirmClick() {
            //点击确认按钮
            if (!ClickUtils.isClickAllowed()) {
                return
            }
            // The phone must be non-empty and pass isPhoneNumber; the ?: "" only satisfies the
            // non-null parameter.
            if (!TextUtils.isEmpty(viewModel.phone.value) && PhoneUtils.isPhoneNumber(viewModel.phone.value ?: "")) {
                if (TextUtils.isEmpty(viewModel.code.value)) {
                    ToastHelper.showCenterToastShort("短信验证码不能为空")
                } else {
                    // The keyboard is hidden before the request is sent.
                    KeyboardUtils.hideKeyboard(activity)
                    viewModel.verifySecurity(viewModel.phone.value ?: "", viewModel.code.value ?: "")
                }
            } else {
                ToastHelper.showCenterToastShort("手机号不正确")
                return
            }
        }

        fun close() {
            dismiss()
        }


        fun onGetCodeClick(view: View) {
            // Uses the same click gate and phone check as confirm, but no code is needed here.
            if (!ClickUtils.isClickAllowed()) {
                return
            }
            //点击获取验证码
            if (!TextUtils.isEmpty(viewModel.phone.value) && PhoneUtils.isPhoneNumber(viewModel.phone.value ?: "")) {
                // The placeholder label stays until onSendCodeResult either starts the countdown
                // or restores the button.
                binding?.apply {
                    tvCountDownNum.setText("获取中")
                    tvCountDownNum.visible()
                    stvGetCode.gone()
                }
                viewModel.sendCode(viewModel.phone.value ?: "")
            } else {
                ToastHelper.showCenterToastShort("手机号不正确")
            }
        }
    }

    private fun onSendCodeResult(result: SendCodeBean.Result?) {
        // A non-null result counts as success and gets a toast plus the countdown; null puts the
        // get-code button back.
        if (result != null) {
            ToastHelper.showCenterToastShort("获取成功")
            startCountDown()
        } else {
            binding?.apply {
                stvGetCode.visible()
                tvCountDownNum.gone()
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun startCountDown() {
        // Initialize a new CountDownTimer instance
        stopCountDown()
        // The countdown runs 60000 ms with 1000 ms ticks, and integer division gives whole
        // seconds; for example, 59500 ms left shows "59S".
        countDownTimer = object : CountDownTimer(60 * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                binding?.apply {
                    tvCountDownNum.text = "${millisUntilFinished / 1000}S"
                }
            }

            // When the time runs out, the label is swapped back for the get-code button so a new
            // code can be requested.
            override fun onFinish() {
                stopCountDown()
                binding?.apply {
                    tvCountDownNum.gone()
                    stvGetCode.visible()
                }
            }
        }
        countDownTimer?.start()
    }

    private fun stopCountDown() {
        // The timer reference is kept; calling cancel on a finished or cancelled timer is
        // harmless.
        countDownTimer?.cancel()
    }

    private fun observeViewModel() {
        // The dialog itself is the lifecycle owner for the observer.
        viewModel.sendCodeResult.observe(this, this::onSendCodeResult)
    }

    override fun onCreate() {
        super.onCreate()
        // If onSendCodeResult ran before binding is assigned, its view updates would be skipped.
        observeViewModel()
        binding = DataBindingUtil.bind<DialogPassSecurityVerificationBinding>(popupImplView)
        binding?.click = ClickProxy()
        binding?.vm = viewModel
    }
}
