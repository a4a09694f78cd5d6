/*
 * A one-button notice that the last challenge failed with no sign-ups left; confirm hands control
 * to onConfirm.
 */
package com.garrilix.answer.mvvm.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity

/** The last challenge failed and no sign-up is left; [onConfirm] runs when the user takes note. */
@SuppressLint("ViewConstructor")
class FinalPassFailDialog(activity: Activity, private val onConfirm: () -> Unit) : AnswerNoticeDialog(activity) {

    override fun setup() {
        titleTv.text = "闯关失败"
        descTv.text = "很遗憾，报名次数已用完，去看看其他活动吧"
        confirmTv.text = "我知道了"
    }

    /**
     * Confirm does not dismiss here; onConfirm decides what closes.
     */
    override fun onConfirmClick() = onConfirm()
}
