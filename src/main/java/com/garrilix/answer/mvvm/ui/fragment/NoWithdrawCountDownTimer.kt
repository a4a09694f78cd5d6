/*
 * Counts down, once per second, the time left on the home page's no-withdraw notice. Each tick
 * shows the remaining time, and the finish hides that notice group. Both callbacks return early
 * once the page is destroyed.
 */
package com.garrilix.answer.mvvm.ui.fragment

import android.os.CountDownTimer
import com.garrilix.common.utils.TimeUtils
import me.hgj.jetpackmvvm.ext.view.gone

/**
 * 未提现倒计时
 */
class NoWithdrawCountDownTimer(
    private val fragment: AnswerHomeFragment,
    millisInFuture: Long
) : CountDownTimer(millisInFuture, 1000) {

    override fun onFinish() {
        if (fragment.isPageDestroyed()){
            return
        }
        // At the end the notice group is hidden, then the fragment's cancelAdoptTimer is called.
        fragment.mDatabind.gpNoWithdraw.gone()
        fragment.cancelAdoptTimer()
    }

    override fun onTick(millisUntilFinished: Long) {
        if (fragment.isPageDestroyed()){
            return
        }
        // Milliseconds become whole seconds by integer division, e.g. 3725900 ms gives 3725.
        fragment.mDatabind.tvNoWithdrawRentTime.text =TimeUtils.formatHourMinSec(millisUntilFinished / 1000)
    }

}
