/*
 * Posts the uid and the task id to the task reward path and reports the outcome through asGold.
 */
package com.garrilix.walk.home.model

import com.garrilix.common.bean.GoldBean
import unnamed.RewardCallback

/** Claims the gold of a header task (a gold bubble) by its task id. */
class RewardPresenter(private val callback: RewardCallback) : HomeRequest() {
    fun request(uid: String, taskId: String?) =
        send("Walk/taskReward", GoldBean::class.java, callback.asGold(), "uid" to uid, "task_id" to taskId)

    /**
     * A public overload of the inherited send, with the same effect as request.
     */
    fun send(userId: String, taskId: String?) = request(userId, taskId)
}
