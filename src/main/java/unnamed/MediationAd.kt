/*
 * Lets any holder of a MediationAdEcpmInfo act as a JlAd. Subclasses supply ecpmInfo, showEcpm
 * returns it, and every JlAd getter reads from it. of wraps a bare, possibly null price info.
 */
package unnamed

import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo

/** An ad whose report values come from its mediation price info. */
abstract class MediationAd : JlAd {
    abstract val ecpmInfo: MediationAdEcpmInfo?

    /** The slot id the ad was loaded for. */
    val adm: String? get() = getSlotId()

    override fun showEcpm() = ecpmInfo

    companion object {
        /** Wraps the price info of an ad shown by a presenter, for AdCallbackReport. */
        fun of(info: MediationAdEcpmInfo?): MediationAd = object : MediationAd() {
            override val ecpmInfo = info
        }
    }
}
