/*
 * Base for the notice fragments. onCreateView inflates the shared notice layout, keeps its four
 * text views, and routes the close, confirm and second controls to overridable handlers. It then
 * calls setup so the subclass can fill the texts. Any state setup needs must already sit in fields
 * before show, since setup runs inside onCreateView.
 */
package com.garrilix.answer.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.garrilix.answer.R

/** The quiz's plain notice dialogs: a title, a text, a confirm and an optional second button, and a close control. */
abstract class AnswerNoticeDialogFragment : DialogFragment() {
    /**
     * These are lateinit, so touching them before onCreateView throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var titleTv: TextView
    protected lateinit var descTv: TextView
    protected lateinit var confirmTv: TextView
    protected lateinit var secondTv: TextView

    /**
     * False when no dialog exists yet or when it is not showing.
     */
    fun isShowing() = dialog?.isShowing == true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // A transparent window background lets only the layout's own background show.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Back presses and outside taps cannot cancel the dialog, so only the handlers below close
        // it.
        isCancelable = false
        val root = inflater.inflate(R.layout.dialog_answer_notice, container, false)
        titleTv = root.findViewById(R.id.tv_notice_title)
        descTv = root.findViewById(R.id.tv_notice_desc)
        confirmTv = root.findViewById(R.id.tv_notice_confirm)
        secondTv = root.findViewById(R.id.tv_notice_second)
        root.findViewById<View>(R.id.iv_notice_close).setOnClickListener { onCloseClick() }
        confirmTv.setOnClickListener { onConfirmClick() }
        secondTv.setOnClickListener { onSecondClick() }
        // Called last, because subclasses write to the views found above.
        setup()
        return root
    }

    protected abstract fun setup()

    protected abstract fun onConfirmClick()

    /**
     * Does nothing unless overridden, so by default the second button is inert.
     */
    protected open fun onSecondClick() {}

    /**
     * The state-loss variant, so dismissing works even after the host has saved its state.
     */
    protected open fun onCloseClick() = dismissAllowingStateLoss()
}
