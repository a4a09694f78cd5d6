package com.garrilix.walk

import android.app.Activity
import android.app.AlertDialog
import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import com.garrilix.common.bean.AppConfigBean
import com.garrilix.common.network.mvvm.BaseRepository
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.garrilix.stubserver.StubServer
import com.garrilix.walk.databinding.DialogTargetWithdrawBinding
import com.garrilix.walk.dialog.TargetWithdrawDialog
import com.garrilix.walk.auth.activity.MessageAuthActivity
import com.garrilix.walk.home.activity.HomeActivity
import com.google.gson.JsonObject
import com.today.step.lib.TodayStepService
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import unnamed.AppConfigHolder
import unnamed.KvStore
import java.security.MessageDigest
import java.util.concurrent.TimeUnit

val app: Application get() = ApplicationProvider.getApplicationContext()

/**
 * Runs the main looper (its clock too) while the server stand-in and background work go on in their
 * own threads, until [done] holds; fails with [message] after [timeoutMs] of real time.
 */
fun waitUntil(timeoutMs: Long = 15_000, sleepMs: Long = 10, message: () -> String = { "timed out" }, done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (!done()) {
        check(System.currentTimeMillis() < end, message)
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
        Thread.sleep(sleepMs)
    }
    ShadowLooper.idleMainLooper()
}

/** Frames only as the looper's clock moves on, 16 ms apart: ever-repeating animations would otherwise keep an idle looper busy for good. */
fun pacedFrames() {
    ShadowChoreographer.setPaused(true)
    ShadowChoreographer.setFrameDelay(java.time.Duration.ofMillis(16))
}

/** The new user's one-time withdraw offer shown over [home], if any. */
fun targetOffer(home: Activity): TargetWithdrawDialog? = views(home.window.decorView).filterIsInstance<TargetWithdrawDialog>().firstOrNull()

/** Waits for the new user's one-time withdraw offer over [home] and closes it by its close control, as a user would. */
fun closeTargetOffer(home: Activity) {
    fun close() = targetOffer(home)?.let { DataBindingUtil.getBinding<DialogTargetWithdrawBinding>(it.popupImplView)?.closeIv }
    waitUntil { close()?.hasOnClickListeners() == true }
    close()!!.performClick()
    waitUntil { targetOffer(home) == null }
}

/** The step service as the system binds it: Robolectric hands out no binder by itself. */
fun bindStepService(app: Application) {
    val service = Robolectric.buildService(TodayStepService::class.java).create().get()
    shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, TodayStepService::class.java), service.onBind(Intent()))
}

/** The server stand-in on a free port, with the app pointed at it and its stored values cleared. */
fun startStubServer(): StubServer = StubServer.start(0).also {
    System.setProperty("walk.baseUrl", "http://127.0.0.1:${it.port()}/")
    KvStore.clearAll()
}

fun StubServer.shutdown() {
    stop()
    System.clearProperty("walk.baseUrl")
}

/** Opens [fragment] as the app does, in BaseReplaceFragmentActivity. */
fun open(fragment: Fragment): BaseReplaceFragmentActivity =
    Robolectric.buildActivity(BaseReplaceFragmentActivity::class.java, BaseReplaceFragmentActivity.createIntent(fragment, app))
        .setup().get()

/** HomeActivity as the app starts, with the tab whose page is a [T] tapped in its bar; destroy the controller when done. */
inline fun <reified T : Fragment> homeTab(): Pair<ActivityController<HomeActivity>, T> {
    bindStepService(app)
    pacedFrames()
    AppConfigHolder.config = AppConfigBean()
    val controller = Robolectric.buildActivity(HomeActivity::class.java).setup()
    val home = controller.get()
    // The app config is in: the WeChat sign-in page that it opens for a new user is left aside.
    waitUntil { AppConfigHolder.config.tab_list != null }
    shadowOf(home).clearNextStartedActivities()
    home.findViewById<LinearLayout>(R.id.home_tabs).getChildAt(home.tabs.indexOfFirst { it.page() is T }).performClick()
    return controller to home.supportFragmentManager.fragments.filterIsInstance<T>().single()
}

/** Lets [millis] pass on the main looper. */
fun pass(millis: Long) = ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS)

/** [v] and every view under it. */
fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

/** Asks the server stand-in [path] for this device's user, as the app would; its data, or the refusal's message thrown. */
fun ask(path: String, vararg form: Pair<String, String>): JsonObject {
    var out: JsonObject? = null
    var error: String? = null
    object : BaseRepository() {
        fun go() = post(path, JsonObject::class.java, mapOf(*form), object : RequestCallback<JsonObject> {
            override fun onSuccess(data: JsonObject?, code: Int, msg: String?) { out = data ?: JsonObject() }
            override fun onError(isNetError: Boolean, code: Int, msg: String?) { error = msg ?: "error $code" }
        })
    }.go()
    waitUntil(20_000) { out != null || error != null }
    return out ?: throw AssertionError(error)
}

/** The user's gold, as the mine page reads it. */
fun gold(): Long = ask("Users/mine").getAsJsonArray("list")[0].asJsonObject.getAsJsonObject("data").get("gold").asLong

/** Alipay bound (the stand-in's authorisation answered) and the phone bound by one-tap login. */
fun bindAlipayAndPhone() {
    bindAlipay()
    ask("Users/quickBindPhone", "token" to "token", "access_token" to "access")
}

/** Alipay bound: the stand-in's authorisation answered. */
fun bindAlipay() {
    val auth = ask("Users/alipayAuth").get("auth_str").asString
    val digest = MessageDigest.getInstance("SHA-256").digest(auth.toByteArray()).joinToString("") { "%02x".format(it) }
    ask("Users/bindAlipay", "auth_code" to "alipay_auth_" + digest.take(24))
}

/** The stand-in's [field] set to [value] for every user it keeps (state that taps would take minutes to reach). */
fun StubServer.setOnEveryUser(field: String, value: Any) =
    (StubServer::class.java.getDeclaredField("users").apply { isAccessible = true }.get(this) as Map<*, *>).values
        .forEach { u -> u!!.javaClass.getDeclaredField(field).apply { isAccessible = true }.set(u, value) }

/** The stand-in's next few nine-grid (or eight-slot wheel) draws each land on a cell that [cell] takes (0 to 7: cash on the even cells, gold on the odd). */
fun StubServer.nineGridDice(cell: (Int) -> Boolean) =
    (StubServer::class.java.getDeclaredField("random").apply { isAccessible = true }.get(this) as java.util.Random)
        .setSeed(generateSequence(0L) { it + 1 }.first { java.util.Random(it).run { (1..6).all { cell(nextInt(8)) } } })

/**
 * The captcha stand-in passed by its 验证 button; then, for an [asker] that asks for the phone permission, the system's
 * question answered ([granted] or not); then the one-tap login page that follows: its terms ticked, its login button.
 */
fun passCaptchaAndOneTap(asker: Activity? = null, granted: Boolean = true) {
    passCaptcha()
    asker?.let { answerPermission(it, granted) }
    oneTapLogin()
}

/** The captcha stand-in, once shown, passed by its 验证 button. */
fun passCaptcha() {
    waitUntil(20_000) { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
    ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
}

/** The one-tap login page, once shown, closed by its ✕; the SMS page that the app then starts, as its intent. */
fun closeOneTapForSmsPage(): Intent {
    fun close() = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { views(it.window!!.decorView) }?.firstOrNull { it is TextView && it.text == "✕" }
    waitUntil { close() != null }
    close()!!.performClick()
    var sms: Intent? = null
    waitUntil { sms = generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className == MessageAuthActivity::class.java.name }; sms != null }
    return sms!!
}

/** The one-tap login page, once shown: its terms ticked, its login button. */
fun oneTapLogin() {
    waitUntil(20_000) { ShadowDialog.getLatestDialog()?.let { it.isShowing && it !is AlertDialog } == true }
    val login = views(ShadowDialog.getLatestDialog().window!!.decorView)
    login.filterIsInstance<CheckBox>().first().isChecked = true
    login.filterIsInstance<TextView>().let { it[it.indexOfFirst { line -> line.text == "本机号码认证服务" } + 1] }.performClick()
}

/**
 * The system's question for the permissions that [activity] asked for, once asked, answered yes ([granted]) or no as Android
 * does: through the result of the request that the activity started, which ends that request, so its next question is asked.
 */
fun answerPermission(activity: Activity, granted: Boolean) {
    waitUntil(20_000) { shadowOf(activity).peekNextStartedActivity()?.action == "android.content.pm.action.REQUEST_PERMISSIONS" }
    val asked = shadowOf(activity).nextStartedActivity
    val names = asked.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")!!
    if (granted) shadowOf(app).grantPermissions(*names)
    val answer = if (granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
    shadowOf(activity).receiveResult(asked, Activity.RESULT_OK, Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
        .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", IntArray(names.size) { answer }))
}
