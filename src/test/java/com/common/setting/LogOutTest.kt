/*
 * Walks a signed-in user from the home tab's settings row, through the account-deletion web page,
 * into the deletion screen, then confirms deletion. It checks that both the app's session and the
 * server's record of the user are cleared. setUp starts the stub server and installs uid "7" with
 * its token before each test, and tearDown shuts the server down. The helpers find rows and popups
 * by their visible text, idling the main looper around each tap.
 */
package com.common.setting

import android.view.View
import android.widget.TextView
import com.common.setting.ui.destroy.LogOutFragment
import com.garrilix.common.network.AppConfig
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.garrilix.stubserver.StubServer
import com.lxj.xpopup.impl.ConfirmPopupView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import unnamed.UserManager
import com.garrilix.walk.waitUntil
import com.garrilix.walk.startStubServer
import com.garrilix.walk.shutdown
import com.garrilix.walk.homeTab
import com.garrilix.walk.gold
import com.garrilix.common.webview.BaseJsInterface
import com.garrilix.common.webview.WebViewActivity
import com.garrilix.walk.home.activity.UserSettingActivity
import com.garrilix.walk.home.fragment.NewUserFragment
import android.app.Activity
import android.content.Intent
import android.view.ViewGroup
import android.webkit.WebView
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.net.URL
import com.garrilix.walk.views
import com.garrilix.walk.ask

@RunWith(RobolectricTestRunner::class)
class LogOutTest {
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = startStubServer()
        // The uid and token are set before any screen opens, because the test later asserts that
        // both have become empty.
        AppConfig.uid = "7"
        UserManager.setToken("token-7")
    }

    @After
    fun tearDown() {
        server.shutdown()
    }

    @Test
    fun deletingTheAccountSignsOutAndTheServerForgetsTheUser() {
        // One sign-in is made first so the title reads one day; after deletion the same uid must
        // read zero days.
        ask("Walk/sign")
        assertEquals("连续签到1天", signTitle())
        val (controller, _) = homeTab<NewUserFragment>()
        val home = controller.get()
        // The try/finally destroys the home activity even if a navigation step fails; the block's
        // value is the deletion screen opened from the web page.
        val page = try {
            // Me tab, 设置, 注销账号: the stand-in's page for this user, whose button asks the app for the deletion screen.
            waitUntil { row(home, "设置") != null }
            row(home, "设置")!!.performClick()
            val settings = Robolectric.buildActivity(UserSettingActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
            views(settings.window.decorView).filterIsInstance<TextView>().single { it.text == "注销账号" }.performClick()
            val web = Robolectric.buildActivity(WebViewActivity::class.java, shadowOf(settings).nextStartedActivity).setup().get()
            val view = views(web.window.decorView).filterIsInstance<WebView>().single()
            val html = URL(shadowOf(view).lastLoadedUrl).readText()
            assertTrue(html, html.contains("<b id=\"gold\">${gold()}</b>") && html.contains("1 天连续签到"))
            // The message name is read from the page's own postMessage call instead of being
            // hard-coded, then posted through the registered "android" interface.
            val message = Regex("""android\.postMessage\('(\w+)'\)""").find(html)!!.groupValues[1]
            (shadowOf(view).getJavascriptInterface("android") as BaseJsInterface).postMessage(message)
            // Idling the main looper runs the bridge's queued work before the started intent is
            // read.
            ShadowLooper.idleMainLooper()
            open(shadowOf(web).nextStartedActivity)
        } finally {
            controller.pause().stop().destroy()
        }
        assertTrue(page.supportFragmentManager.fragments.single() is LogOutFragment)

        page.findViewById<View>(R.id.log_out_apply).performClick()
        confirm(page, "注销账号")
        waitUntil { popupTitles(page).contains("注销成功") }
        assertEquals("", AppConfig.uid)
        assertEquals("", UserManager.getToken())

        confirm(page, "注销成功")
        assertTrue(page.isFinishing)
        // The uid is restored only so that Users/mine asks about the deleted user again, whose
        // streak must now read zero.
        AppConfig.uid = "7"
        assertEquals("连续签到0天", signTitle())
    }

    private fun row(page: Activity, text: String): View? {
        val list = page.findViewById<ViewGroup>(com.garrilix.walk.R.id.rvUser)
        // Returns the first row whose subtree holds a TextView with exactly this text, or null
        // while no such row is laid out; the caller's wait relies on that null.
        return (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { v -> views(v).any { it is TextView && it.text == text } }
    }

    private fun open(intent: Intent): BaseReplaceFragmentActivity =
        Robolectric.buildActivity(BaseReplaceFragmentActivity::class.java, intent).setup().get()

    private fun popups(page: BaseReplaceFragmentActivity) = views(page.window.decorView).filterIsInstance<ConfirmPopupView>()

    private fun popupTitles(page: BaseReplaceFragmentActivity) =
        popups(page).map { it.findViewById<TextView>(R.id.tv_title).text.toString() }

    private fun confirm(page: BaseReplaceFragmentActivity, title: String) {
        ShadowLooper.idleMainLooper()
        // first throws when no popup with this title is attached, so a missing dialog fails the
        // test here.
        val popup = popups(page).first { it.findViewById<TextView>(R.id.tv_title).text.toString() == title }
        popup.findViewById<View>(R.id.tv_confirm).performClick()
        ShadowLooper.idleMainLooper()
    }

    private fun signTitle(): String = ask("Users/mine").getAsJsonArray("list")[0].asJsonObject
        .getAsJsonObject("data").getAsJsonObject("signData").get("title").asString


}
