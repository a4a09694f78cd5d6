/*
 * Runs the home top bar's next-session countdown and reloads home data when it ends. With refresh
 * false it shows the system's remaining time. With refresh true it instead steps the fragment's
 * shared countDownMillis and sjjsbTime counters on each tick.
 */
package com.garrilix.answer.mvvm.ui.fragment

import android.os.CountDownTimer
import com.garrilix.common.utils.TimeUtils

/**
 * 环节倒计时
 */
class RefreshCountDownTimer(
    private val fragment: AnswerHomeFragment,
    millisInFuture: Long,
    val refresh: Boolean
) : CountDownTimer(millisInFuture, 1000) {

    override fun onFinish() {
        if (fragment.isPageDestroyed()){
            return
        }
        fragment.cancelActivityTimer()
        fragment.loadHomeData()
    }

    override fun onTick(millisUntilFinished: Long) {
        if (fragment.isPageDestroyed()){
            return
        }
        var m = millisUntilFinished
        if (refresh) {
            // Each one-second tick subtracts 2000 ms from the shared counter. For example, 5000
            // becomes 3000, then 1000, then -1000, and that last value ends the countdown.
            fragment.countDownMillis = fragment.countDownMillis - 2000L
            m = fragment.countDownMillis
        }
        if (refresh) {
            if (fragment.sjjsbTime > 0) {
                // sjjsbTime drops by 2 per tick while positive. Once it is 0 or less, every
                // further tick calls loadHomeData.
                fragment.sjjsbTime -= 2
            } else {
                fragment.loadHomeData()
            }
        }
        if (m <= 0L) {
            // onFinish is called directly, so it cancels through the fragment and reloads without
            // waiting for the system timer.
            onFinish()
            return
        }
        fragment.mDatabind.includeHomeTopBar.tvNextLiveTime.text =TimeUtils.formatMinSec(m / 1000)
    }


}
