/*
 * Binds through a chain of two requests. startBind posts to Users/alipayAuth and hands the signed
 * string to AliAuthHelper.authV2. The auth code that comes back goes to bind, which posts
 * Users/bindAlipay. Every failure along the way ends in callback.onBindFailed, and dismiss cancels
 * whatever request is still pending.
 */
package unnamed

import android.app.Activity
import android.content.Context
import com.garrilix.common.bean.BaseRequestModel
import com.garrilix.common.bean.qcjb.AlipayAuthBean
import com.garrilix.common.network.AlipayBindCallback
import com.garrilix.common.network.AppConfig
import com.garrilix.common.network.mvvm.BaseRepository
import com.garrilix.common.utils.ali.AliAuthHelper

/**
 * Binds an Alipay account: the server signs the auth request, Alipay authorizes it, and the server
 * binds the returned auth code. A callback that is also an [AlipayBindCallback] then reloads its wallet.
 */
class AlipayBindPresenter(private val context: Context?, private val callback: BindCallback) : BaseRepository() {

    fun startBind() {
        post("Users/alipayAuth", AlipayAuthBean.Result::class.java, null, object : RequestCallback<AlipayAuthBean.Result> {
            override fun onSuccess(data: AlipayAuthBean.Result?, code: Int, msg: String?) {
                // Alipay's auth needs an Activity, so a non-Activity context or an empty response
                // fails with the server's message.
                val activity = context as? Activity
                if (activity == null || data == null) return callback.onBindFailed(msg)
                // A missing auth_str is passed as an empty string, and an auth failure reports an
                // empty message rather than a server one.
                AliAuthHelper.authV2(activity, data.auth_str ?: "", { authCode -> bind(authCode.toString()) }, { callback.onBindFailed("") })
            }

            override fun onError(isNetError: Boolean, code: Int, msg: String?) = callback.onBindFailed(msg)
        })
    }

    private fun bind(authCode: String) {
        // The user id comes from AppConfig.uid and the open id is always sent empty; only the auth
        // code varies between calls.
        val form = mapOf("user_id" to AppConfig.uid, "alipay_open_id" to "", "auth_code" to authCode)
        post("Users/bindAlipay", BaseRequestModel::class.java, form, object : RequestCallback<BaseRequestModel> {
            override fun onSuccess(data: BaseRequestModel?, code: Int, msg: String?) {
                callback.onBindSuccess()
                (callback as? AlipayBindCallback)?.onWalletRefresh()
            }

            override fun onError(isNetError: Boolean, code: Int, msg: String?) = callback.onBindFailed(msg)
        })
    }

    /** Stops a bind under way; its outcome is dropped. */
    fun dismiss() = cancelAll()
}
