/*
 * Shows an XPopup centre dialog that counts down from three seconds and then runs the callback
 * exactly once, whether the countdown ends or the button is tapped first. proceed is the single
 * exit: the done flag blocks a second run, and the timer is cancelled and the dialog dismissed
 * before onClick is called. If the dialog is dismissed any other way, the timer is cancelled and
 * the callback never runs.
 */
package com.garrilix.common.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.os.CountDownTimer
import android.widget.TextView
import com.garrilix.common.R
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView

/**
 * The short notice shown before a reward ad: it shows [tip], counts down three seconds and then
 * (or on a tap of its button) closes and runs [onClick], which starts the ad.
 */
@SuppressLint("ViewConstructor")
class ADTransitionDialog(
    activity: Activity,
    private val tip: String?,
    private val onClick: () -> Unit,
) : CenterPopupView(activity) {

    constructor(activity: Activity, onClick: () -> Unit) : this(activity, null, onClick)

    private var timer: CountDownTimer? = null
    private var done = false

    override fun getImplLayoutId(): Int = R.layout.utils_dialog_ad_transition

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.utils_tv_tip).text = tip ?: "即将为您播放广告，看完即可领取奖励"
        val countdown = findViewById<TextView>(R.id.utils_tv_countdown)
        findViewById<TextView>(R.id.utils_tv_action).setOnClickListener { proceed() }
        timer = object : CountDownTimer(3000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Rounds the remaining time up: the first tick near 3000 ms shows 3s, and 1999 ms
                // shows 2s.
                countdown.text = "${(millisUntilFinished + 999) / 1000}s后自动播放"
            }

            override fun onFinish() = proceed()
        }.start()
    }

    private fun proceed() {
        if (done) return
        done = true
        timer?.cancel()
        dismiss()
        onClick()
    }

    override fun onDismiss() {
        timer?.cancel()
        super.onDismiss()
    }

    companion object {
        @JvmStatic
        fun show(activity: Activity?, onClick: () -> Unit) = showTip(activity, null, onClick)

        @JvmStatic
        fun showTip(activity: Activity?, tip: String?, onClick: () -> Unit) {
            // A missing, finishing or destroyed activity means nothing is shown and onClick is
            // never called.
            if (activity == null || activity.isFinishing || activity.isDestroyed) return
            XPopup.Builder(activity).asCustom(ADTransitionDialog(activity, tip, onClick)).show()
        }
    }
}
