/*
 * Loads the tool web activity and checks that the bundled page and its JavaScript bridge agree.
 * Every android.name( call in the page's HTML must name a method on the "android" interface that
 * carries @JavascriptInterface, because WebView only exposes annotated methods to scripts. The
 * step service is bound through the shadow so that the bridge's step calls have data to answer
 * with. Each bridge method is then called directly, and its JSON or the activity it starts is
 * checked.
 */
package com.garrilix.bsdn

import android.content.ComponentName
import android.content.Intent
import android.webkit.JavascriptInterface
import android.webkit.WebView
import com.garrilix.bsdn.activity.ToolWebActivity
import com.garrilix.bsdn.jsinterface.WalkJsInterface
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.today.step.lib.TodayStepService
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import unnamed.KvStore
import unnamed.setToolIp
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import com.garrilix.walk.app
import com.garrilix.walk.views

@RunWith(RobolectricTestRunner::class)
class WebPageTest {

    @Test
    fun pageCallsThroughWalkJsInterface() {
        // Tool requests go to this machine, so the page never reaches a remote host.
        app.setToolIp("127.0.0.1") // this machine, never the address fixed in the code
        KvStore.putBoolean("手机计步", false) // no live pushes: the page's own calls only
        KvStore.putInt("KEY_DAY_STEP", 1234)
        val service = Robolectric.setupService(TodayStepService::class.java)
        // Robolectric does not start services itself; registering this binder makes the activity's
        // bindService receive the service set up just above.
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, TodayStepService::class.java), service.onBind(Intent())
        )
        val activity = Robolectric.buildActivity(ToolWebActivity::class.java).setup().get()
        val web = views(activity.window.decorView).filterIsInstance<WebView>().single()
        assertEquals("file:///android_asset/h5/index.html", shadowOf(web).lastLoadedUrl)
        val js = shadowOf(web).getJavascriptInterface("android") as WalkJsInterface

        val page = activity.assets.open("h5/index.html").bufferedReader().readText()
        // The regex captures the name between "android." and "(", so, for example,
        // android.getSteps(day, 7) adds getSteps, and the set holds each called name once.
        val called = Regex("""android\.(\w+)\(""").findAll(page).map { it.groupValues[1] }.toSet()
        assertEquals(setOf("getTodayStepData", "getSteps", "jump2TimingAlertPage", "postMessage"), called)
        called.forEach { name ->
            assertTrue(name, js.javaClass.methods.single { it.name == name }.isAnnotationPresent(JavascriptInterface::class.java))
        }

        // today_step echoes the 1234 stored under KEY_DAY_STEP above.
        assertEquals("1234", JSONObject(js.getTodayStepData()).getString("today_step"))
        val today = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())
        // Asking for 7 days from today gives seven entries, with today's date first.
        val week = JSONArray(js.getSteps(today, 7))
        assertEquals(7, week.length())
        assertEquals(today, week.getJSONObject(0).getString("date"))

        js.jump2TimingAlertPage()
        // The jump is posted to the main looper, so the looper is idled before the started
        // activity is read.
        ShadowLooper.idleMainLooper()
        assertEquals(BaseReplaceFragmentActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        js.postMessage("jumpToDestroyAccount")
        ShadowLooper.idleMainLooper()
        assertEquals(BaseReplaceFragmentActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
