/*
 * Shows the gold a nine-grid draw paid out. While the view is built, the dialog asks the server
 * for the amount and the new balance and fills both texts, and it ends the whole lottery if that
 * request fails. Two flags, set before showing, choose the button's text and whether the double
 * mark shows. The button either finishes or hands off to the listener for another video. The
 * listener and callback are optional: with none set, clicks only close the dialog.
 */
package com.garrilix.answer.yudong

import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.TextView
import com.garrilix.answer.R
import com.garrilix.common.network.mvvm.BaseRepository
import com.garrilix.common.utils.StringLabels

/**
 * The gold a nine-grid draw won (doubled once [isContinue], after its video). "Double" asks the
 * listener for the doubling video, the close control ends the lottery.
 */
class NineLotteryGoldDialogFragment : BaseYDDialogFragment() {
    interface GoldDialogListener {
        fun onContinueAd()
        fun onFinish()
    }

    /** The draw's gold and the balances after it. */
    class NineGold {
        var gold: Int = 0
        var user_gold: Long = 0
        var user_money: String? = null
    }

    var isContinue = false
    /** Shown after a withdraw page's extra video: "continue" leads to the next extra video. */
    var isExtraVideoResult = false
    /**
     * Optional; every call on it is null-safe, so with no listener set the dialog only closes
     * itself.
     */
    private var listener: GoldDialogListener? = null
    private var onShown: (() -> Unit)? = null
    private val requests = object : BaseRepository() {
        // Posts with no parameters and parses the reply as NineGold.
        fun load(cb: RequestCallback<NineGold>) = post("Lottery/nineGold", NineGold::class.java, null, cb)
    }

    fun setListener(listener: GoldDialogListener) {
        this.listener = listener
    }

    /** [action] runs once the dialog is up. */
    fun setCallback(action: () -> Unit) {
        onShown = action
    }

    override fun getLayoutId() = R.layout.dialog_extra_video_gold_result

    override fun onInitView(root: View) {
        adPosId = "九宫格抽奖-领" + StringLabels.getText21()
        closeIv = root.findViewById(R.id.closeIv)
        val doubleBtn = root.findViewById<TextView>(R.id.doubleBtnIv)
        // isContinue takes precedence over isExtraVideoResult, so with both set the button still
        // finishes.
        doubleBtn.text = if (isContinue) "开心收下" else if (isExtraVideoResult) "继续看视频" else "看视频翻倍"
        // After the doubling video the double mark is hidden.
        root.findViewById<View>(R.id.ivDouble).visibility = if (isContinue) View.GONE else View.VISIBLE
        root.findViewById<TextView>(R.id.cashRedTipsTv).text = "继续领" + StringLabels.getText21() + "\n马上就可以" + StringLabels.getText36() + "了"
        closeIv.setOnClickListener { finish() }
        doubleBtn.setOnClickListener {
            if (isContinue) finish() else {
                // Closes this dialog before asking the listener for the next video.
                closeDialog(false)
                listener?.onContinueAd()
            }
        }
        requests.load(object : BaseRepository.RequestCallback<NineGold> {
            override fun onSuccess(data: NineGold?, code: Int, msg: String?) {
                // Drops a reply that comes after the dialog's context is gone or carries no data,
                // so dead views are never touched.
                if (isContextInvalid() || data == null) return
                root.findViewById<TextView>(R.id.goldTv).text =
                    Html.fromHtml(getString(R.string.dialog_gold, data.gold.toString(), StringLabels.getText21()), Html.FROM_HTML_MODE_LEGACY)
                // A missing balance shows as "0" followed by the cash unit.
                root.findViewById<TextView>(R.id.userMoneyTv).text = (data.user_money ?: "0") + StringLabels.getCashUnit()
            }

            override fun onError(isNetError: Boolean, code: Int, msg: String?) {
                // A failed load ends the lottery, not just this dialog, because finish also calls
                // onFinish.
                if (!isContextInvalid()) finish()
            }
        })
    }

    override fun onAfterInitView() {
        // Runs each time the view has finished initialising.
        onShown?.invoke()
    }

    private fun finish() {
        closeDialog(true)
        listener?.onFinish()
    }

    override fun onDestroy() {
        // Cancels a load still running before the fragment is torn down, so its callback can't
        // fire afterwards.
        requests.cancelAll()
        super.onDestroy()
    }

    companion object {
        @JvmStatic
        fun newInstance() = NineLotteryGoldDialogFragment().apply { arguments = Bundle() }
    }
}
