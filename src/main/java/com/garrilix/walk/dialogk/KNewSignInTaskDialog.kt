/*
 * A center popup that shows the daily sign-in rewards in a four-column grid, has a switch for the
 * calendar sign-in reminder, and passes today's reward to callback when the sign button is tapped.
 * onCreate scans item.daily_gold for the entry that is today and keeps it in todayGold. It then
 * gives every entry today's day number and hands the list to itemAdapter. todayGold decides the
 * sign button image and whether a tap on that button does anything. Closing calls cancelCallback
 * and then dismisses.
 */
package com.garrilix.walk.dialogk

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopupView
import com.garrilix.common.app.AppConfig
import com.garrilix.common.bean.walk.SignInDataHomeBean
import com.garrilix.common.utils.StringLabels
import com.garrilix.common.widget.GridSpacingItemDecoration
import com.garrilix.walk.R
import com.garrilix.walk.home.adapter.SignInTaskNewAdapter
import com.garrilix.walk.utils.ActivityStateUtils
import com.garrilix.walk.widget.SmallTrackSwitch
import unnamed.AnalyticsTracker2
import unnamed.DensityUtils

@SuppressLint("ViewConstructor")
class KNewSignInTaskDialog(
    private val activity: Activity,
    private val item: SignInDataHomeBean,
    private val callback: (SignInDataHomeBean.DailyGold?) -> Unit,
    private val cancelCallback: () -> Unit
) : BaseCenterPopupView(activity) {

    private val itemAdapter by lazy { SignInTaskNewAdapter() }

    /**
     * Holds the last daily_gold entry whose is_today() is true. It stays null when no entry
     * matches, which makes the sign button ignore taps.
     */
    private var todayGold: SignInDataHomeBean.DailyGold? = null

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_new_sign_in_task_k
    }

    override fun onCreate() {
        super.onCreate()
        // 提醒我登录 xx
        findViewById<TextView>(R.id.tv_alert_text)?.apply {
            text = "提醒我登录${StringLabels.text36}"
        }
        findViewById<SmallTrackSwitch>(R.id.reminder_sign_switch)?.apply {
            setShowText(false)
            // Starts from the stored reminder setting, the same value onReminderSwitchChanged
            // compares against.
            isChecked = ActivityStateUtils.Companion.isCalendarRemindOn(activity)
            setOnCheckedChangeListener { buttonView, isChecked ->
                onReminderSwitchChanged(this@KNewSignInTaskDialog, this@apply, buttonView, isChecked)
            }
        }

        findViewById<RecyclerView>(R.id.signInRv)?.apply {
            addItemDecoration(
                GridSpacingItemDecoration(
                    4,
                    DensityUtils.dp2px(4),
                    DensityUtils.dp2px(10),
                    false
                )
            )
            adapter = itemAdapter
        }

        // An empty list skips all setup, which also keeps the daily_gold[size - 1] access below
        // from throwing.
        if (item.daily_gold.isNotEmpty()) {

            // Stays 0 when no entry is today. If several entries report today, the last one wins.
            var todayDay = 0
            for (dailyGold in item.daily_gold) {
                if (dailyGold.is_today()) {
                    todayDay = dailyGold.day
                    todayGold = dailyGold
                }
            }
            // This runs as a separate pass because todayDay is known only after the whole list has
            // been scanned. For example, with today as day 3, every entry gets setToday(3).
            item.daily_gold.forEach {
                it.setToday(todayDay)
            }
            // 最后一天使用单独的条目样式
            item.daily_gold[item.daily_gold.size - 1].setItemType(1)


            itemAdapter.setList(item.daily_gold)
        }

        findViewById<ImageView>(R.id.closeIv)?.setOnClickListener {
            onCloseClick(this, it)
        }

        findViewById<ImageView>(R.id.signInBtn)?.apply {
            val animation = AnimationUtils.loadAnimation(activity, R.anim.dialog_double_btn_anim)
            setAnimation(animation)

            // A null todayGold counts as 0, so the plain button image is used.
            if ((todayGold?.jlsp_num ?: 0) > 0) {
                setImageResource(R.mipmap.sign_in_dialog_pic_btn_ad)
            } else {
                setImageResource(R.mipmap.sign_in_dialog_pic_btn)
            }

        }?.setOnClickListener {
            onSignClick(this, it)
        }
    }

    private fun onReminderSwitchChanged(
        dialog: KNewSignInTaskDialog,
        sts: SmallTrackSwitch,
        buttonView: CompoundButton,
        isChecked: Boolean
    ) {
        // Setting the switch back below fires this listener again with the old value. That value
        // equals the stored setting while it is still unchanged, so the call returns here.
        if (isChecked == ActivityStateUtils.Companion.isCalendarRemindOn(dialog.activity)) {
            return
        }
        if (isChecked) {
            AnalyticsTracker2.getInstance().onEvent(AppConfig.instance, "homepg_signbegin_click")
        }

        // 开关状态先复原，等设置结果再更新
        ActivityStateUtils().setCalendarRemind(39321, dialog.activity, isChecked)
        sts.isChecked = !isChecked
    }

    private fun onSignClick(dialog: KNewSignInTaskDialog, it: View) {
        // With no today entry the tap is ignored and the dialog stays open.
        if (todayGold?.is_today() == true) {
            AnalyticsTracker2.getInstance().onEvent(dialog.activity, "homepage_sign_click")
            callback.invoke(todayGold)
            this@KNewSignInTaskDialog.dismiss()
        }

    }

    private fun onCloseClick(dialog: KNewSignInTaskDialog, it: View) {
        // cancelCallback runs before dismiss, while the dialog is still showing.
        dialog.cancelCallback.invoke()
        dialog.dismiss()
    }
}
