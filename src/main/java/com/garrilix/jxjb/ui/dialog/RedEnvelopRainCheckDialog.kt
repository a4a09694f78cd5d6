/*
 * A centered popup that asks the user to confirm a withdrawal and reports the choice through
 * callback: 0 when closed and 1 when confirmed. The title and button background depend on type.
 * The popup also shows today's date and the stored bound user name. If the config's auto_jump_time
 * is positive, onCreate starts a one-second countdown on the confirm button, and the popup
 * confirms on its own when the countdown ends. onShow restarts the timer and onDestroy cancels it.
 * Because type is read only in onCreate, it must be set before that runs.
 */
package com.garrilix.jxjb.ui.dialog

import android.annotation.SuppressLint
import android.os.CountDownTimer
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopup
import com.garrilix.common.app.AppConfig
import com.garrilix.common.utils.ScreenUtils
import com.garrilix.common.utils.StringLabels
import com.garrilix.walk.R
import com.garrilix.walk.databinding.DialogRedEnvelopRainCheckBinding
import com.today.step.lib.DateUtils
import unnamed.AppConfigHolder
import unnamed.ClickAction
import unnamed.KvStore
import unnamed.setSingleClickListener

/**
 * 描述：翻包提现页面弹框
 */
@SuppressLint("ViewConstructor")
class RedEnvelopRainCheckDialog constructor(activity: android.app.Activity) : BaseCenterPopup(activity) {

    var binding: DialogRedEnvelopRainCheckBinding? = null
    /**
     * Each use checks isInitialized, so while this is unset, clicks and the timer's end only
     * dismiss.
     */
    private lateinit var callback: ClickAction<Int, Unit>
    /**
     * Only startAutoJumpTimer assigns this, so it stays null when auto_jump_time is zero or less,
     * and the safe calls in onShow and onDestroy then do nothing.
     */
    var timer: CountDownTimer? = null

    /** 2表示支付宝提现，其他表示微信提现 */
    var type: Int = 0


    override fun getImplLayoutId(): Int {
        return R.layout.dialog_red_envelop_rain_check
    }

    override fun getMaxWidth(): Int = ScreenUtils.getScreenWidth(AppConfig.designWidth)

    override fun onDestroy() {
        super.onDestroy()

        timer?.cancel()
    }

    override fun onShow() {
        super.onShow()

        // Cancelling first clears any pending ticks, so the countdown restarts from its full
        // length and does not overlap an earlier run.
        timer?.cancel()
        timer?.start()
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()

        // If nothing is stored, an empty name is shown.
        val bindUserName = KvStore["bind_user_name", ""]

        binding = DataBindingUtil.bind(contentView)

        binding?.apply {
            // A type of 2 selects the first title and background; any other value selects the
            // WeChat title and the wx background.
            titleTv.text = if (type == 2) "${StringLabels.getText20()}宝${StringLabels.getText07()}" else "微信${StringLabels.getText12()}"
            ensureTv.setBackgroundResource(if (type == 2) R.drawable.red_check_ensure_zfb_shape else R.drawable.red_check_ensure_wx_shape)
            dateTv.text = DateUtils.dateFormat(System.currentTimeMillis(), "yyyy年MM月dd日")
            userNameTv.text = bindUserName

            closeIv.setSingleClickListener {
                dismiss()
                if (::callback.isInitialized) callback.invoke(0)
            }

            ensureTv.setSingleClickListener {
                // Cancelling here stops the countdown from firing a second confirm after the popup
                // has been dismissed.
                timer?.cancel()
                dismiss()
                if (::callback.isInitialized) callback.invoke(1)
            }

            // This converts seconds to milliseconds; a value of 5 gives 5000 ms. A null config or
            // a value of 0 leaves the plain label.
            if ((AppConfigHolder.config?.auto_jump_time ?: 0) * 1000L > 0) {
                startAutoJumpTimer()
            } else {
                ensureTv.text = "确认"
            }
        }

    }

    private fun startAutoJumpTimer() {
        // This runs only after onCreate has found a positive value.
        val totalTime = AppConfigHolder.config.auto_jump_time * 1000L

        timer = object : CountDownTimer(totalTime, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                // The label rounds up. The first tick of a 5000 ms timer arrives at about 4998 ms
                // left, and 4998 / 1000 + 1 = 5, so it reads 5s.
                binding?.ensureTv?.text = "确认(${millisUntilFinished / 1000 + 1}s)"
            }

            // When the countdown ends, the popup behaves as if confirm was tapped and reports 1.
            override fun onFinish() {
                timer?.cancel()
                dismiss()
                if (::callback.isInitialized) callback.invoke(1)
            }

        }
        timer?.start()
    }

    override fun updateContentHeight() {
        super.updateContentHeight()
        val layoutParams: ViewGroup.LayoutParams = popupContentView.layoutParams
        // Overrides the height computed by super with the screen height plus 100 px.
        layoutParams.height = ScreenUtils.getScreenHeight(AppConfig.designWidth) + 100
        popupContentView.layoutParams = layoutParams
    }
}
