/*
 * Puts one express ad into a caller's ViewGroup. show either takes the shared preloaded ad or asks
 * the SDK for a new one, and render then attaches the interaction and dislike callbacks and starts
 * rendering. The container is filled and made visible only from the render-success callback. Every
 * failure path (load error, empty result, dead activity, render failure, dislike) goes through
 * hide, which empties the container, sets it GONE and tells the listener. Set style, size and
 * listener before calling show, because the slot is built from them at call time. The companion
 * keeps one preloaded default-style ad shared by all instances; loadAd fills it and the next
 * default-style show takes it.
 */
package com.garrilix.ad.msdk.presenter

import android.app.Activity
import android.util.Log
import android.view.View
import android.view.ViewGroup
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdDislike
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import unnamed.AdListener
import unnamed.ActivityUtils
import unnamed.AdSdk
import unnamed.SplashIdProvider

/**
 * Loads an express ad into a container (the bottom of a dialog, a banner, a feed item). The
 * container shows once the ad has rendered and is hidden when the ad fails or is closed.
 */
class ExpressAdLoader private constructor(activity: Activity) {
    private val tag = "ExpressAdLoader"
    /**
     * Bound to the activity given at creation. NativeFeedAdPresenter creates a new loader whenever
     * it is shown in a different activity, so the two stay matched there.
     */
    private val adNative: TTAdNative = AdSdk.get().createAdNative(activity)
    private var isDialog = true
    private var moduleType = ""
    private var did = ""
    /**
     * The ad last passed to render, kept so that the next show can destroy it before loading
     * another.
     */
    private var ad: TTNativeExpressAd? = null

    /** The ad style, which picks the slot. */
    var style = DEFAULT_STYLE

    /** Ad size in dp; 0 fills the container's width / lets the ad size itself. */
    var widthDp = 0
    var heightDp = 0
    var listener: AdListener? = null

    /** Where the ad goes: in a dialog or not, the scene it is logged under, the task's did. */
    fun setParams(isDialog: Boolean, moduleType: String?, did: String?) {
        this.isDialog = isDialog
        this.moduleType = moduleType ?: ""
        this.did = did ?: ""
    }

    fun show(activity: Activity, container: ViewGroup?) {
        // A null container makes show a no-op: nothing is loaded and the listener hears nothing.
        container ?: return
        if (!ActivityUtils.isActivityAlive(activity)) return
        Log.d(tag, "show moduleType=$moduleType dialog=$isDialog did=$did")
        ad?.destroy()
        val cached = preloaded
        // Only the default style takes the preloaded ad, because loadAd requested it with the
        // default slot and a 0 by 0 size. In that case this loader's widthDp and heightDp are
        // ignored.
        if (style == DEFAULT_STYLE && cached != null) {
            // Cleared before rendering, so the preloaded ad goes to one show only. The next
            // default-style show loads a fresh ad unless loadAd has run again.
            preloaded = null
            render(cached, activity, container)
            return
        }
        adNative.loadNativeExpressAd(slot(style, widthDp, heightDp), object : TTAdNative.NativeExpressAdListener {
            override fun onError(code: Int, message: String?) {
                Log.e(tag, "load error $code $message")
                // hide also removes all views, so an ad left in the container from an earlier show
                // disappears on a load error.
                hide(container)
            }

            override fun onNativeExpressAdLoad(ads: List<TTNativeExpressAd>) {
                val loaded = ads.firstOrNull()
                // The activity may have died during the load. That case, or an empty list, hides
                // the container instead of rendering.
                if (loaded == null || !ActivityUtils.isActivityAlive(activity)) hide(container) else render(loaded, activity, container)
            }
        })
    }

    private fun render(loaded: TTNativeExpressAd, activity: Activity, container: ViewGroup) {
        // Stored before rendering, so even an ad whose render fails is the one destroyed by the
        // next show.
        ad = loaded
        loaded.setExpressInteractionListener(object : TTNativeExpressAd.ExpressAdInteractionListener {
            override fun onAdClicked(view: View?, type: Int) {}

            override fun onAdShow(view: View?, type: Int) {
                listener?.onAdShow()
            }

            override fun onRenderFail(view: View?, msg: String?, code: Int) {
                Log.e(tag, "render error $code $msg")
                hide(container)
            }

            override fun onRenderSuccess(view: View, width: Float, height: Float) {
                // A render that finishes after the activity has died leaves the container and the
                // listener untouched.
                if (!ActivityUtils.isActivityAlive(activity)) return
                (view.parent as? ViewGroup)?.removeView(view)
                container.removeAllViews()
                container.addView(view)
                container.visibility = View.VISIBLE
                listener?.onAdVisibilityChanged(true)
            }
        })
        loaded.setDislikeCallback(activity, object : TTAdDislike.DislikeInteractionCallback {
            override fun onShow() {}

            override fun onSelected(position: Int, value: String?, enforce: Boolean) {
                // Choosing a dislike reason hides the container and destroys this ad. No
                // replacement is loaded until the next show.
                hide(container)
                loaded.destroy()
            }

            override fun onCancel() {}
        })
        // Both callbacks are registered above before render starts, so they are in place for its
        // result.
        loaded.render()
    }

    private fun hide(container: ViewGroup) {
        container.removeAllViews()
        container.visibility = View.GONE
        listener?.onAdVisibilityChanged(false)
    }

    companion object {
        private const val DEFAULT_STYLE = 0

        /** An ad of the default style loaded ahead by loadAd, taken by the next show of that style. */
        private var preloaded: TTNativeExpressAd? = null

        @JvmStatic
        fun create(activity: Activity) = ExpressAdLoader(activity)

        /** Loads one default-style ad ahead, so the next dialog's ad shows without waiting. */
        @JvmStatic
        fun loadAd(activity: Activity) {
            // At most one ad waits in preloaded. While one is waiting, further calls request
            // nothing.
            if (preloaded != null) return
            // Loads through the application context, so the preload is not tied to the calling
            // activity.
            AdSdk.get().createAdNative(activity.applicationContext).loadNativeExpressAd(
                slot(DEFAULT_STYLE, 0, 0),
                object : TTAdNative.NativeExpressAdListener {
                    // A failed preload leaves preloaded null, and the next show then loads on
                    // demand.
                    override fun onError(code: Int, message: String?) {}

                    override fun onNativeExpressAdLoad(ads: List<TTNativeExpressAd>) {
                        // Checked again because two calls made before either load finishes both
                        // send a request. The first ad to arrive is kept and later ones are
                        // dropped; an empty list leaves the field null.
                        if (preloaded == null) preloaded = ads.firstOrNull()
                    }
                })
        }

        /**
         * The code id depends only on the style, so the style alone decides which slot is
         * requested. Exactly one ad is asked for, with the dp sizes passed as floats.
         */
        private fun slot(style: Int, widthDp: Int, heightDp: Int) = AdSlot.Builder()
            .setCodeId(SplashIdProvider.getExpressCodeId(style))
            .setAdCount(1)
            .setExpressViewAcceptedSize(widthDp.toFloat(), heightDp.toFloat())
            .build()
    }
}
