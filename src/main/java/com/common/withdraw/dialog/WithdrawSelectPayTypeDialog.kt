/*
 * Lets the user pick one of two payout options and reports the choice through selectCallback.
 * Confirm reports 2 or 1, and close reports 0. payType holds the current pick and starts at 2.
 * Each option row sets payType and toggles the selected states and check marks. Every button
 * dismisses before calling back.
 */
package com.common.withdraw.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.util.Log

import androidx.databinding.DataBindingUtil

import com.common.withdraw.R
import com.common.withdraw.databinding.DialogWithdrawSelectPayTypeCommonBinding
import com.lxj.xpopup.core.CenterPopupView

import unnamed.ClickAction

@SuppressLint("ViewConstructor")
class WithdrawSelectPayTypeDialog(activity: Activity, amount: Double,private val selectCallback: ClickAction<Int, Unit>) :
    CenterPopupView(activity) {


    override fun getImplLayoutId(): Int {
        return R.layout.dialog_withdraw_select_pay_type_common
    }

    /**
     * Read only by the confirm listener, which reports any value other than 2 as 1.
     */
    var payType=2

    /**
     * These lifecycle hooks only log under the DialogLog tag.
     */
    override fun onDestroy() {
        super.onDestroy()
        Log.e("DialogLog","onDestroy---")
    }

    override fun onDismiss() {
        super.onDismiss()
        Log.e("DialogLog","onDismiss---")
    }
    override fun onCreate() {
        super.onCreate()
        val binding = DataBindingUtil.bind<DialogWithdrawSelectPayTypeCommonBinding>(popupImplView)
        binding?.let {
            binding.btnClose.setOnClickListener {
                dismiss()
                selectCallback.invoke(0)
            }
            // After these three lines optionZfb is selected, optionWx is not, and checkZfb is
            // shown, matching the starting payType of 2. checkWx keeps its layout visibility.
            binding.optionWx.isSelected = true
            binding.optionZfb.isSelected = true
            binding.optionWx.isSelected = false
            binding.checkZfb.visibility = VISIBLE
            binding.optionWx.setOnClickListener {
                payType = 1
                binding.optionWx.isSelected = true
                binding.optionZfb.isSelected = false
                binding.checkWx.visibility = VISIBLE
                binding.checkZfb.visibility = GONE

            }
            binding.optionZfb.setOnClickListener {
                payType = 2
                binding.optionZfb.isSelected = true
                binding.optionWx.isSelected = false
                binding.checkZfb.visibility = VISIBLE
                binding.checkWx.visibility = GONE
            }
            binding.btnConfirm.setOnClickListener {
                if (payType == 2) {
                   dismiss()
                   selectCallback.invoke(2)
                } else {
                   dismiss()
                   selectCallback.invoke(1)
                }
            }

        }
    }

    fun setChecked(zfb:Boolean){

    }
}
