/*
 * Shows a dialog with an open button and a close icon, and can open itself after a countdown.
 * `showHongbao` stores the task id, position and countdown, then shows the fragment. `initView`
 * wires both clicks and may start the countdown, which ends in the same `onClick` path as a tap.
 * Opening builds a `RewardVideoParam`, passes it to `loadRewardVideo` and dismisses. Closing logs,
 * dismisses (possibly after a delay) and posts a `GoldCloseEvent`. The page-view analytics start
 * in `initView` and end in `onDismiss`.
 */
package com.garrilix.walk.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.garrilix.common.app.AppConfig
import com.garrilix.common.bean.RewardVideoParam
import com.garrilix.common.bean.walk.GoldCloseEvent
import com.garrilix.common.utils.StringLabels
import com.garrilix.walk.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import unnamed.AnalyticsTracker2
import unnamed.AppConfigHolder
import unnamed.DelayedTask
import unnamed.Logger
import unnamed.ThreadUtils
import unnamed.UserStatus

class NewLmkHongbaoDialogFragment: BaseDialogFragment() , View.OnClickListener {
    private var taskId:String? = null
    /**
     * Checked by the countdown loop on every tick; once true, the loop stops and hides the
     * countdown text instead of opening. Only this class can write it.
     */
    var isStopped = false
        private set
    private var position = 0
    /**
     * -1 means no countdown; only values above zero start the auto-open.
     */
    private var countDownMilliSeconds = -1L
    override fun getLayoutId(): Int {
        return R.layout.dialog_new_lmk_hong_bao
    }

    override fun initView(view: View) {
        TAG = "NewLmkHongbaoDialogFragment"
        val btnLay = view.findViewById<View>(R.id.btnLay)
        closeIv = view.findViewById(R.id.closeIv)
        closeIv!!.setOnClickListener(this)
        btnLay.setOnClickListener(this)
        btnLay.visibility = View.VISIBLE
        btnLay.setAnimation(AnimationUtils.loadAnimation(mContext,
                R.anim.dialog_double_btn_anim
        ))
        // `showHongbao` assigns `countDownMilliSeconds` before `super.show`, so its value is
        // already set when the view is built.
        if (countDownMilliSeconds > 0) {
            startAutoClick(view)
        }
        AnalyticsTracker2.getInstance().onPageStart(null, "lingmenkantc_view")
    }

    private fun startAutoClick(view: View) {
        val descView = view.findViewById<TextView>(R.id.descTv)
        descView.visibility = View.VISIBLE
        // Integer division drops the remainder: 2500 ms gives 2, and 999 ms gives 0.
        var times = countDownMilliSeconds / 1000
        descView.text = "${times}s后自动开启"
        // `post` defers the work until the view is attached, and `lifecycleScope` cancels the loop
        // if the fragment's lifecycle is destroyed.
        descView.post {
            lifecycleScope.launch {
                // A do-while always runs once. For 3000 ms it shows 3, 2 and 1, one second apart,
                // and opens after 3 s. For 999 ms it shows 0 and opens after 1 s.
                do {
                    descView.text = "${times}s后自动开启"
                    delay(1000)
                    times--
                } while (times > 0 && !isStopped)
                if (!isStopped) {
                    // Goes through `onClick`, so an auto-open logs the same events and requests
                    // the same reward as a tap.
                    onClick(view.findViewById(R.id.btnLay))
                } else {
                    descView.visibility = View.INVISIBLE
                }
            }
        }
    }

    /**
     * The type is fixed at 23000; `taskId` and `position` come from `showHongbao`.
     */
    private fun submitReward() {
        val param = RewardVideoParam()
        param.type = 23000
        param.taskId = taskId
        param.position = position
        loadRewardVideo(param)
    }

    override fun onClick(v: View) {
        val vId = v.id
        if (vId == R.id.closeIv) {
            AnalyticsTracker2.logEvent(AppConfig.pageName, "redpacket-click", "redpacket-popup-click",
                    "零门槛" + StringLabels.getText24() + "弹窗-关闭")
            // The 1.5 s delay applies only when the config switch is 1 and the user status is 111;
            // any other combination dismisses at once. The event below is posted right away in
            // both cases.
            if (AppConfigHolder.config.xxlWrongClickSwitch == 1 &&
                    UserStatus.currentStatus() == 111
            ) {
                ThreadUtils.postDelayed(object : DelayedTask {
                    override fun run() {
                        dismissSelf()
                    }
                }, 1500)
            } else {
                dismissSelf()
            }
            EventBus.getDefault().post(GoldCloseEvent("零门槛" + StringLabels.getText24() + StringLabels.getText29(),
                    false))
        } else if (vId == R.id.btnLay) {
            // The reward is requested before the dialog is dismissed.
            AnalyticsTracker2.getInstance().onEvent(AppConfig.pageName, "Redpacket-open")
            submitReward()
            dismissSelf()
            AnalyticsTracker2.getInstance().onEvent(mContext, "homepg_flowhbopen_click")
        }
    }

    private fun dismissSelf() {
        closeDialog(true)
    }

    /**
     * `manager` must not be null, because `!!` throws otherwise. The fields are set before
     * `super.show` because `initView` reads the countdown.
     */
    fun showHongbao(
            manager: FragmentManager?,
            tag: String?,
            taskId: String?,
            position: Int,
            countDownMilliSeconds: Long
    ) {
        this.taskId = taskId
        this.position = position
        title = "零门槛" + StringLabels.getText24() + "弹窗"
        this.countDownMilliSeconds = countDownMilliSeconds
        super.show(manager!!, tag)
        Logger.d(TAG, "taskId = $taskId")
        AnalyticsTracker2.logEvent(AppConfig.pageName, "redpacket-click", "redpacket-popup-show",
                "开启零门槛" + StringLabels.getText24() + "弹窗")
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Ends the page view started in `initView`.
        AnalyticsTracker2.getInstance().onPageEnd(null, "lingmenkantc_view")
    }

    companion object {
        /**
         * The bundle stays empty; all per-show data arrives through `showHongbao`.
         */
        fun newInstance(): NewLmkHongbaoDialogFragment {
            val args = Bundle()
            val fragment = NewLmkHongbaoDialogFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
