/*
 * Spins the lottery wheel once, after its ad, and checks that the prize the server drew is paid
 * and that one draw is used up. The prize position jp_pos picks the check: gold for some slots,
 * lives for others, or the fast-pass count. For cards, the prize is first claimed through the view
 * model and then the card's time field is read from the idiom question.
 */
package com.garrilix.answer

import com.garrilix.answer.mvvm.ui.fragment.AnswerLotteryFragment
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
import com.garrilix.walk.ask
import com.garrilix.walk.gold

@RunWith(RobolectricTestRunner::class)
class AnswerLotteryTest {
    private lateinit var server: StubServer

    @Before
    fun start() {
        server = startServer()
    }

    @After
    fun stop() = server.shutdown()

    @Test
    fun wheelDrawAfterItsVideoPaysThePrize() {
        val fragment = AnswerLotteryFragment()
        val act = open(fragment)
        waitUntil { fragment.mViewModel.pageLiveData.value != null }
        // The draws left are read only once pageLiveData has loaded, as the baseline for the final
        // check.
        val draws = fragment.mViewModel.pageLiveData.value!!.cj_surplus_count
        val gold = gold()
        val lives = lives()

        fragment.mDatabind.layoutSpin.performClick()
        act.closeAd()
        waitUntil { fragment.mViewModel.resultLiveData.value != null }
        val prize = fragment.mViewModel.resultLiveData.value!!
        when (prize.jp_pos) {
            3 -> assertEquals(gold + 100, gold())
            5 -> assertEquals(gold + 300, gold())
            // The lives slots map to their amounts: slot 4 adds 1, slot 6 adds 10 and slot 8 adds
            // 5.
            4, 6, 8 -> assertEquals(lives + mapOf(4 to 1, 6 to 10, 8 to 5)[prize.jp_pos]!!, lives())
            // The fast pass counts at once: its dialog only closes.
            1 -> assertEquals(4, ask("Answer/idiomQuestion").getAsJsonObject("cgInfo").get("fastNum").asInt)
            else -> {
                // A card (speed-up, party time) takes effect once claimed from its dialog.
                fragment.mViewModel.requestLottery(prize.jp_str, "0")
                waitUntil { fragment.mViewModel.lotteryStateLiveData.value != null }
                val question = ask("Answer/idiomQuestion").getAsJsonObject("cgInfo")
                when (prize.jp_pos) {
                    2 -> assertTrue(question.get("sjjsb_time").asInt > 0)
                    7 -> assertTrue(question.get("partTime").asInt > 0)
                }
            }
        }
        // Every branch ends here: the server's draw count must be exactly one less than before the
        // spin.
        assertEquals(draws - 1, ask("Answer/lotteryPage").get("cj_surplus_count").asInt)
    }
}
