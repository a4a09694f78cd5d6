/*
 * Shows a centered popup saying the account is not yet bound for the given payType, with a confirm
 * and a cancel button. onCreate binds the inflated layout, fills the icon and texts from payType,
 * and wires both buttons, each of which reports to its own callback and dismisses.
 */
package com.garrilix.answer.mvvm.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import androidx.databinding.DataBindingUtil
import com.garrilix.answer.R
import com.garrilix.answer.databinding.DialogBindPayBinding
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopup
import com.garrilix.common.bean.qcjb.BottomADParam
import com.garrilix.common.utils.StringLabels
import unnamed.ActionCallback2
import unnamed.AnalyticsTracker
import unnamed.ClickAction

@SuppressLint("ViewConstructor")
class PayBindDialog(activity: Activity, private val payType: Int, private val callback: ClickAction<Int, Unit>, private val confirmCallback: ActionCallback2<Unit>? = null) : BaseCenterPopup(activity) {
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_bind_pay
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        // The binding is used only through a null-safe apply, so a null binding leaves the texts,
        // ad and click handlers unset.
        val binding: DialogBindPayBinding? = DataBindingUtil.bind(popupImplView)
        binding?.apply {
            showBottomAd(adContainer, BottomADParam(true, StringLabels.text36 +"绑定弹窗底部", ""))
            // Only payType 2 picks the zfb icon and text; any other value falls to the wx branch.
            payIcon.setImageResource(if (payType == 2) R.mipmap.withdraw_zfb else R.mipmap.withdraw_wx)
            titleText.text = "${if (payType == 2) StringLabels.text20+"宝" else "微信"}${StringLabels.text40}失败"
            tipText.text = "你的账号当前还未绑定${if (payType == 2) StringLabels.text20+"宝" else "微信"} \n绑定成功后方可${StringLabels.text36}～"
            confirmButton.setOnClickListener {
                // Confirm runs the optional confirmCallback and never calls callback.
                confirmCallback?.invoke()
                if (payType == 2) {
                    AnalyticsTracker.trackEvent("Alipay-cashout", value = "0")
                }
                dismiss()
            }
            cancelButton.setOnClickListener {
                if (payType == 2) {
                    AnalyticsTracker.trackEvent("Alipay-cashout", value = "1")
                }
                // Cancel passes back the payType this dialog was built with.
                callback.invoke(payType)
                dismiss()
            }
        }
    }

    fun setChecked(isChecked: Boolean) {
    }
}
