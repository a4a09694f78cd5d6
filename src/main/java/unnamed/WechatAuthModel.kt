/*
 * fetchUserInfo posts the code to Wechat/userInfo and reports through WechatAuthCallback: the
 * profile on success, otherwise the server's message.
 */
package unnamed

import com.garrilix.common.bean.tx.WechatBean
import com.garrilix.common.network.mvvm.BaseRepository

/** Exchanges a WeChat auth code for the WeChat user's profile. */
class WechatAuthModel(private val callback: WechatAuthCallback) : BaseRepository() {
    fun fetchUserInfo(code: String?) {
        // A null code is sent as an empty string.
        post("Wechat/userInfo", WechatBean::class.java, mapOf("code" to (code ?: "")), object : RequestCallback<WechatBean> {
            override fun onSuccess(data: WechatBean?, code: Int, msg: String?) {
                // A successful reply without data is reported as a failure, and a null message
                // becomes empty.
                if (data != null) callback.onWechatSuccess(data) else callback.onWechatFailed(msg ?: "")
            }

            override fun onError(isNetError: Boolean, code: Int, msg: String?) = callback.onWechatFailed(msg ?: "")
        })
    }
}
