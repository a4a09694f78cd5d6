/*
 * Holds a LiveBean handed to showDialog before the fragment is added. setup, which the base runs
 * while building the view, reads that bean to choose the texts. Button presses go out as reward
 * codes through the OnRewardListener, which must be set before the user can press anything.
 */
package com.garrilix.answer.dialog

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import com.garrilix.common.bean.ccy.LiveBean
import com.garrilix.common.utils.TimeUtils
import unnamed.OnRewardListener

/**
 * Out of energy in the idiom game: the confirm button reports 0 (take energy), closing reports 1
 * (leave the ad page) then 2 (close this dialog).
 */
class AddLifeDialogFragment : AnswerNoticeDialogFragment() {
    private var listener: OnRewardListener? = null
    private var live: LiveBean? = null

    fun setListener(listener: OnRewardListener) {
        this.listener = listener
    }

    fun showDialog(manager: FragmentManager, tag: String, liveBean: LiveBean?) {
        live = liveBean
        // The isAdded guard means a call while the fragment is already added only replaces the
        // stored bean.
        if (!isAdded) show(manager, tag)
    }

    override fun setup() {
        val l = live
        // The free offer needs remaining free uses and the admin switch equal to "1". For example,
        // 3 free uses with admin "1" shows the free button with 3 left, while admin "0" falls back
        // to the video button.
        val free = l != null && l.free_power_num > 0 && l.free_power_num_admin == "1"
        titleTv.text = "能量不足"
        // A null bean or a time of 0 or less shows the plain prompt. Otherwise
        // TimeUtils.formatMinSec turns next_live_time into the countdown text.
        descTv.text = if ((l?.next_live_time ?: 0) > 0) "${TimeUtils.formatMinSec(l?.next_live_time?.toLong())}后恢复1点能量" else "领取能量继续答题"
        confirmTv.text = if (free) "免费领能量(剩${l?.free_power_num}次)" else "看视频领能量"
    }

    override fun onConfirmClick() {
        // The listener hears code 0 before the dialog is dismissed.
        listener?.onReward(0)
        dismissAllowingStateLoss()
    }

    /**
     * Replaces the base close, which would dismiss. Here the fragment does not dismiss itself, and
     * the listener receives 1 then 2 in that order.
     */
    override fun onCloseClick() {
        listener?.onReward(1)
        listener?.onReward(2)
    }

    companion object {
        @JvmStatic
        fun newInstance() = AddLifeDialogFragment().apply { arguments = Bundle() }
    }
}
