package com.garrilix.walk.user

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.garrilix.stubserver.StubServer
import com.garrilix.walk.R
import com.garrilix.walk.home.activity.AboutActivity
import com.garrilix.walk.home.activity.UserSettingActivity
import com.garrilix.walk.home.fragment.NewUserFragment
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
        assertEquals(null, row(page, "第三方SDK列表"))

        row(page, "关于我们")!!.performClick()
        val about = shadowOf(page).nextStartedActivity
        assertEquals(AboutActivity::class.java.name, about.component!!.className)
        val aboutPage = Robolectric.buildActivity(AboutActivity::class.java, about).setup().get()
        ShadowLooper.idleMainLooper()
        assertTrue(aboutPage.findViewById<TextView>(R.id.version_text).text.startsWith("当前版本：v"))

        row(page, "设置")!!.performClick()
        val settings = shadowOf(page).nextStartedActivity
        assertEquals(UserSettingActivity::class.java.name, settings.component!!.className)
        val settingsPage = Robolectric.buildActivity(UserSettingActivity::class.java, settings).setup().get()
        assertTrue(texts(settingsPage.window.decorView).containsAll(listOf("用户协议", "隐私政策", "撤回隐私协议")))
    }


    private fun texts(v: View) = views(v).filterIsInstance<TextView>().map { it.text.toString() }

    /** The row of the settings list showing [text]. */
    private fun row(page: BaseReplaceFragmentActivity, text: String): View? {
        val list = page.findViewById<ViewGroup>(R.id.rvUser)
        return (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { text in texts(it) }
    }

}
