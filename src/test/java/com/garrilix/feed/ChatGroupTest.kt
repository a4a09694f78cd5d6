package com.garrilix.feed

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.garrilix.common.dialog.ADTransitionDialog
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
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.garrilix.stubserver.StubServer
import me.drakeet.multitype.MultiTypeAdapter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import unnamed.ChatGroupJumper
import java.math.BigDecimal
import com.garrilix.walk.shutdown
import com.garrilix.walk.views
import com.garrilix.walk.ask

@RunWith(RobolectricTestRunner::class)
class ChatGroupTest {
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = startServer()
    }

    @After
    fun tearDown() = server.shutdown()

    /** Opens the daily red envelope group as the feed home does, once its messages are in. */
    private fun openGroup(): Pair<BaseReplaceFragmentActivity, ChatGroupFragment> {
        val host = openHost()
        ChatGroupJumper.jumpToChatGroup(host, 2, "天天红包群")
        val page = open(shadowOf(host).nextStartedActivity)
        val chat = page.supportFragmentManager.fragments.single() as ChatGroupFragment
        waitUntil { items(chat).size >= 2 }
        return page to chat
    }

    private fun items(chat: ChatGroupFragment) = (chat.mDatabind.rvMessage.adapter as MultiTypeAdapter).items

    private fun row(chat: ChatGroupFragment, position: Int): View {
        chat.mDatabind.rvMessage.scrollToPosition(position)
        waitUntil { chat.mDatabind.rvMessage.findViewHolderForAdapterPosition(position) != null }
        return chat.mDatabind.rvMessage.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun texts(view: View) = views(view).filterIsInstance<TextView>().map { it.text.toString() }

    @Test
    fun groupPageLoadsItsMessages() {
        val (_, chat) = openGroup()
        val greeting = items(chat)[0] as MessageLeftTextBean
        assertTrue(texts(row(chat, 0)).contains(greeting.msg))
        val red = items(chat).indexOfFirst { it is MessageLeftRedEnvelopeBean }
        val envelope = items(chat)[red] as MessageLeftRedEnvelopeBean
        assertEquals(1, envelope.hb_status)
        assertTrue(texts(row(chat, red)).contains(envelope.msg))
        assertTrue(chat.mDatabind.tvTitle.text.startsWith("天天红包群("))
    }

    @Test
    fun sentMessageShows() {
        val (page, chat) = openGroup()
        chat.mDatabind.includeInput.root.performClick()
        ShadowLooper.idleMainLooper()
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
    fun redEnvelopeOpensAndPays() {
        val (page, chat) = openGroup()
        val before = BigDecimal(userMoney().toString())
        val position = items(chat).indexOfFirst { it is MessageLeftRedEnvelopeBean }
        row(chat, position).findViewById<View>(R.id.v_red_card).performClick()
        ShadowLooper.idleMainLooper()
        page.popups<ADTransitionDialog>().single().findViewById<View>(com.garrilix.common.R.id.utils_tv_action).performClick()

        waitUntil { shadowOf(page).peekNextStartedActivityForResult() != null }
        val request = shadowOf(page).nextStartedActivityForResult
        val resultPage = open(request.intent)
        val result = resultPage.supportFragmentManager.fragments.single() as ChatGroupResultFragment
        val money = BigDecimal(result.mViewModel.cashAmount)
        assertTrue(money.signum() > 0)
        assertEquals(0, (before + money).compareTo(BigDecimal(userMoney().toString())))
        assertEquals(2, (items(chat)[position] as MessageLeftRedEnvelopeBean).hb_status)

        resultPage.finish()
        shadowOf(page).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(resultPage).resultIntent)
        ShadowLooper.idleMainLooper()
        val arrived = page.popups<ChatGroupRedArrivedDialog>().single()
        assertTrue(texts(arrived).any { it.startsWith("+${money.toPlainString()}") })
        arrived.findViewById<View>(R.id.tv_continue).performClick()
        waitUntil { chat.mViewModel.userMoney.value?.toBigDecimalOrNull()?.compareTo(before + money) == 0 }
    }

    @Test
    fun withdrawLotteryOpensAfterThreeVideoEnvelopes() {
        val (page, chat) = openGroup()
        val progress = chat.mDatabind.includeMoneyWithdrawProgress
        progress.root.performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(texts(page.popups<ChatGroupMoneyWithdrawTipDialog>().single()).any { it.startsWith("再看3个视频") })

        // Three envelopes opened, each after its video.
        repeat(3) {
            val red = ask("Gift/ddhlGroupHbMsg", "group_type" to "2").getAsJsonArray("list")[0].asJsonObject
            ask("Gift/ddhlLingquHongBao", "hongbao_id" to red.get("hongbao_id").asString, "group_type" to "2")
        }
        chat.mViewModel.requestRefreshPage()
        waitUntil { progress.tvProgress.text == "3/3" }
        ClickUtils.reset()
        progress.root.performClick()
        waitUntil { page.supportFragmentManager.fragments.any { it is NineLotteryFragment } }
    }
}
