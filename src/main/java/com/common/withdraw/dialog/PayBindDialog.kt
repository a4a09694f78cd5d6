/*
 * Builds a centered popup saying the account has not bound the payout method chosen by payType.
 * The value 2 selects one icon and label, and any other value selects the second. Bind reports
 * payType through resultCallback. Cancel runs the optional cancelCallback, so with the default
 * null it only dismisses.
 */
package com.common.withdraw.dialog

import android.annotation.SuppressLint
import android.app.Activity

import androidx.databinding.DataBindingUtil

import com.common.withdraw.R
import com.common.withdraw.databinding.DialogWithdrawBindPayBinding
import com.garrilix.common.app.AppConfig
import com.garrilix.common.utils.ScreenUtils
import com.garrilix.common.utils.StringLabels
import com.lxj.xpopup.core.CenterPopupView

import unnamed.ActionCallback2
import unnamed.ClickAction

/**
 * 绑定支付方式
 */
@SuppressLint("ViewConstructor")
class PayBindDialog(activity: Activity,private val payType: Int,private val resultCallback: ClickAction<Int, Unit>,private val cancelCallback: ActionCallback2<Unit>? = null ) :
    CenterPopupView(activity) {


    override fun getImplLayoutId(): Int {
        return R.layout.dialog_withdraw_bind_pay
    }

    /**
     * Lets the popup grow to the full screen width that ScreenUtils reports for the application
     * context.
     */
    override fun getMaxWidth(): Int {
        return (ScreenUtils.getScreenWidth(AppConfig.appContext) )
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        // If bind yields null, the let block is skipped and the layout shows without text or
        // listeners.
        val binding = DataBindingUtil.bind<DialogWithdrawBindPayBinding>(popupImplView)
        binding?.let {
            binding.ivPayIcon.setImageResource(
                if (payType == 2) R.mipmap.withdraw_zfb else R.mipmap.withdraw_wx
            )
            binding.tvTitle.text="${if (payType == 2) "${StringLabels.getText20()}宝" else "微信"}${StringLabels.getText40()}失败"
            binding.tvContent.text="你的账号当前还未绑定${if (payType == 2) "${StringLabels.getText20()}宝" else "微信"} \n绑定成功后方可${StringLabels.getText36()}～"
            binding.btnCancel.setOnClickListener{
                cancelCallback?.invoke()
                dismiss()
            }

            binding.btnBind.setOnClickListener {
                // Unlike the cancel path, the callback fires before dismiss.
                resultCallback.invoke(payType)
                dismiss()
            }
        }
    }
}
