/*
 * Two request methods share one adapter built from the callback. Both post a form in which null
 * arguments become empty strings.
 */
package unnamed

import com.garrilix.common.bean.BaseRequestModel
import com.garrilix.common.network.mvvm.BaseRepository

/**
 * Binds the user's phone, by SMS code or by the one-tap login token; success reaches the callback
 * with [REQUEST_CODE].
 */
class BindPhoneModel(private val callback: ResultCallback<*>) : BaseRepository() {
    companion object {
        const val REQUEST_CODE = 211
    }

    /**
     * This is a getter, so every request wraps the callback afresh. The cast widens its type so
     * the adapter accepts any data.
     */
    @Suppress("UNCHECKED_CAST")
    private val cb get() = (callback as ResultCallback<Any?>).asRequest<Any?>(REQUEST_CODE)

    fun bindPhone(userId: String?, phone: String?, code: String?) {
        val form = mapOf("user_id" to (userId ?: ""), "phone" to (phone ?: ""), "code" to (code ?: ""))
        post("Users/bindPhone", BaseRequestModel::class.java, form, cb)
    }

    fun verify(userId: String?, token: String?, accessToken: String?) {
        val form = mapOf("user_id" to (userId ?: ""), "token" to (token ?: ""), "access_token" to (accessToken ?: ""))
        post("Users/quickBindPhone", BaseRequestModel::class.java, form, cb)
    }
}
