/*
 * Both requests answer the same callback. verify sends validate and captcha_id, with null turned
 * into empty strings, and start posts no form. stop cancels anything still pending.
 */
package unnamed

import com.garrilix.common.bean.YiDunVerifyBean
import com.garrilix.common.bean.YiDunVerifyErrorBean
import com.garrilix.common.network.mvvm.BaseRepository

/**
 * Has the server check a passed captcha ([verify], answering a [YiDunVerifyBean]) and reports a
 * failed or closed one ([start], answering a [YiDunVerifyErrorBean] that says whether the day's
 * attempts are used up).
 */
class CaptchaPresenter(private val callback: ResultCallback<in Any>) : BaseRepository() {
    fun verify(validate: String?, captchaId: String?) {
        val form = mapOf("validate" to (validate ?: ""), "captcha_id" to (captchaId ?: ""))
        post("Captcha/verify", YiDunVerifyBean::class.java, form, callback.asRequest<Any>())
    }

    fun start() {
        post("Captcha/reportError", YiDunVerifyErrorBean::class.java, null, callback.asRequest<Any>())
    }

    fun stop() = cancelAll()
}
