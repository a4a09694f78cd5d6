/*
 * Reuses the withdraw tip layout with fixed title, text and confirm label.
 */
package com.garrilix.jxjb.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.widget.TextView
import com.garrilix.walk.R
import com.lxj.xpopup.core.CenterPopupView

/** The rain's hundred-yuan pool is used up; confirming moves the user to another envelope group ([onSwitch]). */
@SuppressLint("ViewConstructor")
class BaiMoneyOverDialog(activity: Activity, private val onSwitch: () -> Unit) : CenterPopupView(activity) {

    override fun getImplLayoutId() = R.layout.dialog_withdraw_tip

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tv_title)?.text = "百元红包已领完"
        findViewById<TextView>(R.id.tv_content)?.text = "本轮百元红包已全部领完，去参加新一轮红包雨吧~"
        // Close only dismisses, and onSwitch never runs on that path.
        findViewById<View>(R.id.btn_close)?.setOnClickListener { dismiss() }
        findViewById<TextView>(R.id.btn_confirm)?.apply {
            text = "参加新一轮"
            // Dismisses before onSwitch, so the new group opens with this dialog gone.
            setOnClickListener { dismiss(); onSwitch() }
        }
    }
}
