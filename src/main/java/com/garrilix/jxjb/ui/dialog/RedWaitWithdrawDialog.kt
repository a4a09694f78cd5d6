/*
 * Shows a centered popup telling the user a withdrawal is waiting and how much `amount` is still
 * missing, with a bottom ad below it. Tapping ensureTv, or letting the optional countdown of
 * auto_jump_time seconds run out, dismisses the popup and then invokes callback. The close view
 * only dismisses. onCreate builds the view and starts the timer, and onDismiss cancels it, so
 * closing early stops a pending countdown from invoking callback later.
 */
package com.garrilix.jxjb.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.os.CountDownTimer
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopup
import com.garrilix.common.bean.qcjb.BottomADParam
import com.garrilix.common.utils.StringLabels
import com.garrilix.walk.R
import com.garrilix.walk.databinding.DialogRedWaitWithdrawBinding
import unnamed.AppConfigHolder
import unnamed.KvStore
import unnamed.setSingleClickListener

@SuppressLint("ViewConstructor")
class RedWaitWithdrawDialog(activity: Activity,private val amount:Int,private val callback: () -> Unit) :
    BaseCenterPopup(activity) {

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_red_wait_withdraw
    }

    var binding: DialogRedWaitWithdrawBinding? = null
    /**
     * Set only by startTimer and stays null when the countdown is disabled, so the cancel in
     * onDismiss then does nothing.
     */
    var timer :CountDownTimer?=null

    private fun startTimer() {
        val millis = AppConfigHolder.appConfig.auto_jump_time * 1000L
        timer = object :CountDownTimer(millis,1000){
            override fun onTick(millisUntilFinished: Long) {
                // Integer division truncates, so the +1 rounds the remaining seconds up: with 2400
                // ms left the label reads 确认(3s) rather than 2s.
                binding?.ensureTv?.text = "确认(${(millisUntilFinished/1000+1)}s)"
            }

            override fun onFinish() {
                dismiss()
                callback.invoke()
            }

        }
        timer?.start()
    }

    override fun onDismiss() {
        super.onDismiss()
        // Without this, a countdown still running after the close view is tapped would reach
        // onFinish and invoke callback after the user chose to close.
        timer?.cancel()
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        // Dims the screen behind the popup to 0.7. The window attributes are read, changed and
        // written back so the window picks up the new dim amount.
        if (dialog != null) {
            val attributes = dialog.window?.attributes
            attributes!!.dimAmount = 0.7f
            dialog.window?.attributes = attributes
            dialog.window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
        KvStore.getInt("red_sign_withdraw_type",2)
        binding = DataBindingUtil.bind(contentView)
        binding?.apply {
            tvTip.text = "100${StringLabels.getText32()}即将${StringLabels.getText40()}到微信"
            tvDiff.text = "仅差$amount${StringLabels.getText21()}${StringLabels.getText36()}到微信"
            tvWx.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.icon_wx, 0, 0, 0)
            tvSuccess.text = "微信${StringLabels.getText40()}测试成功"
            shapeSuccess.shapeDrawableBuilder.apply {
                setSolidColor(context.resources.getColor(R.color.color_38C622))
            }.intoBackground()
            tvSuccess.setTextColor(context.resources.getColor(R.color.color_38C622))

            ensureTv.shapeDrawableBuilder.apply {
                setSolidColor(context.resources.getColor(R.color.color_1CBB20))
            }.intoBackground()
            showBottomAd(adContainer, BottomADParam(true,"${StringLabels.getText21()}相差100${StringLabels.getText32()}小于10${StringLabels.getText21()}待${StringLabels.getText36()}弹窗", ""))
            closeView.setOnClickListener {
                dismiss()
            }
            ensureTv.setSingleClickListener(500L) {
                dismiss()
                callback.invoke()
            }
            // The countdown starts only when auto_jump_time is above zero. A missing config or a
            // value of 0 leaves a plain 确认 label and waits for a tap.
            if ((AppConfigHolder.appConfig?.auto_jump_time ?: 0) * 1000L > 0) startTimer() else ensureTv.text = "确认"
        }
    }

}
