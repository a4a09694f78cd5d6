/*
 * Every text method forwards its message unchanged to ToastHelper.showToast, so the success, error
 * and tip variants look alike. showView builds a plain platform Toast that holds a custom view
 * instead.
 */
package com.garrilix.common.utils

import android.app.Activity
import android.view.View
import android.widget.Toast
import com.garrilix.common.helper.ToastHelper

object ToastUtils {
    @JvmStatic fun show(message: CharSequence?) = ToastHelper.showToast(message)
    @JvmStatic fun showToast(message: CharSequence?) = ToastHelper.showToast(message)
    @JvmStatic fun showShort(message: CharSequence?) = ToastHelper.showToast(message)
    @JvmStatic fun showMessage(message: CharSequence?) = ToastHelper.showToast(message)
    @JvmStatic fun showTip(message: CharSequence?) = ToastHelper.showToast(message)
    @JvmStatic fun showSuccess(message: CharSequence?) = ToastHelper.showToast(message)
    @JvmStatic fun showError(message: CharSequence?) = ToastHelper.showToast(message)
    @JvmStatic fun showErrorToast(message: CharSequence?) = ToastHelper.showToast(message)
    @JvmStatic fun showFailure(message: CharSequence?) = ToastHelper.showToast(message)

    /** A toast showing [view] instead of text. */
    @Suppress("DEPRECATION")
    @JvmStatic
    fun showView(activity: Activity?, view: View?) {
        if (activity == null || view == null || activity.isFinishing) return
        // Custom-view toasts are deprecated on the platform, and on newer Android versions they
        // are not shown while the app is in the background.
        Toast(activity).apply {
            this.view = view
            duration = Toast.LENGTH_SHORT
        }.show()
    }

    @JvmStatic fun showCustomView(activity: Activity?, view: View?) = showView(activity, view)
}
