/*
 * Loads, shows and settles rewarded video ads through the openadsdk mediation SDK, then turns a
 * verified reward into an app event. A caller sets task data with setTaskInfo and calls
 * showRewardVideo, which resets the per-call flags and either grants the reward at once or calls
 * showRewardAd. showRewardAd plays a ready cached ad, or opens a loading dialog and starts a load;
 * when the load is cached, onRewardVideoCached calls showRewardAd again while a show is pending. A
 * verified reward reaches setCallback, which posts an EventBus event chosen by callBackType.
 * Countdown timers cover a load or show that never reports back, and the flags loadSuccess,
 * isLoadingVideo, isRewardVerify and isCallbackDone carry state between these callbacks.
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
import com.garrilix.common.event.ApplyTaskEvent
import com.garrilix.common.event.BrushVideoEvent
import com.garrilix.common.event.CountdownEvent
import com.garrilix.common.event.DailyVideoEvent
import com.garrilix.common.event.EventMessage
import com.garrilix.common.event.ExitAppEvent
import com.garrilix.common.event.GenericRewardEvent
import com.garrilix.common.event.HomeGridEvent
import com.garrilix.common.event.MineApplyEvent
import com.garrilix.common.event.ModuleEvent
import com.garrilix.common.event.MusicUnlockEvent
import com.garrilix.common.event.RewardNotVerifiedEvent
import com.garrilix.common.event.RewardPosition
import com.garrilix.common.event.SleepRecordEvent2
import com.garrilix.common.event.SleepResultEvent
import com.garrilix.common.utils.ClickUtils
import com.garrilix.common.utils.LazyHolder
import com.garrilix.common.utils.StringLabels
import com.garrilix.common.utils.ToastUtils
import org.greenrobot.eventbus.EventBus
import unnamed.AdReporter
import unnamed.AdManager
import unnamed.AdSdk
import unnamed.AnalyticsTracker2
import unnamed.AppConfigHolder
import unnamed.ActivityUtils
import unnamed.GoldRequest
import unnamed.Logger
import unnamed.RewardCallback
import unnamed.ResultCallback
import unnamed.SplashIdProvider
import unnamed.UserManager

/**
 * The constructor is private, so instances come only from the companion. The activity is replaced
 * on every showRewardVideo call and is then used for dialogs and for showing ads.
 */
class RewardSingleSkip5Presenter private constructor(private var activity: Activity) {

    /**
     * Passes the constructor reference to LazyHolder, which decides how instances are created and
     * kept per Activity argument.
     */
    companion object : LazyHolder<RewardSingleSkip5Presenter, Activity>(::RewardSingleSkip5Presenter)

    private val tag = "RewardSinglePresenter"

    /**
     * True once an ad has loaded or been cached, false again after a show, an error or a timeout.
     * showRewardAd takes the cached path only when this is true and the mediation manager also
     * reports ready.
     */
    private var loadSuccess = false
    /**
     * Set by setTaskInfo. It is passed into most posted events and also picks the report label
     * inside setModuleType.
     */
    private var position: Int = 0
    /**
     * Set by each showRewardVideo call. It selects both the report label built in setModuleType
     * and the event posted by setCallback.
     */
    private var callBackType = 0
    /**
     * Counts how often one showRewardVideo call falls into the load-and-show branch. It is reset
     * to 0 per call, and values 0 to 3 each allow one more load, so the fifth entry returns
     * without loading.
     */
    private var retryCount = 0
    private var rewardListener: RewardCallback? = null
    /**
     * Chooses the "old" or "new" value that is attached to every analytics event recorded here.
     */
    private var useOldFlow = false
    /**
     * Lets onRewardedAdClick report only the first click of each showRewardAd pass, because
     * showRewardAd resets it to false.
     */
    private var isCached =false
    /**
     * Raised by loadAgain and reset to 0 after a successful load, a cache or a final failure.
     * onError keeps retrying while it is 2 or less.
     */
    private var loadTryCount = 0

    /**
     * Set from onRewardArrived and forced to true in no-ad mode. setCallback only grants when it
     * is true, and clears it after use.
     */
    private var isRewardVerify = false		//是奖励验证

    /**
     * Marks a show as pending. onRewardVideoCached starts the ad automatically only while this is
     * true, and the load timeout clears it.
     */
    private var isLoadingVideo = false		//视频加载中
    /**
     * Copied into AppConfig at the start of every showRewardAd.
     */
    private var isRewardEnabled: Boolean

    /**
     * Report label rebuilt by setModuleType on every showRewardAd and sent with every
     * reportAdEvent call.
     */
    private var moduleType: String
    private var requestId: String
    /**
     * taskId and did are never null here: setTaskInfo stores "" when it receives null.
     */
    private var taskId: String
    private var did: String

    /**
     * The latest loaded ad. Each onRewardVideoAdLoad replaces it, so after a preload it can differ
     * from shownAd.
     */
    private var rewardVideoAd: TTRewardVideoAd? = null

    // the ad handed to showRewardVideoAd for the current showRewardVideo call
    private var shownAd: TTRewardVideoAd? = null

    /**
     * 30-second guard that is started only for shows whose network name is "ks".
     */
    private var timeOutTimer: CountDownTimer? = null

    private var loadingDialog: LoadingDialog? = null

    /**
     * Created on the first load from the activity held at that moment and reused for later loads.
     */
    private var adNative: TTAdNative? = null

    /**
     * 20-second guard for a pending load. It is cancelled when the ad is cached.
     */
    private var loadingTimer: CountDownTimer? = null
    /**
     * 20-second guard for a non-"ks" show. It is cancelled by onAdShow.
     */
    private var showTimer: CountDownTimer? = null
    /**
     * Created lazily by reportAdEvent on the first report.
     */
    private var reporter: AdReporter?= null
    private var rewardAdCallback: RewardAdCallback? = null

    /**
     * Set to true only inside setCallback after a verified reward, and reset by showRewardVideo.
     * Close, reward-arrival and timeout paths check it so the reward is dispatched once per call.
     */
    private var isCallbackDone = false

    /**
     * Makes the show report happen once per showRewardVideo call. While it is still true from the
     * previous call, showRewardVideo skips the click-rate check.
     */
    private var isShowReported = false

    /**
     * Picks which toast the loading timeout shows. It is cleared after a show is started and when
     * the loading timer finishes.
     */
    private var forceShow = false

    /**
     * Strings start empty so that setModuleType and setCallback never see null. loadAgain begins
     * preloading with the constructor's activity, so an ad can be cached before the first
     * showRewardVideo.
     */
    init {
        moduleType = ""
        requestId=""
        taskId=""
        did = ""
        loadAgain()
        isRewardEnabled = true
    }

    /**
     * Central show step, called by showRewardVideo and again by onRewardVideoCached when a pending
     * load finishes. It either plays a ready ad and attaches its listener, or opens the loading
     * dialog and starts another load.
     */
    private fun showRewardAd() {
        if (!ActivityUtils.isActivityAlive(activity)) {
            Logger.e(tag, "showRewardAd 设置缓存失效 loadSuccess = false")
        }
        // Each pass clears the shared cache marker, marks a reward video as playing, resets the
        // reward count and clears the click guard before rebuilding the report label.
        AdManager.clearRewardCache()
        AppConfig.instance.setRewardVideoPlaying(true)
        AppConfig.instance.setRewardEnabled(isRewardEnabled)
        useOldFlow = SplashIdProvider.isOldUser()
        moduleType = ""
        AppConfig.instance.setRewardCount(0)
        isCached = false
        // Set before the ready check so that, if the ad is not ready, the next onRewardVideoCached
        // knows a show is still wanted.
        isLoadingVideo = true
        setModuleType()
        Logger.e(tag, "showRewardAd loadSuccess = $loadSuccess")
        // The cached path requires all of these: a load flagged as successful, an ad object, a
        // mediation manager, and isReady from that manager.
        if (loadSuccess && rewardVideoAd != null &&rewardVideoAd!!.mediationManager!=null&&rewardVideoAd!!.mediationManager.isReady) {
            Log.e("666666","5s-使用缓存展示:" )
            Logger.d(tag, "showRewardAd 展示")
            // the listener keeps working with the ad that is being shown
            val ad = rewardVideoAd ?: return
            shownAd = ad
            ad.setRewardAdInteractionListener(object : TTRewardVideoAd.RewardAdInteractionListener {
                // Stops both show guards and the dialog, and sets loadSuccess to false so this ad
                // is never played a second time. It then preloads the next ad unless the config
                // leaves caching to the SDK.
                override fun onAdShow() {
                    Log.e("xiaoming","reward-onAdShow:" + rewardAdCallback)
                    isRewardVerify = false
                    cancelShowTimer()
                    cancelTimerOut()
                    shutDialog()
                    loadSuccess = false
                    onRewardedAdShow(ad.mediationManager?.showEcpm)
                    AdManager.markRewardShown()
                    AdManager.clearRewardCache()
                    isLoadingVideo = false
                    if (!AppConfigHolder.config.isUseRewardSdkCache) {
                        // Calls loadRewardVideoAd directly rather than loadAgain, so this preload
                        // does not raise loadTryCount.
                        loadRewardVideoAd()
                    }
                    rewardAdCallback?.onRewardProgress(position)
                    setRewardEnabled(true)
                }

                override fun onAdVideoBarClick() {
                    onRewardedAdClick(ad.mediationManager?.showEcpm)
                }

                // For networks other than "ks", the reward is settled on close. That relies on
                // onRewardArrived having already set isRewardVerify; otherwise setCallback posts
                // RewardNotVerifiedEvent instead of a reward.
                override fun onAdClose() {
                    rewardAdCallback?.onAdClose()
                    Logger.d(tag, "onRewardedAdClosed")
                    if (ad.mediationManager?.showEcpm!=null&&"ks"!= ad.mediationManager?.showEcpm?.sdkName && !isCallbackDone) {
                        setCallback()
                        reportVideoWatchFinish()
                    }
                    rewardVideoAd?.setRewardAdInteractionListener(null)
                    setRewardEnabled(true)
                }

                override fun onVideoComplete() {
                }

                // Reloads with isLoadingVideo set to true, so the replacement ad is shown
                // automatically once cached, and reopens the loading dialog while the user waits.
                override fun onVideoError() {
                    isLoadingVideo = true
                    loadAgain()
                    shutDialog()
                    initDialog()
                    Logger.d(tag, "onRewardedAdShowFail message = ")
                }

                // Left empty; the reward is read in onRewardArrived instead.
                override fun onRewardVerify(isVerify: Boolean, amount: Int, name: String?, code: Int, msg: String?) {

                }

                override fun onSkippedVideo() {
                    setRewardEnabled(true)
                }

                override fun onRewardArrived(isVerify: Boolean, type: Int, bundle: Bundle?) {
                    isRewardVerify = isVerify
                    Logger.d(tag, "onRewardVerify")
                    // This is the "ks" half of the split in onAdClose. isRewardVerify is set first
                    // so that setCallback treats a valid reward as verified.
                    if (ad.mediationManager?.showEcpm !=null&&"ks" == ad.mediationManager?.showEcpm?.sdkName && !isCallbackDone) {
                        setCallback()
                        reportVideoWatchFinish()
                    }
                }
            })
            // The guard is chosen after the call returns. For "ks" the 30-second timer settles the
            // reward if onAdShow never arrives, and for other networks the 20-second timer
            // reloads. onAdShow cancels whichever one was started.
            ad.showRewardVideoAd(activity)
            val showEcpm = ad.mediationManager?.showEcpm
            if (showEcpm != null) {
                if (showEcpm.sdkName == "ks") {
                    startTimeOut()
                } else {
                    startShowTimeOut()
                }
                forceShow = false
                Logger.d(
                    tag,
                    "showRewardAd adNetworkPlatformId: " + showEcpm.sdkName +
                            "   adNetworkRitId：" + showEcpm.slotId + "   ecpm: " + showEcpm.ecpm
                )
            }
        } else {
            // Load-and-show branch: the stale ad is dropped, and the retry limit is checked only
            // after the dialog has been opened.
            initDialog()
            Logger.d(tag, "showRewardAd Loading 加载并展示 forceShow = $forceShow")
            rewardVideoAd = null
            if (retryCount > 3) {
                Logger.e(tag, "---广告加载失败重试次数大于3次---")
                return
            }
            retryCount++
            startLoadingTimeOut()
            isLoadingVideo = true
            loadAgain()
        }
    }
    /**
     * Single-instance guard: while showTimer is set, further calls return. When it finishes, it
     * records a timeout event, resets the load flags, shows a toast, closes the dialog and
     * reloads.
     */
    private fun startShowTimeOut() {
        if (showTimer != null) {
            return
        }
        Logger.d(tag, "Video startShowTimeOut")
        showTimer = object : CountDownTimer(20000L, 1000) {
            override fun onTick(l: Long) {
            }

            override fun onFinish() {
                cancelShowTimer()
                AnalyticsTracker2.getInstance().onEvent(AppConfig.instance, "count_reward_video_time_out", if (useOldFlow) "old" else "new")
                loadSuccess = false
                isLoadingVideo = false
                ToastUtils.showToast("状态准备未就绪，请稍后再试")
                shutDialog()
                loadAgain()
            }
        }
        showTimer?.start()
    }
    /**
     * Started at most once at a time. If it finishes with forceShow false, isLoadingVideo is
     * cleared so that a later cache does not open the ad unasked.
     */
    private fun startLoadingTimeOut() {
        if (loadingTimer != null) {
            return
        }
        Logger.d(tag, "Video startLoadingTimeOut")
        loadingTimer = object : CountDownTimer(20000L, 1000) {
            override fun onTick(l: Long) {}
            override fun onFinish() {
                if (forceShow) {
                    ToastUtils.showToast("正在加载视频，请稍等")
                } else {
                    isLoadingVideo = false
                    ToastUtils.showToast("状态准备未就绪，请稍后再试")
                }
                Logger.d(tag, "Video startLoadingTimeOut onFinish forceShow = $forceShow")
                forceShow = false
                cancelLoadingTimer()
                shutDialog()
            }
        }
        loadingTimer?.start()
    }

    /**
     * Can be called repeatedly. Setting the field to null is what allows startLoadingTimeOut to
     * create a new timer.
     */
    private fun cancelLoadingTimer() {
        Logger.d(tag, "Video cancelLoadingTimer")
        if (null != loadingTimer) {
            loadingTimer!!.cancel()
            loadingTimer = null
        }
    }
    /**
     * Can be called repeatedly. Setting the field to null is what allows startShowTimeOut to
     * create a new timer.
     */
    private fun cancelShowTimer() {
        Logger.d(tag, "Video cancelShowTimer")
        if (null != showTimer) {
            showTimer!!.cancel()
            showTimer = null
        }
    }
    /**
     * Fallback for "ks" shows. After 30 seconds it reloads and, if no reward has been dispatched
     * yet, reports a show and calls setCallback. A verified reward is therefore still granted;
     * otherwise RewardNotVerifiedEvent is posted.
     */
    private fun startTimeOut() {
        if (timeOutTimer != null) {
            return
        }
        Logger.d(tag, "Video startTimeOut")
        timeOutTimer = object : CountDownTimer(30000, 1000) {
            override fun onTick(l: Long) {}

            override fun onFinish() {
                loadSuccess = false
                isLoadingVideo = false
                loadAgain()
                if (!isCallbackDone) {
                    reportAdShow()
                    setCallback()
                }
                shutDialog()
                cancelTimerOut()
            }
        }
        timeOutTimer!!.start()
    }
    /**
     * Can be called repeatedly. Setting the field to null is what allows startTimeOut to start a
     * new timer.
     */
    private fun cancelTimerOut() {
        Logger.d(tag, "Video cancelTimerOut")
        if (null != timeOutTimer) {
            timeOutTimer!!.cancel()
            timeOutTimer = null
        }
    }
    /**
     * Reads the eCPM info from rewardVideoAd and reports event code "1", the same code
     * onRewardedAdShow uses. It does not set isShowReported.
     */
    private fun reportAdShow() {
        if (rewardVideoAd?.mediationManager?.showEcpm != null) {
            val info = rewardVideoAd!!.mediationManager?.showEcpm
            if (info != null) {
                reportAdEvent(info, "1")
            }
        }
    }

    /**
     * Reads from shownAd, so the report describes the ad on screen even after a preload has
     * replaced rewardVideoAd. The report uses event code "3".
     */
    private fun reportVideoWatchFinish() {
        val info = shownAd?.mediationManager?.showEcpm
        if (info != null) {
            Logger.e(tag, "adReportVideoWatchFinish adReport click id = " + info.slotId)
            reportAdEvent(info, "3")
        }
    }

    /**
     * An unverified call only posts RewardNotVerifiedEvent with the position. A verified call
     * clears the verify flag and sets isCallbackDone before dispatching, so callers that check
     * isCallbackDone do not grant twice.
     */
    private fun setCallback() {
        if (!isRewardVerify) {
            Logger.e(tag, "setCallback isRewardVerify = false")
            EventBus.getDefault().post(RewardNotVerifiedEvent(position))
            return
        }
        isRewardVerify = false
        AppConfig.instance.setRewardVideoPlaying(false)
        isCallbackDone = true
        Logger.e(tag, "setCallback type = $callBackType mPosition = $position")
        // Types without a branch here, such as 1000 or 15000, post no event but still record the
        // completion event below. For example, 2000 triggers a network request instead of an
        // event.
        when (callBackType) {
            1005 -> EventBus.getDefault().post(CountdownEvent(taskId, position))
            1006 -> EventBus.getDefault().post(AnswerHomeEvent(taskId, position))
            1007 -> EventBus.getDefault().post(ApplyTaskEvent(taskId, position))
            1014 -> EventBus.getDefault().post(MineApplyEvent(taskId, position))
            1018 -> EventBus.getDefault().post(DailyVideoEvent(taskId, position))
            2000 -> requestDoubleGold()
            4000 -> EventBus.getDefault().post(
                EventMessage(
                    EventMessage.TYPE_GUESS_IDIOM,
                    position
                )
            )
            4001, 4002, 20010, 20020, 20050, 20060, 20070, 20080, 20120 -> EventBus.getDefault().post(
                AdCloseEvent(taskId, position)
            )
            5000 -> EventBus.getDefault().post(EventMessage(5000, position))
            7000 -> EventBus.getDefault().post(EventMessage(7000, position))
            8000 -> EventBus.getDefault().post(ModuleEvent(position))
            9000 -> EventBus.getDefault().post(RewardPosition(true, "ad", RewardPosition.POSITION_SPEED, ""))
            11000 -> EventBus.getDefault().post(AdSwitchEvent(false))
            11001 -> EventBus.getDefault().post(AdSwitchEvent(true))
            12000, 13000, 14000, 18000 -> EventBus.getDefault().post(
                GenericRewardEvent(
                    taskId,
                    position
                )
            )
            16000 -> EventBus.getDefault().post(BrushVideoEvent(position, 1, true))
            17000 -> EventBus.getDefault().post(ExitAppEvent())
            19000 -> EventBus.getDefault().post(RedPackRewardEvent(position, "adReward"))
            20000 -> EventBus.getDefault().post(HomeRewardVideoTaskEvent(taskId, HomeRewardVideoTaskEvent.POSITION_FLOW_REWARD_TASK, 1))
            20090 -> EventBus.getDefault().post(HomeGridEvent())
            21000, 23000 -> {
                // The ecpm comes from shownAd, falling back to rewardVideoAd, and is "0" when
                // neither one has show info.
                val yunDongEvent = YunDongEvent(taskId, true, position, (shownAd ?: rewardVideoAd)?.mediationManager?.showEcpm?.ecpm ?: "0")
                EventBus.getDefault().post(yunDongEvent)
            }
            22000 -> {
                EventBus.getDefault().post(GenericRewardEvent(taskId, position))
                EventBus.getDefault().post(HomeRewardVideoTaskEvent(taskId, HomeRewardVideoTaskEvent.POSITION_FLOW_REWARD_TASK, 1))
            }
            23001 -> {
                val redRewardPosition = RewardPosition(false, "", RewardPosition.POSITION_ZERO_THRESHOLD, "")
                redRewardPosition.setDid(did)
                EventBus.getDefault().post(redRewardPosition)
            }
            24000 ->         //日常任务
                EventBus.getDefault().post(TaskWithdrawEvent(position,taskId))
            24001 ->         //日常任务，看视频任务
                EventBus.getDefault().post(TaskWithdrawEvent(callBackType,taskId))
            24100 -> {
                EventBus.getDefault().post(SleepRecordEvent2())
            }
            24101 -> {
                EventBus.getDefault().post(SleepResultEvent())
            }
            24201 -> {
                EventBus.getDefault().post(MusicUnlockEvent())
            }
        }
        // Recorded only on the verified path, after any dispatch.
        AnalyticsTracker2.getInstance().onEvent(AppConfig.instance, "count_reward_video_play_complete", if (useOldFlow) "old" else "new")
        Logger.e(tag, "rewardVideoAd Callback")
    }
    /**
     * Reports once per showRewardVideo call using event code "1". A null info returns without
     * setting the flag, so a later show can still be reported.
     */
    private fun onRewardedAdShow(info: MediationAdEcpmInfo?) {
        if (info == null || isShowReported) {
            return
        }
        isShowReported = true
        Logger.d(tag, "onRewardedAdShow ad RequestId = $requestId getReqBiddingType() = ${info.reqBiddingType}")
        reportAdEvent(info, "1")
        AnalyticsTracker2.getInstance().onEvent(AppConfig.instance, "count_reward_video_load_show", if (useOldFlow) "old" else "new")
    }

    /**
     * Reports only the first click per showRewardAd pass, using event code "2".
     */
    private fun onRewardedAdClick(info: MediationAdEcpmInfo?) {
        if (info == null || isCached) {
            return
        }

        isCached = true
        Logger.d(tag, "onRewardedAdClick")
        reportAdEvent(info, "2")
    }

    /**
     * If no dialog is open, this does nothing except log.
     */
    private fun shutDialog() {
        loadingDialog?.dismissDialog()
        loadingDialog = null
        Logger.d(tag, "shutDialog onDismiss")
    }

    /**
     * Skipped when the activity is no longer alive. Any open dialog is closed first, so at most
     * one loading dialog exists.
     */
    private fun initDialog() {
        Logger.d(tag, "initDialog show 0")
        if (!ActivityUtils.isActivityAlive(activity)) {
            return
        }
        shutDialog()
        loadingDialog = LoadingDialog(activity, "加载中,请稍候...", false, true)
        loadingDialog?.show()
        Logger.d(tag, "initDialog show 1")
    }

    // counts the attempt before loading again
    private fun loadAgain() {
        loadTryCount++
        loadRewardVideoAd()
    }

    /**
     * Requests one rewarded ad. If creating adNative throws, it returns silently and adNative
     * stays null, so the next call tries to create it again. Showing is not done here; it waits
     * for onRewardVideoCached.
     */
    private fun loadRewardVideoAd() {
        if (adNative == null) {
            try {
                adNative = AdSdk.get().createAdNative(activity)
            } catch (e: Exception) {
                return
            }
        }


        val slot = AdSlot.Builder().setCodeId(SplashIdProvider.getRewardCodeId())
            .setAdLoadType(TTAdLoadType.LOAD)
            .setRewardName(StringLabels.getText21().toString())
            .setRewardAmount(3)
            .setUserID(AppConfig.instance.userId)
            .setOrientation(1)
            .setMediationAdSlot(
                MediationAdSlot.Builder()
                        .setMuted(false)
                    .setVolume(0f)
                    .setBidNotify(true)
                    .setUseSurfaceView(false)
                    .setExtraObject("pangle", "pangle media_extra")
                    .setExtraObject("gdt", "gdt custom data")
                    .setExtraObject("ks", "ks custom data")
                    .setExtraObject("gromoreExtra", SplashIdProvider.getGromoreExtra()).build()
            ).build()
        // The load event is recorded before the request is sent, so it counts attempts and not
        // successes.
        AnalyticsTracker2.getInstance().onEvent(AppConfig.instance, "count_reward_video_load", if (useOldFlow) "old" else "new")
        adNative?.loadRewardVideoAd(slot, object : TTAdNative.RewardVideoAdListener {
            // Retries through loadAgain until loadTryCount exceeds 2. For example, loadAgain sets
            // it to 1, the first error retries (2), the second error retries (3), and the third
            // error gives up. Giving up resets the counter, closes the dialog if a show was
            // pending, and records the code and message.
            override fun onError(code: Int, message: String?) {
                loadSuccess = false
                if (loadTryCount>2) {
                    loadTryCount = 0
                    setRewardEnabled(true)
                    isLoadingVideo?.let { if (it) shutDialog() }
                    AnalyticsTracker2.getInstance().onEvent(AppConfig.instance, "count_reward_video_load_fail", code.toString() + " " + message)
                }else{
                    loadAgain()
                }
                Log.e(tag, "load RewardVideo ad error : $code, $message loadTryCount = $loadTryCount")
            }

            // Stores the ad and marks the load as successful, then only logs the bidding details.
            // The ad is not shown from here.
            override fun onRewardVideoAdLoad(rewardVideoAd: TTRewardVideoAd?) {
                this@RewardSingleSkip5Presenter.rewardVideoAd = rewardVideoAd
                loadSuccess = true
                loadTryCount = 0
                Log.e(tag, "load RewardVideo ad success !")
                if (this@RewardSingleSkip5Presenter.rewardVideoAd != null &&this@RewardSingleSkip5Presenter.rewardVideoAd!!.mediationManager!=null) {
                    val mediationManager =this@RewardSingleSkip5Presenter.rewardVideoAd!!.mediationManager
                    val multiBiddingEcpm= mediationManager!!.multiBiddingEcpm
                    if (multiBiddingEcpm != null && multiBiddingEcpm.isNotEmpty()) {
                        for (mediationAdEcpmInfo in multiBiddingEcpm) {
                            if (mediationAdEcpmInfo != null) {
                                Logger.d(tag, "多阶+client相关信息 AdNetworkPlatformId" + mediationAdEcpmInfo.slotId + "  ReqBiddingType:" + mediationAdEcpmInfo.reqBiddingType +"  ecpm:" + mediationAdEcpmInfo.ecpm
                                        + "  LevelTag:" + mediationAdEcpmInfo.levelTag + "  ErrorMsg:" + mediationAdEcpmInfo.errorMsg)
                            }
                        }
                    }
                    Logger.e(tag, "reward ad loadinfos: " + mediationManager.adLoadInfo)
                }
            }

            // Ends the loading guard and counts a success. If a show is pending and ClickUtils
            // allows it, showRewardAd runs again and takes the cached path when the manager
            // reports ready.
            override fun onRewardVideoCached() {
                cancelLoadingTimer()
                loadTryCount = 0
                AnalyticsTracker2.getInstance().onEvent(AppConfig.instance, "count_reward_video_load_success", if (useOldFlow) "old" else "new")
                Log.d(tag, "onRewardVideoCached....缓存成功:$isLoadingVideo")
                ClickUtils.resetClickTime()
                loadSuccess = true
                if (isLoadingVideo && ClickUtils.isShowAllowed()) {
                    isLoadingVideo = false
                    showRewardAd()
                }
            }

            // This overload with the ad parameter is left empty; only the no-argument form above
            // acts on a cache.
            override fun onRewardVideoCached(rewardVideoAd: TTRewardVideoAd?) {
            }
        })
    }

    /**
     * The reporter is created on first use. Callers pass "1" for a show, "2" for a click and "3"
     * for a finished watch, together with the current moduleType.
     */
    private fun reportAdEvent(info: MediationAdEcpmInfo, eventCode: String) {
        if (reporter == null) {
            reporter = AdReporter()
        }
        reporter?.report(info, "激励视频", eventCode, moduleType)
    }

    /**
     * Builds the report label from callBackType and, for some types, position. When a case does
     * not match, the label stays "". Kotlin's when runs only the first branch whose value matches.
     */
    private fun setModuleType() {
        moduleType = ""
        when (callBackType) {
            1000 -> if (position == RewardPosition.POSITION_FLIP_CARD) moduleType = "翻牌"
            1005 -> moduleType = "答题首页签到"
            1006 -> moduleType = "答题首页免费能量"
            1007 -> moduleType = "答题申请${StringLabels.getText36()}"
            1014 -> moduleType = "我的${StringLabels.getText10()}申请${StringLabels.getText36()}"
            1018 -> moduleType = "每日${StringLabels.getText11()}看3次视频"
            1019 -> moduleType = "关闭零门槛${StringLabels.getText24()}${StringLabels.getText27()}弹窗插屏"
            2000 -> {
                moduleType = StringLabels.getText39().toString()
                if (this.position == RewardPosition.POSITION_NEW_USER_GIFT) moduleType = "新人好礼${StringLabels.getText39()}"
                if (this.position == RewardPosition.POSITION_BIG_WHEEL) moduleType = "大转盘${StringLabels.getText39()}"
                if (this.position == RewardPosition.POSITION_DAILY_DRAW) moduleType = "天天抽${StringLabels.getText24()}"
            }
            4000 -> moduleType = "猜成语"
            4001 -> moduleType = "新人${StringLabels.getText24()}${StringLabels.getText39()}"
            4002 -> moduleType = "新人${StringLabels.getText24()}"
            5000 -> when (position) {
                RewardPosition.POSITION_REWARD_PAGE -> moduleType = "${StringLabels.getText36()}界面"
                RewardPosition.POSITION_REWARD_PAGE_OTHER -> moduleType = "${StringLabels.getText36()}界面"
                RewardPosition.POSITION_CRAZY_ANSWER -> moduleType = "疯狂答题王"
                RewardPosition.POSITION_GUESS_IDIOM -> moduleType = "猜成语${StringLabels.getText14()}快"
                RewardPosition.POSITION_ADVANCED_SIGN_IN -> moduleType = "高级签到"
                RewardPosition.POSITION_HOME_FLOAT -> moduleType = "首页漂浮${StringLabels.getText24()}"
                RewardPosition.POSITION_DAILY_CLAIM -> moduleType = "百${StringLabels.getText32()}${StringLabels.getClaimText()}天天领"
                RewardPosition.POSITION_RANDOM_DIALOG -> moduleType = "随机${StringLabels.getText36()}弹窗"
                RewardPosition.POSITION_REWARD_VIDEO_DIALOG -> moduleType = "${StringLabels.getText36()}激励视频${StringLabels.getText11()}弹窗"
                RewardPosition.POSITION_RANDOM_BANNER -> moduleType = "${StringLabels.getText36()}界面随机${StringLabels.getText36()}banner"
                RewardPosition.POSITION_RANDOM_SIGN_IN -> moduleType = "${StringLabels.getText36()}界面随机${StringLabels.getText36()}签到"
                RewardPosition.POSITION_SKIP_LEVELS -> moduleType = "千${StringLabels.getText32()}闯关看广告免3关"
                RewardPosition.POSITION_ZERO_THRESHOLD -> moduleType = "零门槛${StringLabels.getText24()}${StringLabels.getText39()}"
                RewardPosition.POSITION_DRAW_PROP_ENERGY -> moduleType = "抽道具能量${StringLabels.getText39()}"
                RewardPosition.POSITION_DRAW_PROP_BUTTON -> moduleType = "抽道具${StringLabels.getText30()}按钮"
                RewardPosition.POSITION_LEVEL_SIGN_IN -> moduleType = "千${StringLabels.getText32()}闯关签到"
                RewardPosition.POSITION_LEVEL_PASS -> moduleType = "千${StringLabels.getText32()}闯关答题过关${StringLabels.getText24()}"
                RewardPosition.POSITION_CLASSIC_PASS -> moduleType = "经典答题过关${StringLabels.getText24()}"
                RewardPosition.POSITION_LEVEL_SPEED_DIALOG -> moduleType = "闯关极速${StringLabels.getText36()}弹窗"
                RewardPosition.POSITION_RAIN_HOME -> moduleType = "${StringLabels.getText24()}雨首页-${StringLabels.getText11()}"
                RewardPosition.POSITION_RAIN_REWARD -> moduleType = "${StringLabels.getText29()}${StringLabels.getText24()}雨${StringLabels.getText21()}${StringLabels.getText27()}"
                RewardPosition.POSITION_RAIN_EXTRA -> moduleType = "${StringLabels.getText29()}${StringLabels.getText24()}雨${StringLabels.getText36()}${StringLabels.getText27()}"
                RewardPosition.POSITION_DRAW_PRIVILEGE -> moduleType = "抽${StringLabels.getText36()}特权"
                RewardPosition.POSITION_RANDOM_BANNER -> moduleType = "解锁随机${StringLabels.getUnlockVideoText()}视频"
                RewardPosition.POSITION_RANDOM_SIGN_IN -> moduleType = "看视频获得随机${StringLabels.getText36()}"
                RewardPosition.POSITION_EXTRA_VIDEO -> moduleType = "额外${StringLabels.getText27()}视频"
                RewardPosition.POSITION_REWARD_VIDEO_DIALOG -> moduleType = "${StringLabels.getText36()}${StringLabels.getText11()}视频"
                RewardPosition.POSITION_PAGE_NOW -> moduleType = "${StringLabels.getText36()}页-立即${StringLabels.getText14()}"
                RewardPosition.POSITION_GRID_SPORT -> moduleType = "九宫格-运动${StringLabels.getText24()}"
                RewardPosition.POSITION_EXTRA_SPORT -> moduleType = "额外${StringLabels.getText27()}-运动${StringLabels.getText24()}"
                RewardPosition.POSITION_BEFORE_REWARD_VIDEO -> moduleType = "${StringLabels.getText36()}前-激励视频"
                RewardPosition.POSITION_RAIN_GRAB, RewardPosition.POSITION_RAIN_GRAB_AGAIN, RewardPosition.POSITION_RAIN_GRAB_EXTRA ->
                    moduleType = "${StringLabels.getText24()}雨抢${StringLabels.getText24()}"
                RewardPosition.POSITION_FREE_STAMINA -> moduleType = "答题页免费增加体力值"
                RewardPosition.POSITION_CLOSE_PAGE_0S -> moduleType = "关闭${StringLabels.getText36()}页0秒激励"
                RewardPosition.POSITION_NOW_5S -> moduleType = "立即${StringLabels.getText14()}5秒激励"
                RewardPosition.POSITION_NOW_0S -> moduleType = "立即${StringLabels.getText14()}0秒激励"
                RewardPosition.POSITION_GRID_5S -> moduleType = "九宫格${StringLabels.getText30()}5秒激励"
                RewardPosition.POSITION_GRID_0S -> moduleType = "九宫格${StringLabels.getText30()}0秒激励"
            }
            7000 -> moduleType = "流量${StringLabels.getText33()}"
            11000 -> moduleType = "新人好礼"
            14000 -> moduleType = "${StringLabels.getText24()}雨界面"
            15000, 19000 -> moduleType = "随机${StringLabels.getText24()}${StringLabels.getText11()}"
            16000 -> moduleType = "刷视频${StringLabels.getText39()}${StringLabels.getText29()}"
            17000 -> moduleType = "退出App${StringLabels.getText24()}"
            20010 -> moduleType = "${StringLabels.getTreasurePrefixText()}宝签到第一次${StringLabels.getText36()}"
            20020 -> moduleType = "${StringLabels.getTreasurePrefixText()}宝签到第二次${StringLabels.getText36()}"
            20050 -> moduleType = "${StringLabels.getHomePrefixText()}千${StringLabels.getText32()}首页${StringLabels.getText36()}"
            20060 -> moduleType = "同城${StringLabels.getText24()}群${StringLabels.getText36()}"
            20070 -> moduleType = "答题九宫格${StringLabels.getText30()}"
            20080 -> moduleType = "${StringLabels.getPoolPrefixText()}${StringLabels.getClaimText()}首页九宫格${StringLabels.getText30()}"
            20090 -> moduleType = "首页看视频领100${StringLabels.getText32()}"
            20120 -> moduleType = "签到明日可${StringLabels.getText36()}弹窗后"
            // Only the four YunDongEvent positions set a label; any other position leaves it "".
            21000 -> if (position == YunDongEvent.POSITION_STEP) moduleType = "步数${StringLabels.getText33()}${StringLabels.getText24()}"
                    else if (position == YunDongEvent.POSITION_MONEY_RED) moduleType = "零门槛${StringLabels.getText24()}"
                    else if (position == YunDongEvent.POSITION_RED) moduleType = "运动${StringLabels.getText24()}"
                    else if (position == YunDongEvent.POSITION_RED_TWICE) moduleType = "二次领运动${StringLabels.getText24()}"
            22000 -> moduleType = "${StringLabels.getText24()}群界面"
            23000 -> moduleType = "零门槛${StringLabels.getText24()}"
            23001 -> moduleType = "零门槛${StringLabels.getText24()}${StringLabels.getText39()}"
            24000 -> moduleType = "每日${StringLabels.getText11()}${StringLabels.getText36()}"
            24001 -> moduleType = "看视频${StringLabels.getText36()}${StringLabels.getText11()}"
            24100 ->
                moduleType = "睡眠记录功能解锁"
            24101 ->  {
                moduleType = "睡眠记录结果解锁"
            }
            24201 ->  {
                moduleType = "音乐冥想解锁"
            }
        }
        Log.d(tag, "setModuleType  module_type = $moduleType callBackType = $callBackType")
    }

    /**
     * The callback receives onRewardProgress with the position on each onAdShow and onAdClose on
     * each close, and is kept until replaced.
     */
    fun setRewardAdCallback(adCallback: RewardAdCallback?) {
        rewardAdCallback = adCallback
    }

    /**
     * Used by setCallback for type 2000. An id of 200 passes the GoldBean to rewardListener tagged
     * "double". Other ids toast the message and report it as an error. A null response is ignored,
     * and a failure sends a fixed network-error text.
     */
    fun requestDoubleGold() {
        Logger.e(tag, "---------- did =$did mTaskId = $taskId")
        if (!ActivityUtils.isActivityAlive(activity)) {
            return
        }
        GoldRequest(object : ResultCallback<GoldBean> {
            override fun onSuccess(response: GoldBean?, id: Int) {
                if (response == null) {
                    return
                }
                if (id == 200) {
                    rewardListener?.onGoldReceived(response, "double")
                } else {
                    ToastUtils.showMessage(response.msg)
                    rewardListener?.onError(response.msg)
                }
            }

            override fun onFailure(errMsg: String, id: Int) {
                rewardListener?.onError("网络错误、请稍后重试")
            }
        }).request(UserManager.getInstance().getToken(), did, taskId)
    }

    interface RewardAdCallback {
        fun onAdClose()
        fun onRewardProgress(position: Int)
    }

    /**
     * In this class the listener is read only by requestDoubleGold.
     */
    fun setRewardListener(rewardListener: RewardCallback?) {
        this.rewardListener = rewardListener
    }

    fun setRewardEnabled(enable: Boolean) {
        isRewardEnabled = enable
    }

    /**
     * Call this before showRewardVideo, because setModuleType and setCallback read these values
     * during the show.
     */
    fun setTaskInfo(position: Int, taskId: String?, did: String?) {
        this.position = position
        this.taskId = if (taskId != null) taskId else ""
        this.did = if (did != null) did else ""
        Logger.d(tag, "Position = ${this.position} taskId = ${this.taskId}")
    }

    /**
     * Entry point. Unless a show was reported in the previous call or no-ad mode is on, ClickUtils
     * can reject a call that comes too soon. Each accepted call resets the per-call state before
     * showing.
     */
    fun showRewardVideo(callBackType: Int, activity: Activity) {
        Logger.d(tag, "showRewardVideo callBackType = $callBackType")
        if (!isShowReported && !ClickUtils.isClickAllowed() && !AppConfig.instance.isNoAdMode()) {
            Logger.d(tag, "2 点击太快 showType = ")
            return
        }
        isRewardVerify = false
        // This chain makes isRewardVerify, isCallbackDone and isShowReported all false.
        isCallbackDone = isRewardVerify
        useOldFlow = SplashIdProvider.isOldUser()
        this.activity = activity
        isShowReported = isCallbackDone
        shownAd = null
        retryCount = 0
        this.callBackType = callBackType
        // In no-ad mode, or when the switch equals 1, the reward is marked verified and dispatched
        // directly, and no ad is loaded or shown.
        if (AppConfig.instance.isNoAdMode() || AppConfigHolder.config.rewardGoldAdSwitch == 1) {
            isRewardVerify = true
            setCallback()// 开关状态不展示广告，直接发奖励
        } else {
            showRewardAd()
        }
    }

}
