/*
 * Loads a full-screen video ad for the given code id on each showAd call and shows it once the SDK
 * reports it cached. showingIn is the busy marker: it is set before the load and cleared on a load
 * error, on a dead activity at cache time, or on close. A second call made while the first ad is
 * up therefore fails at once. show reports show, first click and finish against the price the
 * mediation manager reports, and forwards show, complete, skip and close to the listener.
 */
package com.garrilix.ad.msdk.presenter

import android.app.Activity
import android.util.Log
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.garrilix.ad.report.AdCallbackReport
import com.garrilix.ad.report.AdEvent
import com.garrilix.adnew.ad.constans.AdType
import com.garrilix.common.utils.LazyHolder
import unnamed.ActivityUtils
import unnamed.AdSdk
import unnamed.InterAdListener
import unnamed.MediationAd
import unnamed.SplashIdProvider
import java.lang.ref.WeakReference

/**
 * Shows one interstitial (full-screen video) ad at a time: loads it for the call, shows it over
 * the activity, reports show, first click and finish, and passes its events to the listener.
 */
open class InterFullSinglePresenter protected constructor(activity: Activity, private val codeId: String) {
    /**
     * The companion uses this constructor, so getInstance serves ads from the inter-full code id.
     * Subclasses such as FullScreenPresenter pass their own code id through the protected
     * constructor.
     */
    private constructor(activity: Activity) : this(activity, SplashIdProvider.getInterFullCodeId())

    private val tag = "InterFullSinglePresenter"
    /**
     * Built from the application context, so one presenter can load for whichever activity a call
     * passes.
     */
    private val adNative: TTAdNative = AdSdk.get().createAdNative(activity.applicationContext)
    /** The activity this presenter's ad is up in, until it closes or fails. */
    private var showingIn: WeakReference<Activity>? = null

    /**
     * [position] names the place in reports unless a [moduleType] is given. A call while another
     * ad of this presenter is up in a live activity, or for a dead activity, fails at once.
     */
    @JvmOverloads
    fun showAd(position: Int, listener: InterAdListener?, activity: Activity, moduleType: String = "") {
        // The busy check asks isActivityAlive about the activity the last ad went up in. That
        // activity is held weakly, so this presenter does not keep it from being collected. A
        // failing call reports an error right away and loads nothing.
        if (ActivityUtils.isActivityAlive(showingIn?.get()) || !ActivityUtils.isActivityAlive(activity)) {
            listener?.onAdError()
            return
        }
        // Marked busy before the asynchronous load, so a call made while loading is still in
        // progress also fails.
        showingIn = WeakReference(activity)
        // A non-empty moduleType wins. For example, position 3 with no moduleType is reported
        // under "3".
        val scene = moduleType.ifEmpty { position.toString() }
        val slot = AdSlot.Builder().setCodeId(codeId).setOrientation(1).build()
        adNative.loadFullScreenVideoAd(slot, object : TTAdNative.FullScreenVideoAdListener {
            override fun onError(code: Int, message: String?) {
                Log.e(tag, "load error $code $message")
                showingIn = null
                listener?.onAdError()
            }

            // Showing waits for the cached callback that carries the ad. The load callback and the
            // argument-less cached callback do nothing.
            override fun onFullScreenVideoAdLoad(ad: TTFullScreenVideoAd) {}

            override fun onFullScreenVideoCached() {}

            override fun onFullScreenVideoCached(ad: TTFullScreenVideoAd) {
                // The activity may have closed during loading. The presenter is then freed and the
                // listener told of an error instead of showing.
                if (!ActivityUtils.isActivityAlive(activity)) {
                    showingIn = null
                    listener?.onAdError()
                    return
                }
                show(ad, activity, scene, listener)
            }
        })
    }

    private fun show(ad: TTFullScreenVideoAd, activity: Activity, scene: String, listener: InterAdListener?) {
        // The price is read once, before showing, and every report for this ad uses it.
        val report = MediationAd.of(ad.mediationManager.showEcpm)
        var clicked = false
        ad.setFullScreenVideoAdInteractionListener(object : TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
            override fun onAdShow() {
                AdCallbackReport.reportAd(report, AdType.INTERFULL, AdEvent.SHOW, scene)
                listener?.onAdShow()
            }

            override fun onAdVideoBarClick() {
                // clicked belongs to a single show call, so only the first bar click of each ad
                // shown is reported.
                if (clicked) return
                clicked = true
                AdCallbackReport.reportAd(report, AdType.INTERFULL, AdEvent.CLICK, scene)
            }

            override fun onVideoComplete() {
                AdCallbackReport.reportAd(report, AdType.INTERFULL, AdEvent.FINISH, scene)
                listener?.onAdComplete()
            }

            override fun onSkippedVideo() {
                listener?.onAdSkip()
            }

            override fun onAdClose() {
                // Cleared only on close, so a skip alone does not let another showAd start.
                showingIn = null
                listener?.onAdClose()
            }
        })
        ad.showFullScreenVideoAd(activity)
    }

    companion object : LazyHolder<InterFullSinglePresenter, Activity>({ InterFullSinglePresenter(it) }) {
        @JvmStatic
        fun getInstance(activity: Activity) = get(activity)
    }
}
