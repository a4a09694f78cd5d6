/*
 * Coordinates the step-counting home screen: the fragment calls request methods here, each handing
 * the current uid or its arguments to a dedicated presenter or model. Most of those report back
 * through onDataResult or onRequestError with an integer type, which is matched against each
 * source's type getter to pick the view update, stored value or EventBus event. Reward requests
 * are wrapped so that every GoldBean reaches goldListener tagged with a type from 0 to 3. Several
 * fields carry state between calls: requesting throttles the refresh check, lastOne comes from the
 * task list and is copied into ecpm rewards, and countdownCallback receives countdown results.
 */
package com.garrilix.walk.home.presenter

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import com.garrilix.common.bean.BaseRequestModel
import com.garrilix.common.bean.GoldBean
import com.garrilix.common.bean.RtaIsTargetBean
import com.garrilix.common.bean.YiDunVerifyBean
import com.garrilix.common.bean.walk.BaiYuanListBean
import com.garrilix.common.bean.walk.BaiYuanTKEvent
import com.garrilix.common.bean.walk.FlowRewardBean
import com.garrilix.common.bean.walk.GoldUpdateEvent
import com.garrilix.common.bean.walk.HomeTask
import com.garrilix.common.bean.walk.HomeWithdrawMoneyInfo
import com.garrilix.common.bean.walk.MainHeaderTaskBean
import com.garrilix.common.bean.walk.SignRewardBean
import com.garrilix.common.bean.walk.WithdrawResult
import com.garrilix.common.bean.xyjb.NewerSecondSignInWithdrawInfoBean
import com.garrilix.common.bean.xyjb.NewerSignInWithdrawResultBean
import com.garrilix.common.bean.xyjb.TakeDoubleRedBean
import com.garrilix.common.bean.xyjb.TakeRedPacketBean
import com.garrilix.common.event.WithdrawEvent
import com.garrilix.common.event.YiDunVerifyEvent
import com.garrilix.common.event.WithdrawResultEvent
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.utils.StringLabels
import com.garrilix.common.utils.ToastUtils
import com.garrilix.jxjb.withdraw.viewmodel.WithdrawCoinViewModel
import com.garrilix.walk.home.fragment.NewHomeStepFragment
import com.garrilix.walk.home.model.NewHomeStepModel
import com.garrilix.walk.home.model.RewardPresenter
import com.garrilix.walk.home.model.SignModel
import com.garrilix.walk.home.model.UnlockModel
import com.garrilix.walk.home.model.WithdrawModel
import com.garrilix.walk.home.model.HomeWithdrawModel
import com.garrilix.walk.home.model.StepRewardPresenter
import com.garrilix.walk.home.model.TaskPresenter
import com.garrilix.walk.home.model.BannerPresenter
import com.garrilix.walk.home.model.WithdrawInfoPresenter
import com.garrilix.walk.home.model.WithdrawPresenter
import com.garrilix.walk.home.model.GoldPresenter
import com.garrilix.walk.home.model.BaiYuanPresenter
import com.garrilix.walk.home.model.TaskItemPresenter
import com.garrilix.walk.home.model.UserInfoPresenter
import com.garrilix.walk.home.model.SignPresenter
import com.garrilix.walk.home.model.ExchangePresenter
import com.garrilix.walk.home.model.CashOutPresenter
import com.garrilix.walk.home.model.CalendarPresenter
import com.garrilix.walk.home.model.EcpmPresenter
import com.garrilix.walk.home.model.RewardModel
import com.garrilix.walk.home.view.NewHomeStepView
import com.garrilix.walk.utils.WalkToastUtils
import org.greenrobot.eventbus.EventBus
import unnamed.ActionCallback
import unnamed.CountdownTimer
import unnamed.DataCallback
import unnamed.DelayedTask
import unnamed.DoubleRedPacketListener
import unnamed.HomeListener
import unnamed.HomeTaskListener
import unnamed.KvStore
import unnamed.RandomTask
import unnamed.RedPacketListener
import unnamed.ResultCallback
import unnamed.RewardCallback
import unnamed.RtaTargetChecker
import unnamed.StepCallback
import unnamed.TaskCallback
import unnamed.ThreadUtils
import unnamed.UserManager
import unnamed.ViewProvider
import unnamed.WithdrawResultListener

class NewHomeStepPresenter(
    context: Activity,
    private val fragment: NewHomeStepFragment,
    listener: HomeListener,
    private val goldListener: RewardCallback
) : DataCallback<Any>,
    HomeTaskListener,
    StepCallback,
    ActionCallback,
    RedPacketListener,
    DoubleRedPacketListener,
    TaskCallback,
    WithdrawResultListener, ViewProvider {

    private val activity = context
    /**
     * Read once at construction and reused by every request that takes a uid.
     */
    private val uid = UserManager.getInstance().uid
    /**
     * Builds the home view with this presenter as its provider and the fragment's listener, so
     * view callbacks come back here.
     */
    private val stepView = NewHomeStepView(context, this, listener)
    private val rewardPresenter = StepRewardPresenter(this)
    private val taskPresenter = TaskPresenter(this)
    private val stepModel = NewHomeStepModel(this)
    private val bannerPresenter = BannerPresenter(this)
    private val withdrawInfoPresenter = WithdrawInfoPresenter(this)
    private val verifyPresenter = SignModel(this)
    private val pushPresenter = RandomTask(this)
    /**
     * Its results come back through onDataResult and onRequestError under
     * withdrawPresenter.resultType.
     */
    private val withdrawPresenter = WithdrawPresenter(this as DataCallback<Any>)
    private val goldPresenter = GoldPresenter(this)
    private val baiYuanPresenter = BaiYuanPresenter(this)
    /**
     * Gets goldListener directly rather than one of the type-tagging wrappers below.
     */
    private val redPacketPresenter = RewardPresenter(goldListener)
    /**
     * Its coin result is not delivered through onDataResult; the observer in the init block turns
     * it into a type 3 reward.
     */
    private val viewModel = WithdrawCoinViewModel()
    private val taskItemPresenter = TaskItemPresenter(this)
    private val withdrawModel = HomeWithdrawModel(this)
    private val userInfoPresenter = UserInfoPresenter(this)
    private val signPresenter = SignPresenter(this)
    private val exchangePresenter = ExchangePresenter(this)
    private val cashOutPresenter = CashOutPresenter(this)
    private val calendarPresenter = CalendarPresenter(this)
    /**
     * Starts at -1 and changes only through setSelectedIndex.
     */
    private var selectedIndex = -1
    /**
     * Countdown results are dropped while this is null.
     */
    private var countdownCallback: CountdownTimer? = null
    private val refreshTimer = RtaTargetChecker(this)
    /**
     * Set by startRefreshTimer and cleared by onRtaTargetResult, so only one refresh check runs at
     * a time.
     */
    private var requesting = false
    /**
     * Set by callers through setRewardPending and cleared by onRewardFailed.
     */
    private var rewardPending = false

    /**
     * Holds whether the last task-list response had an "lmkhb" item with exactly one remaining;
     * ecpmPresenter copies it into each reward.
     */
    private var lastOne = false

    /**
     * onDataResult checks this first so that no result touches the view or fragment once the
     * activity is finishing or destroyed.
     */
    private fun isActivityDestroyed(): Boolean {
        return (activity is Activity && activity.isFinishing) || activity.isDestroyed
    }

    /**
     * Marks normal rewards as type 0 before passing them on; errors pass through unchanged.
     */
    private val normalRewardPresenter = WithdrawModel(object : RewardCallback {
        override fun onGoldReceived(resultBean: GoldBean?, message: String?) {
            resultBean?.type = 0
            goldListener.onGoldReceived(resultBean, message)
        }

        override fun onError(message: String?) {
            goldListener.onError(message)
        }
    })

    /**
     * Same wrapper as normalRewardPresenter, but tags rewards as type 1 for requestTask.
     */
    private val doubleRewardPresenter = WithdrawModel(object : RewardCallback {
        override fun onGoldReceived(resultBean: GoldBean?, message: String?) {
            resultBean?.type = 1
            goldListener.onGoldReceived(resultBean, message)
        }

        override fun onError(message: String?) {
            goldListener.onError(message)
        }
    })

    /**
     * Tags rewards as type 2 and copies the current lastOne flag, so the listener can tell when
     * the final remaining item was claimed.
     */
    private val ecpmPresenter = EcpmPresenter(object : RewardCallback {
        override fun onGoldReceived(resultBean: GoldBean?, message: String?) {
            resultBean?.type = 2
            resultBean?.lastOne = lastOne
            goldListener.onGoldReceived(resultBean, message)
        }

        override fun onError(message: String?) {
            goldListener.onError(message)
        }
    })

    /**
     * Also uses type 2, but unlike ecpmPresenter it does not set lastOne.
     */
    private val rewardModel = RewardModel(object : RewardCallback {
        override fun onGoldReceived(resultBean: GoldBean?, message: String?) {
            resultBean?.type = 2
            goldListener.onGoldReceived(resultBean, message)
        }

        override fun onError(message: String?) {
            goldListener.onError(message)
        }
    })

    override fun getView(): View = stepView.getView()!!

    fun getStepView() = stepView

    override fun restoreState(savedInstanceState: Bundle?) {
        stepView.onCreateView(savedInstanceState)
    }

    fun requestRedPacket(taskId: String) {
        redPacketPresenter.request(uid, taskId)
    }

    /**
     * The bean is not read; a success always shows the claimed toast and then opens the withdraw
     * fragment with true.
     */
    override fun onRedPacketTaken(bean: TakeRedPacketBean?) {
        ToastHelper.show(
            "新人${StringLabels.getRewardLabel()}已${StringLabels.getClaimedLabel()}\n可${StringLabels.getHintLabel()}",
        )
        fragment.showWithdrawFragment2(true)
    }

    /**
     * An empty error message suppresses the toast, but the fragment state is refreshed either way.
     */
    override fun onRedPacketError(errMsg: String) {
        if (!TextUtils.isEmpty(errMsg)) {
            ToastHelper.show(errMsg)
        }
        fragment.updateState()
    }

    fun requestAdReward(did: String?, did_sign: String?) {
        pushPresenter.requestAd(uid, did, did_sign)
    }

    fun requestUserInfo() {
        userInfoPresenter.request()
    }

    fun requestGoldInfo() {
        goldPresenter.request(uid)
    }

    /**
     * The result reaches goldListener through the LiveData observer set up in init.
     */
    fun requestWithdrawCoins() {
        viewModel.loadWithdrawCoins("", "")
    }

    fun setRewardPending(pending: Boolean) {
        rewardPending = pending
    }

    fun isRewardPending(): Boolean = rewardPending

    /** A reward ad that failed leaves no reward pending. */
    fun onRewardFailed() = setRewardPending(false)

    fun requestNormalReward(taskId: String) {
        normalRewardPresenter.request(taskId)
    }

    fun requestTask(taskId: String, type: String) {
        doubleRewardPresenter.request(taskId, type)
    }

    fun requestGoldReward(did: String) {
        rewardModel.request(uid, did)
    }

    fun reportEcpm(ecpm: String) {
        ecpmPresenter.report(ecpm)
    }

    fun requestBaiYuanList() {
        baiYuanPresenter.request(uid)
    }

    /**
     * Builds a new UnlockModel on each call, and its result goes straight to callBack instead of
     * onDataResult.
     */
    fun requestHomeConfig(type: String, callBack: ResultCallback<BaseRequestModel>) {
        UnlockModel(callBack).request(type)
    }

    fun requestSign() {
        signPresenter.request()
    }

    fun requestExchange(did: String) {
        exchangePresenter.request(did)
    }

    fun requestCashOut(
        money: String,
        type: String,
        withdraw_id: String,
        prepay: String,
        pay_type: String
    ) {
        cashOutPresenter.request(money, type, withdraw_id, prepay, pay_type)
    }

    fun requestCalendarSign(day: String) {
        calendarPresenter.request(day)
    }

    fun requestVerify() {
        verifyPresenter.request()
    }

    fun submitCaptcha(validate: String, captcha_id: String) {
        verifyPresenter.submit(validate, captcha_id)
    }

    override fun refreshPage() {
        stepView.onResume()
    }

    fun showLoading() {
        stepView.onStart()
    }

    override fun hideLoading() {
        stepView.onDestroy()
    }

    fun showCountdown() {
        stepView.onDetach()
    }

    override fun hideStepView() {
        stepView.onPause()
    }

    fun showStepView() {
        stepView.onStop()
    }

    fun showCalendar() {
        stepView.onRelease()
    }

    fun setCountdownCallback(callback: CountdownTimer?) {
        countdownCallback = callback
    }

    /**
     * Returns at once while an earlier check is still pending; the flag clears only when
     * onRtaTargetResult arrives.
     */
    fun startRefreshTimer() {
        if (requesting) return
        requesting = true
        refreshTimer.request()
    }

    fun requestHomeData() {
        stepModel.load(uid)
    }

    fun requestTaskList() {
        taskPresenter.request(uid)
    }

    /**
     * Sends the step count as a string, for example 5000 becomes "5000".
     */
    fun requestRewardStep(step: Int) {
        rewardPresenter.requestStep(uid, "" + step)
    }

    fun requestBanner() {
        bannerPresenter.request()
    }

    fun requestWithdrawInfo() {
        withdrawInfoPresenter.request()
    }

    /**
     * Sends nothing, and posts no event, unless both money and type are non-empty.
     */
    fun requestWithdrawResult(money: String?, type: String?) {
        if (!TextUtils.isEmpty(money) && !TextUtils.isEmpty(type)) {
            withdrawPresenter.request(uid, money, type)
        }
    }

    fun requestWithdraw(
        pay_type: String,
        prepay: String,
        rule_id: String,
        money: String,
        withdraw_id: String,
        type: String
    ) {
        withdrawModel.request(pay_type, prepay, rule_id, money, withdraw_id, type)
    }

    fun selectTask(mListBean: HomeTask.DataBean.ListBean) {
        taskItemPresenter.select(mListBean)
    }

    fun getSelectedIndex(): Int = selectedIndex

    fun setSelectedIndex(index: Int) {
        selectedIndex = index
    }

    /**
     * Branches are tried in order and the first matching type wins; types matching none of them
     * cause no UI change.
     */
    override fun onRequestError(message: String?, type: Int) {
        if (type == stepModel.getHomeType()) {
            stepView.onRefreshError(message)
        } else if (type == bannerPresenter.getBannerType()) {
            ToastUtils.show(message)
        } else if (type == verifyPresenter.verifyType) {
            // A failed verification is posted as a false verify event so subscribers can react
            // without a payload.
            EventBus.getDefault().post(YiDunVerifyEvent(false))
        } else if (type == pushPresenter.pushType) {
            // A null message becomes an empty string so the event always carries a non-null
            // message.
            EventBus.getDefault().post(WithdrawEvent(false).apply {
                this.message = message ?: ""
            })
        } else if (type == withdrawPresenter.resultType) {
            EventBus.getDefault().post(WithdrawResultEvent().apply {
                this.result = false
                this.message = message ?: ""
            })
        }
    }

    /**
     * Passes whatever bean arrives, including null, to fragment.onTaskClick.
     */
    override fun onTaskSelected(bean: HomeTask.DataBean.ListBean?) {
        fragment.onTaskClick(bean)
    }

    /**
     * Releases the guard from startRefreshTimer before the fragment rechecks.
     */
    override fun onRtaTargetResult(bean: RtaIsTargetBean?) {
        requesting = false
        fragment.checkRtaTarget()
    }

    /**
     * Dispatches a successful result by matching type against each source's type getter in order;
     * the payload is cast to the class that branch expects.
     */
    override fun onDataResult(`object`: Any?, type: Int) {
        if (isActivityDestroyed()) return
        if (type == stepModel.getHomeType()) {
            // Only a List payload is rendered and marks loading finished; any other payload skips
            // that step.
            if (`object` is List<*>) {
                Log.e("hanwei", "刷新首页数据---")
                stepView.onHomeDataSuccess(`object` as List<Any>)
                fragment.onLoadFinished()
            }
            // The task list is requested 300 ms after every home-data result, whether or not the
            // payload was a list.
            ThreadUtils.postDelayed(object : DelayedTask {
                override fun run() {
                    requestTaskList()
                }
            }, 300)
        } else if (type == stepModel.getCountdownType()) {
            if (`object` != null) {
                // The payload is taken as seconds and turned into milliseconds, for example 30
                // becomes 30000L, with the type passed along.
                countdownCallback?.start(`object` as Int * 1000L, type)
            }
        } else if (type == taskPresenter.getTaskType()) {
            if (`object` != null && `object` is List<*>) {

                // If several "lmkhb" items are present, the last one decides lastOne; remain_num 1
                // sets true and 2 sets false.
                for (item in (`object` as List<MainHeaderTaskBean>)) {
                    if (item != null && item.type == "lmkhb") {
                        lastOne = item.remain_num == 1
                    }
                }

                stepView.onHeaderTaskSuccess(`object`)
            }
        } else if (type == rewardPresenter.getSignType()) {
            if (`object` != null && `object` is SignRewardBean) {
                stepView.onSignReward(`object`)
            }
        } else if (type == rewardPresenter.getFlowType()) {
            if (`object` != null && `object` is FlowRewardBean) {
                stepView.onFlowReward(`object`)

                // Clears the stored flow reward gold and count after the reward is shown, so the
                // next flow reward starts from zero.
                KvStore.putDouble("KEY_FLOW_REWARD_GOLD", 0.0)
                KvStore.putLong("KEY_FLOW_COUNT", 0L)
            }
        } else if (type == bannerPresenter.getBannerType()) {
            // A successful banner result only triggers a gold refresh, while a banner error shows
            // a toast.
            stepView.onGoldRefresh()
        } else if (type == withdrawInfoPresenter.getWithdrawType()) {
            if (`object` != null && `object` is HomeWithdrawMoneyInfo) {
                stepView.showWithdraw(`object`)
            }
        } else if (type == verifyPresenter.verifyType) {
            if (`object` != null && `object` is YiDunVerifyBean) {
                EventBus.getDefault().post(YiDunVerifyEvent(`object`.isResult))
            }
        } else if (type == pushPresenter.pushType) {
            EventBus.getDefault().post(WithdrawEvent(true))
        } else if (type == withdrawPresenter.resultType) {
            if (`object` != null && `object` is WithdrawResult) {
                EventBus.getDefault().post(WithdrawResultEvent().apply {
                    this.withdrawResult = `object` as WithdrawResult
                    this.result = true
                })
            }
        } else if (type == goldPresenter.getGoldType()) {
            if (`object` != null && `object` is GoldBean) {
                // Marks sign tips on the current user info when that data exists; the safe calls
                // skip it otherwise.
                stepView.getCurrentUserInfo()?.data?.sign_tips = true
                WalkToastUtils.showMessage(
                    activity,
                    "恭喜获得${(`object` as GoldBean).gold}${StringLabels.getCoinName()}补贴！"
                )

                // Stores the new balance as a string, for example 1200 becomes "1200".
                KvStore.putString("KEY_USER_GOLD", "" + (`object` as GoldBean).user_gold)

            }
            // Posted for every gold response, even when the payload is not a GoldBean.
            EventBus.getDefault().post(GoldUpdateEvent())
        } else if (type == baiYuanPresenter.getBaiYuanType()) {
            if (`object` != null && `object` is BaiYuanListBean) {
                EventBus.getDefault().post(BaiYuanTKEvent(`object`))
            }
        }
    }

    /**
     * Empty messages are ignored instead of showing a blank toast; onError follows the same rule.
     */
    override fun onFailure(message: String) {
        if (!TextUtils.isEmpty(message)) {
            ToastHelper.show(message)
        }
    }

    override fun onError(message: String) {
        if (!TextUtils.isEmpty(message)) {
            ToastHelper.show(message)
        }
    }

    /**
     * Asks the fragment to clear presenter 0 when the action reports completion.
     */
    override fun onDone() {
        fragment.clearPresenter(0)
    }

    override fun onWithdrawResult(
        withdrawInfo: Boolean?,
        bean: NewerSignInWithdrawResultBean?
    ) {
        fragment.handleWithdrawResult(withdrawInfo, bean)
    }

    /**
     * The message is not shown; the fragment only refreshes its step state.
     */
    override fun onRefreshFailed(message: String) {
        fragment.refreshStepState()
    }

    override fun onWithdrawSuccess(result: WithdrawResult?) {
        fragment.onWithdrawResult(true, result)
    }

    override fun onSignInWithdrawInfo(bean: NewerSecondSignInWithdrawInfoBean?) {
        fragment.onSignInWithdrawInfo(bean)
    }

    override fun onNewUserFailed(errMsg: String) {
        if (!TextUtils.isEmpty(errMsg)) {
            ToastHelper.show(errMsg)
        }
        fragment.onNewUserStart()
    }

    /**
     * Shows any non-empty message, then reports a failed withdraw with no result bean.
     */
    override fun onWithdrawError(message: String) {
        if (!TextUtils.isEmpty(message)) {
            ToastHelper.show(message)
        }
        fragment.handleWithdrawResult(false, null)
    }

    /**
     * Unlike the other error callbacks, this shows the message without an emptiness check before
     * reporting failure.
     */
    override fun onFailed(errMsg: String) {
        ToastHelper.show(errMsg)
        fragment.onWithdrawResult(false, null)
    }

    /**
     * The bean is not read; a success always shows the doubled toast and opens the withdraw
     * fragment with true.
     */
    override fun onDoubleRedPacketTaken(bean: TakeDoubleRedBean?) {
        ToastHelper.show("新人${StringLabels.getRewardLabel()}已${StringLabels.getDoubledLabel()}")
        fragment.showWithdrawFragment2(true)
    }

    override fun onMessage(message: String) {
        ToastHelper.show(message)
    }

    /**
     * Kotlin runs initializers in textual order, so placing this block last means viewModel and
     * goldListener already exist; the observer is tied to the fragment's lifecycle.
     */
    init {
        // Forwards the withdraw-coin result to the gold listener as a type 3 reward
        viewModel.getCoinLiveData().observe(fragment) { bean ->
            goldListener.onGoldReceived(GoldBean().apply {
                // Null fields fall back to 0, 0.0, an empty string or false, so the listener never
                // sees nulls from this path.
                this.type = 3
                this.gold = bean.gold?.toInt() ?: 0
                this.user_gold = bean.userGold?.toInt() ?: 0
                this.user_money = bean.userMoney?.toDouble() ?: 0.0
                this.detx_text = bean.detx_text ?: ""
                this.btn_text = bean.btn_text ?: ""
                this.reward_text = bean.reward_text ?: ""
                this.is_finish = bean.isFinish ?: false
            }, "")
        }

    }
}
