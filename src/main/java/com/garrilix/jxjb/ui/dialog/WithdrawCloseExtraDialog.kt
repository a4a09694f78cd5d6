/*
 * Shows a centered popup with a close button and an open icon. Each dismisses the dialog and
 * reports a code to the optional clickListener.
 */
package com.garrilix.jxjb.ui.dialog

import android.annotation.SuppressLint
import androidx.databinding.DataBindingUtil
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopup
import com.garrilix.common.utils.ClickUtils
import com.garrilix.walk.databinding.DialogWithdrawCloseExtraBinding
import unnamed.ClickAction
import unnamed.noDoubleClick

@SuppressLint("ViewConstructor")
class WithdrawCloseExtraDialog constructor(activity: android.app.Activity) : BaseCenterPopup(activity) {

    /**
     * Receives 0 or 1 depending on which control was tapped.
     */
    private var clickListener: ClickAction<Int, Unit>? = null

    override fun getImplLayoutId() = com.garrilix.walk.R.layout.dialog_withdraw_close_extra

    @SuppressLint("SetTextI18n")
    override fun onPopupCreate() {
        super.onPopupCreate()
        // A null binding leaves both controls without listeners.
        DataBindingUtil.bind<DialogWithdrawCloseExtraBinding>(implView)?.apply {
            // The listener gets 0 for close and 1 for open; if it is not set, nothing is called
            // after dismissal.
            btnClose.setOnClickListener {
                dismiss()
                clickListener?.invoke(0)
            }
            // Two click guards must both pass, the 500 ms noDoubleClick window and
            // ClickUtils.isValidClick, before the dialog is dismissed and 1 is reported.
            openIv.noDoubleClick(500L) {
                if (ClickUtils.isValidClick()) {
                    dismiss()
                    clickListener?.invoke(1)
                }
            }
        }
    }
}
