/*
 * load runs the splash SDK's create, listen and show steps in one call. It builds an ad for the
 * media id and config and attaches a single adapter that forwards each SDK event to the matching
 * SplashAdListener method. Only then does it show the ad on the given activity. The listener is
 * set inside apply, before show, so it is in place for every event that show triggers.
 */
package unnamed

import android.app.Activity
import com.garrilix.ad.bidding.splashPage.SplashPageAd
import com.garrilix.adnew.ad.splash.SplashConfig

/** Loads a splash ad and shows it on SplashAdActivity, telling the listener how it went. */
object SplashPageAdPresenter {

    interface SplashAdListener {
        fun onAdShow(ad: SplashPageAd)
        /** No ad was there to show. */
        fun onAdEmpty()
        fun onAdClick(ad: SplashPageAd)
        /** The ad closed; [finishType] is the SDK's close type (1 skip, 2 countdown over). */
        fun onAdFinish(ad: SplashPageAd, finishType: Int)
        fun onFail(code: Int, errorMsg: String)
        /** The splash is done: the app may go on to its next page. */
        fun onSuccessedPreNext(ad: SplashPageAd)
    }

    /**
     * No state is kept between calls: each load builds a new ad, and the activity is used only by
     * show.
     */
    fun load(mediaId: String, activity: Activity, config: SplashConfig?, listener: SplashAdListener) {
        SplashPageAd.create(mediaId, config).apply {
            setListener(object : SplashPageAd.Listener {
                // The SDK's onSuccess is what tells the app it may move on to its next page.
                override fun onSuccess(ad: SplashPageAd) = listener.onSuccessedPreNext(ad)
                override fun onFail(code: Int, msg: String) = listener.onFail(code, msg)
                override fun onAdShow(ad: SplashPageAd) = listener.onAdShow(ad)
                override fun onAdClicked(ad: SplashPageAd) = listener.onAdClick(ad)
                // The SDK's closeType is passed on unchanged as finishType.
                override fun onAdClose(ad: SplashPageAd, closeType: Int) = listener.onAdFinish(ad, closeType)
            })
        }.show(activity)
    }
}
