/*
 * Shows the sign-in grid in the notice's list and enables signing only while today's entry is
 * still unsigned. Both sign paths meet in sign, which looks up today again, dismisses, and then
 * reports.
 */
package com.garrilix.answer.mvvm.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.garrilix.answer.mvvm.ui.adapter.SignInAdapter
import com.garrilix.common.bean.qcjb.AnswerSignInBean

/**
 * The challenge's seven-day sign-in: today signs normally (type "1") or, after a reward video,
 * doubled (type "2"); [onSign] gets the type and today's day.
 */
@SuppressLint("ViewConstructor")
class AnswerQYSignInDialog(
    activity: Activity,
    private val days: List<AnswerSignInBean.Result.Daily_gold>,
    private val onSign: (String, String) -> Unit
) : AnswerNoticeDialog(activity) {
    /**
     * A getter, so it searches days on every use. It is null when no entry is marked today.
     */
    private val today get() = days.firstOrNull { it.is_today == true }

    override fun setup() {
        titleTv.text = "每日签到领能量"
        descTv.text = "连续签到，能量越领越多"
        recycler.visibility = View.VISIBLE
        // Four columns, so seven days fill two rows of four and three.
        recycler.layoutManager = GridLayoutManager(context, 4)
        recycler.adapter = SignInAdapter(context, days)
        // Open only when today exists and is_signed is exactly 0. A missing today or any other
        // value shows the come-back-tomorrow state.
        val open = today?.is_signed == 0
        confirmTv.text = if (open) "签到" else "明日再来"
        confirmTv.isEnabled = open
        secondTv.text = "看视频双倍签到"
        secondTv.visibility = if (open) View.VISIBLE else View.GONE
    }

    override fun onConfirmClick() = sign("1")

    /**
     * The doubled sign runs only from the ad's reward callback.
     */
    override fun onSecondClick() = playRewardVideo("闯关签到双倍") { sign("2") }

    private fun sign(type: String) {
        // With no today entry nothing happens, and the dialog stays open.
        val day = today ?: return
        dismiss()
        // The day number goes out as text, so day 3 becomes "3".
        onSign(type, day.day.toString())
    }
}
