/*
 * Holds at most one loading dialog in a static field. showLoading always dismisses the previous
 * dialog before making a new one, and dismissLoading clears the reference. Confirm dialogs and
 * popup builders are not tracked here.
 */
package com.garrilix.common.utils

import android.app.Activity
import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.garrilix.common.dialog.LoadingDialog
import com.lxj.xpopup.XPopup

object DialogUtils {
    /**
     * Null before the first showLoading, after dismissLoading, or when showLoading found its
     * activity finishing.
     */
    private var loading: LoadingDialog? = null

    /** A popup builder for the app's custom popups. */
    @JvmStatic
    fun createBuilder(context: Context): XPopup.Builder = XPopup.Builder(context)

    @JvmStatic fun createPopupBuilder(context: Context) = createBuilder(context)
    @JvmStatic fun builder(context: Context) = createBuilder(context)

    /** Shows one shared loading spinner (replacing a previous one) until [dismissLoading]. */
    @JvmStatic
    fun showLoading(activity: Activity, message: String?) {
        // Dismissing first means two calls in a row leave a single dialog; this still runs when
        // the activity is finishing, so the old dialog is dismissed even when no new one is made.
        dismissLoading()
        if (activity.isFinishing || activity.isDestroyed) return
        loading = LoadingDialog(activity, message, false, true)
    }

    @JvmStatic
    fun dismissLoading() {
        loading?.dismissDialog()
        loading = null
    }

    @JvmStatic fun dismiss() = dismissLoading()

    /** A confirm/cancel question; [onConfirm] runs on confirm. */
    @JvmStatic
    fun showConfirm(activity: Activity, message: String, onConfirm: () -> Unit) {
        // A dialog cannot be shown on a finishing or destroyed activity, so the call does nothing
        // then and onConfirm never runs.
        if (activity.isFinishing || activity.isDestroyed) return
        AlertDialog.Builder(activity)
            .setMessage(message)
            .setPositiveButton("确定") { d, _ -> d.dismiss(); onConfirm() }
            .setNegativeButton("取消", null)
            .show()
    }
}
