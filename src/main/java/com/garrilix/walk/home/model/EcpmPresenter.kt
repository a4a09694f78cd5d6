/*
 * Posts the ecpm value, empty when null, to the report path; the gold or the error goes to the
 * RewardCallback through asGold.
 */
package com.garrilix.walk.home.model

import com.garrilix.common.bean.GoldBean
import unnamed.RewardCallback

/** Reports a watched ad's price; the server pays gold for it. */
class EcpmPresenter(private val callback: RewardCallback) : HomeRequest() {
    fun report(ecpm: String?) = send("Report/ecpmReward", GoldBean::class.java, callback.asGold(), "ecpm" to ecpm)
}
