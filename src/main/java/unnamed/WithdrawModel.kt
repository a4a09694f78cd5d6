/*
 * Posts the withdrawal form to the Wallet/withdraw endpoint and hands the parsed
 * UserWithdrawResultBean to the callback given at construction.
 */
package unnamed

import com.garrilix.common.bean.tx.UserWithdrawResultBean
import com.garrilix.common.network.mvvm.BaseRepository

/**
 * Withdraws by a wallet rule. With prepay "1" the server first answers whether a check (captcha or
 * phone) is still needed; validate carries a passed captcha.
 */
class WithdrawModel(private val callback: ResultCallback<in UserWithdrawResultBean>) : BaseRepository() {
    fun submit(withdraw_id: String?, type: String?, validate: String?, pay_type: String?, prepay: String?) {
        // Each null argument is sent as an empty string, so all five keys are always in the form.
        val form = mapOf(
            "withdraw_id" to (withdraw_id ?: ""), "type" to (type ?: ""), "validate" to (validate ?: ""),
            "pay_type" to (pay_type ?: ""), "prepay" to (prepay ?: "")
        )
        post("Wallet/withdraw", UserWithdrawResultBean::class.java, form, callback.asRequest())
    }
}
