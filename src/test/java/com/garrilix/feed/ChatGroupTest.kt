/*
 * Drives the feed tab's red-envelope chat groups under Robolectric against a stub server. The test
 * enters a group from the home feed, sends messages, opens envelopes after their ad, and runs the
 * withdraw lottery that opens once three envelopes have been claimed. groupFromHome enters a group
 * and keeps the home and chat-page controllers in fields, so tearDown and later steps can reach
 * them. claim, drawIn and lotteryEntry build on it and on each other in that order. Money is
 * compared with the stub's balance from userMoney() using BigDecimal compareTo, so scale alone, as
 * in 0.3 against 0.30, never fails a check.
 */
package com.garrilix.feed

import android.app.Activity
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.common.withdraw.databinding.DialogWithdrawBindPayBinding
import com.common.withdraw.databinding.DialogWithdrawSelectPayTypeCommonBinding
import com.common.withdraw.dialog.PayBindDialog
import com.common.withdraw.dialog.WithdrawSelectPayTypeDialog
import com.garrilix.common.dialog.ADTransitionDialog
import com.garrilix.common_ui.dialog.MakePaymentDialog
import com.garrilix.feed.chat_group.bean.MessageLeftRedEnvelopeBean
import com.garrilix.feed.chat_group.bean.MessageLeftTextBean
import com.garrilix.feed.chat_group.bean.MessageRightTextBean
import com.garrilix.common.utils.ClickUtils
import com.garrilix.feed.chat_group.ui.dialog.ChatGroupInputDialog
import com.garrilix.feed.chat_group.ui.dialog.ChatGroupMoneyWithdrawTipDialog
import com.garrilix.feed.chat_group.ui.dialog.ChatGroupRedArrivedDialog
import com.garrilix.feed.chat_group.ui.fragment.ChatGroupFragment
import com.garrilix.feed.chat_group.ui.fragment.ChatGroupResultFragment
import com.garrilix.feed.ui.fragment.NineLotteryFragment
import com.garrilix.feed.ui.dialog.ADPlanRedPaperDialog
import com.garrilix.feed.ui.dialog.NineLotteryGoldDialogFragment
import com.garrilix.feed.ui.dialog.ZeroRedPaperDialog
import com.garrilix.jxjb.withdraw.fragment.WithdrawFragment
import com.garrilix.walk.ask
import com.garrilix.walk.nineGridDice
import com.garrilix.walk.passCaptchaAndOneTap
import java.util.concurrent.TimeUnit
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.garrilix.stubserver.StubServer
import me.drakeet.multitype.MultiTypeAdapter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.math.BigDecimal
import com.garrilix.walk.shutdown
import com.garrilix.walk.views
import com.garrilix.feed.ui.fragment.FeedHomeFragment
import com.garrilix.walk.home.activity.HomeActivity
import com.garrilix.walk.homeTab
import org.robolectric.shadows.ShadowActivity
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class ChatGroupTest {
    /**
     * A fresh stub server is started for every test and shut down in tearDown.
     */
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = startServer()
    }

    /** The home whose feed tab the test went in from; closed after the test. */
    private var home: ActivityController<HomeActivity>? = null

    @After
    fun tearDown() {
        // home is set only when a test went in through the home activity; otherwise the chain does
        // nothing.
        home?.pause()?.stop()?.destroy()
        server.shutdown()
    }

    /** The result page's start, once the chat page made it (its other starts are passed over). */
    private fun resultRequest(page: BaseReplaceFragmentActivity): ShadowActivity.IntentForResult {
        var request: ShadowActivity.IntentForResult? = null
        waitUntil {
            // Each read of nextStartedActivityForResult removes that entry, so the sequence drains
            // the queue until null. Plain starts (request code -1) and other targets are dropped,
            // and the elvis keeps a match found in an earlier round.
            request = request ?: generateSequence { shadowOf(page).nextStartedActivityForResult }.firstOrNull { it.requestCode != -1 && it.intent.component?.className == BaseReplaceFragmentActivity::class.java.name }
            request != null
        }
        return request!!
    }

    private fun items(chat: ChatGroupFragment) = (chat.mDatabind.rvMessage.adapter as MultiTypeAdapter).items

    private fun row(chat: ChatGroupFragment, position: Int): View {
        // RecyclerView binds only holders that are on screen, so the row is scrolled into view and
        // waited for before its holder is read.
        chat.mDatabind.rvMessage.scrollToPosition(position)
        waitUntil { chat.mDatabind.rvMessage.findViewHolderForAdapterPosition(position) != null }
        return chat.mDatabind.rvMessage.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * Collects the text of every TextView below the view, so assertions can look for a string
     * wherever the layout puts it.
     */
    private fun texts(view: View) = views(view).filterIsInstance<TextView>().map { it.text.toString() }

    @Test
    fun groupPageLoadsItsMessages() {
        val (_, _, chat) = groupFromHome("天天红包群")
        val greeting = items(chat)[0] as MessageLeftTextBean
        assertTrue(texts(row(chat, 0)).contains(greeting.msg))
        val red = items(chat).indexOfFirst { it is MessageLeftRedEnvelopeBean }
        val envelope = items(chat)[red] as MessageLeftRedEnvelopeBean
        // hb_status 1 is the state claim treats as ready to open; after opening it becomes 2, as
        // the envelope test asserts.
        assertEquals(1, envelope.hb_status)
        assertTrue(texts(row(chat, red)).contains(envelope.msg))
        assertTrue(chat.mDatabind.tvTitle.text.startsWith("天天红包群("))
    }

    @Test
    fun sentMessageShows() {
        val (_, page, chat) = groupFromHome("天天红包群")
        chat.mDatabind.includeInput.root.performClick()
        ShadowLooper.idleMainLooper()
        // The dialog appears through posted work, so the looper is idled before the popup is
        // looked up.
        val input = page.popups<ChatGroupInputDialog>().single()
        input.findViewById<EditText>(R.id.et_content).setText("大家好")
        input.findViewById<View>(R.id.tv_send).performClick()

        val mine = items(chat).filterIsInstance<MessageRightTextBean>().single()
        assertEquals("大家好", mine.msg)
        assertTrue(texts(row(chat, items(chat).indexOf(mine))).contains("大家好"))
        assertEquals("", input.findViewById<EditText>(R.id.et_content).text.toString())
        // A member answers below it.
        waitUntil { items(chat).indexOf(mine) < items(chat).size - 1 }
        assertTrue(items(chat).last() is MessageLeftTextBean)
    }

    @Test
    fun theInputBoxOpensAgainAfterItsDialogIsClosed() {
        val (_, page, chat) = groupFromHome("天天红包群")
        chat.mDatabind.includeInput.root.performClick()
        ShadowLooper.idleMainLooper()
        // Closed as by back, then the input box tapped again: the dialog shows again.
        page.popups<ChatGroupInputDialog>().single().dismiss()
        waitUntil { page.popups<ChatGroupInputDialog>().isEmpty() }
        chat.mDatabind.includeInput.root.performClick()
        waitUntil { page.popups<ChatGroupInputDialog>().isNotEmpty() }
    }

    @Test
    fun theGroupStaysTheSameWhenItsPageIsRecreated() {
        groupFromHome("天天红包群")
        // The page rebuilt from its saved state, as after a rotation.
        val saved = Bundle()
        // Pause, stop, save and destroy run in the order Android uses before recreation; the
        // filled bundle is then passed to the rebuilt page's setup.
        chatPage!!.pause().stop().saveInstanceState(saved).destroy()
        // The new controller replaces the old one in chatPage and is built from the same intent,
        // so it reopens the same group.
        chatPage = Robolectric.buildActivity(BaseReplaceFragmentActivity::class.java, chatPage!!.intent).setup(saved)
        val chat = chatPage!!.get().supportFragmentManager.fragments.single() as ChatGroupFragment
        waitUntil { items(chat).size >= 2 }
        assertTrue(chat.mDatabind.tvTitle.text.startsWith("天天红包群("))
    }

    @Test
    fun redEnvelopeOpensAndPays() {
        val (_, page, chat) = groupFromHome("天天红包群")
        val before = BigDecimal(userMoney().toString())
        val position = items(chat).indexOfFirst { it is MessageLeftRedEnvelopeBean }
        row(chat, position).findViewById<View>(R.id.v_red_card).performClick()
        ShadowLooper.idleMainLooper()
        // The ad transition's action button stands for watching the ad before the envelope opens.
        page.popups<ADTransitionDialog>().single().findViewById<View>(com.garrilix.common.R.id.utils_tv_action).performClick()

        val request = resultRequest(page)
        val resultPage = open(request.intent)
        val result = resultPage.supportFragmentManager.fragments.single() as ChatGroupResultFragment
        val money = BigDecimal(result.mViewModel.cashAmount)
        assertTrue(money.signum() > 0)
        // The stub's balance rose by exactly the amount the result page shows.
        assertEquals(0, (before + money).compareTo(BigDecimal(userMoney().toString())))
        assertEquals(2, (items(chat)[position] as MessageLeftRedEnvelopeBean).hb_status)

        resultPage.finish()
        // The result page's result intent is delivered to the chat page through its shadow.
        shadowOf(page).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(resultPage).resultIntent)
        ShadowLooper.idleMainLooper()
        val arrived = page.popups<ChatGroupRedArrivedDialog>().single()
        // The arrival dialog shows the amount prefixed with "+", for example +0.30 for 0.30.
        assertTrue(texts(arrived).any { it.startsWith("+${money.toPlainString()}") })
        arrived.findViewById<View>(R.id.tv_continue).performClick()
        // Continuing refreshes the view model's balance, which must then equal the old balance
        // plus the envelope.
        waitUntil { chat.mViewModel.userMoney.value?.toBigDecimalOrNull()?.compareTo(before + money) == 0 }
    }

    /**
     * Controller of the most recent chat page; the recreation test replaces it, and later steps
     * pause, resume or stop the page through it.
     */
    private var chatPage: ActivityController<BaseReplaceFragmentActivity>? = null

    /** The feed tab of HomeActivity; the chat group page its row [name] opens, once the group's messages are in. */
    private fun groupFromHome(
        name: String, tab: Pair<ActivityController<HomeActivity>, FeedHomeFragment> = homeTab(), check: (View) -> Unit = {}
    ): Triple<ActivityController<HomeActivity>, BaseReplaceFragmentActivity, ChatGroupFragment> {
        val (controller, feed) = tab
        home = controller
        // Only direct children of the feed list count as rows, and a row matches when any of its
        // texts contains the group name.
        fun feedRow() = views(feed.mDatabind.rvRedPaper).firstOrNull { it.parent == feed.mDatabind.rvRedPaper && name in texts(it) }
        waitUntil { feedRow() != null }
        // check sees the row before it is tapped; the newcomer test uses it to assert the row's
        // label.
        check(feedRow()!!)
        feedRow()!!.performClick()
        chatPage = Robolectric.buildActivity(BaseReplaceFragmentActivity::class.java, shadowOf(controller.get()).nextStartedActivity).setup()
        val page = chatPage!!.get()
        val chat = page.supportFragmentManager.fragments.single() as ChatGroupFragment
        waitUntil { items(chat).size >= 2 }
        return Triple(controller, page, chat)
    }

    /** Taps the envelope that can be opened, watches its ad and leaves the money dialog by [button]; the money it brought. */
    private fun claim(page: BaseReplaceFragmentActivity, chat: ChatGroupFragment, button: Int = R.id.tv_continue): BigDecimal {
        // An openable envelope has hb_status 1. The index is looked up again on every call because
        // arriving messages shift positions.
        fun open() = items(chat).indexOfFirst { it is MessageLeftRedEnvelopeBean && it.hb_status == 1 }
        waitUntil { open() != -1 }
        val envelope = items(chat)[open()] as MessageLeftRedEnvelopeBean
        row(chat, open()).findViewById<View>(R.id.v_red_card).performClick()
        ShadowLooper.idleMainLooper()
        page.popups<ADTransitionDialog>().single().findViewById<View>(com.garrilix.common.R.id.utils_tv_action).performClick()
        // Envelopes of hb_type 2 lead straight to the money dialog. Every other type first passes
        // through a result page, whose result is finished and handed back to the chat page.
        if (envelope.hb_type != 2) {
            // The result page, then back with its money.
            val request = resultRequest(page)
            val resultPage = open(request.intent)
            resultPage.finish()
            shadowOf(page).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(resultPage).resultIntent)
        }
        waitUntil { page.popups<ChatGroupRedArrivedDialog>().isNotEmpty() }
        val arrived = page.popups<ChatGroupRedArrivedDialog>().single()
        // Drops the "+" and keeps the leading digits and dots, so a text such as "+0.30" followed
        // by other characters gives 0.30.
        val money = BigDecimal(texts(arrived).first { it.startsWith("+") }.drop(1).takeWhile { it.isDigit() || it == '.' })
        arrived.findViewById<View>(button).performClick()
        // Waits until the dialog has closed, so a following claim cannot mistake it for its own.
        waitUntil { page.popups<ChatGroupRedArrivedDialog>().isEmpty() }
        return money
    }

    @Test
    fun envelopesComeAmongTheMessagesUntilTheWithdrawLotteryOpensWhoseDrawTakesTheVideos() {
        val (_, page, chat) = groupFromHome("天天红包群")
        val progress = chat.mDatabind.includeMoneyWithdrawProgress
        progress.root.performClick()
        ShadowLooper.idleMainLooper()
        // Before any claim, the tip asks for three more videos.
        assertTrue(texts(page.popups<ChatGroupMoneyWithdrawTipDialog>().single()).any { it.startsWith("再看3个视频") })
        // The group's first envelope, then two that come among the members' messages, each opened after its video.
        repeat(3) { claim(page, chat) }
        assertEquals(3, items(chat).count { it is MessageLeftRedEnvelopeBean })
        waitUntil { progress.tvProgress.text == "3/3" }
        ClickUtils.reset()
        progress.root.performClick()
        // A gold prize (the odd cells); its draw takes the three videos.
        drawIn(page) { it % 2 == 1 }
        fun gold() = page.supportFragmentManager.fragments.filterIsInstance<NineLotteryGoldDialogFragment>().firstOrNull()?.view
        waitUntil { gold() != null }
        gold()!!.findViewById<View>(R.id.iv_close).performClick()
        // Taking the gold prize restarts the progress at 0/3.
        waitUntil { progress.tvProgress.text == "0/3" }
    }

    /** The lottery that the progress entry opened, its draw started: whichever of the stand-in's next few dice it takes is a [cell]. */
    private fun drawIn(page: BaseReplaceFragmentActivity, cell: (Int) -> Boolean): NineLotteryFragment {
        waitUntil { page.supportFragmentManager.fragments.any { it is NineLotteryFragment } }
        // The dice are set only once the lottery exists and before the start button is tapped, so
        // the draw uses them.
        server.nineGridDice(cell)
        val lottery = page.supportFragmentManager.fragments.filterIsInstance<NineLotteryFragment>().single()
        // The draw is started only after the grid adapter holds its eight cells.
        waitUntil { lottery.mDatabind.lotteryGrid.adapter?.itemCount == 8 }
        // Lets a second of posted main-looper work run, so the lottery is ready before the start
        // tap.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        lottery.mDatabind.startIv.performClick()
        return lottery
    }

    /** The group's (or [group]'s) next three envelopes claimed; back on the group from the last result page, its lottery opened by the progress entry. */
    private fun lotteryEntry(group: Pair<BaseReplaceFragmentActivity, ChatGroupFragment>? = null): Pair<BaseReplaceFragmentActivity, ChatGroupFragment> {
        // A group passed in is reused; otherwise a new group is entered from the home tab.
        val (page, chat) = group ?: groupFromHome("天天红包群").let { it.second to it.third }
        val progress = chat.mDatabind.includeMoneyWithdrawProgress
        repeat(3) { claim(page, chat) }
        waitUntil { progress.tvProgress.text == "3/3" }
        // Back on the group from the last result page.
        chatPage!!.pause().resume()
        ClickUtils.reset()
        progress.root.performClick()
        return page to chat
    }

    @Test
    fun everyWayOutOfTheLotterysFlowEndsTheLotteryAndReloadsTheGroup() {
        // The group is kept across ways, so each way claims three more envelopes on the same page.
        var group: Pair<BaseReplaceFragmentActivity, ChatGroupFragment>? = null
        // A cash prize (the even cells): its pay-type choice.
        fun payType(page: BaseReplaceFragmentActivity) = drawIn(page) { it % 2 == 0 }.let { waitUntil { page.popups<WithdrawSelectPayTypeDialog>().isNotEmpty() }
            // The pay-type popup's binding is read from its view, as the calendar dialog's is in
            // the drug test.
            DataBindingUtil.getBinding<DialogWithdrawSelectPayTypeCommonBinding>(page.popups<WithdrawSelectPayTypeDialog>().single().popupImplView)!! }
        val ways = listOf<(BaseReplaceFragmentActivity) -> Unit>(
            // The pay-type choice closed; Alipay chosen, its bind popup closed.
            { payType(it).btnClose.performClick() },
            { page -> payType(page).btnConfirm.performClick()
                waitUntil { page.popups<PayBindDialog>().isNotEmpty() }
                DataBindingUtil.getBinding<DialogWithdrawBindPayBinding>(page.popups<PayBindDialog>().single().popupImplView)!!.btnCancel.performClick() },
            // A gold prize (the odd cells): its 去 binds Alipay and passes the checks; the stand-in refuses a withdraw of no money.
            { page -> drawIn(page) { it % 2 == 1 }
                fun gold() = page.supportFragmentManager.fragments.filterIsInstance<NineLotteryGoldDialogFragment>().firstOrNull()?.view
                waitUntil { gold() != null }
                gold()!!.findViewById<View>(R.id.tv_confirm).performClick()
                passCaptchaAndOneTap(page) })
        // Each way opens the lottery again through lotteryEntry, leaves it, and then checks that
        // the lottery is gone and the progress has reset.
        ways.forEach { leave ->
            val (page, chat) = lotteryEntry(group).also { group = it }
            leave(page)
            // No lottery is left, and the group shows the draws and money that the stand-in keeps.
            waitUntil { page.supportFragmentManager.fragments.none { it is NineLotteryFragment } && chat.mDatabind.includeMoneyWithdrawProgress.tvProgress.text == "0/3" }
            // The view model's balance must equal the stub's after every way out.
            assertEquals(0, BigDecimal(chat.mViewModel.userMoney.value).compareTo(BigDecimal(userMoney().toString())))
        }
    }

    @Test
    fun theLotterysCashPrizeGoesOnFromItsClosedWindowToThePayment() {
        val (page) = lotteryEntry()
        // A cash prize (the even cells): the lottery's window closes for the pay-type choice, Alipay.
        val lottery = drawIn(page) { it % 2 == 0 }
        waitUntil { page.popups<WithdrawSelectPayTypeDialog>().isNotEmpty() }
        // The balance is read just before confirming, because the withdrawal is deducted after
        // that.
        val before = BigDecimal(userMoney().toString())
        DataBindingUtil.getBinding<DialogWithdrawSelectPayTypeCommonBinding>(page.popups<WithdrawSelectPayTypeDialog>().single().popupImplView)!!.btnConfirm.performClick()
        // Alipay is bound, then the captcha and the one-tap phone check that the stand-in asks for, once the phone permission is granted.
        waitUntil { page.popups<PayBindDialog>().isNotEmpty() }
        DataBindingUtil.getBinding<DialogWithdrawBindPayBinding>(page.popups<PayBindDialog>().single().popupImplView)!!.btnBind.performClick()
        passCaptchaAndOneTap(page)
        waitUntil { page.popups<MakePaymentDialog>().isNotEmpty() }
        // The newest withdraw record is the first in the list.
        val paid = ask("Withdraw/record", "page" to "1").getAsJsonArray("list")[0].asJsonObject
        // pay_type 2 is the pay type the confirm button chose.
        assertEquals(2, paid.get("pay_type").asInt)
        assertEquals(0, (before - BigDecimal(paid.get("money").asString)).compareTo(BigDecimal(userMoney().toString())))
        // The payment dialog shows the record's money followed by a unit character.
        assertEquals(paid.get("money").asString + "元", page.popups<MakePaymentDialog>().single().findViewById<TextView>(com.garrilix.common.R.id.utils_tv_pay_amount).text.toString())
        page.popups<MakePaymentDialog>().single().findViewById<View>(com.garrilix.common.R.id.utils_tv_pay_confirm).performClick()
        // Confirming the payment must also remove the lottery fragment.
        waitUntil { !lottery.isAdded && page.popups<MakePaymentDialog>().isEmpty() }
    }

    @Test
    fun moneyDialogsWithdrawCountsTheEnvelopeJustTaken() {
        val (_, page, chat) = groupFromHome("天天红包群")
        // This claim leaves the money dialog by its withdraw button instead of continue.
        claim(page, chat, R.id.tv_withdraw)
        waitUntil { page.popups<ADPlanRedPaperDialog>().isNotEmpty() }
        // The dialog counts 29 still to take, so the envelope just claimed is already counted; the
        // zero-envelope dialog must not appear.
        assertTrue(texts(page.popups<ADPlanRedPaperDialog>().single()).any { it.startsWith("再领29个") })
        assertTrue(page.popups<ZeroRedPaperDialog>().isEmpty())
    }

    @Test
    fun withdrawOnTheFeedTabOpensTheWithdrawPageOnceTheDaysEnvelopesAreTaken() {
        // Thirty envelopes of group_type 2 are claimed straight through the stub's API, each time
        // the first one listed, before the feed tab opens.
        repeat(30) {
            val red = ask("Gift/ddhlGroupHbMsg", "group_type" to "2").getAsJsonArray("list")[0].asJsonObject
            ask("Gift/ddhlLingquHongBao", "hongbao_id" to red.get("hongbao_id").asString, "group_type" to "2")
        }
        val (controller, feed) = homeTab<FeedHomeFragment>()
        home = controller
        waitUntil { feed.mDatabind.rvRedPaper.childCount > 0 }
        views(feed.requireView()).filterIsInstance<TextView>().first { it.text == "提现" }.performClick()
        // The withdraw page is found by its tag on the home activity and must be visible.
        waitUntil { controller.get().supportFragmentManager.findFragmentByTag("WithdrawFragment")?.let { it is WithdrawFragment && it.isVisible } == true }
    }

    @Test
    fun groupEnteredAgainOffersNoEnvelopeAlreadyOpened() {
        // Both entries use the same home tab, so the second one comes back to the feed the first
        // one left.
        val tab = homeTab<FeedHomeFragment>()
        val (_, page, chat) = groupFromHome("天天红包群", tab = tab)
        claim(page, chat)
        // Finishing the chat page returns to the feed tab.
        page.finish()
        // In again from the feed tab: the envelope to open is a new one, and it pays.
        val (_, again, chatAgain) = groupFromHome("天天红包群", tab = tab)
        assertTrue(claim(again, chatAgain).signum() > 0)
    }

    @Test
    fun membersGoOnWritingAfterAReturnFromAnotherPage() {
        val (_, _, chat) = groupFromHome("天天红包群")
        try {
            // Another page (an envelope's result) covers the group for 10 s; then the user comes back.
            chatPage!!.pause().stop()
            val back = SystemClock.uptimeMillis() + 10_000
            // Waits past 10 s of uptime and for any random message already in progress to finish,
            // so a message started before the return cannot account for the later growth.
            waitUntil { SystemClock.uptimeMillis() > back && !chat.mViewModel.isOneRandomInProgress() }
            chatPage!!.restart().resume()
            val before = items(chat).size
            waitUntil { items(chat).size > before }
        } finally {
            chatPage!!.pause().stop().destroy()
        }
    }

    @Test
    fun aNewUserTakesTheNewcomerRedPacket() {
        // Before entering, the newcomer group's row must show its pending-newcomer label.
        val (controller, page, chat) = groupFromHome("新人红包群") { assertTrue(texts(it).contains("新人红包待领取")) }
        val newcomer = items(chat).filterIsInstance<MessageLeftRedEnvelopeBean>().single()
        // The newcomer envelope has hb_type 3, so claim takes it through the result page.
        assertEquals(3, newcomer.hb_type)
        val before = BigDecimal(userMoney().toString())
        val money = claim(page, chat)
        assertEquals(0, BigDecimal("0.30").compareTo(money))
        assertEquals(0, (before + money).compareTo(BigDecimal(userMoney().toString())))
        // Back on the feed tab, its header shows the new balance.
        val feed = controller.get().supportFragmentManager.fragments.filterIsInstance<FeedHomeFragment>().single()
        // Pausing and resuming the home activity plays the return to the feed tab, whose header
        // then reloads the balance.
        controller.pause().resume()
        waitUntil { feed.mViewModel.reportText.value == userMoney().toString() }
    }
}
