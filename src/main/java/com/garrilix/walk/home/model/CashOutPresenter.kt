/*
 * Posts five withdrawal fields to the envelope path and turns the outcome into
 * WithdrawResultListener calls instead of a typed DataCallback.
 */
package com.garrilix.walk.home.model

import com.garrilix.common.bean.xyjb.NewerSignInWithdrawResultBean
import unnamed.WithdrawResultListener

/** Withdraws the newer sign-in money. */
class CashOutPresenter(private val listener: WithdrawResultListener) : HomeRequest() {
    fun request(money: String?, type: String?, withdraw_id: String?, prepay: String?, pay_type: String?) = send(
        "Envelope/withdraw", NewerSignInWithdrawResultBean::class.java, object : RequestCallback<NewerSignInWithdrawResultBean?> {
            // Success always reports true, even though the bean itself may be null.
            override fun onSuccess(data: NewerSignInWithdrawResultBean?, code: Int, msg: String?) = listener.onWithdrawResult(true, data)
            // A missing message becomes an empty string.
            override fun onError(isNetError: Boolean, code: Int, msg: String?) = listener.onWithdrawError(msg ?: "")
        },
        "money" to money, "type" to type, "withdraw_id" to withdraw_id, "prepay" to prepay, "pay_type" to pay_type
    )
}
