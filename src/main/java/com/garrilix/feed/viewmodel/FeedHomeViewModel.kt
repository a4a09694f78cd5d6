/*
 * Loads the feed home data and publishes it to the UI through LiveData. requestGetDdhlMain runs a
 * signed request, puts a loading, success or error ApiResponse into ddhlMainResult, and caches one
 * list entry in KvStore. The init block fills the starting loading flag and user-ID label.
 * requestReportNewerGuide sends a separate request and ignores its result.
 */
package com.garrilix.feed.viewmodel

import androidx.lifecycle.MutableLiveData

import com.garrilix.common.network.ApiResponse
import com.garrilix.common.network.mvvm.RequestManagerFailKT
import com.garrilix.common.network.mvvm.SuccessCallback
import com.garrilix.feed.bean.DDHLMainModel

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

import unnamed.BbzRequestRepository
import unnamed.JsonUtils
import unnamed.KvStore
import unnamed.UserManager

class FeedHomeViewModel : BaseViewModel() {

    /**
     * Wraps the main result with its state, so observers can tell loading, success and error apart
     * while keeping any earlier data.
     */
    val ddhlMainResult = MutableLiveData<ApiResponse<DDHLMainModel.Result>>()
    val infoText = MutableLiveData<String>()
    val userIdText = MutableLiveData<String>();

    val reportText = MutableLiveData<String>();
    val loadingFlag = MutableLiveData<Boolean>()

    init {
        loadingFlag.value = false
        // Read once when the view model is built, so a later user change does not update this
        // label.
        userIdText.value = "用户ID:" + UserManager.getInstance().userId
    }

    fun requestReportNewerGuide() {
        // Its success callback is empty, so nothing in this class reacts to the response.
        BbzRequestRepository().postSignedDataWithHeader(SuccessCallback<Any> { })
    }

    fun requestGetDdhlMain() {
        // Loading is shown only on the first load; a refresh after a success keeps the old data on
        // screen.
        if (ddhlMainResult.value?.data == null) {
            ddhlMainResult.value = ApiResponse.loading(null)
        }
        val requester = BbzRequestRepository();
        requester.postSignedData(
            RequestManagerFailKT<DDHLMainModel.Result>(
                { result ->
                    if (result != null) {
                        ddhlMainResult.value = ApiResponse.success(result)
                        // Each entry with type 2 overwrites the same key, so if two entries have
                        // type 2, only the last one stays cached.
                        result.list.forEach { holder ->
                            if (holder.type == 2) {
                                KvStore.putString("group_info", JsonUtils.toJson(holder))
                            }
                        }
                    }
                },
                {
                    // Once data has loaded, a failed refresh posts nothing and the last success
                    // stays visible; only a first-load failure shows the network toast.
                    if (ddhlMainResult.value?.data == null) {
                        ddhlMainResult.value = ApiResponse.error(
                            it.errMsg,
                            ddhlMainResult.value?.data,
                            toastMessage = "请检查你的网络"
                        )
                    }
                }

            )
        )
    }
}
