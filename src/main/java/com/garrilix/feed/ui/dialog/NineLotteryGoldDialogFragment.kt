/*
 * Loads the won gold and the balance from Lottery/nineGold as soon as the view is set up, and
 * fills them in when the answer comes unless the activity is gone by then. isCashOut is read in
 * initView, so it must be set before the view is made. The caller's onDismiss action runs on every
 * dismissal except after a cash-out confirm. The request is cancelled when the fragment is
 * destroyed.
 */
package com.garrilix.feed.ui.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import com.garrilix.base.BaseYDDialogFragment
import com.garrilix.common.network.mvvm.BaseRepository
import com.garrilix.common.utils.StringLabels
import com.garrilix.feed.R
import com.garrilix.feed.bean.NineLotteryGoldBean
import com.garrilix.feed.databinding.DialogNineLotteryRandomGoldResultBinding

/**
 * The gold the last nine-grid draw won, with the balance after it. With [isCashOut] its button
 * goes on to the withdraw ([Callback.onConfirm]); otherwise it just closes ([Callback.onCancel]).
 */
class NineLotteryGoldDialogFragment : BaseYDDialogFragment() {
    interface Callback {
        fun onConfirm()
        fun onCancel()
    }

    var isCashOut = false
    private var callback: Callback? = null
    private var onDismiss: (() -> Unit)? = null
    /**
     * Holds the one request this dialog makes, so onDestroy can cancel it.
     */
    private val requests = object : BaseRepository() {
        fun load(cb: RequestCallback<NineLotteryGoldBean>) = post("Lottery/nineGold", NineLotteryGoldBean::class.java, null, cb)
    }

    fun setCallback(callback: Callback) {
        this.callback = callback
    }

    fun setOnDismiss(action: () -> Unit) {
        onDismiss = action
    }

    override fun getLayoutId() = R.layout.dialog_nine_lottery_random_gold_result

    override fun initView(view: View) {
        val binding = DataBindingUtil.bind<DialogNineLotteryRandomGoldResultBinding>(view) ?: return
        adPosition = "九宫格抽奖-领" + StringLabels.getCoinName()
        closeImage = binding.ivClose
        binding.tvConfirm.text = if (isCashOut) "去${StringLabels.withdraw()}" else "开心收下"
        // Close always reports onCancel, whatever isCashOut says.
        binding.ivClose.setOnClickListener {
            closeDialog(false)
            callback?.onCancel()
        }
        binding.tvConfirm.setOnClickListener {
            // The withdraw goes on: closing this dialog does not end the lottery.
            if (isCashOut) onDismiss = null
            closeDialog(false)
            if (isCashOut) callback?.onConfirm() else callback?.onCancel()
        }
        requests.load(object : BaseRepository.RequestCallback<NineLotteryGoldBean> {
            override fun onSuccess(data: NineLotteryGoldBean?, code: Int, msg: String?) {
                // isActivityInvalid keeps a late answer off a screen that is gone; a null body
                // leaves the layout's own texts.
                if (isActivityInvalid() || data == null) return
                binding.tvGold.text = "+${data.gold}${StringLabels.getCoinName()}"
                // A missing user_money shows as 0.
                binding.tvBalance.text = "当前余额${data.user_money ?: "0"}${StringLabels.getMoneyUnit()}"
            }

            override fun onError(isNetError: Boolean, code: Int, msg: String?) {
                // On failure the balance line shows the server's message, and the gold line keeps
                // the layout's text.
                if (!isActivityInvalid()) binding.tvBalance.text = msg
            }
        })
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs after the base dismissal; a cash-out confirm clears it first, so only the other
        // exits reach it.
        onDismiss?.invoke()
    }

    override fun onDestroy() {
        // Cancels the gold request if it has not come back; its callbacks also check
        // isActivityInvalid.
        requests.cancelAll()
        super.onDestroy()
    }

    companion object {
        @JvmStatic
        fun newInstance() = NineLotteryGoldDialogFragment().apply { arguments = Bundle() }
    }
}
