package com.garrilix.common.network.mvvm

/** Withdraws red envelope money; the answer is read as the type the callback was declared with. */
class NetworkRequest : BaseRepository() {
    interface RequestCallback<T> : BaseRepository.RequestCallback<T>

    fun postWithdraw(
        money: String, type: String, withdraw_id: String, prepay: String, pay_type: String,
        callback: RequestCallback<*>
    ) {
        val form = mapOf("money" to money, "type" to type, "withdraw_id" to withdraw_id, "prepay" to prepay, "pay_type" to pay_type)
        post("Envelope/withdraw", dataType(callback, RequestCallback::class.java), form, callback)
    }
}
