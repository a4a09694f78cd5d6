/*
 * Builds its whole view in code: a rounded, translucent black vertical box holding a spinner and,
 * when the message is non-empty, a white caption, with sizes in dp converted through the display
 * density. The window background is made transparent so only the box shows. show refuses an
 * Activity owner that is finishing or destroyed, and refuses a second show while already visible.
 * dismissDialog is the matching guarded close.
 */
package com.garrilix.common.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

/**
 * A modal spinner with a message. [cancelable] lets back and outside touches close it; with
 * [showNow] it shows as soon as it is built.
 */
open class LoadingDialog @JvmOverloads constructor(
    private val owner: Context,
    message: String?,
    cancelable: Boolean = false,
    showNow: Boolean = false,
) : Dialog(owner) {

    init {
        val d = context.resources.displayMetrics.density
        val box = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            // Density converts dp to px: at density 3, the 20 dp padding becomes 60 px.
            val pad = (20 * d).toInt()
            setPadding(pad, pad, pad, pad)
            minimumWidth = (120 * d).toInt()
            background = GradientDrawable().apply {
                setColor(Color.parseColor("#CC000000"))
                cornerRadius = 10 * d
            }
            addView(ProgressBar(context))
            if (!message.isNullOrEmpty()) addView(TextView(context).apply {
                text = message
                setTextColor(Color.WHITE)
                textSize = 14f
                setPadding(0, (10 * d).toInt(), 0, 0)
            })
        }
        setContentView(box)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setCancelable(cancelable)
        setCanceledOnTouchOutside(cancelable)
        // showNow goes through the guarded show below, so a finishing or destroyed Activity owner
        // still gets no dialog.
        if (showNow) show()
    }

    override fun show() {
        val host = owner
        if (host is Activity && (host.isFinishing || host.isDestroyed)) return
        if (!isShowing) super.show()
    }

    /** Dismisses if showing; safe to call at any time. */
    fun dismissDialog() {
        // Dismisses only while showing, and swallows any IllegalArgumentException from dismiss, so
        // a repeated call does nothing.
        if (isShowing) try {
            dismiss()
        } catch (_: IllegalArgumentException) {
        }
    }
}
