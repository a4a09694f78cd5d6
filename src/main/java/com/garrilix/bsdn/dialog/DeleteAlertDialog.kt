/*
 * Centered confirmation popup for deleting a reminder. Cancel only dismisses it. Confirm dismisses
 * it and then runs the caller's deletion callback.
 */
package com.garrilix.bsdn.dialog

import android.annotation.SuppressLint
import android.content.Context
import androidx.databinding.DataBindingUtil
import com.garrilix.bsdn.R
import com.garrilix.bsdn.databinding.DialogDeleteAlertBinding
import com.lxj.xpopup.core.CenterPopupView

/**
 * 删除提醒
 */
@SuppressLint("ViewConstructor")
class DeleteAlertDialog(
    mContext: Context,
    private val confirmListener: () -> Unit
) : CenterPopupView(mContext) {

    private var binding: DialogDeleteAlertBinding? = null

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_delete_alert
    }

    override fun onCreate() {
        super.onCreate()
        // Binds the view built from getImplLayoutId so that the layout's click expressions reach
        // this ClickHandler.
        binding = DataBindingUtil.bind(popupImplView)
        binding?.clickHandler = ClickHandler()
    }

    inner class ClickHandler {
        fun onCancel() {
            dismiss()
        }

        fun onConfirm() {
            dismiss()
            // The callback fires only on confirm and after the dismiss call, and cancel never
            // invokes it.
            confirmListener.invoke()
        }
    }

}
