/*
 * Keeps the last withdraw form in last, which only submit sets, so a later check can replay it:
 * resubmit posts it again to Withdraw/submit with a validate field added. Relay routes each reply.
 * Without a follow-up it hands the data to the callback, and with one it runs the follow-up
 * instead. Errors always go to onRequestError with the server's code.
 */
package unnamed

import android.app.Activity
import com.garrilix.common.bean.BaseRequestModel
import com.garrilix.common.bean.YiDunVerifyBean
import com.garrilix.common.bean.YiDunVerifyErrorBean
import com.garrilix.common.bean.qcjb.YIDunAuthBean
import com.garrilix.common.bean.walk.WithdrawResult
import com.garrilix.common.network.mvvm.BaseRepository

/**
 * Submits a withdraw and its checks: a passed captcha or a one-tap phone login resubmits the last
 * withdraw (with none yet, the passed check itself goes to the callback). Results and errors go to
 * the callback with the server's code.
 */
class WithdrawHelper(@Suppress("UNUSED_PARAMETER") activity: Activity, private val callback: DataCallback<Any>) : BaseRepository() {
    /**
     * Null until submit and never cleared, so every later passed captcha or phone bind replays the
     * same withdraw.
     */
    private var last: Map<String, String>? = null

    private inner class Relay<T>(private val then: ((T?) -> Unit)? = null) : RequestCallback<T> {
        override fun onSuccess(data: T?, code: Int, msg: String?) {
            if (then != null) then.invoke(data) else callback.onDataResult(data, code)
        }

        override fun onError(isNetError: Boolean, code: Int, msg: String?) = callback.onRequestError(msg, code)
    }

    fun submit(money: String, withdraw_id: String, type: String, prepay: String, pay_type: String) {
        last = mapOf("money" to money, "withdraw_id" to withdraw_id, "type" to type, "prepay" to prepay, "pay_type" to pay_type)
        resubmit(null)
    }

    private fun resubmit(validate: String?) {
        val form = last ?: return
        // validate is always present and empty on the first try. After a passed captcha the
        // replayed form carries that captcha's validate token.
        post("Withdraw/submit", WithdrawResult::class.java, form + ("validate" to (validate ?: "")), Relay<WithdrawResult>())
    }

    fun onCaptchaValidated(validate: String, captchaId: String?) {
        val form = mapOf("validate" to validate, "captcha_id" to (captchaId ?: ""))
        post("Captcha/verify", YiDunVerifyBean::class.java, form, Relay<YiDunVerifyBean> {
            // A passed check with a stored withdraw replays it with the token. A failed check, or
            // a pass with nothing stored, goes to the callback as data with the success code.
            if (it?.isResult == true && last != null) resubmit(validate) else callback.onDataResult(it, BaseRepository.CODE_SUCCESS)
        })
    }

    fun onCaptchaFailed() {
        // No form is sent, and the reply goes straight to the callback.
        post("Captcha/reportError", YiDunVerifyErrorBean::class.java, null, Relay<YiDunVerifyErrorBean>())
    }

    fun login(token: String, accessToken: String) {
        val form = mapOf("token" to token, "access_token" to accessToken)
        post("Users/quickBindPhone", BaseRequestModel::class.java, form, Relay<BaseRequestModel> {
            // After a bind, a stored withdraw is replayed without a token; with none stored, an
            // empty YIDunAuthBean tells the callback the bind succeeded.
            if (last != null) resubmit(null) else callback.onDataResult(YIDunAuthBean(), BaseRepository.CODE_SUCCESS)
        })
    }
}
