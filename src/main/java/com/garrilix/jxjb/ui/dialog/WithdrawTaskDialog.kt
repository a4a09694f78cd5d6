/*
 * The private constructor leaves Build as the only way to create the dialog. type defaults to 0
 * and the result callback may stay unset, in which case the buttons only dismiss.
 */
package com.garrilix.jxjb.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.widget.TextView
import com.garrilix.walk.R
import com.lxj.xpopup.core.CenterPopupView

/** Videos still to watch before [money] can be withdrawn; the button reports 1, close 0. Type 1 asks for a video, 0 only confirms. */
@SuppressLint("ViewConstructor")
class WithdrawTaskDialog private constructor(
    activity: Activity,
    private val type: Int,
    private val money: String,
    private val dayVideo: Int,
    private val needVideo: Int,
    private val onResult: ((Int) -> Unit)?
) : CenterPopupView(activity) {

    class Build {
        private var type = 0
        private var onResult: ((Int) -> Unit)? = null
        fun setType(type: Int) = apply { this.type = type }
        fun setOnResult(onResult: (Int) -> Unit) = apply { this.onResult = onResult }
        fun create(activity: Activity, money: String, dayVideo: Int, needVideo: Int) =
            WithdrawTaskDialog(activity, type, money, dayVideo, needVideo, onResult)
    }

    override fun getImplLayoutId() = R.layout.dialog_withdraw_task

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.titleTv)?.text = "完成任务即可提现"
        findViewById<TextView>(R.id.moneyTv)?.text = "${money}元"
        findViewById<TextView>(R.id.contentTv)?.text = "今日已观看视频 $dayVideo/$needVideo"
        findViewById<TextView>(R.id.submitBtnTv)?.apply {
            // With type 1 and 3 of 5 videos the button reads "看视频"; at 5/5, or with any other
            // type, it reads "去提现", yet it reports 1 either way.
            text = if (type == 1 && dayVideo < needVideo) "看视频" else "去提现"
            setOnClickListener { dismiss(); onResult?.invoke(1) }
        }
        // Both buttons dismiss before reporting, so the caller acts with the dialog already
        // closed.
        findViewById<View>(R.id.closeIv)?.setOnClickListener { dismiss(); onResult?.invoke(0) }
    }
}
