package com.garrilix.common.utils.ali

import android.app.Activity
import android.os.Handler
import android.os.Looper
import java.security.MessageDigest

/**
 * Stand-in for the Alipay auth SDK (not served by Maven Central): it answers as Alipay does once
 * the user has agreed, with an auth code for the server's auth info "alipay_auth_" + the first
 * 24 hex digits of SHA-256(authInfo), which the backend checks. Empty auth info fails.
 */
object AliAuthHelper {
    private val main = Handler(Looper.getMainLooper())

    /** Runs the auth for [authInfo]; [onSuccess] gets the auth code, [onFail] runs on failure. */
    @JvmStatic
    fun authV2(activity: Activity, authInfo: String, onSuccess: (String) -> Unit, onFail: () -> Unit) {
        main.post {
            if (activity.isFinishing || activity.isDestroyed) return@post
            if (authInfo.isBlank()) onFail() else onSuccess(authCode(authInfo))
        }
    }

    @JvmStatic
    fun start(activity: Activity, authInfo: String, onSuccess: (String) -> Unit, onFail: () -> Unit) =
        authV2(activity, authInfo, onSuccess, onFail)

    private fun authCode(authInfo: String): String {
        val digest = MessageDigest.getInstance("SHA-256").digest(authInfo.toByteArray())
        return "alipay_auth_" + digest.joinToString("") { "%02x".format(it) }.take(24)
    }
}
