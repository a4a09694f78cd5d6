/*
 * Builds a two-line tip from the two counts in onCreate and closes on its only button. show is the
 * entry point, and it does nothing when the activity is missing or finishing.
 */
package com.garrilix.feed.chat_group.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import androidx.databinding.DataBindingUtil
import com.garrilix.common.utils.StringLabels
import com.garrilix.feed.R
import com.garrilix.feed.databinding.ChatGroupDialogMoneyWithdrawTipBinding
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView

/** Tells how many more videos open the withdraw lottery, and how many chances are left today. */
@SuppressLint("ViewConstructor")
class ChatGroupMoneyWithdrawTipDialog(
    activity: Activity,
    private val videosLeft: Int,
    private val chancesLeft: Int
) : CenterPopupView(activity) {

    override fun getImplLayoutId(): Int = R.layout.chat_group_dialog_money_withdraw_tip

    override fun onCreate() {
        super.onCreate()
        val binding = DataBindingUtil.bind<ChatGroupDialogMoneyWithdrawTipBinding>(popupImplView) ?: return
        // The counts are printed as given, for example 3 and 2. No check keeps them positive, so
        // the caller supplies sensible values.
        binding.tvTip.text = "再看${videosLeft}个视频即可参与${StringLabels.withdraw()}抽奖\n今日还有${chancesLeft}次${StringLabels.withdraw()}机会"
        // The single button only closes the tip.
        binding.tvConfirm.setOnClickListener { dismiss() }
    }

    companion object {
        @JvmStatic
        fun show(activity: Activity?, videosLeft: Int, chancesLeft: Int) {
            if (activity == null || activity.isFinishing) return
            XPopup.Builder(activity).asCustom(ChatGroupMoneyWithdrawTipDialog(activity, videosLeft, chancesLeft)).show()
        }
    }
}
