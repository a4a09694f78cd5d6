/*
 * Wraps a platform Dialog with no title, optionally with a transparent window, and takes its
 * content from setView. show does nothing while an owning Activity is finishing or destroyed; any
 * other context always shows.
 */
package com.garrilix.common.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.Window

/**
 * A plain dialog that shows the view given to [setView]; with [transparent] the window has no
 * frame of its own, so the view's background is the dialog's.
 */
class CommonDialog(private val owner: Context?, transparent: Boolean) : Dialog(requireNotNull(owner)) {
    init {
        // A null owner has already thrown IllegalArgumentException from requireNotNull before this
        // point.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        if (transparent) window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    fun setView(view: View) = setContentView(view)

    override fun show() {
        val host = owner
        if (host is Activity && (host.isFinishing || host.isDestroyed)) return
        super.show()
    }
}
