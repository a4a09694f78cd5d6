/*
 * Shows a centered popup whose title is built from fixed text and two StringLabels values. Its OK
 * text runs the caller's callback and then closes the popup.
 */
package com.garrilix.walk.dialog

import android.app.Activity
import android.widget.TextView
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopupView
import com.garrilix.common.utils.StringLabels
import com.garrilix.walk.R

/** Tells that the random withdraw is unlocked; [onConfirm] runs when the user takes note. */
class RandomTxGoldDialog(activity: Activity, private val onConfirm: () -> Unit) : BaseCenterPopupView(activity) {

    override fun getImplLayoutId() = R.layout.dialog_random_tx_gold

    override fun onCreate() {
        super.onCreate()
        popupImplView.findViewById<TextView>(R.id.tv_random_tx_title).text =
            "已解锁" + StringLabels.getText36() + StringLabels.getText19()
        popupImplView.findViewById<TextView>(R.id.tv_random_tx_ok).setOnClickListener {
            // The callback runs first, then the popup closes.
            onConfirm()
            dismiss()
        }
    }
}
