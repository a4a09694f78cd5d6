/*
 * Shows a full-width result popup with a coin count, a difference string and a bottom ad, and can
 * close itself through a countdown. onCreate binds the layout, fills the texts and wires the
 * button. Both onCreate and onShow start the countdown when the configured auto_jump_time is
 * positive, and onDestroy cancels it. The popup closes either on a button tap or when the
 * countdown finishes, and both paths dismiss first and then invoke the callback.
 */
package com.garrilix.jxjb.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.os.CountDownTimer
import androidx.core.view.isInvisible
import androidx.databinding.DataBindingUtil
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopup
import com.garrilix.common.app.AppConfig
import com.garrilix.common.bean.qcjb.BottomADParam
import com.garrilix.common.utils.ScreenUtils
import com.garrilix.common.utils.StringLabels
import com.garrilix.walk.R
import com.garrilix.walk.databinding.DialogRedDiffCoinResultBinding
import unnamed.ActionCallback2
import unnamed.AnalyticsTracker2
import unnamed.AppConfigHolder
import unnamed.setSingleClickListener

@SuppressLint("ViewConstructor")
class RedFallResultCoinDiffDialog(
    activity: Activity,
    private val coinAmount: Int,
    private val diffCoin: String,
    private val callback: ActionCallback2<Unit>
) : BaseCenterPopup(activity) {

    /**
     * Set in onCreate; if binding returns null, no text, ad or click handling is set up and the
     * countdown label is never updated.
     */
    var binding: DialogRedDiffCoinResultBinding? = null
    /**
     * Holds the most recent countdown so onShow and onDestroy can cancel it; each startCountDown
     * call replaces it.
     */
    var timer: CountDownTimer? = null
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_red_diff_coin_result
    }

    override fun getMaxWidth(): Int {
        return ScreenUtils.getScreenWidth(com.garrilix.common.app.AppConfig.appContext)
    }

    override fun onDestroy() {
        super.onDestroy()
            timer?.cancel()
    }



    override fun onShow() {
        super.onShow()
        // Stops any countdown left over from an earlier showing, then starts a fresh one when
        // auto-jump is enabled.
        timer?.cancel()
        // A missing config counts as zero, so no countdown runs.
        if ((AppConfigHolder.config?.auto_jump_time ?: 0) > 0) {
            startCountDown()
        }
        AnalyticsTracker2.getInstance().trackEvent(AppConfig.appContext,"hbyjltc_view")
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        setBackgroundColor(context.resources.getColor(R.color.color2190A0))
        binding = DataBindingUtil.bind(popupImplView)
        binding?.let { binding ->
            binding.coinAmountTv.text = coinAmount.toString()
            binding.diffCoinTv.text = diffCoin
            showBottomAd(binding.adContainer, BottomADParam(true, "${StringLabels.getRainPrefix()}雨-${StringLabels.getThresholdLabel()}>=99.99结果弹窗",""))
            // Converts configured seconds to milliseconds, e.g. 5 becomes 5000; a zero or missing
            // value disables auto-jump.
            val autoJumpMaxTime = (AppConfigHolder.config?.auto_jump_time ?: 0) * 1000L   // 自动跳转最大时间

            // isInvisible hides the label but keeps its space in the layout, so the layout does
            // not shift when auto-jump is off.
            binding.autoJumpTv.isInvisible = autoJumpMaxTime <= 0

            if(autoJumpMaxTime > 0){
                startCountDown()
            }

            // Dismisses before invoking the callback, the same order the countdown's onFinish
            // uses.
            binding.moneyChangeTv.setSingleClickListener(500L) {
                dismiss()
                callback.invoke()
            }
        }
    }

    private fun startCountDown(){
        // Runs only after a positive auto_jump_time was checked; ticks every 1000 ms.
        timer = object : CountDownTimer(AppConfigHolder.config.auto_jump_time * 1000L, 1000) {
            override fun onFinish() {
                timer?.cancel()
                dismiss()
                callback.invoke()
            }
            override fun onTick(millisUntilFinished: Long) {
                // Adding 1 to whole seconds left makes the label count down to 1 instead of 0;
                // e.g. with 5 configured, a tick at 4990 ms shows 4 + 1 = 5.
                binding?.autoJumpTv?.text = "${millisUntilFinished / 1000 + 1}s自动${StringLabels.getUnit()}"
            }
        }.start()
    }

    // Stretch the popup content past the screen height
    override fun adjustPopupLayout() {
        super.adjustPopupLayout()
        val lp = popupContentView.layoutParams
        // Adds 100 to the reported screen height, e.g. 2000 becomes 2100.
        lp.height = ScreenUtils.getScreenHeight(AppConfig.appContext) + 100
        popupContentView.layoutParams = lp
    }
}
