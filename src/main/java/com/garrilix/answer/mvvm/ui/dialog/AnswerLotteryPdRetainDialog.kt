/*
 * Shows a centered confirmation popup on a fixed layout, with one of two titles picked by type.
 * showAd loads an express ad into adContainerFly unless the user is VIP. onCreate wires the three
 * image buttons to onClick, which runs a callback and then dismisses.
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
import unnamed.ActionCallback2

@SuppressLint("ViewConstructor")
class AnswerLotteryPdRetainDialog(
    context: Context, val type: Int = 0,
    private val cancelCallback: ActionCallback2<Unit>, private val submitCallback: ActionCallback2<Unit>
) : BaseCenterPopupView(context), View.OnClickListener {

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_answer_lottery_retain_pd
    }

    private fun showAd() {
        if (AppConfig.config.isVip()) return
        findViewById<FrameLayout>(R.id.adContainerFly)?.run {
            ExpressAdLoader.create(context as Activity).show(context as Activity, this)
        }
    }

    /**
     * closeIv and submitIv both run submitCallback, so closing counts as submitting; only cancelIv
     * runs cancelCallback. Each click dismisses the popup after its callback.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.submitIv -> submitCallback.invoke()
            R.id.closeIv -> submitCallback.invoke()
            R.id.cancelIv -> cancelCallback.invoke()
        }
        dismiss()
    }

    override fun onCreate() {
        super.onCreate()
        showAd()
        findViewById<ImageView>(R.id.closeIv)?.run {
            setOnClickListener(this@AnswerLotteryPdRetainDialog)
        }
        findViewById<ImageView>(R.id.cancelIv)?.run {
            setOnClickListener(this@AnswerLotteryPdRetainDialog)
        }
        findViewById<View>(R.id.submitIv)?.run {
            setOnClickListener(this@AnswerLotteryPdRetainDialog)
        }
        findViewById<TextView>(R.id.titleTv)?.run {
            // type 1 picks the first title; the default 0 or any other value picks the second,
            // two-line title.
            text = if (type == 1) "派对时间还未结束噢！" else "此时关闭将会视为放弃\n派对时间哦！"
        }
    }

}
