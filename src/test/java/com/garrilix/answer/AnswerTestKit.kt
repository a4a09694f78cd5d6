package com.garrilix.answer

import android.app.Activity
import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import com.garrilix.common.network.mvvm.BaseRepository
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.garrilix.stubserver.StubServer
import com.google.gson.JsonObject
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper
import unnamed.KvStore
import java.util.concurrent.TimeUnit
import com.garrilix.walk.pacedFrames

val app: Application get() = ApplicationProvider.getApplicationContext()

/** The server stand-in for one test, with the app pointed at it. */
fun startServer(): StubServer = StubServer.start(0).also {
    System.setProperty("walk.baseUrl", "http://127.0.0.1:${it.port()}/")
    KvStore.clearAll()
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
fun waitUntil(done: () -> Boolean) = com.garrilix.walk.waitUntil(20_000, done = done)

/** Lets [millis] pass on the main looper. */
fun pass(millis: Long) = ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS)

fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

/** The shown view of type [T] (popups are drawn over the activity). */
inline fun <reified T : View> Activity.shown(): T? = views(window.decorView).filterIsInstance<T>().lastOrNull { it.isShown }

fun Activity.textOf(id: Int): String = findViewById<TextView>(id).text.toString()

/** Closes the shown stand-in ad (its close control) once it has played. */
fun Activity.closeAd() {
    pass(3500)
    views(window.decorView).last { it.contentDescription == "close" }.performClick()
    pass(100)
}

/** Asks the server stand-in [path] for this device's user, as the app would, and returns its data. */
fun ask(path: String, vararg form: Pair<String, String>): JsonObject {
    var out: JsonObject? = null
    var error: String? = null
    val repo = object : BaseRepository() {
        fun go() = post(path, JsonObject::class.java, mapOf(*form), object : RequestCallback<JsonObject> {
            override fun onSuccess(data: JsonObject?, code: Int, msg: String?) {
                out = data ?: JsonObject()
            }

            override fun onError(isNetError: Boolean, code: Int, msg: String?) {
                error = msg ?: "error $code"
            }
        })
    }
    repo.go()
    waitUntil { out != null || error != null }
    check(error == null) { error!! }
    return out!!
}

/** The user's gold, as the mine page reads it. */
fun gold(): Long = ask("Users/mine").getAsJsonArray("list")[0].asJsonObject.getAsJsonObject("data").get("gold").asLong

fun lives(): Int = ask("Answer/home").getAsJsonObject("live").get("lives").asInt

fun levelsPassed(): Int = ask("Answer/home").getAsJsonObject("cgingInfo").get("cgNum").asInt
