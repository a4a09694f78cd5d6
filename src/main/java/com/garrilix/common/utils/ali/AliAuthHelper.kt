/*
 * One new thread per call makes the blocking SDK call, parses the result map and posts one
 * callback to the main looper. Nothing but the main Handler is shared between calls.
 */
package com.garrilix.common.utils.ali

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.alipay.sdk.app.AuthTask

/**
 * Alipay auth for the server's auth info: runs the SDK's [AuthTask] off the main thread (it blocks
 * while Alipay answers) and hands its auth code back on the main thread, or the failure.
 */
object AliAuthHelper {
    private val main = Handler(Looper.getMainLooper())

    /** Runs the auth for [authInfo]; [onSuccess] gets the auth code, [onFail] runs on failure. */
    @JvmStatic
    fun authV2(activity: Activity, authInfo: String, onSuccess: (String) -> Unit, onFail: () -> Unit) {
        Thread {
            // The second argument asks the SDK to show its own loading UI while it waits.
            val result = AuthTask(activity).authV2(authInfo, true)
            val code = authCode(result)
            main.post {
                // An activity gone by the time Alipay answers gets neither callback.
                if (activity.isFinishing || activity.isDestroyed) return@post
                if (code.isNullOrEmpty()) onFail() else onSuccess(code)
            }
        }.start()
    }

    @JvmStatic
    fun start(activity: Activity, authInfo: String, onSuccess: (String) -> Unit, onFail: () -> Unit) =
        authV2(activity, authInfo, onSuccess, onFail)

    /** The auth_code of a successful answer (resultStatus 9000, result_code 200 in its result), else null. */
    private fun authCode(result: Map<String, String>): String? {
        // Any status other than 9000, including a missing one, counts as failure.
        if (result["resultStatus"] != "9000") return null
        // The result is &-separated key=value pairs, and a pair without '=' gets an empty value;
        // "result_code=200&auth_code=X" gives result_code 200 and auth_code X.
        val fields = (result["result"] ?: "").split("&").associate { it.substringBefore("=") to it.substringAfter("=", "") }
        return if (fields["result_code"] == "200") fields["auth_code"] else null
    }
}
