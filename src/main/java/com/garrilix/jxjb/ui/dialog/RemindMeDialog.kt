/*
 * Shows a full-screen popup asking the user to grant a reminder permission, and reports one
 * outcome code through callback. The code is 0 for the close icon, 1 when permission is already
 * granted or a CalendarRemindEvent reports success, and 2 when the popup is dismissed any other
 * way. The popup registers with EventBus in onCreate and unregisters in onDismiss. dismissInternal
 * and onDismiss both swap callback for a no-op before invoking the saved one, so only the first
 * outcome reaches the caller.
 */
package com.garrilix.jxjb.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.widget.TextView
import com.garrilix.answer.mvvm.ui.dialog.base.BaseFullPopupView
import com.garrilix.common.event.CalendarRemindEvent
import com.garrilix.common.utils.ClickUtils
import com.garrilix.common.utils.StringLabels
import com.garrilix.walk.R
import com.garrilix.walk.utils.ActivityStateUtils
import com.garrilix.walk.utils.WalkToastUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@SuppressLint("ViewConstructor")
class RemindMeDialog(private val activity: Activity, private var callback: (Int) -> Unit): BaseFullPopupView(activity) {
    companion object{
        fun show(activity: Activity,callback:(Int) -> Unit){
            val remindMeDialog: BasePopupView = RemindMeDialog(activity, callback)
            // asCustom applies the XPopup builder's configuration to the popup before show is
            // called on it.
            XPopup.Builder(activity).asCustom(remindMeDialog)
            remindMeDialog.show()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_remind_me
    }

    private fun onCloseClick(view: View) {
        dismissInternal(0)
    }

    // Swaps the callback for a no-op first so it fires only once
    private fun dismissInternal(i:Int) {
        val current = callback
        callback = {}
        // callback is already a no-op at this point, so the onDismiss that dismiss leads to
        // reports nothing more and the caller receives only i.
        dismiss()
        current.invoke(i)
    }

    private fun onOpenClick(view: View) {
        if(!ClickUtils.isFastClick()) return
        if(ActivityStateUtils.isPermitted(activity)){
            dismissInternal(1)
        }else{
            // Without permission the popup stays open and a permission request is started instead.
            ActivityStateUtils().requestPermission(39321,activity,true)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSignCalendarRemindEvent(event: CalendarRemindEvent?) {
        if (event == null)
            return
        // Events are ignored while the popup is not showing. A failure only shows a toast and
        // leaves the popup open for another try.
        if(isShow){
            if (event.isSuccess) {
                WalkToastUtils.show(activity, "已成功添加至日历")
                dismissInternal(1)
            } else {
                WalkToastUtils.show(activity, "添加失败！")
            }
        }
    }

    override fun onDismiss() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDismiss()
        // Reports 2 only if dismissInternal has not already taken the callback, so a close or
        // success never also produces a 2.
        val current = callback
        callback = {}
        current.invoke(2)
    }

    override fun onCreate() {
        super.onCreate()
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        findViewById<TextView>(R.id.contentTv)?.text = "点击授权，不错过每日${StringLabels.getText25()}${StringLabels.getText27()}"
        findViewById<View>(R.id.closeIv).setOnClickListener {
            onCloseClick(it)
        }
        findViewById<View>(R.id.openTv).setOnClickListener {
            onOpenClick(it)
        }
    }

    override fun getPopupWidth() = 0

    override fun getPopupHeight() = 0

}
