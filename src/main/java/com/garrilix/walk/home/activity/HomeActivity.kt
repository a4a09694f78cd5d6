package com.garrilix.walk.home.activity

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.garrilix.common.bean.walk.HomeViewPageEvent
import com.garrilix.walk.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/** The main screen: the app's top pages as tabs along the bottom. */
class HomeActivity : AppCompatActivity() {

    /** A tab: its title and the page it shows. */
    class Tab(val title: String, val page: () -> Fragment)

    /** The app's top pages; a part's page is a tab once that part is in the build. */
    val tabs: List<Tab> = listOf(
        "Walk" to "com.garrilix.walk.home.fragment.NewHomeStepFragment",
        "Quiz" to "com.garrilix.answer.mvvm.ui.fragment.AnswerHomeFragment",
        "Feed" to "com.garrilix.feed.ui.fragment.FeedHomeFragment",
        "Tools" to "com.garrilix.bsdn.fragment.ToolTimingAlertFragment",
        "Withdraw" to "com.garrilix.jxjb.withdraw.fragment.WithdrawFragment",
        "Me" to "com.garrilix.walk.home.fragment.NewUserFragment",
    ).mapNotNull { (title, name) ->
        val page = runCatching { Class.forName(name).asSubclass(Fragment::class.java) }.getOrNull()
        page?.let { Tab(title) { it.getDeclaredConstructor().newInstance() } }
    }

    var currentTab = -1
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home)
        val bar = findViewById<LinearLayout>(R.id.home_tabs)
        tabs.forEachIndexed { index, tab ->
            bar.addView(TextView(this).apply {
                text = tab.title
                gravity = Gravity.CENTER
                setOnClickListener { selectTab(index) }
            }, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f))
        }
        if (tabs.isNotEmpty()) selectTab(savedInstanceState?.getInt(KEY_TAB) ?: 0)
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /** A page asks for another top page: the tab that holds it, or the red envelope rain's own screen. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHomeViewPageEvent(event: HomeViewPageEvent) {
        val title = when (event.page) {
            HomeViewPageEvent.HOME_MAIN_PAGE -> "Walk"
            HomeViewPageEvent.HOME_CCY_PAGE, HomeViewPageEvent.HOME_DT_PAGE -> "Quiz"
            HomeViewPageEvent.HOME_HBQ_PAGE -> "Feed"
            else -> {
                runCatching { startActivity(Intent(this, Class.forName(RED_RAIN_ACTIVITY))) }
                return
            }
        }
        selectTab(tabs.indexOfFirst { it.title == title })
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(KEY_TAB, currentTab)
    }

    /** Shows tab [index], creating its page the first time and keeping the others. */
    fun selectTab(index: Int) {
        if (index !in tabs.indices) return
        val manager = supportFragmentManager
        val transaction = manager.beginTransaction()
        manager.fragments.forEach { transaction.hide(it); it.userVisibleHint = false }
        val tag = "home_tab_$index"
        val page = manager.findFragmentByTag(tag) ?: tabs[index].page()
        if (page.isAdded) transaction.show(page) else transaction.add(R.id.home_container, page, tag)
        transaction.commitNowAllowingStateLoss()
        page.userVisibleHint = true
        currentTab = index
        val bar = findViewById<LinearLayout>(R.id.home_tabs)
        for (i in 0 until bar.childCount) {
            (bar.getChildAt(i) as TextView).setTextColor(
                ContextCompat.getColor(this, if (i == index) R.color.home_tab_selected else R.color.home_tab_normal)
            )
        }
    }

    companion object {
        private const val KEY_TAB = "home_tab"
        private const val RED_RAIN_ACTIVITY = "com.garrilix.walk.plays.activity.CashRedEnvelopeActivity"

        /** Failed loads since the last success; the step view resets it. */
        @JvmField
        var counter = 0

        /** Non-zero while the home refreshes; the step view skips its own refresh then. */
        @JvmField
        var refreshState = 0
    }
}
