/*
 * The popup form of the notice, built on BaseCenterPopup. It uses the same notice layout, binds
 * the controls in onCreate, and then calls setup. It also exposes the layout's RecyclerView, plus
 * a helper that shows a rewarded ad through BestInterFullRewardAdPresenter and runs a callback on
 * the reward event. Subclasses take their data through the constructor, so setup can use it at
 * once.
 */
package com.garrilix.answer.mvvm.ui.dialog

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garrilix.ad.msdk.presenter.BestInterFullRewardAdPresenter
import com.garrilix.ad.msdk.presenter.BestInterFullSplashAdPresenter
import com.garrilix.answer.R
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopup

/** The quiz's plain notices: a title, a text, a confirm and an optional second button, and a close control. */
abstract class AnswerNoticeDialog(protected val mActivity: Activity) : BaseCenterPopup(mActivity) {
    protected lateinit var titleTv: TextView
    protected lateinit var descTv: TextView
    protected lateinit var confirmTv: TextView
    protected lateinit var secondTv: TextView
    /**
     * The layout's list, which only some subclasses fill, as the sign-in dialog does.
     */
    protected lateinit var recycler: RecyclerView

    override fun getImplLayoutId() = R.layout.dialog_answer_notice

    override fun onCreate() {
        super.onCreate()
        titleTv = findViewById(R.id.tv_notice_title)
        descTv = findViewById(R.id.tv_notice_desc)
        confirmTv = findViewById(R.id.tv_notice_confirm)
        secondTv = findViewById(R.id.tv_notice_second)
        recycler = findViewById(R.id.rv_notice)
        // Handlers are wired before setup, so a subclass can change texts and visibility but keeps
        // these routes.
        findViewById<View>(R.id.iv_notice_close).setOnClickListener { onCloseClick() }
        confirmTv.setOnClickListener { onConfirmClick() }
        secondTv.setOnClickListener { onSecondClick() }
        setup()
    }

    /** Fills the texts once the views are there. */
    protected abstract fun setup()

    protected abstract fun onConfirmClick()

    protected open fun onSecondClick() {}

    /**
     * The default close just dismisses, so subclasses that override it must dismiss themselves.
     */
    protected open fun onCloseClick() = dismiss()

    /** Plays a reward video and runs [onReward] once it has been watched. */
    protected fun playRewardVideo(title: String, onReward: () -> Unit) {
        BestInterFullRewardAdPresenter.getInstance(mActivity).showAd(mActivity, title, object : BestInterFullSplashAdPresenter.AdListener {
            // Only onAdReward is overridden, so closing the ad early or a failed load never runs
            // onReward.
            override fun onAdReward(ecpm: String?) = onReward()
        })
    }
}
