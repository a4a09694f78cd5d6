/*
 * Puts one lazily created instance in front of the shared YiDunHelper; Helper and Holder both
 * return that same object. The validate function is the one place results arrive: init routes the
 * other-phone choice to it, startVerify forwards the token pair to it, and release clears it, so
 * any result that comes after release is dropped.
 */
package com.garrilix.common.auth.yidun

import android.app.Activity
import unnamed.CaptchaValidateFunction

/**
 * The withdraw dialogs' phone verification: [init] prepares the one-tap login, [startVerify]
 * runs it and passes (token, access code) to the validate function — two empty strings when it
 * failed — and [release] drops the function and closes the auth page. See [YiDunHelper].
 */
class YiDunAuthUtilV2 private constructor() {

    /** Access as `YiDunAuthUtilV2.instance.getAuth()`. */
    class Helper internal constructor() {
        val auth: YiDunAuthUtilV2 get() = shared
    }

    /** Access as `YiDunAuthUtilV2.INSTANCE.getInstance()`. */
    class Holder internal constructor() {
        val instance: YiDunAuthUtilV2 get() = shared
    }

    /**
     * Null until setValidateFunction is called; while it is null, both results and the other-phone
     * choice are ignored.
     */
    private var validateFunction: CaptchaValidateFunction<String, String, Unit>? = null

    /** Prepares the one-tap login for [activity]; its "other phone" choice answers as a failure. */
    fun init(activity: Activity) = YiDunHelper.getInstance().start(activity) { validateFunction?.invoke("", "") }

    fun setValidateFunction(function: CaptchaValidateFunction<String, String, Unit>?) {
        validateFunction = function
    }

    fun startVerify() = YiDunHelper.getInstance().requestPermissions { token, accessCode ->
        validateFunction?.invoke(token, accessCode)
    }

    fun start() = startVerify()

    fun release(activity: Activity?) {
        // Cleared before the page closes, so nothing that arrives from this point on reaches the
        // old caller.
        validateFunction = null
        YiDunHelper.getInstance().quit()
    }

    companion object {
        private val shared by lazy { YiDunAuthUtilV2() }

        @JvmField
        val instance = Helper()

        @JvmField
        val INSTANCE = Holder()
    }
}
