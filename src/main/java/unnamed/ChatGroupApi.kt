/*
 * Retrofit interface for the group-chat and red-packet endpoints. Retrofit generates the
 * implementation, and each method returns a Call that sends nothing until the caller executes or
 * enqueues it. Every endpoint is a form-encoded POST to a path relative to the Retrofit base URL.
 * Each one sends its header argument under the name HEADER and the map entries as form fields. A
 * null header value is skipped, while a null map or a null map value makes Retrofit throw when the
 * request is built. @JvmSuppressWildcards keeps the map type as Map<String, String> in bytecode,
 * because Retrofit reads parameter generics by reflection.
 */
package unnamed

import com.garrilix.feed.bean.DDHLMainModel
import com.garrilix.feed.chat_group.bean.ChatGroupFeedMessageBean
import com.garrilix.feed.chat_group.bean.ChatGroupGetNextRedBean
import com.garrilix.feed.chat_group.bean.ChatGroupMessageBackBean
import com.garrilix.feed.chat_group.bean.ChatGroupNewerRedExpireBean
import com.garrilix.feed.chat_group.bean.ChatGroupPageBean
import com.garrilix.feed.chat_group.bean.ChatGroupPageRefreshBean
import com.garrilix.feed.chat_group.bean.ChatGroupRandomMessageBean
import com.garrilix.feed.chat_group.bean.ChatGroupResultBean
import com.zzxy.httplibrary.QdResponse
import retrofit2.Call
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * 群聊接口
 */
interface ChatGroupApi {

    /**
     * 获取群聊页面数据
     */
    @FormUrlEncoded
    @POST("Gift/ddhlGroupIndex")
    fun getGroupPage(
        @Header("HEADER") header: String?,
        @FieldMap params: Map<@JvmSuppressWildcards String, @JvmSuppressWildcards String?>?
    ): Call<QdResponse<ChatGroupPageBean?>>

    /**
     * 获取新人红包是否过期
     */
    @FormUrlEncoded
    @POST("Tchbq/isExpire")
    fun checkRedExpire(
        @Header("HEADER") header: String?,
        @FieldMap params: Map<@JvmSuppressWildcards String, @JvmSuppressWildcards String?>?
    ): Call<QdResponse<ChatGroupNewerRedExpireBean?>>

    /**
     * 领取红包
     */
    @FormUrlEncoded
    @POST("Gift/ddhlLingquHongBao")
    fun receiveRedPacket(
        @Header("HEADER") header: String?,
        @FieldMap params: Map<@JvmSuppressWildcards String, @JvmSuppressWildcards String?>?
    ): Call<QdResponse<ChatGroupResultBean?>>

    /**
     * 获取信息流消息
     */
    @FormUrlEncoded
    @POST("Gift/ddhlGetXxlMsg")
    fun getFeedMessages(
        @Header("HEADER") header: String?,
        @FieldMap params: Map<@JvmSuppressWildcards String, @JvmSuppressWildcards String?>?
    ): Call<QdResponse<ChatGroupFeedMessageBean?>>


    /**
     * 群聊信息返回
     */
    @FormUrlEncoded
    @POST("Gift/ddhlGroupMsgBack")
    fun getMessageBack(
        @Header("HEADER") header: String?,
        @FieldMap params: Map<@JvmSuppressWildcards String, @JvmSuppressWildcards String?>?
    ): Call<QdResponse<ChatGroupMessageBackBean?>>

    /**
     * 获取任务进度
     */
    @FormUrlEncoded
    @POST("Gift/ddhlTaskProgress")
    fun getTaskProgress(
        @Header("HEADER") header: String?,
        @FieldMap params: Map<@JvmSuppressWildcards String, @JvmSuppressWildcards String?>?
    ): Call<QdResponse<ChatGroupPageRefreshBean?>>

    /**
     * Uses the same header and form-field rules as the other endpoints, but the payload is typed
     * Any, so the body is not bound to a specific bean. Both the Call and the wrapped response are
     * declared nullable, so callers must null-check them before executing or reading a result.
     */
    @FormUrlEncoded
    @POST("Users/xrydRecord")
    fun getRecord(
        @Header("HEADER") header: String?,
        @FieldMap params: Map<@JvmSuppressWildcards String, @JvmSuppressWildcards String?>?
    ): Call<QdResponse<Any>?>?


    /**
     * 获取下一个红包的数据
     */

    @FormUrlEncoded
    @POST("Gift/ddhlGroupHbMsg")
    fun getNextRed(
        @Header("HEADER") header: String?,
        @FieldMap params: Map<@JvmSuppressWildcards String, @JvmSuppressWildcards String?>?
    ): Call<QdResponse<ChatGroupGetNextRedBean?>>

    /**
     * 获取红包群列表
     */

    @FormUrlEncoded
    @POST("Gift/ddhlHbGroupList")
    fun getRedGroupList(
        @Header("HEADER") header: String?,
        @FieldMap params: Map<@JvmSuppressWildcards String, @JvmSuppressWildcards String?>?
    ): Call<QdResponse<DDHLMainModel.Result?>>


    /**
     * 获取随机消息
     */

    @FormUrlEncoded
    @POST("Gift/ddhlGetRandMsg")
    fun getRandomMessage(
        @Header("HEADER") header: String?,
        @FieldMap params: Map<@JvmSuppressWildcards String, @JvmSuppressWildcards String?>?
    ): Call<QdResponse<ChatGroupRandomMessageBean?>>

    /**
     * 新用户红包
     */
    @FormUrlEncoded
    @POST("Tchbq/nuserRed")
    fun getUserRed(
        @Header("HEADER") header: String?,
        @FieldMap params: Map<@JvmSuppressWildcards String, @JvmSuppressWildcards String?>?
    ): Call<QdResponse<ChatGroupResultBean?>>
}
