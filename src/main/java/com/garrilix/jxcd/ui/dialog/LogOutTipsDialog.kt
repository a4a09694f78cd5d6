/*
 * Shows the account-deletion warning as a confirm popup. Its message puts StringLabels.text04 into
 * the text twice. Unlike the success dialog, it uses the builder's default dismiss behavior and
 * passes false where the success dialog passes true. Confirm closes the popup and then runs the
 * stored listener.
 */
package com.garrilix.jxcd.ui.dialog

import android.annotation.SuppressLint
import android.content.Context

import com.common.setting.R
import com.garrilix.common.utils.StringLabels
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView

import unnamed.ActionCallback2

@SuppressLint("ViewConstructor")
class LogOutTipsDialog constructor(
    context: Context

) : CenterPopupView(context) {

    /**
     * lateinit: if confirm is tapped before setOnConfirmListener is called, reading this throws.
     */
    private lateinit var onConfirm: ActionCallback2<Unit>

    fun setOnConfirmListener(onConfirm: ActionCallback2<Unit>) {
        this.onConfirm = onConfirm
    }

    /**
     * Shows the built popup through also, then returns that popup, not this view.
     */
    override fun show(): BasePopupView =
        XPopup.Builder(context)
            .asConfirm(
                "注销账号", "您正在操作${StringLabels.text04}注销申请，15天内您的账号将被注销成功。注销完成后，该设备无法再次注册使用App，${StringLabels.text04}内所有信息也将被一起清空，请您谨慎操作。",
                "",
                "",
                {
                    this.dismiss()
                    this.onConfirm.invoke()
                },
                null,
                false,
                R.layout.dialog_log_out_tips
            ).also { it.show() }
}
