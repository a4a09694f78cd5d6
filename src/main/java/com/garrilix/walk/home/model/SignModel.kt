/*
 * Asks for the captcha status, submits a validate token, or reports a failed captcha, each to its
 * own path. Status and verify both answer under TYPE_VERIFY, so the type alone does not tell which
 * call answered.
 */
package com.garrilix.walk.home.model

import com.garrilix.common.bean.YiDunVerifyBean
import unnamed.DataCallback

/** The captcha check before a withdrawal: whether it is passed, and a passed captcha's validate token. */
class SignModel(private val callback: DataCallback<*>) : HomeRequest() {
    val verifyType = TYPE_VERIFY
    val requestCode = TYPE_VERIFY

    fun request() = send("Captcha/status", YiDunVerifyBean::class.java, callback.typed(TYPE_VERIFY))

    fun submit(validate: String?, captchaId: String?) = send(
        "Captcha/verify", YiDunVerifyBean::class.java, callback.typed(TYPE_VERIFY),
        "validate" to validate, "captcha_id" to captchaId
    )

    /**
     * Same as submit; both names can be called.
     */
    fun verify(validate: String?, captchaId: String?) = submit(validate, captchaId)

    /** Reports a captcha that ended without a validate token; the next check starts afresh. */
    fun reset() = send("Captcha/reportError", YiDunVerifyBean::class.java, object : RequestCallback<Any?> {
        // Both outcomes are dropped, so the page is never told how this report went.
        override fun onSuccess(data: Any?, code: Int, msg: String?) {}
        override fun onError(isNetError: Boolean, code: Int, msg: String?) {}
    })

    companion object {
        const val TYPE_VERIFY = 151
    }
}
