/*
 * Posts the did to the red packet path and hands the parsed TakeRedPacketBean, possibly null, to
 * the listener; an error goes to onRedPacketError with an empty string for a missing message.
 */
package com.garrilix.walk.home.model

import com.garrilix.common.bean.xyjb.TakeRedPacketBean
import unnamed.RedPacketListener

/** Takes the newer red packet of a watched video (its did). */
class ExchangePresenter(private val listener: RedPacketListener) : HomeRequest() {
    fun request(did: String?) = send("Tchbq/nuserRed", TakeRedPacketBean::class.java, object : RequestCallback<TakeRedPacketBean?> {
        override fun onSuccess(data: TakeRedPacketBean?, code: Int, msg: String?) = listener.onRedPacketTaken(data)
        override fun onError(isNetError: Boolean, code: Int, msg: String?) = listener.onRedPacketError(msg ?: "")
    }, "did" to did)
}
