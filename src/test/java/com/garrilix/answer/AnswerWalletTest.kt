package com.garrilix.answer

import android.app.AlertDialog
import android.content.DialogInterface
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.garrilix.answer.dialog.PassTxTaskDialogFragment
import com.garrilix.answer.dialog.TxTaskDialogFragment
import com.garrilix.answer.mvvm.ui.dialog.MakePaymentDialog
import com.garrilix.answer.fragment.AnswerIdiomNewFragment
import com.garrilix.answer.mvvm.ui.fragment.UserWalletFragment
import com.garrilix.common.utils.ClickUtils
import com.garrilix.jxjb.withdraw.activity.WithdrawActivity
import com.garrilix.jxjb.withdraw.fragment.WithdrawFragment
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.garrilix.common.network.Status
import com.garrilix.stubserver.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import android.widget.TextView
import java.security.MessageDigest
import com.garrilix.walk.app
import com.garrilix.walk.shutdown
import com.garrilix.walk.open
import com.garrilix.walk.pass
import com.garrilix.walk.ask
import com.garrilix.walk.views
import com.garrilix.walk.homeTab
import com.garrilix.walk.setOnEveryUser
import com.garrilix.walk.wxapi.WXEntryActivity
import com.garrilix.answer.databinding.DialogPassSelectWithdrawWayBinding
import com.garrilix.answer.mvvm.ui.dialog.AnswerResultDialog
import com.garrilix.answer.mvvm.ui.dialog.PassSelectWithdrawWayDialog
import com.garrilix.answer.mvvm.ui.fragment.AnswerWinHomeFragment
import com.garrilix.common.AppConstants
import com.garrilix.common.bean.xyjb.AnswerWinHomeBean
import com.garrilix.stubwechat.WeChatStandIn
import com.tencent.mm.opensdk.modelmsg.SendAuth
import androidx.databinding.DataBindingUtil
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AnswerWalletTest {
    private lateinit var server: StubServer

    @Before
    fun start() {
        server = startServer()
        // Ten levels passed by right answers, the day's task money taken, Alipay and the phone bound.
        passLevels(10)
        ask("Answer/taskWithdraw", "date" to java.time.LocalDate.now().toString())
        val auth = ask("Users/alipayAuth").get("auth_str").asString
        val digest = MessageDigest.getInstance("SHA-256").digest(auth.toByteArray()).joinToString("") { "%02x".format(it) }
        ask("Users/bindAlipay", "auth_code" to "alipay_auth_" + digest.take(24))
        ask("Users/quickBindPhone", "token" to "token", "access_token" to "access")
    }

    @After
    fun stop() = server.shutdown()

    /** Opens the wallet and taps the withdraw button of its first level task (0.30 after 5 levels). */
    private fun startWithdraw(): Pair<UserWalletFragment, android.app.Activity> {
        val fragment = UserWalletFragment()
        val act = open(fragment)
        waitUntil { fragment.mViewModel.walletResult.value?.status == Status.SUCCESS && fragment.mDatabind.rvWithdrawTask.childCount > 0 }
        val task = fragment.mViewModel.walletResult.value!!.data!!.level_withdraw!!.rule_list!![0]
        assertEquals(2, task.withdraw_status)
        fragment.mDatabind.rvWithdrawTask.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.view.View>(R.id.stv_status_btn).performClick()
        waitUntil { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        return fragment to act
    }

    private fun captcha(button: Int) {
        (ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).getButton(button).performClick()
        pass(100)
    }

    private fun levelTaskStatus() =
        ask("Wallet/info").getAsJsonObject("level_withdraw").getAsJsonArray("rule_list")[0].asJsonObject.get("withdraw_status").asInt

    @Test
    fun withdrawTaskCompletesAfterTheSecurityCheck() {
        val money = ask("Wallet/info").get("money").asDouble
        val (fragment, _) = startWithdraw()
        captcha(DialogInterface.BUTTON_POSITIVE)
        waitUntil { fragment.mViewModel.withdrawResult.value?.money == "0.30" && levelTaskStatus() == 3 }
        assertEquals(money - 0.30, ask("Wallet/info").get("money").asDouble, 0.001)
    }

    @Test
    fun closedSecurityCheckWithdrawsNothingAndCanBeTakenAgain() {
        val money = ask("Wallet/info").get("money").asDouble
        val (fragment, _) = startWithdraw()
        captcha(DialogInterface.BUTTON_NEGATIVE)
        pass(500)
        assertEquals(2, levelTaskStatus())
        assertEquals(money, ask("Wallet/info").get("money").asDouble, 0.001)
        assertNull(fragment.mViewModel.captcha.value)

        // Asked again, the check passes and the task is paid.
        fragment.mDatabind.rvWithdrawTask.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.view.View>(R.id.stv_status_btn).performClick()
        waitUntil { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        captcha(DialogInterface.BUTTON_POSITIVE)
        waitUntil { levelTaskStatus() == 3 }
    }

    /** The buttons of the task dialog's rows, its window laid out at a phone's size: none until every row's lies within the window. */
    private fun buttonsOnScreen(dialog: androidx.fragment.app.DialogFragment?): List<View> {
        val window = dialog?.dialog?.takeIf { it.isShowing }?.window?.decorView ?: return emptyList()
        window.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        window.layout(0, 0, 1080, 1920)
        val list = window.findViewById<RecyclerView>(R.id.taskRecyclerView)
        val buttons = (0 until list.childCount).map { list.getChildAt(it).findViewById<View>(R.id.txTargetTv) }
            .filter { b -> IntArray(2).also { b.getLocationInWindow(it) }.let { b.height > 0 && it[1] >= 0 && it[1] + b.height <= 1920 } }
        return if (buttons.isNotEmpty() && buttons.size == list.adapter?.itemCount) buttons else emptyList()
    }

    @Test
    fun quizPageTaskDialogPaysItsTaskAfterTheSecurityCheck() {
        // 2000 gold from steps: enough for the 0.50 of ten levels.
        ask("Walk/stepReward", "steps" to "20000")
        val money = ask("Wallet/info").get("money").asDouble
        val (home, quiz) = quizHome()
        quiz.mDatabind.ivStartUp.performClick()
        val page = started<BaseReplaceFragmentActivity>()
        val idiom = page.get().supportFragmentManager.fragments.filterIsInstance<AnswerIdiomNewFragment>().single()
        page.get().findViewById<android.view.View>(R.id.tv_idiom_tx).performClick()
        val tasks = { idiom.childFragmentManager.findFragmentByTag("TxTaskDialog") as? TxTaskDialogFragment }
        waitUntil { buttonsOnScreen(tasks()).isNotEmpty() }
        // The second task (0.50 after 10 levels): 立即提现, the security check, then paid in the success dialog, the tasks closed.
        buttonsOnScreen(tasks())[1].performClick()
        waitUntil { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        captcha(DialogInterface.BUTTON_POSITIVE)
        waitUntil { tasks() == null && ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.moneyTv)?.text?.startsWith("0.50") == true }
        assertEquals(money - 0.50, ask("Wallet/info").get("money").asDouble, 0.001)
        page.pause().stop().destroy()
        home.pause().stop().destroy()
    }

    @Test
    fun challengeScreenShowsTheWithdrawTasksWithTenLevelsPassed() {
        val (home, screen) = challengeScreen()
        waitUntil { buttonsOnScreen(screen.get().puzzle()?.childFragmentManager?.findFragmentByTag("TxTaskDialog") as? PassTxTaskDialogFragment).isNotEmpty() }
        screen.pause().stop().destroy()
        home.pause().stop().destroy()
    }

    @Test
    fun walletWithdrawButtonOpensTheWithdrawPageAndTheWalletShowsWhatIsLeftAfter() {
        ask("Captcha/verify", "captcha_id" to "walk-captcha", "validate" to "walk-captcha." + "0".repeat(32))
        val (home, quiz) = quizHome()
        quiz.mDatabind.includeHomeTopBar.toTxIv.performClick()
        val walletPage = started<BaseReplaceFragmentActivity>()
        val wallet = walletPage.get().supportFragmentManager.fragments.filterIsInstance<UserWalletFragment>().single()
        waitUntil { wallet.mViewModel.walletResult.value?.status == Status.SUCCESS }
        ClickUtils.reset()
        wallet.mDatabind.tvBtnWithdraw.performClick()
        val withdraw = started<WithdrawActivity>()
        val page = withdraw.get().supportFragmentManager.fragments.filterIsInstance<WithdrawFragment>().single()
        waitUntil { page.mViewModel.userInfoLive.value?.withdrawNoteRules?.isNotEmpty() == true }
        assertEquals(ask("Withdraw/userInfo").get("money").asDouble, page.mDatabind.balanceLayout.balanceText.text.toString().toDouble(), 0.001)
        // 0.30 withdrawn there: once the page closes, the wallet shows what is left.
        page.mDatabind.submitBtn.performClick()
        waitUntil { views(withdraw.get().window.decorView).any { it is MakePaymentDialog } }
        page.mDatabind.closeIcon.performClick()
        withdraw.pause().stop().destroy()
        val left = ask("Wallet/info").get("money").asString
        waitUntil { wallet.mDatabind.tvMoney.text.toString() == left }
        walletPage.pause().stop().destroy()
        home.pause().stop().destroy()
    }

    /**
     * The thousand-yuan challenge passed while the Quiz tab's countdown runs: at its end, the pass dialog's withdraw opens the
     * way dialog, whose WeChat asks WeChat (the stand-in answers); a bind that fails tells no success, one that succeeds does.
     */
    @Test
    fun passedChallengeWithdrawWayDialogTellsWeChatBoundOnlyWhenItIs() {
        // 999 levels passed: set in the stand-in, as answering them one by one takes minutes.
        server.setOnEveryUser("level", 1000)
        System.setProperty("walk.challengeSeconds", "5")
        val (controller, win) = homeTab<AnswerWinHomeFragment>()
        val home = controller.get()
        try {
            // The page signs up itself; the last level passed in the challenge's time.
            waitUntil { (win.mDatabind.homeData?.data as? AnswerWinHomeBean)?.bmCgStatus == 2 }
            passLevels(1)
            waitUntil { home.shown<AnswerResultDialog>() != null }
            home.shown<AnswerResultDialog>()!!.findViewById<View>(R.id.tv_notice_confirm).performClick()
            waitUntil { home.shown<PassSelectWithdrawWayDialog>() != null }
            val way = DataBindingUtil.getBinding<DialogPassSelectWithdrawWayBinding>(home.shown<PassSelectWithdrawWayDialog>()!!.popupImplView)!!
            waitUntil { way.wechatLayout.hasOnClickListeners() }
            // WeChat asked, and its answer (the stand-in's auth code) at the app's entry page.
            fun bindWeChat() {
                ClickUtils.reset()
                way.wechatLayout.performClick()
                var asked: android.content.Intent? = null
                waitUntil { asked = generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.packageName == "com.tencent.mm" }; asked != null }
                WeChatStandIn.authorize(app, AppConstants.WX_APP_ID, SendAuth.Req(asked!!.extras))
                Robolectric.buildActivity(WXEntryActivity::class.java, generateSequence { shadowOf(app).nextStartedActivity }
                    .first { it.component?.className == WXEntryActivity::class.java.name }).create()
            }
            // The bind fails while the server can't be reached: no success told.
            val url = System.getProperty("walk.baseUrl")
            System.setProperty("walk.baseUrl", "http://127.0.0.1:1/")
            bindWeChat()
            waitUntil { win.mViewModel.isWeChatBound.value == false }
            System.setProperty("walk.baseUrl", url)
            assertFalse(ShadowToast.showedToast("绑定微信成功"))
            bindWeChat()
            waitUntil { win.mViewModel.isWeChatBound.value == true }
            assertTrue(ShadowToast.showedToast("绑定微信成功"))
        } finally {
            System.clearProperty("walk.challengeSeconds")
            controller.pause().stop().destroy()
        }
    }
}
