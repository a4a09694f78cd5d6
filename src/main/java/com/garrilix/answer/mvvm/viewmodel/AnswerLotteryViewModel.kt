/*
 * Feeds the prize wheel: the page load, the draw after a video and the claim each post to their
 * own LiveData, and all of their failures share errorLiveData.
 */
package com.garrilix.answer.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData
import com.garrilix.common.bean.BaseRequestModel
import com.garrilix.common.bean.RequestFailModel
import com.garrilix.common.bean.ccy.AnswerLotteryPageBean
import com.garrilix.common.bean.ccy.AnswerLotteryResultBean
import com.garrilix.common.network.mvvm.RequestManagerFailKT
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/** The prize wheel: draws left and cool-down, a draw after its video, and the claim of a prize. */
class AnswerLotteryViewModel : BaseViewModel() {
    /**
     * Holds the page exactly as received, null included.
     */
    val pageLiveData = MutableLiveData<AnswerLotteryPageBean?>()
    val errorLiveData = MutableLiveData<RequestFailModel>()
    val resultLiveData = MutableLiveData<AnswerLotteryResultBean?>()
    val lotteryStateLiveData = MutableLiveData<BaseRequestModel?>()

    val buttonText = MutableLiveData<String>()
    val countText = MutableLiveData<String>()
    val todayText = MutableLiveData<String>()

    // The page's layout shows these three under the names title, subtitle and detail.
    val title get() = buttonText
    val subtitle get() = countText
    val detail get() = todayText

    private val requests = AnswerRequests.get(this)

    fun loadPage() {
        requests.lotteryPage(RequestManagerFailKT({ pageLiveData.value = it }, { errorLiveData.value = it }))
    }

    /** The draw the watched video paid for. */
    fun refreshAfterAd() {
        // Draws on the server; the result posted may be null.
        requests.lotteryDraw(RequestManagerFailKT({ resultLiveData.value = it }, { errorLiveData.value = it }))
    }

    /** Claims prize [jpStr]; isDouble "1" after the video that doubles it. */
    fun requestLottery(jpStr: String, isDouble: String) {
        // A null success becomes an empty model, so a null value never stands for a finished
        // claim.
        requests.lotteryClaim(jpStr, isDouble, RequestManagerFailKT({ lotteryStateLiveData.value = it ?: BaseRequestModel() }, {
            errorLiveData.value = it
        }))
    }
}
