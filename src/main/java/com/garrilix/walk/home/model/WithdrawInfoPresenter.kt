/*
 * Posts an empty form to the withdraw info path and reports the HomeWithdrawMoneyInfo under
 * TYPE_WITHDRAW, which WithdrawModel.loadInfo also uses for the same path.
 */
package com.garrilix.walk.home.model

import com.garrilix.common.bean.walk.HomeWithdrawMoneyInfo
import unnamed.DataCallback

/** The red packet money that can be withdrawn from the home page, and what the withdrawal still needs. */
class WithdrawInfoPresenter(private val callback: DataCallback<*>) : HomeRequest() {
    fun request() = send("Walk/withdrawInfo", HomeWithdrawMoneyInfo::class.java, callback.typed(TYPE_WITHDRAW))
    fun getWithdrawType() = TYPE_WITHDRAW

    companion object {
        const val TYPE_WITHDRAW = 141
    }
}
