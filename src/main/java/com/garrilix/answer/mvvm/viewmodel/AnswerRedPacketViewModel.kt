/*
 * Loads the red packet info on each load call and wraps it as an ApiResponse.
 */
package com.garrilix.answer.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData
import com.garrilix.common.bean.AnswerRedPacketBean
import com.garrilix.common.network.ApiResponse
import com.garrilix.common.network.mvvm.RequestManagerFailKT
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/** The quiz red packet dialog's texts and the progress to the next withdraw. */
class AnswerRedPacketViewModel : BaseViewModel() {
    val resultLiveData = MutableLiveData<ApiResponse<AnswerRedPacketBean>>()

    private val requests = AnswerRequests.get(this)

    fun load() {
        // Both outcomes land in one LiveData; a failure keeps only its message, as an error
        // response.
        requests.redPacketInfo(RequestManagerFailKT(
            { resultLiveData.value = ApiResponse.success(it) },
            { resultLiveData.value = ApiResponse.error(it.errMsg) }
        ))
    }
}
