/*
 * Holds the application for code that has no context of its own. init, called from the
 * application's onCreate, fills every lateinit field with that same application, and every other
 * name here reads through instance, so all of them are one object. Reading any of them before init
 * throws UninitializedPropertyAccessException. The flag and captcha calls below pass straight
 * through to the application's shared state.
 */
package com.garrilix.common.app

import android.app.Application
import android.content.Context

/**
 * The app-wide state that the files read. [instance] is the application; the files reach it under
 * many names (the event-tracking calls take it as their context), all set by [init].
 */
object AppConfig {
    @JvmStatic
    lateinit var application: Application

    lateinit var appContext: Context

    @JvmStatic
    fun getApp(): Application = application

    @get:JvmName("requireInstance")
    lateinit var instance: CommonApplication

    lateinit var context: CommonApplication
    lateinit var settings: CommonApplication
    lateinit var captchaSettings: CommonApplication
    lateinit var eventCategory: CommonApplication

    fun getInstance() = instance

    // The other names the files use for the application.
    @get:JvmName("app") val App get() = instance
    val appId get() = instance
    val pageId get() = instance
    val pageName get() = instance
    val pageInfo get() = instance
    val sourcePage get() = instance
    val designWidth get() = instance
    val mHomeData get() = instance
    val appState get() = instance
    val sessionState get() = instance
    val loginState get() = instance
    val userInfo get() = instance
    val config get() = instance
    val MODULE get() = instance
    val EVENT_CATEGORY get() = instance
    val EVENT_PAGE get() = instance
    val PAGE_ID get() = instance
    val STEP_SENSITIVITY get() = instance

    /** Steps added to the step counter's count before it is shown or stored. */
    const val stepOffset = 0
    const val STEP_OFFSET = stepOffset

    /** The step count stored for a day with no count yet. */
    const val xxlStepDefault = 0

    /**
     * Must run before any reader. appContext is the application's application context; every other
     * field holds the application itself.
     */
    fun init(app: CommonApplication) {
        application = app
        appContext = app.applicationContext
        instance = app
        context = app
        settings = app
        captchaSettings = app
        eventCategory = app
    }

    fun isAdDisabled() = instance.isAdDisabled()
    /**
     * Reads the same VIP flag as isAdDisabled, so the two answers always agree.
     */
    fun isBottomAdBlocked() = instance.isAdDisabled()
    fun isDebug() = instance.isDebug()
    /**
     * Passes its argument to setPopupOpen, so true means no dialog is showing, as with
     * noDialogShown in the application.
     */
    fun setPopupDismissed(dismissed: Boolean) = instance.setPopupOpen(dismissed)
    fun setCaptchaShowing(showing: Boolean) = instance.setCaptchaShowing(showing)
    /**
     * Both of these write the same outside-flow flag in the application as setCaptchaShowing, so
     * whichever write came last sets its value.
     */
    fun setCaptchaRunning(running: Boolean) = instance.setCaptchaShowing(running)
    fun setFlag(away: Boolean) = instance.setCaptchaShowing(away)

    /** The signed-in user's id; empty before sign-in. */
    fun getUid() = instance.userId

    /** The app's name as the launcher shows it. */
    fun appLabel(): String = application.applicationInfo.loadLabel(application.packageManager).toString()
}
