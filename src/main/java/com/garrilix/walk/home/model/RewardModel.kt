/*
 * Posts the uid and the did to the double reward path, sending the did again as task_id; the gold
 * or the error reaches the RewardCallback.
 */
package com.garrilix.walk.home.model

import com.garrilix.common.bean.GoldBean
import unnamed.RewardCallback

/** Claims the gold of a watched reward video by its did. */
class RewardModel(private val callback: RewardCallback) : HomeRequest() {
    fun request(uid: String, did: String?) =
        send("Gold/doubleReward", GoldBean::class.java, callback.asGold(), "uid" to uid, "did" to did, "task_id" to did)
}
