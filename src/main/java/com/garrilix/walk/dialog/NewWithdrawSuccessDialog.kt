/*
 * Shows a centred popup that reports a successful withdrawal. The companion's `show` builds a
 * popup sized to the screen width, wraps the caller's listener and shows the dialog. `onCreate`
 * binds the layout, turns an amount of "0" into "0.00", requests a bottom ad, themes the views by
 * channel, picks the button image by action and then highlights characters of the amount. A
 * `ClickHandler` is set on the binding, and its two methods dismiss the popup and report a Boolean
 * through `closeListener`.
 */
package com.garrilix.walk.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Color
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import androidx.databinding.DataBindingUtil
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopup
import com.garrilix.common.bean.qcjb.BottomADParam
import com.garrilix.common.utils.DialogUtils
import com.garrilix.common.utils.ScreenUtils
import com.garrilix.common.utils.StringLabels
import com.garrilix.walk.R
import com.garrilix.walk.databinding.DialogNewWithdrawSuccessBinding
import com.garrilix.walk.utils.ActivityStateUtils
import com.lxj.xpopup.core.BasePopupView
import unnamed.DensityUtils
import unnamed.RoundBackgroundSpan

@SuppressLint("ViewConstructor")
class NewWithdrawSuccessDialog(
    private val mActivity: Activity,
    private var amount: String?,
    private val action: Int,
    private val channel: Int,
    private val closeListener: (Boolean) -> Unit
) :
    BaseCenterPopup(mActivity) {
    /**
     * Stays null until `onCreate` binds `popupImplView`.
     */
    private var binding: DialogNewWithdrawSuccessBinding? = null

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_new_withdraw_success
    }

    companion object {
        /**
         * @param action => 1、2/3、4 各对应一种按钮图片，其他取默认图片
         * @param channel => 1: 微信, 其他: 支付宝
         *
         */
        fun show(
            mActivity: Activity,
            amount: String?,
            action: Int,
            channel: Int,
            closeListener: (Boolean) -> Unit
        ) {
            val builder = DialogUtils
                .createBuilder(mActivity)
            builder.popupWidth(ScreenUtils.getScreenWidth(mActivity))
            // The lambda forwards each Boolean unchanged to the caller's listener.
            val dialog = NewWithdrawSuccessDialog(mActivity, amount, action, channel) { closeListener.invoke(it) }
            builder.asCustom(dialog)
            dialog.show()
            onPopupCreated(dialog)
        }

        fun onPopupCreated(view: BasePopupView) {
        }
    }

    override fun onCreate() {
        super.onCreate()
        binding = DataBindingUtil.bind(popupImplView)
        // Only an exact "0" is rewritten; "0.0" or "" stay as they are.
        if (TextUtils.equals(amount, "0")) {
            amount = "0.00"
        }
        showBottomAd(binding?.adContainer, BottomADParam(true, "答题首页${StringLabels.getText20()}宝${StringLabels.getText36()}成功弹窗底部", ""))

        binding?.run {
            clickHandler = ClickHandler()
            // Channel 1 gets the green theme and the WeChat icon; every other value gets the blue
            // theme and the Alipay icon.
            if (channel == 1) {
                bgView.setBackgroundResource(R.drawable.bg_wechat_withdraw)
                titleTv.text = "微信${StringLabels.getText36()}"
                titleTv.setTextColor(Color.parseColor("#2FC422"))
                iconIv.setImageResource(R.mipmap.icon_withdraw_wechat)
            } else {
                bgView.setBackgroundResource(R.drawable.bg_alipay_withdraw)
                titleTv.text = "${StringLabels.getText20()}宝${StringLabels.getText36()}"
                titleTv.setTextColor(Color.parseColor("#1A8EFB"))
                iconIv.setImageResource(R.mipmap.icon_withdraw_alipay)
            }
            // The font tag colours both the amount and the unit suffix; `FROM_HTML_MODE_LEGACY`
            // needs API 24 or later.
            descTv.text = Html.fromHtml("恭喜成功${StringLabels.getText36()}<font color='#FEDC32'>$amount${StringLabels.getText32()}</font>", Html.FROM_HTML_MODE_LEGACY)
            // Actions 2 and 3 share one image; any value outside 1 to 4, including 0, falls back
            // to the default image.
            closeBtn.setImageResource(
                when (action) {
                    1 -> R.mipmap.btn_tomorrow_take
                    2, 3 -> R.mipmap.btn_take_jxtx
                    4 -> R.mipmap.btn_continue_earn
                    else -> R.mipmap.btn_alert_tomorrow
                }
            )
        }
        highlightAmount()
    }

    /**
     * Puts a rounded background on up to three characters, counted from the end. For "12.34"
     * (length 5) it marks index 1 ('2'), index 3 ('3') and index 4 ('4'), so the dot at index 2 is
     * left plain.
     */
    private fun highlightAmount() {
        val spannableString = SpannableString(amount)
        val len = spannableString.length
        val bgColor = context.getColor(if (channel == 1) R.color.color_22AC1A else R.color.color_0077E6 )
        val radius = DensityUtils.dp(24)
        val padding = DensityUtils.dp(4)
        val dot = DensityUtils.dp(3)
        // Each guard keeps the span indices non-negative. A one-character amount gets only the
        // last span, and a two-character amount gets both of its characters marked.
        if (len >= 4)
            spannableString.setSpan(
                RoundBackgroundSpan(bgColor, dot, radius = radius, padding = padding),
                len - 4, len - 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        if (len >= 2)
            spannableString.setSpan(
                RoundBackgroundSpan(bgColor, dot, radius = radius, padding = padding),
                len - 2, len - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        if (len >= 1)
            spannableString.setSpan(
                RoundBackgroundSpan(bgColor, dot, radius = radius, padding = padding),
                len - 1, len, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

        binding?.amountTv?.text = spannableString
    }

    /**
     * Assigned to the binding's `clickHandler` in `onCreate`. Both methods dismiss before calling
     * the listener.
     */
    inner class ClickHandler {
        fun onCancel() {
            dismiss()
            closeListener.invoke(false)
        }

        fun onConfirm() {
            dismiss()
            // The listener receives true only when `action` is 0 and `ActivityStateUtils.isActive`
            // returns false; any other case passes false.
            val notShowConfirmDialog = action != 0 || ActivityStateUtils.isActive(mActivity)
            if (notShowConfirmDialog) {
                closeListener.invoke(false)
            } else {
                closeListener.invoke(true)
            }
        }
    }
}
