/*
 * Shows a centered withdrawal-success popup with close and confirm buttons. Close only dismisses;
 * confirm only reports 0 to the optional clickListener and leaves the dialog open.
 */
package com.garrilix.jxjb.ui.dialog

import android.annotation.SuppressLint
import android.view.View
import androidx.databinding.DataBindingUtil
import com.garrilix.walk.databinding.DialogWithdrawSuccessBinding
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopup
import com.garrilix.walk.R
import unnamed.ClickAction

@SuppressLint("ViewConstructor")
class WithdrawSuccessDialog constructor(activity: android.app.Activity) : BaseCenterPopup(activity) {

    /**
     * Only onConfirmClick calls it, always with 0.
     */
    private var clickListener: ClickAction<Int, Unit>? = null

    override fun getImplLayoutId() = R.layout.dialog_withdraw_success

    override fun onPopupCreate() {
        super.onPopupCreate()
        DataBindingUtil.bind<DialogWithdrawSuccessBinding>(implView)?.apply {
            btnClose.setOnClickListener { onCloseClick(it) }
            btnConfirm.setOnClickListener { onConfirmClick(it) }
        }
    }

    /**
     * Dismisses without notifying clickListener.
     */
    private fun onCloseClick(v: View) {
        dismiss()
    }

    /**
     * Confirm leaves the dialog open and reports 0 to the listener, if one is set.
     */
    private fun onConfirmClick(v: View) {
        clickListener?.invoke(0)
    }

    fun setChecked(b: Boolean) {}
}
