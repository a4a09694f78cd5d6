/*
 * Loads and shows splash ads, doing nothing unless TTAdSdk reports it is ready. loadSplashAd
 * passes the id from SplashIdProvider to JlSplashMgr.cacheAd2. showSplashAd loads through
 * SplashPageAdPresenter and forwards its events to an optional SplashCallback. Both methods build
 * a SplashConfig labelled with AppConfig.appLabel().
 */
package unnamed

import android.app.Activity
import android.content.Context
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.garrilix.ad.bidding.splashPage.SplashPageAd
import com.garrilix.adnew.ad.splash.JlSplashMgr
import com.garrilix.adnew.ad.splash.SplashConfig
import com.garrilix.common.app.AppConfig

object SplashAdHelper {


    /**
     * The ids passed here are the ad's adm value; onSuccess comes from onSuccessedPreNext and
     * onAdShown from onAdShow.
     */
    interface SplashCallback {
        fun onSuccess(id:String?)
        fun onFail (code: Int, msg: String?)

        fun onAdShown(id: String?)
    }

    fun loadSplashAd(context: Context) {
        // If the SDK is not ready, nothing is requested and no error is reported.
        if (!isSdkReady()) {
            return
        }
        val splashAdId = SplashIdProvider.splashId
        val splashConfig = SplashConfig.Builder().apply {
            setLabel(AppConfig.appLabel())
        }.build()
        JlSplashMgr.cacheAd2(splashAdId,1,context,splashConfig)
    }
    fun isSdkReady(): Boolean {
        return TTAdSdk.isSdkReady()
    }
    fun showSplashAd(
        activity: Activity,
        moduleType: String,
        callback: SplashCallback?
    ) {
        if (!isSdkReady()) {
            // Reports code -1 to the caller and makes no load attempt.
            callback?.onFail(-1,"sdk未初始化成功")
            return
        }
        val splashAdId = SplashIdProvider.splashId
        val splashConfig = SplashConfig.Builder().apply {
            setLabel(AppConfig.appLabel())
        }.build()
        SplashPageAdPresenter.load(splashAdId, activity, splashConfig, object : AbstractSplashAdCallback(moduleType) {
            override fun onFail(code: Int, errorMsg: String) {
                callback?.onFail(code, errorMsg)
            }

            override fun onAdShow(ad: SplashPageAd) {
                super.onAdShow(ad)
                callback?.onAdShown(ad.adm)
                // After each shown ad, loadSplashAd runs again with the activity as its context.
                loadSplashAd(activity)
            }

            override fun onSuccessedPreNext(ad: SplashPageAd) {
                callback?.onSuccess(ad.adm)
            }

            override fun onAdClick(ad: SplashPageAd) {
                super.onAdClick(ad)
            }

            override fun onAdFinish(ad: SplashPageAd, type: Int) {
                super.onAdFinish(ad, type)
            }


        })
    }
}
