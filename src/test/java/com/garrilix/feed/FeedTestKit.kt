/*
 * Helpers the feed tests share: start the stub server, open an empty BaseReplaceFragmentActivity
 * to host other pages, run the main looper until a condition holds, find popup views of one type
 * in an activity's window, and read the user's balance through the app's own request repository.
 * startServer has to run first, because userMoney sends a real request and then blocks in
 * waitUntil until the server's answer sets its result.
 */
package com.garrilix.feed

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment
import com.garrilix.common.network.mvvm.RequestManagerFailKT
import com.garrilix.common.utils.ClickUtils
import com.garrilix.feed.bean.DDHLMainModel
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.garrilix.stubserver.StubServer
import org.robolectric.Robolectric
import unnamed.BbzRequestRepository
import com.garrilix.walk.app
import com.garrilix.walk.startStubServer
import com.garrilix.walk.views

/** The server stand-in on a free port, with the app pointed at it. */
fun startServer(): StubServer {
    // ClickUtils is reset before the server starts, as the tests do again before taps that follow
    // closely on others.
    ClickUtils.reset()
    return startStubServer()
}

/** A page of the app with nothing on it, to start others from. */
fun openHost(): BaseReplaceFragmentActivity = open(BaseReplaceFragmentActivity.createIntent(Fragment(), app)!!)

/**
 * Builds the activity and takes it through its lifecycle with setup, so its fragments and views
 * exist when this returns.
 */
fun open(intent: android.content.Intent): BaseReplaceFragmentActivity =
    Robolectric.buildActivity(BaseReplaceFragmentActivity::class.java, intent).setup().get()

/** Runs the main looper (and its clock) while the server answers, until [done] holds. */
fun waitUntil(done: () -> Boolean) = com.garrilix.walk.waitUntil(done = done)

/** The popups (XPopup draws them over the activity) of type [T] now showing. */
inline fun <reified T : View> Activity.popups(): List<T> = views(window.decorView).filterIsInstance<T>()

/** The user's balance in yuan, as the feed home reads it from the server. */
fun userMoney(): Double {
    // Stays null until the callback runs, and the wait below uses that null as its signal.
    var money: Double? = null
    // On success the callback stores userMoney. On failure the callback throws with the server's
    // errMsg, so a refused request fails the test instead of leaving money null. A null result
    // also leaves money null.
    BbzRequestRepository().postSignedData(RequestManagerFailKT<DDHLMainModel.Result>({ money = it?.userMoney }, { throw AssertionError(it.errMsg) }))
    waitUntil { money != null }
    // The `!!` holds because waitUntil only returns once money is set.
    return money!!
}
