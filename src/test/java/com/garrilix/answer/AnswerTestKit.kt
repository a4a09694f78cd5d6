package com.garrilix.answer

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.garrilix.stubserver.StubServer
import com.garrilix.walk.pacedFrames
import com.garrilix.walk.app
import com.garrilix.walk.startStubServer
import com.garrilix.walk.pass
import com.garrilix.walk.views
import com.garrilix.walk.ask

/** The server stand-in for one test, with the app pointed at it. */
fun startServer(): StubServer = startStubServer().also {
    pacedFrames()
}

/** Runs the main looper (its clock too) while the server answers, until [done] holds. */
fun waitUntil(done: () -> Boolean) = com.garrilix.walk.waitUntil(20_000, done = done)

/** The shown view of type [T] (popups are drawn over the activity). */
inline fun <reified T : View> Activity.shown(): T? = views(window.decorView).filterIsInstance<T>().lastOrNull { it.isShown }

fun Activity.textOf(id: Int): String = findViewById<TextView>(id).text.toString()

/** Closes the shown stand-in ad (its close control) once it has played. */
fun Activity.closeAd() {
    pass(3500)
    views(window.decorView).last { it.contentDescription == "close" }.performClick()
    pass(100)
}

fun lives(): Int = ask("Answer/home").getAsJsonObject("live").get("lives").asInt

fun levelsPassed(): Int = ask("Answer/home").getAsJsonObject("cgingInfo").get("cgNum").asInt
