/*
 * Shows a payment-arrived notice in a centre popup. onCreate sets the text and the ad once, from
 * the constructor values. The confirm and close buttons both dismiss first and then run their own
 * action. The confirm action is read at tap time, so setCallback may come at any point before the
 * tap.
 */
package com.garrilix.common_ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Color
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.garrilix.base.BaseCenterPopup
import com.garrilix.common.R
import com.garrilix.common.bean.qcjb.BottomADParam

/**
 * "Paid out" notice: shows [money] yuan paid to WeChat ([channel] 1) or Alipay (0), with [tip]
 * below. The confirm button runs the [setCallback] action, the close control [onClose]; with
 * [showAd] a bottom ad for [adScene] shows under it.
 */
@SuppressLint("ViewConstructor")
class MakePaymentDialog(
    private val activity: Activity,
    private val money: String?,
    private val channel: Int,
    private val tip: String?,
    private val adScene: String,
    private val showAd: Boolean,
    private val onClose: () -> Unit,
) : BaseCenterPopup(activity) {

    /**
     * Null until setCallback is called; until then a confirm tap only closes the dialog.
     */
    private var confirmAction: (() -> Unit)? = null

    fun setCallback(action: () -> Unit) {
        confirmAction = action
    }

    override fun getImplLayoutId(): Int = R.layout.utils_dialog_make_payment

    override fun onCreate() {
        super.onCreate()
        // Any channel but 1 (0, 2 or any other value) gets the Alipay text and colour.
        val wechat = channel == 1
        findViewById<TextView>(R.id.utils_tv_pay_title).text = "打款成功"
        // A null amount shows as 0.
        findViewById<TextView>(R.id.utils_tv_pay_amount).text = "${money ?: "0"}元"
        findViewById<TextView>(R.id.utils_tv_pay_channel).apply {
            text = if (wechat) "已到账微信零钱" else "已到账支付宝余额"
            setTextColor(Color.parseColor(if (wechat) "#1CBB20" else "#1576FB"))
        }
        findViewById<TextView>(R.id.utils_tv_pay_tip).apply {
            text = tip
            // A null or empty tip hides its line, so no blank gap is left.
            visibility = if (tip.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
        findViewById<View>(R.id.utils_tv_pay_confirm).setOnClickListener {
            dismiss()
            confirmAction?.invoke()
        }
        findViewById<View>(R.id.utils_tv_pay_close).setOnClickListener {
            dismiss()
            onClose()
        }
        val adBox = findViewById<FrameLayout>(R.id.utils_fl_pay_ad)
        // Without showAd the ad box is hidden, so it takes no space.
        if (showAd) showBottomAd(adBox, BottomADParam(true, adScene, "")) else adBox.visibility = View.GONE
    }
}
