package com.garrilix.walk.home.model

import com.garrilix.common.bean.GoldBean
import unnamed.RewardCallback

/** Pays a home task's gold: a finished task's own gold, or the doubled gold after its video. */
class WithdrawModel(private val callback: RewardCallback) : HomeRequest() {
    fun request(taskId: String?) = send("Walk/taskReward", GoldBean::class.java, callback.asGold(), "task_id" to taskId)

    fun request(taskId: String?, type: String?) =
        send("Gold/doubleReward", GoldBean::class.java, callback.asGold(), "task_id" to taskId, "type" to type)

    /** Withdraws [money] of the walking red packet money. */
    fun withdraw(money: String?) = send("Envelope/withdraw", GoldBean::class.java, callback.asGold(), "money" to money)
}
