/*
 * Loads one splash ad for a given slot id through the TTAdSdk ad native, keeps the rendered
 * CSJSplashAd, and lets a caller place its view in a container. loadAd builds the slot request and
 * sets state to 1. On render success the load listener stores the ad, sets state to 2, records
 * loadTime and calls callback.onAdLoaded. On load or render failure it sets state to -1 and
 * reports a JlAdException. showInContainer attaches the display listener, which sets state to 3 on
 * show and forwards click, show and one close/dismiss pair to listener. ECPM and readiness queries
 * read the stored ad's mediation manager and give null or false until an ad is stored.
 */
package com.garrilix.adnew.ad.splash

import android.content.Context
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.CSJAdError
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo
import com.garrilix.adnew.ad.exception.JlAdException
import unnamed.BaseAd

/**
 * Instances are made through Factory.create, whose media id becomes the slot code id; a null
 * userInfo gives the slot a null user id.
 */
class JlSplashAd private constructor(
    private val codeId: String,
    private val userInfo: SplashConfig?
) : BaseAd() {
    companion object Factory {
        fun create(mediaId: String, userInfo: SplashConfig?): JlSplashAd {
            return JlSplashAd(mediaId, userInfo)
        }
    }

    private val tag = "JLAd-JlSplashAd"

    private var splashAd: CSJSplashAd? = null

    override fun getEcpmInfo(): MediationAdEcpmInfo? {
        // Reads the ECPM of the ad actually shown, so it is null until render success has stored
        // an ad.
        return splashAd?.mediationManager?.showEcpm
    }

    /**
     * 广告展示监听
     */
    interface Listener {
        /**
         * 开屏广告点击
         */
        fun onAdClick(ad: JlSplashAd)

        /**
         * 开屏广告展示
         */
        fun onAdShow(ad: JlSplashAd)

        /**
         * 开屏广告关闭后回调
         */
        fun onAdDismiss(ad: JlSplashAd)

        /**
         * 开屏广告关闭，closeType 为关闭类型
         */
        fun onAdClose(ad: JlSplashAd, closeType: Int)
    }

    var listener: Listener? = null

    /**
     * Set by the first close callback and not reset anywhere in this class, so later close
     * callbacks on this instance only log a warning.
     */
    var closed = false
    private val adListener = object : CSJSplashAd.SplashAdListener {
        /**
         * 开屏广告点击
         */
        override fun onSplashAdClick(p0: CSJSplashAd?) {
           Log.d(tag, "onSplashAdClick() called with: p0 = $p0")
            listener?.onAdClick(this@JlSplashAd)
        }

        /**
         * 开屏广告关闭
         */
        override fun onSplashAdClose(p0: CSJSplashAd?, closeType: Int) {
            Log.d(tag, "onSplashAdClose() called with: p0 = $p0, closeType = $closeType")
            // onAdClose and then onAdDismiss reach the listener only on the first close, in that
            // order, even if close is reported more than once.
            if (!closed) {
                closed = true
                listener?.onAdClose(this@JlSplashAd, closeType)
                listener?.onAdDismiss(this@JlSplashAd)
            } else {
                Log.e(tag, "onSplashAdClose() 多次调用警告")
            }
        }

        /**
         * 开屏广告展示
         */
        override fun onSplashAdShow(p0: CSJSplashAd?) {
           Log.d(tag, "onSplashAdShow() called with: p0 = $p0")
            // 3：已展示
            state = 3
            listener?.onAdShow(this@JlSplashAd)
        }
    }

    fun setSplashAd(splashAd: CSJSplashAd?) {
        this.splashAd = splashAd
    }

    /**
     * Load success only logs; an ad counts as loaded and is stored only after its view has
     * rendered, which is what makes showInContainer and isAdReady work.
     */
    private val loadListener = object : TTAdNative.CSJSplashAdListener {
        override fun onSplashLoadFail(p0: CSJAdError?) {
            Log.e(tag, "onSplashLoadFail() called with: p0 = $p0")
            // -1：加载失败
            if (state != -1) {
                state = -1
                callback?.onAdError(JlAdException(p0?.code ?: -1, p0?.msg ?: "开屏加载失败了"))
            }
        }

        override fun onSplashLoadSuccess(csjSplashAd: CSJSplashAd) {
            Log.d(tag, "onSplashLoadSuccess() called")
        }

        override fun onSplashRenderFail(p0: CSJSplashAd?, p1: CSJAdError?) {
            Log.e(tag, "onSplashRenderFail() called with: p0 = $p0, p1 = $p1")
            if (state != -1) {
                state = -1
                callback?.onAdError(JlAdException(p1?.code ?: -1, p1?.msg ?: "开屏渲染失败了"))
            }
        }

        override fun onSplashRenderSuccess(p0: CSJSplashAd?) {
            Log.d(tag, "onSplashRenderSuccess() called with: p0 = $p0")
            setSplashAd(p0)
            // 2：已加载完成
            state = 2
            // Base for the cache duration printed by toString.
            loadTime = System.currentTimeMillis()
            callback?.onAdLoaded()
        }
    }

    /**
     * Empty string when no ad is stored; otherwise one line each for the best ECPM's source name,
     * predicted ECPM, shown ECPM, milliseconds since render success and readiness.
     */
    override fun toString(): String {
        val stringBuilder = StringBuilder()
        splashAd?.let {
            stringBuilder.append("AdName:${it.mediationManager.bestEcpm.sdkName}")
            stringBuilder.append("\n")
            stringBuilder.append("预测Ecpm：${it.mediationManager.bestEcpm.ecpm}")
            stringBuilder.append("\n")
            stringBuilder.append("展示的Ecpm：${it.mediationManager.showEcpm?.ecpm}")
            stringBuilder.append("\n")
            stringBuilder.append("缓存时长：${System.currentTimeMillis() - loadTime}")
            stringBuilder.append("\n")
            stringBuilder.append("isReady()：${isAdReady()}")
            stringBuilder.append("\n")
        }
        return stringBuilder.toString()
    }

    fun isAdReady(): Boolean {
        return splashAd?.mediationManager?.isReady ?: false
    }

    fun getScreenWidth(context: Context): Int {
        return context.applicationContext.resources.displayMetrics
            .widthPixels
    }

    fun getScreenHeight(context: Context): Int {
        return context.applicationContext.resources.displayMetrics
            .heightPixels
    }


    /**
     * 加载广告
     *
     */
    fun loadAd(context: Context) {
        // 1：正在加载中
        if (state == 1) return
        // A call while state is 1 returns before this point, so overlapping loads are not started.
        // The accepted image size is the full screen in pixels, read from the application
        // context's display metrics.
        val adSlot: AdSlot = AdSlot.Builder()
            .setCodeId(codeId) //广告位id
            .setUserID(userInfo?.label)
            .setImageAcceptedSize(getScreenWidth(context), getScreenHeight(context))
            .build()
        val conf =  TTAdSdk.getAdManager().createAdNative(context)
        // State becomes 1 only once the slot and ad native exist, and the load is given a timeout
        // value of 3500.
        state = 1
        conf.loadSplashAd(adSlot, loadListener, 3500)
    }

    /**
     * 把广告添加到容器里面
     */
    fun showInContainer(mSplashContainer: FrameLayout) {
        // Does nothing until render success has stored an ad. The display listener is attached
        // here rather than at load, so the state-3 update and listener calls depend on the ad
        // being shown through this method.
        splashAd?.let {
            it.setSplashAdListener(adListener)
            val splashView: View = it.splashView
            // Android throws when adding a view that already has a parent, so the splash view is
            // detached first; the container is then emptied so it holds only this ad.
            removeFromParent(splashView)
            //把SplashView 添加到ViewGroup中
            mSplashContainer.removeAllViews()
            mSplashContainer.addView(splashView)
        }
    }

    /**
     * 从父容器移除view
     */
    fun removeFromParent(view: View?) {
        view?.let {
            val parent = it.parent
            if (parent is ViewGroup) {
                parent.removeView(it)
            }
        }
    }

    override fun release() {

    }
}
