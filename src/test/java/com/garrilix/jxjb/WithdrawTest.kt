package com.garrilix.jxjb

import android.view.View
import com.garrilix.answer.mvvm.ui.dialog.MakePaymentDialog
import com.garrilix.common.bean.RequestFailModel
import com.garrilix.common.bean.walk.WithdrawResult
import com.garrilix.jxjb.withdraw.fragment.WithdrawFragment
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
import org.robolectric.shadows.ShadowToast
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.garrilix.walk.home.activity.NewWithDrawDataActivity
import com.garrilix.walk.shutdown
import com.garrilix.walk.pass
import com.garrilix.walk.views
import com.garrilix.walk.ask

@RunWith(RobolectricTestRunner::class)
class WithdrawTest {
    private lateinit var server: StubServer

    @Before
    fun start() {
        server = startServer()
        // 4000 gold (0.40 yuan) from doubled rewards.
        repeat(20) { ask("Gold/doubleReward", "task_id" to "t$it") }
        bindAccounts()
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

        // Sent anyway, the server refuses it and the page shows why.
        page.mViewModel.submitWithdraw("20.0", "4", "normal", "2", "2")
        waitUntil { page.mViewModel.resultLive.value is RequestFailModel }
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast())
        assertEquals(0.10, money(), 0.001)

        // The records list the one paid, at the time it was paid.
        // The records link: the second of the balance area's views.
        (page.mDatabind.balanceLayout.root as android.view.ViewGroup).getChildAt(1).performClick()
        val records = Robolectric.buildActivity(NewWithDrawDataActivity::class.java, shadowOf(act).nextStartedActivity).setup().get()
        val list = records.findViewById<ListView>(com.garrilix.walk.R.id.tx_result_lv)
        waitUntil { list.childCount > 0 }
        val time = list.getChildAt(0).findViewById<TextView>(com.garrilix.walk.R.id.tv_record_time).text.toString()
        assertTrue(time, time.matches(Regex("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}")))
    }
}
