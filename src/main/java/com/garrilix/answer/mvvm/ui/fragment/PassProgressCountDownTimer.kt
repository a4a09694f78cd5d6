/*
 * Drives the pass-progress countdown on the home page. Each second it rewrites the remaining-time
 * text. On finish it hides the progress bar, shows the notice text, calls cancelCgingTimer and,
 * 600 ms later, reloads home data with needRefresh set. Both callbacks do nothing once the page is
 * destroyed.
 */
package com.garrilix.answer.mvvm.ui.fragment

import android.annotation.SuppressLint
import android.os.CountDownTimer
import android.text.Html
import com.garrilix.common.utils.TimeUtils
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible

/**
 * 过关进度倒计时
 */
@SuppressLint("SetTextI18n")
class PassProgressCountDownTimer(
   private val fragment: AnswerHomeFragment,
    millisInFuture: Long,
) : CountDownTimer(millisInFuture, 1000) {

    override fun onFinish() {
        if (fragment.isPageDestroyed()){
            return
        }
        fragment.mDatabind.includePassProgressBar.getRoot().gone()
        fragment.mDatabind.tvNoticeInfo.visible()
        fragment.cancelCgingTimer()
        // The reload is posted on the root view after 600 ms. needRefresh is set before
        // loadHomeData so that call sees it.
        fragment.mDatabind.root.postDelayed({
            fragment.needRefresh = true
            fragment.loadHomeData()
        }, 600)
    }

    override fun onTick(millisUntilFinished: Long) {
        if (fragment.isPageDestroyed()){
            return
        }
        val timeDesc = TimeUtils.formatDayHourMinSecCn(millisUntilFinished / 1000)
        // Builds HTML in legacy mode (flag 0) so a fixed label keeps the default color while the
        // formatted day/hour/minute/second value appears in red #F0393A.
        fragment.mDatabind.includePassProgressBar.tvRemainingTime.text = Html.fromHtml(
            "\u5269\u4f59\u65f6\u95f4:<font color='#F0393A'>"
                + timeDesc.toString() + "</font>", 0
        )
    }
}
