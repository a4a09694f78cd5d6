package com.garrilix.common.network.mvvm

import com.garrilix.common.bean.RequestFailModel

/**
 * Request callback made of a success and a failure function. With [reportCancel] false, a call
 * cancelled by its owner does not reach [fail].
 */
class RequestManagerFailKT<T> @JvmOverloads constructor(
    private val success: (T?) -> Unit,
    private val fail: (RequestFailModel) -> Unit,
    private val reportCancel: Boolean = true
) : MvvmRequestManager.RequestCallback<T>() {

    override fun onSuccess(data: T?, code: Int, msg: String?) = success(data)

    override fun onError(isNetError: Boolean, code: Int, msg: String?) {
        if (code == BaseRepository.CODE_CANCELED && !reportCancel) return
        fail(RequestFailModel().apply {
            errCode = code
            errMsg = msg ?: ""
        })
    }
}
