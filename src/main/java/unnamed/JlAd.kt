/*
 * Every report value is read from the one price-info object that showEcpm returns, so an
 * implementer supplies only that. Each getter is null while showEcpm is null. Callback tells a
 * loader whether loading succeeded or failed.
 */
package unnamed

import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo
import com.garrilix.adnew.ad.exception.JlAdException

/** A loaded ad as the reports see it: where it came from and what it paid. */
interface JlAd {
    /** The price info of the shown ad, or null before it loaded. */
    fun showEcpm(): MediationAdEcpmInfo?

    fun getSlotId(): String? = showEcpm()?.slotId
    fun getRequestId(): String? = showEcpm()?.requestId
    fun getAdnName(): String? = showEcpm()?.sdkName
    /** The custom network's code ("ADks", "ADylh"...), empty for built-in networks. */
    fun getAdTypeCode(): String? = showEcpm()?.customSdkName
    fun getEcpm(): String? = showEcpm()?.ecpm

    interface Callback {
        fun onAdLoaded()
        fun onAdError(error: JlAdException)
    }
}
