/*
 * Shows the result of a cash withdraw: a status title, the amount, the channel it reached, an
 * optional tip with the withdraws left, and a bottom ad when both the withdraw flag and an ad
 * module are set. Either button goes through finish, which dismisses and reports a code to the
 * constructor action and to the select listener; the onClose set by the secondary constructor runs
 * after that. Build reaches the same dialog with the default status and no count.
 */
package com.garrilix.answer.mvvm.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Color
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.garrilix.answer.R
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopup
import com.garrilix.common.bean.qcjb.BottomADParam

/**
 * "Paid out" notice of a quiz withdraw: [amount] yuan to WeChat ([type] 1) or Alipay (0). [status]
 * -1 failed, 1 waiting for review, 2 paid; [remainNum] withdraws left. The confirm button reports
 * 1 and the close control 0 to [clickAction] (and to the select listener); [module] names the bottom ad.
 */
@SuppressLint("ViewConstructor")
class MakePaymentDialog(
    private val activity: Activity,
    private val amount: String,
    private val type: Int,
    private val remainNum: Int = -1,
    private val module: String = "",
    private val isTx: Boolean = false,
    private val status: Int = 2,
    private val or_msg: String = "",
    private val isError: Boolean = false,
    private val clickAction: (Int) -> Unit = {}
) : BaseCenterPopup(activity) {

    // Set only by the secondary constructor; otherwise it stays null and is skipped after a click.
    private var onClose: (() -> Unit)? = null
    private var selectListener: ((Int) -> Unit)? = null

    /** The notice with a [tip] under the amount; [onClose] runs when it is closed. */
    constructor(
        activity: Activity, money: String, type: Int, tip: String = "", classType: String, isAexn: Boolean, onClose: () -> Unit
    ) : this(activity, money, type, module = classType, isTx = isAexn, or_msg = tip) {
        this.onClose = onClose
    }

    fun setOnSelectListener(listener: (Int) -> Unit) {
        selectListener = listener
    }

    override fun getImplLayoutId(): Int = R.layout.utils_dialog_make_payment

    override fun onCreate() {
        super.onCreate()
        val wechat = type == 1
        // The error flag outranks status. Status 1 shows review, and anything else, 2 or an
        // unlisted value such as 0, falls to success.
        findViewById<TextView>(R.id.utils_tv_pay_title).text = when {
            isError || status == -1 -> "提现失败"
            status == 1 -> "提现审核中"
            else -> "打款成功"
        }
        findViewById<TextView>(R.id.utils_tv_pay_amount).text = "${amount}元"
        findViewById<TextView>(R.id.utils_tv_pay_channel).apply {
            text = if (wechat) "已到账微信零钱" else "已到账支付宝余额"
            setTextColor(Color.parseColor(if (wechat) "#1CBB20" else "#1576FB"))
            // The channel line shows only for a paid result with no error, so failure and review
            // both hide it.
            visibility = if (status == 2 && !isError) View.VISIBLE else View.GONE
        }
        // Example: an empty or_msg with remainNum 3 gives only the count suffix. The default -1
        // drops the suffix, and when or_msg is empty as well, the tip view is hidden.
        val tip = or_msg + if (remainNum >= 0) "（今日还可提现${remainNum}次）" else ""
        findViewById<TextView>(R.id.utils_tv_pay_tip).apply {
            text = tip
            visibility = if (tip.isEmpty()) View.GONE else View.VISIBLE
        }
        findViewById<View>(R.id.utils_tv_pay_confirm).setOnClickListener {
            finish(1)
            onClose?.invoke()
        }
        findViewById<View>(R.id.utils_tv_pay_close).setOnClickListener {
            finish(0)
            onClose?.invoke()
        }
        val adBox = findViewById<FrameLayout>(R.id.utils_fl_pay_ad)
        // An empty module means no ad even when isTx is true; the frame is then gone, so it takes
        // no space.
        if (isTx && module.isNotEmpty()) showBottomAd(adBox, BottomADParam(true, module, "")) else adBox.visibility = View.GONE
    }

    // Dismisses before reporting, so both receivers run with the dialog already closed and get the
    // same code.
    private fun finish(action: Int) {
        dismiss()
        clickAction(action)
        selectListener?.invoke(action)
    }

    /** Builds the notice: [setTitle] names the bottom ad, [setPayType] 1 WeChat / 0 Alipay, [setCallback] runs when it closes. */
    class Build {
        private var isTx = false
        private var module = ""
        private var tip = ""
        private var payType = 1
        private var callback: () -> Unit = {}

        fun setTitle(isTx: Boolean, module: String) = apply { this.isTx = isTx; this.module = module }
        fun setContent(tip: String) = apply { this.tip = tip }
        fun setPayType(payType: Int) = apply { this.payType = payType }
        fun setCallback(callback: () -> Unit) = apply { this.callback = callback }

        /**
         * The wrapped callback ignores the code, so it runs for either button; status stays at its
         * default 2 and no count is shown.
         */
        fun create(activity: Activity, money: String) =
            MakePaymentDialog(activity, money, payType, module = module, isTx = isTx, or_msg = tip) { callback() }
    }
}
