/*
 * Posts the type to the unlock path and maps the outcome to a ResultCallback.
 */
package com.garrilix.walk.home.model

import com.garrilix.common.bean.BaseRequestModel
import com.garrilix.common.network.mvvm.BaseRepository
import unnamed.ResultCallback

/** Unlocks the home's random withdrawal of the given type. */
class UnlockModel(private val callback: ResultCallback<BaseRequestModel>) : HomeRequest() {
    fun request(type: String?) = send("Walk/unlock", BaseRequestModel::class.java, object : BaseRepository.RequestCallback<BaseRequestModel?> {
        // A null body becomes an empty BaseRequestModel, so onSuccess never gets null.
        override fun onSuccess(data: BaseRequestModel?, code: Int, msg: String?) = callback.onSuccess(data ?: BaseRequestModel(), code)
        // A missing message becomes an empty string, and the code is passed on.
        override fun onError(isNetError: Boolean, code: Int, msg: String?) = callback.onFailure(msg ?: "", code)
    }, "type" to type)
}
