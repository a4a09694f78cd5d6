/*
 * Wraps one splash placement: show() fetches a JlSplashAd for the media id and config, stores it,
 * and starts SplashAdActivity, which reads it back through getSplashAd() and reports events to the
 * listener set here. A failed fetch reports onFail(-1, ...) directly, and the eCPM info comes from
 * whichever splash ad is stored, so it stays null until a fetch succeeds.
 */
package com.garrilix.ad.bidding.splashPage

import android.app.Activity
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo
import com.garrilix.adnew.ad.splash.JlSplashAd
import com.garrilix.adnew.ad.splash.JlSplashMgr
import com.garrilix.adnew.ad.splash.SplashConfig
import unnamed.MediationAd

/**
 * 开屏广告：加载成功后跳转到 SplashAdActivity 展示
 */
class SplashPageAd private constructor(
    private val mediaId: String,
    private val loadConfig: SplashConfig?,
) : MediationAd() {
    private var listener: Listener? = null

    private var splashAd: JlSplashAd? = null

    init { splashAd?.release() }
    override val ecpmInfo: MediationAdEcpmInfo? get() = splashAd?.getEcpmInfo()

    fun getListener(): Listener? = listener

    fun setListener(l: Listener?) { this.listener = l }

    fun setSplashAd(ad: JlSplashAd?) { this.splashAd = ad }

    fun getSplashAd(): JlSplashAd? = splashAd

    fun show(activity: Activity) {
        JlSplashMgr.fetchSplashAd(mediaId, activity, loadConfig) { isSuccess, jlSplashAd, _ ->
            if (isSuccess) {
                setSplashAd(jlSplashAd)
                // The ad is stored before the Activity starts because the Activity's onCreate
                // reads getSplashAd() and fails without it.
                SplashAdActivity.start(this, activity)
            } else {
                listener?.onFail(-1, "广告加载失败")
            }
        }
    }

    interface Listener {
        fun onSuccess(ad: SplashPageAd)
        fun onFail(code: Int, msg: String)

        fun onAdShow(ad: SplashPageAd)
        fun onAdClicked(ad: SplashPageAd)
        fun onAdClose(ad: SplashPageAd, closeType: Int)
    }

    companion object {
        fun create(mMediaId: String, loadConfig: SplashConfig?): SplashPageAd =
            SplashPageAd(mMediaId, loadConfig)
    }
}
