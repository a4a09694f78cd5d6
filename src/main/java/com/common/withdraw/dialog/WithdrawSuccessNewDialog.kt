/*
 * Shows a centered, full-width popup announcing a received amount. Its icon depends on payType,
 * and its HTML body ends with detailText. onCreate dims the window behind, binds the layout and
 * wires two buttons that dismiss and then report 0 for close or 1 for confirm. onShow then
 * stretches the content view taller than the screen.
 */
package com.common.withdraw.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.text.Html
import android.text.Spanned
import android.util.Log
import android.view.WindowManager

import androidx.databinding.DataBindingUtil

import com.common.withdraw.R
import com.common.withdraw.databinding.DialogWithdrawSuccessNewBinding
import com.garrilix.common.app.AppConfig
import com.garrilix.common.utils.ScreenUtils
import com.garrilix.common.utils.StringLabels
import com.lxj.xpopup.core.CenterPopupView

import unnamed.ClickAction

@SuppressLint("ViewConstructor")
class WithdrawSuccessNewDialog : CenterPopupView {

    /**
     * Property initializers run before this body, so the values assigned here are not reset by the
     * defaults declared below.
     */
    constructor(context: Context, amount: Float, payType: Int, detailText: String?, actionText: String?, resultCallback: ClickAction<Int, Unit>) : super(context) {
        this.amount = amount
        this.payType = payType
        this.detailText = detailText
        this.actionText = actionText
        this.resultCallback = resultCallback
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_withdraw_success_new
    }

    override fun getMaxWidth(): Int {
        return (ScreenUtils.getScreenWidth(AppConfig.appContext) )
    }

    private var detailText: String?=null
    private var amount=0f
    private var payType=0
    private lateinit var resultCallback: ClickAction<Int, Unit>
    private var actionText:String?=null

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        // Dims what lies behind the dialog window to 0.7. The !! throws if the window or its
        // attributes are null even when dialog itself is not.
        if (dialog != null) {
            val lp = dialog?.window?.attributes
            lp!!.dimAmount = 0.7f //设置灰度
            dialog?.window?.setAttributes(lp)
            dialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
        val binding = DataBindingUtil.bind<DialogWithdrawSuccessNewBinding>(popupImplView)
        binding?.let {
            Log.e("DialogLog","moneyTv:${binding.tvMoney}")
            // Uses a plus sign and Float formatting, so an amount of 1.5 reads +1.5 and 2 reads
            // +2.0.
            binding.tvMoney.text="+$amount"
            binding.tvPayType.setCompoundDrawablesRelativeWithIntrinsicBounds(
                if (payType==2) R.mipmap.icon_success_zfb else  R.mipmap.icon_success_wx,
                0,0,0
            )
            // The <br> puts detailText on its own line. A null detailText is inserted as the text
            // null.
            var spanned: Spanned = Html.fromHtml("收到一个新的${StringLabels.getText36()}${StringLabels.getText11()}<br>${detailText}")
            binding.tvContent.text=spanned
            binding.tvAction.text=actionText

            binding.btnClose.setOnClickListener{
                dismiss()
                resultCallback.invoke(0)
            }

            binding.btnConfirm.setOnClickListener {
                dismiss()
                resultCallback.invoke(1)
            }
        }
    }

    override fun onShow() {
        super.onShow()
        val params = popupContentView.layoutParams
        // Adds 100 px to the screen height, so on a 2400 px screen the content view becomes 2500
        // px tall.
        params.height = ScreenUtils.getScreenHeight(AppConfig.appContext)+100
        popupContentView.layoutParams=params

    }
}
