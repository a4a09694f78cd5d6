/*
 * A centered popup with an open image and a close image. Tapping open dismisses the popup and
 * invokes callback. Tapping close posts HomeViewPageEvent with HOME_MAIN_PAGE and then dismisses.
 * When the config's auto_jump_time is positive, a countdown label ticks each second, and when it
 * reaches the end it dismisses the popup and invokes callback, just like tapping open. The timer
 * is created in onCreate, restarted in onShow and cancelled in onDestroy.
 */
package com.garrilix.jxjb.ui.dialog

import android.annotation.SuppressLint
import android.os.CountDownTimer
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopup
import com.garrilix.common.app.AppConfig
import com.garrilix.common.bean.walk.HomeViewPageEvent
import com.garrilix.common.utils.ScreenUtils
import com.garrilix.walk.R
import com.garrilix.walk.databinding.DialogRedEnvelopRainFirstBinding
import org.greenrobot.eventbus.EventBus
import unnamed.ActionCallback2
import unnamed.AppConfigHolder
import unnamed.setSingleClickListener

/**
 * 描述：初次进入包红页面弹框
 */
@SuppressLint("ViewConstructor")
class RedEnvelopRainFirstDialog constructor(activity: android.app.Activity) : BaseCenterPopup(activity) {

    var binding: DialogRedEnvelopRainFirstBinding? = null
    /**
     * Each use checks isInitialized, so while this is unset, open and the timer's end only
     * dismiss.
     */
    private lateinit var callback: ActionCallback2<Unit>
    /**
     * This stays null when auto_jump_time is zero or less, so the safe calls in onShow and
     * onDestroy do nothing.
     */
    var timer: CountDownTimer? = null

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_red_envelop_rain_first
    }

    override fun getMaxWidth(): Int = ScreenUtils.getScreenWidth(AppConfig.designWidth)

    override fun onDestroy() {
        super.onDestroy()
        timer?.cancel()

    }

    override fun onShow() {
        super.onShow()
        // Cancelling before start clears pending ticks, so the countdown restarts from its full
        // length.
        timer?.cancel()
        timer?.start()

    }

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()

        binding = DataBindingUtil.bind(contentView)

        binding?.apply {
            // Repeated taps within 500 ms are ignored. Cancelling the timer stops onFinish from
            // invoking callback a second time.
            openIv.setSingleClickListener(500L) {
                dismiss()
                timer?.cancel()
                if (::callback.isInitialized) callback.invoke()
            }
            // This is a plain listener without the single-click guard, so every tap posts the
            // event again.
            closeIv.setOnClickListener {
                EventBus.getDefault().post(HomeViewPageEvent(HomeViewPageEvent.HOME_MAIN_PAGE))
                dismiss()
            }

            // A null config counts as 0, which hides the label and starts no timer.
            if ((AppConfigHolder.config?.auto_jump_time ?: 0) * 1000L <= 0L) {
                countdownTv.visibility = View.GONE
            } else {
                countdownTv.visibility = View.VISIBLE
                startAutoJumpTimer()
            }

        }

    }

    private fun startAutoJumpTimer() {
        // This runs only after onCreate has seen a positive value; for example, 3 gives 3000 ms.
        val totalTime = (AppConfigHolder.config?.auto_jump_time ?: 0) * 1000L

        timer = object : CountDownTimer(totalTime, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                // The count rounds up: with 2999 ms left, 2999 / 1000 + 1 = 3, so the label reads
                // 3s.
                binding?.countdownTv?.text = "${millisUntilFinished / 1000 + 1}s后自动开启"
            }

            override fun onFinish() {
                dismiss()
                if (::callback.isInitialized) callback.invoke()
            }

        }
        timer?.start()
    }

    override fun updateContentHeight() {
        super.updateContentHeight()
        val layoutParams: ViewGroup.LayoutParams = popupContentView.layoutParams
        // Replaces the height computed by super with the screen height plus 200 px, which is 100
        // px more than the sibling popups add.
        layoutParams.height = ScreenUtils.getScreenHeight(AppConfig.designWidth) + 200
        popupContentView.layoutParams = layoutParams
    }

    fun setChecked(checked: Boolean) {}
}
