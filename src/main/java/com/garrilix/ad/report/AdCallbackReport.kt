/*
 * Turns ad callback events into report requests. reportAd reads the slot, request, network and
 * eCPM values from a JlAd, replaces nulls, maps the network to a display label and hands
 * everything to sendReport. sendReport adds the current user id and posts the report through one
 * shared ApiCallbacks instance, ignoring the result.
 */
package com.garrilix.ad.report

import android.util.Log
import com.garrilix.adnew.ad.constans.AdType
import com.garrilix.common.network.ApiCallbacks
import unnamed.AdnNames
import unnamed.JlAd
import unnamed.UserManager

object AdCallbackReport {

    /**
     * Created on first use and then reused for every report.
     */
    val reportRequest: ApiCallbacks by lazy {
        ApiCallbacks()
    }

    private const val TAG = "JLAd-AdCallbackReport"

    /**
     * Branches are checked top to bottom and the first match wins, so an adnName of pangle beats
     * any type code; input that matches nothing yields an empty label.
     */
    private fun resolveAdnName(adnName: String?, adTypeCode: String?): String {
        return when {
            "pangle" == adnName -> "穿山甲"
            "gdt" == adnName || AdnNames.GDT == adnName || "ADylh" == adTypeCode -> "广点通"
            "ks" == adnName || AdnNames.KS == adnName || "ADks" == adTypeCode -> "快手"
            "baidu" == adnName || AdnNames.BAIDU == adnName || "ADbd" == adTypeCode -> "百度"
            "sigmob" == adnName -> "sigmob"
            "526" == adnName || "ADpdd" == adTypeCode -> "拼多多"
            else -> ""
        }
    }

    fun reportAd(
        ad: JlAd,
        adType: AdType,
        adEvent: AdEvent,
        sceneStr: String
    ) {
        // A missing slot or request id becomes an empty string and a missing eCPM becomes "0", so
        // sendReport always gets non-null text.
        val slotId = ad.getSlotId() ?: ""
        val requestId = ad.getRequestId() ?: ""
        val adnName = ad.getAdnName()
        val adTypeCode = ad.getAdTypeCode()
        val ecpm = ad.getEcpm() ?: "0"
        sendReport(
            slotId,
            resolveAdnName(adnName, adTypeCode),
            adType.adTypeName,
            adEvent.flag,
            ecpm,
            sceneStr,
            requestId
        )
    }

    fun sendReport(
        slotId: String,
        adnName: String,
        adTypeStr: String,
        adEventStr: String,
        ecpm: String,
        sceneStr: String,
        requestId: String
    ) {
        Log.d(
            TAG, "adReport() called with: slotId = $slotId, adnName = $adnName, " +
                    "adTypeStr = $adTypeStr, adEventStr = $adEventStr, ecpm = $ecpm, sceneStr = $sceneStr, requestId = $requestId"
        )
        val userId = UserManager.getInstance().userId
        // The empty string fills the sixth argument and eCPM goes last. Both callbacks are empty,
        // so failed posts are neither logged nor retried.
        reportRequest.postReport(
            userId,
            slotId,
            adnName,
            adTypeStr,
            adEventStr,
            "",
            sceneStr,
            requestId,
            object : ApiCallbacks.ResultCallback<Any?> {
                override fun onSuccess(data: Any?, code: Int, msg: String?) {

                }

                override fun onError(success: Boolean, code: Int, msg: String?) {

                }
            },
            ecpm
        )
    }
}
