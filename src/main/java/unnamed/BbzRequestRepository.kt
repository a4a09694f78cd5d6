/*
 * Wraps each chat-group endpoint of ChatGroupApi in a method that returns at once. Each method
 * builds the request body from the shared AppConfig.getPostData() or from a ChatGroupParams
 * builder fed with its arguments. It then creates the API proxy from HttpManager, adds an
 * AppConfig.makeHeader header and passes the Call to BaseRepository.enqueue with the caller's
 * callback. Results arrive only through that callback; two methods also return the enqueued Call.
 */
package unnamed

import com.garrilix.common.network.AppConfig
import com.garrilix.common.network.mvvm.BaseRepository
import com.garrilix.feed.chat_group.bean.ChatGroupRandomMessageBean
import com.zzxy.httplibrary.HttpManager
import com.zzxy.httplibrary.QdResponse
import retrofit2.Call

class BbzRequestRepository : BaseRepository() {

    /**
     * Most methods log the request body under the BBZRequest tag before enqueueing; the two signed
     * variants write no log line.
     */
    fun postCommonData(callback: BaseRepository.RequestCallback<*>) {
        val postData = AppConfig.getPostData()
        // A new proxy is created on every call, so no API instance is held between requests.
        val csjApi = HttpManager.getInstance().create(ChatGroupApi::class.java)
        val call = csjApi.checkRedExpire(AppConfig.makeHeader(false, false), postData)
        Logger.d("BBZRequest", "postData:$postData")
        enqueue(call, callback)
    }

    /**
     * Differs from the unsigned calls only in passing true as the first makeHeader argument, and
     * it writes no log line.
     */
    fun postSignedData(callback: BaseRepository.RequestCallback<*>) {
        val postData = AppConfig.getPostData()
        val csjApi = HttpManager.getInstance().create(ChatGroupApi::class.java)
        val call = csjApi.getRedGroupList(AppConfig.makeHeader(true, false), postData)
        enqueue(call, callback)
    }

    /**
     * Same body and header as postSignedData, but the request goes to getRecord instead of
     * getRedGroupList.
     */
    fun postSignedDataWithHeader(callback: BaseRepository.RequestCallback<*>) {
        val postData = AppConfig.getPostData()
        val csjApi = HttpManager.getInstance().create(ChatGroupApi::class.java)
        val call = csjApi.getRecord(AppConfig.makeHeader(true, false), postData)
        enqueue(call, callback)
    }

    fun postRequestB(callback: BaseRepository.RequestCallback<*>) {
        val postData = AppConfig.getPostData()
        val csjApi = HttpManager.getInstance().create(ChatGroupApi::class.java)
        val call = csjApi.getFeedMessages(AppConfig.makeHeader(false, false), postData)
        Logger.d("BBZRequest", "postData:$postData")
        enqueue(call, callback)
    }

    /**
     * Returns the same Call that was enqueued, so a caller can keep it, for example to cancel it;
     * results still reach the callback through enqueue.
     */
    fun openHongbao(hongbao_id: String, group_type: String, callback: BaseRepository.RequestCallback<*>): Call<QdResponse<*>> {
        val postData = ChatGroupParams.forOpenHongbao(hongbao_id, group_type)
        val csjApi = HttpManager.getInstance().create(ChatGroupApi::class.java)
        val call = csjApi.receiveRedPacket(AppConfig.makeHeader(false, false), postData)
        Logger.d("BBZRequest", "postData:$postData")
        enqueue(call, callback)
        // The cast widens the typed Call to the wildcard response type the signature declares.
        return call as Call<QdResponse<*>>
    }

    /**
     * ChatGroupParams.forGroupQuery puts both strings into the body, and the response comes from
     * getGroupPage.
     */
    fun queryGroupByType(type: String, group_type: String, callback: BaseRepository.RequestCallback<*>) {
        val postData = ChatGroupParams.forGroupQuery(type, group_type)
        val csjApi = HttpManager.getInstance().create(ChatGroupApi::class.java)
        val call = csjApi.getGroupPage(AppConfig.makeHeader(false, false), postData)
        Logger.d("BBZRequest", "postData:$postData")
        enqueue(call, callback)
    }

    fun postCommonDataFourth(callback: BaseRepository.RequestCallback<*>) {
        val postData = AppConfig.getPostData()
        val csjApi = HttpManager.getInstance().create(ChatGroupApi::class.java)
        val call = csjApi.getUserRed(AppConfig.makeHeader(false, false), postData)
        Logger.d("BBZRequest", "postData:$postData")
        enqueue(call, callback)
    }

    /**
     * The request goes to getNextRed with a body built by ChatGroupParams.forGroupList from
     * group_type alone.
     */
    fun queryGroupList(group_type: String, callback: BaseRepository.RequestCallback<*>) {
        val postData = ChatGroupParams.forGroupList(group_type)
        val csjApi = HttpManager.getInstance().create(ChatGroupApi::class.java)
        val call = csjApi.getNextRed(AppConfig.makeHeader(false, false), postData)
        Logger.d("BBZRequest", "postData:$postData")
        enqueue(call, callback)
    }

    fun postCommonDataAlt(callback: BaseRepository.RequestCallback<*>) {
        val postData = AppConfig.getPostData()
        val csjApi = HttpManager.getInstance().create(ChatGroupApi::class.java)
        val call = csjApi.getTaskProgress(AppConfig.makeHeader(false, false), postData)
        Logger.d("BBZRequest", "postData:$postData")
        enqueue(call, callback)
    }

    /**
     * The body is built from group_type alone, and the endpoint is getMessageBack.
     */
    fun getGroupInfo(group_type: String, callback: BaseRepository.RequestCallback<*>) {
        val postData = ChatGroupParams.forGroupType(group_type)
        val csjApi = HttpManager.getInstance().create(ChatGroupApi::class.java)
        val call = csjApi.getMessageBack(AppConfig.makeHeader(false, false), postData)
        Logger.d("BBZRequest", "postData:$postData")
        enqueue(call, callback)
    }

    /**
     * This is the only method whose callback is typed, here to ChatGroupRandomMessageBean; the
     * Call it returns is the one already enqueued.
     */
    fun getRandomGroupMessage(group_type: String, msg_type: String, callback: BaseRepository.RequestCallback<ChatGroupRandomMessageBean>): Call<QdResponse<*>> {
        val postData = ChatGroupParams.forRandomMessage(group_type, msg_type)
        val csjApi = HttpManager.getInstance().create(ChatGroupApi::class.java)
        val call = csjApi.getRandomMessage(AppConfig.makeHeader(false, false), postData)
        Logger.d("BBZRequest", "postData:$postData")
        enqueue(call, callback)
        return call as Call<QdResponse<*>>
    }
}
