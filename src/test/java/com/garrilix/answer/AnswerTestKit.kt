/*
 * Shared helpers for the quiz tests. They start the test server, pump the main looper until a
 * condition holds and read server state back through ask. They also drive HomeActivity from its
 * Quiz tab to the challenge screen or the quiz home. The navigation helpers build on each other:
 * goInFromQuizTab waits for the win-home data and taps 去闯关, then started builds the activity that
 * tap launched from the shadow application's queue. Server state such as levels passed is set up
 * by posting to the paths the app uses, and otherUser posts under its own device id, giving a
 * second account on the same server.
 */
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
import com.garrilix.walk.homeTab
import com.garrilix.walk.home.activity.HomeActivity
import com.garrilix.answer.mvvm.ui.activity.AnswerQYActivity
import com.garrilix.answer.mvvm.ui.fragment.AnswerHomeFragment
import com.garrilix.answer.mvvm.ui.fragment.AnswerIdiomThousandFragment
import com.garrilix.answer.mvvm.ui.fragment.AnswerQYFragment
import com.garrilix.answer.mvvm.ui.fragment.AnswerWinHomeFragment
import com.garrilix.common.bean.xyjb.AnswerWinHomeBean
import com.garrilix.common.utils.ClickUtils
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** The server stand-in for one test, with the app pointed at it. */
fun startServer(): StubServer = startStubServer().also {
    // The pacing is applied in the same call that starts the server, so no caller gets a server
    // without it; callers shut the returned server down themselves.
    pacedFrames()
}

/** Runs the main looper (its clock too) while the server answers, until [done] holds. */
fun waitUntil(done: () -> Boolean) = com.garrilix.walk.waitUntil(20_000, done = done)

/** The shown view of type [T] (popups are drawn over the activity). */
inline fun <reified T : View> Activity.shown(): T? = views(window.decorView).filterIsInstance<T>().lastOrNull { it.isShown }

/**
 * The result of findViewById is used as non-null, so an id missing from the activity fails with an
 * exception rather than returning empty text.
 */
fun Activity.textOf(id: Int): String = findViewById<TextView>(id).text.toString()

/** Closes the shown stand-in ad (its close control) once it has played. */
fun Activity.closeAd() {
    // The 3.5 seconds pass before the lookup so the close control has had time to appear; last()
    // throws if no view has that content description, failing the test there.
    pass(3500)
    views(window.decorView).last { it.contentDescription == "close" }.performClick()
    // The short pass lets the work posted by the click run before the caller goes on.
    pass(100)
}

/**
 * Read from the server's Answer/home reply, not the UI, so it reflects what the server holds at
 * the moment of the call.
 */
fun lives(): Int = ask("Answer/home").getAsJsonObject("live").get("lives").asInt

/**
 * cgNum inside cgingInfo, in the same reply, is the count of levels passed.
 */
fun levelsPassed(): Int = ask("Answer/home").getAsJsonObject("cgingInfo").get("cgNum").asInt

/** [count] levels passed by right answers, through the stand-in. */
fun passLevels(count: Int) = repeat(count) {
    // Each level takes three calls in this order: fetch the question, ask its hint, submit the
    // hint's answer, so every submit is the right answer to the question just fetched.
    ask("Answer/question")
    ask("Answer/submit", "answer" to ask("Answer/hint").get("answer").asString)
}

/** HomeActivity on its Quiz tab (the thousand-yuan home), with 去闯关 tapped once the page shows the challenge [status]. */
fun goInFromQuizTab(status: Int): Pair<ActivityController<HomeActivity>, AnswerWinHomeFragment> {
    // The wait compares bmCgStatus with [status] so the tap reaches the page in the state the
    // caller needs; this file asks for 2 for the challenge screen and 3 for the quiz home.
    val (controller, win) = homeTab<AnswerWinHomeFragment>()
    waitUntil { (win.mDatabind.homeData?.data as? AnswerWinHomeBean)?.bmCgStatus == status }
    // Clearing the repeat-click guard and passing a second keeps the tap below from being dropped
    // as a double click.
    ClickUtils.reset()
    pass(1000)
    win.mDatabind.clGoAnswer.performClick()
    return controller to win
}

/** From the Quiz tab (which signs up a new user), 去闯关 opens the challenge screen: it, set up, with HomeActivity's controller. */
fun challengeScreen(): Pair<ActivityController<HomeActivity>, ActivityController<AnswerQYActivity>> =
    goInFromQuizTab(2).first.let { it to started<AnswerQYActivity>() }

/** The challenge screen's puzzle page, once it is in. */
fun AnswerQYActivity.puzzle(): AnswerIdiomThousandFragment? = supportFragmentManager.fragments.filterIsInstance<AnswerQYFragment>()
    .singleOrNull()?.childFragmentManager?.fragments?.filterIsInstance<AnswerIdiomThousandFragment>()?.singleOrNull()

/** Both sign-ups' time run out at once, the challenge is over: from the Quiz tab, 去闯关 puts the quiz home in its place. */
fun quizHome(): Pair<ActivityController<HomeActivity>, AnswerHomeFragment> {
    // The property is set only around the two sign-ups and cleared straight after, so later calls
    // in the same JVM get normal durations.
    System.setProperty("walk.challengeSeconds", "0")
    repeat(2) { ask("Answer/signupActivity") }
    System.clearProperty("walk.challengeSeconds")
    val home = goInFromQuizTab(3).first
    // The fragment is looked up only once visible; single() below then fails if more than one
    // AnswerHomeFragment is attached.
    waitUntil { home.get().supportFragmentManager.fragments.any { it is AnswerHomeFragment && it.isVisible } }
    val quiz = home.get().supportFragmentManager.fragments.filterIsInstance<AnswerHomeFragment>().single()
    // Non-null data means the home request has returned, so callers can read and click its views.
    waitUntil { quiz.mDatabind.homeData?.data != null }
    ClickUtils.reset()
    return home to quiz
}

/** The page that the app started last, set up. */
inline fun <reified T : Activity> started(): ActivityController<T> {
    // peek leaves the intent queued, so nextStartedActivity below consumes that same intent; setup
    // takes the built activity through create, start and resume.
    waitUntil { shadowOf(app).peekNextStartedActivity() != null }
    return Robolectric.buildActivity(T::class.java, shadowOf(app).nextStartedActivity).setup()
}

/** Another user of the stand-in, on its own device: [levels] passed by right answers and [doubles] double rewards (200 gold each) taken. */
fun StubServer.otherUser(device: String, levels: Int, doubles: Int) {
    // Opens a fresh connection per call to the server's port on loopback, form-encodes the pairs
    // with device_id appended last and parses the whole body as a JSON object; callers read
    // answers from its data field.
    fun post(path: String, vararg form: Pair<String, String>) = (java.net.URL("http://127.0.0.1:${port()}/$path").openConnection() as java.net.HttpURLConnection).run {
        requestMethod = "POST"
        doOutput = true
        val body = (form.toList() + ("device_id" to device)).joinToString("&") { it.first + "=" + java.net.URLEncoder.encode(it.second, "UTF-8") }
        outputStream.use { it.write(body.toByteArray()) }
        com.google.gson.JsonParser.parseString(inputStream.bufferedReader().readText()).asJsonObject
    }
    // Same three-call order as passLevels, under [device], so the main test user's progress is
    // untouched.
    repeat(levels) {
        post("Answer/question")
        post("Answer/submit", "answer" to post("Answer/hint").getAsJsonObject("data").get("answer").asString)
    }
    // task_id runs 0, 1 … doubles-1, so each double reward is posted with a distinct id.
    repeat(doubles) { post("Gold/doubleReward", "task_id" to "$it") }
}
