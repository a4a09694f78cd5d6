/*
 * Posts an empty form to the flow reward path and maps the outcome to a ResultCallback.
 */
package com.garrilix.walk.home.model

import com.garrilix.common.bean.walk.FlowRewardBean
import com.garrilix.common.network.mvvm.BaseRepository
import unnamed.ResultCallback

/** Claims the flow red packet: the gold gathered while the app was used. */
class RequestHelper(private val callback: ResultCallback<Any>) : HomeRequest() {
    fun request() = send("Walk/flowReward", FlowRewardBean::class.java, object : BaseRepository.RequestCallback<Any?> {
        // A null body becomes an empty FlowRewardBean, so onSuccess never gets null.
        override fun onSuccess(data: Any?, code: Int, msg: String?) = callback.onSuccess(data ?: FlowRewardBean(), code)
        // A missing message becomes an empty string, and the code is passed on.
        override fun onError(isNetError: Boolean, code: Int, msg: String?) = callback.onFailure(msg ?: "", code)
    })
}
