package com.garrilix.jxjb

import android.app.Application
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import com.garrilix.common.network.mvvm.BaseRepository
import com.garrilix.common.utils.ClickUtils
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.garrilix.stubserver.StubServer
import com.google.gson.JsonObject
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper
import unnamed.KvStore
import java.security.MessageDigest
import java.util.concurrent.TimeUnit
import com.garrilix.walk.pacedFrames

val app: Application get() = ApplicationProvider.getApplicationContext()

/** The server stand-in for one test, with the app pointed at it. */
fun startServer(): StubServer = StubServer.start(0).also {
    System.setProperty("walk.baseUrl", "http://127.0.0.1:${it.port()}/")
    KvStore.clearAll()
    ClickUtils.reset()
    pacedFrames()
}


fun StubServer.shutdown() {
    stop()
    System.clearProperty("walk.baseUrl")
}

/** Opens [fragment] as the app does, in BaseReplaceFragmentActivity. */
fun open(fragment: Fragment): BaseReplaceFragmentActivity =
    Robolectric.buildActivity(BaseReplaceFragmentActivity::class.java, BaseReplaceFragmentActivity.createIntent(fragment, app))
        .setup().get()

/** Runs the main looper (its clock too) while the server answers, until [done] holds. */
fun waitUntil(done: () -> Boolean) {
    pass(50)
    com.garrilix.walk.waitUntil(20_000, done = done)
}

fun pass(millis: Long) = ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS)

fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

/** Asks the server stand-in [path] for this device's user, as the app would; its data, or the refusal's message thrown. */
fun ask(path: String, vararg form: Pair<String, String>): JsonObject {
    var out: JsonObject? = null
    var error: String? = null
    object : BaseRepository() {
        fun go() = post(path, JsonObject::class.java, mapOf(*form), object : RequestCallback<JsonObject> {
            override fun onSuccess(data: JsonObject?, code: Int, msg: String?) {
                out = data ?: JsonObject()
            }

            override fun onError(isNetError: Boolean, code: Int, msg: String?) {
                error = msg ?: "error $code"
            }
        })
    }.go()
    waitUntil { out != null || error != null }
    check(error == null) { error!! }
    return out!!
}

/** The user's gold, as the mine page reads it. */
fun gold(): Long = ask("Users/mine").getAsJsonArray("list")[0].asJsonObject.getAsJsonObject("data").get("gold").asLong

/** The user's cash in yuan, as the withdraw page reads it. */
fun money(): Double = ask("Withdraw/userInfo").get("money").asDouble

/** Alipay bound (the stand-in's authorisation answered), the phone bound by one-tap login, the captcha passed. */
fun bindAccounts() {
    val auth = ask("Users/alipayAuth").get("auth_str").asString
    val digest = MessageDigest.getInstance("SHA-256").digest(auth.toByteArray()).joinToString("") { "%02x".format(it) }
    ask("Users/bindAlipay", "auth_code" to "alipay_auth_" + digest.take(24))
    ask("Users/quickBindPhone", "token" to "token", "access_token" to "access")
    ask("Captcha/verify", "captcha_id" to "walk-captcha", "validate" to "walk-captcha." + "0".repeat(32))
}
