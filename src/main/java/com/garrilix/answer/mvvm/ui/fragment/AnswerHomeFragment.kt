/*
 * Runs the home screen of a level-challenge game. It watches the LiveData results of
 * AnswerHomeViewModel and fills in the top bar, notice text, progress bar and rolling broadcast
 * according to homeResult.bmCgStatus. loadHomeData asks the ViewModel for data, and
 * onHomeDataReceived stores the response as homeResult before updateHomeUi draws it; updateHomeUi
 * also picks the follow-up requests (sign-in list, rolling list, answer result) and the popups to
 * open. Popups are XPopup views, some cached in fields and some rebuilt on every call. Three
 * CountDownTimers reload data or hide views when they end, and the visibility callbacks use the
 * firstResume, homeDataLoaded and needReloadOnResume flags to control music, analytics page events
 * and the first load.
 */
package com.garrilix.answer.mvvm.ui.fragment

import android.animation.Animator
import android.animation.AnimatorInflater
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Html
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import com.garrilix.ad.msdk.presenter.AdPresenter
import com.garrilix.answer.R
import com.garrilix.answer.anim.AnimManager
import com.garrilix.answer.databinding.FramentAnswerHomeBinding
import com.garrilix.answer.databinding.ItemRollingInfoBinding
import com.garrilix.answer.fragment.AnswerIdiomNewFragment
import com.garrilix.answer.mvvm.ui.activity.AnswerQYActivity
import com.garrilix.answer.mvvm.ui.dialog.AnswerHomeSignInDialog
import com.garrilix.answer.mvvm.ui.dialog.AnswerResultDialog
import com.garrilix.answer.mvvm.ui.dialog.EnergyOverDialog
import com.garrilix.answer.mvvm.ui.dialog.GameTaskDialog
import com.garrilix.answer.mvvm.ui.dialog.LimitedActivityDialog
import com.garrilix.answer.mvvm.ui.dialog.RankDialog
import com.garrilix.answer.mvvm.ui.dialog.SecurityVerificationDialog
import com.garrilix.answer.mvvm.ui.dialog.SelectWithdrawWayDialog
import com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel
import com.garrilix.common.app.AppConfig
import com.garrilix.common.app.getAppViewModel
import com.garrilix.common.bean.qcjb.AlipayAuthBean
import com.garrilix.common.bean.qcjb.AnswerHomeBean
import com.garrilix.common.bean.qcjb.AnswerQYResultBean
import com.garrilix.common.bean.qcjb.AnswerRollingBean
import com.garrilix.common.bean.qcjb.AnswerSignInBean
import com.garrilix.common.bean.qcjb.SignInResultBean
import com.garrilix.common.bean.qcjb.TakeLivesBean
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.network.ApiResponse
import com.garrilix.common.network.HomeViewModel
import com.garrilix.common.network.Status
import com.garrilix.common.utils.ClickUtils
import com.garrilix.common.utils.DateUtils
import com.garrilix.common.utils.KeyWordsUtils
import com.garrilix.common.utils.ScreenUtils
import com.garrilix.common.utils.TimeUtils
import com.garrilix.common.utils.ali.AliAuthHelper
import com.garrilix.common.webview.WebActivity
import com.garrilix.mvvm.base.BaseVmDbFragment
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupAnimation
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import unnamed.AdManager
import unnamed.AnalyticsTracker2
import unnamed.DelayedTask
import unnamed.KvStore
import unnamed.StatusBarHelper
import unnamed.ThreadUtils
import unnamed.ViewHeightUtils
import unnamed.dp2px
import unnamed.setSingleClickListener

/**
 * The fragment implements HomeViewModel to supply onReload. mDatabind and mViewModel come from
 * BaseVmDbFragment, whose hooks initView, initData and createObserver set up the views, the
 * binding's click handler and the LiveData observers.
 */
class AnswerHomeFragment :
    BaseVmDbFragment<AnswerHomeViewModel, FramentAnswerHomeBinding>(), HomeViewModel {

    /**
     * Ad scene id passed to AdPresenter.showAd in checkEnterIdiom.
     */
    private val delayStartupType = 1021

    /**
     * Built on the first call to playRedAnim and reused afterwards, so the start and end views
     * given at that first build stay in force.
     */
    private var redAnimManager: AnimManager? = null

    /**
     * Built on the first call to playCoinFlyAnim. Its end callback decides whether to enter a
     * challenge screen, open the energy dialog or show a toast.
     */
    private var bmAnimManager: AnimManager? = null

    /**
     * Built on the first call to playLiveAnim and reused afterwards. It flies toward the energy
     * icon.
     */
    private var liveAnimManager: AnimManager? = null

    /**
     * Cached after its first build. onApplyWithdrawResult dismisses it whenever a withdraw result
     * arrives.
     */
    private var withdrawWayDialog: BasePopupView? = null

    /**
     * Counts down to the next life. Each second it rewrites tvNextLiveTime, and when it finishes
     * it reloads the home data.
     */
    private var activityCountDownTimer: CountDownTimer? = null

    /**
     * Hides gpNoWithdraw once cgadopt seconds have passed.
     */
    private var adoptCountDownTimer: CountDownTimer? = null

    /**
     * Latest home payload, null until the first response arrives. Several handlers return early
     * while it is null, and some change its fields (bind_phone, bmCgStatus) locally before the
     * next reload replaces it.
     */
    private var homeResult: AnswerHomeBean.Result? = null

    /**
     * Built once with its four callbacks and shown again on later task clicks.
     */
    private var gameTaskDialog: BasePopupView? = null

    /**
     * Makes updateHomeUi start the music only on the first render after each view creation;
     * onCreateView sets it back to true.
     */
    private var firstLoad = true

    /**
     * Cached rank popup, built on the first ranking click.
     */
    private var rankDialog: BasePopupView? = null

    /**
     * Built once with the daily_gold list it was first given. Later calls show that same instance,
     * so newer lists are not passed to it.
     */
    private var signInDialog: BasePopupView? = null

    /**
     * Set when the challenge countdown finishes. The next successful load with no remaining time
     * uses it once to bring up the result.
     */
    internal var needRefresh = false

    /**
     * Set before leaving for another screen. onResume then reloads once and clears it.
     */
    private var needReloadOnResume = false

    /**
     * True until the first onResume. onCreateView sets it back to true.
     */
    private var firstResume = true

    /**
     * Rebuilt on every call to showLimitedActivityDialog; only the newest instance is kept here.
     */
    private var limitedActivityDialog: BasePopupView? = null

    /**
     * Copied from cgingInfo.sjjsb_time only while bmCgStatus is 2. Each activity-timer tick lowers
     * it by one while the tip flag is on, stopping at 0.
     */
    internal var sjjsbTime: Int = 0

    /**
     * Rebuilt each time so that the video-lives flag matches the current data.
     */
    private var energyOverDialog: BasePopupView? = null

    /**
     * Makes the first-load check for a challenge result or the sign-in list run once per fragment
     * instance. onCreateView does not reset it.
     */
    private var cgStatusChecked = false

    /**
     * Rebuilt each time a result is shown. Any earlier instance that is still visible is dismissed
     * first.
     */
    private var answerResultDialog: BasePopupView? = null

    /**
     * Makes showHomePage request home data only once per view creation.
     */
    private var homeDataLoaded = false

    /**
     * Challenge countdown used while bmCgStatus is 2. It shows the remaining time and sets
     * needRefresh when it ends.
     */
    private var cgingCountDownTimer: CountDownTimer? = null

    /**
     * Milliseconds left on the lives countdown, updated on every tick.
     */
    internal var countDownMillis: Long = 0

    /**
     * Infinite rotation on tvThousandsYuanTip, loaded in initRotateAnimator.
     */
    private var thousandsYuanAnimator: Animator? = null

    /**
     * True when the first-load check opened a challenge dialog instead of requesting the sign-in
     * list. The dismiss callbacks of those dialogs then request the list and clear this flag.
     */
    private var challengeResultPending = false

    //安全验证
    private var securityDialog: BasePopupView? = null

    /**
     * When the page is gone or the result is null, this only shows a failure toast. Otherwise it
     * closes the sign-in popup, reloads the data, scrolls to the top and flies the reward image
     * from animStartView.
     */
    private fun onSignInResult(result: SignInResultBean.Result?) {
        if (isPageDestroyed() || result == null) {
            ToastHelper.showToast("签到失败！")
            return
        }
        signInDialog?.dismiss()
        loadHomeData()
        mDatabind.scrollView.smoothScrollTo(0, 0)
        playRedAnim(mDatabind.animStartView)
    }

    /**
     * Only an explicit true counts. Setting bind_phone locally means the next withdraw action in
     * the result dialog goes straight to the withdraw-way chooser without waiting for a reload.
     */
    private fun onBindPhoneResult(success: Boolean?) {
        if (success != true) return
        homeResult?.bind_phone = true
        securityDialog?.dismiss()
        showWithdrawWayDialog()
    }

    /**
     * The sign-in dialog is skipped when signing is finished or today's entry has is_signed == 1.
     * Only the first entry flagged is_today is checked: for [{is_today:false}, {is_today:true,
     * is_signed:0}] the dialog is shown.
     */
    private fun onSignInInfoChanged(signInInfo: AnswerSignInBean.Result?) {
        if (isPageDestroyed() || signInInfo == null) return
        if (signInInfo.signed_finish == true) return
        val dailyGold = signInInfo.daily_gold
        val todaySignIn = dailyGold?.filter { it?.is_today == true }
        if (todaySignIn != null && todaySignIn.isNotEmpty() && todaySignIn[0]?.is_signed == 1) return
        showSignInDialog(signInInfo.daily_gold)
    }

    /**
     * ClickUtils.canClick throttles repeated reload taps.
     */
    override fun onReload() {
        if (!ClickUtils.canClick()) return
        loadHomeData()
    }

    /**
     * Guarded because delayed steps posted by postRedAnimStep can run after the page is gone.
     */
    private fun startRedAnim() {
        if (isPageDestroyed()) return
        redAnimManager?.startAnim()
    }

    /**
     * homeResult must be stored before updateHomeUi runs, because updateHomeUi reads every field
     * from it and uses the response only for its status. The binding also receives the raw
     * response for its layout expressions.
     */
    private fun onHomeDataReceived(response: ApiResponse<AnswerHomeBean.Result>?) {
        mDatabind.refreshLayout.isRefreshing = false
        mDatabind.setHomeData(response)
        homeResult = response?.data
        updateHomeUi(response)
    }

    /**
     * For status 1, tryShowChallengeResult handles the click (a result request or the
     * limited-activity dialog) and returns true, so no animation plays. For any other status the
     * energy icon flies and the animation's end decides where to go.
     */
    fun startCoinAnimIfNeeded() {
        if (tryShowChallengeResult()) return
        playCoinFlyAnim(mDatabind.includeHomeTopBar.ivEnergy)
    }

    /**
     * Set on the binding in initData; the layout calls onRankingClick, which is throttled and logs
     * an event before opening the rank popup.
     */
    inner class RankClickHandler {
        fun onRankingClick() {
            if (!ClickUtils.canClick()) return
            AnalyticsTracker2.getInstance().onEvent(AppConfig.appContext, "cgpg_rankinglist_click")
            showRankDialog()
        }
    }

    /**
     * Draws only a SUCCESS response with a non-null homeResult. The first-render music start comes
     * before the status check, so it happens once even when the first response is not SUCCESS.
     */
    @SuppressLint("SetTextI18n")
    private fun updateHomeUi(response: ApiResponse<AnswerHomeBean.Result>?) {
        if (isPageDestroyed() || homeResult == null) return

        if (firstLoad) {
            //进首页自动开启音乐
            AdManager.playMusic() //音乐
            firstLoad = false
        }
        if (response?.status == Status.SUCCESS) {
            // Any status other than 3 clears the third-result flag. The start button, the task
            // dialog's start callback and the status-3 branch below set it back to true.
            if (homeResult?.bmCgStatus != 3) {
                KvStore.putBoolean("KEY_IS_SHOW_THIRD_ANSWER_RESULT_DIALOG", false)
            }

            // Runs only on the first successful load. If status 1 has taken over with a dialog or
            // a result request, the sign-in list waits until that dialog closes through
            // challengeResultPending; otherwise it is requested right away.
            if (!cgStatusChecked) {
                if (!tryShowChallengeResult()) mViewModel.requestAnswerSignInList()
                else challengeResultPending = true
                cgStatusChecked = true
            }
            // Statuses 3 and 4 hide the broadcast. Any other status requests a fresh rolling list,
            // which onRollingInfoChanged draws.
            if (homeResult?.bmCgStatus == 3 || homeResult?.bmCgStatus == 4)
                mDatabind.vfRollingInfo.gone()
            else {
                mViewModel.requestAnswerRollingList()
                mDatabind.vfRollingInfo.visible()
            }

            // A null remaining time counts as 0. This acts only after the challenge countdown has
            // ended: status 3 sets the third-result flag and requests the answer result, while
            // other statuses retry tryShowChallengeResult.
            if (homeResult?.cgingInfo?.remainingTime ?: 0 <= 0) {
                if (needRefresh) {
                    needRefresh = false
                    if (homeResult?.bmCgStatus == 3) {
                        KvStore.putBoolean(
                            "KEY_IS_SHOW_THIRD_ANSWER_RESULT_DIALOG",
                            true
                        )
                        mViewModel.requestAnswerResult()
                    } else {
                        tryShowChallengeResult()
                    }
                }
            }
            val lives = homeResult?.live?.lives
            val nextLiveTime = homeResult?.live?.next_live_time
            val sjjsbTime = homeResult?.cgingInfo?.sjjsb_time
            mDatabind.includeHomeTopBar.run {
                tvLives.text = lives.toString()
                tvWithdrawLimit.text = "\u00a5" + homeResult?.withdrawalLimit
                // A value of -1 means lives are full and shows the full label. Otherwise the
                // seconds go to TimeUtils.formatMinSec; for example, 125 is passed as 125L.
                tvNextLiveTime.text = if (nextLiveTime == -1) "已满" else TimeUtils.formatMinSec(
                    nextLiveTime?.toLong()
                )

                // The sjjsb view and field change only in status 2, so under other statuses they
                // keep their earlier values.
                if (homeResult?.bmCgStatus == 2) {
                    sjjsbView.visibility = if ((sjjsbTime ?: 0) > 0) View.VISIBLE else View.GONE
                    this@AnswerHomeFragment.sjjsbTime = sjjsbTime ?: 0
                }
            }
            // Converts seconds to milliseconds: next_live_time 90 starts a 90000 ms timer. A value
            // of -1, 0 or null cancels any running timer. The tip flag makes each tick lower
            // sjjsbTime.
            if (nextLiveTime != -1 && (nextLiveTime ?: 0) > 0) {
                startActivityTimer((nextLiveTime ?: 0) * 1000L, (sjjsbTime ?: 0) > 0)
            } else cancelActivityTimer()

            // cgadopt is in seconds. A value of 30 shows gpNoWithdraw and starts a 30000 ms timer
            // that hides it; 0 or null hides it at once.
            val cgAdopt = homeResult?.cgadopt ?: 0
            mDatabind.gpNoWithdraw.visibility = if (cgAdopt > 0) View.VISIBLE else View.GONE
            if (cgAdopt > 0)
                startAdoptTimer(cgAdopt * 1000L)

            // Statuses 1, 3 and 4 share this layout: a 36dp top margin on the start button, the
            // start image, a hidden progress bar and a visible notice. Status 2 sets up its own
            // layout in its branch below.
            if (homeResult?.bmCgStatus == 3 || homeResult?.bmCgStatus == 4 || homeResult?.bmCgStatus == 1) {
                (requireView().findViewById<AppCompatImageView>(R.id.iv_start_up)
                    .layoutParams as ConstraintLayout.LayoutParams)
                    .apply {
                        // Assigning the params back to the view triggers a layout pass, so the new
                        // margin takes effect.
                        topMargin = 36.dp2px()
                        requireView().findViewById<AppCompatImageView>(R.id.iv_start_up).layoutParams =
                            this
                    }
                mDatabind.ivStartUp.setImageResource(R.mipmap.btn_start_up)
                mDatabind.includePassProgressBar.root.gone()
                mDatabind.tvNoticeInfo.visible()
            }

            when (homeResult?.bmCgStatus) {
                //报名
                1 -> {
                    // Status 1 shows the rotating tip and an HTML notice whose highlighted part is
                    // in red; the 0 flag is Html.FROM_HTML_MODE_LEGACY.
                    this.setThousandsTipVisible(true)
                    mDatabind.tvNoticeInfo.setText(
                        Html.fromHtml(
                            "报名闯关，最高可得<font color='#F0393A'>1000${KeyWordsUtils.getText32()}</font>",
                            0
                        )
                    )
                }
                //闯关中
                2 -> {
                    (requireView().findViewById<AppCompatImageView>(R.id.iv_start_up)
                        .layoutParams as ConstraintLayout.LayoutParams)
                        .apply {
                            bottomMargin = 25.dp2px()
                            requireView().findViewById<AppCompatImageView>(R.id.iv_start_up).layoutParams =
                                this
                        }
                    this.setThousandsTipVisible(true)
                    // Status 2 swaps in the continue image, shows the progress bar and hides the
                    // notice text.
                    mDatabind.ivStartUp.setImageResource(R.mipmap.btn_continue_pass)
                    mDatabind.includePassProgressBar.root.visible()
                    mDatabind.tvNoticeInfo.gone()
                    homeResult?.cgingInfo.let {
                        mDatabind.includePassProgressBar.run {
                            // cgNum drives both the bar and the "/1000" label; for example, cgNum
                            // 250 shows 250/1000.
                            progressBar.setProgress(it?.cgNum ?: 0)
                            tvRemainingTime.text =
                                Html.fromHtml(
                                    "剩余时间:<font color='#F0393A'>${TimeUtils.formatTime(it?.remainingTime?.toLong())}</font>",
                                    0
                                )
                            tvProgress.text = "${it?.cgNum}/1000"
                            // A positive remainingTime in seconds starts the challenge countdown;
                            // for example, 3600 becomes 3600000 ms. When it ends, needRefresh is
                            // set and the data reloads.
                            it?.remainingTime.let { time ->
                                if (time ?: 0 > 0) startCgingTimer(it?.remainingTime?.times(1000L) ?: 0L)
                            }

                            tvPassed.text = Html.fromHtml("已闯:<font color='#F0393A'>${it?.cgNum}关</font>", 0)
                        }
                    }
                }
                // Status 3: when drawRule.money parses above 0, the notice shows the levels still
                // needed (num) and the money; otherwise it shows the routine_money text. A null
                // money is treated as "0".
                3 -> {
                    this.setThousandsTipVisible(false)
                    with(homeResult?.drawRule) {
                        mDatabind.tvNoticeInfo.text = Html.fromHtml(
                            if ((this?.money ?: "0").toFloat() > 0) "再闯<font color='#F0393A'>${this?.num}关，</font>即可${KeyWordsUtils.withdraw()}<font color='#F0393A'>${this?.money}${KeyWordsUtils.getText32()}</font>"
                            else "再${KeyWordsUtils.getText09()}<font color='#F0393A'>${this?.routine_money}</font>${KeyWordsUtils.getText32()}，即可${KeyWordsUtils.withdraw()}",
                            0
                        )
                    }
                }
                // Status 4 always shows the routine_money text and hides the rotating tip.
                4 -> {
                    this.setThousandsTipVisible(false)
                    with(homeResult?.drawRule) {
                        mDatabind.tvNoticeInfo.text =
                            Html.fromHtml(
                                "再${KeyWordsUtils.getText09()}<font color='#F0393A'>${this?.routine_money}</font>${KeyWordsUtils.getText32()}，即可${KeyWordsUtils.withdraw()}",
                                0
                            )
                    }
                }
            }
        }
    }

    /**
     * Ignores null results and results that arrive after the page is gone.
     */
    private fun onRollingInfoChanged(rollingInfo: AnswerRollingBean.Result?) {
        if (isPageDestroyed() || rollingInfo == null) return
        showRollingInfo(rollingInfo)
    }

    /**
     * bm_cg_status 2 opens the result dialog with success 0, and 5 opens it with success 1; any
     * other value shows nothing. The dialog reads this same value back from
     * mViewModel.answerResult.
     */
    private fun onChallengeStatusChanged(result: AnswerQYResultBean.Result?) {
        if (isPageDestroyed() || result == null) return
        when (result.bm_cg_status) {
            2 -> showChallengeResultDialog(0)
            5 -> showChallengeResultDialog(1)
        }
    }

    /**
     * Starts Alipay auth with the server's auth_str, or an empty string when it is null. The
     * success callback passes its value to bindAlipay together with the current uid and an empty
     * string; the failure callback does nothing.
     */
    private fun onAlipayAuthResult(authResult: AlipayAuthBean.Result?) {
        if (isPageDestroyed() || authResult == null) return
        val act = activity ?: return
        AliAuthHelper.authV2(
            act,
            authResult.auth_str ?: "",
            { mViewModel.bindAlipay(AppConfig.getUid(), "", it) },
            { }
        )
    }

    /**
     * Closes the energy dialog whatever the outcome. With a result, the new life count appears at
     * once, before the reload completes.
     */
    private fun onTakeLivesResult(result: TakeLivesBean.Result?) {
        energyOverDialog?.dismiss()
        if (result != null) {
            mDatabind.includeHomeTopBar.tvLives.text = result.lives.toString()
            loadHomeData()
            playLiveAnim(mDatabind.animStartView)
            ToastHelper.showToast("免费领能量成功")
        }
    }

    /**
     * Closes the withdraw-way popup on any result. A successful result shows a message built from
     * keywords and hides gpNoWithdraw, the same view the adopt timer hides.
     */
    private fun onApplyWithdrawResult(applySuccess: Boolean?) {
        if (isPageDestroyed()) return
        withdrawWayDialog?.dismiss()
        if (applySuccess == true) {
            ToastHelper.showToast(
                getString(
                    R.string.apply_withdraw_success,
                    KeyWordsUtils.withdraw(),
                    KeyWordsUtils.getText37(),
                    KeyWordsUtils.withdraw()
                )
            )
            mDatabind.gpNoWithdraw.gone()
        }
    }

    /**
     * onHomeDataReceived normally stops the spinner. The 4 s delayed callback stops it anyway if
     * no response arrives.
     */
    private fun onRefreshHome() {
        mDatabind.root.postDelayed({ onRefreshDone() }, 4000L)
        loadHomeData()
    }

    /**
     * Guarded because the delayed call can run after the view is destroyed.
     */
    private fun onRefreshDone() {
        if (isPageDestroyed()) return
        mDatabind.refreshLayout.isRefreshing = false
    }

    /**
     * Only "1" counts as a successful sign-up. Setting status 2 locally means the fly animation's
     * end opens AnswerQYActivity even if the reload has not come back yet.
     */
    private fun onBmCgStatusChanged(status: String?) {
        if (isPageDestroyed()) return
        if (status != "1") return
        limitedActivityDialog?.dismiss()
        homeResult?.bmCgStatus = 2
        loadHomeData()
        playCoinFlyAnim(mDatabind.includeHomeTopBar.ivEnergy)
    }

    /**
     * After a login, this requests the answer result and reloads the home data.
     */
    private fun onLoginStateChanged(loggedIn: Boolean?) {
        if (loggedIn == true) {
            mViewModel.requestAnswerResult()
            loadHomeData()
        }
    }

    /**
     * Sends each ViewModel LiveData to its handler. loginEvent comes from the app-level view
     * model, so a login anywhere in the app refreshes this page.
     */
    override fun createObserver() {
        mViewModel.homeResult.observe(this) { onHomeDataReceived(it) }
        mViewModel.signupStatus.observe(this) { onBmCgStatusChanged(it) }
        mViewModel.signInList.observe(this) { onSignInInfoChanged(it) }
        mViewModel.signInResult.observe(this) { onSignInResult(it) }
        mViewModel.rollingList.observe(this) { onRollingInfoChanged(it) }
        mViewModel.answerResult.observe(this) { onChallengeStatusChanged(it) }
        mViewModel.alipayAuth.observe(this) { onAlipayAuthResult(it) }
        mViewModel.takeLivesResult.observe(this) { onTakeLivesResult(it) }
        mViewModel.withdrawStatus.observe(this) { onApplyWithdrawResult(it) }
        mViewModel.bindMobileStatus.observe(this) { onBindPhoneResult(it) }
        getAppViewModel().loginEvent.let {
            it.observeInFragment(this) {
                onLoginStateChanged(it)
            }
        }
    }

    /**
     * Gives the layout the rank click handler and a reference to this fragment.
     */
    override fun initData() {
        mDatabind.setClick(RankClickHandler())
        mDatabind.setFragment(this)
    }

    override fun layoutId() = R.layout.frament_answer_home

    /**
     * Sets up the title background and the status bar, then shows the music icon from
     * KEY_OPEN_ANSWER_MUSIC, which defaults to on.
     */
    override fun initView(bundle: Bundle?) {
        mDatabind.includeTitle.root.setBackgroundColor(Color.WHITE)
        setupStatusBarPadding()
        mDatabind.includeHomeTopBar.ivMusic.setImageResource(
            if (KvStore.getBoolean("KEY_OPEN_ANSWER_MUSIC", true))
                R.mipmap.icon_open_vioce
            else
                R.mipmap.icon_close_vioce
        )

        initClickEvents()
        initRotateAnimator()
    }

    private fun initClickEvents() {
        // Flips the stored music flag and plays or pauses music to match.
        mDatabind.includeHomeTopBar.ivSwitchBg.setSingleClickListener {
            var openMusic = !KvStore.getBoolean("KEY_OPEN_ANSWER_MUSIC", true)
            KvStore.putBoolean("KEY_OPEN_ANSWER_MUSIC", openMusic)
            updateMusicIcon(openMusic)
        }

        // Opens the rules page only when the home data has a link. Before the first load,
        // homeResult is null and the no-link toast appears.
        mDatabind.includeHomeTopBar.stvRule.setSingleClickListener {
            val homeBean = homeResult
            if (!TextUtils.isEmpty(homeBean?.ctivity_rules_link))
                startActivity(
                    Intent(
                        context,
                        WebActivity::class.java
                    ).putExtras(
                        bundleOf(
                            "web_url" to homeBean?.ctivity_rules_link,
                            "web_title" to "闯关活动规则"
                        )
                    )
                )
            else ToastHelper.showToast("暂无链接")
        }

        /** 开始闯关*/
        mDatabind.ivStartUp.setOnClickListener {
            // canClickStart throttles taps. The third-result flag is stored as true before the
            // animation, just as the task dialog's start callback does.
            if (!ClickUtils.canClickStart()) return@setOnClickListener

            KvStore.putBoolean("KEY_IS_SHOW_THIRD_ANSWER_RESULT_DIALOG", true)
            AnalyticsTracker2.getInstance().onEvent(AppConfig.appContext, "cycg-clickbegin")
            startCoinAnimIfNeeded()
        }

        /**下拉刷新**/
        mDatabind.refreshLayout.setOnRefreshListener {
            // Delegates to onRefreshHome, which also schedules the spinner timeout.
            onRefreshHome()
        }

        /*我的钱包*/
        mDatabind.includeHomeTopBar.toTxIv.setSingleClickListener {
            // needReloadOnResume makes onResume refresh the data after the user returns from the
            // wallet.
            needReloadOnResume = true
            AnalyticsTracker2.getInstance().onEvent(AppConfig.appContext, "cgpg_cashenter_click")
            BaseReplaceFragmentActivity.startFragment(
                UserWalletFragment(), activity
            )
        }
        /*提现*/
        mDatabind.lavUnWithdraw.setSingleClickListener {
            // Opens the result dialog directly with success 0, using whatever value
            // mViewModel.answerResult holds at that moment.
            AnalyticsTracker2.getInstance().onEvent(AppConfig.appContext, "qytxpopup_show")
            showChallengeResultDialog(0)
        }

        mDatabind.lavTask.setSingleClickListener {
            // The first task click records that the guide was seen and hides the guide view; later
            // clicks skip this step.
            if (!KvStore.getBoolean(
                    "KEY_ANSWER_TASK_GUIDE",
                    false
                )
            ) {
                KvStore.putBoolean("KEY_ANSWER_TASK_GUIDE", true)
                mDatabind.lavTaskLookup.gone()
            }
            AnalyticsTracker2.getInstance().onEvent(AppConfig.appContext, "cgpg_task_click")
            showGameTaskDialog()
        }
    }

    /**
     * Loads the animator with the fragment's context and targets tvThousandsYuanTip.
     * setThousandsTipVisible starts and pauses it.
     */
    private fun initRotateAnimator() {
        thousandsYuanAnimator = AnimatorInflater.loadAnimator(
            context,
            R.animator.repeat_infinite_rotate_y_10_dp
        ).apply {
            this?.setTarget(mDatabind.tvThousandsYuanTip)
        }
    }

    /**
     * Applies the music flag to both playback and the icon.
     */
    private fun updateMusicIcon(openMusic: Boolean) {
        if (openMusic) {
            AdManager.playMusic()
            mDatabind.includeHomeTopBar.ivMusic.setImageResource(R.mipmap.icon_open_vioce)
        } else {
            AdManager.pauseMusic()
            mDatabind.includeHomeTopBar.ivMusic.setImageResource(R.mipmap.icon_close_vioce)
        }

    }

    /**
     * 每页两条播报，逐页加入轮播
     */
    private fun showRollingInfo(rollingInfo: AnswerRollingBean.Result) {
        // Removes the old pages and stops flipping first, so a new list replaces the old one
        // rather than adding to it.
        mDatabind.vfRollingInfo.run {
            removeAllViews() //清空
            if (isFlipping) stopFlipping()
        }

        val list = rollingInfo.broadcastList
        // An empty list leaves the flipper cleared and stopped.
        if (list?.isEmpty() == true) return
        val size = list?.size ?: 0
        var count = size
        // Page count is size / 2 rounded up: 5 items give 3 pages, the last holding only item 4,
        // and 4 items give 2 pages.
        if (count % 2 == 1) {
            count = count / 2 + 1
        } else {
            count /= 2
        }
        for (i in 0 until count) {
            val ll = LinearLayout(context)
            ll.orientation = LinearLayout.VERTICAL
            val lp =
                LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
            // Both rows on a page share one LayoutParams with an 8dp top margin.
            lp.topMargin = 8.dp2px()
            // Page i holds items 2i and 2i + 1 when they exist; page 1 holds items 2 and 3.
            val index = i * 2
            if (index < size) {
                val afView = ItemRollingInfoBinding.inflate(layoutInflater)
                afView.setItem(rollingInfo.broadcastList?.get(index))
                ll.addView(afView.root, lp)
            }
            if (index + 1 < size) {
                val afView = ItemRollingInfoBinding.inflate(layoutInflater)
                afView.setItem(rollingInfo.broadcastList?.get(index + 1))
                ll.addView(afView.root, lp)
            }
            mDatabind.vfRollingInfo.addView(ll)
        }
        // Flipping restarts only after every page has been added.
        mDatabind.vfRollingInfo.startFlipping()
    }

    /**
     * Logs a show event on every call, but the popup is built only once, at a width of the screen
     * minus 40dp.
     */
    private fun showSignInDialog(dailyGold: List<AnswerSignInBean.Result.Daily_gold?>?) {
        val act = activity ?: return
        AnalyticsTracker2.getInstance().onEvent(AppConfig.appContext, "cgpg_signmoneypopup_show")
        if (signInDialog == null) {
            val newSignInDialog =
                createPopupBuilder().apply {
                    maxWidth(
                        ScreenUtils.getScreenWidth(context) - 40.dp2px()
                    )
                }.asCustom(
                    AnswerHomeSignInDialog(
                        act,
                        mViewModel,
                        dailyGold?.filterNotNull(),

                        ))
            signInDialog = newSignInDialog
        }
        signInDialog?.show()
    }

    /**
     * Calls startRedAnim again after the given delay. playRedAnim queues four of these at 100 ms
     * steps, so five flights start in a short burst.
     */
    private fun postRedAnimStep(delay: Long) {
        ThreadUtils.postDelayed(object : DelayedTask {
            override fun run() {
                startRedAnim()
            }
        }, delay)
    }

    /**
     * Plays the default sound, builds the manager once (1000 ms, "red" image, ending at
     * ivRedTarget), then starts it now and four more times 100 ms apart.
     */
    private fun playRedAnim(image: View?) {
        if (isPageDestroyed() || image == null) return
        val act = activity ?: return
        AdManager.playSound(AdManager.defaultSound())
        if (redAnimManager == null) {
            redAnimManager = AnimManager.Builder()
                .setActivity(act)
                .setAnimModule(AnimManager.AnimModule.SMALL)
                .setStartView(image)
                .setEndView(mDatabind.includeHomeTopBar.ivRedTarget)
                .setListener(object : AnimManager.Listener {
                    // stopAllAnimations stops the red, bm and live managers alike, two seconds
                    // after each flight ends.
                    override fun onAnimEnd(manager: AnimManager?) {
                        // 动画结束两秒后停止所有动画
                        ThreadUtils.postDelayed(object : DelayedTask {
                            override fun run() {
                                stopAllAnimations()
                            }
                        }, 2000L)
                    }

                    override fun onAnimStart(manager: AnimManager?) {
                    }
                })
                .setImageUrl("red")
                .setDuration(1000L)
                .build()
        }
        startRedAnim()
        postRedAnimStep(100L)
        postRedAnimStep(200L)
        postRedAnimStep(300L)
        postRedAnimStep(400L)
    }

    private fun postCoinAnimStep(delay: Long) {
        ThreadUtils.postDelayed(object : DelayedTask {
            override fun run() {
                startRedAnim()
            }
        }, delay)
    }

    /**
     * Guarded because delayed posts and callbacks can fire after the page is gone.
     */
    private fun startLiveAnim() {
        if (isPageDestroyed()) return
        liveAnimManager?.startAnim()
    }

    /*播放免费领能量飞入自身*/
    private fun playLiveAnim(image: View?) {
        // Built once with a 1000 ms duration and an empty image url, flying from the start view to
        // ivEnergy. Its end also schedules stopAllAnimations two seconds later.
        if (isPageDestroyed() || image == null) return
        val act = activity ?: return
        if (liveAnimManager == null) {
            liveAnimManager = AnimManager.Builder()
                .setActivity(act)
                .setAnimModule(AnimManager.AnimModule.SMALL)
                .setStartView(image)
                .setEndView(mDatabind.includeHomeTopBar.ivEnergy)
                .setListener(object : AnimManager.Listener {
                    override fun onAnimEnd(manager: AnimManager?) {
                        ThreadUtils.postDelayed(object : DelayedTask {
                            override fun run() {
                                stopAllAnimations()
                            }
                        }, 2000L)
                    }

                    override fun onAnimStart(manager: AnimManager?) {
                    }
                })
                .setImageUrl("")
                .setDuration(1000L)
                .build()
        }
        startLiveAnim()
        postCoinAnimStep(100L)
        postCoinAnimStep(200L)
        postCoinAnimStep(300L)
        postCoinAnimStep(400L)
    }

    /*开始闯关前的飞入动画*/
    private fun playCoinFlyAnim(image: View?) {
        // canClickAnim throttles repeated starts. The manager is built once (600 ms, ending at
        // challengeAnimTarget), and its end callback reads homeResult when the flight finishes.
        if (!ClickUtils.canClickAnim()) return
        if (image == null) return
        //Context cannot be null
        val act = activity ?: return
        if (bmAnimManager == null) {
            bmAnimManager = AnimManager.Builder()
                .setActivity(act)
                .setDuration(600)
                .setAnimModule(AnimManager.AnimModule.SMALL)
                .setStartView(image)
                .setEndView(mDatabind.challengeAnimTarget)
                .setListener(object : AnimManager.Listener {
                    override fun onAnimEnd(manager: AnimManager?) {
                        // Status 2, or at least one life left: the reload-on-resume flag is set,
                        // then status 2 opens AnswerQYActivity and any other status opens
                        // AnswerIdiomNewFragment. With 0 lives, a positive video_day_num offers
                        // the energy dialog; otherwise a toast explains that energy is used up.
                        bmAnimManager?.stopAnim()
                        if (homeResult?.bmCgStatus == 2 || (homeResult?.live?.lives ?: 0) > 0) {
                            needReloadOnResume = true
                            if (homeResult?.bmCgStatus == 2) AnalyticsTracker2.getInstance().onEvent(
                                AppConfig.appContext,
                                "cgpg_qycganswer_ready"
                            )

                            if (homeResult?.bmCgStatus != 2)
                                BaseReplaceFragmentActivity.startFragment(
                                    AnswerIdiomNewFragment(),
                                    activity
                                )
                            else
                                startActivity(
                                    Intent(
                                        activity,
                                        AnswerQYActivity::class.java,
                                    )
                                )
                        } else if ((homeResult?.live?.video_day_num ?: 0) > 0) {
                            showEnergyOverDialog()
                        } else {
                            ToastHelper.showToast("可" + KeyWordsUtils.getText29() + "的体力值已" + KeyWordsUtils.getText29() + "完毕！")
                        }
                    }

                    override fun onAnimStart(manager: AnimManager?) {
                    }
                }).setImageUrl("animImgUrl")
                .build()
        }
        bmAnimManager?.startAnim()
    }

    /**
     * Cached after its first build at the screen width minus 40dp. The same instance is shown
     * again after a bind-phone success.
     */
    private fun showWithdrawWayDialog() {
        val act = activity ?: return
        if (withdrawWayDialog == null) {
            //选择提现方式
            val newWithdrawWay =
                createPopupBuilder().apply {
                    maxWidth(
                        ScreenUtils.getScreenWidth(context) - 40.dp2px()
                    )
                }.asCustom(
                    SelectWithdrawWayDialog(
                        act,
                        mViewModel
                    )
                )
            withdrawWayDialog = newWithdrawWay
        }
        withdrawWayDialog?.show()
    }

    /**
     * Rebuilt on every call. Join sends requestSignupActivity, whose signupStatus of "1" reaches
     * onBmCgStatusChanged.
     */
    private fun showLimitedActivityDialog() {
        val act = activity ?: return
        //限时活动弹窗
        limitedActivityDialog =
            createPopupBuilder().apply {
                maxWidth(
                    ScreenUtils.getScreenWidth(context)
                )
            }.asCustom(
                LimitedActivityDialog(
                    act,
                    object : LimitedActivityDialog.Callback {
                        override fun onJoin() {
                            AnalyticsTracker2.getInstance().onEvent(
                                AppConfig.appContext,
                                "cgpg_qycgpopup_click"
                            )
                            mViewModel.requestSignupActivity()
                        }

                        override fun onRuleClick() {
                            // Same link check as the rule button, but this page is opened with the
                            // transparent title bar option.
                            if (!TextUtils.isEmpty(homeResult?.ctivity_rules_link)) {
                                Intent(context, WebActivity::class.java)
                                    .apply {
                                        putExtras(
                                            bundleOf(
                                                "web_url" to (homeResult?.ctivity_rules_link
                                                    ?: ""),
                                                "web_titlebar_bg_is_alpha" to true
                                            )
                                        )
                                        activity?.startActivity(this)
                                    }
                            } else ToastHelper.showToast("暂无链接")
                        }

                        // Sends the sign-in list request that the first-load check put off, then
                        // clears the flag so it is sent once.
                        override fun onDismiss() {
                            if (challengeResultPending) {
                                mViewModel.requestAnswerSignInList()
                                challengeResultPending = false
                            }
                        }
                    }
                ))
        limitedActivityDialog?.show()
    }

    /**
     * Cancels any earlier timer first so only one runs. It ticks each second and stores the
     * remaining milliseconds in countDownMillis.
     */
    private fun startActivityTimer(millis: Long, showTip: Boolean) {
        cancelActivityTimer()
        countDownMillis = millis
        activityCountDownTimer = object : CountDownTimer(millis, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                countDownMillis = millisUntilFinished
                mDatabind.includeHomeTopBar.tvNextLiveTime.text =
                    TimeUtils.formatMinSec(millisUntilFinished / 1000)
                // Lowers sjjsbTime by one per tick only while the tip flag is on, and stops at 0.
                if (showTip && sjjsbTime > 0) sjjsbTime--
            }

            // The reload brings a new next_live_time, and updateHomeUi uses it to start the next
            // countdown.
            override fun onFinish() {
                cancelActivityTimer()
                loadHomeData()
            }
        }
        activityCountDownTimer?.start()
    }

    internal fun cancelActivityTimer() {
        activityCountDownTimer?.cancel()
    }

    /**
     * The single entry point for refreshing. The response comes back through mViewModel.homeResult
     * to onHomeDataReceived.
     */
    internal fun loadHomeData() {
        mViewModel.requestAnswerHome()
    }

    /**
     * Built once with a bottom slide-in and full screen width. The callbacks, in order: start
     * (same as the start button), open the wallet, reload with an optional fly animation when its
     * flag is true, and request the sign-in list.
     */
    private fun showGameTaskDialog() {
        val act = activity ?: return
        if (gameTaskDialog == null) {
            gameTaskDialog =
                XPopup.Builder(context)
                    .apply {
                        popupAnimation(PopupAnimation.TranslateFromBottom)
                        จ(false)
                        ཋ(true)
                        maxWidth(
                            ScreenUtils.getScreenWidth(context)
                        )
                    }
                    .asCustom(
                        GameTaskDialog(
                            act,
                            mViewModel,
                            {
                                AnalyticsTracker2.getInstance().onEvent(
                                    AppConfig.appContext,
                                    "cgtasklist_cgbutton_click"
                                )
                                KvStore.putBoolean(
                                    "KEY_IS_SHOW_THIRD_ANSWER_RESULT_DIALOG",
                                    true
                                )
                                startCoinAnimIfNeeded()
                            },
                            {
                                needReloadOnResume = true
                                BaseReplaceFragmentActivity.startFragment(
                                    UserWalletFragment(),
                                    activity
                                )
                            },
                            { isNeedRefresh ->
                                loadHomeData()
                                if (isNeedRefresh)
                                    playRedAnim(mDatabind.animStartView)
                            }, {
                                mViewModel.requestAnswerSignInList()
                            }
                        )
                    )
        }
        gameTaskDialog?.show()
    }

    /**
     * Cached after its first build at the screen width minus 40dp.
     */
    private fun showRankDialog() {
        val act = activity ?: return
        if (rankDialog == null) {
            rankDialog =
                createPopupBuilder().apply {
                    maxWidth(
                        ScreenUtils.getScreenWidth(context) - 40.dp2px()
                    )
                }.asCustom(
                    RankDialog(
                        act,
                        mViewModel
                    )
                )
        }
        rankDialog?.show()
    }

    /**
     * Closes a visible earlier instance and builds a new one. hasVideoLives needs free_power_num >
     * 0 and free_power_num_admin "1", and the dialog gets its negation: free_power_num 3 with
     * admin "0" passes true. The callback requests free lives.
     */
    private fun showEnergyOverDialog() {
        val act = activity ?: return
        if (energyOverDialog?.isShow() == true)
            energyOverDialog?.dismiss()
        val hasVideoLives =
            (homeResult?.live?.free_power_num ?: 0) > 0 && TextUtils.equals(
                homeResult?.live?.free_power_num_admin,
                "1"
            )
        //能量不足
        energyOverDialog =
            createPopupBuilder().apply {
                maxWidth(
                    ScreenUtils.getScreenWidth(context) - 40.dp2px()
                )
            }.asCustom(
                EnergyOverDialog(

                    act,
                    !hasVideoLives,
                ) {
                    mViewModel.requestTakeLives()
                }
            )
        energyOverDialog?.show()
    }

    /**
     * success is passed straight to AnswerResultDialog. Action 0 signs up again. Action 1 opens
     * security verification when bind_phone is false; otherwise, including null, it opens the
     * withdraw-way dialog. The dismiss callback sends the sign-in request that was put off.
     */
    @SuppressLint("SetTextI18n")
    private fun showChallengeResultDialog(success: Int) {
        val act = activity ?: return
        // 上次的弹窗还没关闭，先关闭
        answerResultDialog?.let {
            if (it.isShow()) it.dismiss()
        }
        val result = mViewModel.answerResult.value
        answerResultDialog =
            createPopupBuilder().asCustom(
                AnswerResultDialog(
                    act,
                    success,
                    result,
                    {
                        when (it) {
                            0 -> {
                                mViewModel.requestSignupActivity()
                            }
                            1 -> {
                                AnalyticsTracker2.getInstance().onEvent(
                                    AppConfig.appContext,
                                    "qytxpopup_click"
                                )
                                if (this.homeResult?.bind_phone == false)
                                    showSecurityDialog()
                                else showWithdrawWayDialog()
                            }
                        }
                    },
                    {
                        if (challengeResultPending) {
                            mViewModel.requestAnswerSignInList()
                            challengeResultPending = false
                        }
                    }
                )
            )
        answerResultDialog?.show()
    }

    /**
     * Cached after its first build. onBindPhoneResult closes it and moves on to the withdraw-way
     * dialog.
     */
    @SuppressLint("UseRequireInsteadOfGet")
    private fun showSecurityDialog() {
        val act = activity ?: return
        if (securityDialog == null) {
            securityDialog =
                createPopupBuilder().apply {
                    ή(true)
                    ᢰ(true)
                    popupWidth(
                        ScreenUtils.getScreenHeight(act)
                    )
                }.asCustom(
                    SecurityVerificationDialog(
                        act, mViewModel
                    )
                )
        }
        securityDialog?.show()
    }

    /**
     * Shows the ad when DateUtils.isDailyFlagSet(62) is false or no KEY_ENTER_IDIOM date is
     * stored, then stores today's date.
     */
    private fun checkEnterIdiom() {
        if (!DateUtils.isDailyFlagSet(62)
            || TextUtils.isEmpty(KvStore.getString("KEY_ENTER_IDIOM", ""))
        ) {
            activity?.let { act -> AdPresenter.getInstance(act).showAd(delayStartupType, null, act) }
            KvStore.putString("KEY_ENTER_IDIOM", DateUtils.getCurrentDate())
        }
    }

    /**
     * Acts only on status 1. With a positive bm_count it requests the answer result, which
     * onChallengeStatusChanged shows; otherwise it opens the limited-activity dialog. It returns
     * true in both cases so callers skip their own action; any other status, or a null homeResult,
     * returns false.
     */
    private fun tryShowChallengeResult(): Boolean {
        if (homeResult?.bmCgStatus == 1) {
            if ((homeResult?.bm_count ?: 0) > 0) mViewModel.requestAnswerResult()
            else {
                AnalyticsTracker2.getInstance().onEvent(AppConfig.appContext, "cgpg_qycgpopup_show")
                showLimitedActivityDialog()
            }
            return true
        }
        return false
    }

    /**
     * Resets the per-view flags, so a recreated view loads data, plays music and handles its first
     * resume again.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        homeDataLoaded = false
        firstResume = true
        firstLoad = true
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * Cancels all three timers before the view goes, so their callbacks stop writing to mDatabind.
     */
    override fun onDestroyView() {
        cancelCgingTimer()
        cancelActivityTimer()
        cancelAdoptTimer()
        super.onDestroyView()
    }


    /**
     * Until data has loaded, no page-end event is sent and the music is not paused.
     */
    override fun onPause() {
        super.onPause()
        if (homeResult == null) return
        AnalyticsTracker2.getInstance().onPageEnd(null, "cghomepage_view")
        AdManager.pauseMusic()//暂停音乐
    }

    /**
     * A later resume with data while visible restarts the music and the broadcast. The first
     * visible resume calls showHomePage, and a pending reload runs whether or not the page is
     * visible.
     */
    override fun onResume() {
        super.onResume()
        if (!firstResume && userVisibleHint && homeResult != null) {
            AdManager.playMusic() //打开音乐
            if (!mDatabind.vfRollingInfo.isFlipping) {
                mDatabind.vfRollingInfo.startFlipping()
            }
        }

        if (userVisibleHint && firstResume) {
            showHomePage()
        }
        if (firstResume) {
            firstResume = false
        }

        if (needReloadOnResume) {
            loadHomeData()
            needReloadOnResume = false
        }
    }

    /**
     * Each visibility change updates leaveHomeEvent and the page analytics. Becoming visible also
     * resets the music and runs the daily ad check.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)

        if (isVisibleToUser) {
            getAppViewModel().leaveHomeEvent.setValue(false)
            AdManager.resetMusic()//重置音乐
            AnalyticsTracker2.getInstance().onPageStart(null, "cghomepage_view")
            Log.e("mingyu", "首次进入猜成语--")
            checkEnterIdiom()
        } else {
            getAppViewModel().leaveHomeEvent.setValue(true)
            //离开页面
            AnalyticsTracker2.getInstance().onPageEnd(null, "cghomepage_view")
        }

        //非首次进入且可见时
        if (!firstResume && isVisibleToUser) {
            // The music icon and playback follow the stored flag only once data exists.
            if (homeResult != null) updateMusicIcon(
                KvStore.getBoolean(
                    "KEY_OPEN_ANSWER_MUSIC",
                    true
                )
            )
            showHomePage()
        } else {
            //不可见状态时关闭音乐
            AdManager.pauseMusic()
            AdManager.stopSound()
            limitedActivityDialog?.dismiss()
            signInDialog?.dismiss()
            AnalyticsTracker2.getInstance().onPageEnd(null, "cghomepage_view")
        }
    }

    /**
     * Requests data only once per view creation. Because that request is asynchronous, the rest
     * runs only when a homeResult from an earlier load already exists.
     */
    private fun showHomePage() {
        AnalyticsTracker2.getInstance().onPageStart(null, "cghomepage_view")
        AnalyticsTracker2.getInstance().onEvent(AppConfig.appContext, "cgpg_ready")
        if (!homeDataLoaded) {
            loadHomeData()
            homeDataLoaded = true
        }
        if (homeResult == null) return
        if (!mDatabind.vfRollingInfo.isFlipping)
            mDatabind.vfRollingInfo.startFlipping()

        tryShowChallengeResult()
        AdManager.playMusic()//打开音乐
    }

    /**
     * Makes the status bar transparent and sizes flStatusBar to the status bar's height, so
     * content starts below it.
     */
    private fun setupStatusBarPadding() {
        StatusBarHelper.setTransparent(activity)
        with(mDatabind.flStatusBar) {
            ViewHeightUtils.setHeight(
                this,
                StatusBarHelper.getStatusBarHeight(activity)
            )
        }
    }

    /**
     * Starts the rotation when the tip is shown and the animator is not running. Hiding the tip
     * pauses a running animation rather than ending it.
     */
    private fun setThousandsTipVisible(visible: Boolean) {
        if (visible) {
            mDatabind.tvThousandsYuanTip.visible()
            if (thousandsYuanAnimator?.isRunning == false)
                thousandsYuanAnimator?.start()
        } else {
            mDatabind.tvThousandsYuanTip.gone()
            if (thousandsYuanAnimator?.isRunning == true)
                thousandsYuanAnimator?.pause()
        }
    }

    /**
     * Stops every manager that has been built. Managers still null are skipped.
     */
    internal fun stopAllAnimations() {
        if (isPageDestroyed()) return
        redAnimManager?.stopAnim()
        bmAnimManager?.stopAnim()
        liveAnimManager?.stopAnim()
    }

    /**
     * Only the finish matters, since ticks do nothing; this timer is what hides gpNoWithdraw after
     * cgadopt seconds.
     */
    private fun startAdoptTimer(millis: Long) {
        cancelAdoptTimer()
        adoptCountDownTimer = object : CountDownTimer(millis, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {
                cancelAdoptTimer()
                mDatabind.gpNoWithdraw.gone()
            }
        }
        adoptCountDownTimer?.start()
    }

    internal fun cancelAdoptTimer() {
        adoptCountDownTimer?.cancel()
    }

    /**
     * Each tick rewrites the remaining time from the milliseconds left divided by 1000. On finish,
     * needRefresh is set before the reload so that updateHomeUi handles the result once.
     */
    private fun startCgingTimer(millis: Long) {
        cancelCgingTimer()
        cgingCountDownTimer = object : CountDownTimer(millis, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                mDatabind.includePassProgressBar.tvRemainingTime.text = Html.fromHtml(
                    "剩余时间:<font color='#F0393A'>${TimeUtils.formatTime(millisUntilFinished / 1000)}</font>",
                    0
                )
            }

            override fun onFinish() {
                cancelCgingTimer()
                needRefresh = true
                loadHomeData()
            }
        }
        cgingCountDownTimer?.start()
    }

    internal fun cancelCgingTimer() {
        cgingCountDownTimer?.cancel()
    }
}
