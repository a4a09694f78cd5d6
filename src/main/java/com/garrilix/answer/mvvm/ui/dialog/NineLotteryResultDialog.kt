/*
 * Shows a centered, full-screen-width result popup for the nine-grid draw. It has a continue
 * button, a bottom ad and a close button. onCreate dims the window behind, binds the layout, and
 * sets the continue icon from resultType. It wires both buttons to pass a code to listener and
 * then dismiss, so listener, being lateinit, must be assigned before either click. onShow and
 * onCreate each send the same analytics event, and adjustPopupContentHeight makes the content
 * taller than the screen.
 */
package com.garrilix.answer.mvvm.ui.dialog

import android.app.Activity
import android.annotation.SuppressLint
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import com.garrilix.answer.R
import com.garrilix.answer.databinding.DialogNineLotteryResultBinding
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopup
import com.garrilix.common.app.AppConfig
import com.garrilix.common.bean.qcjb.BottomADParam
import com.garrilix.common.utils.ScreenUtils
import com.garrilix.common.utils.StringLabels
import unnamed.AnalyticsTracker
import unnamed.ClickAction

/**
 * 九宫格抽奖结果弹窗
 */
@SuppressLint("ViewConstructor")
class NineLotteryResultDialog protected constructor(activity: Activity) : BaseCenterPopup(activity) {

    /**
     * 点击事件
     * Int: 0 - 关闭弹窗, 1、2 - 继续
     */
    private lateinit var listener: ClickAction<Int, Unit>

    /**
     * Picks both the continue icon and the code reported on continue; a value other than 0, 1 or 2
     * matches no branch, so the icon is left unchanged and a continue click only dismisses.
     */
    private var resultType: Int = 0

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_nine_lottery_result
    }

    override fun getMaxWidth(): Int {
        // The width cap is the full screen width, so the popup can span edge to edge.
        return ScreenUtils.getScreenWidth(AppConfig.pageId)
    }

    override fun onShow() {
        super.onShow()
        AnalyticsTracker.getInstance().trackEvent(AppConfig.pageId, "ctxtq_lose_view")
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()

        // 设置背景透明度
        if (dialog != null) {
            // Runs only when the dialog exists; FLAG_DIM_BEHIND is needed for the 0.7 dimAmount to
            // darken the activity behind.
            val attributes = dialog?.window?.attributes
            attributes!!.dimAmount = 0.7f
            dialog?.window?.attributes = attributes
            dialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }

        setBackgroundColor(context.resources.getColor(R.color.color2190A0))

        // When the bind yields null, no text, ad or click listeners are set.
        DataBindingUtil.bind<DialogNineLotteryResultBinding>(contentView)?.apply {
            // 继续按钮文案
            tvContinue.text = "继续" + StringLabels.getContinueLabel()
            // 修改按钮icon图标
            when (resultType) {
                // Types 0 and 2 put the ad icon at the start of the button, and type 1 clears all
                // four drawables.
                0 -> tvContinue.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.icon_samll_ad, 0, 0, 0)
                1 -> tvContinue.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
                2 -> tvContinue.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.icon_samll_ad, 0, 0, 0)
            }
            // 广告
            showBottomAd(
                adContainer,
                BottomADParam(
                    true,
                    "九宫格-${tvContinue.text}",
                    ""
                ),
            )

            // The close code 0 reaches listener before the popup is dismissed.
            btnClose.setOnClickListener {
                listener.invoke(0)
                dismiss()
            }

            tvContinue.setOnClickListener {
                // Type 0 and type 2 both report 1, and type 1 reports 2; dismiss follows in every
                // case.
                when(resultType) {
                    0 -> listener.invoke(1)
                    1 -> listener.invoke(2)
                    2 -> listener.invoke(1)
                }
                dismiss()
            }
        }
        AnalyticsTracker.getInstance().trackEvent(AppConfig.pageId, "ctxtq_lose_view")
    }

    override fun adjustPopupContentHeight() {
        super.adjustPopupContentHeight()
        popupContentView.layoutParams = popupContentView.layoutParams.apply {
            // The height is the screen height plus 100 pixels, so the content always overflows the
            // visible screen.
            height = ScreenUtils.getScreenHeight(AppConfig.pageId) + 100
        }
    }

}
