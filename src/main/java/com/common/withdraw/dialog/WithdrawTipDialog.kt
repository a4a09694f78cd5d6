/*
 * Shows a centered, full-width popup saying something is insufficient. tipType 0 picks one title
 * and message, and any other value picks the second pair. Close and confirm both dismiss and then
 * report 0, so the caller cannot tell which was pressed. Dimming happens in onCreate and the
 * height stretch in onShow, as in the success dialog.
 */
package com.common.withdraw.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.view.WindowManager

import androidx.databinding.DataBindingUtil

import com.common.withdraw.R
import com.common.withdraw.databinding.DialogWithdrawTipBinding
import com.garrilix.common.app.AppConfig
import com.garrilix.common.utils.ScreenUtils
import com.garrilix.common.utils.StringLabels
import com.lxj.xpopup.core.CenterPopupView

import unnamed.ClickAction

@SuppressLint("ViewConstructor")
class WithdrawTipDialog(activity: Activity,private val tipType: Int, private val resultCallback: ClickAction<Int, Unit>) : CenterPopupView(activity) {


    override fun getImplLayoutId(): Int {
        return R.layout.dialog_withdraw_tip
    }

    override fun getMaxWidth(): Int {
        return (ScreenUtils.getScreenWidth(AppConfig.appContext) )
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        // Sets the window dim to 0.7 behind the dialog. The lp!! throws when the window has no
        // attributes.
        if (dialog != null) {
            val lp = dialog?.window?.attributes
            lp!!.dimAmount = 0.7f //设置灰度
            dialog?.window?.setAttributes(lp)
            dialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
        val binding = DataBindingUtil.bind<DialogWithdrawTipBinding>(popupImplView)
        binding?.let {
            binding.tvTitle.text="${if (tipType==0) "${StringLabels.getText04()}${StringLabels.getText24()}${StringLabels.getText19()}不足" else "可${StringLabels.getText36()}次数不足"}"
            // Both branches end with the same getText36 label and 吧~. Only the part before that
            // depends on tipType.
            binding.tvContent.text="${if (tipType==0) "${StringLabels.getTextPrefix()}更多${StringLabels.getText24()}再来" else "今日“极速${StringLabels.getText36()}”${StringLabels.getText36()}次数已\n用完，明日再来"}${StringLabels.getText36()}吧~"
            binding.btnClose.setOnClickListener {
                dismiss()
                resultCallback.invoke(0)
            }

            binding.btnConfirm.setOnClickListener{
                dismiss()
                resultCallback.invoke(0)
            }


        }
    }

    override fun onShow() {
        super.onShow()
        val params = popupContentView.layoutParams
        // Makes the content view 100 px taller than the screen; for example, 1920 px becomes 2020
        // px.
        params.height = ScreenUtils.getScreenHeight(AppConfig.appContext)+100
        popupContentView.layoutParams=params

    }
}
