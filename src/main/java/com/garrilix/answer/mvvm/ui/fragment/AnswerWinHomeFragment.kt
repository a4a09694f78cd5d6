/*
 * Runs a challenge home screen: it shows sign-up and challenge status with a countdown, a grid of
 * withdrawal tiles and a rolling ticker, and drives a withdrawal through binding, phone,
 * reward-video and captcha checks. refreshPassData asks for both loads, and the observers in
 * createObserver redraw the screen from the answers. updatePassUi branches on bmCgStatus, and
 * postDelayedLoad fetches the answer result that handleQyResult turns into dialogs. A withdrawal
 * keeps its state in selectedWithdraw, withdrawStep and withdrawType; each check's callback clears
 * that check's flag and calls verifyAndWithdraw again. EventBus is registered in initView and
 * unregistered in onDestroyView.
 */
package com.garrilix.answer.mvvm.ui.fragment

import android.Manifest
import android.animation.Animator
import android.animation.AnimatorInflater
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garrilix.ad.msdk.presenter.BestInterFullRewardAdPresenter
import com.garrilix.answer.R
import com.garrilix.answer.databinding.FramentAnswerWinHomeBinding
import com.garrilix.answer.databinding.ItemWithdrawInfoBinding
import com.garrilix.answer.mvvm.ui.activity.AnswerQYActivity
import com.garrilix.answer.mvvm.ui.adapter.PassWithdrawAdapter
import com.garrilix.answer.mvvm.ui.dialog.AnswerResultDialog
import com.garrilix.answer.mvvm.ui.dialog.EnergyOverDialog
import com.garrilix.answer.mvvm.ui.dialog.FinalPassFailDialog
import com.garrilix.answer.mvvm.ui.dialog.MakePaymentDialog
import com.garrilix.answer.mvvm.ui.dialog.PassSecurityVerificationDialog
import com.garrilix.answer.mvvm.ui.dialog.PassSelectWithdrawWayDialog
import com.garrilix.answer.mvvm.ui.dialog.PayBindDialog
import com.garrilix.answer.mvvm.viewmodel.AnswerWinHomeViewModel
import com.garrilix.common.app.AppConfig
import com.garrilix.common.app.eventViewModel
import com.garrilix.common.auth.yidun.YiDunHelper
import com.garrilix.common.bean.RewardVideoParam
import com.garrilix.common.bean.qcjb.AnswerQYResultBean
import com.garrilix.common.bean.tx.WechatBean
import com.garrilix.common.bean.walk.BindWXEvent
import com.garrilix.common.bean.walk.TabBean
import com.garrilix.common.bean.walk.UserVerityEvent
import com.garrilix.common.bean.xyjb.AnswerWinHomeBean
import com.garrilix.common.bean.xyjb.WithdrawInfoBean
import com.garrilix.common.dialog.ADTransitionDialog
import com.garrilix.common.event.AdCloseEvent
import com.garrilix.common.event.RewardPosition
import com.garrilix.common.event.TabSwitchEvent
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.network.ApiResponse
import com.garrilix.common.network.HomeViewModel
import com.garrilix.common.network.Status
import com.garrilix.common.utils.ClickUtils
import com.garrilix.common.utils.DialogUtils
import com.garrilix.common.utils.KeyWordsUtils
import com.garrilix.common.utils.RouteUtils
import com.garrilix.common.utils.ScreenUtils
import com.garrilix.common.utils.TimeUtils
import com.garrilix.common.utils.ali.AliAuthHelper
import com.garrilix.common.webview.WebActivity
import com.garrilix.mvvm.base.BaseVmDbFragment
import com.lxj.xpopup.core.BasePopupView
import com.netease.nis.captcha.Captcha
import com.netease.nis.captcha.CaptchaConfiguration
import com.netease.nis.captcha.CaptchaListener
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AdShowCallback
import unnamed.AlipayBindPresenter
import unnamed.AnalyticsTracker
import unnamed.AppConfigHolder
import unnamed.BindCallback
import unnamed.DensityUtils
import unnamed.EventReporter
import unnamed.KvStore
import unnamed.Logger
import unnamed.AdManager
import unnamed.RewardVideoCallback
import unnamed.RewardVideoPresenter
import unnamed.StatusBarHelper
import unnamed.ViewHeightUtils
import unnamed.WeChatLoginPresenter
import unnamed.WechatAuthCallback
import unnamed.singleClick

/**
 * @description 闯关首页
 */
class AnswerWinHomeFragment : BaseVmDbFragment<AnswerWinHomeViewModel, FramentAnswerWinHomeBinding>(),
    HomeViewModel,
    BindCallback,
    WechatAuthCallback {

    override fun layoutId(): Int = R.layout.frament_answer_win_home

    /**
     * Created on first use and attached to the grid in setupRecyclerView; its list is replaced
     * whole by each win-data emission.
     */
    private val passWithdrawAdapter by lazy { PassWithdrawAdapter() }

    /**
     * Set by enterPass before leaving for the answer screen or another tab, so that the next
     * onResume reloads once and then clears it.
     */
    private var needsRefresh = false
    /**
     * Becomes true on the first drag of the list and keeps the scroll tip hidden for the rest of
     * this view's life; onCreateView resets it.
     */
    private var userScrolled = false

    override fun initData() {
        // The layout's viewModel variable is the fragment itself, which implements HomeViewModel,
        // so the layout's bindings reach members such as onReload.
        mDatabind.viewModel = this
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.layoutDefaultPage.root.setBackgroundColor(Color.WHITE)
        adjustStatusBarPadding()
        initEvent()
        initAnimations()
        // EventBus throws when the same subscriber registers twice, so registration is guarded for
        // the case where a new view is built on the same instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // Both presenters get this fragment as their callback, so binding results arrive in
        // onBindSuccess, onBindFailed, onWechatSuccess and onWechatFailed.
        wechatPresenter = WeChatLoginPresenter(activity, this)
        pageHelper = AlipayBindPresenter(activity, this)
        initYiDunAuth()
        mDatabind.pullRefreshLayout.setEnabledRefresh(false)
        setupRecyclerView()
        // A zero countdown label fills the text until the first home data arrives and updatePassUi
        // replaces it.
        showCountdownLabel(0L)
        // Placeholder text with the full 1000 levels left; status 2 in updatePassUi rewrites it
        // with 1000 minus the levels already passed.
        mDatabind.tvDescription.text =
            Html.fromHtml(
                "再过<font color='#F54322'>1000</font>关，即可${KeyWordsUtils.win()}取<font color='#F54322'>1000</font>${KeyWordsUtils.yuan()}${KeyWordsUtils.cash()}",
                Html.FROM_HTML_MODE_LEGACY
            )
    }

    private fun initAnimations() {
        val shake = AnimationUtils.loadAnimation(activity, R.anim.btn_scale_anim)
        mDatabind.clGoAnswer.animation = shake
        val draw = AnimatorInflater.loadAnimator(
            context,
            R.animator.anim_infinite_shake
        ) as ObjectAnimator
        // Five repeats means six shakes in a row before onAnimationEnd runs.
        draw.setRepeatCount(5)
        draw.target = mDatabind.ivBgHeader
        draw.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            // Animator.cancel also delivers onAnimationEnd, so the delayed restart still gets
            // posted after onDestroyView cancels. The identity check then fails because the field
            // is null, and the loop stops. A newer animator placed in the field stops an older
            // loop in the same way.
            override fun onAnimationEnd(animation: Animator) {
                // The shake repeats 5 more times, then plays again after a 1 s pause. It keeps
                // looping for as long as this view's animator is the current one.
                mDatabind.ivBgHeader.postDelayed({ if (headerShakeAnimator === draw) draw.start() }, 1000)
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
        // Stored before start so the identity check in onAnimationEnd matches this animator from
        // the first cycle on.
        headerShakeAnimator = draw
        draw.start()
    }

    private var headerShakeAnimator: ObjectAnimator? = null

    private fun initEvent() {
        mDatabind.pullRefreshLayout.setOnRefreshListener {
            // Stops the spinner after 4 s even when no home data comes back. The home-data
            // observer also stops it earlier on any response. The isDestroyed check covers a view
            // torn down within the delay.
            mDatabind.root.postDelayed({
                if (!isDestroyed()) {
                    mDatabind.pullRefreshLayout.setRefreshing(false)
                }
            }, 4000)
            refreshPassData()
        }
        mDatabind.sclMusicSwitch.singleClick {
            // The stored flag defaults to on, so the first tap turns music off. setUserVisibleHint
            // reads the same key when the page comes back into view.
            val newValue = !KvStore.getBoolean("KEY_OPEN_ANSWER_MUSIC", true)
            KvStore.putBoolean("KEY_OPEN_ANSWER_MUSIC", newValue)
            applyMusicSwitch(newValue)
        }
        mDatabind.rvPassList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Only a user drag counts; programmatic scrolls never enter the dragging state.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    userScrolled = true
                    mDatabind.stvScrollTip.gone()
                }
            }
        })
        // Without registering the child id, taps on the tile's withdraw button would not reach the
        // listener below.
        passWithdrawAdapter.addChildClickViewIds(R.id.scl_immediately_withdraw)
        passWithdrawAdapter.setOnItemChildClickListener { _, view, position ->
            val item = passWithdrawAdapter.getItem(position)
            if (view.id != R.id.scl_immediately_withdraw) return@setOnItemChildClickListener
            if (!ClickUtils.canClickWithdraw()) return@setOnItemChildClickListener
            // 统计提现按钮点击次数埋点
            val clickWithdrawCount = KvStore.getInt("KEY_CLICK_WIN_IMMEDIATELY_WITHDRAW_COUNT", 0) + 1
            // The tap counter lives in KvStore, so it counts across sessions. It is saved after
            // the report and sent in buckets: a fourth tap reads 3, adds 1 to make 4 and reports
            // the third bucket.
            EventReporter.report(
                AppConfig.mHomeData, "1000yuan-homepage", "count-cashout-click", when (clickWithdrawCount) {
                    1 -> "1"
                    2 -> "2"
                    else -> "3次及以上"
                }
            )
            KvStore.putInt("KEY_CLICK_WIN_IMMEDIATELY_WITHDRAW_COUNT", clickWithdrawCount)
            // Every tap restarts the flow at step 1 for this tile, whatever step an earlier tile
            // had reached.
            selectedWithdraw = item
            withdrawStep = 1
            verifyAndWithdraw()
        }
        mDatabind.stvRule.singleClick {
            // A null or empty rules link from the home data shows a toast and opens nothing.
            val url = homeBean?.ctivity_rules_link
            if (!TextUtils.isEmpty(url)) {
                val intent = Intent(
                    context,
                    WebActivity::class.java
                )
                intent.putExtras(bundleOf("web_url" to url, "web_title" to "闯关活动规则"))
                activity?.startActivity(intent)
            } else {
                ToastHelper.show("暂无链接")
            }
        }
        mDatabind.clGoAnswer.singleClick {
            // The tap is throttled before it is counted, so rejected taps are not reported.
            if (!ClickUtils.canClickPass()) return@singleClick
            //统计闯关的次数埋点
            val clickPassCount = KvStore.getInt("KEY_CLICK_WIN_PASS_COUNT", 0) + 1
            EventReporter.report(
                AppConfig.mHomeData, "1000yuan-homepage", "count-play-click", when (clickPassCount) {
                    1 -> "1"
                    2 -> "2"
                    else -> "3次及以上"
                }
            )
            KvStore.putInt("KEY_CLICK_WIN_PASS_COUNT", clickPassCount)
            // When the user has not signed up, checkSignUpState starts a sign-up with
            // pendingEnterPass set; the sign-up observer then calls enterPass, so the tap still
            // ends in entering the challenge.
            if (!checkSignUpState()) return@singleClick
            enterPass()
        }
    }

    private fun setupRecyclerView() {
        val rv = mDatabind.rvPassList
        // Six spans is only a starting value; the win-data observer sets spanCount from each
        // load's tiles.
        rv.layoutManager = GridLayoutManager(rv.context, 6)
        rv.adapter = passWithdrawAdapter
    }

    private fun adjustStatusBarPadding() {
        StatusBarHelper.setStatusBarHeight(activity)
        // The status bar spacer gets the real status bar height so the header starts below it.
        ViewHeightUtils.setHeight(mDatabind.flStatusBar, StatusBarHelper.getStatusBarHeight(activity))
    }

    @SuppressLint("SetTextI18n", "UseRequireInsteadOfGet")
    override fun createObserver() {
        // homeBean must be set before updatePassUi runs, because updatePassUi reads homeBean and
        // not the response's data. The response goes to the layout as well.
        mViewModel.getHomeData().observe(this) { response ->
            mDatabind.pullRefreshLayout.setRefreshing(false)
            mDatabind.homeData = response
            homeBean = response?.data
            updatePassUi(response)
        }
        mViewModel.getWinData().observe(this) { data ->
            val manager = mDatabind.rvPassList.layoutManager as GridLayoutManager
            // The span count is the largest place among the tiles, with a null place taken as 1; a
            // null or empty list gives 1. An odd count is doubled: places 1, 3, 2 give 3, doubled
            // to 6, and places 2 and 4 give 4.
            val spanCount = data?.list?.maxOfOrNull { it.place ?: 1 } ?: 1
            manager.spanCount = if (spanCount % 2 != 0) spanCount * 2 else spanCount
            passWithdrawAdapter.setList(data?.list)
            // Posted so the grid has laid out the new items before the scroll range is measured.
            mDatabind.root.post { updateScrollTip() }
            updateRollingInfo(data?.lb_list)
        }
        mViewModel.getSignUpState().observe(this) { success ->
            if (!isDestroyed() && success == "1") {
                // Status 2 is written locally so that enterPass sees the user as signed up without
                // waiting for a reload.
                homeBean?.setBmCgStatus(2)
                if (pendingEnterPass) {
                    enterPass()
                } else {
                    refreshPassData()
                }
            }
            // Cleared on every result, failed ones included, so a later sign-up that no tap asked
            // for only reloads.
            pendingEnterPass = false
        }
        mViewModel.getFreeEnergy().observe(this) { data ->
            energyOverDialog?.dismiss()
            if (data != null) {
                refreshPassData()
                ToastHelper.show("免费领能量成功")
            }
        }
        mViewModel.getQyResult().observe(this) { result ->
            resultAsked = false
            // resultAsked is cleared before the destroyed check, so postDelayedLoad can ask again
            // after any answer.
            if (isDestroyed()) return@observe
            if (result != null) {
                // A result that arrives while the page is hidden is held back; setUserVisibleHint
                // later reads it from the live data and shows it.
                if (userVisibleHint) {
                    handleQyResult(result)
                } else {
                    pendingQyResult = true
                }
            }
        }
        mViewModel.getBindPhone().observe(this) { success ->
            if (success == true) {
                // The phone is marked bound locally, and the security dialog gives way to choosing
                // a withdrawal method.
                homeBean?.setBind_phone(true)
                securityVerifyDialog?.dismiss()
                showSelectWithdrawWayDialog()
            }
        }
        mViewModel.getAlipayAuth().observe(this) { data ->
            if (isDestroyed()) return@observe
            if (data != null && activity != null) {
                // The server's auth string starts the authorization; success goes through
                // onBindSuccess, the same path the binding presenter uses, and a failure is
                // ignored.
                AliAuthHelper.start(
                    activity!!, data.auth_str ?: "",
                    { onBindSuccess() },
                    { }
                )
            }
        }
        mViewModel.getPhoneVerify().observe(this) { success ->
            if (isDestroyed()) return@observe
            if (success == true) {
                // Clearing the tile's phone flag lets verifyAndWithdraw pass that check when it
                // runs again.
                selectedWithdraw?.is_verify_phone = 0
                ToastHelper.show("手机号${KeyWordsUtils.verify()}成功")
                verifyAndWithdraw()
            } else {
                // A failed verification falls back to the helper's own flow, whose callback opens
                // the auth page; onUserVerityEvent continues from there.
                YiDunHelper.getInstance().start(activity!!) {
                    if (!isDestroyed()) {
                        openAuthPage()
                    }
                }
            }
        }
        mViewModel.getYiDunVerify().observe(this) { data ->
            if (isDestroyed()) return@observe
            if (data?.result == true) {
                // Clearing the captcha flag lets verifyAndWithdraw reach the withdraw call at step
                // 2.
                selectedWithdraw?.is_verify_captcha = false
                verifyAndWithdraw()
            }
        }
        mViewModel.getCaptchaError().observe(this) { data ->
            if (isDestroyed()) return@observe
            if (data != null) {
                // When the server reports the captcha as spent, the captcha instance is torn down;
                // any exception from that is only printed.
                if (data.captcha_verify_out == true) {
                    try {
                        Captcha.getInstance().destroy()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                if (!TextUtils.isEmpty(data.captcha_verify_out_text)) {
                    ToastHelper.show(data.captcha_verify_out_text.toString())
                }
            }
        }
        mViewModel.getWithdrawResult().observe(this) { data ->
            if (isDestroyed()) return@observe
            if (data != null) {
                // The step-1 answer moves the flow to step 2. Here the reward video goes first,
                // then the captcha; with neither needed, step 2 is sent at once. E.g. jlsp_num 1
                // shows the ad dialog, and the ad's close event clears it and goes through
                // verifyAndWithdraw to the captcha check.
                if (withdrawStep == 1) {
                    withdrawStep = 2
                    if (selectedWithdraw?.jlsp_num == 1) {
                        ADTransitionDialog.show(
                            activity,
                            onClick = {
                                playRewardAd(RewardVideoParam().apply {
                                    position = RewardPosition.WIN_WITHDRAW_VIDEO
                                    type = 20050
                                })
                            })
                        return@observe
                    }
                    if (selectedWithdraw?.is_verify_captcha == true) {
                        startCaptchaVerify()
                        return@observe
                    }
                    mViewModel.withdraw(
                        withdrawStep.toString(),
                        selectedWithdraw?.withdraw_id.toString(),
                        withdrawType.toString()
                    )
                } else if (withdrawStep == 2) {
                    // The step-2 answer carries the amount; the payment dialog shows it for the
                    // chosen method, and the page reloads.
                    showWithdrawPaymentDialog(data.money, withdrawType)
                    refreshPassData()
                }
            }
        }
        mViewModel.getApplyResult().observe(this) { success ->
            if (isDestroyed()) return@observe
            // The method dialog closes on every answer; only success shows the toast.
            selectWithdrawWayDialog?.dismiss()
            if (success == true) {
                ToastHelper.show(
                    getString(
                        R.string.apply_withdraw_success,
                        KeyWordsUtils.withdraw(),
                        KeyWordsUtils.arrive(),
                        KeyWordsUtils.withdraw()
                    )
                )
            }
        }
        mViewModel.getFinalPassFail().observe(this) { confirmed ->
            if (confirmed == true) {
                // Confirming the final-fail dialog closes it and switches tabs through
                // postTabSwitchEvent.
                finalPassFailDialog?.dismiss()
                postTabSwitchEvent()
            }
        }
        eventViewModel.adEvent.observeInFragment(this) { ad ->
            if (ad == true) {
                // Handled like a finished countdown: the timer stops, a result is marked as due
                // and the page reloads, so updatePassUi can ask for the answer result.
                cancelCountDown()
                resultDialogPending = true
                refreshPassData()
            }
        }
    }

    /**
     * A fragment instance can get a new view while keeping its fields, and field initializers run
     * only once at construction, so the flags are reset here before the new view is built.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // 重置 Fragment 状态
        needsRefresh = false
        userScrolled = false
        pendingEnterPass = false
        initialLoadDone = false
        firstResume = true
        firstStatusLoad = true
        resultDialogPending = false
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        // Unregistering, releasing the tracker and nulling the animator together stop event
        // delivery and the header shake loop once the view is gone.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        AnalyticsTracker.release()
        headerShakeAnimator?.cancel()
        headerShakeAnimator = null
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Music starts only after home data has loaded, so it is paused only in that case.
        if (homeBean != null) {
            AdManager.pauseMusic()
        }
    }

    @SuppressLint("UseRequireInsteadOfGet")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Code 1000 is the one requestPermission uses. The grant results are not read; the
        // helper's callback picks the route: two non-empty strings go to verifyPhone, anything
        // else opens the auth page.
        if (requestCode == 1000) {
            YiDunHelper.getInstance()
                .requestPermissions { s, s2 ->
                    if (s.isNotEmpty() && s2.isNotEmpty()) {
                        if (!isDestroyed()) {
                            mViewModel.verifyPhone(s, s2)
                        }
                    } else if (!isDestroyed()) {
                        openAuthPage()
                    }
                }
        }
    }

    /**
     * True until the end of the first onResume; it tells the first resume apart from returns to
     * the page.
     */
    private var firstResume = true
    override fun onResume() {
        super.onResume()
        // Only on later resumes while visible: music restarts if data has loaded, and the ticker
        // starts flipping again.
        if (!firstResume) {
            if (userVisibleHint) {
                if (homeBean != null) {
                    AdManager.playMusic()
                }
                if (!mDatabind.vfRollingInfo.isFlipping) {
                    mDatabind.vfRollingInfo.startFlipping()
                }
            }
        }

        if (userVisibleHint) {
            // The first resume while visible does the initial load; refreshOnVisible loads only
            // once per view.
            if (firstResume) {
                refreshOnVisible()
            }
        }

        if (firstResume) {
            firstResume = false
        }

        // Set by enterPass, so returning from the answer screen reloads exactly once.
        if (needsRefresh) {
            refreshPassData()
            needsRefresh = false
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWatchVideoEvent(event: AdCloseEvent?) {
        if (isDestroyed()) return
        // Only a close for the withdrawal video position continues; clearing jlsp_num lets the
        // step-2 checks in verifyAndWithdraw go on to the captcha or the withdraw call.
        if (event?.position == RewardPosition.WIN_WITHDRAW_VIDEO) {
            selectedWithdraw?.jlsp_num = 0
            verifyAndWithdraw()
        }
    }

    /**
     * Sent as the position extra to the auth page, matched in onUserVerityEvent and used as the
     * log tag.
     */
    val pageTag: String = AnswerWinHomeFragment::class.java.simpleName

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val userData = AppConfigHolder.userData
        // Each user kind reports its first visit once, guarded by its own stored flag. A user
        // whose isOld flag changes later can report once more under the other kind. Null user data
        // reports nothing.
        if (userData != null && !userData.isOld && !KvStore.getBoolean("KEY_IS_REPORT_NEW_USER_ENTER_WIN", false)) {
            EventReporter.report(
                AppConfig.mHomeData,
                "1000yuanpage-show",
                "1000yuan-homepage",
                "新用户"
            )
            KvStore.putBoolean("KEY_IS_REPORT_NEW_USER_ENTER_WIN", true)
        } else if (userData != null && userData.isOld && !KvStore.getBoolean("KEY_IS_REPORT_OLD_USER_ENTER_WIN", false)) {
            EventReporter.report(
                AppConfig.mHomeData,
                "1000yuanpage-show",
                "1000yuan-homepage",
                "老用户"
            )
            KvStore.putBoolean("KEY_IS_REPORT_OLD_USER_ENTER_WIN", true)
        }
    }

    @SuppressLint("UseRequireInsteadOfGet")
    private fun initYiDunAuth() {
        // Started at view creation; the callback opens the auth page unless the view is already
        // gone.
        activity?.let {
            YiDunHelper.getInstance().start(it) {
                if (!isDestroyed()) {
                    openAuthPage()
                }
            }
        }
    }

    /**
     * Lets the first loaded home data start the music once per view.
     */
    private var firstStatusLoad = true
    /**
     * Keeps refreshOnVisible from loading more than once per view.
     */
    private var initialLoadDone = false
    /**
     * Set when the countdown ends or an ad event arrives; updatePassUi consumes it once
     * remainingTime is zero or below.
     */
    private var resultDialogPending = false
    /**
     * Marks a result that arrived while hidden, to be shown when the page becomes visible.
     */
    private var pendingQyResult = false
    /**
     * True from postDelayedLoad until the getQyResult observer runs; it limits answer-result
     * requests to one at a time.
     */
    private var resultAsked = false
    /**
     * Tells the sign-up observer to enter the challenge rather than only reload.
     */
    private var pendingEnterPass = false
    private var countDownTimer: CountDownTimer? = null
    /**
     * The result and final-fail dialogs are built anew each time, while the energy, security and
     * method dialogs are built once and reused.
     */
    private var answerResultDialog: BasePopupView? = null
    private var energyOverDialog: BasePopupView? = null
    private var securityVerifyDialog: BasePopupView? = null
    private var selectWithdrawWayDialog: BasePopupView? = null
    private var finalPassFailDialog: BasePopupView? = null
    private var homeBean: AnswerWinHomeBean? = null
    /**
     * The tile being withdrawn; its check flags are changed in place as each check passes, so the
     * same object carries the flow's progress.
     */
    private var selectedWithdraw: WithdrawInfoBean.WithdrawList? = null

    /**
     * Stays -1 until verifyAndWithdraw picks 1 or 2; it is sent as a string and reused to reopen
     * the bind dialog after a failure.
     */
    private var withdrawType = -1
    /**
     * Step 1 is the first withdraw request and step 2 the final one; a tile tap resets it to 1,
     * and the step-1 answer sets 2.
     */
    private var withdrawStep: Int? = 1

    private var rewardAdPresenter: BestInterFullRewardAdPresenter? = null

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBindWXEvent(event: BindWXEvent?) {
        // An empty code is dropped. Only codes tagged with the binding position, compared as a
        // string, reach the login presenter.
        if (isDestroyed() || event == null) return
        if (TextUtils.isEmpty(event.code)) return
        if (event.position == RewardPosition.WIN_BIND_WX.toString()) {
            wechatPresenter?.loginWithCode(event.code)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserVerityEvent(event: UserVerityEvent?) {
        // Only a successful verification tagged with this page's tag counts. It clears the phone
        // check and continues the flow 300 ms later; with no view, nothing is posted.
        if (!isDestroyed() && event != null && event.isSuccess && event.position == pageTag) {
            selectedWithdraw?.is_verify_phone = 0
            view?.postDelayed({ verifyAndWithdraw() }, 300L)
        }
    }


    @SuppressLint("SetTextI18n")
    private fun updatePassUi(udc: ApiResponse<AnswerWinHomeBean>?) {
        if (isDestroyed()) return
        // The first loaded data starts the music once; later loads leave it alone.
        if (homeBean != null && firstStatusLoad) {
            AdManager.playMusic()
            firstStatusLoad = false
        }
        if (udc?.status == Status.SUCCESS) {
            // Any status other than 3 resets the stored flag, so the next time the challenge ends
            // the ended-result request runs again.
            if ((homeBean?.bmCgStatus ?: 0) != 3) {
                KvStore.putBoolean("KEY_IS_SHOW_THIRD_ANSWER_RESULT_DIALOG", false)
            }
            val info = homeBean?.cgingInfo
            val remainingTime = info?.remainingTime ?: 0

            // The countdown or ad event asked for a result and the server now reports no time
            // left, so the answer result is requested once.
            if (remainingTime <= 0 && resultDialogPending) {
                resultDialogPending = false
                Logger.log("报名结果11", "${info?.remainingTime ?: 0}   $resultDialogPending")
                postDelayedLoad()
            }
            // A countdown left running past a load that tells the challenge's end would load again
            // when it ends and ask for the same result; only status 2 starts it anew.
            cancelCountDown()
            // Only status 2 restarts the countdown; statuses 1, 3 and 4 leave it cancelled, and
            // any other value changes no text.
            when (homeBean?.bmCgStatus) {
                1 -> {
                    mDatabind.tvPassProgressRentTime.text = "请点击下方按钮去参与闯关吧！"
                    mDatabind.tpbPassProgressbar.gone()
                    mDatabind.tvDescription.text =
                        Html.fromHtml(
                            "报名闯关，最高可得<font color='#F54322'>1000${KeyWordsUtils.yuan()}</font>",
                            Html.FROM_HTML_MODE_LEGACY
                        )
                    // With no sign-ups yet recorded, the page signs up by itself; pendingEnterPass
                    // stays as it was, so a success only reloads. Otherwise the answer result is
                    // requested.
                    if ((homeBean?.bm_count ?: 0) <= 0) {
                        mViewModel.signUp()
                    } else {
                        Logger.log("报名结果22", (homeBean?.bm_count ?: 0).toString())
                        postDelayedLoad()
                    }
                }

                2 -> {
                    // Progress runs from 0 to 1000 levels: cgNum 240 sets the bar to 240 and the
                    // text to 760 levels left.
                    val cgNum = info?.cgNum ?: 0
                    showCountdownLabel(info?.remainingTime?.toLong() ?: 0L)
                    mDatabind.tpbPassProgressbar.visible()
                    mDatabind.tvDescription.text =
                        Html.fromHtml(
                            "再过<font color='#F54322'>${1000 - cgNum}</font>关，即可${KeyWordsUtils.win()}" +
                                    "取<font color='#F54322'>1000</font>${KeyWordsUtils.yuan()}${KeyWordsUtils.cash()}",
                            Html.FROM_HTML_MODE_LEGACY
                        )
                    mDatabind.tpbPassProgressbar.max = 1000
                    mDatabind.tpbPassProgressbar.progress = cgNum
                    // The countdown runs in ms, so 90 s left starts a 90000 ms timer; zero or less
                    // starts none.
                    if ((info?.remainingTime ?: 0) > 0) {
                        startCountDown((info?.remainingTime ?: 0) * 1000L)
                    }
                }

                3 -> {
                    mDatabind.tvPassProgressRentTime.text = "闯关活动已结束"
                    mDatabind.tpbPassProgressbar.gone()
                    val drawRule = homeBean?.drawRule
                    mDatabind.tvDescription.text =
                        if ((drawRule?.money ?: "0").toFloat() > 0f) {
                            // money is a string parsed as a float, with null read as "0": "2.5"
                            // shows the level count and amount, while "0" shows the routine_money
                            // text.
                            Html.fromHtml(
                                "再闯<font color='#F54322'>${drawRule?.num}关，</font>可${KeyWordsUtils.withdraw()}<font color='#F0393A'>${drawRule?.money}${KeyWordsUtils.yuan()}</font>",
                                Html.FROM_HTML_MODE_LEGACY
                            )
                        } else {
                            Html.fromHtml(
                                "再${KeyWordsUtils.earn()}<font color='#F54322'>${drawRule?.routine_money}</font>${KeyWordsUtils.yuan()}，即可${KeyWordsUtils.withdraw()}",
                                Html.FROM_HTML_MODE_LEGACY
                            )
                        }

                    // Shown once per ended challenge: the flag stays set until a load with another
                    // status clears it.
                    if (!KvStore.getBoolean("KEY_IS_SHOW_THIRD_ANSWER_RESULT_DIALOG", false)) {
                        Logger.log("报名结果33", "${KvStore.getBoolean("KEY_IS_SHOW_THIRD_ANSWER_RESULT_DIALOG", false)}")
                        postDelayedLoad()
                        KvStore.putBoolean("KEY_IS_SHOW_THIRD_ANSWER_RESULT_DIALOG", true)
                    }
                }

                4 -> {
                    val drawRule = homeBean?.drawRule
                    // Status 4 only changes text; no result is requested here.
                    mDatabind.tvPassProgressRentTime.text = "闯关活动已结束,恭喜您闯关成功"
                    mDatabind.tpbPassProgressbar.gone()
                    mDatabind.tvDescription.text =
                        Html.fromHtml(
                            "再${KeyWordsUtils.earn()}<font color='#F54322'>${drawRule?.routine_money}</font>${KeyWordsUtils.yuan()}，即可${KeyWordsUtils.withdraw()}",
                            Html.FROM_HTML_MODE_LEGACY
                        )
                }
            }
        }
    }


    private fun showCountdownLabel(seconds: Long) {
        // The 7-character prefix and 4-character suffix around the time let the spans below cover
        // exactly the formatted time, whatever length formatMinSec gives.
        val text = SpannableString("闯关进度将于 ${TimeUtils.formatMinSec(seconds)} 后失效")
        val len = text.length
        // The size is 16 dp because the second argument marks the value as dip, and the time is
        // drawn white.
        text.setSpan(AbsoluteSizeSpan(16, true), 7, len - 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        text.setSpan(
            ForegroundColorSpan(Color.WHITE),
            7,
            len - 4,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        mDatabind.tvPassProgressRentTime.text = text
    }

    private fun startCountDown(millisUntilFinished: Long) {
        // Cancelling first means at most one timer runs; a second start replaces the first.
        cancelCountDown()
        countDownTimer = object : CountDownTimer(millisUntilFinished, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Seconds are floored: 89999 ms left shows 89.
                showCountdownLabel(millisUntilFinished / 1000)
            }

            // On finish a result is marked as due and the page reloads; updatePassUi then sees no
            // time left and asks for the answer result.
            override fun onFinish() {
                cancelCountDown()
                resultDialogPending = true
                refreshPassData()
            }
        }
        countDownTimer?.start()
    }

    private fun cancelCountDown() {
        countDownTimer?.cancel()
        // Nulling the field makes repeated cancels harmless and lets startCountDown and
        // updatePassUi call this freely.
        countDownTimer = null
    }

    /**
     * Every reload path goes through here and asks for both loads that the observers in
     * createObserver consume.
     */
    private fun refreshPassData() {
        mViewModel.requestPassData()
        mViewModel.requestWinData()
    }

    private fun verifyAndWithdraw() {
        // Picks withdrawType and returns at the first unmet check; that check's callback calls
        // back in. When bind_ali is false: txfs 1 with money 0.3 or more needs bind_wx for type 1,
        // money below 0.3 needs the bind_ali account for type 2, and txfs 2 needs bind_ali for
        // type 2. Any other bind_ali value goes straight to type 2.
        if (selectedWithdraw == null) return
        if (homeBean?.bind_ali == false) {
            if (selectedWithdraw?.txfs == 1) {
                Logger.log("闯关${KeyWordsUtils.withdraw()}", (selectedWithdraw?.money?.toFloat() ?: 0f).toString())
                // Worked: txfs 1, money "0.5", bind_wx false gives type 1 and the bind dialog for
                // method 1; money "0.1" gives type 2 and the bind dialog for method 2.
                if ((selectedWithdraw?.money?.toFloat() ?: 0f) >= 0.3f) {
                    Logger.log("闯关${KeyWordsUtils.withdraw()}111", (selectedWithdraw?.money?.toFloat() ?: 0f).toString())
                    withdrawType = 1
                    if (homeBean?.bind_wx == false) {
                        showPayBindDialog(1)
                        return
                    }
                } else {
                    withdrawType = 2
                    if (homeBean?.bind_ali == false) {
                        showPayBindDialog(2)
                        return
                    }
                }
            } else if (selectedWithdraw?.txfs == 2) {
                withdrawType = 2
                if (homeBean?.bind_ali == false) {
                    showPayBindDialog(2)
                    return
                }
            }
        } else {
            withdrawType = 2
        }
        // The phone check applies at both steps; onUserVerityEvent or the phone-verify observer
        // clears it.
        if (selectedWithdraw?.is_verify_phone == 1) {
            ensurePhonePermission()
            return
        }
        // The video and captcha checks apply only at step 2; at step 1 the withdraw-result
        // observer applies them after the server's first answer.
        if (withdrawStep == 2 && selectedWithdraw?.jlsp_num == 1) {
            ADTransitionDialog.show(
                activity,
                onClick = {
                    playRewardAd(RewardVideoParam().apply {
                        position = RewardPosition.WIN_WITHDRAW_VIDEO
                        type = 20050
                    })
                }
            )
            return
        }
        if (withdrawStep == 2 && selectedWithdraw?.is_verify_captcha == true) {
            startCaptchaVerify()
            return
        }
        // With all checks passed, the request carries the current step, the tile's id and the
        // chosen type; its answer lands in the withdraw-result observer.
        mViewModel.withdraw(
            withdrawStep.toString(),
            selectedWithdraw?.withdraw_id.toString(),
            withdrawType.toString()
        )
    }


    @SuppressLint("UseRequireInsteadOfGet")
    private fun showChallengeResultDialog(status: Int) {
        if (activity == null) return
        if (answerResultDialog != null && answerResultDialog!!.isShow) {
            answerResultDialog!!.dismiss()
        }
        val builder = popupBuilder()
        val dialog = AnswerResultDialog(
            activity!!,
            status,
            mViewModel.getQyResult().value,
            { option ->
                when (option) {
                    0 -> mViewModel.signUp()
                    1 -> {
                        if (homeBean?.bind_phone == false) {
                            showSecurityVerificationDialog()
                        } else {
                            showSelectWithdrawWayDialog()
                        }
                    }
                }
            },
            {
                if (status == 0) {
                    postTabSwitchEvent()
                }
            })
        builder.asCustom(dialog)
        answerResultDialog = dialog
        dialog.show()
    }


    @SuppressLint("UseRequireInsteadOfGet")
    private fun showEnergyOverDialog() {
        if (activity == null) return
        if (energyOverDialog == null) {
            val builder = popupBuilder()
            builder.maxWidth(ScreenUtils.getScreenWidth(context) - DensityUtils.dp2px(40))
            val dialog = EnergyOverDialog(activity!!) {
                mViewModel.onEnergyOver()
            }
            builder.asCustom(dialog)
            energyOverDialog = dialog
        }
        energyOverDialog?.show()
    }

    @SuppressLint("UseRequireInsteadOfGet")
    private fun showSecurityVerificationDialog() {
        if (activity == null) return
        if (securityVerifyDialog == null) {
            val builder = popupBuilder()
            builder.ή(true)
            builder.ᢰ(true)
            val dialog = PassSecurityVerificationDialog(activity!!, mViewModel)
            builder.asCustom(dialog)
            securityVerifyDialog = dialog
        }
        securityVerifyDialog?.show()
    }

    @SuppressLint("UseRequireInsteadOfGet")
    private fun showSelectWithdrawWayDialog() {
        if (activity == null) return
        if (selectWithdrawWayDialog == null) {
            val builder = popupBuilder()
            builder.maxWidth(ScreenUtils.getScreenWidth(context) - DensityUtils.dp2px(40))
            val dialog = PassSelectWithdrawWayDialog(activity!!, mViewModel)
            builder.asCustom(dialog)
            selectWithdrawWayDialog = dialog
        }
        selectWithdrawWayDialog?.show()
    }

    @SuppressLint("UseRequireInsteadOfGet")
    private fun showFinalPassFailDialog() {
        if (activity == null) return
        if (finalPassFailDialog != null && finalPassFailDialog!!.isShow) {
            finalPassFailDialog!!.dismiss()
        }
        val builder = popupBuilder()
        val dialog = FinalPassFailDialog(activity!!) { mViewModel.onFinalPassFail() }
        builder.asCustom(dialog)
        finalPassFailDialog = dialog
        dialog.show()
    }

    /**
     * The ad presenter is fetched once and kept. Empty task and did values are sent as empty
     * strings. flag is reset before showing. The flow continues in onWatchVideoEvent when a close
     * event with the withdrawal position arrives.
     */
    private fun playRewardAd(param: RewardVideoParam) {
        if (rewardAdPresenter == null) {
            rewardAdPresenter = BestInterFullRewardAdPresenter.getInstance(requireActivity())
        }

        val mTaskId = param.taskId
        val mDid = param.did

        val rewardVideoPresenter =
            RewardVideoPresenter(requireActivity(), param.type)
        rewardVideoPresenter.setPosition(
            param.position,
            if (TextUtils.isEmpty(mTaskId)) "" else mTaskId,
            if (TextUtils.isEmpty(mDid)) "" else mDid
        )
        rewardVideoPresenter.setCallback(null)
        AppConfig.mHomeData.flag = 0
        rewardAdPresenter?.let {
            it.showAd(
                requireActivity(),
                rewardVideoPresenter.title,
                AdShowCallback(rewardVideoPresenter)
            )
        }
    }

    private fun enterPass() {
        // Without a status of 2, zero or fewer lives opens the energy dialog. With status 2 the
        // lives are not checked: status 2 with 0 lives still enters.
        if (homeBean?.bmCgStatus != 2 && (homeBean?.live?.lives ?: 0) <= 0) {
            showEnergyOverDialog()
            return
        }
        // Set before either route so that onResume reloads when the user comes back.
        needsRefresh = true
        if (homeBean?.bmCgStatus == 2) {
            startActivity(Intent(activity, AnswerQYActivity::class.java))
        } else {
            postTabSwitchEvent()
        }
    }


    private fun handleQyResult(result: AnswerQYResultBean.Result?) {
        if (result == null) return
        // Status 2 gives the result dialog with 0; status 5 gives it with 1 while sign-ups remain,
        // and the final-fail dialog when they are zero or null. Other statuses show nothing.
        when (result.bm_cg_status) {
            2 -> showChallengeResultDialog(0)
            5 -> if ((result.bm_surplus_count ?: 0) > 0) {
                showChallengeResultDialog(1)
            } else {
                showFinalPassFailDialog()
            }

        }
    }


    private var pageHelper: AlipayBindPresenter? = null
    private var wechatPresenter: WeChatLoginPresenter? = null
    /**
     * Holds the start time in server seconds until onBindSuccess replaces it with the elapsed
     * seconds.
     */
    private var alipayAuthStartTime: Long = 0L
    private var payBindDialog: BasePopupView? = null

    @SuppressLint("UseRequireInsteadOfGet")
    fun showPayBindDialog(i: Int) {
        if (activity == null || isDestroyed()) {
            return
        }
        if (payBindDialog != null && payBindDialog!!.isShow) {
            payBindDialog!!.dismiss()
        }
        val builder = DialogUtils.createBuilder(activity!!)
        builder.maxWidth(ScreenUtils.getScreenWidth(activity) - DensityUtils.dp2px(80))
        val dialog = PayBindDialog(activity!!, i, confirmCallback = {
            if (i == 1) {
                wechatPresenter?.startLogin()
            } else {
                // The start time is recorded in server seconds so that onBindSuccess can
                // report how long the binding took.
                alipayAuthStartTime = TimeUtils.getServerTimeSeconds()
                pageHelper?.startBind()
            }
        }, callback = {})
        builder.asCustom(dialog)
        payBindDialog = dialog
        dialog.show()
    }

    /**
     * Reached from the binding presenter and from the auth-data observer.
     */
    override fun onBindSuccess() {
        if (isDestroyed()) return
        // Elapsed seconds are reported: a start at 1000 and success at 1012 report "12", and zero
        // or less reports "1". The flow resumes only when a tile is selected; bind_ali is set
        // locally so verifyAndWithdraw passes the binding check.
        alipayAuthStartTime =
            TimeUtils.getServerTimeSeconds() - alipayAuthStartTime
        AnalyticsTracker.report(
            "Alipay-cashout",
            "1",
            if (alipayAuthStartTime <= 0) "1" else alipayAuthStartTime.toString()
        )
        ToastHelper.show("绑定${KeyWordsUtils.pay()}宝成功")
        if (selectedWithdraw == null) return
        homeBean?.setBind_ali(true)
        verifyAndWithdraw()
    }

    override fun onWechatSuccess(bean: WechatBean?) {
        if (isDestroyed()) return
        if (selectedWithdraw == null) return
        ToastHelper.show("绑定微信成功")
        // Marking bind_wx locally lets verifyAndWithdraw pass the method-1 binding check.
        homeBean?.setBind_wx(true)
        verifyAndWithdraw()
    }

    override fun onBindFailed(errorMsg: String) {
        if (isDestroyed()) return
        AnalyticsTracker.report(
            "Alipay-cashout",
            "0"
        )
        ToastHelper.show("绑定${KeyWordsUtils.pay()}宝失败")
        // The bind dialog reopens with the current withdrawType, so the user can retry the same
        // method.
        showPayBindDialog(withdrawType)
    }

    override fun onWechatFailed(errorMsg: String) {
        if (isDestroyed()) return
        // Only a toast; the withdrawal stops until the user taps a tile again.
        ToastHelper.show("绑定微信失败")
    }

    override fun onReload() {
        // Throttled so repeated reload taps send one pair of loads.
        if (!ClickUtils.canClickRefresh()) return
        refreshPassData()
    }

    @SuppressLint("UseRequireInsteadOfGet")
    fun showWithdrawPaymentDialog(
        money: String?,
        type: Int?
    ) {
        // money falls back to "0.00", and the type becomes 1 only for 1; null or any other value
        // becomes 0. A new dialog is built on each call.
        if (activity == null || isDestroyed()) {
            return
        }
        val builder = DialogUtils.createBuilder(activity!!)
        builder.maxWidth(ScreenUtils.getScreenWidth(activity))
        builder.popupWidth(ScreenUtils.getScreenHeight(activity))
        builder.shadowBgColor(Color.parseColor("#cc000000"))
        val view = MakePaymentDialog(
            activity!!,
            money ?: "0.00",
            if (type == 1) 1 else 0,
            classType = "${KeyWordsUtils.win()}千${KeyWordsUtils.yuan()}首页${KeyWordsUtils.withdraw()}${KeyWordsUtils.popup()}",
            isAexn = true
        ) { }
        builder.asCustom(view)
        view.show()
    }

    @SuppressLint("UseRequireInsteadOfGet")
    @TargetApi(Build.VERSION_CODES.M)
    fun requestPermission() {
        val requestPermissionList: MutableList<String> = ArrayList()
        if (getContext() == null) return
        // API 30 and above check READ_PHONE_NUMBERS, and older versions check READ_PHONE_STATE.
        val permission =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) Manifest.permission.READ_PHONE_NUMBERS else Manifest.permission.READ_PHONE_STATE
        try {
            if (ContextCompat.checkSelfPermission(
                    getContext()!!, permission
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                requestPermissionList.add(permission)
            }
        } catch (e: Exception) {
            // An exception here leaves the list empty, so the code goes on as if permission were
            // granted.
            e.printStackTrace()
        }
        // With permission already held, the helper is called directly, with the same routing as
        // onRequestPermissionsResult; otherwise the runtime request uses code 1000, which that
        // method handles.
        if (requestPermissionList.isEmpty()) {
            YiDunHelper.getInstance().requestPermissions { s, s2 ->
                if (s.isNotEmpty() && s2.isNotEmpty()) {
                    if (!isDestroyed()) {
                        mViewModel.verifyPhone(s, s2)
                    }
                } else if (!isDestroyed()) {
                    openAuthPage()
                }
            }
        } else {
            val permissions: Array<String> =
                requestPermissionList.toTypedArray()
            requestPermissions(permissions, 1000)
        }
    }


    private fun ensurePhonePermission() {
        if (isDestroyed()) return
        // Throttled so a fast double tap does not request permission twice.
        if (!ClickUtils.canClick()) return
        requestPermission()
    }

    /**
     * Loads only the first time per view, but starts music on every call once data is loaded.
     */
    private fun refreshOnVisible() {
        if (!initialLoadDone) {
            refreshPassData()
            initialLoadDone = true
        }
        if (homeBean != null) {
            AdManager.playMusic()
        }
    }

    override fun setUserVisibleHint(isUserVisible: Boolean) {
        super.setUserVisibleHint(isUserVisible)
        if (isUserVisible) {
            // A result held while the page was hidden is shown now from the live data's current
            // value.
            if (pendingQyResult) {
                pendingQyResult = false
                handleQyResult(mViewModel.getQyResult().value)
            }
            StatusBarHelper.refreshStatusBar(activity)
        }
        // Runs only after the first resume. Re-checking sign-up here sets pendingEnterPass when it
        // signs up, so a success enters the challenge. When hidden, or visible before the first
        // resume, music is paused.
        if (!firstResume && isUserVisible) {
            applyMusicSwitch(KvStore.getBoolean("KEY_OPEN_ANSWER_MUSIC", true))
            if (homeBean != null) {
                checkSignUpState()
            }
            refreshOnVisible()
        } else {
            AdManager.pauseMusic()
        }
    }

    private fun checkSignUpState(): Boolean {
        // Returns false only for status 1. A null homeBean or any other status returns true, so
        // the caller goes on. With no sign-ups yet it signs up and enters on success; otherwise it
        // asks for the answer result.
        if ((homeBean?.bmCgStatus ?: 0) == 1) {
            if ((homeBean?.bm_count ?: 0) <= 0) {
                pendingEnterPass = true
                mViewModel.signUp()
            } else {
                Logger.log("报名结果44", (homeBean?.bm_count ?: 0).toString())
                postDelayedLoad()
            }
            return false
        }
        return true
    }

    private fun postDelayedLoad() {
        // The 600 ms delay lets the UI settle before the answer result is requested. One request
        // at a time: the load after a run-out asks for the ended countdown and for its status, and
        // a tap may ask before the answer is in; each answer builds a result dialog.
        if (resultAsked) return
        // The flag is cleared in the getQyResult observer when the answer arrives, which allows
        // the next request.
        resultAsked = true
        mDatabind.root.postDelayed({ mViewModel.requestAnswerResult() }, 600)
    }

    private fun applyMusicSwitch(isOn: Boolean) {
        // The icon follows the switch at once, but music plays only once home data has loaded.
        if (isOn) {
            if (homeBean != null) {
                AdManager.playMusic()
            }
            mDatabind.sivMusicSwitch.setImageResource(R.drawable.ic_voice_open)
        } else {
            AdManager.pauseMusic()
            mDatabind.sivMusicSwitch.setImageResource(R.drawable.ic_voice_close)
        }
    }

    /**
     * Used when a status-0 result dialog closes, when the final-fail dialog is confirmed and when
     * enterPass finds the user not signed up.
     */
    private fun postTabSwitchEvent() {
        EventBus.getDefault().post(
            TabSwitchEvent(
                TabBean().apply {
                    id = 22
                    name = "${KeyWordsUtils.win()}千${KeyWordsUtils.yuan()}"
                },
                TabBean().apply { id = 20 })
        )
    }

    private fun openAuthPage() {
        // The position extra is this page's tag, which onUserVerityEvent checks before continuing
        // the withdrawal.
        RouteUtils.navigate("/b_walk_feed/MessageAuthActivity", bundleOf("position" to pageTag))
    }

    private fun startCaptchaVerify() {
        AppConfig.mHomeData.isDebug = true
        // The listener is created once and reused on later checks.
        if (captchaListener == null) {
            captchaListener = object : CaptchaListener {
                override fun onReady() {
                    Logger.log(pageTag, "YiDunVerify onReady")
                }

                override fun onValidate(result: String, validate: String, message: String) {
                    Logger.log(
                        pageTag,
                        "YiDunVerify result = $result validate = $validate msg = $message"
                    )
                    // A non-empty validate string goes to the server with the tile's captcha_id,
                    // and its answer resumes the flow through the YiDun-verify observer; an empty
                    // one reports failure to the view model.
                    if (!TextUtils.isEmpty(validate)) {
                        // 验证通过
                        Logger.log(pageTag, "YiDunVerify 验证成功 ")
                        selectedWithdraw?.let {
                            mViewModel.verifyCaptcha(
                                validate,
                                it.captcha_id ?: ""
                            )
                        }
                    } else {
                        // 验证失败
                        Logger.log(pageTag, "YiDunVerify 验证失败 ")

                        mViewModel.onCaptchaFailed()
                    }
                }

                override fun onClose(closeType: Captcha.CloseType) {
                    when (closeType) {
                        Captcha.CloseType.USER_CLOSE -> {
                            Logger.log(pageTag, "YiDunVerify onClose 用户关闭验证码 ")
                        }

                        Captcha.CloseType.VERIFY_SUCCESS_CLOSE -> {
                            Logger.log(pageTag, "YiDunVerify onClose 校验通过，流程自动关闭 ")
                        }

                        Captcha.CloseType.TIP_CLOSE -> {
                            Logger.log(pageTag, "YiDunVerify onClose loading关闭")
                        }

                        else -> {}
                    }
                }

                override fun onError(code: Int, msg: String) {
                    Logger.log(pageTag, "YiDunVerify code = $code msg = $msg")
                }
            }
        }
        // No tile or an empty captcha_id returns without showing a captcha.
        if (selectedWithdraw == null) return
        if (TextUtils.isEmpty(selectedWithdraw?.captcha_id)) return
        val captchaId =
            selectedWithdraw?.captcha_id
        // verify_mode is compared with the name of MODE_CAPTCHA; any other value, null included,
        // uses the no-sense mode.
        val modeCaptcha =
            CaptchaConfiguration.ModeType.MODE_CAPTCHA.toString() == selectedWithdraw?.verify_mode
        Logger.log(pageTag, "YiDunVerify captchaId = $captchaId isModeCaptcha = $modeCaptcha")
        val config = CaptchaConfiguration.Builder().captchaId(captchaId)
            .size("small")
            .mode(if (modeCaptcha) CaptchaConfiguration.ModeType.MODE_CAPTCHA else CaptchaConfiguration.ModeType.MODE_INTELLIGENT_NO_SENSE)
            .listener(captchaListener).timeout(10000L)
            .debug(AppConfig.mHomeData.isDebug)
            .build(activity)
        // init applies the config, with its 10 s timeout, and validate shows the check; results
        // come back through the listener above.
        Captcha.getInstance().init(config).validate()
    }

    private var captchaListener: CaptchaListener? = null

    private fun updateScrollTip() {
        val extent = mDatabind.rvPassList.computeVerticalScrollExtent()
        val range = mDatabind.rvPassList.computeVerticalScrollRange()
        // Content taller than the viewport means there is more to scroll: range 2400 with extent
        // 1600 shows the tip unless the user has already dragged.
        if (range > extent && !userScrolled) mDatabind.stvScrollTip.visible()
        else mDatabind.stvScrollTip.gone()
    }

    private fun updateRollingInfo(data: List<WithdrawInfoBean.Lb_list?>?) {
        // A null or empty list clears and hides the ticker, stopping the flip first.
        if (data == null || data.isEmpty()) {
            mDatabind.vfRollingInfo.removeAllViews()
            if (mDatabind.vfRollingInfo.isFlipping) mDatabind.vfRollingInfo.stopFlipping()
            mDatabind.vfRollingInfo.gone()
        } else {
            mDatabind.vfRollingInfo.visible()
            mDatabind.vfRollingInfo.removeAllViews()
            // Flipping stops and the children are rebuilt from scratch, so each load replaces the
            // whole ticker with one view per entry.
            if (mDatabind.vfRollingInfo.isFlipping) mDatabind.vfRollingInfo.stopFlipping()
            for (i in data.indices) {
                val binding = ItemWithdrawInfoBinding.inflate(
                    layoutInflater
                )
                binding.item = data[i]
                mDatabind.vfRollingInfo.addView(binding.root)
            }
            mDatabind.vfRollingInfo.startFlipping()
        }
    }
}
