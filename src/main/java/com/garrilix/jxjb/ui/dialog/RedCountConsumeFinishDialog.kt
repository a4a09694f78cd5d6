/*
 * Shows a dimmed, full-screen popup with a bottom ad and two buttons, reporting the user's choice
 * through callback as 0 for cancel or 1 for open. It matches RedActivityFinishDialog step for step
 * and differs only in its layout and binding. If the configured auto_jump_time is positive, a
 * countdown label is shown and a CountDownTimer sends callback(1) when it ends. The timer is
 * cancelled on dismiss and on destroy.
 */
package com.garrilix.jxjb.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.os.CountDownTimer
import android.view.View
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopup
import com.garrilix.common.app.AppConfig
import com.garrilix.common.bean.qcjb.BottomADParam
import com.garrilix.common.utils.ScreenUtils
import com.garrilix.common.utils.StringLabels
import com.garrilix.walk.R
import com.garrilix.walk.databinding.DialogRedCountConsumeFinishBinding
import unnamed.AppConfigHolder

/**
 * 红次数消耗完对话框。
 *
 * @param activity 活动
 */
@SuppressLint("ViewConstructor")
class RedCountConsumeFinishDialog(activity: Activity, private val callback: (Int) -> Unit) :
    BaseCenterPopup(activity) {

    /**
     * Stays null unless auto_jump_time is above zero; the cancel calls are then no-ops.
     */
    var timer: CountDownTimer? = null
    override fun getImplLayoutId(): Int = R.layout.dialog_red_count_consume_finish
    var binding: DialogRedCountConsumeFinishBinding? = null
    /**
     * The maximum width is the full screen width, so the popup is not narrowed.
     */
    override fun getMaxWidth(): Int {
        return ScreenUtils.getScreenWidth(AppConfig.application)
    }

    override fun onDestroy() {
        super.onDestroy()
        timer?.cancel()
    }

    /**
     * Cancelling here means a countdown still running cannot later call dismiss and callback(1) on
     * a closed popup.
     */
    override fun onDismiss() {
        super.onDismiss()
        timer?.cancel()
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        // Sets the background dim to 0.7; FLAG_DIM_BEHIND is needed for dimAmount to apply.
        if (dialog != null) {
            val layoutParams = dialog?.window?.attributes
            layoutParams!!.dimAmount = 0.7f
            dialog?.window?.attributes = layoutParams
            dialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
        setBackgroundColor(context.resources.getColor(R.color.color2190A0))
        // This local shadows the field; the field is assigned so onTick can update tvCountdown
        // later.
        val binding = DataBindingUtil.bind<DialogRedCountConsumeFinishBinding>(contentView)
        this.binding = binding
        if (binding != null) {
            showBottomAd(
                binding.adContainer, BottomADParam(
                    true, StringLabels.getRedPacketLabel()
                            + "雨二次报名", "", 0
                )
            )
            binding.btnCancel.setOnClickListener {
                dismiss()
                callback(0)
            }
            binding.btnOpen.setOnClickListener {
                dismiss()
                // Stops the countdown so the open choice cannot also arrive from onFinish.
                timer?.cancel()
                callback(1)
            }
            //获取自动跳转时间 单位秒 0表示不跳转
            val time= (AppConfigHolder.config?.auto_jump_time?:0) * 1000L
            // A missing config or a value of 0 gives 0 ms, which hides the label and starts no
            // timer; 3 seconds becomes 3000 ms.
            binding.tvCountdown.visibility = if (time <= 0) View.GONE else View.VISIBLE
            if(time >0){
                startAutoJumpTimer()
            }
        }
    }
    // 定义一个自动跳转的计时器，开启后启动，关闭后取消
    private fun startAutoJumpTimer() {
        // Recomputes the duration from config; for 3 seconds this is 3000 ms with a tick every
        // 1000 ms.
        timer = object : CountDownTimer((AppConfigHolder.config?.auto_jump_time?:0)*1000L, 1000) {
            // Whole seconds left plus one: 2990 ms shows "3S" and 990 ms shows "1S".
            override fun onTick(millisUntilFinished: Long) {
                // 每秒更新倒计时显示
                binding?.tvCountdown?.text = "${(millisUntilFinished/1000)+1}S后自动开启"
            }
            // When the countdown ends, the popup closes and the open choice is reported as 1.
            override fun onFinish() {
                timer?.cancel()
                dismiss()
                callback(1)
            }
        }
        timer!!.start()
    }
    /**
     * The content height becomes the screen height plus 100, overriding the base class's value.
     */
    override fun adjustContentHeight() {
        super.adjustContentHeight()
        val layoutParams = popupContentView.layoutParams
        layoutParams.height =
            ScreenUtils.getScreenHeight(AppConfig.application) + 100
        popupContentView.layoutParams = layoutParams
    }
}
