/*
 * Shows an envelope amount landing in the balance. onCreate computes the new balance and sets the
 * texts, then wires three exits: close, continue (with an optional fly-up animation) and an
 * optional withdraw. Every exit goes through dismiss, and onDismiss turns that into a call to
 * onClose, so the owner hears about each close. show is the entry point and skips the popup when
 * the activity is missing or finishing.
 */
package com.garrilix.feed.chat_group.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import androidx.databinding.DataBindingUtil
import com.garrilix.common.utils.StringLabels
import com.garrilix.feed.R
import com.garrilix.feed.databinding.ChatGroupDialogRedArrivedBinding
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import java.math.BigDecimal

/**
 * Tells that [grabMoney] went into the balance, which is [userMoney] before it. Continuing lets
 * the amount fly up to the balance at [moneyRegionTop] (0: no flight) before closing; every close
 * runs [onClose]. [onWithdraw], when given, is offered as a second button.
 */
@SuppressLint("ViewConstructor")
class ChatGroupRedArrivedDialog(
    activity: Activity,
    private val userMoney: String?,
    private val grabMoney: String,
    private val moneyRegionTop: Int,
    private val onClose: () -> Unit,
    private val onWithdraw: (() -> Unit)?
) : CenterPopupView(activity) {

    override fun getImplLayoutId(): Int = R.layout.chat_group_dialog_red_arrived

    override fun onCreate() {
        super.onCreate()
        val binding = DataBindingUtil.bind<ChatGroupDialogRedArrivedBinding>(popupImplView) ?: return
        // Unparseable or null amounts count as 0, and the sum is rounded half up to two places.
        // "1.2" + "0.35" gives 1.55, "abc" + "0.3" gives 0.30, and "1.005" + "0" gives 1.01.
        val balance = money(userMoney).add(money(grabMoney)).setScale(2, BigDecimal.ROUND_HALF_UP)
        binding.tvMoney.text = "+${grabMoney}${StringLabels.getMoneyUnit()}"
        binding.tvBalance.text = "已存入余额，当前余额${balance.toPlainString()}${StringLabels.getMoneyUnit()}"
        binding.tvContinue.text = "继续抢${StringLabels.redPacket()}"
        binding.ivClose.setOnClickListener { dismiss() }
        binding.tvContinue.setOnClickListener {
            if (moneyRegionTop > 0) {
                // Moves tvMoney to y = moneyRegionTop in its parent's coordinates while fading it
                // out over 400 ms, and closes only when the move ends.
                binding.tvMoney.animate().y(moneyRegionTop.toFloat()).alpha(0f).setDuration(400)
                    .withEndAction { dismiss() }.start()
            } else {
                dismiss()
            }
        }
        // Without onWithdraw, the second button is taken out of the layout.
        if (onWithdraw == null) {
            binding.tvWithdraw.visibility = GONE
        } else {
            binding.tvWithdraw.text = "去${StringLabels.withdraw()}"
            binding.tvWithdraw.setOnClickListener {
                // Dismissing here also runs onClose through onDismiss, so this path runs both
                // callbacks.
                dismiss()
                onWithdraw.invoke()
            }
        }
    }

    override fun onDismiss() {
        super.onDismiss()
        // Runs for every way of closing: the close icon, continue and withdraw alike.
        onClose()
    }

    /**
     * toBigDecimalOrNull gives null for text that is not a number, so such text counts as zero
     * instead of throwing.
     */
    private fun money(text: String?): BigDecimal = text?.toBigDecimalOrNull() ?: BigDecimal.ZERO

    companion object {
        @JvmStatic
        fun show(
            activity: Activity?,
            userMoney: String?,
            grabMoney: String,
            moneyRegionTop: Int,
            onClose: () -> Unit,
            onWithdraw: (() -> Unit)? = null
        ) {
            // When there is no activity or it is finishing, no popup appears and onClose never
            // runs.
            if (activity == null || activity.isFinishing) return
            XPopup.Builder(activity)
                .asCustom(ChatGroupRedArrivedDialog(activity, userMoney, grabMoney, moneyRegionTop, onClose, onWithdraw)).show()
        }
    }
}
