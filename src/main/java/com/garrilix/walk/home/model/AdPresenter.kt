/*
 * Posts the home ad's start and stop to one report path, which differ only in the ad_event field;
 * the outcome reaches the callback under TYPE_AD.
 */
package com.garrilix.walk.home.model

import com.garrilix.common.bean.BaseRequestModel
import unnamed.DataCallback

/** Reports when the home page's ads start and stop being shown. */
class AdPresenter(private val callback: DataCallback<*>) : HomeRequest() {
    fun start() = report("home_ad_start")

    fun stop() = report("home_ad_stop")

    private fun report(event: String) =
        send("Report/ad", BaseRequestModel::class.java, callback.typed(TYPE_AD), "ad_event" to event)

    companion object {
        const val TYPE_AD = 191
    }
}
