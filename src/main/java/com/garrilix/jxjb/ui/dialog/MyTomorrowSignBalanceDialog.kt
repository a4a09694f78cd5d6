/*
 * Shows tomorrow's sign-in balance in a full-screen popup whose main button either asks for a
 * calendar reminder or dismisses with code 1. onCreate registers the popup on the default EventBus
 * and picks the button by whether the activity already has a reminder, and onDismiss unregisters
 * it. A CalendarRemindEvent that arrives while the popup is shown rewires that button according to
 * the result. The lateinit fields must be set before creation, and dismissListener must also be
 * set before any dismissal, since onDismiss calls it.
 */
package com.garrilix.jxjb.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.garrilix.ad.msdk.presenter.ExpressAdLoader
import com.garrilix.answer.mvvm.ui.dialog.base.BaseFullPopupView
import com.garrilix.common.app.AppConfig
import com.garrilix.common.event.CalendarRemindEvent
import com.garrilix.common.utils.ClickUtils
import com.garrilix.common.utils.StringLabels
import com.garrilix.walk.R
import com.garrilix.walk.utils.ActivityStateUtils
import com.garrilix.walk.utils.WalkToastUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AppConfigHolder

@SuppressLint("ViewConstructor")
class MyTomorrowSignBalanceDialog constructor(
    context: android.content.Context
) : BaseFullPopupView(context) {
    lateinit var contentMoney: String
    /**
     * Receives 0 for close, 1 for later or tomorrow, and 2 for any other dismissal. Both
     * dismissInternal and onDismiss swap it for a no-op, so it fires once.
     */
    lateinit var dismissListener: (Int) -> Unit
    /**
     * Used for the reminder check, the reminder request and the toasts; loadBottomAd uses context
     * instead.
     */
    lateinit var activity: Activity
    lateinit var adId: String
    var showBottomAd: Boolean = false

    private fun dismissInternal(code: Int) {
        // 替换为空回调，保证只回调一次
        val listener = this.dismissListener
        this.dismissListener = {}
        dismiss()

        listener(code)
    }

    private fun onCloseClick(it: View) {
        dismissInternal(0)
    }


    private fun onLaterClick(it: View) {
        dismissInternal(1)
    }

    private fun onAddCalendarClick(it: View) {
        // Retry path after a failed add; unlike onRemindClick it is not gated by ClickUtils.
        ActivityStateUtils().startForResult(0x9999, activity, true)
    }

    private fun onTomorrowClick(it: View) {
        dismissInternal(1)
    }

    private fun onRemindClick(it: View) {
        if (!ClickUtils.isClickAllowed()) return

        ActivityStateUtils().startForResult(0x9999, activity, true)
    }

    private fun loadBottomAd(root: View) {
        // Returns when the container is missing and hides it when ads are disabled. An ad loads
        // only when the context is an Activity.
        val adContainer = root.findViewById<FrameLayout>(R.id.adContainerFly) ?: return

        if (AppConfig.isAdDisabled()) {
            adContainer.visibility = View.INVISIBLE
            return
        }


        val activity = context
        if (activity is Activity) {
            val adLoader = ExpressAdLoader.create(activity)
            val unlockId = adId
            adLoader.setParams(true, unlockId, "")
            adLoader.show(activity, adContainer)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSignCalendarRemindEvent(dialog: CalendarRemindEvent?) {
        // Null events and events that arrive after the popup is hidden are ignored, so a late
        // result leaves the views alone.
        dialog ?: return
        if (!isShow()) {
            return
        }
        // Success switches the button to dismiss with code 1, while failure keeps it as a retry
        // that requests the reminder again.
        if (dialog.isSuccess()) {
            WalkToastUtils.show(activity, "已成功添加至日历")
            findViewById<TextView>(R.id.openTv).text = "明日再来"
            findViewById<View>(R.id.openIv).setOnClickListener(::onTomorrowClick)
        } else {
            WalkToastUtils.show(activity, "添加失败！")
            findViewById<TextView>(R.id.openTv).text = "提醒我"
            findViewById<View>(R.id.openIv).setOnClickListener(::onAddCalendarClick)
        }
    }

    override fun onDismiss() {
        // The isRegistered check avoids unregistering an object that was never registered.
        // Unregistering here stops the bus from holding the popup after it closes.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }

        super.onDismiss()

        val listener = this.dismissListener
        dismissListener = {}
        listener(2)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_my_tomorrow_sign_balance
    }


    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        findViewById<TextView>(R.id.titleTv)?.text = "我的签到${StringLabels.getRewardName()}"


        // 监听点击事件
        findViewById<View>(R.id.closeIv).setOnClickListener(::onCloseClick)

        findViewById<TextView>(R.id.contentMoneyTv).text = contentMoney

        if (showBottomAd && AppConfigHolder.config.isDialog_bottom_ad_switch) {
            loadBottomAd(rootView)
        }

        val openTv = findViewById<TextView>(R.id.openTv)
        // The button starts as a reminder request only when the activity reports no existing
        // reminder; otherwise it just dismisses with code 1.
        if (!ActivityStateUtils.hasReminder(activity)) {
            openTv.text = "提醒我"
            findViewById<View>(R.id.openIv).setOnClickListener(::onRemindClick)
        } else {
            openTv.text = "明日再来"
            findViewById<View>(R.id.openIv).setOnClickListener(::onLaterClick)
        }
    }

    override fun getPopupHeight(): Int {
        return 0
    }

    override fun getPopupWidth(): Int {
        return 0
    }
}
