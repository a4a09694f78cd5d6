/*
 * Shows a one-button notice naming the next level that pays out and the level reached; confirm
 * only dismisses, and every close ends in the caller's callback.
 */
package com.garrilix.answer.mvvm.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import com.garrilix.common.bean.ccy.IdiomCGInfoBean

/** The next level that pays out and the level reached; [onDismissed] runs when it closes. */
@SuppressLint("ViewConstructor")
class AnswerTxLevelDialog(activity: Activity, private val level: IdiomCGInfoBean.IdiomLevel, private val onDismissed: () -> Unit) :
    AnswerNoticeDialog(activity) {

    override fun setup() {
        titleTv.text = "闯到第${level.gkNum}关${level.withdraMsg ?: ""}"
        descTv.text = "当前已到第${level.currentGk}关，继续加油"
        confirmTv.text = "继续闯关"
    }

    override fun onConfirmClick() = dismiss()

    override fun onDismiss() {
        super.onDismiss()
        // Runs after the base close work on every path, including confirm, which only dismisses.
        onDismissed()
    }
}
