/*
 * Shows a centered confirmation popup with fixed verification instructions and cancel/confirm
 * buttons. Both buttons dismiss the dialog, and confirm then runs the optional onConfirm callback.
 */
package com.garrilix.jxjb.ui.dialog

import android.annotation.SuppressLint
import androidx.databinding.DataBindingUtil
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopup
import com.garrilix.common.utils.StringLabels
import com.garrilix.walk.R
import com.garrilix.walk.databinding.DialogWithdrawVerifyBinding
import unnamed.ActionCallback2

@SuppressLint("ViewConstructor")
class WithdrawBigVerifyDialog constructor(activity: android.app.Activity) : BaseCenterPopup(activity) {

    /**
     * Optional; invoked after dismissal when confirm is tapped.
     */
    private var onConfirm: ActionCallback2<Unit>? = null

    override fun getImplLayoutId() = R.layout.dialog_withdraw_verify

    @SuppressLint("SetTextI18n")
    override fun onPopupCreate() {
        super.onPopupCreate()
        // If binding fails, neither the text nor the button listeners are set.
        DataBindingUtil.bind<DialogWithdrawVerifyBinding>(implView)?.apply {
            tvContent.text =
                "1、为了确保您的账号安全，需对本次${StringLabels.withdrawText}进行安全验证；\n2、${StringLabels.withdrawText}申请成功后必须添加客服QQ：100000001或联系在线客服，发起人工审核。"
            btnCancel.setOnClickListener { dismiss() }
            btnConfirm.setOnClickListener {
                // If onConfirm is not set, tapping confirm only closes the dialog.
                dismiss()
                onConfirm?.invoke()
            }
        }
    }

    fun setChecked(b: Boolean) {

    }
}
