/*
 * Posts the uid to the subsidy path; the parsed GoldBean reaches the callback under TYPE_GOLD,
 * which getGoldType returns for matching.
 */
package com.garrilix.walk.home.model

import com.garrilix.common.bean.GoldBean
import unnamed.DataCallback

/** Claims the daily gold subsidy shown on the home page. */
class GoldPresenter(private val callback: DataCallback<*>) : HomeRequest() {
    fun request(uid: String) = send("Walk/goldSubsidy", GoldBean::class.java, callback.typed(TYPE_GOLD), "uid" to uid)
    fun getGoldType() = TYPE_GOLD

    companion object {
        const val TYPE_GOLD = 171
    }
}
