/*
 * Center popup that lets the user pick one of two withdrawal pay types and reports the result
 * through onPayTypeSelected. Tapping an option row sets payType and swaps the rows' selected state
 * and check marks. Confirm dismisses and passes 1 or 2. Close dismisses and passes 0.
 */
package com.garrilix.answer.mvvm.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import androidx.databinding.DataBindingUtil
import com.garrilix.answer.R
import com.garrilix.answer.databinding.DialogWithdrawSelectPayTypeBinding
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopup
import unnamed.ClickAction

/**
 * 提现支付方式选择窗口
 */
@SuppressLint("ViewConstructor")
class WithdrawSelectPayTypeDialog(
    activity: Activity,
    value: Double,
    private val onPayTypeSelected: ClickAction<Int, Unit>
) : BaseCenterPopup(activity) {

    /**
     * Current choice, 1 or 2. It starts at 2 to match the row preselected in onCreate.
     */
    var payType: Int = 2

    override fun getImplLayoutId(): Int = R.layout.dialog_withdraw_select_pay_type

    override fun onCreate() {
        super.onCreate()
        // Binds the already inflated content view. If the binding comes back null, no listeners
        // are attached and the buttons do nothing.
        val binding: DialogWithdrawSelectPayTypeBinding = DataBindingUtil.bind(contentView) ?: return
        // 关闭按钮
        binding.btnClose.setOnClickListener {
            dismiss()
            onPayTypeSelected.invoke(0)
        }
        // 初始化选中状态
        binding.layoutPayTypeOne.setSelected(true)
        // Net effect of these calls: row two is selected, row one is not, and row two's mark is
        // shown, matching the default payType.
        binding.layoutPayTypeTwo.setSelected(true)
        binding.layoutPayTypeOne.setSelected(false)
        binding.payTypeTwoMark.setVisibility(View.VISIBLE)
        // 支付方式 1 点击
        binding.layoutPayTypeOne.setOnClickListener {
            payType = 1
            binding.layoutPayTypeOne.setSelected(true)
            binding.layoutPayTypeTwo.setSelected(false)
            binding.payTypeOneMark.setVisibility(View.VISIBLE)
            binding.payTypeTwoMark.setVisibility(View.GONE)
        }
        // 支付方式 2 点击
        binding.layoutPayTypeTwo.setOnClickListener {
            payType = 2
            binding.layoutPayTypeTwo.setSelected(true)
            binding.layoutPayTypeOne.setSelected(false)
            binding.payTypeTwoMark.setVisibility(View.VISIBLE)
            binding.payTypeOneMark.setVisibility(View.GONE)
        }
        // 确认按钮
        binding.btnConfirm.setOnClickListener {
            // In both branches the callback runs after dismiss, so the popup is already closing
            // when the caller reacts.
            if (payType == 2) {
                dismiss()
                onPayTypeSelected.invoke(2)
            } else {
                dismiss()
                onPayTypeSelected.invoke(1)
            }
        }
    }

    fun setChecked(checked: Boolean) {
    }
}
