package com.garrilix.answer

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.garrilix.answer.databinding.DialogRankBinding
import com.garrilix.answer.fragment.AnswerIdiomNewFragment
import com.garrilix.answer.mvvm.ui.dialog.EnergyOverDialog
import com.garrilix.answer.mvvm.ui.dialog.GameTaskDialog
import com.garrilix.answer.mvvm.ui.dialog.RankDialog
import com.garrilix.answer.mvvm.ui.fragment.AnswerHomeFragment
import com.garrilix.common.utils.ClickUtils
import com.garrilix.common.utils.StringLabels
import com.garrilix.common.widget.PullRefreshLayout
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.garrilix.stubserver.StubServer
import com.garrilix.walk.app
import com.garrilix.walk.ask
import com.garrilix.walk.gold
import com.garrilix.walk.open
import com.garrilix.walk.pass
import com.garrilix.walk.shutdown
import com.garrilix.walk.views
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AnswerHomeTest {
    private lateinit var server: StubServer

    @Before
    fun start() {
        server = startServer()
    }

    @After
    fun stop() = server.shutdown()

    @Test
    fun quizHomeShowsItsContentInThePullLayoutAndReloadsOnPull() {
        val act = open(AnswerHomeFragment())
        val pull = act.findViewById<PullRefreshLayout>(R.id.pull_refresh_layout)
        val start = act.findViewById<View>(R.id.iv_start_up)
        waitUntil { start.isShown && pull.height > 0 }
        assertTrue(generateSequence(start.parent) { it.parent }.any { it === pull })

        val t = SystemClock.uptimeMillis()
        fun touch(action: Int, y: Float) = pull.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), action, 100f, y, 0))
        touch(MotionEvent.ACTION_DOWN, 50f)
        (1..10).forEach { touch(MotionEvent.ACTION_MOVE, 50f + it * 40f); pass(16) }
        touch(MotionEvent.ACTION_UP, 450f)
        assertTrue(pull.isRefreshing)
        // The home answer comes back from the server stand-in and puts the spinner away.
        waitUntil { !pull.isRefreshing }
    }

    /** Out of energy back from the idiom game, the start button offers the energy dialog, whose free energy shows. */
    @Test
    fun startWithoutEnergyOffersFreeEnergy() {
        val (home, quiz) = quizHome()
        quiz.mDatabind.ivStartUp.performClick()
        val game = started<BaseReplaceFragmentActivity>()
        repeat(5) { ask("Answer/question"); ask("Answer/submit", "answer" to "") }
        game.pause().stop().destroy()
        home.pause().resume()
        waitUntil { quiz.mDatabind.includeHomeTopBar.tvLives.text == "0" }
        ClickUtils.reset()
        quiz.mDatabind.ivStartUp.performClick()
        waitUntil { home.get().shown<EnergyOverDialog>() != null }
        val confirm = home.get().shown<EnergyOverDialog>()!!.findViewById<TextView>(R.id.tv_notice_confirm)
        assertEquals("免费领能量", confirm.text.toString())
        confirm.performClick()
        waitUntil { quiz.mDatabind.includeHomeTopBar.tvLives.text == "1" && home.get().shown<EnergyOverDialog>() == null }
        home.pause().stop().destroy()
    }

    /**
     * The task dialog's rows, once every one is drawn and bound to its position (a list that loads again as the
     * dialog shows leaves its old rows without one until it is laid out again).
     */
    private fun taskRows(home: android.app.Activity, quiz: AnswerHomeFragment): RecyclerView {
        ClickUtils.reset()
        quiz.mDatabind.lavTask.performClick()
        waitUntil { home.shown<GameTaskDialog>() != null }
        val list = home.shown<GameTaskDialog>()!!.findViewById<RecyclerView>(R.id.recycler_view)
        waitUntil { list.childCount == 4 && (0 until 4).all { list.getChildAt(it).height > 0 && list.findViewHolderForAdapterPosition(it) != null } }
        return list
    }

    @Test
    fun signInTaskPaysTheRewardItsRowTells() {
        ask("Answer/signIn", "day" to "1")
        val (home, quiz) = quizHome()
        val row = taskRows(home.get(), quiz).findViewHolderForAdapterPosition(0)!!.itemView
        val gold = gold()
        ClickUtils.reset()
        row.findViewById<View>(R.id.stv_btn).performClick()
        waitUntil { gold() > gold }
        assertTrue(row.findViewById<TextView>(R.id.tv_gold).text.contains("%.2f".format((gold() - gold) / 10000.0)))
        home.pause().stop().destroy()
    }

    /** 开始 tapped 2.5 s after a task reward is claimed, while the reward's flight still stops the page's flights, opens the idiom game. */
    @Test
    fun startSoonAfterAClaimOpensTheIdiomGame() {
        ask("Answer/signIn", "day" to "1")
        val (home, quiz) = quizHome()
        val row = taskRows(home.get(), quiz).findViewHolderForAdapterPosition(0)!!.itemView
        ClickUtils.reset()
        row.findViewById<View>(R.id.stv_btn).performClick()
        // The claim's red packets fly over the page (icons on the window's own view).
        val window = home.get().window.decorView as ViewGroup
        waitUntil { (0 until window.childCount).any { window.getChildAt(it) is ImageView } }
        // Time goes on frame by frame (a frame comes as the clock moves on).
        fun frames(millis: Int) = repeat(millis / 10) { pass(10) }
        frames(2500)
        shadowOf(app).clearNextStartedActivities()
        quiz.mDatabind.ivStartUp.performClick()
        frames(1000)
        assertEquals(BaseReplaceFragmentActivity::class.java.name, shadowOf(app).peekNextStartedActivity()?.component?.className)
        home.pause().stop().destroy()
    }

    @Test
    fun answerTaskGoesToTheIdiomGame() {
        val (home, quiz) = quizHome()
        val row = taskRows(home.get(), quiz).findViewHolderForAdapterPosition(1)!!.itemView
        ClickUtils.reset()
        row.findViewById<View>(R.id.stv_btn).performClick()
        val game = started<BaseReplaceFragmentActivity>()
        assertTrue(game.get().supportFragmentManager.fragments.any { it is AnswerIdiomNewFragment })
        game.pause().stop().destroy()
        home.pause().stop().destroy()
    }

    /** Six others rank by levels against their gold: the level tab's first place has passed the most, and the rows after the podium take their own height. */
    @Test
    fun rankDialogRanksLevelsAndDrawsEveryRow() {
        for (k in 1..6) server.otherUser("other$k", levels = k, doubles = 2 * (7 - k))
        val (home, quiz) = quizHome()
        quiz.mDatabind.ivClickTarget.performClick()
        waitUntil { home.get().shown<RankDialog>() != null }
        val rank = home.get().shown<RankDialog>()!!
        val list = rank.findViewById<RecyclerView>(R.id.rv_rank)
        waitUntil { list.adapter?.itemCount == 4 && list.childCount > 1 }
        assertTrue(views(rank.findViewById(R.id.ftv_middle)).filterIsInstance<TextView>().any { it.text.toString() == "6" })
        home.pause().stop().destroy()
    }

    /** The rank dialog's cash tab tells the user's money, in yuan. */
    @Test
    fun rankDialogsCashTabShowsTheMoney() {
        ask("Answer/signIn", "day" to "1")
        val (home, quiz) = quizHome()
        quiz.mDatabind.ivClickTarget.performClick()
        waitUntil { home.get().shown<RankDialog>() != null }
        val rank = home.get().shown<RankDialog>()!!
        val cashTab = views(rank).filterIsInstance<TextView>().single { it.text.toString() == "现金榜" }
        waitUntil { cashTab.hasOnClickListeners() }
        cashTab.performClick()
        val header = DataBindingUtil.getBinding<DialogRankBinding>(rank.popupImplView)!!.rankText
        waitUntil { header.text.startsWith("已获") }
        val money = ask("Users/mine").getAsJsonArray("list")[0].asJsonObject.getAsJsonObject("data").get("money").asString
        assertEquals("已获$money${StringLabels.text32}", header.text.toString())
        home.pause().stop().destroy()
    }
}
