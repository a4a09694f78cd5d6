/*
 * Controls the walking home tab. NewHomeStepPresenter builds and fills the view and calls back
 * here through HomeListener and RewardCallback, while EventBus events from dialogs, ads and other
 * pages reach the @Subscribe methods. Most paths end in updateState, which asks the presenter for
 * the home data again. adShowing marks an ad or reward video in progress and holds back goHomeFlow
 * until it clears. The presenter exists only between onCreateView and onDestroyView, so every call
 * through it is null-safe.
 */
package com.garrilix.walk.home.fragment

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.garrilix.answer.mvvm.ui.fragment.NineLotteryFragment
import com.garrilix.common.bean.GoldBean
import com.garrilix.common.bean.RewardVideoParam
import com.garrilix.common.bean.walk.BaiYuanTKEvent
import com.garrilix.common.bean.walk.BindWXEvent
import com.garrilix.common.bean.walk.GetTaskListEvent
import com.garrilix.common.bean.walk.GoldUpdateEvent
import com.garrilix.common.bean.walk.HomeTask
import com.garrilix.common.bean.walk.HomeWithdrawMoneyInfo
import com.garrilix.common.bean.walk.MoneyWithDrawEvent
import com.garrilix.common.bean.walk.RefreshHomeEvent
import com.garrilix.common.bean.walk.WithdrawResult
import com.garrilix.common.bean.walk.YunDongEvent
import com.garrilix.common.bean.xyjb.NewerSecondSignInWithdrawInfoBean
import com.garrilix.common.bean.xyjb.NewerSevenSignInBean
import com.garrilix.common.bean.xyjb.NewerSignInWithdrawResultBean
import com.garrilix.common.event.AdCloseEvent
import com.garrilix.common.event.RewardChangeEvent
import com.garrilix.common.event.SignRefreshEvent
import com.garrilix.common.event.SignStatusEvent
import com.garrilix.common.event.SignTaskEvent
import com.garrilix.common.event.TaskRewardEvent
import com.garrilix.common.event.VideoTaskClickEvent
import com.garrilix.common.helper.ToastHelper
import com.garrilix.jxjb.ui.dialog.NewerSignInDialog
import com.garrilix.jxjb.withdraw.fragment.WithdrawFragment
import com.garrilix.walk.R
import com.garrilix.walk.dialog.NewBYHongBaoDialogFragment
import com.garrilix.walk.dialog.NewLmkGoldResultDialogFragment
import com.garrilix.walk.dialog.NewLmkHongbaoDialogFragment
import com.garrilix.walk.dialog.NewWithdrawSuccessDialog
import com.garrilix.walk.dialog.NewYunDongRedDialogFragment
import com.garrilix.walk.dialog.QueueDialogFragment
import com.garrilix.walk.dialog.ShowRandomGoldDialogFragment
import com.garrilix.walk.dialog.ShowSignGoldDialogFragment
import com.garrilix.walk.dialog.ShowYDGoldDialogFragment
import com.garrilix.walk.dialog.TargetWithdrawDialog
import com.garrilix.walk.dialog.WithdrawSelectDialogFragment
import com.garrilix.walk.home.presenter.HongBaoTxPresenter
import com.garrilix.walk.home.presenter.NewHomeStepPresenter
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.ActionCallback2
import unnamed.AdLauncher
import unnamed.AppConfigHolder
import unnamed.ClickAction
import unnamed.HomeListener
import unnamed.KvStore
import unnamed.OnRewardListener
import unnamed.RewardCallback

/**
 * The walking home tab: today's steps and balances, the header's gold bubbles and sign-in, and
 * the task list. Steps, bubbles, tasks and reward videos are turned into gold by the server; each
 * grant is shown in a gold dialog and the page is fetched again.
 */
class NewHomeStepFragment : Fragment(), HomeListener, RewardCallback {
    /**
     * Null outside the view's life.
     */
    var homePresenter: NewHomeStepPresenter? = null
        private set
    /**
     * Set when a reward video or queue ad starts; a reward, an error, an ad close or resetAdState
     * clears it, and goHomeFlow does nothing while it is set.
     */
    var adShowing = false

    /** Set when a sign-in could not go on (its ad failed): the sign-in dialog opens again with the home flow. */
    var signInPending = false
    var redPacketType = 0
    /**
     * The last task row passed to onTaskClick.
     */
    var listBean: HomeTask.DataBean.ListBean? = null
    /**
     * The seven-day sign-in popup most recently shown.
     */
    var popupView: BasePopupView? = null
    /**
     * Limits the target withdraw dialog to one offer per fragment instance.
     */
    private var rtaOffered = false

    /** Withdraws the red packet money; 0 asks for the phone check, any other code is a failure. */
    private val hongBaoTx: HongBaoTxPresenter by lazy {
        // Lazy, because requireActivity needs an attached fragment; the callback reads hongBaoTx
        // again, which by then is initialised.
        HongBaoTxPresenter(requireActivity()) { code -> if (code == 0) hongBaoTx.yiDunVerifyPhone() else updateState() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered for the fragment's whole life rather than its view's, so events can arrive
        // while homePresenter is null; handlers check for it.
        EventBus.getDefault().register(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // A new presenter for each view, with this fragment as its listener and reward callback.
        val presenter = NewHomeStepPresenter(requireActivity(), this, this, this)
        homePresenter = presenter
        presenter.restoreState(savedInstanceState)
        // The presenter's view is detached from any former parent first, since a view can have
        // only one parent.
        return presenter.getView().also { (it.parent as? ViewGroup)?.removeView(it) }
    }

    override fun onResume() {
        super.onResume()
        // The page is fetched again on every resume, e.g. after returning from a task or an ad.
        homePresenter?.refreshPage()
    }

    override fun onDestroyView() {
        // Loading is hidden before the presenter is dropped, so no progress indicator outlives the
        // view.
        homePresenter?.hideLoading()
        homePresenter = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    // ---- the home flow: what the page does once its data is in

    fun onLoadFinished() {
        homePresenter?.startRefreshTimer()
    }

    /** A target user is offered the one-time withdraw once on this page; its result is shown in the withdraw success dialog. */
    fun checkRtaTarget() {
        val host = activity
        // Offered only to target users who have not yet used the one-time withdraw, and only once
        // per instance.
        if (host != null && !rtaOffered && AppConfigHolder.config.is_rta_target && !AppConfigHolder.config.rta_is_tx) {
            rtaOffered = true
            // The dialog's success callback passes the amount on to the withdraw success dialog.
            TargetWithdrawDialog.show(host, { money -> NewWithdrawSuccessDialog.show(host, money, 0, 2, RtaDialogAction(this)) }, RtaNoopAction)
        }
        // The home flow goes on whether or not the dialog opened.
        goHomeFlow()
    }

    /** Goes on with the home page after a dialog or ad: a sign-in that is still pending opens again. */
    fun goHomeFlow() {
        // Held back while an ad is up; resetAdState and the ad close event call it again once the
        // ad ends.
        if (adShowing) return
        // Static, so it is shared by every instance, and it stays true once set.
        moneyDone = true
        if (signInPending) {
            // Cleared before the post, so a pending sign-in is reopened only once.
            signInPending = false
            EventBus.getDefault().post(SignTaskEvent(0))
        }
    }

    fun resetAdState() {
        adShowing = false
        goHomeFlow()
    }

    fun updateState() {
        homePresenter?.requestHomeData()
    }

    fun refreshStepState() = updateState()

    fun clearPresenter(type: Int) {
        homePresenter?.setRewardPending(false)
        // Type 2 refreshes only the task list; any other type refetches the whole page. The
        // reward-pending mark is cleared either way.
        if (type == 2) homePresenter?.requestTaskList() else updateState()
    }

    fun onNewUserStart() = updateState()

    fun onSignInWithdrawInfo(bean: NewerSecondSignInWithdrawInfoBean?) = updateState()

    fun handleWithdrawResult(success: Boolean?, bean: NewerSignInWithdrawResultBean?) {
        if (success == true) ToastHelper.show("提现申请已提交")
        updateState()
    }

    fun onWithdrawResult(success: Boolean, result: WithdrawResult?) {
        // The server's tip is shown when it has text, else the default message.
        if (success) ToastHelper.show(result?.withdraw_tips2?.takeIf { it.isNotEmpty() } ?: "提现申请已提交")
        updateState()
    }

    fun showWithdrawFragment2(showFlag: Boolean) {
        WithdrawFragment.newInstance(showFlag).apply { attachFinishListener(NewHomeStepWithdrawFinishListener()) }
            .show(parentFragmentManager)
    }

    // ---- reward videos and gold

    fun invokeRewardVideo(param: RewardVideoParam) {
        val host = activity ?: return
        // Marked before the video starts, so goHomeFlow waits. The action passed last reports an
        // empty error to the red packet listener and then clears the ad state.
        adShowing = true
        val failure = NewHomeStepRedPacketListener(param, this)
        AdLauncher.showRewardVideo(host, param, null, ClickAction { failure.onError(""); resetAdState() })
    }

    private fun rewardVideo(taskId: String?, position: Int, type: Int) = invokeRewardVideo(RewardVideoParam().also {
        it.taskId = taskId
        it.position = position
        it.type = type
    })

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onYunDongEvent(event: YunDongEvent) {
        val presenter = homePresenter ?: return
        // A reward event means the video finished: the mark is cleared and the reward for the
        // position is asked of the server. Any other event opens the position's dialog or sends
        // its request.
        if (event.isReward) {
            adShowing = false
            when (event.position) {
                // The step reward uses the step count stored under KEY_XXL_STEP, 0 when unset.
                YunDongEvent.POSITION_STEP -> presenter.requestRewardStep(KvStore.getInt("KEY_XXL_STEP", 0))
                // A missing ecpm is reported as 0.
                YunDongEvent.POSITION_MONEY_RED -> presenter.reportEcpm(event.ecpm ?: "0")
                else -> presenter.requestTask(event.taskId ?: "", event.position.toString())
            }
            return
        }
        when (event.position) {
            YunDongEvent.POSITION_STEP -> presenter.requestRewardStep(KvStore.getInt("KEY_XXL_STEP", 0))
            // Both random coin positions ask for the same coin request.
            YunDongEvent.POSITION_RANDOM_COIN, YunDongEvent.POSITION_RANDOM_COIN_SECOND -> presenter.requestWithdrawCoins()
            YunDongEvent.POSITION_MONEY_RED -> NewLmkHongbaoDialogFragment.newInstance()
                .showHongbao(parentFragmentManager, "lmk_hongbao", event.taskId, event.position, 0)
            else -> NewYunDongRedDialogFragment.newInstance().showWithCallback(parentFragmentManager, "yundong_red", event.taskId, event.position, null)
        }
    }

    /**
     * A video task row starts a reward video at the red packet position with task id video and
     * type 21000.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onVideoTaskClick(event: VideoTaskClickEvent) = rewardVideo("video", YunDongEvent.POSITION_RED, 21000)

    /** A finished task row pays its gold; an unfinished one says what is left to do. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTaskRewardEvent(event: TaskRewardEvent) {
        // Events without a task are ignored; a task without an id asks with an empty id.
        val task = event.task ?: return
        if (event.isFinished) homePresenter?.requestNormalReward(task.task_id ?: "")
        else ToastHelper.show(task.content?.takeIf { it.isNotEmpty() } ?: "完成任务后即可领取")
    }

    /** A task row the user picked: it is done here when it can be, else its row handles it. */
    fun onTaskClick(bean: HomeTask.DataBean.ListBean?) {
        listBean = bean ?: return
        // finish_num is a string; a missing or non-numeric count counts as 0. For example,
        // finish_num 2 against need_num 3 is unfinished and shows the hint.
        val finished = (bean.finish_num?.toIntOrNull() ?: 0) >= bean.need_num
        // A tapped row takes the same path as a posted TaskRewardEvent.
        onTaskRewardEvent(TaskRewardEvent(bean, finished, false))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshHomeEvent(event: RefreshHomeEvent) {
        if (event.isRefresh) updateState()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetTaskListEvent(event: GetTaskListEvent) {
        homePresenter?.requestTaskList()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAdCloseEvent(event: AdCloseEvent) {
        // The mark is cleared first, so the goHomeFlow below is not held back.
        adShowing = false
        updateState()
        goHomeFlow()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMoneyWithdrawEvent(event: MoneyWithDrawEvent) {
        homePresenter?.requestWithdrawInfo()
    }

    /** WeChat's answer to the red packet withdraw's login: its code binds WeChat and the withdraw goes on. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBindWxEvent(event: BindWXEvent) {
        // Only codes sent for the red packet withdraw are handled; the position string names that
        // sender.
        if (!event.code.isNullOrEmpty() && event.position == "HongBaoTxPresenter") hongBaoTx.bindAlipayCode(event.code)
    }

    /** The red packet money to withdraw: the user picks the account, then the withdraw goes through its checks. */
    override fun onWithdrawInfo(info: HomeWithdrawMoneyInfo) {
        // A detached fragment has no fragment manager to show the dialog with.
        if (!isAdded) return
        WithdrawSelectDialogFragment.newInstance().apply {
            // Account choice 0 becomes pay type 1; any other choice becomes 2.
            setListener { payType -> hongBaoTx.withdraw(info, if (payType == 0) 1 else 2) }
        }.showWithInfo(parentFragmentManager, info)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBaiYuanEvent(event: BaiYuanTKEvent) {
        NewBYHongBaoDialogFragment.newInstance().apply { setData(null, 0, event.bean) }
            .show(parentFragmentManager, NewBYHongBaoDialogFragment.getTag())
    }

    /** A risen balance is counted up in the header (type 1 gold, else red packet money). */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRewardChangeEvent(event: RewardChangeEvent) = showQueueDialog(event.type, event.newValue)

    /**
     * Shows the queue dialog without an amount, i.e. 0.
     */
    fun callShowQueueDialog(action: Int) = showQueueDialog(action, 0.0)

    private fun showQueueDialog(action: Int, amount: Double) {
        if (!isAdded) return
        val dialog = QueueDialogFragment.newInstance()
        // Actions 1 and 2 count an amount up in NewHomeStepDialogContent. Any other action shows
        // an interstitial ad inside the queue dialog, sets adShowing, and passes the ad's show,
        // close and failure on to NewHomeStepAdListener.
        if (action == 1 || action == 2) {
            dialog.setParamAndType(NewHomeStepDialogContent(action, this, dialog, amount), action)
        } else {
            adShowing = true
            val listener = NewHomeStepAdListener(action, this, dialog)
            dialog.setParamAndType(object : QueueDialogFragment.DialogContent {
                override fun getLayout() = R.layout.dialog_queue_ad
                override fun onDialogReady(dialog: Dialog, contentView: View) {
                    AdLauncher.showInteractionAd(activity, action, ClickAction { listener.onAdShow() },
                        ClickAction { listener.onAdClose() }, ClickAction { listener.onAdFailed() })
                }
            }, action)
        }
        // The tag carries the action, e.g. queue_1 for gold.
        dialog.show(parentFragmentManager, "queue_$action")
    }

    override fun onGoldReceived(bean: GoldBean?, msg: String?) {
        val gold = bean ?: return
        adShowing = false
        // Stores the balance before this grant, e.g. user_gold 1500 and gold 300 store 1200, then
        // announces the change.
        KvStore.putString("KEY_USER_GOLD", (gold.user_gold - gold.gold).toString())
        EventBus.getDefault().post(GoldUpdateEvent())
        // The stored balance and the event go out even when detached; only the dialogs need an
        // attached fragment.
        if (!isAdded) return
        when (gold.type) {
            // The red packet of a watched video; its withdraw button withdraws the red packet money.
            2 -> NewLmkGoldResultDialogFragment.newInstance().apply {
                setData(gold, YunDongEvent.POSITION_MONEY_RED, null)
                setListener(OnRewardListener { hongBaoTx.loadWithdrawInfo() })
            }.show(parentFragmentManager, "lmk_gold")
            // A random coin; while coins are left its button takes the next.
            3 -> ShowRandomGoldDialogFragment.newInstance().apply {
                // While is_finish is false the dialog offers the next coin.
                setData(gold, YunDongEvent.POSITION_RANDOM_COIN, !gold.is_finish, null)
            }.show(parentFragmentManager, "random_gold")
            else -> {
                val dialog = ShowYDGoldDialogFragment.create()
                // The listener holds both the dialog and this fragment.
                dialog.setResultListener(NewHomeStepGoldListener(dialog, this))
                dialog.showWithGold(parentFragmentManager, "gold_${gold.type}", gold, gold.type, null)
            }
        }
    }

    override fun onError(msg: String?) {
        // The error clears the ad mark; a toast is shown only for a non-empty message.
        adShowing = false
        if (!msg.isNullOrEmpty()) ToastHelper.show(msg)
    }

    // ---- what the step view asks of its page

    override fun onRefresh() = updateState()

    override fun onGoldRefresh() = updateState()

    /**
     * Both branches refresh the task list afterwards, but only while attached.
     */
    override fun onGoldReward(gold: Int, isSign: Boolean) {
        if (!isAdded) return
        if (isSign) {
            // Marks the gold as a sign-in reward before the sign data is refreshed.
            signInFlag = true
            EventBus.getDefault().post(SignRefreshEvent())
            ShowSignGoldDialogFragment.newInstance().apply { setData(gold.toString(), 1, false, "签到奖励") }
                .show(parentFragmentManager, "sign_gold")
        } else {
            // Builds a GoldBean from the stored balance: KEY_USER_GOLD 1200 and gold 50 give
            // user_gold 1250, and onGoldReceived stores 1200 back. A non-numeric stored value
            // falls back to gold alone.
            onGoldReceived(GoldBean().apply { this.gold = gold; user_gold = KvStore.getString("KEY_USER_GOLD", "0").toIntOrNull()?.plus(gold) ?: gold; btn_text = "开心收下" }, "")
        }
        homePresenter?.requestTaskList()
    }

    /** Opens the seven-day sign-in when asked by a tap; signing today's day pays its gold. */
    override fun onSignData(bean: NewerSevenSignInBean?, fromClick: Boolean) {
        val host = activity ?: return
        // Only a tap opens the dialog; sign data alone opens nothing.
        if (!fromClick || bean == null) return
        // Picking a day asks the presenter to sign it, day 1 when the day has no number; the
        // dialog's second action goes on with the home flow.
        val dialog = NewerSignInDialog(host, bean, ClickAction { day ->
            homePresenter?.requestCalendarSign((day.day ?: 1).toString())
        }, ActionCallback2 { goHomeFlow() })
        popupView = XPopup.Builder(host).asCustom(dialog).show()
    }

    /** The Me page's sign-in button, before today's sign-in: the seven-day sign-in with the Me page's sign data. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSignStatusEvent(event: SignStatusEvent) {
        // The event's sign data is passed on as if tapped; a null bean opens nothing.
        if (event.show) onSignData(event.signInBean, true)
    }

    override fun openNineLottery() {
        // Opens the nine-cell lottery with a close listener that holds this fragment.
        NineLotteryFragment.newInstance().setCloseListener(NewHomeStepWatchVideoListener(this))
            .showInManager(parentFragmentManager)
    }

    companion object {
        /** Set by a sign-in reward, so the home does not count the same gold up a second time. */
        @JvmStatic
        var signInFlag = false

        /**
         * Set by the first goHomeFlow of any instance and never cleared here.
         */
        private var moneyDone = false

        @JvmStatic
        fun getMoneyDone() = moneyDone

        /**
         * Static forms of instance members, each taking the fragment explicitly.
         */
        fun getHostActivity(fragment: NewHomeStepFragment): Activity? = fragment.activity

        fun getHomePresenter(fragment: NewHomeStepFragment) = fragment.homePresenter

        fun callUpdateState(fragment: NewHomeStepFragment, refresh: Boolean) {
            // Refetches only when refresh is true.
            if (refresh) fragment.updateState()
        }

        fun triggerRefresh(fragment: NewHomeStepFragment) = fragment.updateState()

        fun postRunnable(fragment: NewHomeStepFragment, runnable: Runnable) {
            // Runs on the view's message queue; with no view the runnable is dropped.
            fragment.view?.post(runnable)
        }

        fun invokeRewardVideo(fragment: NewHomeStepFragment, param: RewardVideoParam) = fragment.invokeRewardVideo(param)
    }
}
