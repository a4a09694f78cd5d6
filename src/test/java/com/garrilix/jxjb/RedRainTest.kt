package com.garrilix.jxjb

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.SystemClock
import android.view.MotionEvent
import com.garrilix.jxjb.redenveloprain.fragment.RedEnvelopRainFallingFragment
import com.garrilix.jxjb.redenveloprain.view.RedPacketFallingView
import com.garrilix.jxjb.ui.dialog.RedFallResultCoinFinishDialog
import com.garrilix.stubserver.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import com.garrilix.walk.shutdown
import com.garrilix.walk.open
import com.garrilix.walk.pass
import com.garrilix.walk.views
import com.garrilix.walk.gold
import com.garrilix.walk.ask
import com.garrilix.walk.homeTab
import com.garrilix.walk.setOnEveryUser
import com.garrilix.answer.mvvm.ui.fragment.AnswerLotteryFragment
import com.garrilix.jxjb.redenveloprain.fragment.RedEnvelopRainFragment
import com.garrilix.jxjb.ui.dialog.BaiMoneyOverDialog
import com.garrilix.jxjb.ui.dialog.RedActivityFinishDialog
import com.garrilix.jxjb.ui.dialog.RedCountConsumeFinishDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.garrilix.walk.plays.activity.CircleLotteryActivity
import com.garrilix.walk.plays.activity.CashRedEnvelopeActivity
import androidx.databinding.DataBindingUtil
import com.garrilix.answer.databinding.DialogBindPayBinding
import com.garrilix.answer.databinding.DialogWithdrawSelectPayTypeBinding
import com.garrilix.answer.mvvm.ui.dialog.PayBindDialog
import com.garrilix.answer.mvvm.ui.dialog.WithdrawSelectPayTypeDialog
import com.garrilix.common.webview.WebViewActivity
import com.garrilix.jxjb.ui.dialog.RedWithdrawDialog
import com.garrilix.walk.oneTapLogin
import com.garrilix.walk.answerPermission
import com.garrilix.walk.auth.activity.MessageAuthActivity
import com.garrilix.walk.closeOneTapForSmsPage
import com.garrilix.walk.passCaptcha
import com.garrilix.walk.home.fragment.NewHomeStepFragment
import com.garrilix.walk.wxapi.WXEntryActivity
import com.garrilix.walk.app
import android.content.Intent

@RunWith(RobolectricTestRunner::class)
class RedRainTest {
    private lateinit var server: StubServer

    @Before
    fun start() {
        server = startServer()
    }

    @After
    fun stop() = server.shutdown()

    /** One frame of the rain drawn, then a tap at every point of a coarse grid. */
    private fun frameAndTaps(view: RedPacketFallingView, canvas: Canvas) {
        view.draw(canvas)
        val step = 24 * view.resources.displayMetrics.density
        var y = step / 2
        while (y < view.height) {
            var x = step / 2
            while (x < view.width) {
                val t = SystemClock.uptimeMillis()
                view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
                view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0))
                x += step
            }
            y += step
        }
    }

    @Test
    fun roundCountsTheTappedPacketsAndPaysThem() {
        val before = gold()
        val page = RedEnvelopRainFallingFragment()
        val act = open(page)
        val view = act.findViewById<RedPacketFallingView>(com.garrilix.walk.R.id.red_falling_view)
        waitUntil { view.width > 0 && act.findViewById<android.widget.TextView>(com.garrilix.walk.R.id.left_time_tv).text.isNotEmpty() }
        val canvas = Canvas(Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888))
        var dialog: RedFallResultCoinFinishDialog? = null
        var frames = 0
        while (dialog == null) {
            check(++frames < 500) { "the round did not end" }
            frameAndTaps(view, canvas)
            pass(200)
            Thread.sleep(20)
            dialog = views(act.window.decorView).filterIsInstance<RedFallResultCoinFinishDialog>().firstOrNull()
        }
        val tapped = view.clickCount
        assertTrue(tapped > 0)
        waitUntil { gold() == before + tapped * RedEnvelopRainFallingFragment.PACKET_GOLD }
        val binding = androidx.databinding.DataBindingUtil.getBinding<com.garrilix.walk.databinding.DialogRedCoinFinishResultBinding>(dialog.popupImplView)!!
        assertEquals((tapped * RedEnvelopRainFallingFragment.PACKET_GOLD).toString(), binding.coinAmountTv.text.toString())
        binding.withdrawTv.performClick()
        pass(500)
        assertTrue(act.isFinishing)
    }

    /** One rain round of [count] packets, as the rain page sends it. */
    private fun rainRound(count: Int) {
        ask("Red/rainStart", "task_id" to "round")
        ask("Red/rainResult", "task_id" to "round", "count" to count.toString())
    }

    @Test
    fun rainTabMeasuresTheRedAgainstTheHundredYuan() {
        rainRound(39)
        val (controller, page) = homeTab<RedEnvelopRainFragment>()
        try {
            // 390 gold: 0.03 yuan, 99.97 short of the hundred, 10 gold short of the next 0.01.
            waitUntil { page.mDatabind.moneyTv.text.toString() == "0.03" }
            assertTrue(page.mDatabind.tipTv.text.toString(), page.mDatabind.tipTv.text.contains("仅差99.97"))
            page.mDatabind.moneyButton.performClick()
            assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("还差10"))
            page.mDatabind.withdrawButton.performClick()
            assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("还差99.97"))
            // The round's money lasts a day from its first packets: the page counts that down.
            waitUntil { page.mViewModel.countDownTextLiveData.value != null }
            assertTrue(page.mViewModel.countDownTextLiveData.value!!, page.mViewModel.countDownTextLiveData.value!! in "23:59:00".."24:00:00")
        } finally {
            controller.pause().stop().destroy()
        }
    }

    @Test
    fun everyTaskRowIsDrawnAndItsActionTaps() {
        val (controller, page) = homeTab<RedEnvelopRainFragment>()
        try {
            val list = page.mDatabind.recycler
            waitUntil { list.adapter!!.itemCount == 4 }
            pass(100)
            assertEquals(4, list.childCount)
            assertTrue((0 until 4).all { list.getChildAt(it).height > 0 })
            // The lucky wheel's task, the second row, opens the wheel.
            list.getChildAt(1).findViewById<android.view.View>(com.garrilix.walk.R.id.item_action_tv).performClick()
            assertEquals(CircleLotteryActivity::class.java.name, shadowOf(controller.get()).nextStartedActivity.component!!.className)
        } finally {
            controller.pause().stop().destroy()
        }
    }

    @Test
    fun usedUpPoolPutsTheLotteryWheelInTheRainsPlace() {
        // A pool of 0.01 yuan: ten packets; a round of thirty is paid ten and uses it up.
        System.setProperty("walk.rainPoolFen", "1")
        var controller: org.robolectric.android.controller.ActivityController<*>? = null
        try {
            rainRound(30)
            assertEquals(100L, gold())
            val (started, page) = homeTab<RedEnvelopRainFragment>()
            controller = started
            val home = started.get()
            fun over() = views(home.window.decorView).filterIsInstance<BaiMoneyOverDialog>().firstOrNull()
            waitUntil { over()?.findViewById<android.view.View>(com.garrilix.walk.R.id.btn_confirm) != null }
            over()!!.findViewById<android.view.View>(com.garrilix.walk.R.id.btn_confirm).performClick()
            waitUntil { home.tabs.any { it.id == 14 } && home.supportFragmentManager.fragments.any { it is AnswerLotteryFragment && it.isVisible } }
            assertTrue(home.tabs.none { it.id == 19 } && !page.isAdded)
            // The new group's round has its pool again.
            assertEquals(0, ask("Red/info").get("is_over").asInt)
        } finally {
            System.clearProperty("walk.rainPoolFen")
            controller?.pause()?.stop()?.destroy()
        }
    }

    @Test
    fun usedUpChancesShowTheirDialogWholeAndItsCloseLeadsHome() {
        System.setProperty("walk.rainCoolSeconds", "0")
        try {
            repeat(10) { rainRound(1) }
            val (controller, _) = homeTab<RedEnvelopRainFragment>()
            val home = controller.get()
            fun used() = views(home.window.decorView).filterIsInstance<RedCountConsumeFinishDialog>().firstOrNull()
            waitUntil { used()?.popupContentView?.alpha == 1f }
            val close = used()!!.binding!!.btnCancel
            val at = IntArray(2).also { close.getLocationInWindow(it) }
            assertTrue(at[1].toString(), at[1] >= 0 && close.height > 0)
            close.performClick()
            waitUntil { used() == null && home.tabs.getOrNull(home.currentTab)?.id == 1 }
            controller.pause().stop().destroy()
        } finally {
            System.clearProperty("walk.rainCoolSeconds")
        }
    }

    @Test
    fun usedUpChancesCloseTheRainPageOpenedFromTheWalkHeader() {
        System.setProperty("walk.rainCoolSeconds", "0")
        try {
            val homeController = homeTab<NewHomeStepFragment>().first
            val home = homeController.get()
            val entry = home.findViewById<android.view.View>(com.garrilix.walk.R.id.animationLay)
            waitUntil { entry.isShown }
            // The day's rounds played since the header showed its entry.
            repeat(10) { rainRound(1) }
            entry.performClick()
            val rain = Robolectric.buildActivity(CashRedEnvelopeActivity::class.java, shadowOf(home).nextStartedActivity).setup()
            fun used() = views(rain.get().window.decorView).filterIsInstance<RedCountConsumeFinishDialog>().firstOrNull()
            waitUntil { used()?.popupContentView?.alpha == 1f }
            used()!!.binding!!.btnCancel.performClick()
            waitUntil { rain.get().isFinishing && home.tabs.getOrNull(home.currentTab)?.id == 1 }
            rain.pause().stop().destroy()
            homeController.pause().stop().destroy()
        } finally {
            System.clearProperty("walk.rainCoolSeconds")
        }
    }

    /** A round played, then its time run out: [test] gets the rain tab of HomeActivity and the activity-ended dialog, once it shows. */
    private fun afterTheActivitysEnd(test: (com.garrilix.walk.home.activity.HomeActivity, RedEnvelopRainFragment, RedActivityFinishDialog) -> Unit) {
        System.setProperty("walk.rainRoundSeconds", "0")
        try {
            rainRound(3)
            val (controller, page) = homeTab<RedEnvelopRainFragment>()
            val home = controller.get()
            fun finish() = views(home.window.decorView).filterIsInstance<RedActivityFinishDialog>().firstOrNull()
            waitUntil { finish()?.popupContentView?.alpha == 1f && page.mViewModel.firstEnterLiveData.value != null }
            test(home, page, finish()!!)
            controller.pause().stop().destroy()
        } finally {
            System.clearProperty("walk.rainRoundSeconds")
        }
    }

    @Test
    fun roundWhoseTimeRanOutEndsTheActivity() = afterTheActivitysEnd { home, _, finish ->
        // Its cancel leads back to the walk home.
        finish.findViewById<android.view.View>(com.garrilix.walk.R.id.close_iv).performClick()
        waitUntil { home.tabs.getOrNull(home.currentTab)?.id == 1 }
    }

    @Test
    fun theActivitysEndLeadsThroughTheSignPageToANewRound() = afterTheActivitysEnd { home, page, finish ->
        // Drawn whole: its title within the window, its content most of the window's width.
        val title = finish.binding!!.expiredTipTv
        val at = IntArray(2).also { title.getLocationInWindow(it) }
        assertTrue(at[1].toString(), at[1] >= 0 && title.height > 0 && finish.popupContentView.width > home.window.decorView.width / 2)
        // Its new round opens the sign page, claimed and closed there.
        shadowOf(home).clearNextStartedActivities()
        finish.binding!!.btnOpen.performClick()
        val toSign = shadowOf(home).nextStartedActivity
        val sign = Robolectric.buildActivity(BaseReplaceFragmentActivity::class.java, toSign).setup().get()
        val claim = sign.findViewById<android.view.View>(com.garrilix.walk.R.id.ensure_tv)
        waitUntil { claim.hasOnClickListeners() }
        claim.performClick()
        sign.findViewById<android.view.View>(com.garrilix.walk.R.id.close_iv).performClick()
        shadowOf(home).receiveResult(toSign, shadowOf(sign).resultCode, shadowOf(sign).resultIntent)
        // The rain is offered again (once the last round's cooldown is over), and the sign page is not opened again.
        waitUntil { page.mDatabind.actionBtnTv.text.let { it.endsWith("后可玩") || it.startsWith("抢") } }
        assertEquals(null, shadowOf(home).peekNextStartedActivity())
    }

    /** 提现 tapped, the pay type dialog's WeChat ([weChat]) or its first choice, Alipay, confirmed, and the bind dialog's 立即绑定. */
    private fun withdrawToBind(page: RedEnvelopRainFragment, shown: () -> List<android.view.View>, weChat: Boolean) {
        page.mDatabind.withdrawButton.performClick()
        waitUntil { shown().any { it is WithdrawSelectPayTypeDialog } }
        DataBindingUtil.getBinding<DialogWithdrawSelectPayTypeBinding>(shown().filterIsInstance<WithdrawSelectPayTypeDialog>().last().popupImplView)!!
            .apply { if (weChat) layoutPayTypeOne.performClick() }.btnConfirm.performClick()
        waitUntil { shown().any { it is PayBindDialog } }
        DataBindingUtil.getBinding<DialogBindPayBinding>(shown().filterIsInstance<PayBindDialog>().last().popupImplView)!!.confirmButton.performClick()
    }

    @Test
    fun theHundredIsWithdrawnOnceToTheAlipayBoundFromTheRain() {
        // The stand-in's user given the hundred yuan (100 gold a fen).
        gold()
        server.setOnEveryUser("gold", 1_000_000L)
        val (controller, page) = homeTab<RedEnvelopRainFragment>()
        val home = controller.get()
        fun shown() = views(home.window.decorView)
        try {
            waitUntil { page.mDatabind.moneyTv.text.toString() == "100.00" }
            withdrawToBind(page, ::shown, weChat = false)
            waitUntil { ShadowToast.getTextOfLatestToast() == "支付宝绑定成功" }
            // 提现, its phone check given up: after the captcha and the phone question, the one-tap page's ✕, the SMS page left by back.
            page.mDatabind.withdrawButton.performClick()
            passCaptcha()
            answerPermission(home, true)
            Robolectric.buildActivity(MessageAuthActivity::class.java, closeOneTapForSmsPage()).setup().apply { get().onBackPressed() }.pause().stop().destroy()
            pass(1000)
            // Not taken as passed: the withdraw still asks for its phone check.
            assertTrue(page.mViewModel.redWithdrawInfoLiveData.value!!.isVerifyPhone == true)
            // 提现 again: the one-tap login (the captcha passed and the phone permission granted above), then one withdraw of it all.
            page.mDatabind.withdrawButton.performClick()
            oneTapLogin()
            waitUntil { shown().any { it is RedWithdrawDialog } }
            val paid = ask("Withdraw/record", "page" to "1").getAsJsonArray("list")
            assertEquals(1, paid.size())
            assertEquals("100.00", paid[0].asJsonObject.get("money").asString)
            assertEquals(0.0, money(), 0.0)
            // Its words, and its button that opens the support page.
            val done = shown().filterIsInstance<RedWithdrawDialog>().single().binding!!
            assertEquals("提现已到账", done.iconTv.text.toString())
            assertTrue(done.ensureTv.isShown && done.ensureTv.width > 0 && done.ensureTv.text == "联系客服")
            shadowOf(home).clearNextStartedActivities()
            done.ensureTv.performClick()
            val support = shadowOf(home).nextStartedActivity
            assertEquals(WebViewActivity::class.java.name to "客服", support.component!!.className to support.getStringExtra("Title"))
        } finally {
            controller.pause().stop().destroy()
        }
    }

    @Test
    fun theHundredGoesToTheWeChatBoundWhenOnlyWeChatIsBound() {
        // The phone bound and the captcha passed before, the hundred yuan given.
        bindPhoneAndPassCaptcha()
        server.setOnEveryUser("gold", 1_000_000L)
        val (controller, page) = homeTab<RedEnvelopRainFragment>()
        val home = controller.get()
        fun shown() = views(home.window.decorView)
        try {
            waitUntil { page.mDatabind.moneyTv.text.toString() == "100.00" }
            // Answered by WeChat at its entry page.
            withdrawToBind(page, ::shown, weChat = true)
            var toWeChat: Intent? = null
            waitUntil { toWeChat = generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className == WXEntryActivity::class.java.name }; toWeChat != null }
            Robolectric.buildActivity(WXEntryActivity::class.java, toWeChat).create()
            waitUntil { ShadowToast.getTextOfLatestToast() == "微信绑定成功" }
            // 提现 again: paid at once, to WeChat.
            page.mDatabind.withdrawButton.performClick()
            waitUntil { shown().any { it is RedWithdrawDialog } }
            assertEquals(1, ask("Withdraw/record", "page" to "1").getAsJsonArray("list")[0].asJsonObject.get("pay_type").asInt)
        } finally {
            controller.pause().stop().destroy()
        }
    }
}
