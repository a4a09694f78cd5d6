/*
 * Shows a logout-success confirm popup that cannot be closed by tapping outside or pressing back.
 * The confirm button closes the popup and then runs the listener given to setOnConfirmListener.
 */
package com.garrilix.jxcd.ui.dialog

import android.annotation.SuppressLint
import android.content.Context

import com.common.setting.R
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView

import unnamed.ActionCallback2

@SuppressLint("ViewConstructor")
class LogOutSuccessDialog constructor(
    context: Context

) : CenterPopupView(context) {

    /**
     * Must be set before the user taps confirm; otherwise reading it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var onConfirm: ActionCallback2<Unit>

    fun setOnConfirmListener(onConfirm: ActionCallback2<Unit>) {
        this.onConfirm = onConfirm
    }

    /**
     * Builds and shows a new XPopup confirm popup with the custom layout, instead of showing this
     * view, and returns that popup.
     */
    override fun show(): BasePopupView {
        XPopup.Builder(context)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .asConfirm("注销成功", "", "", "", {
                this.dismiss()
                this.onConfirm.invoke()
            }, null, true, R.layout.dialog_log_out_success).let {
                it.show()
                return it
            }
    }
}
