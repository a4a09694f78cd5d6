/*
 * Shows a centered popup reporting an amount withdrawn, with a flip-digit counter that animates up
 * to that amount and an ad loaded into the bottom container. onCreate binds the layout, hands it
 * the click handler and type, and then styles the digit tiles and panel one of two ways depending
 * on whether type equals 1. A line about the remaining money is shown only when remainMoney parses
 * to more than zero. onShow and dismiss report page show and hide under the same page key. The
 * layout's confirm action closes the popup and then calls finishListener.
 */
package com.garrilix.jxjb.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Color
import androidx.databinding.DataBindingUtil
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopup
import com.garrilix.common.bean.qcjb.BottomADParam
import com.garrilix.common.utils.StringLabels
import com.garrilix.walk.R
import com.garrilix.walk.databinding.DialogPartWithdrawBinding
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import unnamed.AdManager
import unnamed.DensityUtils
import unnamed.PageEventTracker

/**
 * 部分。
 *
 * @param mActivity      m活动
 * @param amount       数量
 * @param finishListener 完成监听器
 */
@SuppressLint("ViewConstructor")
class PartWithdrawDialog(
    mActivity: Activity,
    private val amount: String?,
    private val remainMoney: String?,
    private val type: Int?,
    private val finishListener: () -> Unit
) : BaseCenterPopup(mActivity) {

    /**
     * Stays null until onCreate binds popupImplView, which is why every use goes through a safe
     * call.
     */
    private var binding: DialogPartWithdrawBinding? = null
    override fun getImplLayoutId(): Int = R.layout.dialog_part_withdraw

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        AdManager.preloadAd(AdManager.getInstance())
        binding = DataBindingUtil.bind(popupImplView)
        // The layout triggers FinishHandler.onConfirm, so the confirm action is wired here rather
        // than through a click listener.
        binding?.handler = FinishHandler()
        // Passes type into the layout so its bound expressions can switch on it as well.
        binding?.type=type
        showBottomAd(
            binding?.adContainer, BottomADParam(
                true, "部分" + StringLabels.getWithdrawLabel()
                        + "弹窗底部", "", 0
            )
        )
        // A null amount animates to 0; "12.50" gives 12.5.
        val num = amount?.toFloat() ?: 0f
        binding?.flipView?.apply {
            // Each digit cell is 60dp wide, and the measured width of "." is passed separately for
            // the dot cell.
            setUnitWidth(DensityUtils.dp(60), paint.measureText("."))
            setText(
                0f,
                num,
                1000,
                0.05f
            )
            setDotColor(Color.TRANSPARENT)
            // Any type other than 1, including null, gets the default styling; only 1 takes the
            // else branch.
            if (type != 1) {
                setCharDefaultBackground(R.drawable.bg_part_withdraw_char)
                setCharForeground(
                    ".",
                    R.drawable.bg_part_withdraw_dot_char,
                    DensityUtils.dp(14),
                    DensityUtils.dp(14)
                )
                // Recolours the panel through its drawable builder; intoBackground applies the
                // built drawable to the view.
                binding?.shapeLayout?.shapeDrawableBuilder?.let {
                    it.setSolidColor(
                        context.getColor(
                            R.color.color_1576FB
                        )
                    )
                    it.intoBackground()
                }
            } else {
                setCharDefaultBackground(R.drawable.bg_part_withdraw_char_wechat)
                setCharForeground(
                    ".",
                    R.drawable.bg_part_withdraw_dot_char_wechat,
                    DensityUtils.dp(14),
                    DensityUtils.dp(14)
                )
                binding?.shapeLayout?.shapeDrawableBuilder?.let {
                    it.setSolidColor(Color.parseColor("#2EC800"))
                    it.intoBackground()
                }
            }
            setEndAnimationListener { }
            // A null remainMoney counts as 0, so the line is hidden; "0.00" hides it too.
            if ((remainMoney?.toFloat() ?: 0f) > 0f) {
                binding?.tvDayRentMoney?.setText("剩余${remainMoney}${StringLabels.getMoneyUnit()}已存入签到${StringLabels.getCheckInLabel()}")
                binding?.tvDayRentMoney?.visible()
            } else {
                binding?.tvDayRentMoney?.gone()
            }
        }
    }

    override fun onShow() {
        super.onShow()
        // Uses the same page key as dismiss, so show and hide events pair up.
        PageEventTracker.getInstance().trackPageShow(null, "qddztc_view")
    }

    /**
     * Tracking sits in dismiss, so the hide event fires whenever the popup is closed through this
     * method, including from onConfirm.
     */
    override fun dismiss() {
        super.dismiss()
        PageEventTracker.getInstance().trackPageHide(null, "qddztc_view")
    }

    inner class FinishHandler {
        fun onConfirm() {
            // Dismisses first, so finishListener runs after the popup has started closing and its
            // hide event has been tracked.
            dismiss()
            finishListener.invoke()
        }
    }
}
