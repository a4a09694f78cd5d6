/*
 * Full-screen Activity that shows a splash ad handed over through a static slot filled by start().
 * onCreate takes the SplashPageAd, checks that its JlSplashAd is ready, attaches a listener that
 * forwards show, click, close and dismiss events to the SplashPageAd's own listener, and places
 * the ad in a FrameLayout. A close event also finishes the Activity, and the ad is returned as the
 * non-configuration instance so a recreated Activity reuses it.
 */
package com.garrilix.ad.bidding.splashPage

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import com.garrilix.ad.msdk.R
import com.garrilix.adnew.ad.splash.JlSplashAd
import unnamed.StatusBarHelper

class SplashAdActivity : AppCompatActivity() {

    private val tag = "JLAd-SplashBiddingActivity"

    /**
     * Looked up lazily, so the lookup first runs in showInContainer, after setContentView.
     */
    private val adContainer by lazy { findViewById<FrameLayout>(R.id.splash_ad_container) }
    var ad: SplashPageAd? = null
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The empty callback swallows the back button while the ad is up; the screen leaves only
        // through a close event or the failure path.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {}
        })
        // The window feature has to be requested before setContentView below.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        StatusBarHelper.setTransparent(this)
        // Takes the ad out of the static stash and clears it right away. This way the companion
        // doesn't keep the ad, and a later activity instance can't pick up the same one.
        // After a configuration change, the ad kept by the previous instance is used instead.
        ad = (lastCustomNonConfigurationInstance as? SplashPageAd) ?: pendingAd
        pendingAd = null

        setContentView(R.layout.activity_core_splash_bidding)

        val splashAd = ad?.getSplashAd()
        // With no ad, or one that is not ready, the caller gets onFail(-1, ...) if a listener is
        // set, and the screen closes without showing anything.
        if (splashAd == null || !splashAd.isAdReady()) {
            ad?.getListener()?.onFail(-1, "无开屏广告可展示")
            finish()
            return
        }

        splashAd.listener =
            object : JlSplashAd.Listener {
                override fun onAdShow(splashAd: JlSplashAd) {
                    Log.d(tag, "onAdShow() called")
                    // The !! holds because ad is only assigned in this onCreate, and splashAd was
                    // read from it.
                    ad?.getListener()?.onAdShow(ad!!)
                }

                override fun onAdClose(splashAd: JlSplashAd, closeType: Int) {
                    Log.d(tag, "onAdClose() called with: closeType = $closeType")
                    ad?.getListener()?.onAdClose(ad!!, closeType)
                    finish()
                }

                override fun onAdClick(splashAd: JlSplashAd) {
                    Log.d(tag, "onAdClicked() called")
                    ad?.getListener()?.onAdClicked(ad!!)
                }

                override fun onAdDismiss(splashAd: JlSplashAd) {
                    Log.d(tag, "onSuccess() called")
                    ad?.getListener()?.onSuccess(ad!!)
                }
            }

        splashAd.showInContainer(adContainer)
    }

    @Deprecated("Deprecated in Java")
    override fun onRetainCustomNonConfigurationInstance(): Any? = ad

    companion object {
        private var pendingAd: SplashPageAd? = null

        fun stashAd(ad: SplashPageAd?) {
            pendingAd = ad
        }

        fun start(ad: SplashPageAd, activity: Activity) {
            stashAd(ad)
            val intent = Intent(activity, SplashAdActivity::class.java)
            activity.startActivity(intent)
        }
    }
}
