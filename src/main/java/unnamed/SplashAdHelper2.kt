/*
 * Creates a SplashPageAd for a media id and config, relays its callbacks to an optional listener,
 * then shows it on the activity. The relay uses different names: onSuccess goes to onAdExposed and
 * onAdShow goes to onAdLoaded.
 */
package unnamed

import android.app.Activity
import com.garrilix.ad.bidding.splashPage.SplashPageAd
import com.garrilix.adnew.ad.splash.SplashConfig

object SplashAdHelper2 {
    /**
     * Locks on this object, so concurrent calls run one at a time; callbacks that arrive later are
     * not covered by the lock.
     */
    @JvmStatic
    @Synchronized
    fun showSplashAd(
        mediaId: String,
        activity: Activity,
        config: SplashConfig?,
        listener: SplashAdListener?
    ) {
        // Fires before the ad is even created, so it runs on every call, including ones that later
        // fail.
        listener?.onAdStart()
        SplashPageAd.create(mediaId, config).apply {
            // The listener is attached inside apply before show(activity) runs, so callbacks
            // raised during show reach it.
            setListener(object : SplashPageAd.Listener {
                override fun onFail(code: Int, message: String) {
                    listener?.onFail(code, message)
                }

                override fun onSuccess(ad: SplashPageAd) {
                    listener?.onAdExposed(ad)
                }

                override fun onAdClicked(ad: SplashPageAd) {
                    listener?.onAdClicked(ad)
                }

                override fun onAdClose(ad: SplashPageAd, reason: Int) {
                    listener?.onAdClosed(ad, reason)
                }

                override fun onAdShow(ad: SplashPageAd) {
                    listener?.onAdLoaded(ad)
                }
            })
        }.show(activity)
    }

    /**
     * Implementers receive the callbacks under the relayed names above, not the SplashPageAd
     * names.
     */
    interface SplashAdListener {
        fun onAdStart()

        fun onAdLoaded(ad: SplashPageAd)
        fun onFail(code: Int, msg: String?)
        fun onAdExposed(ad: SplashPageAd)
        fun onAdClosed(ad: SplashPageAd, reason: Int)
        fun onAdClicked(ad: SplashPageAd)
    }
}
