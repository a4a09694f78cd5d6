/*
 * Decides, on each withdraw tap, which screen to show: a zero-balance popup when balance is at
 * most 0, a group-progress popup when fewer groups are joined than required, and otherwise the
 * WithdrawFragment dialog followed one second later by an optional interstitial ad. It is a single
 * process-wide object that subscribes to EventBus when built. It keeps the latest caller's
 * callback in a field, so a later close event for the fragment tagged "WithdrawFragment" can
 * report code 2 back to that caller. Popup confirm buttons either report code 1 and jump to a chat
 * group or just close, depending on group_type.
 */
package com.garrilix.feed.helper

import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.garrilix.common.utils.StringLabels
import com.garrilix.feed.ui.dialog.ADPlanRedPaperDialog
import com.garrilix.feed.ui.dialog.ZeroRedPaperDialog
import com.garrilix.jxjb.withdraw.fragment.WithdrawFragment
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AdLauncher
import unnamed.AppConfigHolder
import unnamed.ChatGroupJumper
import unnamed.DelayedTask
import unnamed.DialogEvent
import unnamed.Logger
import unnamed.ThreadUtils

/**
 * 现金提现入口辅助类
 */
class WithdrawEntryHelper private constructor() {

    companion object {
        /**
         * Resolves to the holder's single object, so construction happens once, and with it the
         * EventBus registration in init.
         */
        val instance: WithdrawEntryHelper = SingletonHolder.instance

        private val tag = WithdrawEntryHelper::class.java.simpleName
    }

    private object SingletonHolder {
        val instance = WithdrawEntryHelper()
    }

    /**
     * Kept so the confirm callbacks built in goWithdraw can dismiss the popup they belong to; each
     * call replaces the previous reference.
     */
    private var zeroRedPaperDialog: BasePopupView? = null
    private var adPlanRedPaperDialog: BasePopupView? = null

    /**
     * index: 1-去群聊，2-提现页关闭
     */
    private var enterPageCallback: ((Int) -> Unit)? = null

    /**
     * The isRegistered check avoids a second register call, which EventBus rejects for a
     * subscriber that is already registered.
     */
    init {
        val eb = EventBus.getDefault()
        if (!eb.isRegistered(this)) {
            eb.register(this)
        }
    }


    /**
     * 关闭事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCloseDialogFragmentEvent(event: DialogEvent) {
        // TextUtils.equals returns false for a null tag, so only the close event for the withdraw
        // fragment shown below reaches the stored callback.
        if (TextUtils.equals(event.tag, "WithdrawFragment")) {
            Logger.log(tag, "dismiss_withdraw_dialog11")
            enterPageCallback?.invoke(2)
        }
    }

    /**
     *
     * @param balance 当前余额，不大于0时弹出零余额弹窗
     * @param groupCapacity 需要领取的群数量
     * @param joinedCount 已领取的群数量
     * @param group_type 为 -1 时确认按钮只关闭弹窗
     * @param group_name 群名称
     *
     */
    fun goWithdraw(
        mActivity: AppCompatActivity?,
        fragment: Fragment,
        balance: Double,
        groupCapacity: Int,
        joinedCount: Int,
        group_type: Int? = -1,
        group_name: String? = "",
        enterPageCallBack: ((Int) -> Unit)? = null,
    ) {
        if (mActivity == null) return
        // Overwritten on every call, including with null, so only the latest caller hears about
        // the close event.
        enterPageCallback = enterPageCallBack
        val groupType = group_type ?: -1
        val groupName = group_name ?: ""
        //余额为0
        if (balance <= 0.0) {
            val zeroPopup = ZeroRedPaperDialog(
                mActivity,
                showAdButton = group_type == -1,
                confirmCallback = {
                    if (group_type != -1) {
                        // Reports code 1 through the parameter captured here, not the field,
                        // before leaving for the chat group.
                        enterPageCallBack?.invoke(1)
                        //去集群引流
                        ChatGroupJumper.jumpToChatGroup(mActivity, groupType, groupName)
                    } else {
                        // The popup also dismisses itself after running this callback, so a
                        // group_type of -1 simply closes it.
                        zeroRedPaperDialog?.dismiss()
                    }
                }
            )
            // asCustom attaches the builder's settings to the popup, so it runs before show even
            // though its return value is unused.
            XPopup.Builder(mActivity).asCustom(zeroPopup)
            zeroPopup.show()
            this.zeroRedPaperDialog = zeroPopup
        } else if (joinedCount < groupCapacity) {
            //领取的群数量不足
            val adPlanPopup = ADPlanRedPaperDialog(
                mActivity,
                joinedCount = joinedCount,
                groupCapacity = groupCapacity,
                showAdButton = group_type == -1,
                confirmCallback = {
                    if (group_type != -1) {
                        enterPageCallBack?.invoke(1)
                        //去集群引流
                        ChatGroupJumper.jumpToChatGroup(mActivity, groupType, groupName)
                    } else {
                        adPlanRedPaperDialog?.dismiss()
                    }
                })
            XPopup.Builder(mActivity).asCustom(adPlanPopup)
            adPlanPopup.show()
            adPlanRedPaperDialog = adPlanPopup
        } else {
            //跳转到提现页面
            try {
                // The fragment of the route "/b_walk_feed/WithdrawFragment".
                val withdrawModalFragment: DialogFragment = WithdrawFragment()
                mActivity.supportFragmentManager.beginTransaction().remove(withdrawModalFragment)
                    .commit()
                // The tag must stay "WithdrawFragment", because onCloseDialogFragmentEvent matches
                // close events by this same string.
                withdrawModalFragment.show(mActivity.supportFragmentManager, "WithdrawFragment")
                //延迟1秒，按配置开关展示插屏广告
                ThreadUtils.postDelayed(
                    object : DelayedTask {
                        override fun run() {
                            // Read when the task runs, one second after the fragment is shown. A
                            // missing config or switch counts as 0, and only a value of 1 shows
                            // the ad.
                            if ((AppConfigHolder.config?.laqi_tixian_hou_chaping_switch
                                    ?: 0) == 1
                            ) {
                                AdLauncher.showInterstitialAd(
                                    mActivity,
                                    "显示${StringLabels.getText36()}弹窗后"
                                )
                            }

                        }
                    },
                    1000
                )
            } catch (throwable: Throwable) {
                // Any failure while showing the fragment or posting the task is logged and
                // swallowed, so the caller gets no callback for it.
                throwable.printStackTrace()
                Logger.log(tag, "jump_withdraw_error=${throwable.localizedMessage}")
            }

        }

    }

}
