/*
 * Chooses its texts in setup from type and, for a failure, from the remaining sign-up count in
 * result. Confirm dismisses and then reports an action code. onDismissed runs on every dismissal,
 * whether from confirm, close or any other path.
 */
package com.garrilix.answer.mvvm.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import com.garrilix.common.bean.qcjb.AnswerQYResultBean
import com.garrilix.common.utils.KeyWordsUtils

/**
 * The challenge's result: [type] 0 passed (its button asks to withdraw, action 1), 1 failed (its
 * button signs up again, action 0). [onDismissed] runs when it closes.
 */
@SuppressLint("ViewConstructor")
class AnswerResultDialog(
    activity: Activity,
    private val type: Int,
    private val result: AnswerQYResultBean.Result?,
    private val onAction: (Int) -> Unit,
    private val onDismissed: () -> Unit
) : AnswerNoticeDialog(activity) {

    override fun setup() {
        // Any type other than 0 is treated as a failure.
        if (type == 0) {
            titleTv.text = "恭喜闯关成功"
            descTv.text = "闯关奖励已发放，立即${KeyWordsUtils.withdraw()}吧"
            confirmTv.text = "立即${KeyWordsUtils.withdraw()}"
        } else {
            titleTv.text = "闯关失败"
            // A null result or a null count shows 0 chances.
            descTv.text = "还有${result?.bm_surplus_count ?: 0}次报名机会，再来一次吧"
            confirmTv.text = "再次报名"
        }
    }

    override fun onConfirmClick() {
        dismiss()
        // Type 0 sends 1, and every other type sends 0.
        onAction(if (type == 0) 1 else 0)
    }

    override fun onDismiss() {
        // The popup's own dismissal work runs first, then the caller's callback.
        super.onDismiss()
        onDismissed()
    }
}
