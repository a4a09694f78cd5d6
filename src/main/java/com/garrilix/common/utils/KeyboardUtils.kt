/*
 * Soft-keyboard helpers that take a nullable activity or window and do nothing on null.
 * hideKeyboard asks the input method service to hide by window token; adjust sets the window's
 * resize mode.
 */
package com.garrilix.common.utils

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager

object KeyboardUtils {
    /** Hides the soft keyboard of the activity's focused view (or its window). */
    @JvmStatic
    fun hideKeyboard(activity: Activity?) {
        val act = activity ?: return
        // With no focused view, the decor view's token is used; it belongs to the same window, so
        // hiding still works.
        val view: View = act.currentFocus ?: act.window?.decorView ?: return
        val imm = act.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager ?: return
        // Flag 0 hides the keyboard even when the user opened it explicitly.
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    @JvmStatic fun hideSoftKeyboard(activity: Activity?) = hideKeyboard(activity)

    /** Resizes the window's content when the keyboard shows, so inputs stay visible. */
    @JvmStatic
    fun adjust(window: Window?) {
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    }
}
