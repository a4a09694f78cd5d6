/*
 * Drives WeChat sign-in in two calls. startLogin sends an auth request through the WeChat SDK or
 * through WeChatStandIn, and loginWithCode later posts the returned code to the server. position
 * is the only state shared between the two: startLogin stores it, tags it into the request state,
 * and lastPosition reads it back. The IWXAPI is created and registered lazily, on first use.
 */
package unnamed

import android.content.Context
import com.garrilix.common.AppConstants
import com.garrilix.common.bean.tx.WechatBean
import com.garrilix.common.network.AppConfig
import com.garrilix.common.network.mvvm.BaseRepository
import com.garrilix.stubwechat.WeChatStandIn
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * WeChat sign-in: [startLogin] asks WeChat for an auth code (it comes back as a BindWXEvent whose
 * position is the one given here), [loginWithCode] has the server sign in with it.
 */
class WeChatLoginPresenter(context: Context?, private val callback: WechatAuthCallback) : BaseRepository() {
    /**
     * Only the application context is kept. A null context leaves api null, so isWxInstalled
     * answers false.
     */
    private val appContext = context?.applicationContext
    private var position = ""
    private val api: IWXAPI? by lazy {
        appContext?.let { WXAPIFactory.createWXAPI(it, AppConstants.WX_APP_ID, false).apply { registerApp(AppConstants.WX_APP_ID) } }
    }

    fun isWxInstalled(): Boolean = api?.isWXAppInstalled == true

    fun lastPosition(): String = position

    @JvmOverloads
    fun startLogin(position: String = "") {
        this.position = position
        val req = SendAuth.Req().apply {
            scope = "snsapi_userinfo"
            // The state comes back with the response: a position of "task" gives
            // wechat_sdk_bind_task, and an empty position gives wechat_sdk_bind_.
            state = "wechat_sdk_bind_$position"
        }
        // Without the WeChat app the stand-in answers the request as WeChat does.
        val asked = if (isWxInstalled()) api?.sendReq(req) == true
        else appContext?.let { WeChatStandIn.authorize(it, AppConstants.WX_APP_ID, req) } == true
        if (!asked) callback.onWechatFailed("微信不可用")
    }

    fun loginWithCode(code: String?) {
        // A null code is sent as an empty string.
        post("Users/wechatLogin", WechatBean::class.java, mapOf("code" to (code ?: "")), object : RequestCallback<WechatBean> {
            override fun onSuccess(data: WechatBean?, code: Int, msg: String?) {
                // The nickname and uid are stored before the callback runs, so the callback
                // already sees the user as signed in.
                data?.let { UserManager.setUserName(it.nickname); AppConfig.uid = it.uid }
                // A successful reply with no data is still reported as a failure, carrying the
                // server's message.
                if (data != null) callback.onWechatSuccess(data) else callback.onWechatFailed(msg ?: "")
            }

            override fun onError(isNetError: Boolean, code: Int, msg: String?) = callback.onWechatFailed(msg ?: "")
        })
    }
}
