/*
 * Shows a full-screen dialog with a transparent, undimmed window, whose layout and content setup
 * come from a `DialogContent`. `setParam` or `setParamAndType` must run before the view is
 * created, because `getLayoutId` and `initView` read `param`. `type` is an integer tag that
 * callers can read back through `getType`.
 */
package com.garrilix.walk.dialog

import android.app.Dialog
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager

class QueueDialogFragment : BaseDialogFragment() {
    override fun initView(view: View) {
        // Returns early if there is no dialog or window, which leaves the window settings at their
        // defaults.
        val dialog: Dialog = getDialog() ?: return
        val window: Window = dialog.getWindow() ?: return
        window.setDimAmount(0f) // 窗口变暗的程度
        window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        window.decorView.setPadding(0, 0, 0, 0)
        window.decorView.setBackgroundColor(Color.TRANSPARENT)
        val attributes: WindowManager.LayoutParams = window.attributes
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT
        attributes.height = WindowManager.LayoutParams.MATCH_PARENT
        // On Android P and later, the layout may extend into the display cutout along the short
        // edges.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val cutoutAttributes = window.attributes
            cutoutAttributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            window.attributes = cutoutAttributes
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        }
        window.setAttributes(attributes)
        // Any exception thrown by `onDialogReady` is caught here and closes the dialog with false.
        // A null `param` counts as success.
        val result = runCatching {
            param?.onDialogReady(dialog, view)
        }
        if (result.isFailure)
            dismissDialog(false)
    }

    override fun getLayoutId(): Int {
        // Returns 0 when no `param` has been set.
        return param?.getLayout() ?: 0
    }

    override fun dismissDialog(success: Boolean) {
        closeDialog(success)
    }

    /**
     * Defaults to 0; only `setParamAndType` changes it.
     */
    private var type = 0
    private var param: DialogContent? = null

    interface DialogContent {
        fun getLayout(): Int
        fun onDialogReady(dialog: Dialog, contentView: View)
    }

    fun setParam(param: DialogContent) {
        this.param = param
    }

    fun setParamAndType(param: DialogContent, type: Int) {
        this.param = param
        this.type = type
    }

    fun getType(): Int {
        return type
    }

    companion object {
        fun newInstance(): QueueDialogFragment {
            val args = Bundle()
            val fragment = QueueDialogFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
