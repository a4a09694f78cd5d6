package com.common.setting

import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.common.setting.ui.destroy.LogOutFragment
import com.garrilix.common.network.AppConfig
import com.garrilix.common.network.mvvm.BaseRepository
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.garrilix.stubserver.StubServer
import com.google.gson.JsonObject
import com.lxj.xpopup.impl.ConfirmPopupView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import unnamed.KvStore
import unnamed.UserManager
import java.util.concurrent.TimeUnit
import com.garrilix.walk.waitUntil

@RunWith(RobolectricTestRunner::class)
class LogOutTest {
    private val app: Application get() = ApplicationProvider.getApplicationContext()
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        KvStore.clearAll()
        server = StubServer.start(0)
        System.setProperty("walk.baseUrl", "http://127.0.0.1:${server.port()}/")
        AppConfig.uid = "7"
        UserManager.setToken("token-7")
    }

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty("walk.baseUrl")
    }

    @Test
    fun deletingTheAccountSignsOutAndTheServerForgetsTheUser() {
        ask("Walk/sign")
        assertEquals("连续签到1天", signTitle())
        val page = Robolectric.buildActivity(BaseReplaceFragmentActivity::class.java,
            BaseReplaceFragmentActivity.createIntent(LogOutFragment(), app)).setup().get()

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

    private fun views(v: View): List<View> =
        listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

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


    private fun ask(path: String): JsonObject {
        var out: JsonObject? = null
        var error: String? = null
        object : BaseRepository() {
            fun go() = post(path, JsonObject::class.java, mapOf(), object : RequestCallback<JsonObject> {
                override fun onSuccess(data: JsonObject?, code: Int, msg: String?) { out = data ?: JsonObject() }
                override fun onError(isNetError: Boolean, code: Int, msg: String?) { error = msg ?: "error $code" }
            })
        }.go()
        waitUntil { out != null || error != null }
        return out ?: throw AssertionError(error)
    }
}
