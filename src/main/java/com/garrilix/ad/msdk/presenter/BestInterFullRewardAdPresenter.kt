/*
 * Keeps one reward ad loaded ahead and shows it, and hands interstitial requests to
 * InterFullSinglePresenter. Both public showAd methods wrap their listener in a private Outcome.
 * showReward then either shows the loaded ad at once or parks the request in pending and
 * pendingOutcome. The load callbacks in preload settle the parked request: a cached ad runs it and
 * a load error fails it.
 */
package com.garrilix.ad.msdk.presenter

import android.app.Activity
import android.os.Bundle
import android.os.SystemClock
import android.util.Log
import android.widget.Toast
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdLoadType
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.garrilix.ad.report.AdCallbackReport
import com.garrilix.ad.report.AdEvent
import com.garrilix.adnew.ad.constans.AdType
import com.garrilix.common.dialog.LoadingDialog
import com.garrilix.common.utils.LazyHolder
import unnamed.ActivityUtils
import unnamed.AdSdk
import unnamed.InterAdListener
import unnamed.MediationAd
import unnamed.SplashIdProvider

/**
 * Shows the reward ad, or an interstitial when asked for one. Keeps one reward ad loaded ahead,
 * so a show usually starts at once; otherwise the show waits for the load (behind a loading
 * dialog unless turned off). Reports show, first click and finish under the given title.
 */
class BestInterFullRewardAdPresenter private constructor(activity: Activity) {

    /** Events of a show, for callers that follow it by status. */
    interface FullRewardAdListener {
        /** [type] is the ad type shown (1 reward, 2 interstitial); [status] 1 shown, 2 closed, 3 rewarded / played through. */
        fun onAdStatus(type: Int, status: Int) {}
        fun onAdError(code: Int, msg: String) {}
    }

    /** What a show reports back, before it is mapped onto the caller's listener. */
    private interface Outcome {
        fun shown() {}
        fun rewarded(ecpm: String?) {}
        fun closed(rewarded: Boolean, seconds: Int) {}
        fun failed(code: Int, msg: String) {}
    }

    private val tag = "BestInterFullRewardAd"
    /**
     * Built from the application context, not from the activity passed in.
     */
    private val adNative: TTAdNative = AdSdk.get().createAdNative(activity.applicationContext)
    private var rewardAd: TTRewardVideoAd? = null
    /**
     * Stays true from the start of a load until it errors or the ad is cached. A show that arrives
     * between onRewardVideoAdLoad and caching therefore waits in pending, and preload does nothing
     * meanwhile.
     */
    private var loading = false
    /**
     * At most one parked show; it runs showReward again with the same arguments once the ad is
     * cached.
     */
    private var pending: (() -> Unit)? = null
    /**
     * Kept apart from the lambda so that a load error or a newer show can fail the parked request.
     */
    private var pendingOutcome: Outcome? = null
    private var showLoading = true
    private var loadingDialog: LoadingDialog? = null

    init {
        preload()
    }

    fun isReady() = rewardAd?.mediationManager?.isReady == true

    /** Loads a reward ad unless one is ready or already loading. */
    fun preload() {
        if (isReady() || loading) return
        loading = true
        val slot = AdSlot.Builder()
            .setCodeId(SplashIdProvider.getRewardCodeId())
            .setAdLoadType(TTAdLoadType.LOAD)
            .setOrientation(1)
            .build()
        adNative.loadRewardVideoAd(slot, object : TTAdNative.RewardVideoAdListener {
            override fun onError(code: Int, message: String?) {
                Log.e(tag, "load error $code $message")
                loading = false
                // The outcome is taken before the fields are reset, so a show started from inside
                // failed can park itself again.
                val outcome = pendingOutcome
                pending = null
                pendingOutcome = null
                loadingDialog?.dismissDialog()
                outcome?.failed(code, message ?: "")
            }

            // loading stays true here until caching, so isReady alone decides when a show may go
            // ahead.
            override fun onRewardVideoAdLoad(ad: TTRewardVideoAd) {
                rewardAd = ad
            }

            override fun onRewardVideoCached() {}

            override fun onRewardVideoCached(ad: TTRewardVideoAd) {
                loading = false
                loadingDialog?.dismissDialog()
                // pendingOutcome is dropped without a call because the parked lambda still holds
                // its own outcome.
                val show = pending
                pending = null
                pendingOutcome = null
                show?.invoke()
            }
        })
    }

    /** Whether a show that has to wait for the load puts up a loading dialog (null means yes). */
    fun setShowFlag(show: Boolean?) {
        // Only an explicit false turns the dialog off.
        showLoading = show != false
    }

    /** Shows the reward ad; [title] names the place in reports. */
    fun showAd(activity: Activity, title: String, listener: BestInterFullSplashAdPresenter.AdListener?) {
        showReward(activity, title, object : Outcome {
            override fun shown() { listener?.onAdShow() }
            override fun rewarded(ecpm: String?) { listener?.onAdReward(ecpm) }
            override fun closed(rewarded: Boolean, seconds: Int) {
                // skip, with the seconds watched, is sent only when no reward arrived, and close
                // follows in both cases.
                if (!rewarded) listener?.skip(seconds)
                listener?.onAdClose()
            }
            override fun failed(code: Int, msg: String) { listener?.onAdError(code, msg) }
        })
    }

    /**
     * Shows the reward ad, or an interstitial when [adType] is 2. With [showErrorToast] (null
     * means yes) a failure is also told to the user.
     */
    fun showAd(activity: Activity, title: String, listener: FullRewardAdListener?, adType: Int?, showErrorToast: Boolean?) {
        // Any adType other than 2, including null, falls back to the reward ad.
        val type = if (adType == AD_TYPE_INTER) AD_TYPE_INTER else AD_TYPE_REWARD
        // One failure path for both ad kinds: a toast appears only if allowed and the activity is
        // alive, and then the listener is told.
        val fail: (Int, String) -> Unit = { code, msg ->
            if (showErrorToast != false && ActivityUtils.isActivityAlive(activity)) {
                Toast.makeText(activity, "广告加载失败，请稍后再试", Toast.LENGTH_SHORT).show()
            }
            listener?.onAdError(code, msg)
        }
        if (type == AD_TYPE_INTER) {
            // Interstitials bypass the reward preload; their error passes code -1 with a fixed
            // message because that listener supplies none.
            InterFullSinglePresenter.getInstance(activity).showAd(-1, object : InterAdListener {
                override fun onAdShow() { listener?.onAdStatus(type, 1) }
                override fun onAdComplete() { listener?.onAdStatus(type, 3) }
                override fun onAdClose() { listener?.onAdStatus(type, 2) }
                override fun onAdError() { fail(-1, "插屏广告加载失败") }
            }, activity, title)
            return
        }
        // On this path the reward maps to status 3 and every close maps to 2, whether or not a
        // reward arrived.
        showReward(activity, title, object : Outcome {
            override fun shown() { listener?.onAdStatus(type, 1) }
            override fun rewarded(ecpm: String?) { listener?.onAdStatus(type, 3) }
            override fun closed(rewarded: Boolean, seconds: Int) { listener?.onAdStatus(type, 2) }
            override fun failed(code: Int, msg: String) { fail(code, msg) }
        })
    }

    private fun showReward(activity: Activity, title: String, outcome: Outcome) {
        // A dead activity fails at once and leaves any parked show in place.
        if (!ActivityUtils.isActivityAlive(activity)) {
            outcome.failed(-1, "页面已关闭")
            return
        }
        val ad = rewardAd
        if (ad == null || !isReady()) {
            // Only one show can wait, so a newer request fails the older one before taking its
            // place.
            pendingOutcome?.failed(-1, "新的展示取代了等待中的展示")
            pending = { showReward(activity, title, outcome) }
            pendingOutcome = outcome
            if (showLoading) {
                loadingDialog?.dismissDialog()
                loadingDialog = LoadingDialog(activity, "加载中,请稍候...", false, true)
            }
            // Starts a load if none is running; if one is already running, its callback picks up
            // the parked show.
            preload()
            return
        }
        // Cleared before showing so the same ad is never shown twice; the next show waits for the
        // load that onAdShow starts.
        rewardAd = null
        val report = MediationAd.of(ad.mediationManager.showEcpm)
        val ecpm = ad.mediationManager.showEcpm?.ecpm
        // Per-show flags captured by the listener, so the reward and the click are each reported
        // at most once per show.
        var rewarded = false
        var clicked = false
        var shownAt = 0L
        ad.setRewardAdInteractionListener(object : TTRewardVideoAd.RewardAdInteractionListener {
            override fun onAdShow() {
                shownAt = SystemClock.elapsedRealtime()
                AdCallbackReport.reportAd(report, AdType.REWARD, AdEvent.SHOW, title)
                outcome.shown()
                // Loading the next ad once this one is on screen keeps one ad ahead for the next
                // request.
                preload()
            }

            override fun onAdVideoBarClick() {
                if (clicked) return
                clicked = true
                AdCallbackReport.reportAd(report, AdType.REWARD, AdEvent.CLICK, title)
            }

            override fun onVideoComplete() {}

            override fun onVideoError() {
                outcome.failed(-2, "视频播放失败")
            }

            override fun onRewardVerify(rewardVerify: Boolean, rewardAmount: Int, rewardName: String?, errorCode: Int, errorMsg: String?) {}

            override fun onRewardArrived(isRewardValid: Boolean, rewardType: Int, extraInfo: Bundle?) {
                // An invalid reward is ignored, and the rewarded flag drops a second valid
                // callback.
                if (!isRewardValid || rewarded) return
                rewarded = true
                AdCallbackReport.reportAd(report, AdType.REWARD, AdEvent.FINISH, title)
                outcome.rewarded(ecpm)
            }

            override fun onSkippedVideo() {}

            override fun onAdClose() {
                // Whole seconds since onAdShow, rounded down. For example, an ad shown at 10,000
                // ms and closed at 25,500 ms gives 15, and a close without a show gives 0.
                val seconds = if (shownAt == 0L) 0 else ((SystemClock.elapsedRealtime() - shownAt) / 1000).toInt()
                outcome.closed(rewarded, seconds)
            }
        })
        ad.showRewardVideoAd(activity)
    }

    /**
     * The constructor is private, so instances come only from LazyHolder's get with an activity,
     * and the first construction starts a preload from init.
     */
    companion object : LazyHolder<BestInterFullRewardAdPresenter, Activity>(::BestInterFullRewardAdPresenter) {
        private const val AD_TYPE_REWARD = 1
        private const val AD_TYPE_INTER = 2

        @JvmStatic
        fun getInstance(activity: Activity) = get(activity)
    }
}
