/*
 * Drives NetEase Yidun QuickLogin through one lazily made instance. A lifecycle listener,
 * registered across the whole application, keeps a weak reference to the last resumed activity, so
 * verification appears over whatever screen is current without keeping that screen alive. The SDK
 * is initialised once, by whichever of start or requestPermissions runs first, using the business
 * id from the manifest. Callers get the token pair on success, or two empty strings on error, on
 * cancel, or when no usable activity exists.
 */
package com.garrilix.common.auth.yidun

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import com.garrilix.common.app.AppConfig
import com.netease.nis.quicklogin.QuickLogin
import com.netease.nis.quicklogin.listener.QuickLoginTokenListener
import java.lang.ref.WeakReference
import unnamed.QuickLoginUiFactory

/**
 * NetEase Yidun one-tap phone verification. Preparing it ([start] and its other names) sets up the
 * login page, whose "other phone" button runs the caller's fallback (the app then verifies by
 * SMS). Verifying ([requestPermissions] and its other names) shows the page over the current
 * activity and hands the caller the Yidun token and access code for the server to check, or two
 * empty strings when it failed or was cancelled.
 */
class YiDunHelper private constructor() {

    fun interface TokenCallback {
        fun onResult(token: String, accessCode: String)
    }

    /**
     * Weak, so a closed screen can be collected; it may be null or point to a dead activity, which
     * requestPermissions checks.
     */
    private var host: WeakReference<Activity>? = null
    /**
     * Makes QuickLogin.init run at most once for this instance, which lives as long as the
     * process.
     */
    private var initialised = false

    /**
     * Runs when the instance is first created; from then on every resume replaces host, so host
     * follows the foreground activity.
     */
    init {
        AppConfig.application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityResumed(activity: Activity) {
                host = WeakReference(activity)
            }

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit
            override fun onActivityStarted(activity: Activity) = Unit
            override fun onActivityPaused(activity: Activity) = Unit
            override fun onActivityStopped(activity: Activity) = Unit
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
            override fun onActivityDestroyed(activity: Activity) = Unit
        })
    }

    /** Sets up the login page for [activity]; [onOtherPhone] runs when the user picks another number. */
    fun start(activity: Activity, onOtherPhone: Runnable?) {
        // Also set here, so verification works even if no activity has resumed since the helper
        // was created.
        host = WeakReference(activity)
        val ql = QuickLogin.getInstance()
        if (!initialised) {
            ql.init(activity.applicationContext, businessId(activity))
            initialised = true
        }
        // The UI config is replaced on every call, so the latest onOtherPhone applies. Choosing
        // another phone closes the login page first, then runs the fallback, so the page does not
        // cover the fallback's screen.
        ql.setUnifyUiConfig(QuickLoginUiFactory.createLoginUiConfig(activity) { _, _ ->
            ql.quitActivity()
            onOtherPhone?.run()
        })
    }

    fun initYiDunAuth(activity: Activity, onOtherPhone: Runnable?) = start(activity, onOtherPhone)
    fun initAuth(activity: Activity, onOtherPhone: Runnable?) = start(activity, onOtherPhone)
    fun ensureVerified(activity: Activity, onOtherPhone: Runnable?) = start(activity, onOtherPhone)
    fun authorize(activity: Activity, onOtherPhone: Runnable?) = start(activity, onOtherPhone)

    /** Runs the one-tap verification over the current activity and reports its result. */
    fun requestPermissions(callback: TokenCallback) {
        // Drops a host that is finishing or destroyed; if the last resumed activity is closing,
        // verification fails at once with two empty strings.
        val activity = host?.get()?.takeUnless { it.isFinishing || it.isDestroyed }
        if (activity == null) {
            callback.onResult("", "")
            return
        }
        // The same one-time init as in start, for callers that verify without calling start first.
        if (!initialised) {
            QuickLogin.getInstance().init(activity.applicationContext, businessId(activity))
            initialised = true
        }
        QuickLogin.getInstance().onePass(activity, object : QuickLoginTokenListener() {
            // A null token or access code from the SDK becomes an empty string, so callers that
            // test for empty strings treat such a success as a failure.
            override fun onGetTokenSuccess(YDToken: String?, accessCode: String?) = callback.onResult(YDToken.orEmpty(), accessCode.orEmpty())
            override fun onGetTokenError(YDToken: String?, code: Int, msg: String?) = callback.onResult("", "")
            override fun onCancelGetToken() = callback.onResult("", "")
        })
    }

    fun getInfo(callback: TokenCallback) = requestPermissions(callback)
    fun checkPhone(callback: TokenCallback) = requestPermissions(callback)
    fun verifyPhoneNumber(callback: TokenCallback) = requestPermissions(callback)
    fun fetchToken(callback: TokenCallback) = requestPermissions(callback)
    fun setCallback(callback: TokenCallback) = requestPermissions(callback)
    fun verifyCallback(callback: TokenCallback) = requestPermissions(callback)

    /** Closes the login page if it is open. */
    fun quit() = QuickLogin.getInstance().quitActivity()

    companion object {
        private val shared by lazy { YiDunHelper() }

        @JvmStatic fun getInstance(): YiDunHelper = shared
        @JvmStatic fun getVerifier(): YiDunHelper = shared
        @JvmStatic fun authHelper(): YiDunHelper = shared

        /** The Yidun business id from the manifest meta-data "YIDUN_BUSINESS_ID". */
        private fun businessId(context: Context): String = try {
            context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
                .metaData?.getString("YIDUN_BUSINESS_ID").orEmpty()
        } catch (e: Exception) {
            ""
        }
    }
}
