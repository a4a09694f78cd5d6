/*
 * Posts an empty form to the user info path; T must implement both StepCallback and ViewProvider.
 */
package com.garrilix.walk.home.model

import com.garrilix.common.bean.BaseRequestModel
import unnamed.StepCallback
import unnamed.ViewProvider

/** Fetches the user's state again; the page then redraws, or learns that it failed. */
class UserInfoPresenter<T>(private val callback: T) : HomeRequest() where T : StepCallback, T : ViewProvider {
    fun request() = send("Walk/userInfo", BaseRequestModel::class.java, object : RequestCallback<Any?> {
        // The parsed body is ignored: success only asks the page to refresh itself.
        override fun onSuccess(data: Any?, code: Int, msg: String?) = callback.refreshPage()
        override fun onError(isNetError: Boolean, code: Int, msg: String?) = callback.onRefreshFailed(msg ?: "")
    })
}
