/*
 * login turns a WechatBean into the form that Users/wechatAuth takes. It relays the outcome to
 * ApiCallback with the server's code, and the reply body itself is never read.
 */
package unnamed

import com.garrilix.common.bean.BaseRequestModel
import com.garrilix.common.bean.tx.WechatBean
import com.garrilix.common.network.mvvm.BaseRepository

/** Binds a WeChat user to this account. */
class WechatUserModel(private val callback: ApiCallback) : BaseRepository() {
    fun login(userId: String?, bean: WechatBean) {
        // Every missing field is sent as an empty string. sex 2 is sent as 女 and any other value,
        // including an unknown one, as 男.
        val form = mapOf(
            "user_id" to (userId ?: ""), "nickName" to (bean.nickname ?: ""), "openid" to (bean.openid ?: ""),
            "province" to (bean.province ?: ""), "avatarUrl" to (bean.headimgurl ?: ""), "city" to (bean.city ?: ""),
            "gender" to (if (bean.sex == 2) "女" else "男"), "unionid" to (bean.unionid ?: "")
        )
        post("Users/wechatAuth", BaseRequestModel::class.java, form, object : RequestCallback<BaseRequestModel> {
            // Only the code and the message reach the callback, with a null message turned into an
            // empty string.
            override fun onSuccess(data: BaseRequestModel?, code: Int, msg: String?) = callback.onSuccess(code, msg ?: "")

            override fun onError(isNetError: Boolean, code: Int, msg: String?) = callback.onFail(code, msg ?: "")
        })
    }
}
