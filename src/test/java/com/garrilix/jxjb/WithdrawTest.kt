package com.garrilix.jxjb

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import android.widget.ListView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.common.withdraw.databinding.DialogWithdrawBindPayBinding
import com.garrilix.answer.databinding.DialogBindPayBinding
import com.garrilix.answer.databinding.DialogWithdrawSelectPayTypeBinding
import com.garrilix.answer.mvvm.ui.dialog.MakePaymentDialog
import com.garrilix.answer.mvvm.ui.dialog.PayBindDialog
import com.garrilix.answer.mvvm.ui.dialog.WithdrawExtraDialogFragment
import com.garrilix.answer.mvvm.ui.dialog.WithdrawSelectPayTypeDialog
import com.garrilix.common.dialog.ADTransitionDialog
import com.garrilix.common.bean.RequestFailModel
import com.garrilix.common.bean.walk.WithdrawResult
import com.garrilix.jxjb.ui.dialog.WithdrawGoldDialogFragment
import com.garrilix.jxjb.withdraw.fragment.WithdrawFragment
import com.garrilix.walk.R
import com.garrilix.walk.home.activity.NewWithDrawDataActivity
import com.garrilix.stubserver.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowAlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.garrilix.walk.shutdown
import com.garrilix.walk.pass
import com.garrilix.walk.passCaptchaAndOneTap
import com.garrilix.walk.bindAlipay
import com.garrilix.walk.views
import com.garrilix.walk.ask
import com.garrilix.walk.homeTab
import com.garrilix.walk.gold
import android.webkit.WebView
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.garrilix.answer.mvvm.ui.fragment.AnswerWinHomeFragment
import com.garrilix.common.utils.ClickUtils
import com.garrilix.common.webview.WebViewActivity
import com.garrilix.jxjb.redenveloprain.fragment.RedEnvelopRainFragment
import com.garrilix.walk.home.activity.HomeActivity
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class WithdrawTest {
    private lateinit var server: StubServer

    @Before
    fun start() {
        server = startServer()
        // 4000 gold (0.40 yuan) from doubled rewards.
        repeat(20) { ask("Gold/doubleReward", "task_id" to "t$it") }
    }

    @After
    fun stop() = server.shutdown()

    private fun openPage(): Pair<WithdrawFragment, AppCompatActivity> {
        val act = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        act.setTheme(androidx.appcompat.R.style.Theme_AppCompat)
        val page = WithdrawFragment.newInstance()
        page.show(act.supportFragmentManager)
        waitUntil { page.mViewModel.userInfoLive.value?.withdrawNoteRules?.isNotEmpty() == true }
        return page to act
    }

    @Test
    fun allowedAmountIsPaidAndOnePastTheBalanceIsNot() {
        bindAccounts()
        assertEquals(0.40, money(), 0.001)
        val (page, act) = openPage()
        val rules = page.mViewModel.userInfoLive.value!!.withdrawNoteRules!!
        assertEquals(0.30, rules[0].money!!, 0.001)

        // The first rule (0.30) is selected and within the balance: submitting pays it.
        assertEquals(View.GONE, page.mDatabind.videoHint.visibility)
        page.mDatabind.submitBtn.performClick()
        // The first answer only checks the withdraw (prepay); the page sends it again to be paid.
        waitUntil { (page.mViewModel.resultLive.value as? WithdrawResult)?.let { it.prepay == null } == true }
        assertEquals("0.30", (page.mViewModel.resultLive.value as WithdrawResult).money)
        assertEquals(0.10, money(), 0.001)
        waitUntil { views(act.window.decorView).any { it is MakePaymentDialog } }

        // 20 yuan is past the balance: the button leads to a video for gold, nothing is withdrawn.
        val big = page.mViewModel.userInfoLive.value!!.withdrawNoteRules!!.indexOfFirst { it.money == 20.0 }
        assertTrue(big >= 0)
        page.mDatabind.recycler.findViewHolderForAdapterPosition(big)!!.itemView.performClick()
        pass(100)
        assertEquals(View.VISIBLE, page.mDatabind.videoHint.visibility)
        com.garrilix.common.utils.ClickUtils.reset()
        page.mDatabind.submitBtn.performClick()
        pass(500)
        assertEquals(0.10, money(), 0.001)
        // Once its videos close, the gold they earned shows in a dialog that closes by its close control.
        val before = gold()
        val goldDialog = { act.supportFragmentManager.fragments.filterIsInstance<WithdrawGoldDialogFragment>().firstOrNull() }
        repeat(5) {
            waitUntil { goldDialog() != null || views(act.window.decorView).any { it.contentDescription == "close" } }
            if (goldDialog() == null) { pass(3500); views(act.window.decorView).last { it.contentDescription == "close" }.performClick() }
        }
        val dialog = goldDialog()!!
        val goldText = dialog.requireView().findViewById<TextView>(R.id.goldTv)
        waitUntil { goldText.text.isNotEmpty() }
        assertTrue(gold() >= before + Regex("\\+(\\d+)").find(goldText.text)!!.groupValues[1].toLong())
        dialog.requireView().findViewById<View>(R.id.closeIv).performClick()
        pass(100)
        assertTrue(!dialog.isAdded)

        // Sent anyway, the server refuses it and the page shows why.
        val left = money()
        page.mViewModel.submitWithdraw("20.0", "4", "normal", "2", "2")
        waitUntil { page.mViewModel.resultLive.value is RequestFailModel }
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast())
        assertEquals(left, money(), 0.001)

        // The records list the one paid, at the time it was paid.
        // The records link: the second of the balance area's views.
        (page.mDatabind.balanceLayout.root as android.view.ViewGroup).getChildAt(1).performClick()
        val records = Robolectric.buildActivity(NewWithDrawDataActivity::class.java, shadowOf(act).nextStartedActivity).setup().get()
        val list = records.findViewById<ListView>(com.garrilix.walk.R.id.tx_result_lv)
        waitUntil { list.childCount > 0 }
        val time = list.getChildAt(0).findViewById<TextView>(com.garrilix.walk.R.id.tv_record_time).text.toString()
        assertTrue(time, time.matches(Regex("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}")))
    }

    @Test
    fun alipayIsBoundOnTheWithdrawTabAndThePayGoesThere() {
        bindPhoneAndPassCaptcha()
        val (controller, page) = homeTab<WithdrawFragment>()
        val home = controller.get()
        waitUntil { page.mViewModel.userInfoLive.value?.withdrawNoteRules?.isNotEmpty() == true }

        // 0.30 is selected; with no account bound the page asks which one: Alipay, which it then binds.
        page.mDatabind.submitBtn.performClick()
        waitUntil { views(home.window.decorView).any { it is WithdrawSelectPayTypeDialog } }
        val payTypes = DataBindingUtil.getBinding<DialogWithdrawSelectPayTypeBinding>(views(home.window.decorView).filterIsInstance<WithdrawSelectPayTypeDialog>().last().popupImplView)!!
        payTypes.layoutPayTypeTwo.performClick()
        payTypes.btnConfirm.performClick()
        waitUntil { views(home.window.decorView).any { it is PayBindDialog } }
        val bind = DataBindingUtil.getBinding<DialogBindPayBinding>(views(home.window.decorView).filterIsInstance<PayBindDialog>().last().popupImplView)!!
        assertTrue(bind.tipText.text.contains("未绑定"))
        bind.confirmButton.performClick()

        waitUntil { views(home.window.decorView).any { it is MakePaymentDialog } }
        assertTrue(ask("Withdraw/userInfo").get("bindZfb").asBoolean)
        assertEquals(0.10, money(), 0.001)
        controller.pause().stop().destroy()
    }

    @Test
    fun bigWithdrawShowsFailedAndLeavesTheBalanceAndTheServersPagesTellItsRules() {
        com.garrilix.walk.bindAlipayAndPhone()
        // 4.60 yuan more: 5.00 in all, the big rule's amount.
        repeat(230) { ask("Gold/doubleReward", "task_id" to "big$it") }
        val (controller, page) = homeTab<WithdrawFragment>()
        val home = controller.get()
        try {
            waitUntil { page.mViewModel.userInfoLive.value?.withdrawNoteRules?.isNotEmpty() == true }
            val big = page.mViewModel.userInfoLive.value!!.withdrawNoteRules!!.indexOfFirst { it.money == 5.0 }
            waitUntil { page.mDatabind.recycler.findViewHolderForAdapterPosition(big) != null }
            page.mDatabind.recycler.findViewHolderForAdapterPosition(big)!!.itemView.performClick()
            pass(100)
            page.mDatabind.submitBtn.performClick()
            // The check still due is told first; its button runs the captcha, passed here.
            waitUntil { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.tv_msg)?.text?.isNotEmpty() == true }
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.verify_btn).performClick()
            waitUntil { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
            ShadowAlertDialog.getLatestAlertDialog().getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick()
            waitUntil { views(home.window.decorView).any { it is MakePaymentDialog } }
            val dialog = views(home.window.decorView).filterIsInstance<MakePaymentDialog>().last()
            assertEquals("提现失败", dialog.findViewById<TextView>(com.garrilix.answer.R.id.utils_tv_pay_title).text.toString())
            assertEquals(5.00, money(), 0.001)
            // 我知道了 opens 客服反馈: the stand-in's page says what becomes of a big withdraw.
            dialog.findViewById<View>(com.garrilix.answer.R.id.utils_tv_pay_confirm).performClick()
            assertTrue(openedPage(home).contains("提现失败"))
            // The tab's 提现规则 lists its amounts; the rain tab's and the quiz tab's rules open the stand-in's pages too.
            ClickUtils.reset()
            views(page.mDatabind.balanceLayout.root).filterIsInstance<TextView>().single { it.text == "提现规则" }.performClick()
            val rules = openedPage(home)
            assertTrue(rules, page.mViewModel.userInfoLive.value!!.withdrawNoteRules!!.all { rules.contains(it.jine_text!!) })
            val rain = tab<RedEnvelopRainFragment>(home)
            waitUntil { rain.mViewModel.redInfoLiveData.value != null }
            ClickUtils.reset()
            rain.mDatabind.bottomButton.performClick()
            assertTrue(openedPage(home).contains("金币"))
            val quiz = tab<AnswerWinHomeFragment>(home)
            waitUntil { quiz.mDatabind.homeData?.data != null }
            quiz.mDatabind.stvRule.performClick()
            assertTrue(openedPage(home).contains("能量"))
        } finally {
            controller.pause().stop().destroy()
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun firstWithdrawGoesOnFromThePhonePermissionGrantedAndItsSuccessDialogsCrossPaysNothing() = firstWithdraw(true) { home, page, paid ->
        // The ×, drawn apart from the dialog's white, closes it and the tab reloads: no phone check, no other amount paid.
        val info = page.mViewModel.userInfoLive.value
        val cross = paid.findViewById<View>(com.garrilix.answer.R.id.utils_tv_pay_close)
        val shot = Bitmap.createBitmap(paid.popupImplView.width, paid.popupImplView.height, Bitmap.Config.ARGB_8888)
        paid.popupImplView.draw(Canvas(shot))
        assertTrue((cross.left until cross.right).any { x -> (cross.top until cross.bottom).any { shot.getPixel(x, it) != Color.WHITE } })
        cross.performClick()
        waitUntil { page.mViewModel.userInfoLive.value !== info && views(home.window.decorView).none { it is MakePaymentDialog } }
        assertTrue(ShadowDialog.getShownDialogs().none { it.isShowing })
        assertEquals(1, ask("Withdraw/record", "page" to "1").getAsJsonArray("list").size())
        assertEquals(1.10, money(), 0.001)
    }

    /**
     * Refused, the page's own answer goes on to the one-tap page all the same. Paid, 我知道了 opens the video task's dialog
     * over the reloaded tab with no loading spinner left, and closed it leaves the tab free.
     */
    @Test
    fun firstWithdrawGoesOnFromThePhonePermissionRefused() = firstWithdraw(false) { home, page, paid ->
        val info = page.mViewModel.userInfoLive.value
        paid.findViewById<View>(com.garrilix.answer.R.id.utils_tv_pay_confirm).performClick()
        fun extra() = home.supportFragmentManager.fragments.filterIsInstance<WithdrawExtraDialogFragment>().singleOrNull()
        waitUntil { page.mViewModel.userInfoLive.value !== info && extra()?.dialog?.isShowing == true }
        assertEquals(listOf(extra()!!.dialog), ShadowDialog.getShownDialogs().filter { it.isShowing })
        extra()!!.mDatabind.closeIv.performClick()
        waitUntil { ShadowDialog.getShownDialogs().none { it.isShowing } }
    }

    /**
     * The tab's first withdraw, 0.30 of 1.40 yuan, Alipay bound: the captcha, then the phone check's permission question,
     * answered [granted] or not, and its one-tap page; paid, the success dialog goes on to [then].
     */
    private fun firstWithdraw(granted: Boolean, then: (HomeActivity, WithdrawFragment, MakePaymentDialog) -> Unit) {
        bindAlipay()
        repeat(50) { ask("Gold/doubleReward", "task_id" to "more$it") }
        val (controller, page) = homeTab<WithdrawFragment>()
        val home = controller.get()
        try {
            waitUntil { page.mViewModel.userInfoLive.value?.withdrawNoteRules?.isNotEmpty() == true }
            page.mDatabind.submitBtn.performClick()
            passCaptchaAndOneTap(home, granted)
            waitUntil { views(home.window.decorView).any { it is MakePaymentDialog } }
            assertEquals(0.30, ask("Withdraw/record", "page" to "1").getAsJsonArray("list")[0].asJsonObject.get("money").asDouble, 0.001)
            assertEquals(1.10, money(), 0.001)
            then(home, page, views(home.window.decorView).filterIsInstance<MakePaymentDialog>().single())
        } finally {
            controller.pause().stop().destroy()
        }
    }

    /** The tab whose page is a [T], tapped in [home]'s bar. */
    private inline fun <reified T : Fragment> tab(home: HomeActivity): T {
        home.findViewById<LinearLayout>(R.id.home_tabs).getChildAt(home.tabs.indexOfFirst { it.page() is T }).performClick()
        return home.supportFragmentManager.fragments.filterIsInstance<T>().single()
    }

    /** The words of the page that [home] opened last, read from the address its web view loads. */
    private fun openedPage(home: HomeActivity): String {
        val intent = shadowOf(home).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val web = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<WebViewActivity>, intent).setup().get()
        return URL(shadowOf(views(web.window.decorView).filterIsInstance<WebView>().single()).lastLoadedUrl).readText()
    }

    @Test
    fun shortBalanceWordsShowOnlyForARulePastTheBalance() {
        val (controller, page) = homeTab<WithdrawFragment>()
        try {
            waitUntil { page.mViewModel.userInfoLive.value?.withdrawNoteRules?.isNotEmpty() == true }
            val hint = page.mDatabind.hintText
            pass(100)
            // 0.30 of the 0.40 balance is selected: nothing falls short.
            assertEquals(0, hint.height)
            val big = page.mViewModel.userInfoLive.value!!.withdrawNoteRules!!.indexOfFirst { it.money == 20.0 }
            page.mDatabind.recycler.findViewHolderForAdapterPosition(big)!!.itemView.performClick()
            pass(100)
            assertTrue(hint.height > 0 && hint.text.isNotEmpty())
        } finally {
            controller.pause().stop().destroy()
        }
    }

    @Test
    fun videoTaskRowTellsTheAmountItsVideosUnlockAndCountsOneWatchedInItsDialog() {
        val (controller, page) = homeTab<WithdrawFragment>()
        val home = controller.get()
        try {
            val task = page.mDatabind.bottomLayout.taskLayout!!
            val title = task.taskTitle
            waitUntil { title.text.isNotEmpty() }
            assertEquals("再看3个视频可提现0.3元（0/3）", title.text.toString())
            views(task.root).first { it.hasOnClickListeners() }.performClick()
            pass(100)
            val extra = home.supportFragmentManager.fragments.filterIsInstance<WithdrawExtraDialogFragment>().single()
            waitUntil { extra.dialog?.isShowing == true }
            // One video watched in the dialog, then the dialog closed.
            extra.mDatabind.rewardBtn.performClick()
            pass(100)
            views(home.window.decorView).filterIsInstance<ADTransitionDialog>().single().findViewById<View>(com.garrilix.common.R.id.utils_tv_action).performClick()
            waitUntil { views(home.window.decorView).any { it.contentDescription == "close" } }
            pass(3500)
            views(home.window.decorView).last { it.contentDescription == "close" }.performClick()
            waitUntil { extra.viewModel.videoBeanLiveData.value?.finishNum == 1 }
            extra.mDatabind.closeIv.performClick()
            waitUntil { title.text.toString() == "再看2个视频可提现0.3元（1/3）" }
        } finally {
            controller.pause().stop().destroy()
        }
    }

    /**
     * The video task's withdraw, its three videos watched and Alipay not bound: the bind dialog's ✕ leaves no loading
     * spinner over the tab, and from the task's dialog again, its 立即绑定 binds Alipay.
     */
    @Test
    fun videoTaskWithdrawBindDialogCancelsAndBinds() {
        repeat(3) { ask("Withdraw/videoProgress") }
        val (controller, page) = homeTab<WithdrawFragment>()
        val home = controller.get()
        try {
            val task = page.mDatabind.bottomLayout.taskLayout!!
            waitUntil { task.taskTitle.text.isNotEmpty() }
            fun bindDialog(): DialogWithdrawBindPayBinding {
                ClickUtils.reset()
                views(task.root).first { it.hasOnClickListeners() }.performClick()
                fun extra() = home.supportFragmentManager.fragments.filterIsInstance<WithdrawExtraDialogFragment>().lastOrNull()
                waitUntil { extra()?.viewModel?.videoBeanLiveData?.value?.finishNum == 3 }
                extra()!!.mDatabind.rewardBtn.performClick()
                waitUntil { views(home.window.decorView).any { it is com.common.withdraw.dialog.PayBindDialog } }
                return DataBindingUtil.getBinding(views(home.window.decorView).filterIsInstance<com.common.withdraw.dialog.PayBindDialog>().last().popupImplView)!!
            }
            bindDialog().btnCancel.performClick()
            waitUntil { ShadowDialog.getShownDialogs().none { it.isShowing } }
            bindDialog().btnBind.performClick()
            waitUntil { ask("Wallet/info").get("bind_zfb").asBoolean }
        } finally {
            controller.pause().stop().destroy()
        }
    }

    @Test
    fun withdrawTabShowsTheBalanceAnewWhenShownAgain() {
        val (controller, page) = homeTab<WithdrawFragment>()
        val home = controller.get()
        val balance = page.mDatabind.balanceLayout.balanceText
        waitUntil { balance.text.toString().toDoubleOrNull() == money() }
        val bar = home.findViewById<android.widget.LinearLayout>(R.id.home_tabs)
        bar.getChildAt(0).performClick()
        // 1.00 yuan more earned while another tab is shown.
        repeat(50) { ask("Gold/doubleReward", "task_id" to "more$it") }
        bar.getChildAt(home.tabs.indexOfFirst { it.page() is WithdrawFragment }).performClick()
        waitUntil { balance.text.toString().toDoubleOrNull() == money() }
        assertEquals(1.40, money(), 0.001)
        controller.pause().stop().destroy()
    }
}
