package com.garrilix.feed

import android.app.Activity
import android.app.Application
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import com.garrilix.common.network.mvvm.RequestManagerFailKT
import com.garrilix.common.utils.ClickUtils
import com.garrilix.feed.bean.DDHLMainModel
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.garrilix.stubserver.StubServer
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowLooper
import unnamed.BbzRequestRepository
import unnamed.KvStore
import java.util.concurrent.TimeUnit

val app: Application get() = ApplicationProvider.getApplicationContext()

/** The server stand-in on a free port, with the app pointed at it. */
fun startServer(): StubServer {
    ClickUtils.reset()
    KvStore.clearAll()
    return StubServer.start(0).also { System.setProperty("walk.baseUrl", "http://127.0.0.1:${it.port()}/") }
}

fun StubServer.shutdown() {
    stop()
    System.clearProperty("walk.baseUrl")
}

/** A page of the app with nothing on it, to start others from. */
fun openHost(): BaseReplaceFragmentActivity = open(BaseReplaceFragmentActivity.createIntent(Fragment(), app)!!)

fun open(intent: android.content.Intent): BaseReplaceFragmentActivity =
    Robolectric.buildActivity(BaseReplaceFragmentActivity::class.java, intent).setup().get()

/** Runs the main looper (and its clock) while the server answers, until [done] holds. */
fun waitUntil(done: () -> Boolean) = com.garrilix.walk.waitUntil(done = done)

fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

/** The popups (XPopup draws them over the activity) of type [T] now showing. */
inline fun <reified T : View> Activity.popups(): List<T> = views(window.decorView).filterIsInstance<T>()

/** The user's balance in yuan, as the feed home reads it from the server. */
fun userMoney(): Double {
    var money: Double? = null
    BbzRequestRepository().postSignedData(RequestManagerFailKT<DDHLMainModel.Result>({ money = it?.userMoney }, { throw AssertionError(it.errMsg) }))
    waitUntil { money != null }
    return money!!
}
