/*
 * Exercises the "me" page against a local StubServer that is started before each test and shut
 * down after it. The tests cover its settings rows and more-functions grid, the version update
 * dialog and download, the agreement and privacy pages, the rank dialog, WeChat sign-in and the
 * newcomer sign-in with its calendar reminder. Many expected values are fetched from the same
 * server with ask, so the screen is compared with what the server answers rather than with fixed
 * text. Robolectric only records started activities, so each test takes the intent from a shadow
 * and builds the next activity itself.
 */
package com.garrilix.walk.user

import android.Manifest
import android.app.Activity
import android.app.DownloadManager
import android.content.pm.PackageManager
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.garrilix.feed.ui.fragment.FeedHomeFragment
import com.garrilix.stubserver.StubServer
import com.garrilix.walk.R
import com.garrilix.common.bean.AppConfigBean
import com.garrilix.walk.app
import com.garrilix.walk.bindStepService
import com.garrilix.walk.pacedFrames
import com.garrilix.walk.home.activity.AboutActivity
import com.garrilix.walk.home.activity.HomeActivity
import com.garrilix.walk.home.activity.WeChatSignInActivity
import com.garrilix.walk.wxapi.WXEntryActivity
import unnamed.AppConfigHolder
import com.garrilix.walk.home.activity.InnerSplashActivity
import com.garrilix.walk.home.activity.UserSettingActivity
import com.garrilix.walk.home.fragment.NewUserFragment
import com.garrilix.jxjb.redenveloprain.fragment.RedEnvelopRainFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import com.garrilix.walk.waitUntil
import com.garrilix.walk.startStubServer
import com.garrilix.walk.shutdown
import com.garrilix.walk.open
import com.garrilix.walk.views
import com.garrilix.walk.homeTab
import com.garrilix.walk.ask
import com.garrilix.walk.home.activity.NewWithDrawDataActivity
import com.garrilix.answer.mvvm.ui.dialog.RankDialog
import com.garrilix.common.webview.WebViewActivity
import com.garrilix.walk.gold
import android.webkit.WebView
import java.net.URL
import androidx.databinding.DataBindingUtil
import com.garrilix.common.utils.ClickUtils
import com.garrilix.jxjb.ui.dialog.NewerSignInDialog
import com.garrilix.walk.databinding.DialogNewerSignInBinding
import com.garrilix.walk.dialog.ShowSignGoldDialogFragment
import com.garrilix.common.event.CalendarRemindEvent
import com.garrilix.walk.answerPermission
import com.garrilix.walk.utils.ActivityStateUtils
import android.provider.CalendarContract
import java.util.concurrent.ExecutorService
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.robolectric.fakes.BaseCursor

/**
 * item looks only at children that exist, and a RecyclerView creates children only for rows that
 * fit on screen, so a tall screen keeps the lower rows findable without scrolling.
 */
@Config(qualifiers = "w400dp-h2000dp")
@RunWith(RobolectricTestRunner::class)
class UserPageTest {
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = startStubServer()
    }

    @After
    fun tearDown() {
        server.shutdown()
    }

    @Test
    fun theUserPageOpensAboutAndSettings() {
        val fragment = NewUserFragment()
        val page = open(fragment)
        val shown = page.supportFragmentManager.fragments.filterIsInstance<NewUserFragment>().first()
        shown.userVisibleHint = true
        waitUntil { row(page, "关于我们") != null && row(page, "设置") != null }
        // The 第三方SDK列表 row must be absent even once the other rows have been bound.
        assertEquals(null, row(page, "第三方SDK列表"))

        row(page, "关于我们")!!.performClick()
        val about = shadowOf(page).nextStartedActivity
        assertEquals(AboutActivity::class.java.name, about.component!!.className)
        val aboutPage = Robolectric.buildActivity(AboutActivity::class.java, about).setup().get()
        // Runs posted work so that the version text is set before it is read.
        ShadowLooper.idleMainLooper()
        assertTrue(aboutPage.findViewById<TextView>(R.id.version_text).text.startsWith("当前版本：v"))

        row(page, "设置")!!.performClick()
        val settings = shadowOf(page).nextStartedActivity
        assertEquals(UserSettingActivity::class.java.name, settings.component!!.className)
        val settingsPage = Robolectric.buildActivity(UserSettingActivity::class.java, settings).setup().get()
        // All four entries must appear as texts anywhere on the settings page, in any order.
        assertTrue(texts(settingsPage.window.decorView).containsAll(listOf("用户协议", "隐私政策", "注销账号", "撤回隐私协议")))
    }

    @Test
    fun theMeTabOffersTheUpdateAndTheRedPacketEntries() {
        // The activity is paused, stopped and destroyed in finally, so a failed assertion does not
        // leave it running.
        val (controller, me) = homeTab<NewUserFragment>()
        val home = controller.get()
        try {
            waitUntil { row(home, "版本更新") != null && more(home, "红包雨") != null }
            // The stand-in's newest release is past the app's version: the update dialog tells of it.
            row(home, "版本更新")!!.performClick()
            // Looks the dialog fragment up by tag on every call and gives its Dialog, so this is
            // null both before the dialog is shown and after it is dismissed, and can be polled.
            fun update() = (me.childFragmentManager.findFragmentByTag("VersionUpdateDialog") as? DialogFragment)?.dialog
            waitUntil { update()?.findViewById<TextView>(R.id.exit_app_str2)?.text?.isNotEmpty() == true }
            // The version in this text comes from the server's update answer.
            assertEquals("新版本1.1已发布，更新后体验更佳", update()!!.findViewById<TextView>(R.id.exit_app_str2).text.toString())
            // Its close control closes it.
            update()!!.findViewById<View>(R.id.closeIv).performClick()
            waitUntil { update() == null }
            // Asked again, 立即更新 downloads the package at the address the stand-in offers, and the unforced dialog closes.
            row(home, "版本更新")!!.performClick()
            waitUntil { update()?.findViewById<TextView>(R.id.exit_app_str2)?.text?.isNotEmpty() == true }
            update()!!.findViewById<View>(R.id.ok_btn_layout).performClick()
            waitUntil { update() == null }
            val downloads = shadowOf(app.getSystemService(DownloadManager::class.java))
            // The first request enqueued with DownloadManager must carry the same down_link that
            // the server gives for version 1 with auto set.
            val link = shadowOf(downloads.getRequest(0)).uri.toString()
            assertEquals(ask("Index/updateInfo", "version" to "1", "auto" to "1").get("down_link").asString, link)
            assertTrue(link, link.startsWith("http://127.0.0.1:${server.port()}/"))
            // An APK is a ZIP archive, so the downloaded file must begin with the ZIP signature
            // "PK".
            assertEquals("PK", String(URL(link).readBytes(), 0, 2, Charsets.ISO_8859_1))
            // The installer that the finished download opens takes it only from an app that declares it may ask to install.
            assertTrue(home.packageManager.getPackageInfo(home.packageName, PackageManager.GET_PERMISSIONS).requestedPermissions
                .contains(Manifest.permission.REQUEST_INSTALL_PACKAGES))
            // The phone number's permission that the withdraws' phone check asks for on Android 11 and later is declared, or refused unasked.
            assertTrue(home.packageManager.getPackageInfo(home.packageName, PackageManager.GET_PERMISSIONS).requestedPermissions
                .contains(Manifest.permission.READ_PHONE_NUMBERS))

            // The privacy row's page tells what the stand-in keeps of this user.
            row(home, "隐私政策")!!.performClick()
            val web = Robolectric.buildActivity(WebViewActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
            // The shadow WebView does not fetch pages, so the test reads the last URL handed to it
            // and downloads that URL itself.
            val html = URL(shadowOf(views(web.window.decorView).filterIsInstance<WebView>().single()).lastLoadedUrl).readText()
            // The page must show the user's current gold as gold() reports it, together with 0
            // sign-in days.
            assertTrue(html, html.contains("金币 ${gold()}、签到 0 天"))

            more(home, "抽红包")!!.performClick()
            // These grid entries only start activities, so just the class of each started intent
            // is checked.
            assertEquals(InnerSplashActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
            more(home, "提现记录")!!.performClick()
            assertEquals(NewWithDrawDataActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
            // The pass rank shows the user's own place as the stand-in ranks it.
            more(home, "闯关排行")!!.performClick()
            // The server's own-place entry gives the name and rank number that the dialog must
            // show.
            val mine = ask("Answer/rank", "type" to "2").getAsJsonObject("level_user_rank")
            // RankDialog sits in the window's view tree, so it is found among the views;
            // singleOrNull gives null while it is absent or if two are shown.
            fun rank() = views(home.window.decorView).filterIsInstance<RankDialog>().singleOrNull()
            waitUntil { rank()?.let { texts(it).containsAll(listOf(mine.get("uname").asString, mine.get("rank_num").asString)) } == true }
            // Its right tab, by its word, shows the gold ranking.
            views(rank()!!).filterIsInstance<TextView>().single { it.text == "现金榜" }.performClick()
            waitUntil { texts(rank()!!).any { it.startsWith("已获") } }
            rank()!!.dismiss()
            more(home, "红包雨")!!.performClick()
            ShadowLooper.idleMainLooper()
            // Unlike the entries above, 红包雨 and 红包群 switch the home screen's own tab, so the
            // fragment tagged with the current tab index must be of the expected type.
            assertTrue(home.supportFragmentManager.findFragmentByTag("home_tab_${home.currentTab}") is RedEnvelopRainFragment)
            more(home, "红包群")!!.performClick()
            ShadowLooper.idleMainLooper()
            assertTrue(home.supportFragmentManager.findFragmentByTag("home_tab_${home.currentTab}") is FeedHomeFragment)
        } finally {
            controller.pause().stop().destroy()
        }
    }

    @Test
    fun theSettingsPageOpensTheAgreementsWithoutAUser() {
        val (controller, _) = homeTab<NewUserFragment>()
        val home = controller.get()
        try {
            waitUntil { row(home, "设置") != null }
            row(home, "设置")!!.performClick()
            val settings = Robolectric.buildActivity(UserSettingActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
            // The settings page's agreements name no user: the stand-in's pages, the privacy one of what it keeps of any user.
            fun page(title: String): String {
                views(settings.window.decorView).filterIsInstance<TextView>().single { it.text == title }.performClick()
                val web = Robolectric.buildActivity(WebViewActivity::class.java, shadowOf(settings).nextStartedActivity).setup().get()
                return URL(shadowOf(views(web.window.decorView).filterIsInstance<WebView>().single()).lastLoadedUrl).readText()
            }
            assertTrue(page("用户协议").contains("群红包每天 30 个"))
            assertTrue(page("隐私政策").contains("本服务为每个账号保存"))
        } finally {
            controller.pause().stop().destroy()
        }
    }

    @Test
    fun theMePageNamesTheUserSignedInWithWeChat() {
        bindStepService(app)
        pacedFrames()
        // HomeActivity is built directly here so that the sign-in screen it starts can be caught.
        val controller = Robolectric.buildActivity(HomeActivity::class.java).setup()
        val home = controller.get()
        try {
            // Peeking leaves the intent queued, so nextStartedActivity on the next line still
            // receives it.
            waitUntil { shadowOf(home).peekNextStartedActivity()?.component?.className == WeChatSignInActivity::class.java.name }
            val signIn = Robolectric.buildActivity(WeChatSignInActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
            signIn.findViewById<View>(R.id.llWechat).performClick()
            // The WeChat button's intent is recorded on the application's shadow, not the
            // activity's, and WXEntryActivity is only created.
            Robolectric.buildActivity(WXEntryActivity::class.java, shadowOf(app).nextStartedActivity).create()
            waitUntil { shadowOf(signIn).peekNextStartedActivity() != null }
            // The sign-in page's next intent is delivered to the existing HomeActivity through
            // newIntent, between pause and resume, instead of starting a second home.
            controller.pause().newIntent(shadowOf(signIn).nextStartedActivity).resume()
            // Clicks the tab bar's child at the index of the tab whose page is a NewUserFragment.
            home.findViewById<LinearLayout>(R.id.home_tabs).getChildAt(home.tabs.indexOfFirst { it.page() is NewUserFragment }).performClick()
            val me = home.supportFragmentManager.fragments.filterIsInstance<NewUserFragment>().single()
            // The nickname shown must be the one in the data of the first item that Walk/home
            // returns.
            assertEquals(ask("Walk/home").getAsJsonArray("list")[0].asJsonObject.getAsJsonObject("data").get("nickname").asString, me.mDatabind.tvAction.text.toString())
            // The 账户ID is the id the stand-in gave at the sign-in.
            assertTrue(me.mDatabind.tvTitle.text.endsWith("ID:" + ask("Wechat/userInfo", "code" to "c").get("uid").asString))
        } finally {
            controller.pause().stop().destroy()
            // Resets the shared AppConfigHolder so that the config this test's sign-in left there
            // does not reach later tests.
            AppConfigHolder.config = AppConfigBean()
        }
    }

    @Test
    fun theSignInButtonSignsInAndTheMePageShowsTheNewGold() {
        val (controller, me) = homeTab<NewUserFragment>()
        val home = controller.get()
        try {
            // Waiting for a balance of 0 first means that the later, higher balance can only come
            // from this sign-in.
            waitUntil { me.mDatabind.tvBalance.text == "0" }
            me.mDatabind.ivClose.performClick()
            fun signIn() = views(home.window.decorView).filterIsInstance<NewerSignInDialog>().singleOrNull()
            // The dialog's binding is reached through its popupImplView; the click below waits
            // until its list has laid out seven children.
            waitUntil { signIn()?.let { DataBindingUtil.getBinding<DialogNewerSignInBinding>(it.popupImplView)!!.rvSignIn.childCount } == 7 }
            ClickUtils.reset()
            DataBindingUtil.getBinding<DialogNewerSignInBinding>(signIn()!!.popupImplView)!!.btnSignIn.performClick()
            // Both must hold at once: the gold dialog has been added and the sign-in dialog is
            // gone.
            waitUntil { home.supportFragmentManager.fragments.any { it is ShowSignGoldDialogFragment } && signIn() == null }
            // With the sign reminder off, its second button says that it turns the reminder on.
            val goldDialog = home.supportFragmentManager.fragments.filterIsInstance<ShowSignGoldDialogFragment>().single()
            assertEquals("开启签到提醒", goldDialog.requireView().findViewById<TextView>(R.id.doubleBtnIv2).text.toString())
            // gold() > 0 keeps a balance still showing 0 from passing.
            waitUntil { me.mDatabind.tvBalance.text == gold().toString() && gold() > 0 }
            // The calendar question answered yes: one outcome, one event in the phone's calendar, once the reminder's writer is done.
            shadowOf(app.contentResolver).setCursor(CalendarContract.Calendars.CONTENT_URI, object : BaseCursor() {
                override fun moveToFirst() = true
                override fun getLong(column: Int) = 1L
                override fun close() {}
            })
            val outcomes = mutableListOf<Boolean>()
            // Records isSuccess from every CalendarRemindEvent posted while registered, so the
            // assertion below also catches duplicate or missing outcomes.
            val counter = object { @Subscribe fun on(event: CalendarRemindEvent) { outcomes += event.isSuccess } }
            EventBus.getDefault().register(counter)
            goldDialog.requireView().findViewById<View>(R.id.doubleBtnIv2).performClick()
            answerPermission(home, true)
            (ActivityStateUtils::class.java.getDeclaredField("worker").apply { isAccessible = true }.get(null) as ExecutorService).submit {}.get()
            waitUntil { !goldDialog.isAdded }
            EventBus.getDefault().unregister(counter)
            assertEquals(listOf(true), outcomes)
            // Exactly one insert must go to the calendar's events table.
            assertEquals(1, shadowOf(app.contentResolver).insertStatements.count { it.uri == CalendarContract.Events.CONTENT_URI })
        } finally {
            controller.pause().stop().destroy()
        }
    }

    /**
     * The texts of every TextView that views finds under v, including v itself if it is one.
     */
    private fun texts(v: View) = views(v).filterIsInstance<TextView>().map { it.text.toString() }

    /** The row of the settings list showing [text]. */
    private fun row(page: Activity, text: String): View? = item(page, R.id.rvUser, text)

    /** The entry of the more-functions grid showing [text]. */
    private fun more(page: Activity, text: String): View? = item(page, R.id.rvMore, text)

    /**
     * Searches only the list's direct children that already exist, each through all its TextViews
     * for an exact match; null means the row has not been bound yet.
     */
    private fun item(page: Activity, listId: Int, text: String): View? {
        val list = page.findViewById<ViewGroup>(listId)
        return (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { text in texts(it) }
    }

}
