/*
 * Posts the uid, money and pay type to the submit path under TYPE_RESULT, which resultType
 * exposes.
 */
package com.garrilix.walk.home.model

import com.garrilix.common.bean.walk.WithdrawResult
import unnamed.DataCallback

/** Withdraws an amount of the home red packet money. */
class WithdrawPresenter(private val callback: DataCallback<*>) : HomeRequest() {
    val resultType = TYPE_RESULT

    fun request(uid: String, money: String?, type: String?) = send(
        "Withdraw/submit", WithdrawResult::class.java, callback.typed(TYPE_RESULT),
        "uid" to uid, "money" to money, "pay_type" to type
    )

    companion object {
        // Same value as CashOutModel.requestCode, which posts to the same path.
        const val TYPE_RESULT = 161
    }
}
