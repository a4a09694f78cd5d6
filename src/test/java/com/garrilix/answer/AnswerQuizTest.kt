package com.garrilix.answer

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garrilix.answer.fragment.AnswerIdiomNewFragment
import com.garrilix.answer.mvvm.ui.adapter.AnswerIdiomAdapter
import com.garrilix.answer.mvvm.ui.adapter.AnswerIdiomKeyAdapter
import com.garrilix.answer.mvvm.ui.dialog.AnswerQYSignInDialog
import com.garrilix.answer.mvvm.ui.dialog.AnswerRedPacketDialog
import com.garrilix.answer.mvvm.ui.fragment.AnswerIdiomThousandFragment
import com.garrilix.answer.mvvm.ui.fragment.AnswerLotteryFragment
import com.garrilix.common.utils.ClickUtils
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.garrilix.stubserver.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.KvStore
import com.garrilix.walk.app
import com.garrilix.walk.shutdown
import com.garrilix.walk.open
import com.garrilix.walk.pass
import com.garrilix.walk.ask
import com.garrilix.walk.gold

@RunWith(RobolectricTestRunner::class)
class AnswerQuizTest {
    private lateinit var server: StubServer

    @Before
    fun start() {
        server = startServer()
    }

    @After
    fun stop() = server.shutdown()

    private fun options(act: android.app.Activity) = act.findViewById<LinearLayout>(R.id.ll_idiom_options)

    private fun option(act: android.app.Activity, text: String, right: Boolean): View {
        val box = options(act)
        return (0 until box.childCount).map { box.getChildAt(it) as TextView }.first { (it.text == text) == right }
    }

    @Test
    fun rightAnswerPaysGoldAndWrongAnswerCostsALife() {
        val act = open(AnswerIdiomNewFragment())
        waitUntil { options(act).childCount == 4 }
        val lives = lives()
        val gold = gold()

        option(act, ask("Answer/hint").get("answer").asString, true).performClick()
        waitUntil { act.textOf(R.id.tv_idiom_result).startsWith("回答正确") }
        val earned = Regex("\\+(\\d+)金币").find(act.textOf(R.id.tv_idiom_result))!!.groupValues[1].toLong()
        assertTrue(earned in 20..50)
        assertEquals(gold + earned, gold())
        assertEquals(lives, lives())

        // The red packet of the right answer; taking it brings the next idiom.
        waitUntil { act.shown<AnswerRedPacketDialog>() != null }
        act.shown<AnswerRedPacketDialog>()!!.findViewById<View>(R.id.btn_open).performClick()
        waitUntil { act.textOf(R.id.tv_idiom_result).isEmpty() && options(act).childCount == 4 }

        option(act, ask("Answer/hint").get("answer").asString, false).performClick()
        waitUntil { act.textOf(R.id.tv_idiom_result).startsWith("回答错误") }
        assertEquals(lives - 1, lives())
        assertEquals(gold + earned, gold())
    }

    private fun openPuzzle(): android.app.Activity {
        listOf("KEY_ANSWER_GUIDE_2", "KEY_ANSWER_GUIDE_3", "KEY_AL_PAGE_GUIDE_1", "KEY_AL_PAGE_GUIDE_2", "KEY_AL_PAGE_GUIDE_3",
            "KEY_ANSWER_LOTTERY_FAST_PASS_GUIDE").forEach { KvStore.putBoolean(it, true) }
        return open(AnswerIdiomThousandFragment())
    }

    @Test
    fun idiomPuzzleIsSolved() {
        val act = openPuzzle()
        val grid = act.findViewById<RecyclerView>(R.id.idiom_recycler)
        val keys = act.findViewById<RecyclerView>(R.id.answer_l_ly)
        waitUntil { (grid.adapter as AnswerIdiomAdapter).data.isNotEmpty() && (keys.adapter?.itemCount ?: 0) > 0 }
        val passed = levelsPassed()
        val gold = gold()
        val blanks = (grid.adapter as AnswerIdiomAdapter).data.filter { it.isSpace }
        assertEquals(2, blanks.size)

        for (cell in blanks) {
            waitUntil { grid.findViewHolderForAdapterPosition(cell.id) != null }
            grid.findViewHolderForAdapterPosition(cell.id)!!.itemView.performClick()
            pass(50)
            val keyPosition = (keys.adapter as AnswerIdiomKeyAdapter).data.indexOfFirst { !it.isHide && it.text == cell.rightKey }
            waitUntil { keys.findViewHolderForAdapterPosition(keyPosition) != null }
            keys.findViewHolderForAdapterPosition(keyPosition)!!.itemView.performClick()
            waitUntil { cell.idiom == cell.rightKey }
        }

        // Every idiom filled in right: the level is passed and paid.
        waitUntil { blanks.all { it.isComplete } }
        waitUntil { levelsPassed() == passed + 1 }
        assertEquals(gold + 30, gold())
    }

    @Test
    fun idiomPuzzleButtonsSignDrawFastPassAndPassByVideo() {
        val act = openPuzzle()
        val grid = act.findViewById<RecyclerView>(R.id.idiom_recycler)
        waitUntil { (grid.adapter as AnswerIdiomAdapter).data.isNotEmpty() }
        val passed = levelsPassed()

        act.findViewById<View>(R.id.answer_sign_iv).performClick()
        waitUntil { act.shown<AnswerQYSignInDialog>() != null }

        act.findViewById<View>(R.id.cj_button).performClick()
        val lottery = Robolectric.buildActivity(BaseReplaceFragmentActivity::class.java, shadowOf(act).nextStartedActivity).setup().get()
        assertTrue(lottery.supportFragmentManager.fragments.any { it is AnswerLotteryFragment })

        // A fast pass fills a blank with its right key.
        val fastPasses = ask("Answer/idiomQuestion").getAsJsonObject("cgInfo").get("fastNum").asInt
        val blanks = (grid.adapter as AnswerIdiomAdapter).data.filter { it.isSpace }
        act.findViewById<View>(R.id.fast_pass_view).performClick()
        waitUntil { blanks.any { it.idiom == it.rightKey } }
        assertEquals(fastPasses - 1, ask("Answer/idiomQuestion").getAsJsonObject("cgInfo").get("fastNum").asInt)

        // A watched video passes the level.
        ClickUtils.reset()
        act.findViewById<View>(R.id.ad_button).performClick()
        act.closeAd()
        waitUntil { levelsPassed() == passed + 1 }
    }
}
