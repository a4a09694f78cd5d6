/*
 * Drives the home page's red packet withdrawal end to end under Robolectric, against a StubServer
 * started fresh for each test, and checks both what the payment notice shows and what the server
 * recorded. setUp starts the server, reports an ecpm reward so there is red packet money, and
 * binds Alipay. Each test then binds the step service, builds HomeActivity and keeps its
 * controller in home so that tearDown can take the page down before the server shuts down. The two
 * tests differ only in the pay choice. The first picks select_lay2 and expects pay_type 2. The
 * second binds a phone, picks select_lay1, goes through the WeChat bind and the security dialog,
 * and expects pay_type 1.
 */
package com.garrilix.walk.home

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.garrilix.answer.databinding.DialogBindPayBinding
import com.garrilix.answer.mvvm.ui.dialog.MakePaymentDialog
import com.garrilix.answer.mvvm.ui.dialog.PayBindDialog
import com.garrilix.common.utils.ClickUtils
import com.garrilix.stubserver.StubServer
import com.garrilix.walk.R
import com.garrilix.walk.dialog.WithdrawSelectDialogFragment
import com.garrilix.walk.home.activity.HomeActivity
import com.garrilix.walk.wxapi.WXEntryActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAlertDialog
import com.garrilix.walk.app
import com.garrilix.walk.bindStepService
import com.garrilix.walk.pacedFrames
import com.garrilix.walk.waitUntil
import com.garrilix.walk.startStubServer
import com.garrilix.walk.shutdown
import com.garrilix.walk.views
import com.garrilix.walk.ask
import com.garrilix.walk.bindAlipay
import com.garrilix.walk.passCaptchaAndOneTap

@RunWith(RobolectricTestRunner::class)
class HongBaoWithdrawTest {
    /**
     * Created in every setUp and shut down in every tearDown, so no server state carries from one
     * test to the next.
     */
    private lateinit var server: StubServer
    /**
     * Nullable so tearDown can skip the page when a test failed before building it.
     */
    private var home: ActivityController<HomeActivity>? = null

    @Before
    fun setUp() {
        // The server must be up first, because the ask and bind calls that follow go to it.
        server = startStubServer()
        pacedFrames()
        // A red packet of the ad stand-in's price (0.10), Alipay bound.
        ask("Report/ecpmReward", "ecpm" to "100")
        // With Alipay already bound, the first test goes from the pay choice straight to the
        // captcha and needs no bind notice.
        bindAlipay()
    }

    @After
    fun tearDown() {
        // The controller walks back through pause, stop and destroy in the order the Android
        // lifecycle requires; the server is shut down only after that.
        home?.pause()?.stop()?.destroy()
        server.shutdown()
    }

    @Test
    fun theRedPacketMoneyIsWithdrawnFromItsEntryToThePickedAccountAfterTheChecks() {
        bindStepService(app)
        // setup() runs create, start and resume; also() stores the controller in home before get()
        // hands back the activity, so tearDown sees it even if a later step fails.
        val page = Robolectric.buildActivity(HomeActivity::class.java).setup().also { home = it }.get()
        // The first time there is red packet money, a guide points at its withdraw entry; a tap on it withdraws.
        waitUntil { views(page.window.decorView).any { it.id == R.id.red_withdraw_entry } }
        // The guide itself is not clickable: the click goes to the entry's grandparent view.
        val entryGuide = views(page.window.decorView).first { it.id == R.id.red_withdraw_entry }
        // ClickUtils is reset right before each click in these tests, so its state from earlier
        // clicks does not bear on this one.
        ClickUtils.reset()
        (entryGuide.parent.parent as View).performClick()

        // The wait is for the dialog to be showing, not only added to the fragment manager, since
        // its view is read next.
        waitUntil { page.supportFragmentManager.fragments.any { it is WithdrawSelectDialogFragment && it.dialog?.isShowing == true } }
        val select = page.supportFragmentManager.fragments.filterIsInstance<WithdrawSelectDialogFragment>().first().requireView()
        // The second choice is the one this test expects to end as pay_type 2.
        select.findViewById<View>(R.id.select_lay2).performClick()
        select.findViewById<View>(R.id.select_over_button).performClick()

        // The captcha, then the phone, by the one-tap login page.
        passCaptchaAndOneTap()
        // The notice appears only after the withdrawal went through, so the server's record can be
        // read once it shows.
        waitUntil { views(page.window.decorView).any { it is MakePaymentDialog } }

        val notice = views(page.window.decorView).first { it is MakePaymentDialog }
        // The texts are collected from every TextView under the notice; containsAll makes their
        // order and any other texts irrelevant.
        val texts = views(notice).filterIsInstance<TextView>().map { it.text.toString() }
        assertTrue(texts.containsAll(listOf("0.10元", "已到账支付宝余额")))
        // This is the only withdrawal the test makes, so it is at index 0 of the first page.
        val record = ask("Withdraw/record", "page" to "1").getAsJsonArray("list")[0].asJsonObject
        assertEquals("0.10", record.get("money").asString)
        assertEquals(2, record.get("pay_type").asInt)
        // The whole red packet amount is withdrawn: a delta of 0.0 demands exactly zero left.
        assertEquals(0.0, ask("Walk/withdrawInfo").get("money").asDouble, 0.0)
    }

    @Test
    fun theRedPacketMoneyGoesToWeChatOnceWeChatIsBound() {
        // Binds a phone on the server before the page loads, so the page starts with that state.
        ask("Users/quickBindPhone", "token" to "token", "access_token" to "access")
        bindStepService(app)
        val page = Robolectric.buildActivity(HomeActivity::class.java).setup().also { home = it }.get()
        waitUntil { views(page.window.decorView).any { it.id == R.id.red_withdraw_entry } }
        ClickUtils.reset()
        (views(page.window.decorView).first { it.id == R.id.red_withdraw_entry }.parent.parent as View).performClick()
        waitUntil { page.supportFragmentManager.fragments.any { it is WithdrawSelectDialogFragment && it.dialog?.isShowing == true } }
        val select = page.supportFragmentManager.fragments.filterIsInstance<WithdrawSelectDialogFragment>().first().requireView()
        // The first choice is the one this test expects to end as pay_type 1.
        select.findViewById<View>(R.id.select_lay1).performClick()
        select.findViewById<View>(R.id.select_over_button).performClick()

        // WeChat is not bound: the bind notice's button asks WeChat, which answers at its entry page.
        waitUntil { views(page.window.decorView).any { it is PayBindDialog } }
        val notice = views(page.window.decorView).first { it is PayBindDialog } as PayBindDialog
        // The bound binding of the popup's view gives its confirm button; !! fails the test at
        // once if the popup has no binding.
        DataBindingUtil.getBinding<DialogBindPayBinding>(notice.popupImplView)!!.confirmButton.performClick()
        // A var, because the polling lambda below assigns it.
        var toWeChatEntry: Intent? = null
        waitUntil {
            // Drains the app's started-activity queue until it is empty or the WXEntryActivity
            // intent turns up; any other intents taken on the way are dropped.
            toWeChatEntry = generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className == WXEntryActivity::class.java.name }
            toWeChatEntry != null
        }
        // Only create() runs, which is enough for WXEntryActivity to take the intent as WeChat's
        // answer.
        Robolectric.buildActivity(WXEntryActivity::class.java, toWeChatEntry).create()
        // Then the security check.
        waitUntil { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        (ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The payment notice appears only after the security dialog's positive button was clicked.
        waitUntil { views(page.window.decorView).any { it is MakePaymentDialog } }

        val texts = views(views(page.window.decorView).first { it is MakePaymentDialog }).filterIsInstance<TextView>().map { it.text.toString() }
        assertTrue(texts.containsAll(listOf("0.10元", "已到账微信零钱")))
        // The newest and only withdrawal of this test sits at index 0.
        assertEquals(1, ask("Withdraw/record", "page" to "1").getAsJsonArray("list")[0].asJsonObject.get("pay_type").asInt)
    }
}
