/*
 * Matches adType against each AdType's adTypeName and event against each AdEvent's flag; an
 * unmatched value returns without reporting.
 */
package unnamed

import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo
import com.garrilix.ad.report.AdCallbackReport
import com.garrilix.ad.report.AdEvent
import com.garrilix.adnew.ad.constans.AdType

/** Reports an ad event of a shown ad, given by the type's name and the event's flag. */
class AdReporter {
    /** [adType] is an AdType's name ("激励视频"), [event] an AdEvent's flag ("1" show, "2" click, "3" finish). */
    fun report(info: MediationAdEcpmInfo, adType: String, event: String, scene: String) {
        val type = AdType.values().firstOrNull { it.adTypeName == adType } ?: return
        val adEvent = AdEvent.values().firstOrNull { it.flag == event } ?: return
        // The eCPM info is wrapped by MediationAd.of and sent with the resolved type, event and
        // scene.
        AdCallbackReport.reportAd(MediationAd.of(info), type, adEvent, scene)
    }
}
