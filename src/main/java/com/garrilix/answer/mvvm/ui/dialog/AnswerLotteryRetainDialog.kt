/*
 * Shows a centered popup on a fixed layout that offers the user a choice, with a title built from
 * StringLabels texts. showAd loads an express ad with a fixed scene label unless the user is VIP.
 * onCreate sets the title and wires three buttons to onClick, which runs a callback and then
 * dismisses.
 */
package com.garrilix.answer.mvvm.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.garrilix.ad.msdk.presenter.ExpressAdLoader
import com.garrilix.answer.R
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopupView
import com.garrilix.common.app.AppConfig
import com.garrilix.common.utils.StringLabels.getBonusText
import com.garrilix.common.utils.StringLabels.getChoiceText
import com.garrilix.common.utils.StringLabels.getDoubleText
import unnamed.ActionCallback2

@SuppressLint("ViewConstructor")
class AnswerLotteryRetainDialog(
    context: Context,
    private val cancelCallback: ActionCallback2<Unit>, private val submitCallback: ActionCallback2<Unit>
) : BaseCenterPopupView(context), View.OnClickListener {

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_answer_lottery_retain
    }

    private fun showAd() {
        if (AppConfig.config.isVip()) return
        findViewById<FrameLayout>(R.id.adContainerFly)?.run {
            ExpressAdLoader.create(context as Activity).apply {
                // The scene label is fixed here, unlike the result dialog, where it depends on
                // is_double.
                setParams(true, "大转盘能量${getDoubleText()}弹窗", "")
            }.show(context as Activity, this)
        }
    }

    /**
     * closeIv and cancelIv both run cancelCallback and only submitIv runs submitCallback; this is
     * the reverse of AnswerLotteryPdRetainDialog, where closing submits.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.submitIv -> submitCallback.invoke()
            R.id.closeIv -> cancelCallback.invoke()
            R.id.cancelIv -> cancelCallback.invoke()
        }
        dismiss()
    }

    override fun onCreate() {
        super.onCreate()
        showAd()
        findViewById<TextView>(R.id.titleTv)?.run {
            // The labels are fetched each time onCreate runs, and the newline splits the title
            // across two lines.
            text = "能量有点少，是否${getChoiceText()}\n${getDoubleText()}${getBonusText()}？"
        }
        findViewById<ImageView>(R.id.closeIv)?.run {
            setOnClickListener(this@AnswerLotteryRetainDialog)
        }
        findViewById<ImageView>(R.id.cancelIv)?.run {
            setOnClickListener(this@AnswerLotteryRetainDialog)
        }
        findViewById<View>(R.id.submitIv)?.run {
            setOnClickListener(this@AnswerLotteryRetainDialog)
        }
    }

}
