/*
 * Presents the time-limited challenge with join, rules and close actions, and reports them to one
 * of two listener interfaces. Each public constructor passes exactly one of them and leaves the
 * other null, so the other's safe calls do nothing and every action reaches only the interface
 * given.
 */
package com.garrilix.answer.mvvm.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import com.garrilix.common.utils.KeyWordsUtils

/** The time-limited challenge: join it, read its rules, or close. */
@SuppressLint("ViewConstructor")
class LimitedActivityDialog private constructor(activity: Activity, private val callback: Callback?, private val listener: ActionListener?) :
    AnswerNoticeDialog(activity) {

    interface Callback {
        fun onJoin()
        fun onRuleClick()
        fun onDismiss()
    }

    /**
     * Unlike Callback, this hears the close click but gets no notice of other dismissals.
     */
    interface ActionListener {
        fun onJoin()
        fun onClose()
        fun onRulesClick()
    }

    constructor(activity: Activity, callback: Callback) : this(activity, callback, null)
    constructor(activity: Activity, listener: ActionListener) : this(activity, null, listener)

    override fun setup() {
        titleTv.text = "限时闯关活动"
        descTv.text = "报名闯关，闯过1000关最高可得1000${KeyWordsUtils.getText32()}"
        confirmTv.text = "立即报名"
        secondTv.text = "活动规则"
        secondTv.visibility = View.VISIBLE
    }

    override fun onConfirmClick() {
        callback?.onJoin()
        listener?.onJoin()
    }

    override fun onSecondClick() {
        callback?.onRuleClick()
        listener?.onRulesClick()
    }

    /**
     * Callback has no close click of its own; it learns of the close through onDismiss once
     * dismiss runs.
     */
    override fun onCloseClick() {
        listener?.onClose()
        dismiss()
    }

    override fun onDismiss() {
        super.onDismiss()
        callback?.onDismiss()
    }
}
