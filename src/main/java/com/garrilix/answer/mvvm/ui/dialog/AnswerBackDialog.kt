/*
 * Shows a centred pop-up built from an AnswerBackBean.Outres, whose p value picks the visible
 * buttons and the string the callback receives. onCreate fills the HTML title and subtitle, wires
 * the close, cancel, submit and acknowledge buttons, then shows either the single acknowledge
 * button (p == 5) or the cancel/submit pair. For p == 5 the title carries a mm:ss time that
 * startCountDown rewrites every second from the timer held in countDownTimer, which onDestroy
 * cancels and clears.
 */
package com.garrilix.answer.mvvm.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.os.CountDownTimer
import android.text.Html
import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView
import com.garrilix.answer.R
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopupView
import com.garrilix.common.app.AppConfig
import com.garrilix.common.bean.qcjb.AnswerBackBean
import com.garrilix.common.utils.TimeUtils
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import unnamed.AnalyticsTracker2

@SuppressLint("ViewConstructor")
class AnswerBackDialog(val activity: Activity
                       , val dataBean: AnswerBackBean.Outres,
                       private val callback: (String) -> Unit)
    : BaseCenterPopupView(activity) {
    /**
     * Allows one timer per dialog: startCountDown does nothing while this is non-null, and
     * onDestroy resets it.
     */
    private var countDownTimer: CountDownTimer? = null


    // Replaces timeText inside titleMsg with the remaining time every second
    private fun startCountDown(timeText: String, times: Int, titleMsg: String, view: TextView?) {
        // Each tick substitutes into the unchanged titleMsg, so timeText must be the exact text
        // found in it. An empty title starts no timer.
        if (countDownTimer == null && !TextUtils.isEmpty(titleMsg)) {
            countDownTimer = object : CountDownTimer(times * 1000L, 1000) {
                override fun onTick(l: Long) {
                    // l is the remaining time in milliseconds. For example, 90,500 ms becomes 90
                    // seconds before formatMinSec.
                    val text = titleMsg.replace(timeText, TimeUtils.formatMinSec(l / 1000))
                    view?.text = Html.fromHtml(text,Html.FROM_HTML_MODE_COMPACT)
                }

                override fun onFinish() {
                    // The final state always shows 00:00 rather than the last ticked value.
                    val text = titleMsg.replace(timeText, "00:00")
                    view?.text = Html.fromHtml(text,Html.FROM_HTML_MODE_COMPACT)
                }
            }
            countDownTimer?.start()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_answer_back
    }

    override fun onDestroy() {
        // Releases the timer when the dialog is destroyed.
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDestroy()
    }

    override fun onShow() {
        super.onShow()


    }

    override fun onCreate() {
        super.onCreate()
        // Closing only dismisses and logs the event; the callback is not called.
        findViewById<ImageView>(R.id.closeIv)?.setOnClickListener {
            dismiss()
            AnalyticsTracker2.trackEventWithValue(
                AppConfig.pageInfo,
                "cycg-answer-save",
                "count-popup-click",
                "关闭"
            )
        }

        dataBean.tip_obj.run {
            title_msg?.let {
                if (it.isNotEmpty()) {
                    val titleTv: TextView? = findViewById(R.id.titleTv)
                    // Only p == 5 titles count down; other titles are shown once as static HTML.
                    if (dataBean.p == 5) {
                        try {
                            // The title holds a "mm:ss" time; read it as seconds
                            title_msg?.let {
                                val index = it.indexOf(":")
                                // Takes the two characters on each side of the first colon. For a
                                // title containing "02:30", timeText is "02:30", which gives
                                // 2*60+30 = 150 seconds. A title with no colon, or with fewer than
                                // two characters before it, throws here and goes to the catch.
                                val timeText = it.substring(index - 2, index + 3)
                                val timeArray = timeText.split(":")
                                val time =
                                    if (timeArray.size > 1) (timeArray[0].toInt() * 60 + timeArray[1].toInt()) else timeArray[0].toInt()
                                startCountDown(timeText, time, it, titleTv)
                            }
                        } catch (e: Exception) {
                            // Any parse failure shows the title as plain HTML with no countdown.
                            titleTv?.text = Html.fromHtml(it,Html.FROM_HTML_MODE_COMPACT)
                        }
                    } else {
                        titleTv?.text = Html.fromHtml(it,Html.FROM_HTML_MODE_COMPACT)
                    }
                }
            }

            val desTv = findViewById<TextView>(R.id.desTv)
            // The subtitle view is hidden when the text is null or empty.
            if (!title_msg_sub.isNullOrEmpty()) {
                desTv.visible()
                desTv.text = Html.fromHtml(title_msg_sub,Html.FROM_HTML_MODE_COMPACT)
            } else {
                desTv.gone()
            }
        }

        val cancelBtnIv: ImageView = findViewById(R.id.cancelBtnIv)
        val submitBtnIv: ImageView = findViewById(R.id.submitBtnIv)
        val ivIKnown: ImageView = findViewById(R.id.iv_i_known)

        // Cancel always reports "finish" before dismissing, whatever p is.
        cancelBtnIv.setOnClickListener {
            callback("finish")
            dismiss()
        }

        submitBtnIv.setOnClickListener {
            // p values 2, 3 and 4 each map to a callback string. Any other p sends nothing but
            // still logs and dismisses.
            when (dataBean.p) {
                2 -> {
                    callback("qcj")
                }
                3 -> {
                    callback("ksp")
                }
                4 -> {
                    callback("qqd")
                }
            }
            AnalyticsTracker2.trackEventWithValue(
                AppConfig.pageInfo,
                "cycg-answer-save",
                "count-popup-click",
                "继续"
            )
            dismiss()
        }
        ivIKnown.setOnClickListener {
            // Reports "zdl" only for p == 5, the one case where this button is made visible below.
            if (dataBean.p == 5) {
                callback("zdl")
            }
            dismiss()
        }
        when (dataBean.p) {
            5 -> {
                cancelBtnIv.gone()
                submitBtnIv.gone()
                ivIKnown.visible()
            }
            else -> {
                // The submit image matches the callback chosen in the click handler; other p
                // values fall back to al_btn_jxcg.
                when (dataBean.p) {
                    2 -> {
                        submitBtnIv.setImageResource(R.mipmap.al_btn_qcj)
                    }
                    3 -> {
                        submitBtnIv.setImageResource(R.mipmap.al_btn_ksp)
                    }
                    4 -> {
                        submitBtnIv.setImageResource(R.mipmap.al_btn_qqd)
                    }
                    else -> {
                        submitBtnIv.setImageResource(R.mipmap.al_btn_jxcg)
                    }
                }
                cancelBtnIv.visible()
                submitBtnIv.visible()
                ivIKnown.gone()
            }
        }


    }
}
