/*
 * Shows a withdraw rule's title and content, passed in through show and stored before the fragment
 * is added. Both buttons funnel into onCloseClick, which dismisses and then calls the AdCallback's
 * onAdClose.
 */
package com.garrilix.answer.dialog

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import com.garrilix.common.bean.ccy.RuleBean
import unnamed.AdCallback

/** Why a withdraw failed; closing it tells the listener, which tries again. */
class TxFailDialogFragment : AnswerNoticeDialogFragment() {
    private var rule: RuleBean? = null
    private var listener: AdCallback? = null

    fun setListener(listener: AdCallback) {
        this.listener = listener
    }

    fun show(manager: FragmentManager, tag: String, rule: RuleBean?) {
        this.rule = rule
        if (!isAdded) show(manager, tag)
    }

    override fun setup() {
        // A null rule or a null field leaves the text empty instead of showing "null".
        titleTv.text = rule?.title ?: ""
        descTv.text = rule?.content ?: ""
        confirmTv.text = "我知道了"
    }

    /**
     * Takes the same path as close, so each press calls the listener once, whichever button is
     * used.
     */
    override fun onConfirmClick() = onCloseClick()

    override fun onCloseClick() {
        dismissAllowingStateLoss()
        listener?.onAdClose()
    }

    companion object {
        @JvmStatic
        fun newInstance() = TxFailDialogFragment().apply { arguments = Bundle() }
    }
}
