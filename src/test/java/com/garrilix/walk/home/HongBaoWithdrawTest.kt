package com.garrilix.walk.home

import android.app.AlertDialog
import android.app.Application
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import com.garrilix.answer.mvvm.ui.dialog.MakePaymentDialog
import com.garrilix.common.network.mvvm.BaseRepository
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.garrilix.stubserver.StubServer
import com.garrilix.walk.home.presenter.HongBaoTxPresenter
import com.google.gson.JsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowLooper
import unnamed.KvStore
import java.security.MessageDigest
import java.util.concurrent.TimeUnit
import com.garrilix.walk.waitUntil

@RunWith(RobolectricTestRunner::class)
class HongBaoWithdrawTest {
    private val app: Application get() = ApplicationProvider.getApplicationContext()
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        KvStore.clearAll()
        server = StubServer.start(0)
        System.setProperty("walk.baseUrl", "http://127.0.0.1:${server.port()}/")
        // The day's sign-in money (0.01), Alipay and the phone bound.
        ask("Walk/sign")
        val auth = ask("Users/alipayAuth").get("auth_str").asString
        val digest = MessageDigest.getInstance("SHA-256").digest(auth.toByteArray()).joinToString("") { "%02x".format(it) }
        ask("Users/bindAlipay", "auth_code" to "alipay_auth_" + digest.take(24))
        ask("Users/quickBindPhone", "token" to "token", "access_token" to "access")
    }

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty("walk.baseUrl")
    }

    @Test
    fun theRedPacketMoneyIsWithdrawnToAlipayAfterTheCaptcha() {
        val page = Robolectric.buildActivity(BaseReplaceFragmentActivity::class.java,
            BaseReplaceFragmentActivity.createIntent(Fragment(), app)).setup().get()
        val reports = mutableListOf<Int>()
        HongBaoTxPresenter(page) { reports += it }.loadWithdrawInfo()

        waitUntil { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        (ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil { views(page.window.decorView).any { it is MakePaymentDialog } }

        val notice = views(page.window.decorView).first { it is MakePaymentDialog }
        val texts = views(notice).filterIsInstance<TextView>().map { it.text.toString() }
        assertTrue(texts.containsAll(listOf("0.01元", "已到账支付宝余额")))
        assertEquals(emptyList<Int>(), reports)
        val record = ask("Withdraw/record", "page" to "1").getAsJsonArray("list")[0].asJsonObject
        assertEquals("0.01", record.get("money").asString)
        assertEquals(2, record.get("pay_type").asInt)
        assertEquals(0.0, ask("Walk/withdrawInfo").get("money").asDouble, 0.0)
    }

    private fun views(v: View): List<View> =
        listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())


    private fun ask(path: String, vararg form: Pair<String, String>): JsonObject {
        var out: JsonObject? = null
        var error: String? = null
        object : BaseRepository() {
            fun go() = post(path, JsonObject::class.java, mapOf(*form), object : RequestCallback<JsonObject> {
                override fun onSuccess(data: JsonObject?, code: Int, msg: String?) { out = data ?: JsonObject() }
                override fun onError(isNetError: Boolean, code: Int, msg: String?) { error = msg ?: "error $code" }
            })
        }.go()
        waitUntil { out != null || error != null }
        return out ?: throw AssertionError(error)
    }
}
