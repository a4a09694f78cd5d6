/*
 * The two public constructors decide which callback exists: a RewardCallback for the gold and
 * withdraw posts, or a DataCallback for loadInfo. Each method reads its own callback with !!, so
 * calling one on an instance built the other way throws NullPointerException.
 */
package com.garrilix.walk.home.model

import com.garrilix.common.bean.GoldBean
import com.garrilix.common.bean.walk.HomeWithdrawMoneyInfo
import unnamed.DataCallback
import unnamed.RewardCallback

/** Pays a home task's gold: a finished task's own gold, or the doubled gold after its video. */
class WithdrawModel private constructor(private val reward: RewardCallback?, private val data: DataCallback<*>?) : HomeRequest() {
    constructor(callback: RewardCallback) : this(callback, null)

    /** For the red packet withdrawal, which loads its info through [loadInfo]. */
    constructor(callback: DataCallback<*>) : this(null, callback)

    private val callback get() = reward!!

    /**
     * WithdrawInfoPresenter's type, so loadInfo's result matches that presenter's result.
     */
    fun requestCode() = WithdrawInfoPresenter.TYPE_WITHDRAW

    /** The money that can be withdrawn and what the withdrawal still needs (bind, captcha, phone). */
    fun loadInfo() = send("Walk/withdrawInfo", HomeWithdrawMoneyInfo::class.java, data!!.typed(requestCode()))

    /**
     * The single reward sends only the task id.
     */
    fun request(taskId: String?) = send("Walk/taskReward", GoldBean::class.java, callback.asGold(), "task_id" to taskId)

    /**
     * Adds type to the form and posts to the double reward path instead.
     */
    fun request(taskId: String?, type: String?) =
        send("Gold/doubleReward", GoldBean::class.java, callback.asGold(), "task_id" to taskId, "type" to type)

    /** Withdraws [money] of the walking red packet money. */
    fun withdraw(money: String?) = send("Envelope/withdraw", GoldBean::class.java, callback.asGold(), "money" to money)
}
