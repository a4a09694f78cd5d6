package com.garrilix.walk.home

import android.app.AlertDialog
import android.content.DialogInterface
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.garrilix.answer.mvvm.ui.dialog.MakePaymentDialog
import com.garrilix.stubserver.StubServer
import com.garrilix.walk.home.presenter.HongBaoTxPresenter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowAlertDialog
import com.garrilix.walk.waitUntil
import com.garrilix.walk.startStubServer
import com.garrilix.walk.shutdown
import com.garrilix.walk.open
import com.garrilix.walk.views
import com.garrilix.walk.ask
import com.garrilix.walk.bindAlipayAndPhone

@RunWith(RobolectricTestRunner::class)
class HongBaoWithdrawTest {
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = startStubServer()
        // The day's sign-in money (0.01), Alipay and the phone bound.
        ask("Walk/sign")
        bindAlipayAndPhone()
    }

    @After
    fun tearDown() {
        server.shutdown()
    }

    @Test
    fun theRedPacketMoneyIsWithdrawnToAlipayAfterTheCaptcha() {
        val page = open(Fragment())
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



}
