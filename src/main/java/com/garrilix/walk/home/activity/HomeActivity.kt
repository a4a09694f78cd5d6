/*
 * Hosts the app's top pages as tabs in a horizontal bar. Each page is loaded by class name, so a
 * page whose class cannot be loaded drops out of the list. selectTab keeps every page once it has
 * been added, hides the rest and moves the visible hint, and tags each page by its tab index so a
 * tab switch can find and remove the page it replaces. EventBus events from pages pick a tab by id
 * or swap a tab's page. Once the app config has loaded it may open the WeChat sign-in page, and
 * onResume shows the balance dialog when that sign-in went through.
 */
package com.garrilix.walk.home.activity

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.garrilix.common.bean.walk.HomeViewPageEvent
import com.garrilix.common.event.TabSwitchEvent
import com.garrilix.jxjb.ui.dialog.UserSignInBalanceDialog
import com.garrilix.mvvm.ui.handOnPermissionsResult
import com.garrilix.walk.R
import com.lxj.xpopup.XPopup
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AppConfigHolder
import unnamed.AppConfigModel
import unnamed.KvStore

/** The main screen: the app's top pages as tabs along the bottom. */
class HomeActivity : AppCompatActivity() {

    /** A tab: its id (the app config's tab_list names the tabs by it), its title and the page it shows. */
    class Tab(val id: Int, val title: String, val page: () -> Fragment)

    /**
     * The app's top pages, by id; the app config's tab_list gives the same ids in the same order. A tab switch
     * puts a page of [SWITCH_PAGES] in a tab's place.
     */
    val tabs: MutableList<Tab> = listOf(
        Triple(1, "首页", "com.garrilix.walk.home.fragment.NewHomeStepFragment"),
        Triple(19, "红包雨", "com.garrilix.jxjb.redenveloprain.fragment.RedEnvelopRainFragment"),
        Triple(20, "答题", "com.garrilix.answer.mvvm.ui.fragment.AnswerWinHomeFragment"),
        Triple(21, "群聊", "com.garrilix.feed.ui.fragment.FeedHomeFragment"),
        Triple(2, "工具", "com.garrilix.bsdn.fragment.ToolTimingAlertFragment"),
        Triple(5, "冥想音乐", "com.garrilix.walk.music.fragment.ToolMusicListFragment"),
        Triple(6, "睡眠记录", "com.garrilix.walk.sleep.ui.fragment.SleepRecordFragment"),
        Triple(3, "提现", "com.garrilix.jxjb.withdraw.fragment.WithdrawFragment"),
        Triple(4, "我的", "com.garrilix.walk.home.fragment.NewUserFragment"),
    ).mapNotNull { (id, title, name) -> pageOf(name)?.let { Tab(id, title, it) } }.toMutableList()

    /** Set while the WeChat sign-in page that this screen opened is up. */
    private var signInOpened = false

    /**
     * Index into tabs of the shown tab, -1 until the first selectTab; it is saved under KEY_TAB so
     * a recreated screen shows the same tab again.
     */
    var currentTab = -1
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home)
        // Adds one title view per tab, in list order, so a view's child index in the bar always
        // equals its tab index; onTabSwitchEvent and selectTab rely on this.
        val bar = findViewById<LinearLayout>(R.id.home_tabs)
        tabs.forEachIndexed { index, tab ->
            bar.addView(TextView(this).apply {
                text = tab.title
                gravity = Gravity.CENTER
                // 12dp converted to pixels and truncated, e.g. 33 px at density 2.75.
                val pad = (12 * resources.displayMetrics.density).toInt()
                setPadding(pad, 0, pad, 0)
                // The listener captures the index, not the Tab, so after a tab switch replaces
                // tabs[index] the same title view selects the new page.
                setOnClickListener { selectTab(index) }
            }, LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT, 1f))
        }
        // A restored screen reselects the saved index; a saved -1 is dropped by selectTab's range
        // check. Pages the fragment manager restores keep their home_tab_ tags, so they are found
        // again rather than added twice.
        if (tabs.isNotEmpty()) selectTab(savedInstanceState?.getInt(KEY_TAB) ?: 0)
        // Events posted before registration are not received by this screen; onDestroy unregisters
        // it.
        EventBus.getDefault().register(this)
        // A failed config load never opens the sign-in page.
        AppConfigModel().load { loaded -> if (loaded) openSignInIfAsked() }
    }

    /** The WeChat sign-in page, while the app config asks for it and no sign-in went through yet. */
    private fun openSignInIfAsked() {
        // The load may end after the user has left, so a finishing screen opens nothing; once
        // KEY_SIGNED_IN is true the sign-in page stays closed.
        if (isFinishing || !AppConfigHolder.config.isIs_show_wechat_sign_in || KvStore.getBoolean(KEY_SIGNED_IN, false)) return
        // Remembered so that onResume shows the balance dialog only for a sign-in that this screen
        // opened.
        signInOpened = true
        startActivity(Intent(this, WeChatSignInActivity::class.java))
    }

    override fun onResume() {
        super.onResume()
        // Back from the sign-in page signed in: the balance, in WeChat's colours when WeChat signed in.
        if (signInOpened && KvStore.getBoolean(KEY_SIGNED_IN, false)) {
            // Cleared first, so a later resume does not show the dialog again.
            signInOpened = false
            val config = AppConfigHolder.config
            // The dialog's first action selects the withdraw tab by id; if no tab has that id,
            // indexOfFirst gives -1 and selectTab does nothing.
            XPopup.Builder(this).asCustom(UserSignInBalanceDialog(this, 1, config.userData?.money, config.isDialog_bottom_ad_switch,
                null, null, if (config.userData?.bind_wx == true) 1 else 0,
                { selectTab(tabs.indexOfFirst { it.id == WITHDRAW_TAB }) }, {})).show()
        }
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    // A page's permission question, asked through this activity, is answered here: the pages take the answer.
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        supportFragmentManager.handOnPermissionsResult(requestCode, permissions, grantResults)
    }

    /** A page asks for another top page: the tab that holds it, or the red envelope rain's own screen. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHomeViewPageEvent(event: HomeViewPageEvent) {
        // Maps the page constant to the tab ids that can show it; the quiz pages accept 20 or 22
        // because a tab switch can give a tab the id 22.
        val ids = when (event.page) {
            HomeViewPageEvent.HOME_MAIN_PAGE -> listOf(1)
            HomeViewPageEvent.HOME_HBY_PAGE -> listOf(19)
            HomeViewPageEvent.HOME_CCY_PAGE, HomeViewPageEvent.HOME_DT_PAGE -> listOf(20, 22)
            HomeViewPageEvent.HOME_HBQ_PAGE -> listOf(21)
            else -> emptyList()
        }
        // Takes the first tab, in bar order, whose id is listed. With no such tab, including an
        // unknown page that yields an empty list, the red envelope rain screen is opened by class
        // name, and runCatching drops any failure to start it.
        val index = tabs.indexOfFirst { it.id in ids }
        if (index >= 0) selectTab(index)
        else runCatching { startActivity(Intent(this, Class.forName(RED_RAIN_ACTIVITY))) }
    }

    /**
     * A page asks for the page of tab.id, titled tab.name, in the place of the tab otherTab.id, and shows it.
     * Delivered once the sender's call is over, as the sender's page leaves with it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    fun onTabSwitchEvent(event: TabSwitchEvent) {
        // The tab to replace is found by its old id and the new page by the new id; a miss on
        // either leaves tabs, bar and pages unchanged.
        val index = tabs.indexOfFirst { it.id == event.otherTab.id }
        val page = SWITCH_PAGES[event.tab.id]?.let { pageOf(it) }
        if (index < 0 || page == null) return
        // The new Tab takes the same index, so the bar view and the home_tab_ tag still line up
        // with it; a null name becomes an empty title.
        tabs[index] = Tab(event.tab.id, event.tab.name.orEmpty(), page)
        // The old page is removed at once, so the findFragmentByTag in selectTab misses and a new
        // page is created under the same tag.
        supportFragmentManager.findFragmentByTag("home_tab_$index")?.let {
            supportFragmentManager.beginTransaction().remove(it).commitNowAllowingStateLoss()
        }
        (findViewById<LinearLayout>(R.id.home_tabs).getChildAt(index) as TextView).text = tabs[index].title
        // Shows the new page right away, whichever tab was shown before.
        selectTab(index)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(KEY_TAB, currentTab)
    }

    /** Shows tab [index], creating its page the first time and keeping the others. */
    fun selectTab(index: Int) {
        // Out-of-range indices, such as -1 from a failed lookup, are ignored.
        if (index !in tabs.indices) return
        val manager = supportFragmentManager
        val transaction = manager.beginTransaction()
        // Hides every fragment the manager holds and clears its visible hint, whichever tab it
        // belongs to.
        manager.fragments.forEach { transaction.hide(it); it.userVisibleHint = false }
        val tag = "home_tab_$index"
        // A page exists at most once per tab position: the tab's factory runs only when no
        // fragment carries that position's tag.
        val page = manager.findFragmentByTag(tag) ?: tabs[index].page()
        val kept = page.isAdded
        // A new page is told it is the one shown before it resumes, as a pager adapter tells it; a kept one once shown.
        if (!kept) page.userVisibleHint = true
        if (kept) transaction.show(page) else transaction.add(R.id.home_container, page, tag)
        // Committed synchronously, so the page is added and shown before the hint below is set;
        // state loss is allowed, so a tab picked after onSaveInstanceState still switches.
        transaction.commitNowAllowingStateLoss()
        if (kept) page.userVisibleHint = true
        currentTab = index
        val bar = findViewById<LinearLayout>(R.id.home_tabs)
        // Scrolls the bar so the chosen title's left edge comes into view; the bar's parent is
        // cast to HorizontalScrollView.
        bar.getChildAt(index)?.let { (bar.parent as HorizontalScrollView).smoothScrollTo(it.left, 0) }
        // Recolours every title, so exactly one carries the selected colour.
        for (i in 0 until bar.childCount) {
            (bar.getChildAt(i) as TextView).setTextColor(
                ContextCompat.getColor(this, if (i == index) R.color.home_tab_selected else R.color.home_tab_normal)
            )
        }
    }

    companion object {
        private const val KEY_TAB = "home_tab"
        private const val RED_RAIN_ACTIVITY = "com.garrilix.walk.plays.activity.CashRedEnvelopeActivity"
        /**
         * Id of the withdraw tab that the sign-in balance dialog jumps to.
         */
        private const val WITHDRAW_TAB = 3

        /** Set by the WeChat sign-in page once a WeChat or Alipay sign-in went through. */
        private const val KEY_SIGNED_IN = "IS_SPLASH_WECHAT_SIGN_IN"

        /** The pages that a tab switch puts in a tab's place: the lottery wheel and the thousand-yuan challenge. */
        private val SWITCH_PAGES = mapOf(
            14 to "com.garrilix.answer.mvvm.ui.fragment.AnswerLotteryFragment",
            22 to "com.garrilix.answer.mvvm.ui.fragment.AnswerHomeFragment",
        )

        /**
         * Returns null when the class cannot be loaded or is not a Fragment, which leaves its tab
         * out. Otherwise it returns a factory that calls the no-argument constructor each time it
         * runs; errors from that constructor are not caught here.
         */
        private fun pageOf(name: String): (() -> Fragment)? =
            runCatching { Class.forName(name).asSubclass(Fragment::class.java) }.getOrNull()
                ?.let { { it.getDeclaredConstructor().newInstance() } }

        /** Failed loads since the last success; the step view resets it. */
        @JvmField
        var counter = 0

        /** Non-zero while the home refreshes; the step view skips its own refresh then. */
        @JvmField
        var refreshState = 0
    }
}
