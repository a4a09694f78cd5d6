/*
 * Runs the red-envelope-rain home screen: it shows the balance, the remaining chances, the
 * cool-down state and a task list, and it routes the user into the rain, sign-in, lottery and
 * withdraw flows. Screen state is driven by LiveData on RedEnvelopRainViewModel, and most
 * observers end in handleRedInfo and then refreshContent, which redraw the whole screen.
 * Withdrawal is a loop: tryWithdraw or submitWithdraw stops at any pending captcha or phone check,
 * and the check's result clears its flag and calls the same method again. Keys in KvStore make
 * each finish dialog show only once and carry the last balance into the next money animation.
 */
package com.garrilix.jxjb.redenveloprain.fragment

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.garrilix.answer.mvvm.ui.dialog.PayBindDialog
import com.garrilix.answer.mvvm.ui.dialog.WithdrawSelectPayTypeDialog
import com.garrilix.common.app.AppConfig
import com.garrilix.common.auth.yidun.YiDunHelper
import com.garrilix.common.bean.FirstEnterInfoBean
import com.garrilix.common.bean.RedInfoBean
import com.garrilix.common.bean.RedWithdrawInfoBean
import com.garrilix.common.bean.RequestFailModel
import com.garrilix.common.bean.YiDunVerifyBean
import com.garrilix.common.bean.qcjb.YIDunAuthBean
import com.garrilix.common.bean.tx.WechatBean
import com.garrilix.common.bean.walk.HomeViewPageEvent
import com.garrilix.common.bean.walk.TabBean
import com.garrilix.common.bean.walk.WithdrawResult
import com.garrilix.common.event.RewardPosition
import com.garrilix.common.event.TabSwitchEvent
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.utils.ClickUtils
import com.garrilix.common.utils.StringLabels
import com.garrilix.common.utils.TimeUtils
import com.garrilix.common.webview.WebViewActivity
import com.garrilix.common.widget.XLinearLayoutManager
import com.garrilix.jxjb.redenveloprain.adapter.RedTaskItemAdapter
import com.garrilix.jxjb.redenveloprain.viewmodel.RedEnvelopRainViewModel
import com.garrilix.jxjb.ui.dialog.BaiMoneyOverDialog
import com.garrilix.jxjb.ui.dialog.RedActivityFinishDialog
import com.garrilix.jxjb.ui.dialog.RedCountConsumeFinishDialog
import com.garrilix.jxjb.ui.dialog.RedWithdrawDialog
import com.garrilix.mvvm.base.BaseVmDbFragment
import com.garrilix.mvvm.ext.setup
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.garrilix.walk.R
import com.garrilix.walk.databinding.FragmentRedEnvelopRainBinding
import com.garrilix.walk.home.activity.NewWithDrawDataActivity
import com.garrilix.walk.plays.activity.CircleLotteryActivity
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import org.greenrobot.eventbus.EventBus
import unnamed.AnalyticsTracker
import unnamed.AnalyticsTracker2
import unnamed.ChatGroupJumper
import unnamed.ImageLoader
import unnamed.KvStore
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import unnamed.StatusBarHelper
import unnamed.ViewHeightUtils
import kotlin.math.max

/**
 * Clicks from the layout are routed to ClickHandler, and every other event comes from ViewModel
 * LiveData observers registered in createObserver.
 */
class RedEnvelopRainFragment : BaseVmDbFragment<RedEnvelopRainViewModel, FragmentRedEnvelopRainBinding>() {

    /**
     * Payment channel used by withdraw requests and dialogs: 1 for WeChat, 2 for the other
     * channel, as noted at submitWithdraw. Both dialogs and the verification re-entry in
     * onWithdrawEvent read and change it.
     */
    var payType = 2

    /**
     * The adapter is created on first access, which is in initTaskList during initView.
     */
    private val taskAdapterDelegate = lazy {
        RedTaskItemAdapter()
    }

    private val taskAdapter: RedTaskItemAdapter
        get() = taskAdapterDelegate.value

    /**
     * Set when the tab becomes visible while the view is not shown. onResume then runs the
     * deferred refreshHomeData once and clears the flag.
     */
    private var needRefresh = false
    /**
     * Launches the rain screen and the lottery task. Either result ends in onFallingResult, which
     * reloads the red info.
     */
    var fallingResultLauncher: ActivityResultLauncher<Intent>? = null
        private set
    private var signResultLauncher: ActivityResultLauncher<Intent>? = null
    /**
     * Holds a server time in seconds, despite the name. showPayBindDialog records the time of the
     * confirm tap, and the bind-success observer replaces it with the elapsed seconds.
     */
    private var startTimeMillis: Long = 0
    /**
     * Kept so that updateAnimatedText can cancel the running animation once the shown text reaches
     * the target.
     */
    private var moneyAnimator: ValueAnimator? = null
    /**
     * Only dismissed in handleRedInfo. Nothing in this class assigns it.
     */
    private var updatePopup: BasePopupView? = null
    /**
     * Holds the last BaiMoneyOverDialog, so a new one can replace it and a tab switch or hidden
     * tab can close it.
     */
    private var overDialogPopup: BasePopupView? = null
    /**
     * Reused for every tip redraw. It is cleared before each append, so spans never pile up.
     */
    private var tipBuilder: SpannableStringBuilder? = null

    /**
     * The layout's data binding receives an instance in initView, and its views call these methods
     * directly.
     */
    inner class ClickHandler {
        fun onRuleClick() {
            if (!ClickUtils.isClickable()) {
                return
            }
            // The rule page URL comes from the latest red info. If no info has loaded yet, a null
            // URL is passed.
            val resp = mViewModel.redInfoLiveData.value
            WebViewActivity.start(context, resp?.gz_url, "规则", false)

        }

        fun onGoldShortageClick() {
            // The shortfall text comes from wt_gold_cha in the current red info.
            ToastHelper.show("还差" + mViewModel.redInfoLiveData.value?.wt_gold_cha + StringLabels.getText21() + "可" + StringLabels.getText33() + "0.01" + StringLabels.getText32())
        }

        fun onCashShortageClick() {
            val resp = mViewModel.redInfoLiveData.value
            // The parse defaults to 0 when red is null or not numeric. Only a balance of exactly
            // 100 starts the withdraw flow, through requestRedWithdrawInfo,
            // redWithdrawInfoLiveData, onWithdrawInfoChanged and finally tryWithdraw.
            if (resp?.red?.toFloatOrNull() ?: 0f == 100f) {
                mViewModel.requestRedWithdrawInfo()
                return
            }
            // A gold shortfall of 100 or more is shown as the cha amount, and anything smaller is
            // shown as cha_gold. For example, cha_gold 40 gives the "40" gold message. The !!
            // requires red info to have loaded.
            if (resp?.cha_gold!! >= 100) {
                "还差" + resp.cha + StringLabels.getText32() + "可以" + StringLabels.getText36()
            } else {
                "还差" + resp.cha_gold + StringLabels.getText21() + "可以" + StringLabels.getText36()
            }.let {
                ToastHelper.show(it)
            }
        }

        fun onBeginClick() {
            if (!ClickUtils.isClickable()) {
                return
            }
            // This only asks for a reward ad. The rain screen opens later, only when
            // adShowLiveData emits true to openFallingFragment.
            mViewModel.showRewardAd(requireActivity(), RewardPosition.RAIN_START)
            AnalyticsTracker2.getInstance().onEvent(AppConfig.appContext, "packetrain-clickbegin")
        }

        fun onOpenWithdrawData() {
            if (!ClickUtils.isClickable()) {
                return
            }
            startActivity(Intent(activity, NewWithDrawDataActivity::class.java))
        }

        /**
         * Does nothing on an empty list. Otherwise it scrolls to the last task and restarts the
         * lottie animation from frame 0.
         */
        fun scrollToBottom() {
            if (taskAdapter.data.size > 0) {
                val scrollPosition = taskAdapter.data.size - 1
                mDatabind.recycler.smoothScrollToPosition(scrollPosition)
                mDatabind.lottieView.playAnimation()
                mDatabind.lottieView.setFrame(0)
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Must run before the layout's click expressions fire, since they call into ClickHandler.
        mDatabind.setClick(ClickHandler())
        activity?.let {
            StatusBarHelper.initStatusBar(it)
            ViewHeightUtils.setHeight(mDatabind.flStatusBar, StatusBarHelper.getStatusBarHeight(activity))
        }
        // Helpers are set up before any observer can trigger captcha, phone or ad calls that need
        // the activity.
        mViewModel.initHelpers(requireActivity())
        initTaskList()
        // Both launchers are registered here, during view setup. openSignPage and
        // openFallingFragment use !! on them, so initView must already have run.
        fallingResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            onFallingResult(it)
        }
        signResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            onSignResult(it)
        }
        // refreshContent writes the tip through this builder. The ?. calls there skip the tip if
        // the builder is still null.
        tipBuilder = SpannableStringBuilder()
        AnalyticsTracker2.getInstance().onEvent(AppConfig.appContext, "packetrain-homepage")
    }

    override fun createObserver() {
        mViewModel.firstEnterLiveData.observe(this) { firstEnterInfoBean: FirstEnterInfoBean ->
            val firstEnter = firstEnterInfoBean.firstEnter
            // A firstEnter of 0 sends the user straight to sign-in. A value of 1 resets the guide
            // flag to false and re-arms all three one-time finish dialogs checked in
            // refreshContent. Other values do nothing.
            if(firstEnter == 0){
                openSignPage()
            } else if (firstEnter == 1) {
                KvStore.putBoolean("is_red_sign_in_guide", false)
                KvStore.putBoolean("is_first_show_finish_dialog", true)
                KvStore.putBoolean("is_first_all_finish_dialog", true)
                KvStore.putBoolean("is_first_show_consume_finish_dialog", true)
            }
        }
        // The parameter is ignored. tryWithdraw reads the same LiveData value again.
        mViewModel.redWithdrawInfoLiveData.observe(this) {
            onWithdrawInfoChanged(it)
        }
        mViewModel.redInfoLiveData.observe(this) { info ->
            handleRedInfo(info)
        }
        mViewModel.countDownTextLiveData.observe(this) { text ->
            showExpireTip(text)  // 有效期提示
        }
        mViewModel.coolDownTextLiveData.observe(this) { text ->
            updateCoolingText(text)
        }
        //额外获得一次抢红包机会
        mViewModel.rewardLiveData.observe(this) { hasSentence ->
            onExtraChanceGranted(hasSentence)
        }
        // Only an emitted true opens the rain screen, as checked in openFallingFragment.
        mViewModel.adShowLiveData.observe(this) { show -> //进入红包雨页面
            openFallingFragment(show)
        }
        // Only a true value switches tabs. This follows the report started from
        // BaiMoneyOverDialog's callback.
        mViewModel.reportSuccessLiveData.observe(this) { success ->
            jumpToLotteryTab(success)
        }
        mViewModel.cpShowLiveData.observe(this) { canShow -> //插屏广告
            openLoginPage(canShow)
        }
        // Registers the bind, withdraw-result, captcha and phone-verify observers.
        observeViewModel()
    }

    private fun onExtraChanceGranted(hasSentence: Boolean) {
        // Reloads the red info so the extra chance appears in the count. The toast is shown
        // whatever hasSentence holds.
        mViewModel.requestRedInfo(0)
        ToastHelper.show("恭喜获得\n"+StringLabels.getText24()+"雨次数+1")
    }

    override fun layoutId(): Int {
        return R.layout.fragment_red_envelop_rain
    }
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        Log.e("devtag","接收到授权-red--")
        // Only request code 1002 is handled. The token comes back asynchronously, and the result
        // reaches onCaptchaResult through permissionLiveData.
        if (requestCode == 1002) {
            YiDunHelper.getInstance().fetchToken { process, token ->
                val list: ArrayList<String> = ArrayList<String>()
                // Either value empty gives an empty list, which sends onCaptchaResult to the
                // backup auth page. Otherwise the list is exactly [process, token].
                if (process.isEmpty() || token.isEmpty()) {
                    mViewModel.permissionLiveData.value = list
                } else {
                    list.add(process)
                    list.add(token)
                    mViewModel.permissionLiveData.value = list
                }
            }
        }
    }

    override fun onDestroyView() {
        // The tracker is cleared before the base class tears the view down.
        AnalyticsTracker.clear()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Refreshes once for a tab made visible while hidden, as set in setUserVisibleHint.
        if (needRefresh) {
            needRefresh = false
            refreshHomeData()
        }
        AnalyticsTracker2.getInstance().onEvent(AppConfig.appContext, "hbyhomepage_view")

    }

    override fun onPause() {
        super.onPause()
        AnalyticsTracker2.getInstance().onEvent(AppConfig.appContext, "hbyhomepage_view")
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            // A fragment already on screen refreshes now. Otherwise the refresh waits for
            // onResume, and any open over-dialog is closed.
            if (isVisible) {
                refreshHomeData()
            } else {
                needRefresh = true
                overDialogPopup?.dismiss()
            }
        }
    }

    // ==================== 核心业务方法 ====================

    /**
     * 处理红包信息更新
     */
    private fun handleRedInfo(info: RedInfoBean?) {
        // 第一步：updateType 为 1 时直接进入签到页面
        if (info?.updateType == 1) {
            // updateType 1 short-circuits the whole refresh: the task list, countdown and screen
            // redraw are skipped, and sign-in opens.
            updatePopup?.dismiss()
            Log.e("devtag","updateType==1")
            KvStore.getInt("red_sign_withdraw_type", 2)
            openSignPage()
            return
        }

        // 第二步：更新任务列表
        if (!info?.renwu.isNullOrEmpty()) {
            // Leaves the current list in place when the response has no tasks.
            taskAdapter.setList(info?.renwu)
        }

        // 第三步：启动红包雨倒计时
        val nextTime = info?.nextTime!!
        // The !! requires both info and nextTime to be non-null. Values of 0 or below start no
        // rain countdown.
        if (nextTime > 0) {
            mViewModel.startRainCountdown(nextTime)
        }

        // 第四步：更新界面显示和按钮状态
        refreshContent()
    }

    /**
     * 处理提现信息回调
     */
    private fun onWithdrawInfoChanged(withdrawInfo: RedWithdrawInfoBean?) {
        // The bean argument is ignored, and tryWithdraw reads the LiveData directly.
        tryWithdraw()
    }

    /**
     * 开始提现流程
     */
    private fun tryWithdraw() {
        val withdrawInfo = mViewModel.redWithdrawInfoLiveData.value
        // Missing or non-numeric money counts as 0, which falls into the under-0.1 branches below.
        val money = withdrawInfo?.money?.toFloatOrNull() ?: 0f

        // Branches are checked in order. For money "0.05" with isZf false, the bind dialog opens.
        // For money "0.05" with isZf true or null, the channel-2 submit runs after verification.
        // For money "5" with neither channel bound, the type picker opens. Otherwise the request
        // is submitted directly.
        when {
            // 余额小于0.1元且没有绑定
            money < 0.1 && withdrawInfo?.isZf == false -> {
                payType = 2
                showPayBindDialog()
            }

            // 余额小于0.1元
            money < 0.1 -> {
                if (!handleCaptchaOrPhone()) {
                    payType = 2
                    mViewModel.submitWithdraw(withdrawInfo?.money.toString(), withdrawInfo?.tid.toString(), withdrawInfo?.type.toString(), 2
                    .toString()
                        , payType.toString())
                }
            }
            // 没有绑定支付方式
            (withdrawInfo?.isZf == false && withdrawInfo.isWx == false) -> {
                // The smart cast makes withdrawInfo non-null here, but money must also be non-null
                // for the !!.
                showPayTypeSelectDialog(withdrawInfo.money!!.toDouble())
            }
            // 有绑定支付方式，直接提现
            else -> {
                // payType is chosen from the WeChat binding and sent by the direct submit below.
                payType = if (withdrawInfo?.isWx == true) 1 else 2
                // A pending captcha or phone check defers the submit. The check's result comes
                // back through onWithdrawEvent or onPhoneVerifyDone, which clear the flag and call
                // tryWithdraw again.
                if (!handleCaptchaOrPhone()) {
                    mViewModel.submitWithdraw(withdrawInfo?.money.toString(), withdrawInfo?.tid.toString(), withdrawInfo?.type.toString(), 2
                        .toString()
                        , payType.toString())

                }
            }
        }
    }

    // ==================== UI 显示必要方法 ====================

    /**
     * 打开签到页面
     */
    private fun openSignPage() {
        // The current payType goes to the sign-in fragment in the "payType" argument. Returning
        // from it triggers onSignResult.
        val fragment: Fragment = RedEnvelopRainSignFragment()
        val bundle = Bundle()
        bundle.putInt("payType", payType)
        fragment.arguments = bundle
        BaseReplaceFragmentActivity.startFragment(
            fragment,
            activity,
            signResultLauncher!!
        )
    }

    /**
     * 刷新首页数据
     */
    private fun refreshHomeData() {
        // Refreshing the first-enter state and the red info re-runs the createObserver chains,
        // which may reopen sign-in or redraw the screen.
        StatusBarHelper.refreshStatusBar(activity)
        mViewModel.requestRedFirstEnter()
        mViewModel.requestRedInfo(0)
        AnalyticsTracker2.getInstance().onEvent(AppConfig.appContext, "packetrain-homepage")
    }

    fun showPayBindDialog() {
        // Nothing is shown while the fragment is detached.
        activity?.let { safeActivity ->
            val popup: BasePopupView = XPopup.Builder(safeActivity)
                .asCustom(PayBindDialog(
                    safeActivity,
                    payType,
                    confirmCallback = {
                        if (payType == 2) {
                            // Records the confirm time in server seconds. The bind-success
                            // observer turns it into the elapsed time it reports.
                            startTimeMillis = TimeUtils.getServerTimeSeconds()
                            mViewModel.closeDialog()
                        } else {
                            // A non-2 payType starts a WeChat bind instead. Its result arrives
                            // through wechatData.
                            mViewModel.updateAuthStatus(RewardPosition.BIND_WECHAT)
                        }
                    },
                    callback = {}
                ))
            popup.show()
        }
    }

    /**
     * 显示提现方式选择弹窗
     */
    private fun showPayTypeSelectDialog(money: Double) {
        // The picked channel overwrites payType before the bind check, so later verification
        // re-entry follows that choice.
        activity?.let {
            val popup: BasePopupView = XPopup.Builder(it)
                .asCustom(WithdrawSelectPayTypeDialog(
                    it, money
                ) { clickType: Int ->
                    payType = clickType
                    val resp = mViewModel.redWithdrawInfoLiveData.value
                    // Opens the bind dialog when the picked channel is not bound. For example,
                    // picking 1 with isWx false binds first, and a bound channel goes straight to
                    // submitWithdraw.
                    if ((payType == 2 && resp?.isZf == false) || (payType == 1 && resp?.isWx == false)) {
                        showPayBindDialog()
                    } else {
                        submitWithdraw() //1为微信提现，2为支付宝提现
                    }
                })
            popup.show()
        }
    }

    /**
     * 展示插屏广告
     */
    private fun openLoginPage(canShow: Boolean) {
        // The canShow argument is ignored, and an interstitial is always requested with position
        // 1012.
        mViewModel.showInterAd(requireActivity(), 1012)
    }

    /**
     * 处理验证码或手机号验证
     */
    private fun handleCaptchaOrPhone(): Boolean {
        // Returns true when a check was started, so the caller must not submit. The captcha is
        // checked before the phone. With both flags set, the captcha runs first, and the phone
        // check runs on the next re-entry after the captcha flag is cleared.
        val info = mViewModel.redWithdrawInfoLiveData.value
        return if (info?.isVerifyCaptcha == true) {
            mViewModel.startCaptcha(requireActivity(), info?.captchaId, info?.verifyMode)
            true
        } else if (info?.isVerifyPhone == true) {
            mViewModel.requestPhonePermission(requireActivity())
            true
        } else {
            false
        }
    }

    /**
     * 提交提现
     */
    private fun submitWithdraw() {
        if (!handleCaptchaOrPhone()) {
            // Always sends payType 1. onWithdrawEvent and onPhoneVerifyDone see payType 1 and
            // route re-entries back here.
            payType = 1
            val info = mViewModel.redWithdrawInfoLiveData.value
            mViewModel.submitWithdraw(info?.money.toString(), info?.tid.toString(), info?.type.toString(), 2
            .toString()
                , payType.toString())

        }
    }
    /**
     * 打开红包雨页面
     */
    private fun openFallingFragment(canShow: Boolean) {
        // A false value from adShowLiveData does nothing.
        if (canShow) {
            val fragment = RedEnvelopRainFallingFragment()
            BaseReplaceFragmentActivity.startFragment(
                fragment,
                activity,
                fallingResultLauncher!!
            )
        }
    }

    /**
     * 处理红包雨界面返回结果
     */
    private fun onFallingResult(activityResult: ActivityResult?) {
        // The result is ignored. Any return from the rain screen or the lottery task just reloads
        // the red info.
        mViewModel.requestRedInfo(0)
    }

    /**
     * 处理签到界面返回结果
     */
    private fun onSignResult(activityResult: ActivityResult?) {
        // After sign-in, the red info reloads and an interstitial with position 1014 is requested.
        mViewModel.requestRedInfo(0)
        mViewModel.showInterAd(requireActivity(), 1014)
    }

    /**
     * 初始化任务列表
     */
    private fun initTaskList() {
        // Clicks are listened for only on item_action_tv inside each row.
        mDatabind.recycler.setup(
            XLinearLayoutManager(requireContext()),taskAdapter
        )
        taskAdapter.addChildClickViewIds(R.id.item_action_tv)
        taskAdapter.setOnItemChildClickListener(object : OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                val task = taskAdapter.data[position]
                // Status "1" claims the reward by task id. Status "0" starts the task by renWuId.
                // Any other status ignores the tap.
                if (task.status != "0" && task.status != "1") return

                if (task.status == "1") {
                    mViewModel.requestTaskReward(task.id!!)
                    return
                }
                // The start request is sent before the navigation below. Unknown renWuId values
                // only send that request.
                mViewModel.requestTaskStart(task.renWuId!!)
                when (task.renWuId) {
                    "1" -> {
                        EventBus
                            .getDefault()
                            .post(HomeViewPageEvent(HomeViewPageEvent.HOME_CCY_PAGE))
                        AnalyticsTracker2.getInstance().onEvent(AppConfig.appContext, "packetrain-tasklist-cydt")
                    }

                    "2" ->{
                        // Uses the rain launcher on purpose, so returning from the lottery reloads
                        // the red info through onFallingResult.
                        fallingResultLauncher?.launch(
                            Intent(
                                activity, CircleLotteryActivity::class.java
                            )
                        )
                        AnalyticsTracker2.getInstance().onEvent(AppConfig.appContext, "packetrain-tasklist-xyzp")
                    }

                    "4" -> {
                        // The task id is stored before the ad so the ViewModel can credit this
                        // task when the ad reward comes back.
                        mViewModel.setCurrentTaskId( task.renWuId)
                        val activity = requireActivity()

                        mViewModel.showRewardAd(activity, RewardPosition.TASK_VIDEO)
                        AnalyticsTracker2.getInstance().onEvent(AppConfig.appContext, "packetrain-tasklist-spgg")
                    }
                    "3" -> {
                        ChatGroupJumper.jumpToChatGroupHome(mActivity)
                        AnalyticsTracker2.getInstance().onEvent(AppConfig.appContext, "packetrain-tasklist-qhb")
                    }
                }
            }
        })
    }

    /**
     * 更新任务列表引导状态
     */
    private fun updateTaskGuide(isShow: Boolean) {
        // 检查是否存在可领取奖励的任务
        var hasInProgressTask = false
        // Tasks with status "1" (claimable) take priority for the guide over tasks with status
        // "0".
        for (task in taskAdapter.data ) {
            if (task.status == "1") {
                hasInProgressTask = true
                break
            }
        }

        val taskList = taskAdapter.data
        var scrollToPosition = -1
        var shouldShowGuide = false

        // At most one task gets showGuide. For statuses ["2","0","1","0"], only index 2 is marked,
        // and the list scrolls there. For ["0","0"], index 0 is marked. With isShow false, every
        // flag is cleared, and no scroll happens.
        for (i in taskList.indices) {
            val task = taskList[i]

            if (!isShow) {
                task.showGuide = false
                continue
            }

            if (hasInProgressTask) {
                task.showGuide = false
                if (!shouldShowGuide && task.status == "1") {
                    task.showGuide = true
                    shouldShowGuide = true
                    scrollToPosition = i
                }
            } else {
                task.showGuide = false
                if (!shouldShowGuide && task.status == "0") {
                    task.showGuide = true
                    shouldShowGuide = true
                    scrollToPosition = i
                }
            }
        }

        // 执行滚动操作
        if (scrollToPosition != -1) {
            // No scroll when no task matched or the guide is hidden.
            mDatabind.recycler.smoothScrollToPosition(scrollToPosition)
        }

        // The whole list is redrawn because any row's showGuide may have changed.
        taskAdapter.notifyDataSetChanged()
    }

    /**
     * 刷新内容区域
     */
    private fun refreshContent() {
        // Nothing is drawn until the red info has loaded.
        val info = mViewModel.redInfoLiveData.value ?: return

        // 金额动画和显示
        val oldMoney = KvStore.getFloat("cur_money", 0f)
        // For example, a stored 45.5 and a new 46.2 animate over 1000 ms. A stored 0 (the first
        // run) or a balance that did not rise skips the animation.
        val newMoney = info.red?.toFloatOrNull() ?: 0f
        if (oldMoney > 0f && newMoney > oldMoney) {
            animateMoney(mDatabind.moneyTv, oldMoney, newMoney, 1000L)
        }

        // 提现方式图标
        if (info.is_zf == true) {
            // The zfb icon shows when that channel is bound or when neither channel is. The wx
            // icon shows only when is_zf is not true. When both flags are null, the icon is left
            // unchanged.
            mDatabind.bindTypeTv.setCompoundDrawablesRelativeWithIntrinsicBounds(
                R.mipmap.red_home_zfb_small,0, 0, 0
            )

        } else if (info.is_zf == false && info.is_wx == false) {
            mDatabind.bindTypeTv.setCompoundDrawablesRelativeWithIntrinsicBounds(
                R.mipmap.red_home_zfb_small,0, 0, 0
            )
        } else if (info.is_wx == true) {
            mDatabind.bindTypeTv.setCompoundDrawablesRelativeWithIntrinsicBounds(
                R.mipmap.red_home_wx_small, 0, 0, 0
            )

        }

        // 用户信息
        ImageLoader.loadWithGrayPlaceholder(
            context,
            info.user_pic!!,
            mDatabind.avatarIv
        )
        // user_pic above must be non-null because of the !!. After a WeChat bind, both of these
        // fields are overwritten locally before the reload.
        mDatabind.nicknameTv.text = info.user_name

        // 金币信息
        mDatabind.goldTv.visibility = if (info.wt_gold!! > 0) View.VISIBLE else View.GONE
        // The gold badge is hidden unless wt_gold is positive, and wt_gold must be non-null.
        mDatabind.goldTv.text = "+" + info.wt_gold + StringLabels.getText21()

        // 距离提现的提示文字
        val tipText = "离${StringLabels.getText36()}100${StringLabels.getText32()}仅差${info.cha}${StringLabels.getText32()}"
        // The red colour covers the span starting at the first place the cha text appears in the
        // tip, for as many characters as that text has.
        val highlightStart = tipText.indexOf(info.cha.toString())
        tipBuilder?.clear()
        tipBuilder?.append(tipText)
        tipBuilder?.setSpan(
            ForegroundColorSpan(Color.parseColor("#FC131B")),
            highlightStart,
            highlightStart + info.cha.toString().length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Assigning the shared builder shows the rebuilt tip.
        mDatabind.tipTv.text = tipBuilder

        // 红包金额和次数
        mDatabind.moneyTv.text = info.red
        // Frames from the running animator keep rewriting moneyTv after the plain assignment
        // above, until it stops.
        mDatabind.remainTv.text = "剩余${info.shengYuTimes}次机会"
        val currentMoney = info.red?.toFloatOrNull() ?: 0f

        // Saves the balance so the next refresh can animate from it.
        KvStore.putFloat("cur_money", currentMoney) //先记录当前值，下次打开用于动画

        // Each is_over value (1, 2 or 3) shows its dialog only the first time. After that, the
        // same state opens sign-in directly. These branches skip the button and cool-down updates
        // below.
        if (info.is_over == 1) {
            val isFirstShowDialog = KvStore.getBoolean("is_first_show_consume_finish_dialog", true)
            if (isFirstShowDialog) {
                KvStore.putBoolean("is_first_show_consume_finish_dialog", false)
                showCountConsumeFinishDialog()
            } else {
                openSignPage()
            }
        } else if (info.is_over == 2) {
            val isFirstAllFinishDialog = KvStore.getBoolean("is_first_all_finish_dialog", true)
            if (isFirstAllFinishDialog) {
                KvStore.putBoolean("is_first_all_finish_dialog", false)
                showBaiMoneyOverDialog()
            } else {
                openSignPage()
            }
        } else if (info.is_over == 3) {
            val isFirstShowFinishDialog = KvStore.getBoolean("is_first_show_finish_dialog", true)
            if (isFirstShowFinishDialog) {
                KvStore.putBoolean("is_first_show_finish_dialog", false)
                showFinishDialog()
            } else {
                openSignPage()
            }
        } else if (info.is_cool == 1) {
            //冷却中
            mDatabind.rainBtn.setEnabled(false)
            // While cooling, the button is disabled and greyed out. The timer below sends its text
            // to updateCoolingText.
            mDatabind.rainBtn.setBackgroundResource(R.mipmap.red_home_gray)
            mDatabind.actionBtnTv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
            mDatabind.adIcon.visibility = View.GONE

            updateTaskGuide(true)
            // cooling_duration must be non-null. A value of 0 or less starts no timer, which
            // leaves the button disabled.
            val seconds = info.cooling_duration!!
            if (seconds > 0) {
                mViewModel.startCoolDownTimer(seconds * 1L)

            }

        } else if(info.shengYuTimes?.toIntOrNull() ?: 0 == 0){

            // No chances left, counting a null or unparseable count as 0: the button is disabled,
            // and the task guide points at the next task.
            mDatabind.rainBtn.setEnabled(false)
            mDatabind.rainBtn.setBackgroundResource(R.mipmap.red_home_gray)
            mDatabind.actionBtnTv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
            mDatabind.adIcon.visibility = View.GONE
            mDatabind.actionBtnTv.text = "完成"+ StringLabels.getText11() +"后可玩"
            updateTaskGuide(true)
        } else {
            // A negative cooling_duration means the rain can be played now. Zero or more starts
            // the cool-down timer instead.
            val seconds = info.cooling_duration!!

            mDatabind.rainBtn.setEnabled(seconds < 0)
            mDatabind.adIcon.visibility = if (seconds < 0) View.VISIBLE else View.GONE
            mDatabind.rainBtn.setBackgroundResource(
                if (seconds < 0) R.mipmap.red_home_submit else R.mipmap.red_home_gray
            )
            mDatabind.actionBtnTv.setCompoundDrawablesRelativeWithIntrinsicBounds(
                if (seconds < 0) R.mipmap.icon_red_rain_samll_ad else 0,0, 0, 0
            )
            if (seconds < 0) { //可以挑战
                // Stops any running cool-down so it cannot overwrite the enabled button text.
                val countDownTimer = mViewModel.coolDownTimer
                countDownTimer?.cancel()
                mDatabind.actionBtnTv.text = "抢" + StringLabels.getText24() + StringLabels.getText31() + "1" + "00" + StringLabels.getText32()

                updateTaskGuide(false)
            } else {
                // updateCoolingText enables the button when this timer later emits "-1".
                mViewModel.startCoolDownTimer(seconds * 1L)
                updateTaskGuide(true)
            }


        }
    }

    /**
     * 切换到抽奖 tab
     */
    private fun jumpToLotteryTab(isSuccess: Boolean) {
        if (isSuccess) {
            // Closes the over-dialog before switching tabs.
            overDialogPopup?.dismiss()
            EventBus.getDefault().post(TabSwitchEvent(TabBean().apply {
                id = 14
                name = "抽" + StringLabels.getText24()
            }, TabBean().apply {
                id = 19
            }))


        }
    }

    @SuppressLint("UseRequireInsteadOfGet")
    private fun showBaiMoneyOverDialog() {
        // Returns early while detached, which makes the activity!! below non-null.
        if(activity == null){
            return
        }
        // Closes a visible older instance so overDialogPopup always refers to the one on screen.
        if (overDialogPopup != null && overDialogPopup!!.isShow() ) {
            overDialogPopup?.dismiss()
        }
        val popup = createPopupBuilder().asCustom(BaiMoneyOverDialog(
            activity!!
        ) { mViewModel.requestReportSwitchEnvelopeGroup() })
        overDialogPopup = popup
        popup.show()
    }

    /**
     * 显示红包雨次数用完弹窗
     */
    private fun showCountConsumeFinishDialog() {
        // Choice 0 goes to the main home page, and any other choice opens sign-in.
        activity?.let {
            val popup: BasePopupView = XPopup.Builder(it)
                .จ(false)
                .ࢩ(false)
                .asCustom(
                    RedCountConsumeFinishDialog(
                        it
                    ) { choice: Int ->
                    if (choice == 0) {
                        EventBus
                            .getDefault()
                            .post(HomeViewPageEvent(HomeViewPageEvent.HOME_MAIN_PAGE))
                    } else {
                        openSignPage()
                    }
                    }
                )
            popup.show()
        }
    }

    private fun showFinishDialog() {
        // Shares the shape of showCountConsumeFinishDialog: choice 0 posts the main-page event,
        // and anything else opens sign-in.
        activity?.let {
            val popup: BasePopupView = XPopup.Builder(it)
                .จ(false)
                .ࢩ(false)
                .asCustom(
                    RedActivityFinishDialog(
                        it
                    ) { choice: Int ->
                    if (choice == 0) {
                        EventBus
                            .getDefault()
                            .post(HomeViewPageEvent(HomeViewPageEvent.HOME_MAIN_PAGE))
                    } else {
                        openSignPage()
                    }
                    })
            popup.show()
        }
    }

    /**
     * 显示有效期提示
     */
    private fun showExpireTip(expireTime: String?) {
        // The countdown text from countDownTextLiveData is placed into the validity sentence.
        mDatabind.expireTv.text =
            "(" + StringLabels.getText04() + StringLabels.getText03() + "将于$expireTime" + "后失效)"
    }

    /**
     * 更新冷却时间文本
     */
    private fun updateCoolingText(cooldownText: String?) {
        // The value "-1" means the cool-down ended, so the playable button look is restored and
        // the task guide is hidden. Any other value is shown as the button text.
        if (cooldownText == "-1") {
            mDatabind.rainBtn.isEnabled = true
            mDatabind.rainBtn.setBackgroundResource(R.mipmap.red_home_submit)
            mDatabind.actionBtnTv.setCompoundDrawablesRelativeWithIntrinsicBounds(
                R.mipmap.icon_red_rain_samll_ad,0, 0, 0
            )
            mDatabind.actionBtnTv.text = "抢" + StringLabels.getText24()+ StringLabels.getText31() + "100" + StringLabels.getText32()
            mDatabind.adIcon.visibility = View.VISIBLE
            updateTaskGuide(false)
        } else {
            mDatabind.actionBtnTv.text = cooldownText
            mDatabind.adIcon.visibility = View.GONE
        }
    }

    /**
     * 观察绑定、提现和手机验证相关数据
     */
    private fun observeViewModel() {
        mViewModel.messageLiveData.observe(this) { event: Any? ->
            val firstEnterBean = mViewModel.firstEnterLiveData.value
            // Only the value 200 counts as a bind success, and any other message is reported as a
            // failure.
            if (event == 200) {
                // 绑定支付宝成功
                startTimeMillis = TimeUtils.getServerTimeSeconds() - startTimeMillis
                // For example, a confirm at 1000 and a success at 1012 report 12. A result of 0 or
                // less reports 1.
                AnalyticsTracker.report("Alipay-cashout", "1", if(startTimeMillis<=0) "1" else startTimeMillis.toString())
                // The channel is marked bound locally and saved as withdraw type 2, then the red
                // info reloads.
                firstEnterBean?.zf = true
                KvStore.putInt("red_sign_withdraw_type", 2)
                ToastHelper.show(StringLabels.getText20() + "宝绑定成功")
                mViewModel.requestRedInfo(1)
            } else {
                AnalyticsTracker.report("Alipay-cashout","0")
                ToastHelper.show(StringLabels.getText20() + "宝绑定失败")
            }
        }
        mViewModel.wechatData.observe(this) { event ->
            if (event is WechatBean) {
                // 微信绑定成功
                val info = mViewModel.redInfoLiveData.value
                // On a WeChat bind, the cached bean and info are updated at once, type 1 is saved,
                // and the red info reloads.
                val bean = mViewModel.firstEnterLiveData.value
                bean?.wx = true
                info?.user_name = event.nickname
                info?.user_pic = event.headimgurl
                KvStore.putInt("red_sign_withdraw_type", 1)
                ToastHelper.show("微信绑定成功")
                mViewModel.requestRedInfo(1)
            } else{
                ToastHelper.show("绑定失败，请稍后再试！")
            }
        }
        mViewModel.resultLiveData.observe(this) { event: Any?  ->
            onWithdrawEvent(event)
        }
        // The values come from onRequestPermissionsResult: either an empty list or [process,
        // token].
        mViewModel.permissionLiveData.observe(this) { codes ->
            onCaptchaResult(codes)
        }
        mViewModel.updateLiveData.observe(this) { event: Any? ->
            onPhoneVerifyDone(event)
        }
    }

    /**
     * 处理一键验证取号结果，取号失败时走备用验证
     */
    private fun onCaptchaResult(codes: List<String>) {
        if (codes.isNotEmpty()) {
            // A non-empty list always holds process at index 0 and token at index 1.
            mViewModel.loginWithToken(codes[0], codes[1])
        } else {
            mViewModel.openAuthPage(requireActivity())
        }
    }

    /**
     * 处理提现结果
     */
    private fun onWithdrawEvent(event: Any?) {
        val info = mViewModel.redWithdrawInfoLiveData.value
        // A WithdrawResult shows the done dialog. A YiDunVerifyBean clears the captcha flag and
        // retries. A YIDunAuthBean finishes phone verification. A RequestFailModel shows its
        // error.
        if (event is WithdrawResult) {
            showCoinFinishWithdrawDialog()
        } else if (event is YiDunVerifyBean) {
            info?.isVerifyCaptcha = false
            // Retries by the same path that deferred: payType 1 means submitWithdraw, and anything
            // else means tryWithdraw.
            if (payType == 1) {
                submitWithdraw()
            } else {
                tryWithdraw()
            }
        } else if (event is YIDunAuthBean) {
            onPhoneVerifyDone(event)
        } else if (event is RequestFailModel) {

            ToastHelper.show(event.errMsg)
        }
    }

    /**
     * 处理手机验证完成
     */
    private fun onPhoneVerifyDone(event: Any?) {
        val info = mViewModel.redWithdrawInfoLiveData.value
        // Clearing the flag lets the retry below get past handleCaptchaOrPhone.
        info?.isVerifyPhone = false
        if (payType == 1) {
            submitWithdraw()
        } else {
            tryWithdraw()
        }
    }

    /**
     * Shows the withdraw-done dialog for the channel in payType.
     */
    private fun showCoinFinishWithdrawDialog() {
        activity?.let { safeContext ->
            val popup: BasePopupView = XPopup.Builder(safeContext)
                .จ(false)
                .ࢩ(false)
                .asCustom(
                    RedWithdrawDialog(
                        safeContext,
                        payType
                    ) { type: Int ->
                    if (type == 0) {
                        // Choice 0 closes the host activity, and any other choice opens the
                        // support URL from the red info.
                        activity?.finish()
                    } else {
                        WebViewActivity.start(
                            context,
                            mViewModel.redInfoLiveData.value?.kefu_url, "客服", false
                        )
                    }
                    })
            popup.show()
        }
    }

    /**
     * 动画化金额显示
     */
    private fun animateMoney(view: TextView, start: Float, end: Number, duration: Long) {
        val startStr = start.toString()
        val endStr = end.toString()
        // The decimal places are counted from each value's string form. For 12.5 and 13.25, the
        // counts are 1 and 2, so the maximum is 2.
        val startDecimalPlaces = if (startStr.contains(".")) startStr.substring(startStr.indexOf(".") + 1).length else 0
        val endDecimalPlaces = if (endStr.contains(".")) endStr.substring(endStr.indexOf(".") + 1).length else 0
        val maxDecimalPlaces = max(startDecimalPlaces, endDecimalPlaces)

        // AccelerateInterpolator makes the counting speed up toward the end.
        moneyAnimator = ValueAnimator.ofFloat(start, end.toFloat()).setDuration(duration)
        // With 2 places, the format is "%1$01.2f", so frames read like "12.50" and "12.87".
        val format = "%1\$01." + (if (maxDecimalPlaces > 0) maxDecimalPlaces.toString() else "0") + "f"
        moneyAnimator?.setInterpolator(AccelerateInterpolator())
        moneyAnimator?.addUpdateListener { animation ->
            updateAnimatedText(view, format, end, animation)
        }
        moneyAnimator?.start()
    }

    /**
     * 更新动画文本
     */
    private fun updateAnimatedText(
        animTv: TextView?,
        format: String?,
        end: Number?,
        animation: ValueAnimator?
    ) {
        // Each frame formats the animated float with the shared pattern.
        val value = String.format(format!!, animation?.animatedValue)
        animTv?.text = value
        // Stops early once the text equals end's own string. For example, a frame showing "13.25"
        // against end 13.25 cancels. Otherwise the animator runs its full duration.
        if (end.toString() == animTv?.text.toString()) {
            moneyAnimator?.cancel()
        }
    }
}
