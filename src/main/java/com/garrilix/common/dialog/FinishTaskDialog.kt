/*
 * Shows a centred popup built from dialog_finish_task and binds a ClickHandler and the reward
 * value into the layout in onCreate. The layout's confirm action forwards to confirmCallback, and
 * its cancel action dismisses the popup. Values are copied into the binding only once, at
 * creation, so later changes to the fields are not shown.
 */
package com.garrilix.common.dialog

import android.annotation.SuppressLint
import android.content.Context
import androidx.databinding.DataBindingUtil
import com.garrilix.common.R
import com.garrilix.common.databinding.DialogFinishTaskBinding
import com.lxj.xpopup.core.CenterPopupView
import unnamed.ActionCallback2

@SuppressLint("ViewConstructor")
class FinishTaskDialog protected constructor(context: Context) : CenterPopupView(context) {
    /**
     * Should be set before the confirm button is clicked; onConfirm does nothing
     * while it is still null.
     */
    private var confirmCallback: ActionCallback2<Unit>? = null
    /**
     * Copied into the binding in onCreate; it stays 0 unless assigned before the popup is created.
     */
    private var reward: Int = 0
    private var binding: DialogFinishTaskBinding? = null

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_finish_task
    }

    override fun onCreate() {
        super.onCreate()
        // Binding stays null until onCreate runs; if bind gives null, the ?.run block skips all
        // setup.
        binding = DataBindingUtil.bind(popupImplView)
        binding?.run {
            clickHandler = ClickHandler();
            this.reward = this@FinishTaskDialog.reward;
        }
    }

    inner class ClickHandler {
        fun onConfirm() {
            // Confirm does not dismiss the popup itself, so any closing is left to the callback.
            confirmCallback?.invoke()
        }

        fun onCancel() {
            dismiss()
        }
    }
}
