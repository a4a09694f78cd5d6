/*
 * Sets up the shared video-gold result layout for the withdraw page and hides its double control.
 * It loads the coin result through WithdrawCoinViewModel and, on each result, shows the gold
 * earned and the balance. Each result also adds the gold to the stored "KEY_USER_GOLD" total.
 * Close and continue both call closeDialog, with different flags, and continue then runs the
 * callback from setOnContinue.
 */
package com.garrilix.jxjb.ui.dialog

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.garrilix.answer.yudong.BaseYDDialogFragment
import com.garrilix.common.utils.StringLabels
import com.garrilix.jxjb.withdraw.viewmodel.WithdrawCoinViewModel
import com.garrilix.walk.R
import com.garrilix.walk.utils.GoldUtils
import unnamed.KvStore

/**
 * The gold a withdraw page video earned, with the balance after it; "continue" asks for the next
 * video ([setOnContinue]), the close control just closes.
 */
class WithdrawGoldDialogFragment : BaseYDDialogFragment() {
    /**
     * Left null unless setOnContinue is called, in which case continue only closes the dialog.
     */
    private var onContinue: (() -> Unit)? = null

    fun setOnContinue(action: () -> Unit) {
        onContinue = action
    }

    override fun getLayoutId() = R.layout.dialog_extra_video_gold_result

    override fun onInitView(root: View) {
        // adPosId and closeIv are base class fields, set here before any use of them below.
        adPosId = StringLabels.getText36() + "页-领" + StringLabels.getText21()
        closeIv = root.findViewById(R.id.closeIv)
        val continueBtn = root.findViewById<TextView>(R.id.doubleBtnIv)
        continueBtn.text = "继续赚钱"
        root.findViewById<View>(R.id.ivDouble).visibility = View.GONE
        root.findViewById<TextView>(R.id.cashRedTipsTv).text = "继续领" + StringLabels.getText21() + "\n马上就可以" + StringLabels.getText36() + "了"
        closeIv.setOnClickListener { closeDialog(true) }
        continueBtn.setOnClickListener {
            closeDialog(false)
            onContinue?.invoke()
        }
        val coins = ViewModelProvider(this)[WithdrawCoinViewModel::class.java]
        // Registered before the load call, so the load's result reaches this observer.
        coins.getCoinLiveData().observe(this) { bean ->
            root.findViewById<TextView>(R.id.goldTv).text = "+" + (bean.gold ?: 0) + StringLabels.getText21()
            // Adds to the stored total rather than replacing it: stored "120" and gold 30 become
            // "150", and each delivered result adds again.
            KvStore.putString("KEY_USER_GOLD", (GoldUtils.toInt(KvStore.getString("KEY_USER_GOLD", "0")) + (bean.gold ?: 0)).toString())
            // A null balance shows as "0.0" followed by the cash unit.
            root.findViewById<TextView>(R.id.userMoneyTv).text = (bean.userMoney ?: 0.0).toString() + StringLabels.getCashUnit()
        }
        coins.loadWithdrawCoins(COUNTDOWN_ID, "withdraw")
    }

    companion object {
        private const val COUNTDOWN_ID = "9"

        @JvmStatic
        fun newInstance() = WithdrawGoldDialogFragment().apply { arguments = Bundle() }
    }
}
