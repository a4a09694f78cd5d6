/*
 * Subclasses load and release the ad and supply its eCPM info. showEcpm just forwards to
 * getEcpmInfo, and setLoadListener stores the callback the subclasses report to.
 */
package unnamed

import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo

/** An ad that loads itself and reports to one load callback. */
abstract class BaseAd : JlAd {
    /** 0 idle, 1 loading, 2 loaded, 3 shown, -1 failed. */
    var state = 0

    /** When the ad finished loading, in ms since the epoch. */
    var loadTime = 0L

    protected var callback: JlAd.Callback? = null

    fun setLoadListener(listener: JlAd.Callback?) {
        callback = listener
    }

    abstract fun getEcpmInfo(): MediationAdEcpmInfo?

    override fun showEcpm() = getEcpmInfo()

    abstract fun release()
}
