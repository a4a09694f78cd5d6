/*
 * Posts token, money and pay type to the submit path; a null field goes out as an empty string.
 */
package com.garrilix.walk.home.model

import com.garrilix.common.bean.walk.WithdrawResult
import unnamed.DataCallback

/** Submits the home red packet withdrawal of [money] to the chosen account (txType 1 WeChat, 2 Alipay). */
class CashOutModel(private val callback: DataCallback<*>) : HomeRequest() {
    /**
     * Same value as WithdrawPresenter.TYPE_RESULT, which posts to the same path, so one handler of
     * 161 receives both results.
     */
    val requestCode = 161

    fun submit(token: String?, money: String?, txType: String?) = send(
        "Withdraw/submit", WithdrawResult::class.java, callback.typed(requestCode),
        "token" to token, "money" to money, "pay_type" to txType
    )
}
