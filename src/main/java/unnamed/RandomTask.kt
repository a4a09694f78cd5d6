/*
 * Sends two form posts through BaseRepository and reports both to the one DataCallback. The two
 * are told apart by fixed codes: 201 for Withdraw/videoProgress and 202 for Users/bindPhone. Null
 * arguments are sent as empty strings. On success, the server's own code and message are not
 * passed on; on failure, neither is the network-error flag.
 */
package unnamed

import com.garrilix.common.bean.BaseRequestModel
import com.garrilix.common.network.mvvm.BaseRepository

/** Reports a watched withdraw video (its did and signature) so the withdrawal may go on. */
class RandomTask(private val callback: DataCallback<*>) : BaseRepository() {
    val pushType = 201

    /**
     * The callback is declared with a star type, so it is cast to accept Any?. The caller's
     * DataCallback must accept whatever data the post delivers.
     */
    @Suppress("UNCHECKED_CAST")
    fun requestAd(uid: String?, did: String?, didSign: String?) = post(
        "Withdraw/videoProgress", BaseRequestModel::class.java,
        mapOf("uid" to (uid ?: ""), "did" to (did ?: ""), "did_sign" to (didSign ?: "")),
        object : RequestCallback<Any?> {
            override fun onSuccess(data: Any?, code: Int, msg: String?) = (callback as DataCallback<Any?>).onDataResult(data, pushType)
            override fun onError(isNetError: Boolean, code: Int, msg: String?) = callback.onRequestError(msg, pushType)
        })

    val requestCode = 202

    /** Binds the phone the user verified with [code]; the callback gets the result under [requestCode]. */
    @Suppress("UNCHECKED_CAST")
    fun requestBind(token: String?, phone: String?, code: String?) = post(
        "Users/bindPhone", BaseRequestModel::class.java,
        mapOf("token" to (token ?: ""), "phone" to (phone ?: ""), "code" to (code ?: "")),
        object : RequestCallback<Any?> {
            // A null response body is replaced by Unit, so a successful bind always reaches
            // onDataResult with non-null data.
            override fun onSuccess(data: Any?, code: Int, msg: String?) = (callback as DataCallback<Any?>).onDataResult(data ?: Unit, requestCode)
            override fun onError(isNetError: Boolean, code: Int, msg: String?) = callback.onRequestError(msg, requestCode)
        })
}
