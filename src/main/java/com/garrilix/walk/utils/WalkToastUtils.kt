/*
 * Static shortcuts callable from Java; both functions hand the message to ToastHelper.showToast,
 * so they behave the same.
 */
package com.garrilix.walk.utils

import android.content.Context
import com.garrilix.common.helper.ToastHelper

/** Toasts of the walk screens; see [ToastHelper]. */
class WalkToastUtils {
    companion object {
        @JvmStatic
        fun show(context: Context?, message: CharSequence?) = ToastHelper.showToast(message)

        @JvmStatic
        fun showMessage(context: Context?, message: CharSequence?) = ToastHelper.showToast(message)
    }
}
