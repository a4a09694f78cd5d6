/*
 * Shows a full-width finish popup with the coin amount and a bottom ad, and one withdraw button
 * that dismisses the popup and then invokes the callback. Unlike the difference popups it has no
 * countdown, so it has no auto-dismiss of its own. The analytics event is sent from onShow.
 */
package com.garrilix.jxjb.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import androidx.databinding.DataBindingUtil
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopup
import com.garrilix.common.app.AppConfig
import com.garrilix.common.bean.qcjb.BottomADParam
import com.garrilix.common.utils.ScreenUtils
import com.garrilix.common.utils.StringLabels
import com.garrilix.walk.R
import com.garrilix.walk.databinding.DialogRedCoinFinishResultBinding
import unnamed.ActionCallback2
import unnamed.AnalyticsTracker2
import unnamed.setSingleClickListener

@SuppressLint("ViewConstructor")
class RedFallResultCoinFinishDialog(
    activity: Activity,
    private val coinAmount: Int,
    private val callback: ActionCallback2<Unit>
) : BaseCenterPopup(activity) {

    /**
     * Null until onCreate binds it; if binding returns null, no amount is shown and the withdraw
     * button gets no listener.
     */
    var binding: DialogRedCoinFinishResultBinding? = null
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_red_coin_finish_result
    }

    override fun getMaxWidth(): Int {
        return ScreenUtils.getScreenWidth(AppConfig.appContext)
    }

    override fun onShow() {
        super.onShow()
        // Fires on every onShow call, so showing the same popup again logs the event again.
        AnalyticsTracker2.getInstance().trackEvent(AppConfig.appContext,"hbyjltc_view")
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        setBackgroundColor(context.resources.getColor(R.color.color2190A0))
        binding = DataBindingUtil.bind(popupImplView)
        binding?.let { binding ->

            binding.coinAmountTv.text = coinAmount.toString()

            showBottomAd(binding.adContainer, BottomADParam(true, "${StringLabels.getRainPrefix()}雨-获取100${StringLabels.getAmountUnit()}结果弹窗",""))

            // Dismisses before invoking the callback, matching the button order in the difference
            // popups.
            binding.withdrawTv.setSingleClickListener(500L) {
                dismiss()
                callback.invoke()
            }
        }
    }

    // Stretch the popup content past the screen height
    override fun adjustPopupLayout() {
        super.adjustPopupLayout()
        val lp = popupContentView.layoutParams
        // Extends the content 100 past the reported screen height, e.g. 2000 becomes 2100.
        lp.height = ScreenUtils.getScreenHeight(AppConfig.appContext) + 100
        popupContentView.layoutParams = lp
    }
}
