/*
 * Dialog that shows HTML-formatted tip text from a caller-chosen layout, with open and cancel
 * controls; both dismiss it, and only open runs the confirm callback.
 */
package com.garrilix.permission.dialog

import android.content.Context
import android.text.Html
import android.view.View
import android.widget.TextView
import com.garrilix.permission.R
import com.lxj.xpopup.core.CenterPopupView

/*
 * 权限提示弹窗：点击开启时关闭弹窗并执行 confirmCallback，点击取消时仅关闭弹窗
 */
class PermissionHintDialog(context: Context, private val tip: String, private val confirmCallback: () -> Unit, private val layoutId: Int
) : CenterPopupView(context) {

    override fun getImplLayoutId() = layoutId

    override fun ஜ() {
        super.ஜ()

        // Each view lookup uses a safe call, so a layout lacking one of these ids simply skips
        // that part instead of crashing.
        val uiProgress = findViewById<TextView>(R.id.tv_content)
        uiProgress?.apply {
            text =
                Html.fromHtml(tip, Html.FROM_HTML_MODE_COMPACT)
        }

        findViewById<View>(R.id.tvOpen)?.apply {
            setOnClickListener {
                // Dismissal comes first, so the callback runs with the dialog already closing.
                dismiss()
                confirmCallback.invoke()
            }
        }

        findViewById<View>(R.id.tvCancel)?.apply {
            setOnClickListener { dismiss() }
        }
    }

}
