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
import com.garrilix.walk.open
import com.garrilix.walk.views
import com.garrilix.walk.ask

@RunWith(RobolectricTestRunner::class)
class LogOutTest {
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = startStubServer()
        AppConfig.uid = "7"
        UserManager.setToken("token-7")
    }

    @After
    fun tearDown() {
        server.shutdown()
    }

    @Test
    fun deletingTheAccountSignsOutAndTheServerForgetsTheUser() {
        ask("Walk/sign")
        assertEquals("连续签到1天", signTitle())
        val page = open(LogOutFragment())

        page.findViewById<View>(R.id.log_out_apply).performClick()
        confirm(page, "注销账号")
        waitUntil { popupTitles(page).contains("注销成功") }
        assertEquals("", AppConfig.uid)
        assertEquals("", UserManager.getToken())

        confirm(page, "注销成功")
        assertTrue(page.isFinishing)
        AppConfig.uid = "7"
        assertEquals("连续签到0天", signTitle())
    }


    private fun popups(page: BaseReplaceFragmentActivity) = views(page.window.decorView).filterIsInstance<ConfirmPopupView>()

    private fun popupTitles(page: BaseReplaceFragmentActivity) =
        popups(page).map { it.findViewById<TextView>(R.id.tv_title).text.toString() }

    private fun confirm(page: BaseReplaceFragmentActivity, title: String) {
        ShadowLooper.idleMainLooper()
        val popup = popups(page).first { it.findViewById<TextView>(R.id.tv_title).text.toString() == title }
        popup.findViewById<View>(R.id.tv_confirm).performClick()
        ShadowLooper.idleMainLooper()
    }

    private fun signTitle(): String = ask("Users/mine").getAsJsonArray("list")[0].asJsonObject
        .getAsJsonObject("data").getAsJsonObject("signData").get("title").asString


}
