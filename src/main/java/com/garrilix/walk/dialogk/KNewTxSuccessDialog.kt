/*
 * A center popup that reports a finished withdrawal, showing the payment icon chosen by payType,
 * the amount, and a bottom ad unless ads are hidden. calendarRemindChecked drives the submit
 * button. While the reminder is off and isShowCalendarRemind is true, the first tap turns the
 * calendar reminder on and relabels the button. Any later tap invokes callback with 0 and
 * dismisses. The close button does the same as that later tap.
 */
package com.garrilix.walk.dialogk

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopup
import com.garrilix.common.app.AppConfig
import com.garrilix.common.bean.qcjb.BottomADParam
import com.garrilix.common.bean.walk.WithdrawResult
import com.garrilix.common.utils.StringLabels
import com.garrilix.walk.R
import com.garrilix.walk.utils.ActivityStateUtils

@SuppressLint("ViewConstructor")
class KNewTxSuccessDialog(
    private val activity: Activity,
    private val dataBean: WithdrawResult,
    private val callback: (Int?) -> Unit
) : BaseCenterPopup(activity) {
    /**
     * False until onCreate loads the stored reminder setting. The submit button reads it both for
     * its initial label and on every click.
     */
    private var calendarRemindChecked = false

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_tx_success_new_k
    }

    /**
     * 更新选中
     * 说明：供外部调用使用的
     */
    fun setChecked(checked: Boolean) {
        // Only the flag changes and the button label is not refreshed, so a call after onCreate
        // takes effect on the next tap.
        calendarRemindChecked = checked
    }

    override fun onCreate() {
        super.onCreate()
        // 加载底部广告
        loadAd()
        // This overwrites any value passed to setChecked before onCreate ran.
        calendarRemindChecked = ActivityStateUtils.Companion.isCalendarRemindOn(activity)

        findViewById<ImageView?>(R.id.topIv)?.apply {
            // Only payType 2 selects the first icon. Every other value falls to the second.
            if (dataBean.payType == 2) {
                // 支付宝
                setImageResource(R.mipmap.tx_icon_zfb_blue)
            } else {
                // 微信
                setImageResource(R.mipmap.dialog_icon_wechat_top)
            }
        }
        findViewById<TextView>(R.id.titleTv)?.apply {
            text = "${StringLabels.text36}已${StringLabels.text37}"
        }
        findViewById<TextView>(R.id.desTv)?.apply {
            text = "详情可在${StringLabels.text36}明细中查看"
        }
        // The amount is shown as given, with a plus sign prefix.
        findViewById<TextView>(R.id.moneyTv)?.text = "+${dataBean.money}"
        findViewById<TextView>(R.id.submitBtnTv)?.apply {
            // 显示日历提醒
            // 并且面板未选中的
            if (!calendarRemindChecked && dataBean.isShowCalendarRemind) {
                text = "提醒我明日签到"
            } else {
                text = "继续${StringLabels.text14}"
            }
            setOnClickListener {
                // 未选中时执行操作(提醒我明日签到)
                if (!calendarRemindChecked && dataBean.isShowCalendarRemind) {
                    // The flag is set right after the request without checking its result, so the
                    // next tap takes the callback branch.
                    ActivityStateUtils().setCalendarRemind(39321, activity, true)
                    // 更新状态并更新文案
                    calendarRemindChecked = true
                    text = "继续${StringLabels.text14}"
                } else {
                    // 继续使用
                    callback.invoke(0)
                    this@KNewTxSuccessDialog.dismiss()
                }
            }
        }
        findViewById<ImageView?>(R.id.close_btn)?.apply {
            setOnClickListener {
                onCloseClick(this@KNewTxSuccessDialog, it)
            }
        }
    }

    private fun onCloseClick(dialog: KNewTxSuccessDialog, it: View) {
        // Passes the same 0 as the continue tap, so callback cannot tell closing apart from
        // continuing.
        dialog.callback.invoke(0)
        dialog.dismiss()
    }

    /**
     * 加载
     */
    private fun loadAd() {
        // When ads are hidden the container is left as laid out and nothing is loaded into it.
        if (AppConfig.instance.isAdHidden()) {
            return
        }

        // 加载广告
        findViewById<FrameLayout>(R.id.adContainerFly)?.apply {
            showBottomAd(
                this, BottomADParam(
                    true,
                    "${StringLabels.text36}成功弹窗",
                    ""
                )
            )
        }
    }
}
