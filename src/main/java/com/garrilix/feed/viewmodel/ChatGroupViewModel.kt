/*
 * Drives a chat group screen by sending network requests through RequestRepository and posting
 * each result to a LiveData field that the UI observes. Each request passes a RequestManagerFailKT
 * holding a success lambda and a failure lambda. Five actions are guarded by a volatile
 * in-progress flag paired with a coroutine timer job. For the feed and random-message requests,
 * the timer clears the flag after 3 or 4 seconds. For the three red-envelope requests, the timer
 * only dismisses the loading dialog, and the flag is cleared only when a response callback calls
 * the matching reset helper. The random-message call handle is kept so that cancelOneRandomRequest
 * can abort it.
 */
package com.garrilix.feed.viewmodel

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.network.ApiResponse
import com.garrilix.common.utils.DialogUtils
import com.garrilix.common.utils.StringLabels
import com.garrilix.feed.chat_group.bean.ChatGroupFeedMessageBean
import com.garrilix.feed.chat_group.bean.ChatGroupGetNextRedBean
import com.garrilix.feed.chat_group.bean.ChatGroupMessageBackBean
import com.garrilix.feed.chat_group.bean.ChatGroupNewerRedExpireBean
import com.garrilix.feed.chat_group.bean.ChatGroupPageBean
import com.garrilix.feed.chat_group.bean.ChatGroupPageRefreshBean
import com.garrilix.feed.chat_group.bean.ChatGroupRandomMessageBean
import com.garrilix.feed.chat_group.bean.ChatGroupResultBean
import com.zzxy.httplibrary.QdResponse
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import retrofit2.Call
import unnamed.RequestRepository
import unnamed.Logger
import com.garrilix.common.network.mvvm.RequestManagerFailKT

class ChatGroupViewModel : BaseViewModel() {

    /**
     * Shared repository, used only by requestOneRandomMessage; every other request builds a fresh
     * RequestRepository.
     */
    private val request by lazy { RequestRepository() }
    @JvmField val placeholderText = MutableLiveData("")
    @JvmField val userMoney = MutableLiveData("--")
    @JvmField val pageData: MutableLiveData<ApiResponse<ChatGroupPageBean>> = MutableLiveData()
    @JvmField val messageBack = MutableLiveData<ChatGroupMessageBackBean>()
    @JvmField val takeRedEnvelopeResult = MutableLiveData<ChatGroupResultBean>()
    @JvmField val redEnvelopeExpired = MutableLiveData<Boolean>()
    @JvmField val pageRefresh = MutableLiveData<ChatGroupPageRefreshBean>()
    @JvmField val newerRedExpire = MutableLiveData<ChatGroupNewerRedExpireBean>()
    @JvmField val takeNewerRedResult = MutableLiveData<ChatGroupResultBean>()
    @JvmField val oneFeedMessage = MutableLiveData<ChatGroupFeedMessageBean>()
    @JvmField val nextRed = MutableLiveData<ChatGroupGetNextRedBean>()
    @JvmField val oneRandomMessage = MutableLiveData<ChatGroupRandomMessageBean>()
    /**
     * Guard flags are read through the is*InProgress getters and written from the timers and
     * callbacks, so they are volatile.
     */
    @Volatile
    private var oneFeedInProgress: Boolean = false
    @Volatile
    private var oneRandomInProgress: Boolean = false
    @Volatile
    private var takeNewerRedInProgress: Boolean = false
    @Volatile
    private var newerRedOutDateInProgress: Boolean = false
    @Volatile
    private var takeRedEnvelopeInProgress: Boolean = false
    private var oneFeedJob: Job? = null
    private var oneRandomJob: Job? = null
    private var takeNewerRedJob: Job? = null
    private var newerRedOutDateJob: Job? = null
    private var takeRedEnvelopeJob: Job? = null
    /**
     * Retained so the random-message request can be cancelled after it has been sent.
     */
    private var oneRandomCall: Call<QdResponse<*>>? = null


    fun getPlaceholderText(): MutableLiveData<String> {
        return placeholderText
    }


    fun getOneFeedMessage(): MutableLiveData<ChatGroupFeedMessageBean> {
        return oneFeedMessage
    }

    fun getPageData(): MutableLiveData<ApiResponse<ChatGroupPageBean>> {
        return pageData
    }

    /**
     * A failure is ignored, so pageRefresh keeps its previous value.
     */
    fun requestRefreshPage() {
        RequestRepository().refreshGroupPage(RequestManagerFailKT({
            getPageRefresh().value = it
        }, {
        }))
    }

    fun getPageRefresh() = pageRefresh

    fun getNewerRedExpire() = newerRedExpire


    fun getUserMoney() = userMoney
    fun getMessageBack() = messageBack


    fun requestPageData(type: String, groupType: String, mPullMoreAddPosition: Int?) {

        // Loading is posted only when nothing is loaded yet, so a reload or pull-more keeps the
        // current page visible.
        if (pageData.value?.data == null) {
            pageData.value = ApiResponse.ResultStateFactory.loading(null)
        }

        RequestRepository().queryGroupByType(type, groupType, RequestManagerFailKT({ result ->
            result?.apply {
                // A non-numeric type yields a null pageActionType; for example, "2" becomes 2.
                this.pageActionType = type.toIntOrNull()
                this.pullMoreAddPosition = mPullMoreAddPosition
            }
            getPageData().value = ApiResponse.success(result)
        }, {
            // An error is posted only when no data was ever loaded; with cached data, the failure
            // leaves the old page in place. As a result, the data passed to error is always null
            // here.
            if (getPageData().value?.data == null) {
                getPageData().value = ApiResponse.ResultStateFactory.error(
                    "网络连接失败",
                    getPageData().value?.data,
                    "请检查你的网络"
                )
            }
        }))

    }

    fun requestOneFeedMessage() {
        // A call made while the previous request is still pending is dropped without a callback.
        if (oneFeedInProgress) return
        oneFeedInProgress = true

        // Cancelling the old timer stops it from clearing the flag that belongs to this newer
        // request.
        oneFeedJob?.cancel()
        // Releases the in-progress flag if no response arrives in time
        oneFeedJob = viewModelScope.launch {
            delay(3000)
            setOneFeedInProgress(false)
        }
        RequestRepository().queryOneFeedMessage(RequestManagerFailKT({
            setOneFeedInProgress(false)
            getOneFeedMessage().value = it
        }, {
            setOneFeedInProgress(false)
            // Null is posted on failure, so observers must treat null as "no message".
            getOneFeedMessage().value = null
        }))
    }

    fun getOneRandomMessage(): MutableLiveData<ChatGroupRandomMessageBean> {
        return oneRandomMessage
    }

    fun requestOneRandomMessage(groupType: String, msgType: String?) {
        Logger.log("ChatGroupViewModel", "get_one_random_msg111:group_type=$groupType  msg_type=$msgType")
        // The log line runs before the guard, so dropped calls are logged too.
        if (oneRandomInProgress) return
        oneRandomInProgress = true

        cancelOneRandomJob()
        // Releases the in-progress flag if no response arrives in time
        oneRandomJob = viewModelScope.launch {
            delay(4000)
            setOneRandomInProgress(false)
        }
        // A null msgType is sent as "0". Whichever comes first, the callback or the 4-second
        // timer, clears the flag.
        oneRandomCall = request.getRandomGroupMessage(groupType, msgType ?: "0", RequestManagerFailKT({
            setOneRandomInProgress(false)
            getOneRandomMessage().value = it
        }, {
            setOneRandomInProgress(false)
            getOneRandomMessage().value = null
        }, false))
    }

    private fun cancelOneRandomJob() {
        // The early return happens only for a job that ended by cancellation; in every other case
        // cancel is called, which does nothing to a job that has already completed.
        if (oneRandomJob?.isCancelled == true &&
            oneRandomJob?.isCompleted == true
            && oneRandomJob?.isActive == false
        )
            return

        oneRandomJob?.cancel()

    }

    fun getTakeRedEnvelopeResult() = takeRedEnvelopeResult

    fun requestTakeRedEnvelope(hongbaoId: String, groupType: String) {

        // The flag stays set until a response arrives, even after the timer has dismissed the
        // dialog. Until then, repeat taps are ignored.
        if (takeRedEnvelopeInProgress) return

        // Dismisses the loading dialog if no response arrives in time
        takeRedEnvelopeJob = viewModelScope.launch {
            delay(4000)
            DialogUtils.dismissLoading()
        }
        takeRedEnvelopeInProgress = true
        RequestRepository().openHongbao(hongbaoId, groupType, RequestManagerFailKT({
            resetTakeRedEnvelope()
            getTakeRedEnvelopeResult().value = it
        }, {
            resetTakeRedEnvelope()
            // True only when errMsg exactly equals the label from StringLabels.redEnvelopeName()
            // followed by the fixed suffix; any other failure posts false.
            getRedEnvelopeExpired().value =
                TextUtils.equals(it.errMsg, "${StringLabels.redEnvelopeName()}已过期")
        }))
    }

    fun getTakeNewerRedResult() = takeNewerRedResult

    fun requestTakeNewerRedResult() {
        if (takeNewerRedInProgress) return

        // Dismisses the loading dialog if no response arrives in time
        takeNewerRedJob = viewModelScope.launch {
            delay(4000)
            DialogUtils.dismissLoading()
        }
        takeNewerRedInProgress = true
        // A failure posts nothing to takeNewerRedResult; it only resets the dialog, the timer and
        // the flag.
        RequestRepository().takeNewerRed(RequestManagerFailKT({
            resetTakeNewerRed()
            getTakeNewerRedResult().value = it
        }, {
            resetTakeNewerRed()
        }))
    }

    /**
     * The three reset helpers each delegate to a cancel helper that dismisses loading, stops the
     * timer and clears the flag.
     */
    private fun resetTakeNewerRed() {
        cancelTakeNewerRedJob()
    }

    private fun resetNewerRedOutDate() {
        cancelNewerRedOutDateJob()
    }

    private fun resetTakeRedEnvelope() {
        cancelTakeRedEnvelopeJob()
    }

    fun requestNewerRedOutDate() {
        if (newerRedOutDateInProgress) return

        // Dismisses the loading dialog if no response arrives in time
        newerRedOutDateJob = viewModelScope.launch {
            delay(4000)
            DialogUtils.dismissLoading()
        }

        newerRedOutDateInProgress = true
        // As with takeNewerRed, a failure only resets state; newerRedExpire keeps its last value.
        RequestRepository().queryNewerRedOutDate(RequestManagerFailKT({
            resetNewerRedOutDate()
            getNewerRedExpire().value = it
        }, {
            resetNewerRedOutDate()
        }))
    }

    fun getNextRed() = nextRed

    /**
     * No guard flag is used here, so overlapping calls each post their own result in whatever
     * order they arrive.
     */
    fun requestGetNextRed(groupType: String) {
        RequestRepository().queryGroupList(groupType, RequestManagerFailKT({
            getNextRed().value = it
        }, {
            // The message is trimmed before the check, so a blank message such as "  " shows no
            // toast.
            if (!TextUtils.isEmpty(it.errMsg.trim())) {
                ToastHelper.showToast(it.errMsg)
            }
            // Null is posted after any toast so observers can react to the failure.
            getNextRed().value = null
        }))
    }

    fun requestMessageBack(groupType: String) {
        RequestRepository().getGroupInfo(groupType, RequestManagerFailKT({
            getMessageBack().value = it
        }, {
            getMessageBack().value = null
        }))
    }

    /**
     * Called from the timer and from both callbacks to release the guard.
     */
    fun setOneFeedInProgress(oneFeedInProgress: Boolean) {
        this.oneFeedInProgress = oneFeedInProgress
    }

    fun setOneRandomInProgress(oneRandomInProgress: Boolean) {
        this.oneRandomInProgress = oneRandomInProgress
    }


    private fun cancelTakeNewerRedJob() {
        // The dialog is dismissed first, because this runs on every response path, whether success
        // or failure.
        DialogUtils.dismissLoading()
        // A null job makes the comparison false, so cancel is skipped; the flag is still cleared
        // below.
        if (takeNewerRedJob?.isCancelled == false) {
            takeNewerRedJob?.cancel()
        }
        takeNewerRedInProgress = false
    }

    private fun cancelNewerRedOutDateJob() {
        DialogUtils.dismissLoading()
        if (newerRedOutDateJob?.isCancelled == false) {
            newerRedOutDateJob?.cancel()
        }
        newerRedOutDateInProgress = false
    }

    private fun cancelTakeRedEnvelopeJob() {
        DialogUtils.dismissLoading()
        if (takeRedEnvelopeJob?.isCancelled == false) {
            takeRedEnvelopeJob?.cancel()
        }
        takeRedEnvelopeInProgress = false
    }

    fun getRedEnvelopeExpired() = redEnvelopeExpired

    fun isOneFeedInProgress(): Boolean {
        return oneFeedInProgress
    }

    fun isOneRandomInProgress(): Boolean {
        return oneRandomInProgress
    }

    fun isTakeNewerRedInProgress(): Boolean {
        return takeNewerRedInProgress
    }

    fun isTakeRedEnvelopeInProgress(): Boolean {
        return takeRedEnvelopeInProgress
    }

    fun isNewerRedOutDateInProgress(): Boolean {
        return newerRedOutDateInProgress
    }

    /**
     * Only the network call is cancelled. oneRandomInProgress is left for the 4-second timer or a
     * callback to clear, so a new request may still be blocked for up to that long.
     */
    fun cancelOneRandomRequest() {
        oneRandomCall?.apply {
            if (!this.isCanceled) {
                this.cancel()
                Logger.log("ChatGroupViewModel", "cancel_request_one_random")
            }
        }
    }


}
