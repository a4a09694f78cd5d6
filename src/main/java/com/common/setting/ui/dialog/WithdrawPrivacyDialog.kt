/*
 * Shows a centered popup about withdrawing privacy consent, with a subtitle that inserts the
 * app_name string resource. The stored callback runs only from the tvCancel button, which passes
 * true and then dismisses. The tvConfirm button dismisses without calling it, so the caller gets
 * no signal when that button is pressed.
 */
package com.common.setting.ui.dialog

import android.content.Context
import android.widget.TextView

import com.common.setting.R
import com.hjq.shape.view.ShapeTextView
import com.lxj.xpopup.core.CenterPopupView

import unnamed.ClickAction

class WithdrawPrivacyDialog : CenterPopupView {
    /**
     * Set once in the constructor, so it is initialized before onCreate attaches the listeners
     * that read it.
     */
    private lateinit var confirmCallback: ClickAction<Boolean, Unit>

    constructor(context: Context, confirmCallback: ClickAction<Boolean, Unit>) : super(context) {
        this.confirmCallback = confirmCallback
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_withdraw_confirm
    }

    override fun getPopupWidth(): Int {
        return 0
    }

    override fun getPopupHeight(): Int {
        return 0
    }


    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tv_sub_title).text = "如您撤回隐私协议，将无法体验\n ${context.getString(R.string.app_name)}的全部功能"
        findViewById<ShapeTextView>(R.id.tvCancel).setOnClickListener {
            confirmCallback.invoke(true)
            dismiss()
        }
        findViewById<ShapeTextView>(R.id.tvConfirm).setOnClickListener {
            dismiss()
        }
    }

}
