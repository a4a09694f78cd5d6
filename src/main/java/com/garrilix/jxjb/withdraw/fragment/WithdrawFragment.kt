/*
 * Shows a full-screen withdrawal sheet where the user picks a withdrawal rule from a three-column
 * grid, sees the balance and the first earning task, and submits. initData asks WithdrawViewModel
 * for user info and rules, and the observers in createObserver turn each LiveData update into grid
 * selection, submit-button state or a dialog. A submit goes through checkWithdrawState, which
 * tests the selected rule in a fixed order (video count, account status, random-type markers,
 * amount range and Alipay binding, pay binding, verification) before calling submitWithdraw.
 * Replies come back through resultLive, phoneLive, aliLive and wechatLive, which clear the flag
 * that blocked the rule and run the checks again. The fields userInfo, selectedRule, payType,
 * pendingWithdrawId and hasAdShown are shared by all these paths, and the companion keeps one
 * reusable instance.
 */
package com.garrilix.jxjb.withdraw.fragment

import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.text.method.ScrollingMovementMethod
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.garrilix.ad.msdk.presenter.RewardSingleSkip0Presenter
import com.garrilix.ad.msdk.presenter.RewardSingleSkip5Presenter
import com.garrilix.answer.mvvm.ui.dialog.MakePaymentDialog
import com.garrilix.answer.mvvm.ui.dialog.PayBindDialog
import com.garrilix.answer.mvvm.ui.dialog.WithdrawExtraDialog
import com.garrilix.answer.mvvm.ui.dialog.WithdrawExtraDialogFragment
import com.garrilix.answer.mvvm.ui.dialog.WithdrawSelectPayTypeDialog
import com.garrilix.answer.yudong.NineLotteryGoldDialogFragment
import com.garrilix.common.app.AppConfig
import com.garrilix.common.auth.yidun.YiDunHelper
import com.garrilix.common.bean.RequestFailModel
import com.garrilix.common.bean.YiDunVerifyBean
import com.garrilix.common.bean.qcjb.YIDunAuthBean
import com.garrilix.common.bean.tx.WechatBean
import com.garrilix.common.bean.tx.WithdrawNoteRuleBean
import com.garrilix.common.bean.tx.WithdrawUserInfo
import com.garrilix.common.bean.walk.RefreshHomeEvent
import com.garrilix.common.bean.walk.WithdrawResult
import com.garrilix.common.dialog.ADTransitionDialog
import com.garrilix.common.dialog.CommonDialog
import com.garrilix.common.event.RewardPosition
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.network.ApiCallbacks
import com.garrilix.common.network.NetworkResultCallback
import com.garrilix.common.utils.ClickUtils
import com.garrilix.common.utils.DimenUtils
import com.garrilix.common.utils.SceneQuota
import com.garrilix.common.utils.StringLabels
import com.garrilix.common.utils.TimeUtils
import com.garrilix.common.webview.WebViewActivity
import com.garrilix.common.widget.GridSpacingItemDecoration
import com.garrilix.jxjb.ui.dialog.WithdrawGoldDialogFragment
import com.garrilix.jxjb.ui.dialog.WithdrawTaskDialog
import com.garrilix.jxjb.ui.dialog.WithdrawTipDialog
import com.garrilix.jxjb.withdraw.activity.WithdrawActivity
import com.garrilix.jxjb.withdraw.adapter.WithdrawItemAdapter
import com.garrilix.jxjb.withdraw.viewmodel.WithdrawViewModel
import com.garrilix.mvvm.base.BaseVmDbDialogFragment
import com.garrilix.mvvm.ext.setupGridRecycler
import com.garrilix.walk.R
import com.garrilix.walk.databinding.FragmentWithdrawBinding
import com.garrilix.walk.dialog.RandomTxGoldDialog
import com.garrilix.walk.home.activity.NewWithDrawDataActivity
import com.garrilix.walk.home.view.NewHomeStepView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import me.hgj.jetpackmvvm.ext.view.gone
import org.greenrobot.eventbus.EventBus
import unnamed.AdLauncher
import unnamed.AnalyticsTracker
import unnamed.AnalyticsTracker2
import unnamed.AppConfigHolder
import unnamed.BottomADParam
import unnamed.ImageLoader
import unnamed.Logger
import unnamed.StatusBarHelper
import unnamed.ThreadUtils
import unnamed.UserManager

/**
 * Registered under this ARouter path; as a BaseVmDbDialogFragment it gets mViewModel and mDatabind
 * from the base class, and it opens full screen with bottom gravity.
 */
@Route(path = "/b_walk_feed/WithdrawFragment")
    class WithdrawFragment : BaseVmDbDialogFragment<WithdrawViewModel, FragmentWithdrawBinding>() {

    /**
     * Created on first use and reached only through getAdapter(); the userInfo observer fills it
     * with setList, and the item click handler rewrites the select flag of every entry in its
     * data.
     */
    private val withdrawAdapter by lazy { WithdrawItemAdapter() }

    /**
     * Latest value from userInfoLive, null until the first load arrives; checkWithdrawState shows
     * the data error tip and onSubmitClick returns early while it is null.
     */
    private var userInfo: WithdrawUserInfo? = null

    /**
     * Rule the grid currently marks; updateSubmitButton, checkWithdrawState, needsVerification and
     * the success dialog all read it, and the verification observers clear flags on it in place.
     */
    private var selectedRule: WithdrawNoteRuleBean? = null
    /**
     * Sent as a string with each submit: it becomes 1 when userInfo.bindWx is true and 2
     * otherwise, it is forced to 2 for amounts outside 0.1..200 and to 1 by tryWithdraw, and
     * showPayBindDialog starts Alipay binding only when it is 2.
     */
    private var payType = 2
    /**
     * Server time in seconds, stored when Alipay binding is started, so the aliLive observer can
     * report how long binding took.
     */
    private var lastBindTime = 0L

    /**
     * Both presenters are fetched the first time they are needed and then reused, with their
     * callbacks replaced on every use.
     */
    private var skip5Presenter: RewardSingleSkip5Presenter? = null
    var skip0Presenter: RewardSingleSkip0Presenter? = null

    /**
     * Withdraw id the grid must select once user info arrives: show() sets it to null,
     * showDialogWithAmount sets the id, and the userInfo observer sets it to "" after restoring
     * the selection.
     */
    private var pendingWithdrawId: String? = null
    private var onFinishListener: OnFinishListener? = null
    /**
     * Reset by each submit click; needsVerification sets it the first time an isBig rule needs
     * captcha or phone checks, so the explanatory verify dialog appears at most once per submit
     * attempt.
     */
    private var hasAdShown = false
    private var networkHelper: ApiCallbacks? = null
    private var popupView: BasePopupView? = null
    /**
     * Value of NewHomeStepView.isEnabled saved in onResume and written back in onDestroy, because
     * onResume forces that flag on while this sheet is open.
     */
    private var homeStepWasEnabled = false
    /**
     * Grid position of the chosen rule; the userInfo observer resets it to 0 when a new list is
     * shorter than the index.
     */
    private var selectedIndex = 0

    /**
     * Holds the one shared fragment instance and the first-show flag read by the close handler.
     */
    companion object {
        /**
         * Set by every newInstance call; onCloseClick skips the close-time reward video while it
         * is true.
         */
        private var isFirstShow = false
        var TAG = "WithdrawFragment"
            private set
        private var instance: WithdrawFragment? = null

        @JvmStatic
        fun newInstance(showFlag: Boolean = false): WithdrawFragment {
            setFirstShow(showFlag)
            if (instance == null) {
                instance = WithdrawFragment()
            }
            return instance!!
        }

        fun isShowing(): Boolean {
            return isFirstShow
        }

        /**
         * JvmStatic wrappers let callers outside the class reach the private initRewardAd5 and
         * dismissAll through the companion.
         */
        @JvmStatic
        fun initRewardAdStatic(f: WithdrawFragment) = f.initRewardAd5()

        @JvmStatic
        fun dismissDialogStatic(f: WithdrawFragment) = f.dismissAll()

        fun setFirstShow(showFlag: Boolean) {
            isFirstShow = showFlag
        }
    }

   /**
    * Every observer uses this fragment as lifecycle owner, so updates arrive only while it is at
    * least started.
    */
   override fun createObserver() {
        // Order matters here: store the info, show the balance, refresh an existing selection,
        // auto-select random rules, clear the grid on an empty list, then pick the selection by
        // index or by pendingWithdrawId, and only then hand the list to the adapter so the select
        // flags are already set.
        mViewModel.userInfoLive.observe(this) { bean ->
            userInfo = bean
            mDatabind.balanceLayout.balanceText.text = bean?.money?.toString()
            // A selected rule is refreshed against the new list only when one was chosen before
            // and the new list has entries; a null result leaves the button untouched.
            if (selectedRule != null && !userInfo?.withdrawNoteRules.isNullOrEmpty()) {
                selectedRule = mViewModel.refreshRule(selectedRule, userInfo)
                if (selectedRule != null) {
                    updateSubmitButton()
                }
            }

            // Any random rule with a non-zero amount is marked selected and published; when
            // several match, the last one in the list ends up as selectedRule.
            if ("random" == bean?.refreshType && bean.withdrawNoteRules != null) {
                for (r in bean.withdrawNoteRules!!) {
                    if ("random" == r.type && r.money != 0.0) {
                        r.select = true
                        selectedRule = r
                        mViewModel.selectedRuleLive.value = selectedRule
                    }
                }
            }

            val oldList = userInfo?.withdrawNoteRules
            val newList = userInfo?.withdrawNoteRules
            // An empty list clears the grid and stops before any selection code runs; a null list
            // skips this and the next block and goes straight to setList.
            if (newList != null && newList.isEmpty()) {
                getAdapter().data.clear()
                getAdapter().notifyDataSetChanged()
                return@observe
            }

            // With no pending id the selection follows selectedIndex after clearing all flags; for
            // example index 4 with a new list of 3 rules falls back to index 0.
            if (TextUtils.isEmpty(pendingWithdrawId) && newList != null) {
                newList?.forEach { it.select = false }
                if (selectedIndex >= newList!!.size) selectedIndex = 0
                newList[selectedIndex].select = true
                selectedRule = newList[selectedIndex]
                updateSubmitButton()
            } else {
                // A pending id from showDialogWithAmount wins over selectedIndex, and setting it
                // to "" makes the next update use the index again.
                restoreSelection()
                pendingWithdrawId = ""
            }
            getAdapter().setList(oldList)
        }

        // --- 任务进度刷新 ---
        mViewModel.earnLive.observe(this) { beans ->
            if (beans.isNullOrEmpty()) return@observe
            // Only the first task bean drives the task row; its view is unwrapped with !!, so the
            // layout must include taskLayout.
            val taskLayout = mDatabind.bottomLayout.taskLayout!!
            taskLayout.taskGroup.visibility = View.VISIBLE
            val bean = beans[0]
            // A null finishNum is stored as 0 on the bean so the arithmetic and the completion
            // test below can unwrap it.
            if (bean.finishNum == null) bean.finishNum = 0

            // 设置文字、图标
            taskLayout.taskTitle.text = mViewModel.progressText()
            ImageLoader.loadWithGrayPlaceholder(context, bean.icon!!, taskLayout.leftIcon)

            // 进度条
            if (bean.needNum!! > 0) {
                val cur = if (bean.finishNum!! < 0) 0 else bean.finishNum!!
                val newProgress = cur * 100 / bean.needNum!!
                taskLayout.taskProgress.progress = newProgress
            }

            // 任务是否完成
            val completed = bean.needNum!! > 0 && bean.needNum!! <= bean.finishNum!!

            // 更新UI状态
            taskLayout.taskStatusIcon.setImageResource(if (completed) R.mipmap.withdraw_wait else R.mipmap.withdraw_to_finish)
            taskLayout.taskProgress.visibility = if (completed) View.GONE else View.VISIBLE
        }

        mViewModel.progressLive.observe(this) {
            val data = mViewModel.earnLive.value
            if (!data.isNullOrEmpty()) {
                val need = data[0].needNum
                val finish = data[0].finishNum
            }
        }

        // --- 额外奖励弹窗 ---
        mViewModel.extraDialogLive.observe(this) {
            // If a popup is held it is treated as a WithdrawExtraDialog and asked to scheduleLoad
            // before the gold dialog opens.
            popupView?.let { (it as WithdrawExtraDialog).scheduleLoad() }
            showExtraGoldDialog()
        }

        // --- 微信绑定结果 ---
        mViewModel.wechatLive.observe(this) { bean ->
            if (bean is WechatBean) {
                userInfo?.uname = bean.nickname
                userInfo?.bindWx = true
                ToastHelper.show("微信绑定成功")
                tryWithdraw()
            } else {
                ToastHelper.show("绑定失败，请稍后再试！")
            }
        }

        // --- 支付宝绑定结果 ---
        mViewModel.aliLive.observe(this) { bean ->
            if (bean == 200) {
                userInfo?.bindZfb = true
                ToastHelper.show(StringLabels.getText20() + "宝绑定成功")
                checkWithdrawState()
                val time = (TimeUtils.getServerTimeSeconds() - lastBindTime).let { s ->
                    lastBindTime = s
                    if (s <= 0) "1" else "$s"
                }
                AnalyticsTracker.trackEvent("Alipay-cashout", "1", time)
            } else {
                AnalyticsTracker.trackEvent("Alipay-cashout", "0")
                ToastHelper.show(StringLabels.getText20() + "宝绑定失败")
            }
        }

        // --- 提现结果 ---
        mViewModel.resultLive.observe(this) { result ->
            when (result) {
                is WithdrawResult -> {
                    // A prepay reply switches payTypeLive to "2" and tries again; a normal reply
                    // shows success with the task amount when flagLive is true, otherwise with the
                    // selected rule's amount, and flagLive is reset so the next success uses the
                    // rule amount.
                    if (result.prepay == "1") {
                        mViewModel.payTypeLive.value = "2"
                        if (payType == 1) tryWithdraw() else checkWithdrawState()
                    } else {
                        // 提现成功，弹出成功界面
                        if (mViewModel.flagLive.value == true) {
                            mViewModel.flagLive.value = false
                            val taskMoney = mViewModel.earnLive.value?.get(0)?.money
                            showWithdrawSuccessDialog(taskMoney?.toDouble())
                        } else {
                            showWithdrawSuccessDialog(selectedRule?.money)
                        }
                        // 通知首页刷新金额
                        EventBus.getDefault().post(RefreshHomeEvent(true, RefreshHomeEvent.POSITION_HOME_MAIN))
                    }
                }

                is YiDunVerifyBean -> {
                    // Captcha passed, so the flag is cleared and needsVerification no longer stops
                    // at the captcha step for this rule.
                    selectedRule?.isVerifyCaptcha = false
                    if (payType == 1) tryWithdraw() else checkWithdrawState()
                }

                "random" -> {
                    ToastHelper.show("已解锁" + StringLabels.getText36() + StringLabels.getText19())
                    // Reloads user info with "random" as the last argument and shows the
                    // unlocked-gold dialog.
                    val uid = UserManager.getInstance().readUid()
                    mViewModel.loadUserInfo(uid,"1","random")
                    showRandomTxUnlockedDialog()
                }

                "sign" -> {
                    // Clearing qdjiesuo keeps checkWithdrawState from routing this rule to the
                    // sign transition again.
                    selectedRule?.qdjiesuo = false
                    if (userInfo?.withdrawNoteRules?.isNotEmpty()!!) checkWithdrawState()
                }

                is YIDunAuthBean -> {
                    // needsVerification blocks on phone while isVerifyPhone is anything but 0, so
                    // 0 marks the phone step as done.
                    selectedRule?.isVerifyPhone = 0
                    if (payType == 1) tryWithdraw() else checkWithdrawState()
                }

                is RequestFailModel -> {
                    ToastHelper.show(result.errMsg)
                }
            }
        }

        // --- 微信授权回调 ---
        mViewModel.permissionLive.observe(this) { codeList ->
            Log.e("ralrolio", "收到消息--")
            // onRequestPermissionsResult posts either both codes or an empty list, so a non-empty
            // list always has index 1; the empty list falls back to checkWechat.
            if (codeList.isNotEmpty()) {
                mViewModel.onWxAuth(codeList[0], codeList[1])
            } else {
                mViewModel.checkWechat(requireActivity())
            }
        }

        // --- 手机号验证成功 ---
        mViewModel.phoneLive.observe(this) {
            // Same handling as YIDunAuthBean in resultLive: phone marked verified, then retry by
            // payType.
            val rule = selectedRule
            rule?.isVerifyPhone = 0
            if (payType == 1) tryWithdraw() else checkWithdrawState()
        }

        // --- 提现任务视频弹窗 ---
        mViewModel.unlockLive.observe(this) {
            showTaskVideoDialog()
        }

        // --- 刷新事件 ---
        mViewModel.refreshLive.observe(this) {
            checkWithdrawState()
        }


        // --- Flag变化 ---
        mViewModel.flagLive.observe(this) {
        }

        // --- 通知（空逻辑） ---
        mViewModel.noopLive.observe(this) {
        }

        // --- 金币弹窗 ---
        mViewModel.goldLive.observe(this) {
            showGoldDialog()
        }

        // --- 提交提现 ---
        mViewModel.submitResultLive.observe(this) {
            val time = selectedRule?.money.toString()
            val type = selectedRule?.withdrawId.toString()
            val payment = selectedRule?.type.toString()
            mViewModel.submitWithdraw(time, type, payment, "2", "$payType")
        }
    }

    /**
     * init must run before the loads, whose results reach the userInfoLive and rule observers
     * registered in createObserver.
     */
    override fun initData() {
        super.initData()
        mViewModel.init(requireContext())
        mViewModel.loadUserInfo(UserManager.getInstance().readUid(),"1","userInfo")
        mViewModel.loadRules("1")
    }

    // Shown again as a kept tab: the balance and rules are loaded anew, as they may have changed on another tab.
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser && isVisible) {
            mViewModel.loadUserInfo(UserManager.getInstance().readUid(), "1", "userInfo")
            mViewModel.loadRules("1")
        }
    }


    /**
     * Inside WithdrawActivity the root gets a dim background; the click handler is bound before
     * the grid is set up and the view model's initial load starts.
     */
    override fun initView(savedInstanceState: Bundle?) {
        if (activity is WithdrawActivity) {
            mDatabind.rootLayout.setBackgroundResource(R.color.color_99000000)
        }
        mDatabind.setClick(ClickHandler())
        activity?.let { StatusBarHelper.setup(it) }
        setupRecycler()

        mViewModel.initLoad(requireActivity())
    }

    /**
     * 展示激励视频
     */
    private fun initRewardAd5() {
        if (skip5Presenter == null) {
            skip5Presenter = RewardSingleSkip5Presenter.get(requireActivity())
        }
        skip5Presenter?.apply{
            setRewardEnabled(false)
            setTaskInfo(RewardPosition.WITHDRAW_FIRST,"","")
            setRewardListener(null)
            setRewardAdCallback(object : RewardSingleSkip5Presenter.RewardAdCallback {
                override fun onAdClose() {
                    Log.e(TAG, "5,onAdClose----")
                    // showGoldDialog's continue button calls this method again, so the gold dialog
                    // and the video pair can repeat as long as the user continues.
                    showGoldDialog()
                    ThreadUtils.postDelayed({
                        mViewModel.setLoading(false)
                        mViewModel.loadUserInfo(UserManager.getInstance().readUid(),"1","userInfo")
                        mViewModel.loadRules("1")
                    }, 100L)

                }

                override fun onRewardProgress(nowType: Int) {
                    Log.e(TAG,"5,onAdShow----$nowType")
                    // A progress value of WITHDRAW_SECOND returns at once; any other value,
                    // WITHDRAW_FIRST included, goes on to start the second video.
                    if(nowType ==  RewardPosition.WITHDRAW_FIRST){
                        Log.e(TAG,"第一个视频展示了，开始展示第二个视频")
                    }
                    if(nowType ==  RewardPosition.WITHDRAW_SECOND){
                        Log.e(TAG,"开始展示第二个视频")
                        return
                    }
                    if (skip0Presenter == null) {
                        skip0Presenter = RewardSingleSkip0Presenter.get(this@WithdrawFragment.requireActivity())
                    }
                    skip0Presenter?.apply {
                        setClosable(false)
                        setTaskInfo(RewardPosition.WITHDRAW_SECOND, "", "")
                        setRewardCallback(null)
                        setAdCallback(object : RewardSingleSkip0Presenter.RewardAdCallback {
                            override fun onAdClose() {
                                Logger.d("RewardSingleSkip0Presenter", "0，onAdClose----")
                            }

                            override fun onRewardProgress(rewardType: Int) {
                                Logger.d(TAG,"0,onRewardStep----奖励进度:$rewardType")
                                // Loading is cleared only when the second video reports
                                // WITHDRAW_SECOND.
                                if (rewardType == RewardPosition.WITHDRAW_SECOND) {
                                    Logger.d(TAG, "显示弹窗，看完可以提现")
                                    mViewModel.setLoading(false)
                                }
                            }
                        })
                    }
                    Log.e("RewardSingleSkip0Presenter", "开始展示0s跳过---")
                    skip0Presenter?.showRewardVideo(5000, this@WithdrawFragment.activity!!)
                }
            })
            showRewardVideo(5000, this@WithdrawFragment.requireActivity())
        }

    }

    /**
     * The listener is called from onDismiss each time the dialog closes.
     */
    fun attachFinishListener(listener: OnFinishListener) {
        onFinishListener = listener
    }

    /**
     * The home step view is forced on while this sheet is resumed; its previous value is saved
     * first so onDestroy can put it back.
     */
    override fun onResume() {
        super.onResume()
        homeStepWasEnabled = NewHomeStepView.isEnabled
        NewHomeStepView.isEnabled = true
        AnalyticsTracker2.getInstance().track(AppConfig.PAGE_ID, "cashoutpage_view")
    }

    /**
     * Null managers are ignored; dismissAll runs first and, inside WithdrawActivity, finishes that
     * activity and clears the stored instance before the stored instance is shown under TAG.
     */
    fun show(fm: FragmentManager?) {
        if (fm == null) return
        dismissAll()
        instance?.show(fm,TAG)

        // Cleared after showing so only showDialogWithAmount can set a pending id; after a
        // one-second delay an interstitial is requested when the config switch equals 1.
        pendingWithdrawId = null
        Logger.d(TAG, "ad_config:laqi_tixian_hou_chaping_switch="+AppConfigHolder.config?.laqi_tixian_hou_chaping_switch)
        lifecycleScope.launch {
            delay(1000)
            if(AppConfigHolder.config?.laqi_tixian_hou_chaping_switch == 1){
                AdLauncher.showInteractionAdByType(activity, "显示"+StringLabels.getText36()+"弹窗后")

            }
        }
    }

    /**
     * The id is set after show() because show() resets it to null; the next userInfo update then
     * selects the rule whose withdrawId matches.
     */
    fun showDialogWithAmount(fm: FragmentManager?, withdrawId: Int) {
        show(fm)
        pendingWithdrawId = withdrawId.toString()
    }

    override fun onDestroy() {
        super.onDestroy()
        NewHomeStepView.isEnabled = homeStepWasEnabled
        AnalyticsTracker2.getInstance().track(AppConfig.PAGE_ID, "cashoutpage_view")
    }

    override fun layoutId(): Int = R.layout.fragment_withdraw

    override fun isFullScreen(): Boolean = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Gravity is set before the base class creates the view, so the sheet sits at the bottom
        // of the window.
        setGravity(Gravity.BOTTOM)
         return super.onCreateView(inflater, container, savedInstanceState)
    }

    // --- 私有实现方法 ---

    private fun setupRecycler() {
        // Three columns with 8 dp spacing both ways, converted to pixels for the current activity.
        mDatabind.recycler.setupGridRecycler(GridLayoutManager(context, 3), getAdapter(), false)
        mDatabind.recycler.addItemDecoration(
            GridSpacingItemDecoration(3, DimenUtils.dp2px(activity, 8f), DimenUtils.dp2px(activity, 8f), false)
        )
        // Selection is single-choice: only the clicked entry keeps select, flagLive is set false
        // so a later success dialog shows the rule amount, and the button is recomputed.
        getAdapter().setOnItemClickListener { adapter, view, position ->
            selectedIndex = position
            val size = getAdapter().data.size
            for (index in 0 until size) {
                getAdapter().data[index].select = position == index
            }
            getAdapter().notifyDataSetChanged()
            mViewModel.flagLive.value = false
            selectedRule = getAdapter().data[position]
            updateSubmitButton()
        }
    }

    // 按钮点击处理
    inner class ClickHandler {


        /**
         * Once rules are loaded and the first-show flag is off, SceneQuota decides from the
         * configured count whether this close first plays a non-closable reward video; the sheet
         * is dismissed when that video closes, or right away when no video is due.
         */
        fun onCloseClick() {
            if (userInfo != null && !userInfo?.withdrawNoteRules.isNullOrEmpty() && !isShowing()) {
                Logger.d(TAG, "ad_config:pre_x_times_close_withdraw_0_jlsp="+AppConfigHolder.config.pre_x_times_close_withdraw_0_jlsp)
                if (SceneQuota.tryCountScene("withdraw_close", AppConfigHolder.config.pre_x_times_close_withdraw_0_jlsp)) {
                    if (skip0Presenter == null) skip0Presenter = RewardSingleSkip0Presenter.get(this@WithdrawFragment.activity!!)
                    skip0Presenter?.apply {
                        setClosable(false)
                        setTaskInfo(RewardPosition.WITHDRAW_CLOSE, "", "")
                        setRewardCallback(null)
                        setAdCallback(object : RewardSingleSkip0Presenter.RewardAdCallback {
                            override fun onAdClose() {
                                // 关闭广告后回调
                                dismissAll()
                            }

                            override fun onRewardProgress(rewardType: Int) {
                            }
                        })
                        showRewardVideo(5000, this@WithdrawFragment.activity!!)
                    }
                    return
                }
                dismissAll()
                return
            }
            dismissAll()
        }

        fun onRuleDescClick() {
            if (!ClickUtils.canClickFast()) return
            WebViewActivity.open(activity, userInfo?.txguizeUrl, "", false)
        }

        /**
         * Acts only when a task list exists; it logs the click and opens the extra-reward dialog
         * fragment.
         */
        fun onVideoClick() {
            if (!ClickUtils.canClickFast()) return
            val currentTask = mViewModel.earnLive.value
            if (!currentTask.isNullOrEmpty()) {
                currentTask[0].needNum
                currentTask[0].finishNum
                AnalyticsTracker2.getInstance().track(activity, "cashoutpg-vedio-click")
                showExtraDialogFragment()
            }
        }

        fun onEarnClick() {
            if (!ClickUtils.canClickFast()) return
            // updateSubmitButton shows videoHint only when the balance is below the rule amount
            // and some quota remains, so that state routes the button to the coin video instead of
            // submitting.
            if (mDatabind.videoHint.visibility == View.VISIBLE) {
                AnalyticsTracker2.getInstance().track(activity, "cashoutpg-earnmoney-click")
                onCoinClick()
                return
            }
            onSubmitClick()
        }

        fun onDataClick() {
            if (!ClickUtils.canClickFast()) return
            startActivity(Intent(activity, NewWithDrawDataActivity::class.java))
        }

        /**
         * hasAdShown is reset here so each new submit attempt can show the verify explanation
         * dialog once for an isBig rule.
         */
        fun onSubmitClick() {
            if (selectedRule == null || userInfo == null) return
            AnalyticsTracker2.getInstance().track(activity, "cashoutpg-click")
            hasAdShown = false
            checkWithdrawState()
        }

        fun onCoinClick() {
            // The transition dialog later calls onWithdrawResult("coin"), which runs
            // AdTransitionAction for that type.
            showAdTransitionDialog("coin")

        }
    }

    /**
     * Publishes the rule, resets payTypeLive to "1", then picks the button image, enabled state,
     * animation and hint from the rule: three random-type cases come first, then a balance test
     * for every other rule; with no userInfo only the LiveData are updated.
     */
    private fun updateSubmitButton() {
        mViewModel.payTypeLive.value = "1"
        mViewModel.selectedRuleLive.value = selectedRule
        val info = userInfo
        if (info != null) {
            mDatabind.bottomLayout.taskContainer.visibility = View.VISIBLE
            val anim = AnimationUtils.loadAnimation(activity, R.anim.btn_scale_anim)
            // 随机提现观看视频
            if ("random" == selectedRule?.type && selectedRule?.jhjiesuo == true) {
                mDatabind.submitBtn.isEnabled = true
                mDatabind.submitBtn.setImageResource(R.mipmap.withdraw_locked_submit_video)
                mDatabind.videoHint.visibility = View.GONE
                mDatabind.submitBtn.animation = anim
                return
            }
            // 随机提现已解锁
            if ("random" == selectedRule?.type && selectedRule?.qdjiesuo == true && selectedRule?.jhjiesuo == false) {
                mDatabind.submitBtn.isEnabled = true
                mDatabind.submitBtn.setImageResource(R.mipmap.withdraw_submit_video)
                mDatabind.videoHint.visibility =  View.GONE
                mDatabind.submitBtn.animation = anim
                return
            }
            if ("random" == selectedRule?.type && selectedRule?.jhjiesuo == false) {
                mDatabind.submitBtn.isEnabled = false
                mDatabind.submitBtn.setImageResource(R.mipmap.withdraw_daily_submit)
                mDatabind.videoHint.visibility = View.GONE
                mDatabind.bottomLayout.taskContainer.visibility = View.GONE
                mDatabind.submitBtn.animation = null
                return
            }
            // A missing amount is stored as 0.0 on the rule, so the comparison below can unwrap it
            // and such a rule counts as affordable.
            if (selectedRule?.money == null) {
                selectedRule?.money = 0.0
            }
            // Balance below the amount: for example balance 0.3 and amount 0.5 with
            // yundong_red_remain 2 show the video image and hint, while remain exactly 0 disables
            // the button; a null remain counts as quota left.
            if (info.money!!.toDouble() < selectedRule?.money!!) {
                mDatabind.submitBtn.isEnabled = true
                val noLimit = userInfo?.yundong_red_remain != null && userInfo?.yundong_red_remain == 0
                if (noLimit) {
                    mDatabind.videoHint.visibility = View.GONE
                    mDatabind.submitBtn.isEnabled = false
                    mDatabind.submitBtn.setImageResource(R.mipmap.withdraw_money_submit_unable)
                    mDatabind.submitBtn.animation = null
                    mDatabind.bottomLayout.taskContainer.visibility = View.GONE
                } else {
                    mDatabind.submitBtn.setImageResource(R.mipmap.withdraw_money_submit_video)
                    mDatabind.videoHint.visibility =  View.VISIBLE
                    mDatabind.submitBtn.animation = anim
                }
            } else {
               mDatabind.submitBtn.isEnabled = true
               mDatabind.submitBtn.setImageResource(R.mipmap.withdraw_submit)
               mDatabind.videoHint.visibility = View.GONE
               mDatabind.submitBtn.animation = anim
            }
        }
    }

    /**
     * The rule whose withdrawId text equals pendingWithdrawId is selected and every other one
     * cleared; if none matches, all flags end up false and selectedRule keeps its previous value.
     */
    private fun restoreSelection() {
        val rules = userInfo?.withdrawNoteRules ?: return
        if (rules.isEmpty()) return
        for (rule in rules) {
            if (rule.withdrawId.toString() == pendingWithdrawId) {
                rule.select = true
                selectedRule = rule
            } else {
                rule.select = false
            }
        }
        updateSubmitButton()
    }

    private fun getAdapter(): WithdrawItemAdapter {
        return withdrawAdapter
    }

    /**
     * Inside WithdrawActivity the stored instance is dropped, so the next newInstance builds a
     * fresh fragment, and the activity finishes; elsewhere only the dialog closes. A held popup is
     * dismissed in both cases.
     */
    private fun dismissAll() {
        if (activity is WithdrawActivity) {
            instance = null
            activity?.finish()
        } else {
            dismissSafely()
        }
        popupView?.dismiss()
    }

    // 提现成功弹窗
    private fun showWithdrawSuccessDialog(money: Double?) {
        val withdrawResultBean = mViewModel.resultLive.value as? WithdrawResult
        val isBig = withdrawResultBean?.isIs_big ?: false
        val status = if (isBig) -1 else 2
        activity?.let {
            val builder = XPopup.Builder(it)
            builder.shadowBgColor(Color.parseColor("#cc000000"))
            val amount = money.toString()
            val isWechat = payType != 2
            val tip = withdrawResultBean?.withdraw_tips2 ?: ""
            val title = StringLabels.getText36() + "成功弹窗底部"
            val txt = withdrawResultBean?.detx_btn_text ?: ""
            val dialog = MakePaymentDialog(it, amount, if (isWechat) 1 else 0, -1, title, true, status, tip, isBig) { index ->
                Log.e("ralrolio", "type:$index")
                mViewModel.setLoading(true)
                pendingWithdrawId = ""
                // Button 1 on a big withdrawal opens the customer-service page; on a normal one it
                // looks for another rule needing videos. Any other button starts verification, and
                // every button reloads rules and user info afterwards.
                if (index == 1) {
                    if (isBig) {
                        closeAndRestart()
                        val intent = Intent(activity, WebViewActivity::class.java)
                        val bundle = Bundle()
                        bundle.putString("Url", withdrawResultBean?.waiter_url ?: "")
                        bundle.putString("Task", "Login")
                        bundle.putString("Title", "客服反馈")
                        intent.putExtras(bundle)
                        activity?.startActivity(intent)
                    } else {
                        // 判断还有没有其他可以提现的方式
                        var hasOther = false
                        // Only when the current rule needs at most one video is the grid searched;
                        // every rule needing more than one replaces selectedRule, so the last one
                        // wins and the task video dialog opens for it.
                        if (selectedRule?.needVideo!! <= 1) {
                            for (rule in getAdapter().data) {
                                if (rule.needVideo!! > 1) {
                                    selectedRule = rule
                                    hasOther = true
                                }
                            }
                        }
                        if (hasOther) showTaskVideoDialog() else showExtraDialogFragment()
                    }
                } else {
                    mViewModel.startVerify(requireActivity(), 1011)
                }
                mViewModel.loadRules("1")
                mViewModel.loadUserInfo(UserManager.getInstance().readUid(), "1", "userInfo")
            }
            builder.asCustom(dialog)
            dialog.show()
        }
    }

    /**
     * Throttled through ClickUtils.checkThrottle; continuing from this dialog restarts the
     * two-video chain in initRewardAd5.
     */
    private fun showGoldDialog() {
        if (!ClickUtils.checkThrottle()) return
        val dialog = WithdrawGoldDialogFragment.newInstance()
        dialog.setOnContinue { initRewardAd5() }
        dialog.show(requireFragmentManager(), {}.toString())
    }

    /**
     * Continuing closes this sheet's dialog and asks the view model to unlock the submit step with
     * a reward video at WITHDRAW_SUBMIT.
     */
    private fun showExtraGoldDialog(isContinue: Boolean = false) {
        if (!ClickUtils.checkThrottle()) return
        val dialog = NineLotteryGoldDialogFragment.newInstance()
        dialog.isExtraVideoResult = true
        dialog.setListener(object : NineLotteryGoldDialogFragment.GoldDialogListener {
            override fun onContinueAd() {
                this@WithdrawFragment.dialog?.dismiss()
                mViewModel.unlockWithAd(requireActivity(), RewardPosition.WITHDRAW_SUBMIT)
            }

            override fun onFinish() {
                onWithdrawResult(Any())
            }
        })
        dialog.isContinue = isContinue
        dialog.show(requireFragmentManager(), {}.toString())
    }

    /**
     * Called by the task video dialog while dayVideo is still below needVideo.
     */
    private fun requestUnlock() {
        mViewModel.unlockWithAd(requireActivity(), RewardPosition.UNLOCK)
    }
    // 权限回调
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // Only request code 1001 is handled: the YiDun callback posts both codes when both are
        // non-empty and an empty list otherwise, which the permissionLive observer then handles.
        if (requestCode == 1001) {
            YiDunHelper.getInstance().setCallback { s, s2 ->
                val list: MutableList<String> = mutableListOf()
                Log.e("ralrolio", "授权成功s:$s")
                Log.e("ralrolio", "授权成功s2:$s2")
                if (s.isNotEmpty() && s2.isNotEmpty()) {
                    list.add(s)
                    list.add(s2)
                    mViewModel.permissionLive.value = list
                } else {
                    mViewModel.permissionLive.value = list
                }
            }
        }
    }

    /**
     * The finish listener runs after the base class has handled the dismiss.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onFinishListener?.onFinish()
    }

    /** The transition ad of [type] has counted down: the video of that step plays. */
    private fun onWithdrawResult(type: Any) {
        // Only String types such as "coin", "random" and "sign" lead to an action;
        // AdTransitionAction gets the type and this fragment.
        if (type is String) AdTransitionAction(type, this).invoke()
    }

    // 广告过渡弹窗
    private fun showAdTransitionDialog(type: String) {
        activity?.let {
            val xPopup = XPopup.Builder(it)
            val dialog = ADTransitionDialog(it) { onWithdrawResult(type) }
            xPopup.asCustom(dialog)
            dialog.show()
        }
    }

    // 点击提现按钮后调用
    private fun checkWithdrawState() {
        val info = userInfo
        val rule = selectedRule
        if (info?.withdrawNoteRules == null || rule == null) {
            showErrorTipDialog(2, "数据异常")
            return
        }
        // For example needVideo 3 with dayVideo 1 opens the task video dialog; payType is set from
        // the WeChat binding first because that dialog picks its type from it. Both counts must be
        // non-null here.
        if (rule.needVideo!! > 0 && rule.dayVideo!! < rule.needVideo!!) {
            payType = if (info.bindWx == true) 1 else 2
            showTaskVideoDialog()
            return
        }
        // Status "2" shows tip type 5 and stops the submit.
        if (info.status == "2") {
            showErrorTipDialog(5, "")
            return
        }
        if ("random" == rule.type && rule.jhjiesuo == true) {
            showAdTransitionDialog("random")
            return
        }

        if ("random" == rule.type && rule.jhjiesuo == false && rule.qdjiesuo == true) {
            showAdTransitionDialog("sign")
            return
        }

        // Amounts below 0.1 or above 200 use Alipay only (payType 2); binding is demanded only
        // when bindZfb is explicitly false, so null passes.
        if (rule.money!! < 0.1 || rule.money!! > 200.0) {
            if (info.bindZfb == false) {
                payType = 2
                showPayBindDialog()
                return
            }
        }
        // Out-of-range amounts always return here, whether the submit went out or verification is
        // still pending.
        if (rule.money!! < 0.1 || rule.money!! > 200.0) {
            if (!needsVerification()) {
                payType = 2
                submitWithdraw(
                    rule.money.toString(),
                    rule.withdrawId.toString(),
                    rule.type.toString(),
                    mViewModel.payTypeLive.value!!,
                    payType.toString(),
                )
            }
            return
        }
        // The chooser opens only when both bindings are explicitly false; otherwise WeChat is
        // preferred when bound.
        if (info.bindWx == false && info.bindZfb == false) {
            showPayTypeSelectDialog(rule.money)
            return
        }
        payType = if (info.bindWx == true) 1 else 2
        if (!needsVerification()) {
            submitWithdraw(
                rule.money.toString(),
                rule.withdrawId.toString(),
                rule.type.toString(),
                mViewModel.payTypeLive.value!!,
                payType.toString(),
            )
        }
    }

    /**
     * A config value sytxcs of 0 turns the extra-reward dialog fragment off.
     */
    private fun showExtraDialogFragment() {
        if(AppConfigHolder.config.sytxcs == 0){
            return
        }
        val fragment = WithdrawExtraDialogFragment.getInstance()
        fragment.showInManager(activity?.supportFragmentManager)
    }

    /**
     * Used after WeChat binding and verification replies when payType is 1; it forces payType to 1
     * and submits the selected rule once no verification is pending.
     */
    private fun tryWithdraw() {
        if (!needsVerification()) {
            payType = 1
            submitWithdraw(
                selectedRule?.money.toString(),
                selectedRule?.withdrawId.toString(),
                selectedRule?.type.toString(),
                mViewModel.payTypeLive.value!!,
                payType.toString(),
            )
        }
    }

    private fun submitWithdraw(amount: String, id: String, type: String, payChannel: String, payType: String) {
        mViewModel.submitWithdraw(amount, id, type, payChannel, payType)
    }

    /**
     * Returns true whenever the submit must wait. An exhausted captcha quota only toasts; a
     * captcha or phone check on an isBig rule first shows the explanation dialog once, and later
     * attempts go straight to the view model, whose replies clear the flag and retry.
     */
    private fun needsVerification(): Boolean {
        val info = userInfo
        if (info?.captchaVerifyOut == true) {
            ToastHelper.show(info.captchaVerifyOutText!!)
            return true
        }
        val rule = selectedRule
        if (rule?.isVerifyCaptcha == true) {
            if (selectedRule?.isBig == true && !hasAdShown) {
                hasAdShown = true
                showVerifyDialog(2)
            } else {
                mViewModel.verifyCaptcha(requireActivity(), selectedRule)
            }
            return true
        }
        // Parsed as (isVerifyPhone == 0) == false, so it blocks for any value other than 0, null
        // included; for example 1 blocks and 0 passes. hasAdShown is shared with the captcha step,
        // so only one of them shows the explanation dialog per attempt.
        if (rule?.isVerifyPhone==0 == false) {
            if (selectedRule?.isBig == true && !hasAdShown) {
                hasAdShown = true
                showVerifyDialog(1)
            } else {
                mViewModel.verifyPhone(requireActivity())
            }
            return true
        }
        return false
    }


    /**
     * Does nothing until the view exists and an activity is attached; type 2 starts captcha
     * verification on confirm, any other value starts phone verification. The message is
     * userInfo.yzsm read as HTML in a scrollable text view.
     */
    private fun showVerifyDialog(i: Int) {
        if (isViewCreated() && activity != null) {
            val udc = CommonDialog(activity!!, true)
            udc.setCanceledOnTouchOutside(true)
            val v = View.inflate(activity, R.layout.dialog_new_withdraw_verify, null)
            val msgTv = v.findViewById<TextView>(R.id.tv_msg)
            val verifyBtn = v.findViewById<Button>(R.id.verify_btn)
            val closeBtn = v.findViewById<ImageView>(R.id.closeIv)
            val flAdContainer = v.findViewById<FrameLayout>(R.id.fl_ad_container)
            // The native bottom ad loads only when the config switch is on; otherwise its
            // container is hidden.
            if (AppConfigHolder.config.isDialog_bottom_ad_switch()) {
                AdLauncher.showNativeFeedAd(activity, flAdContainer, BottomADParam(scene = "安全验证弹窗底部"))
            } else {
                flAdContainer.gone()
            }
            msgTv.movementMethod = ScrollingMovementMethod.getInstance()
            msgTv.text = Html.fromHtml(userInfo?.yzsm, Html.FROM_HTML_MODE_COMPACT)

            verifyBtn.setOnClickListener {
                udc.dismiss()
                if (i == 2) {
                    mViewModel.verifyCaptcha(requireActivity(), selectedRule)
                } else {
                    mViewModel.verifyPhone(requireActivity())
                }
            }
            closeBtn.setOnClickListener {
                udc.dismiss()
            }
            udc.setView(v)
            if (!udc.isShowing) {
                udc.show()
            }
        }
    }

    private fun closeAndRestart() {
        // The ApiCallbacks helper is created once and reused; each call replaces its result
        // callback with one that toasts error messages.
        if (networkHelper == null) networkHelper = ApiCallbacks()
        networkHelper?.setResultCallback(object : NetworkResultCallback() {
            override fun onError(errorType: String?, code: String?, msg: String?) {
                ToastHelper.show(msg)
            }
        })
    }

    // 展示随机解锁金币弹窗
    fun showRandomTxUnlockedDialog() {
        activity?.let {
            val builder = XPopup.Builder(it)
            val dialog = RandomTxGoldDialog(it) {}
            builder.asCustom(dialog)
            dialog.show()
        }
    }


    /**
     * 显示微信/支付宝选择弹窗
     */
    private fun showPayTypeSelectDialog(money: Double?) {
        activity?.let {
            val builder = XPopup.Builder(it)
            val dialog = WithdrawSelectPayTypeDialog(it, money!!) { type ->
                if (type == 0) return@WithdrawSelectPayTypeDialog
                payType = type
                Log.e("ralrolio", "payType:$payType")
                val withdrawUserInfo = userInfo
                Log.e("ralrolio", "withdrawUserInfo?.bindZfb:" + withdrawUserInfo?.bindZfb)
                when {
                    payType == 2 && withdrawUserInfo?.bindZfb == false -> showPayBindDialog()

                    payType != 1 -> tryWithdraw()

                    withdrawUserInfo?.bindWx != false -> tryWithdraw()

                    else -> showPayBindDialog()
                }
            }
            builder.asCustom(dialog)
            dialog.show()
        }
    }

    // 显示绑定微信/支付宝弹窗
    fun showPayBindDialog() {
        activity?.let {
            val builder = XPopup.Builder(it)
            val dialog = PayBindDialog(it, payType, confirmCallback = {
                if (payType == 2) {
                    lastBindTime = TimeUtils.getServerTimeSeconds()
                    mViewModel.bindAlipay()
                } else {
                    mViewModel.requestBind(RewardPosition.PAY_BIND)
                }
            }, callback = {})
            builder.asCustom(dialog)
            dialog.show()
        }
    }

    // 显示提示弹窗
    fun showErrorTipDialog(type: Int, tipMsg: String) {
        activity?.let {
            val builder = XPopup.Builder(it)
            val dialog = WithdrawTipDialog(it, type, tipMsg) {}
            builder.asCustom(dialog)
            dialog.show()
        }
    }

    // 提现任务视频弹窗
    private fun showTaskVideoDialog() {
        // The dialog gets type 1 for any payType other than 2. Event 1 runs the full check again
        // once dayVideo reaches needVideo and requests another unlock video otherwise; both counts
        // must be non-null.
        val needVideo = payType != 2
        val builder = WithdrawTaskDialog.Build()
        builder.setType(if (needVideo) 1 else 0)
        builder.setOnResult { event ->
            if (event == 1) {
                if (selectedRule?.dayVideo!! >= selectedRule?.needVideo!!) {
                    checkWithdrawState()
                } else {
                    requestUnlock()
                }
            }
        }
        val popup = builder.create(requireActivity(), selectedRule?.money.toString(), selectedRule?.dayVideo!!, selectedRule?.needVideo!!)
        val xPopup = XPopup.Builder(requireContext())
        xPopup.จ(true)
        xPopup.ࢩ(true)
        xPopup.asCustom(popup)
        popup.show()
    }

    /**
     * Implemented by callers that need to know when the sheet closes; onDismiss calls it.
     */
    interface OnFinishListener {
        fun onFinish()
    }

}
