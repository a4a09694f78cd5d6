/*
 * Fills the shared tip layout with a fixed title and a message chosen by type.
 */
package com.garrilix.jxjb.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.widget.TextView
import com.garrilix.walk.R
import com.lxj.xpopup.core.CenterPopupView

/** Why a withdraw cannot go on: type 5 the account is restricted, otherwise [tipMsg]; close and confirm report [type]. */
@SuppressLint("ViewConstructor")
class WithdrawTipDialog(
    activity: Activity,
    private val type: Int,
    private val tipMsg: String,
    private val onResult: (Int) -> Unit
) : CenterPopupView(activity) {

    override fun getImplLayoutId() = R.layout.dialog_withdraw_tip

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tv_title)?.text = "温馨提示"
        // For type 5 the fixed text replaces tipMsg, whatever tipMsg holds.
        findViewById<TextView>(R.id.tv_content)?.text = if (type == 5) "账号异常，暂时无法提现" else tipMsg
        findViewById<android.view.View>(R.id.btn_close)?.setOnClickListener { dismiss(); onResult(type) }
        // Confirm reports the same type as close, so the caller cannot tell which of the two was
        // tapped.
        findViewById<TextView>(R.id.btn_confirm)?.setOnClickListener { dismiss(); onResult(type) }
    }
}
