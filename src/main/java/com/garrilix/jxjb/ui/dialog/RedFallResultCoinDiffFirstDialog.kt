/*
 * Shows the same coin result layout as the difference popup, but switches its texts on
 * allCollected. When true it shows a total and a collectable money amount, otherwise a remaining
 * difference and a fixed small amount. onCreate fills the texts, loads the bottom ad, wires the
 * button, and starts the countdown if auto_jump_time is positive. onShow restarts any existing
 * countdown from its full length, and onDestroy cancels it and sends the analytics event. A button
 * tap and the end of the countdown both dismiss and then invoke the callback.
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
class RedFallResultCoinDiffFirstDialog(
    activity: Activity,
    private val coinAmount: Int,
    private val diffCoin: String,
    private val money: String,
    private val allCollected: Boolean,
    private val callback: ActionCallback2<Unit>
) : BaseCenterPopup(activity) {

    var binding: DialogRedDiffCoinResultBinding? = null
    /**
     * Created only by startCountDown, so it stays null when auto-jump is off; onShow's cancel and
     * start then do nothing.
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
        AnalyticsTracker2.getInstance().trackEvent(AppConfig.appContext,"hbyjltc_view")
    }

    override fun onShow() {
        super.onShow()
        // Cancelling and then calling start runs the same timer again from its full duration
        // rather than resuming it.
        timer?.cancel()
        timer?.start()
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        setBackgroundColor(context.resources.getColor(R.color.color2190A0))
        binding = DataBindingUtil.bind(popupImplView)
        binding?.let { binding ->

            binding.coinAmountTv.text = coinAmount.toString()
            // allCollected drives the result prefix, the detail text, the button label and the
            // countdown suffix together.
            binding.resultTv.text = if(allCollected){"共"}else{"还差"}
            binding.diffCoinTv.text = diffCoin
            binding.detailTv.text = if (allCollected){
                "${StringLabels.getDetailPrefix()}可${StringLabels.getUnit()}"
            }else{
                "${StringLabels.getDetailPrefix()} 可${StringLabels.getAmountPrefix()}0.01${StringLabels.getAmountUnit()}"
            }
            // Shows money only when allCollected is true; otherwise the button carries a fixed
            // label.
            binding.moneyChangeTv.text = if(allCollected){"可${StringLabels.getUnit()}${money}${StringLabels.getAmountUnit()}"}else{
                "开心收下"
            }
            // The ad label marks this as the below-99.99 result, unlike the difference popup's
            // >=99.99 label.
            showBottomAd(binding.adContainer, BottomADParam(true, "${StringLabels.getRainPrefix()}雨-${StringLabels.getThresholdLabel()}<99.99结果弹窗",""))

            binding.moneyChangeTv.setSingleClickListener(500L) {
                dismiss()
                callback.invoke()
            }

            // A missing config counts as zero; e.g. an auto_jump_time of 3 gives 3000 ms and shows
            // the label, while 0 hides it.
            val autoJumpMaxTime = (AppConfigHolder.config?.auto_jump_time ?: 0) * 1000L   // 自动跳转最大时间

            binding.autoJumpTv.isInvisible = autoJumpMaxTime <= 0

            if(autoJumpMaxTime > 0){
                startCountDown()
            }
        }
    }

    private fun startCountDown(){
        timer = object : CountDownTimer(AppConfigHolder.config.auto_jump_time * 1000L, 1000) {
            override fun onFinish() {
                timer?.cancel()
                dismiss()
                callback.invoke()
            }
            override fun onTick(millisUntilFinished: Long) {
                // Shows whole seconds left plus one, e.g. 2990 ms shows 3. The suffix uses the
                // unit label when allCollected is true and the jump word otherwise.
                binding?.autoJumpTv?.text = "${millisUntilFinished / 1000 + 1}s自动${if (allCollected) StringLabels.getUnit() else "跳转"}"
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
