/*
 * Result popup for the nine-grid lottery, built from a data-binding layout at full screen width
 * over a 0.7 dim. displayType picks both the continue button's icon and the code it reports: 0 and
 * 2 show the ad icon and report 1, while 1 shows no icon and reports 2. The close button reports
 * 0. Opening the popup also loads a bottom ad labeled from the button text and sends an analytics
 * event.
 */
package com.garrilix.feed.ui.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import com.garrilix.base.BaseCenterPopup
import com.garrilix.common.app.AppConfig
import com.garrilix.common.bean.qcjb.BottomADParam
import com.garrilix.common.utils.ScreenUtils
import com.garrilix.common.utils.StringLabels
import com.garrilix.feed.R
import com.garrilix.feed.databinding.DialogNineLotteryResultBinding
import unnamed.AnalyticsTracker2

/**
 * 九宫格结果 弹窗
 */
@SuppressLint("ViewConstructor")
class NineLotteryResultDialog constructor(
    context: Context,
    private var displayType: Int,
    private var clickCallback: (Int) -> Unit
) : BaseCenterPopup(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_nine_lottery_result
    }

    override fun getMaxWidth(): Int {
        // Full screen width; multiplying by 1 leaves the value unchanged.
        return (ScreenUtils.getScreenWidth(AppConfig.App) * 1)
    }

    /**
     * Calls the base version and then sends the "ctxtq_lose_view" event.
     */
    override fun ދ() {
        super.ދ()
        AnalyticsTracker2.getInstance().onEvent(AppConfig.App, "ctxtq_lose_view")
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()

        // The dim settings apply only when a Dialog exists; otherwise the popup keeps just its
        // background color.
        val mDialog: Dialog? = dialog
        if (mDialog != null) {
            val lp: WindowManager.LayoutParams = mDialog.window?.attributes!! //获取对话框当前的参数值
            //重点：设置窗口外的背景透明度
            lp.dimAmount = 0.7f
            dialog?.window?.attributes = lp
            dialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
        setBackgroundColor(context.resources.getColor(R.color.color2190A0))

        // bind returns null if contentView is not a data-binding layout, and then none of the
        // texts, the ad or the click handlers below are set.
        DataBindingUtil.bind<DialogNineLotteryResultBinding>(contentView)?.let {
            it.tvContinue.text = "继续${StringLabels.getText30()}"
            // Any other displayType leaves the button icon as the layout defines it.
            when(displayType){
                0 ->{
                    it.tvContinue.setCompoundDrawablesRelativeWithIntrinsicBounds(com.garrilix.feed.R.mipmap.icon_samll_ad,0,0,0)
                }
                1 ->{
                    it.tvContinue.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0,0,0)
                }
                2 ->{
                    it.tvContinue.setCompoundDrawablesRelativeWithIntrinsicBounds(com.garrilix.feed.R.mipmap.icon_samll_ad,0,0,0)
                }
            }
            // Built after the continue text is set, because the ad label reuses that text.
            val adParam = BottomADParam(
                true,
                "九宫格-${it.tvContinue.text}", ""
            )
            showBottomAd(it.flAdContainer,adParam)
            it.ivClose.setOnClickListener {
                clickCallback.invoke(0)
                dismiss()
            }
            it.tvContinue.setOnClickListener {
                // A displayType outside 0 to 2 reports nothing, but the popup still closes.
                when (displayType) {
                    0 -> {
                        clickCallback.invoke(1)
                    }
                    1 -> {
                        clickCallback.invoke(2)
                    }
                    2 -> {
                        clickCallback.invoke(1)
                    }
                }
                dismiss()
            }
        }
        AnalyticsTracker2.getInstance().onEvent(AppConfig.App, "ctxtq_lose_view")
    }

    override fun ᮐ() {
        super.ᮐ()
        //调整下弹窗高度
        val layoutParams = popupContentView.layoutParams
        val navHeight: Int = ScreenUtils.getNavigationBarHeight(AppConfig.App)
        // The height is in pixels, so a navigation bar of 126 gives 226.
        layoutParams.height = navHeight + 100
        popupContentView.layoutParams = layoutParams
    }

}
