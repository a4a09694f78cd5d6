/*
 * Fills the shared notice with the four-step rules of the idiom puzzle. Confirm just dismisses,
 * and close keeps the base dismiss.
 */
package com.garrilix.answer.dialog

import android.os.Bundle

/** How the idiom puzzle is played. */
class IdiomGuideDialogFragment : AnswerNoticeDialogFragment() {
    override fun setup() {
        titleTv.text = "如何答题"
        descTv.text = "1. 点击空格选中它\n2. 点击下方的字填入空格\n3. 填错的字点一下格子即可撤回\n4. 所有成语都填对就能过关"
        confirmTv.text = "我知道了"
    }

    override fun onConfirmClick() = dismissAllowingStateLoss()

    companion object {
        @JvmStatic
        fun newInstance() = IdiomGuideDialogFragment().apply { arguments = Bundle() }
    }
}
