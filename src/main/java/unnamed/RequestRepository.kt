/*
 * Gives the chat group screens typed calls over one BbzRequestRepository, which this class creates
 * itself. Each method passes its arguments and callback on unchanged. Every callback is typed with
 * the bean that its request reports, so a screen cannot pair a request with the wrong result type.
 * Where a name differs from the BbzRequestRepository method it calls, a comment names that method.
 */
package unnamed

import com.garrilix.common.network.mvvm.BaseRepository.RequestCallback
import com.garrilix.feed.chat_group.bean.ChatGroupFeedMessageBean
import com.garrilix.feed.chat_group.bean.ChatGroupGetNextRedBean
import com.garrilix.feed.chat_group.bean.ChatGroupMessageBackBean
import com.garrilix.feed.chat_group.bean.ChatGroupNewerRedExpireBean
import com.garrilix.feed.chat_group.bean.ChatGroupPageBean
import com.garrilix.feed.chat_group.bean.ChatGroupPageRefreshBean
import com.garrilix.feed.chat_group.bean.ChatGroupRandomMessageBean
import com.garrilix.feed.chat_group.bean.ChatGroupResultBean

/** The chat group requests of [BbzRequestRepository], each with the data type its callback gets. */
class RequestRepository {
    private val bbz = BbzRequestRepository()

    /**
     * Calls postCommonDataAlt, which takes no arguments besides the callback.
     */
    fun refreshGroupPage(cb: RequestCallback<ChatGroupPageRefreshBean>) = bbz.postCommonDataAlt(cb)
    fun queryGroupByType(type: String, groupType: String, cb: RequestCallback<ChatGroupPageBean>) = bbz.queryGroupByType(type, groupType, cb)
    /**
     * Calls postRequestB.
     */
    fun queryOneFeedMessage(cb: RequestCallback<ChatGroupFeedMessageBean>) = bbz.postRequestB(cb)
    fun openHongbao(hongbaoId: String, groupType: String, cb: RequestCallback<ChatGroupResultBean>) = bbz.openHongbao(hongbaoId, groupType, cb)
    fun getRandomGroupMessage(groupType: String, msgType: String, cb: RequestCallback<ChatGroupRandomMessageBean>) =
        bbz.getRandomGroupMessage(groupType, msgType, cb)
    /**
     * Calls postCommonDataFourth and shares ChatGroupResultBean with openHongbao.
     */
    fun takeNewerRed(cb: RequestCallback<ChatGroupResultBean>) = bbz.postCommonDataFourth(cb)
    /**
     * Calls postCommonData.
     */
    fun queryNewerRedOutDate(cb: RequestCallback<ChatGroupNewerRedExpireBean>) = bbz.postCommonData(cb)
    fun queryGroupList(groupType: String, cb: RequestCallback<ChatGroupGetNextRedBean>) = bbz.queryGroupList(groupType, cb)
    fun getGroupInfo(groupType: String, cb: RequestCallback<ChatGroupMessageBackBean>) = bbz.getGroupInfo(groupType, cb)
}
