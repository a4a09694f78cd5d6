/*
 * Reports splash ad lifecycle events through AdCallbackReport, tagged with the scene given to the
 * constructor. A subclass that overrides a @CallSuper method must call super, or that event is no
 * longer reported.
 */
package unnamed

import androidx.annotation.CallSuper
import com.garrilix.ad.bidding.splashPage.SplashPageAd
import com.garrilix.ad.report.AdCallbackReport
import com.garrilix.ad.report.AdEvent
import com.garrilix.adnew.ad.constans.AdType

/**
 * 文件说明：对开屏广告 {@link SplashPageAdPresenter.SplashAdListener} 的抽象实现, 作用是完成广告展示、点击（仅首次）和结束事件上报
 */
abstract class AbstractSplashAdCallback(sceneStr: String) : SplashPageAdPresenter.SplashAdListener {

    /**
     * Per-instance flag that is never reset, so one callback object reports at most one click
     * across every ad it receives.
     */
    private var clicked = false
    val scene = sceneStr

    @CallSuper
    override fun onAdShow(ad: SplashPageAd) {
        AdCallbackReport.reportAd(ad, AdType.SPLASH, AdEvent.SHOW, scene)
    }

    /**
     * An empty result sends no report and leaves the click flag untouched.
     */
    override fun onAdEmpty() {}

    @CallSuper
    override fun onAdClick(ad: SplashPageAd) {
        if (!clicked) {
            clicked = true
            AdCallbackReport.reportAd(ad, AdType.SPLASH, AdEvent.CLICK, scene)
        }
    }

    @CallSuper
    override fun onAdFinish(ad: SplashPageAd, finishType: Int) {
        AdCallbackReport.reportAd(ad, AdType.SPLASH, AdEvent.FINISH, scene)
    }

}
