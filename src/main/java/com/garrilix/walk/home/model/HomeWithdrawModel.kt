/*
 * Posts six withdrawal fields to the wallet path; success hands the possibly null WithdrawResult
 * to onWithdrawSuccess, and an error goes to onFailed with an empty string for a missing message.
 */
package com.garrilix.walk.home.model

import com.garrilix.common.bean.walk.WithdrawResult
import unnamed.TaskCallback

/** Withdraws by a home task's rule; the outcome ends the task. */
class HomeWithdrawModel(private val callback: TaskCallback) : HomeRequest() {
    /**
     * Every null argument is sent as an empty field, so the server always sees all six keys.
     */
    fun request(pay_type: String?, prepay: String?, rule_id: String?, money: String?, withdraw_id: String?, type: String?) = send(
        "Wallet/withdraw", WithdrawResult::class.java, object : RequestCallback<WithdrawResult?> {
            override fun onSuccess(data: WithdrawResult?, code: Int, msg: String?) = callback.onWithdrawSuccess(data)
            override fun onError(isNetError: Boolean, code: Int, msg: String?) = callback.onFailed(msg ?: "")
        },
        "pay_type" to pay_type, "prepay" to prepay, "rule_id" to rule_id, "money" to money, "withdraw_id" to withdraw_id, "type" to type
    )
}
