/*
 * Runs HomeActivity under Robolectric to check how the app starts: its launcher entries, its tab
 * bar, what each page shows on first display, how the rain page's tab is replaced, and the WeChat
 * sign-in that leads to the balance dialog. Most tests go through withHome, which starts the stub
 * server, binds the step service and paces frames before HomeActivity is built, and undoes all of
 * it afterwards. Server values are read back with ask so that the assertions compare the screen
 * against what the server holds, not against fixed figures.
 */
package com.garrilix.walk

import android.app.Activity
import android.content.Intent
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.test.core.app.ApplicationProvider
import com.garrilix.bsdn.activity.ToolWebActivity
import com.garrilix.common.app.AppConfig
import com.garrilix.common.app.CommonApplication
import com.garrilix.common.bean.AppConfigBean
import com.garrilix.common.event.RedUpdateEvent
import com.garrilix.jxjb.ui.dialog.UserSignInBalanceDialog
import com.garrilix.walk.databinding.DialogUserSignInBalanceBinding
import com.garrilix.walk.home.activity.HomeActivity
import com.garrilix.walk.home.activity.WeChatSignInActivity
import com.garrilix.walk.plays.activity.CashRedEnvelopeActivity
import com.garrilix.walk.sleep.ui.fragment.SleepRecordFragment
import com.garrilix.walk.sleep.ui.fragment.SleepRecordReadyFragment
import com.garrilix.walk.wxapi.WXEntryActivity
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import unnamed.AppConfigHolder

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun appStartsOnHomeWithItsTabs() {
        // The application object from the test runner must be the very one that AppConfig hands
        // out to the rest of the app.
        val app = ApplicationProvider.getApplicationContext<CommonApplication>()
        assertSame(app, AppConfig.getApp())
        // Only activities that answer MAIN plus LAUNCHER within this package are counted, so the
        // app must expose exactly these two entry points.
        val launchers = app.packageManager.queryIntentActivities(
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName), 0
        ).map { it.activityInfo.name }
        assertEquals(setOf(HomeActivity::class.java.name, ToolWebActivity::class.java.name), launchers.toSet())
        // The service binding and frame pacing must be in place before the activity is built,
        // because setup runs onCreate through onResume at once.
        bindStepService(app)
        pacedFrames()
        val controller = Robolectric.buildActivity(HomeActivity::class.java).setup()
        val home = controller.get()
        // The first frame attaches the pages to the window.
        pass(100)
        try {
            val bar = home.findViewById<android.widget.LinearLayout>(R.id.home_tabs)
            // There is one bar child per entry in home.tabs, so the bar's child index and the tab
            // index can be used interchangeably in the loop.
            assertEquals(home.tabs.size, bar.childCount)
            home.tabs.indices.forEach { index ->
                bar.getChildAt(index).performClick()
                // A click must change currentTab to that index, and the page tagged
                // home_tab_<index> must then be the visible fragment.
                assertEquals(index, home.currentTab)
                assertTrue(home.supportFragmentManager.findFragmentByTag("home_tab_$index")!!.isVisible)
            }
        } finally {
            // Its pages stay on the process-wide EventBus until destroyed, and would answer later tests' events.
            controller.pause().stop().destroy()
        }
    }

    @Test
    fun eachPageShowsTheStandInsDataOnItsFirstShow() = withHome { home, _ ->
        tap(home, RAIN)
        // The count is read from the server first, so the page passes only if it renders the
        // server's number in its text.
        val left = ask("Red/info").get("shengYuTimes").asString
        waitUntil { "剩余${left}次机会" in texts(home) }
        tap(home, QUIZ)
        // A new user is signed up for the thousand-yuan challenge as the page first shows; then its time left.
        waitUntil { texts(home).any { (Regex("闯关进度将于 (\\d+):").find(it)?.groupValues?.get(1)?.toInt() ?: 0) > 0 } }
        tap(home, MUSIC)
        waitUntil { "雨声" in texts(home) }
        tap(home, SLEEP)
        // The sleep tab's SleepRecordFragment must hold exactly one instance, and inside its child
        // manager the ready state must be the page on display.
        waitUntil { home.supportFragmentManager.fragments.filterIsInstance<SleepRecordFragment>().single().childFragmentManager.fragments.any { it is SleepRecordReadyFragment && it.isVisible } }
        tap(home, ME)
        waitUntil { "关于我们" in texts(home) }

        // The standalone red-envelope activity must show the same remaining count as the tab,
        // since both read the same server data.
        val rain = Robolectric.buildActivity(CashRedEnvelopeActivity::class.java).setup()
        waitUntil { "剩余${left}次机会" in texts(rain.get()) }
        rain.pause().stop().destroy()
    }

    @Test
    fun theRainsTabSwitchPutsTheLotteryInItsPlace() = withHome { home, _ ->
        val index = tap(home, RAIN)
        // Waiting for the count line makes sure the rain page is loaded and subscribed before the
        // event is posted.
        waitUntil { texts(home).any { it.endsWith("次机会") } }
        // What the rain's page hears as its round's page closes: it reports the group switch and asks for the lottery tab.
        EventBus.getDefault().post(RedUpdateEvent(true))
        // The tab keeps its index in the bar; only its id changes to 14, and it remains the
        // current tab.
        waitUntil { home.tabs[index].id == 14 && home.currentTab == index }
        // The label in the bar must follow the new tab's title, not keep the old one.
        assertEquals(home.tabs[index].title, (home.findViewById<LinearLayout>(R.id.home_tabs).getChildAt(index) as TextView).text)
        // The lottery count comes from the server, so the text check below compares against live
        // data.
        val draws = ask("Answer/lotteryPage").get("cj_surplus_count").asInt
        waitUntil { "今日还剩余${draws}次机会" in texts(home) }
    }

    @Test
    fun aNewUserSignsInWithWeChatAndSeesTheBalance() = withHome { home, controller ->
        waitUntil { shadowOf(home).peekNextStartedActivity()?.component?.className == WeChatSignInActivity::class.java.name }
        val signIn = Robolectric.buildActivity(WeChatSignInActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        signIn.findViewById<android.view.View>(R.id.llWechat).performClick()
        // The sign-in click starts WXEntryActivity from the application context, so that intent is
        // taken from the application's queue rather than the activity's.
        Robolectric.buildActivity(WXEntryActivity::class.java, shadowOf(app).nextStartedActivity).create()
        waitUntil { shadowOf(signIn).peekNextStartedActivity() != null }
        // Whatever the sign-in page starts next is delivered to the already running home as a new
        // intent, with a pause before it and a resume after, as Android does for a reused
        // activity.
        controller.pause().newIntent(shadowOf(signIn).nextStartedActivity).resume()

        val dialog = views(home.window.decorView).filterIsInstance<UserSignInBalanceDialog>().single()
        // The dialog's views are reached through the data binding attached to its popup view; if
        // no binding is found, the !! fails the test here.
        val binding = DataBindingUtil.getBinding<DialogUserSignInBalanceBinding>(dialog.popupImplView)!!
        // The shown amount is the yuan sign followed by the money string from appConfig's
        // userData, exactly as the server sends it.
        assertEquals("¥" + ask("Index/appConfig").getAsJsonObject("userData").get("money").asString, binding.tvAmount.text.toString())
        binding.btnConfirm.performClick()
        // Confirming the dialog must switch the home to the tab whose id is WITHDRAW.
        waitUntil { home.tabs[home.currentTab].id == WITHDRAW }
    }

    /** HomeActivity against the server stand-in, closed afterwards with the app config it loaded. */
    private fun withHome(test: (HomeActivity, ActivityController<HomeActivity>) -> Unit) {
        // Starting the server also clears stored values, so each test begins as a new user.
        val server = startStubServer()
        pacedFrames()
        bindStepService(app)
        val controller = Robolectric.buildActivity(HomeActivity::class.java).setup()
        try {
            test(controller.get(), controller)
        } finally {
            // The finally block runs even after a failure. The activity is torn down before the
            // server stops, the global AppConfigHolder is reset so the next test loads its own
            // config, and the base-URL property is cleared.
            controller.pause().stop().destroy()
            AppConfigHolder.config = AppConfigBean()
            server.shutdown()
        }
    }

    /** Taps the tab of [id]; its place in the bar. */
    private fun tap(home: HomeActivity, id: Int): Int {
        // indexOfFirst returns -1 when no tab has that id, so callers must pass an id that is in
        // home.tabs.
        val index = home.tabs.indexOfFirst { it.id == id }
        home.findViewById<LinearLayout>(R.id.home_tabs).getChildAt(index).performClick()
        return index
    }

    /**
     * Collects the text of every TextView under the activity's decor view, in tree order,
     * including views in dialogs or popups attached to it.
     */
    private fun texts(activity: Activity) = views(activity.window.decorView).filterIsInstance<TextView>().map { it.text.toString() }

    /**
     * Values are matched against the id field of home.tabs, not against positions, because tap
     * looks up each tab's current place in the bar.
     */
    private companion object {
        const val RAIN = 19
        const val QUIZ = 20
        const val MUSIC = 5
        const val SLEEP = 6
        const val WITHDRAW = 3
        const val ME = 4
    }
}
