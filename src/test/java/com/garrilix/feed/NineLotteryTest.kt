/*
 * A Robolectric test of the nine-square lottery dialog. It draws once against the stub server and
 * checks two things: the grid label at the drawn index matches the prize, and the user's balance
 * grows by that prize. The balance is read through userMoney before and after. setUp gives each
 * test a fresh server and tearDown shuts it down.
 */
package com.garrilix.feed

import android.widget.TextView
import com.common.withdraw.dialog.WithdrawSelectPayTypeDialog
import com.garrilix.feed.ui.dialog.NineLotteryGoldDialogFragment
import com.garrilix.feed.ui.fragment.NineLotteryFragment
import com.garrilix.stubserver.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit
import com.garrilix.walk.shutdown

@RunWith(RobolectricTestRunner::class)
class NineLotteryTest {
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = startServer()
    }

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun drawPaysItsPrize() {
        val page = openHost()
        val before = userMoney()
        val lottery = NineLotteryFragment.newInstance()
        lottery.showDialog(page.supportFragmentManager)
        // Eight grid items show the prize list has loaded. The labels below are only read after
        // that, and draw.index later picks one of them.
        waitUntil { lottery.isAdded && lottery.mDatabind.lotteryGrid.adapter?.itemCount == 8 }
        val labels = lottery.mViewModel.lotteryLive.value!!.dataList!!.map { it.title }

        // The start button drops taps within 700 ms of the (emulated) boot.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        // The tap comes after a one-second idle, so the start button's early-tap guard has already
        // passed.
        lottery.mDatabind.startIv.performClick()
        val goldDialog = { page.supportFragmentManager.fragments.filterIsInstance<NineLotteryGoldDialogFragment>().firstOrNull() }
        // Either result ends the wait: the gold dialog fragment or the pay-type popup. Which
        // branch applies is decided below from the draw itself.
        waitUntil { goldDialog() != null || page.popups<WithdrawSelectPayTypeDialog>().isNotEmpty() }
        // balanceLive holds the server's answer to the draw, and its tixian part carries the
        // index, money and gold.
        val draw = lottery.mViewModel.balanceLive.value!!.tixian!!
        // A null money counts as 0, so that draw takes the gold branch.
        val money = draw.money ?: 0f
        if (money > 0f) {
            // Cash goes into the balance and on to its withdraw.
            assertEquals(String.format("%.2f元", money), labels[draw.index])
            // A cash draw of 0.50 must raise the balance by exactly 0.50, to within 0.001.
            assertEquals(before + money, userMoney(), 0.001)
        } else {
            // Gold goes into the balance (100 gold a fen) and its dialog tells it.
            assertEquals("${draw.gold}金币", labels[draw.index])
            // For example, a draw of 500 gold adds 500 / 10000 = 0.05 yuan.
            assertEquals(before + draw.gold / 10000.0, userMoney(), 0.001)
            // The gold text is filled after the dialog appears, so the test waits for it before
            // checking its prefix.
            waitUntil { goldDialog()!!.view?.findViewById<TextView>(R.id.tv_gold)?.text?.isNotEmpty() == true }
            assertTrue(goldDialog()!!.requireView().findViewById<TextView>(R.id.tv_gold).text.startsWith("+${draw.gold}"))
        }
        // Idling runs the work still queued, so any dismissal has taken effect before isShowing is
        // read.
        ShadowLooper.idleMainLooper()
        assertTrue(!lottery.isShowing)
    }
}
