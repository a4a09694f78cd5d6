/*
 * Offers energy when it runs out: confirm either calls the listener at once or first plays a
 * reward video and calls the listener from the video's callback.
 */
package com.garrilix.answer.mvvm.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity

/** Out of energy: takes free energy, or energy for a reward video when [needVideo]; [listener] asks for it. */
@SuppressLint("ViewConstructor")
class EnergyOverDialog(activity: Activity, private val needVideo: Boolean = false, private val listener: () -> Unit) :
    AnswerNoticeDialog(activity) {

    override fun setup() {
        titleTv.text = "能量不足"
        descTv.text = "闯关需要消耗能量，领取能量后继续闯关吧"
        confirmTv.text = if (needVideo) "看视频领能量" else "免费领能量"
    }

    override fun onConfirmClick() {
        // Nothing here dismisses the dialog; closing it is left to the listener.
        if (needVideo) playRewardVideo("能量不足领能量") { listener() } else listener()
    }
}
