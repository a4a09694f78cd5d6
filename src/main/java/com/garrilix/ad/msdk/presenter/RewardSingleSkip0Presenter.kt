/*
 * Loads and shows one mediated reward video ad through TTAdNative, and turns a completed view into
 * an EventBus event or a gold request chosen by callBackType. Loading starts at construction and
 * again after each show or failure. showRewardVideo resets the per-show flags, then either
 * dispatches the reward at once or calls showRewardAd; that shows a cached, ready ad, or opens a
 * loading dialog and lets onRewardVideoCached call it again. Three CountDownTimers bound the
 * waits: loading (20 s), show report (20 s, non-ks networks) and timeout (30 s, ks). Shared flags
 * rewardVerified and callbackSent keep one show from dispatching its reward twice, while
 * setModuleType labels the show, click and watch-finish reports.
 */
package com.garrilix.ad.msdk.presenter

import android.app.Activity
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdLoadType
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo
import com.garrilix.common.app.AppConfig
import com.garrilix.common.bean.GoldBean
import com.garrilix.common.bean.walk.HomeRewardVideoTaskEvent
import com.garrilix.common.bean.walk.RedPackRewardEvent
import com.garrilix.common.bean.walk.TaskWithdrawEvent
import com.garrilix.common.bean.walk.YunDongEvent
import com.garrilix.common.dialog.LoadingDialog
import com.garrilix.common.event.AdCloseEvent
import com.garrilix.common.event.AdSwitchEvent
import com.garrilix.common.event.AnswerHomeEvent
import com.garrilix.common.event.AnswerRequestEvent
import com.garrilix.common.event.ApplyTaskEvent
import com.garrilix.common.event.BrushVideoEvent
import com.garrilix.common.event.CountdownEvent
import com.garrilix.common.event.DailyVideoEvent
import com.garrilix.common.event.EventMessage
import com.garrilix.common.event.ExitAppEvent
import com.garrilix.common.event.GenericRewardEvent
import com.garrilix.common.event.HomeGridEvent
import com.garrilix.common.event.ModuleEvent
import com.garrilix.common.event.MusicUnlockEvent
import com.garrilix.common.event.RewardNotVerifiedEvent
import com.garrilix.common.event.RewardPosition
import com.garrilix.common.event.SleepRecordEvent2
import com.garrilix.common.event.SleepResultEvent
import com.garrilix.common.utils.ClickUtils
import com.garrilix.common.utils.LazyHolder
import com.garrilix.common.utils.StringLabels
import com.garrilix.common.utils.StringLabels.getText03
import com.garrilix.common.utils.StringLabels.getText09
import com.garrilix.common.utils.StringLabels.getText10
import com.garrilix.common.utils.StringLabels.getText11
import com.garrilix.common.utils.StringLabels.getText14
import com.garrilix.common.utils.StringLabels.getText20
import com.garrilix.common.utils.StringLabels.getText21
import com.garrilix.common.utils.StringLabels.getText24
import com.garrilix.common.utils.StringLabels.getText25
import com.garrilix.common.utils.StringLabels.getText27
import com.garrilix.common.utils.StringLabels.getText29
import com.garrilix.common.utils.StringLabels.getText30
import com.garrilix.common.utils.StringLabels.getText31
import com.garrilix.common.utils.StringLabels.getText32
import com.garrilix.common.utils.StringLabels.getText33
import com.garrilix.common.utils.StringLabels.getText36
import com.garrilix.common.utils.StringLabels.getText39
import com.garrilix.common.utils.ToastUtils
import org.greenrobot.eventbus.EventBus
import unnamed.ActivityUtils
import unnamed.AdManager
import unnamed.AdReporter
import unnamed.AdSdk
import unnamed.AnalyticsTracker2
import unnamed.AppConfigHolder
import unnamed.GoldRequest
import unnamed.Logger
import unnamed.ResultCallback
import unnamed.RewardCallback
import unnamed.SplashIdProvider
import unnamed.UserManager

/**
 * The constructor is private and the companion hands it to LazyHolder, so instances come from the
 * companion. The activity is replaced on every showRewardVideo call, and loading and dialogs use
 * the latest one.
 */
class RewardSingleSkip0Presenter private constructor(private var activity: Activity) {

    private val tag = "RewardSinglePresenter"
    /**
     * Last ad returned by onRewardVideoAdLoad. showRewardAd clears it before reloading when no
     * ready ad is available.
     */
    private var rewardVideoAd: TTRewardVideoAd? = null
    private var adNative: TTAdNative? = null
    /**
     * Task id and did come from setTaskInfo, with null stored as "", and are forwarded in most
     * reward events and in the gold request.
     */
    private var mTaskId = ""
    private var mDid = ""
    /**
     * Position inside a callBackType. setModuleType and dispatchRewardEvent combine it with
     * callBackType to pick a label or an event.
     */
    private var mPosition = 0
    /** 广告是否加载完成 */
    private var loadSuccess = false
    private var loadingDialog: LoadingDialog? = null
    /** 重试次数 */
    private var retryCount = 0
    private var callback: RewardCallback? = null
    /**
     * Timeout timer started only for ks ads after showRewardVideoAd. It is cancelled in onAdShow,
     * and on expiry it reloads and dispatches any pending reward.
     */
    private var timeOutTimer: CountDownTimer? = null
    /**
     * Loading timer started while showRewardAd waits for a load. onRewardVideoCached cancels it.
     */
    private var loadingTimer: CountDownTimer? = null
    /**
     * Chooses the "old" or "new" value sent with each analytics event. It is refreshed from
     * SplashIdProvider at every show.
     */
    private var isOldFlow = false
    /**
     * Counts load attempts in the current chain. onError retries until it passes 2; success or
     * caching resets it to 0.
     */
    private var loadTryCount = 0
    /**
     * Stored in AppConfig as the reward closable flag at each showRewardAd. Several ad callbacks
     * set it back to true.
     */
    private var closable = false


    /**
     * Starts the first load right away. Properties declared below this block are initialized only
     * after it runs, so they hold their listed initial values once construction ends.
     */
    init {
        incrementAndLoad()
        closable = true


    }

    /**
     * Runs at most one loading timer: a second call while one is pending returns at once.
     */
    private fun startLoadingTimeOut() {
        if (loadingTimer != null) {
            return
        }
        Logger.i(tag, "Video startLoadingTimeOut")
        loadingTimer = object : CountDownTimer(20 * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
            }

            // After 20 s without a cached ad, shows one of two toasts and closes the dialog.
            override fun onFinish() {
                if (forceShow) {
                    ToastUtils.showShort("正在加载视频，请稍等")
                } else {
                    // When forceShow is false, clearing waitingToShow stops a later
                    // onRewardVideoCached from opening the ad by itself.
                    waitingToShow = false
                    ToastUtils.showShort("状态准备未就绪，请稍后再试")
                }
                Logger.i(tag, "Video startLoadingTimeOut onFinish forceShow = $forceShow")
                forceShow = false
                cancelLoadingTimer()
                shutDialog()
            }
        }
        loadingTimer?.start()
    }

    /**
     * Runs at most one timeout timer. Only the ks branch of showRewardAd starts it.
     */
    private fun startTimeOut() {
        if (timeOutTimer != null) {
            return
        }
        Logger.i(tag, "Video startTimeOut")
        timeOutTimer = object : CountDownTimer(30 * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
            }

            // On expiry the ad is treated as spent: loadSuccess and waitingToShow are cleared and
            // a new load chain begins.
            override fun onFinish() {
                loadSuccess = false
                waitingToShow = false
                incrementAndLoad()
                // If no reward went out for this show, reports a show and calls
                // dispatchRewardEvent. That posts the reward only if onRewardArrived already set
                // rewardVerified; otherwise it posts RewardNotVerifiedEvent.
                if (!callbackSent) {
                    reportShowEvent()
                    dispatchRewardEvent()
                }
                shutDialog()
                cancelTimeOut()
            }
        }
        timeOutTimer?.start()
    }

    /**
     * Nulls the field after cancelling so the next startTimeOut is not blocked by its guard.
     */
    private fun cancelTimeOut() {
        Logger.i(tag, "Video cancelTimerOut")
        timeOutTimer?.cancel()
        timeOutTimer = null
    }

    private fun cancelLoadingTimer() {
        Logger.i(tag, "Video cancelLoadingTimer")
        loadingTimer?.cancel()
        loadingTimer = null
    }

    /**
     * Receives onAdClose and onRewardProgress forwarded from the ad listener. It is set through
     * setAdCallback.
     */
    private var adCallback: RewardAdCallback? = null
    /**
     * Becomes true once the show of the current ad has been reported, and showRewardVideo resets
     * it to false. onRewardedAdShow uses it to report at most once per show.
     */
    private var showReported = false
    /**
     * Set by dispatchRewardEvent and reset by showRewardVideo. The close, reward-arrived and
     * timeout paths check it so they do not dispatch twice.
     */
    private var callbackSent = false
    /**
     * Reward gate read by dispatchRewardEvent. It is set by onRewardArrived, or directly by
     * showRewardVideo on the cache or switch path.
     */
    private var rewardVerified = false
    /**
     * ecpm info captured in onAdShow. It is used for the watch-finish report and the YunDongEvent
     * ecpm.
     */
    private var shownEcpm: MediationAdEcpmInfo? = null

    /**
     * Only the next showRewardAd reads the value, when it copies it into AppConfig.
     */
    fun setClosable(closaled: Boolean) {
        closable = closaled
    }


    fun setTaskInfo(position: Int, taskId: String?, did: String?) {
        mPosition = position
        mTaskId = taskId ?: ""
        mDid = did ?: ""
        Logger.i(tag, "Position = $mPosition taskId = $mTaskId")
    }

    companion object :
        LazyHolder<RewardSingleSkip0Presenter, Activity>(::RewardSingleSkip0Presenter)

    /**
     * Created on first use in reportAdEvent.
     */
    private var adReporter: AdReporter? = null
    /**
     * Limits click reporting to one per show. showRewardAd resets it.
     */
    private var adClicked = false

    /**
     * Every retry path goes through here so loadTryCount counts it. The preload in onAdShow calls
     * loadRewardVideoAd directly and skips the counter.
     */
    private fun incrementAndLoad() {
        loadTryCount++
        loadRewardVideoAd()
    }


    /**
     * Public entry point. callbackType selects the label in setModuleType and the event in
     * dispatchRewardEvent.
     */
    fun showRewardVideo(callbackType: Int, activity: Activity) {
        Logger.i(tag, "showRewardVideo callBackType = $callbackType")
        // Proceeds only when showReported is true, ClickUtils.isFastClick() returns true, or the
        // reward cache is enabled. Otherwise it only logs.
        if (showReported || ClickUtils.isFastClick() || AppConfig.instance.isRewardCacheEnabled()) {
            // Resets all per-show state before any reward can be dispatched, so flags from an
            // earlier show cannot leak into this one.
            rewardVerified = false
            shownEcpm = null
            isOldFlow = SplashIdProvider.isOldUser()
            this.activity = activity
            showReported = false
            retryCount = 0
            callBackType = callbackType
            callbackSent = false
            // With the reward cache enabled or the gold ad switch equal to 1, no ad is shown: the
            // reward is marked verified and dispatched at once.
            if (AppConfig.instance.isRewardCacheEnabled() || AppConfigHolder.config.getRewardGoldAdSwitch() ==1) {
                rewardVerified = true
                dispatchRewardEvent()
            } else {
                showRewardAd()
            }
        } else {
            Logger.i(tag, "2 点击太快 showType = ")
        }
    }


    /**
     * Shows the loaded ad if it is ready, or else starts a load and leaves waitingToShow set so
     * onRewardVideoCached calls this method again.
     */
    private fun showRewardAd() {
        if (!ActivityUtils.isActivityAlive(activity)) {
            Logger.d(tag, "showRewardAd 设置缓存失效 loadSuccess = false")
        }
        // Clears the AdManager cache, marks the reward cache valid and resets the reward state in
        // AppConfig before anything is shown. dispatchRewardEvent later marks the cache invalid.
        AdManager.clearRewardCache()
        AppConfig.instance.setRewardCacheValid(true)
        AppConfig.instance.setRewardClosable(closable)
        isOldFlow = SplashIdProvider.isOldUser()
        moduleType = ""
        AppConfig.instance.setRewardState(0)
        adClicked = false
        // Set before the readiness check so that any load started below, or by a video error, ends
        // in a show.
        waitingToShow = true
        setModuleType()
        Logger.d(tag, "showRewardAd loadSuccess = $loadSuccess")
        // loadSuccess is true after onRewardVideoAdLoad or onRewardVideoCached and false after an
        // error, a show or a timeout. The mediation manager must also report isReady.
        if (loadSuccess && rewardVideoAd != null && rewardVideoAd?.mediationManager?.isReady == true) {
            Logger.i(tag, "showRewardAd 展示")
            val ad = rewardVideoAd ?: return
            ad.setRewardAdInteractionListener(object :
                TTRewardVideoAd.RewardAdInteractionListener {


                // Confirms the ad is on screen, so it cancels both show timers and the dialog,
                // records the ecpm, reports the show once and marks the ad as used.
                override fun onAdShow() {
                    Log.e("ad_trace","reward-onAdShow:"+adCallback)
                    rewardVerified = false
                    cancelShowTimer()
                    cancelTimeOut()
                    shutDialog()
                    // The ad just shown cannot be shown again, so the next showRewardAd has to
                    // wait for a new load.
                    loadSuccess = false
                    shownEcpm = ad.mediationManager?.showEcpm
                    onRewardedAdShow(shownEcpm)
                    AdManager.markRewardShown()
                    AdManager.clearRewardCache()
                    waitingToShow = false
                    // Unless the SDK cache is in use, preloads the next ad at once so the
                    // following show can skip the loading dialog.
                    if (!AppConfigHolder.config.isUseRewardSdkCache()) {
                        loadRewardVideoAd()
                    }
                    // Tells the ad callback that the video for mPosition is now playing.
                    adCallback?.onRewardProgress(mPosition)


                    setClosable(true)
                }

                // Reports the click once per show, using the ecpm of the ad being shown.
                override fun onAdVideoBarClick() {
                    onRewardedAdClick(ad.mediationManager?.showEcpm)
                }

                override fun onVideoComplete() {}

                // Treats a playback error as a failed show: keeps waitingToShow set, reloads and
                // reopens the loading dialog so the new ad is shown once it is cached.
                override fun onVideoError() {
                    waitingToShow = true
                    incrementAndLoad()
                    shutDialog()
                    showLoadingDialog()
                    Logger.i(tag, "onRewardedAdShowFail message = ")
                }

                override fun onRewardVerify(
                    rewardVerify: Boolean,
                    rewardAmount: Int,
                    rewardName: String?,
                    errorCode: Int,
                    errorMsg: String?
                ) {
                }

                // Stores the validity flag that dispatchRewardEvent checks.
                override fun onRewardArrived(
                    isRewardValid: Boolean,
                    rewardType: Int,
                    extraInfo: Bundle?
                ) {
                    rewardVerified = isRewardValid
                    Logger.i(tag, "onRewardVerify")
                    // For ks ads the reward is sent here, as soon as it arrives. Other networks
                    // send it from onAdClose.
                    if (ad.mediationManager?.showEcpm?.sdkName == "ks") {
                        if (!callbackSent) {
                            dispatchRewardEvent()
                            reportVideoWatchFinish()
                        }
                    }
                }

                // Non-ks ads dispatch the reward on close. If onRewardArrived never marked it
                // valid, dispatchRewardEvent posts RewardNotVerifiedEvent instead.
                override fun onAdClose() {
                    adCallback?.onAdClose()
                    Logger.i(tag, "onRewardedAdClosed")
                    ad.mediationManager?.showEcpm?.let {
                        if (it.sdkName != "ks") {
                            if (!callbackSent) {
                                dispatchRewardEvent()
                                reportVideoWatchFinish()
                            }
                        }
                    }

                    // Detaches the listener so later SDK callbacks on this ad do not reach this
                    // presenter.
                    rewardVideoAd?.setRewardAdInteractionListener(null)
                    setClosable(true)
                }

                override fun onSkippedVideo() {
                    setClosable(true)
                }
            })
            // Plays the ad in the activity passed to the latest showRewardVideo call.
            ad.showRewardVideoAd(activity)
            // Starts a watchdog for onAdShow: 20 s for non-ks ads, 30 s for ks. The ks timeout
            // also dispatches a pending reward. Nothing is started when showEcpm is null.
            ad.mediationManager?.showEcpm?.run {
                if (this.sdkName!="ks"){
                    startShowTimeOut()
                }else {
                    startTimeOut()
                }
                forceShow = false
                Logger.i(tag, "showRewardAd adNetworkPlatformId: ${this.sdkName}   adNetworkRitId：${this.slotId}   ecpm: ${this.ecpm}")
            }

        } else {
            // No ready ad: shows the dialog, drops the stale ad and starts a new load chain.
            showLoadingDialog()
            Logger.i(tag, "showRewardAd Loading 加载并展示 forceShow = $forceShow")
            rewardVideoAd = null
            // retryCount starts at 0 in showRewardVideo and rises before each load, so this path
            // starts at most four load chains (counts 1 to 4) per showRewardVideo call. A fifth
            // attempt returns here, leaving the dialog open.
            if (retryCount > 3) {
                Logger.d(tag, "---广告加载失败重试次数大于3次---")
                return
            }
            retryCount++
            startLoadingTimeOut()
            waitingToShow = true
            incrementAndLoad()
        }
    }

    /**
     * Read by the loading timer to pick its toast; cleared after a show starts and when the
     * loading timer ends.
     */
    private var forceShow = false
    /**
     * When true, onRewardVideoCached calls showRewardAd. Timeouts clear it, and final load errors
     * check it before closing the dialog.
     */
    private var waitingToShow = false

    /**
     * Does nothing if the activity is gone. Otherwise it replaces any open dialog, so at most one
     * loading dialog exists.
     */
    private fun showLoadingDialog() {
        Logger.i(tag, "initDialog show 0")
        if (!ActivityUtils.isActivityAlive(activity)) {
            return
        }
        shutDialog()
        loadingDialog = LoadingDialog(
            activity, "加载中,请稍候...", false, true
        )
        loadingDialog?.let {
            it.show()
            Logger.i(tag, "initDialog show 1")
        }
    }

    /**
     * Safe to call with no dialog open, so every timeout and callback path calls it without
     * checking.
     */
    private fun shutDialog() {
        loadingDialog?.dismissDialog()
        loadingDialog = null
        Logger.i(tag, "shutDialog onDismiss")
    }

    /**
     * Set from showRewardVideo. It picks both the report label and the event posted on reward.
     */
    private var callBackType = 0

    private var showReportTimer: CountDownTimer? = null

    /**
     * Watchdog for non-ks ads: if onAdShow has not cancelled it within 20 s, it logs a timeout
     * event and starts a fresh load.
     */
    private fun startShowTimeOut() {
        if (showReportTimer!=null){
            return
        }

        Logger.i(tag, "Video startShowTimeOut")
        showReportTimer = object : CountDownTimer(20 * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {

            }

            override fun onFinish() {
                cancelShowTimer()
                AnalyticsTracker2.get().trackEvent(
                    AppConfig.instance,
                    "count_reward_video_time_out",
                    if (isOldFlow) "old" else "new"
                )



                // Clearing waitingToShow keeps the reload below from opening the ad by itself
                // after the user has been told to retry.
                loadSuccess = false
                waitingToShow = false
                ToastUtils.showShort("状态准备未就绪，请稍后再试")
                shutDialog()
                incrementAndLoad()


            }
        }
        showReportTimer?.start()
    }

    private fun cancelShowTimer() {
        Logger.i(tag, "Video cancelShowTimer")
        showReportTimer?.cancel()
        showReportTimer = null
    }



    /**
     * Reports scene "1" and the load_show analytics event only for the first onAdShow after a
     * reset of showReported. Nothing is reported when ecpm info is null.
     */
    private fun onRewardedAdShow(ecpmInfo: MediationAdEcpmInfo?) {
        ecpmInfo?.let {
            if (!showReported) {
                showReported = true
                Logger.i(tag, "onRewardedAdShow ad RequestId = $requestId getReqBiddingType() = ${ecpmInfo.reqBiddingType}")
                reportAdEvent(ecpmInfo, "1")
                AnalyticsTracker2.get().trackEvent(
                    AppConfig.instance,
                    "count_reward_video_load_show",
                    if (isOldFlow) "old" else "new"
                )
            }
        }
    }

    /**
     * Reports scene "2" at most once per show, because adClicked is reset only in showRewardAd.
     */
    private fun onRewardedAdClick(ecpmInfo: MediationAdEcpmInfo?) {
        ecpmInfo?.let {
            if (!adClicked) {
                adClicked = true
                Logger.i(tag, "onRewardedAdClick")
                reportAdEvent(ecpmInfo, "2")
            }
        }
    }

    /**
     * Label sent with every ad report. setModuleType rebuilds it at each showRewardAd.
     */
    private var moduleType = ""
    private var requestId = ""



    /**
     * Scene codes used in this class: "1" show, "2" click, "3" watch finish. The current
     * moduleType travels with each report.
     */
    private fun reportAdEvent(
        mediationAdEcpmInfo: MediationAdEcpmInfo,
        scene: String
    ) {
        if (adReporter == null) {
            adReporter = AdReporter()
        }
        adReporter?.report(mediationAdEcpmInfo, "激励视频", scene, moduleType)
    }

    /**
     * Maps callBackType, and for some types mPosition, to the label used in ad reports. Types not
     * listed, and listed types whose position does not match, leave the label as "". For example,
     * 1000 with any position other than POSITION_FLIP_CARD gives "".
     */
    private fun setModuleType() {
        moduleType = ""
        when (callBackType) {
            1000 -> if (mPosition == RewardPosition.POSITION_FLIP_CARD) {
                moduleType = "翻牌"
            }
            1005 -> moduleType = "答题首页签到"
            1006 -> moduleType = "答题首页免费能量"
            1007 -> moduleType = "答题申请" + getText36()
            1014 -> moduleType = "我的"+ getText10()+"申请"+getText36()
            1018 -> moduleType = "每日"+ getText11()+"看3次视频"
            1019 -> moduleType = "关闭零门槛"+ getText24()+getText27()+"弹窗插屏"
            2000 -> {
                moduleType = "" + getText39()
                if (mPosition == RewardPosition.POSITION_NEW_USER_GIFT) {
                    moduleType = "新人好礼" + getText39()
                }
                if (mPosition == RewardPosition.POSITION_BIG_WHEEL) {
                    moduleType = "大转盘" + getText39()
                }
                if (mPosition == RewardPosition.POSITION_DAILY_DRAW) {
                    moduleType = "天天抽"+ getText24()
                }
            }
            4000 -> moduleType = "猜成语"
            4001 -> moduleType = "新人"+ getText24()+ getText39()
            4002 -> moduleType = "新人"+ getText24()
            5000 -> {
                // The else-if chain stops at the first position that matches, so each position
                // gets exactly one label.
                if (mPosition == RewardPosition.POSITION_PAGE || mPosition == RewardPosition.POSITION_PAGE_EXTRA) {
                    moduleType = getText36()+"界面"
                } else if (mPosition == RewardPosition.POSITION_CRAZY_ANSWER){
                    moduleType = "疯狂答题王"
                } else if (mPosition == RewardPosition.POSITION_GUESS_IDIOM_FAST){
                    moduleType = "猜成语"+ getText14()+"快"
                } else if (mPosition == RewardPosition.POSITION_ADVANCED_SIGN_IN){
                    moduleType = "高级签到"
                } else if (mPosition == RewardPosition.POSITION_HOME_FLOAT){
                    moduleType = "首页漂浮"+ getText24()
                } else if (mPosition == RewardPosition.POSITION_DAILY_CLAIM){
                    moduleType = "百"+getText32()+ getText25()+"天天领"
                } else if (mPosition == RewardPosition.POSITION_RANDOM_DIALOG){
                    moduleType = "随机"+ getText36()+"弹窗"
                } else if (mPosition == RewardPosition.POSITION_13){
                    moduleType = getText36()+"激励视频"+getText11()+"弹窗"
                } else if (mPosition == RewardPosition.POSITION_14){
                    moduleType = getText36()+"界面随机"+ getText36()+"banner"
                } else if (mPosition == RewardPosition.POSITION_15){
                    moduleType = getText36()+"界面随机"+ getText36()+"签到"
                } else if (mPosition == RewardPosition.POSITION_LEVEL_SKIP){
                    moduleType="千"+getText32()+"闯关看广告免3关"
                } else if (mPosition == RewardPosition.POSITION_17){
                    moduleType = "零门槛"+ getText24()+ getText39()
                } else if (mPosition == RewardPosition.POSITION_DRAW_TOOL_ENERGY){
                    moduleType="抽道具能量"+ getText39()
                } else if (mPosition == RewardPosition.POSITION_DRAW_TOOL_BUTTON){
                    moduleType="抽道具"+ getText30()+"按钮"
                } else if (mPosition == RewardPosition.POSITION_LEVEL_SIGN_IN){
                    moduleType="千"+getText32()+"闯关签到"
                } else if (mPosition == RewardPosition.POSITION_LEVEL_ANSWER_PASS){
                    moduleType="千"+getText32()+"闯关答题过关"+ getText24()
                } else if(mPosition == RewardPosition.POSITION_CLASSIC_ANSWER_PASS){
                    moduleType="经典答题过关"+ getText24()
                } else if(mPosition == RewardPosition.POSITION_LEVEL_FAST_DIALOG){
                    moduleType="闯关极速"+ getText36()+"弹窗"
                } else if (mPosition == RewardPosition.POSITION_RAIN_HOME){
                    moduleType=getText24()+"雨首页-"+ getText11()
                } else if (mPosition == RewardPosition.POSITION_RAIN_REWARD){
                    moduleType=getText29()+ getText24()+"雨"+ getText21()+ getText27()
                } else if (mPosition == RewardPosition.POSITION_RAIN_BONUS){
                    moduleType = getText29()+ getText24()+"雨"+ getText36()+ getText27()
                } else if (mPosition == RewardPosition.POSITION_DRAW_PRIVILEGE){
                    moduleType = "抽"+ getText36()+"特权"
                } else if (mPosition == RewardPosition.POSITION_14) {
                    moduleType = "解锁随机"+ getText03()+"视频"
                } else if (mPosition == RewardPosition.POSITION_15) {
                    moduleType = "看视频获得随机"+ getText36()
                } else if (mPosition == RewardPosition.POSITION_28) {
                    moduleType = "额外"+ getText27()+"视频"
                } else if (mPosition == RewardPosition.POSITION_13){
                    moduleType = getText36()+ getText11()+"视频"
                } else if (mPosition == RewardPosition.POSITION_29){
                    moduleType = getText36()+ "页-立即"+ getText14()
                } else if (mPosition == RewardPosition.POSITION_30){
                    moduleType = "九宫格-运动"+ getText24()
                } else if (mPosition ==RewardPosition.POSITION_31){
                    moduleType = "额外"+getText27()+"-运动"+ getText24()
                } else if (mPosition == RewardPosition.POSITION_BEFORE_REWARD_VIDEO){
                    moduleType = getText36()+"前-激励视频"
                } else if (mPosition==RewardPosition.POSITION_33||mPosition == RewardPosition.POSITION_34||mPosition == RewardPosition.POSITION_35){
                    moduleType=getText24()+"雨抢"+getText24()
                } else if (mPosition==RewardPosition.POSITION_FREE_STAMINA){
                    moduleType="答题页免费增加体力值"
                } else if (mPosition==RewardPosition.POSITION_CLOSE_PAGE_ZERO){
                    moduleType="关闭"+getText36()+"页0秒激励"
                } else if (mPosition==RewardPosition.POSITION_38){
                    moduleType ="立即"+ getText14()+"5秒激励"
                } else if (mPosition==RewardPosition.POSITION_39){
                    moduleType="立即"+ getText14()+"0秒激励"
                } else if (mPosition==RewardPosition.POSITION_40){
                    moduleType="九宫格"+ getText30()+"5秒激励"
                } else if (mPosition==RewardPosition.POSITION_41){
                    moduleType="九宫格"+ getText30()+"0秒激励"
                }
            }
            7000 -> moduleType = "流量"+ getText33()
            11000 -> moduleType = "新人好礼"
            14000 -> moduleType = getText24()+"雨界面"
            15000, 19000 -> moduleType = "随机"+ getText24()+ getText11()
            16000 -> moduleType = "刷视频"+ getText39()+ getText29()
            17000 -> moduleType = "退出App"+ getText24()
            20010 -> moduleType = getText20()+"宝签到第一次"+getText36()
            20020 -> moduleType = getText20()+"宝签到第二次"+getText36()
            20050 -> moduleType = getText31()+"千"+getText32()+"首页"+getText36()
            20060 -> moduleType = "同城"+getText24()+"群"+getText36()
            20070 -> moduleType = "答题九宫格"+ getText30()
            20080 -> moduleType = getText09()+ getText25()+"首页九宫格"+ getText30()
            20090 -> moduleType = "首页看视频领100"+ getText32()
            20120 -> moduleType = "签到明日可"+ getText36()+"弹窗后"
            // Uses YunDongEvent's own position constants rather than RewardPosition's.
            21000 -> {
                when (mPosition) {
                    YunDongEvent.POSITION_STEP -> moduleType = "步数"+ getText33()+ getText24()
                    YunDongEvent.POSITION_MONEY_RED -> moduleType = "零门槛"+ getText24()
                    YunDongEvent.POSITION_RED -> moduleType = "运动"+ getText24()
                    YunDongEvent.POSITION_RED_TWICE -> moduleType = "二次领运动"+ getText24()
                }
            }
            22000 -> moduleType = getText24()+"群界面"
            23000 -> moduleType = "零门槛"+ getText24()
            23001 -> moduleType = "零门槛"+ getText24()+ getText39()
            24000 -> moduleType = "每日"+ getText11()+ getText36()
            24001 -> moduleType = "看视频"+ getText36()+ getText11()
            24100 -> moduleType = "睡眠记录功能解锁"
            24101 -> moduleType = "睡眠记录结果解锁"
            24201 -> moduleType = "音乐冥想解锁"
        }
        Log.d(
            tag,
            "setModuleType  module_type = $moduleType callBackType = $callBackType"
        )
    }


    /**
     * Posts the reward for the current callBackType. It consumes rewardVerified and sets
     * callbackSent, so in the same show a second call posts RewardNotVerifiedEvent instead.
     */
    private fun dispatchRewardEvent() {
        // An unverified reward posts RewardNotVerifiedEvent with the position and stops. The
        // AppConfig cache flag and callbackSent stay unchanged.
        if (!rewardVerified) {
            Logger.d(tag, "setCallback isRewardVerify = false")
            EventBus.getDefault().post(RewardNotVerifiedEvent(mPosition))
            return
        }
        rewardVerified = false
        // Marks the reward cache spent; showRewardAd sets it valid again.
        AppConfig.instance.setRewardCacheValid(false)
        callbackSent = true
        Logger.d(tag, "setCallback type = $callBackType mPosition = $mPosition")
        when (callBackType) {
            1005 -> EventBus.getDefault().post(CountdownEvent(mTaskId, mPosition))
            1006 -> EventBus.getDefault().post(AnswerHomeEvent(mTaskId, mPosition))
            1007 -> EventBus.getDefault().post(AnswerRequestEvent(mTaskId, mPosition))
            1014 -> EventBus.getDefault().post(ApplyTaskEvent(mTaskId, mPosition))
            1018 -> EventBus.getDefault().post(DailyVideoEvent(mTaskId, mPosition))
            // Type 2000 posts no event; it asks the server for gold through requestDoubleReward
            // instead.
            2000 -> requestDoubleReward()
            4000 -> EventBus.getDefault().post(
                EventMessage(
                    EventMessage.GUESS_IDIOM_TYPE,
                    mPosition
                )
            )
            4001, 4002, 20010, 20020, 20050, 20060, 20070, 20080, 20120 -> EventBus.getDefault().post(
                AdCloseEvent(mTaskId, mPosition)
            )
            5000 -> EventBus.getDefault().post(EventMessage(5000, mPosition))
            7000 -> EventBus.getDefault().post(EventMessage(7000, mPosition))
            8000 -> EventBus.getDefault().post(ModuleEvent(mPosition))
            9000 -> EventBus.getDefault().post(
                RewardPosition(
                    true,
                    "ad",
                    RewardPosition.POSITION_42,
                    ""
                )
            )
            11000 -> EventBus.getDefault().post(AdSwitchEvent(false))
            11001 -> {
                EventBus.getDefault().post(AdSwitchEvent(true))
            }
            12000, 13000, 14000, 18000 -> EventBus.getDefault().post(
                GenericRewardEvent(mTaskId, mPosition)
            )

            16000 -> EventBus.getDefault().post(BrushVideoEvent(mPosition, 1, true))
            17000 -> EventBus.getDefault().post(ExitAppEvent())
            19000 -> EventBus.getDefault().post(
                RedPackRewardEvent(
                    mPosition,
                    "adReward"
                )
            )
            20000 -> EventBus.getDefault().post(
                HomeRewardVideoTaskEvent(mTaskId, HomeRewardVideoTaskEvent.POSITION_FLOW_REWARD_TASK, 1)
            )
            20090 -> EventBus.getDefault().post(HomeGridEvent())
            // The ecpm sent comes from shownEcpm if one was captured in onAdShow, otherwise from
            // the current ad, and otherwise is "0", for example on the cache path where no ad was
            // shown.
            21000, 23000 -> EventBus.getDefault().post(
                YunDongEvent(
                    mTaskId,
                    true,
                    mPosition,
                    (shownEcpm ?: rewardVideoAd?.mediationManager?.showEcpm)?.ecpm ?: "0"
                )
            )
            22000 -> {
                EventBus.getDefault().post(GenericRewardEvent(mTaskId, mPosition))
                EventBus.getDefault().post(HomeRewardVideoTaskEvent(mTaskId, HomeRewardVideoTaskEvent.POSITION_FLOW_REWARD_TASK, 1))
            }
            23001 -> {
                val rewardPosition =
                    RewardPosition(false, "", RewardPosition.POSITION_17, "")
                rewardPosition.setDid(mDid)
                EventBus.getDefault().post(rewardPosition)
            }
            24000-> EventBus.getDefault().post(
                TaskWithdrawEvent(mPosition, mTaskId))
            // Unlike 24000, this passes callBackType itself (24001) as the first argument instead
            // of mPosition.
            24001 -> EventBus.getDefault().post(TaskWithdrawEvent(callBackType, mTaskId))
            24100 -> EventBus.getDefault().post(SleepRecordEvent2())
            24101 -> EventBus.getDefault().post(SleepResultEvent())
            24201 -> EventBus.getDefault().post(MusicUnlockEvent())
            else -> {}
        }
        // Logged for every verified dispatch, including types with no matching branch.
        AnalyticsTracker2.get().trackEvent(
            AppConfig.instance,
            "count_reward_video_play_complete",
            if (isOldFlow) "old" else "new"
        )
        Logger.d(tag, "rewardVideoAd Callback")
    }

    /**
     * 看视频后奖励金币
     */
    fun requestDoubleReward() {
        // Returns without a request if the activity is no longer alive. Results reach the
        // RewardCallback set through setRewardCallback, if any.
        Logger.d(tag, "---------- did =$mDid mTaskId = $mTaskId")
        if (!ActivityUtils.isActivityAlive(activity)) {
            return
        }
        val request = GoldRequest(object :
            ResultCallback<GoldBean> {
            // A null bean is ignored, so the callback hears nothing. Code 200 delivers the gold
            // tagged "double"; any other code shows the server message and passes it to onError.
            override fun onSuccess(bean: GoldBean?, code: Int) {
                if (bean == null) {
                    return
                }
                if (code == 200) {
                    callback?.onGoldReceived(bean, "double")
                } else {
                    ToastUtils.showMessage(bean.msg)
                    callback?.onError(bean.msg)
                }
            }

            // Transport failures replace the server detail with a fixed network-error message.
            override fun onFailure(errMsg: String, code: Int) {
                callback?.onError("网络错误、请稍后重试")
            }
        })
        // Sends the current user token together with the did and task id stored by setTaskInfo.
        request.request(UserManager.get().getToken(), mDid, mTaskId)
    }

    /**
     * Keeps one callback at a time, replacing the previous one; null removes it.
     */
    fun setRewardCallback(mCallback: RewardCallback?) {
        callback = mCallback
    }

    fun setAdCallback(mAdCallback: RewardAdCallback?) {
        adCallback = mAdCallback
    }

    /**
     * 上报激励视频展示
     */
    private fun reportShowEvent() {
        // Reports a show for the current ad's ecpm. Used only by the timeout path, so a show is
        // still reported when the timer fires.
        rewardVideoAd?.mediationManager?.showEcpm?.let {
            reportAdEvent(it, "1")
        }
    }

    /**
     * 上报
     */
    private fun reportVideoWatchFinish() {
        // Uses the ecpm captured at onAdShow, so nothing is reported when no show was seen.
        shownEcpm?.let {
            Logger.d(
                tag,
                "adReportVideoWatchFinish adReport click id = " + it.slotId
            )
            reportAdEvent(it, "3")
        }
    }

    private fun loadRewardVideoAd() {
        // Creates the TTAdNative once. If creation throws, the load is dropped with no retry and
        // no failure event.
        if (adNative == null) {
            try {
                adNative = AdSdk.get().createAdNative(activity)
            } catch (e: Exception) {
                return
            }
        }
        // The code id is read on every load, so a changed value applies to the next load.
        val codeId = SplashIdProvider.getRewardCodeId()
        val mediationAdSlot = MediationAdSlot.Builder()
            .setMuted(false)
            .setVolume(0f) //值设置为0-1
            .setBidNotify(true)
            .setUseSurfaceView(false) //设置是否使用 newSurfaceView 渲染广告
            .setExtraObject("pangle", "pangle media_extra") //为聚合的平台设置媒体扩展参数
            .setExtraObject("gdt", "gdt custom data") //为聚合的平台设置媒体扩展参数
            .setExtraObject("ks", "ks custom data")
            .setExtraObject("gromoreExtra", SplashIdProvider.getGromoreExtra())
            .build()
        // Reward name and amount 3 are fixed in the slot. The user id comes from AppConfig.
        val adSlot = AdSlot.Builder()
            .setCodeId(codeId)
            .setAdLoadType(TTAdLoadType.LOAD)
            .setRewardName(StringLabels.getText21().toString() + "") // 奖励的名称
            .setRewardAmount(3) // 奖励的数量
            .setUserID(AppConfig.instance.userId)
            .setOrientation(1) // 必填参数，期望视频的播放方向
            .setMediationAdSlot(mediationAdSlot)
            .build()
        // Tracks every load attempt, including retries and preloads.
        AnalyticsTracker2.get().trackEvent(
            AppConfig.instance,
            "count_reward_video_load",
            if (isOldFlow) "old" else "new"
        )
        adNative?.loadRewardVideoAd(adSlot, object : TTAdNative.RewardVideoAdListener {
            override fun onError(code: Int, message: String) {
                loadSuccess = false
                // Retries while loadTryCount is 2 or less. Starting from 1, failures raise it to 2
                // and then 3, and the third failure resets it to 0, closes the dialog if a show
                // was waiting and logs the failure.
                if (loadTryCount > 2) {
                    loadTryCount = 0
                    setClosable(true)
                    if (waitingToShow) {
                        shutDialog()
                    }
                    AnalyticsTracker2.get().trackEvent(
                        AppConfig.instance,
                        "count_reward_video_load_fail",
                        code.toString() + " " + message
                    )
                } else {
                    incrementAndLoad()
                }

                Log.e(tag, "load RewardVideo ad error : $code, $message loadTryCount = $loadTryCount")
            }

            // Marks the ad loaded. Showing still waits for onRewardVideoCached, which is what
            // triggers a pending show. The block below only logs the bidding results.
            override fun onRewardVideoAdLoad(ad: TTRewardVideoAd) {
                rewardVideoAd = ad
                loadSuccess = true
                loadTryCount = 0
                Log.e(tag, "load RewardVideo ad success !")
                rewardVideoAd?.mediationManager?.let { mediationManager ->
                    val ecpm = mediationManager.multiBiddingEcpm
                    if (ecpm != null && !ecpm.isEmpty()) {
                        for (mediationAdEcpmInfo in mediationManager.multiBiddingEcpm!!) {
                            if (mediationAdEcpmInfo != null) {
                                Logger.i(
                                    tag,
                                    "多阶+client相关信息 AdNetworkPlatformId" + mediationAdEcpmInfo.slotId +
                                            "  ReqBiddingType:" + mediationAdEcpmInfo.reqBiddingType +
                                            "  ecpm:" + mediationAdEcpmInfo.ecpm +
                                            "  LevelTag:" + mediationAdEcpmInfo.levelTag +
                                            "  ErrorMsg:" + mediationAdEcpmInfo.errorMsg
                                )
                            }
                        }
                    }
                    Logger.d(
                        tag,
                        "reward ad loadinfos: " + mediationManager.adLoadInfo
                    )
                }
            }

            // The cached ad is now playable: the loading timer stops, the counters reset and
            // ClickUtils records a click.
            override fun onRewardVideoCached() {
                cancelLoadingTimer()
                loadTryCount = 0
                AnalyticsTracker2.get().trackEvent(
                    AppConfig.instance,
                    "count_reward_video_load_success",
                    if (isOldFlow) "old" else "new"
                )
                Log.d(tag, "onRewardVideoCached....缓存成功:$waitingToShow")
                ClickUtils.recordClick()
                // A show that was waiting is started at once; waitingToShow is cleared first so it
                // runs only one time.
                loadSuccess = true
                if (waitingToShow) {
                    waitingToShow = false
                    showRewardAd()
                }
            }

            // Left empty; the parameterless overload above handles caching.
            override fun onRewardVideoCached(ad: TTRewardVideoAd) {}
        })
    }

    /**
     * Both methods have empty default bodies, so implementers override only the ones they need.
     */
    interface RewardAdCallback {
        fun onAdClose() {}
        fun onRewardProgress(position: Int) {}
    }
}
