/*
 * Robolectric tests for the idiom quiz: answering on the idiom page, adding energy once it runs
 * out, the withdraw-task dialog, and the thousand-level puzzle and its buttons. They also cover
 * the challenge screen with its countdown, and loading again after a failed connection. Each test
 * starts its own stub server, sets or reads its state with ask, and drives the UI until the screen
 * agrees with those replies. Puzzle pages opened by openPuzzle are gathered in puzzles and
 * destroyed in stop before the server shuts down. solve fills a shown puzzle blank by blank,
 * through its grid and key lists.
 */
package com.garrilix.answer

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garrilix.answer.dialog.AddLifeDialogFragment
import com.garrilix.answer.dialog.TxTaskDialogFragment
import com.garrilix.answer.fragment.AnswerIdiomNewFragment
import com.garrilix.answer.mvvm.ui.adapter.AnswerIdiomAdapter
import com.garrilix.answer.mvvm.ui.adapter.AnswerIdiomKeyAdapter
import com.garrilix.answer.mvvm.ui.activity.AnswerQYActivity
import com.garrilix.answer.mvvm.ui.dialog.AnswerQYSignInDialog
import com.garrilix.answer.mvvm.ui.dialog.AnswerRedPacketDialog
import com.garrilix.answer.mvvm.ui.dialog.AnswerNoticeDialog
import com.garrilix.answer.mvvm.ui.dialog.AnswerResultDialog
import com.garrilix.answer.mvvm.ui.dialog.FinalPassFailDialog
import com.garrilix.answer.mvvm.ui.fragment.AnswerHomeFragment
import com.garrilix.answer.mvvm.ui.fragment.AnswerIdiomThousandFragment
import com.garrilix.answer.mvvm.ui.fragment.AnswerWinHomeFragment
import com.garrilix.common.bean.xyjb.AnswerWinHomeBean
import com.garrilix.common.utils.ClickUtils
import com.garrilix.common.utils.StringLabels
import com.garrilix.answer.mvvm.ui.fragment.AnswerLotteryFragment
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
import org.robolectric.android.controller.ActivityController
import unnamed.KvStore
import com.garrilix.walk.shutdown
import com.garrilix.walk.open
import com.garrilix.walk.pass
import com.garrilix.walk.ask
import com.garrilix.walk.gold
import com.garrilix.walk.nineGridDice
import com.garrilix.walk.homeTab
import com.garrilix.walk.views
import com.garrilix.walk.app

@RunWith(RobolectricTestRunner::class)
class AnswerQuizTest {
    private lateinit var server: StubServer

    @Before
    fun start() {
        server = startServer()
    }

    /** The puzzle pages that [openPuzzle] opened: one left open would hear a later test's video end too. */
    private val puzzles = mutableListOf<ActivityController<BaseReplaceFragmentActivity>>()

    @After
    fun stop() {
        // The pages are destroyed before the server goes down, so none is left running against a
        // closed server.
        puzzles.forEach { it.pause().stop().destroy() }
        server.shutdown()
    }

    private fun options(act: android.app.Activity) = act.findViewById<LinearLayout>(R.id.ll_idiom_options)

    private fun option(act: android.app.Activity, text: String, right: Boolean): View {
        val box = options(act)
        // (it.text == text) == right picks a match when right is true and any other option when it
        // is false; first throws if none qualifies.
        return (0 until box.childCount).map { box.getChildAt(it) as TextView }.first { (it.text == text) == right }
    }

    @Test
    fun rightAnswerPaysGoldAndWrongAnswerCostsALife() {
        val act = open(AnswerIdiomNewFragment())
        waitUntil { options(act).childCount == 4 }
        val lives = lives()
        val gold = gold()

        // The right answer comes from Answer/hint on the server, so no idiom is hard-coded.
        option(act, ask("Answer/hint").get("answer").asString, true).performClick()
        waitUntil { act.textOf(R.id.tv_idiom_result).startsWith("回答正确") }
        // The amount is parsed from the +N金币 in the result text; it must be between 20 and 50 and
        // equal the server's gold gain exactly.
        val earned = Regex("\\+(\\d+)金币").find(act.textOf(R.id.tv_idiom_result))!!.groupValues[1].toLong()
        assertTrue(earned in 20..50)
        assertEquals(gold + earned, gold())
        // A right answer leaves lives unchanged, while the wrong one below costs exactly one and
        // pays nothing.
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

    /** From the quiz home, out of energy in the idiom game: energy taken free, then by video, each brings the next idiom, whose right answer is paid. */
    @Test
    fun idiomGameGoesOnAfterEnergyIsAdded() {
        val (home, quiz) = quizHome()
        // One point of energy left, and one free take.
        repeat(5) { ask("Answer/question"); ask("Answer/submit", "answer" to "") }
        repeat(2) { ask("Answer/takeLives") }
        ask("Answer/question"); ask("Answer/submit", "answer" to "")
        quiz.mDatabind.ivStartUp.performClick()
        val game = started<BaseReplaceFragmentActivity>()
        val act = game.get()
        val page = act.supportFragmentManager.fragments.filterIsInstance<AnswerIdiomNewFragment>().single()
        // Waits for a cleared result line and four options, so each answer goes to a fresh idiom.
        fun answer(right: Boolean) {
            waitUntil { act.textOf(R.id.tv_idiom_result).isEmpty() && options(act).childCount == 4 }
            option(act, ask("Answer/hint").get("answer").asString, right).performClick()
        }
        fun outOfEnergyThenAdd(confirm: String) {
            // The guard is cleared because the previous tap may have been very recent.
            ClickUtils.reset()
            answer(false)
            // The dialog counts only while it is showing, so a dismissed one left in the fragment
            // manager does not end the wait.
            fun dialog() = page.childFragmentManager.fragments.filterIsInstance<AddLifeDialogFragment>().singleOrNull()?.takeIf { it.isShowing() }
            waitUntil { dialog() != null }
            val button = dialog()!!.requireView().findViewById<TextView>(R.id.tv_notice_confirm)
            // The label is asserted before the tap, so each call checks whether a free take or a
            // video is offered.
            assertEquals(confirm, button.text.toString())
            button.performClick()
        }
        fun rightAnswerIsPaid() {
            val gold = gold()
            answer(true)
            waitUntil { act.textOf(R.id.tv_idiom_result).startsWith("回答正确") }
            assertTrue(gold() > gold)
        }

        outOfEnergyThenAdd("免费领能量(剩1次)")
        rightAnswerIsPaid()
        // Its red packet taken, the next idiom; out of energy again, with no free take left.
        waitUntil { act.shown<AnswerRedPacketDialog>() != null }
        act.shown<AnswerRedPacketDialog>()!!.findViewById<View>(R.id.btn_open).performClick()
        // No free take remains by now, so the button offers a video, and the ad must be closed
        // before the next answer.
        outOfEnergyThenAdd("看视频领能量")
        act.closeAd()
        rightAnswerIsPaid()
        game.pause().stop().destroy()
        home.pause().stop().destroy()
    }

    /** The tenth level's red packet taken, the withdraw tasks show; closed by a tap outside them, the next idiom comes. */
    @Test
    fun idiomGameGoesOnAfterTheWithdrawTasksAreTappedAway() {
        // Nine levels are passed on the server first, so the right answer below passes the tenth.
        passLevels(9)
        val (home, quiz) = quizHome()
        quiz.mDatabind.ivStartUp.performClick()
        val game = started<BaseReplaceFragmentActivity>()
        val act = game.get()
        val page = act.supportFragmentManager.fragments.filterIsInstance<AnswerIdiomNewFragment>().single()
        waitUntil { options(act).childCount == 4 }
        option(act, ask("Answer/hint").get("answer").asString, true).performClick()
        waitUntil { act.shown<AnswerRedPacketDialog>() != null }
        // Its red packet taken as it is (no video due here).
        ClickUtils.reset()
        // The button is found by its label 领取小额; single fails if that text shows zero times or
        // several times.
        views(act.shown<AnswerRedPacketDialog>()!!).filterIsInstance<TextView>().single { it.text == "领取小额" }.performClick()
        // The dialog is looked up by its tag; as? keeps the wait going while no such fragment
        // exists.
        fun tasks() = page.childFragmentManager.findFragmentByTag("TxTaskDialog") as? TxTaskDialogFragment
        waitUntil { tasks()?.dialog?.isShowing == true }
        // Cancelling the dialog takes the same path as a tap outside it, after which the next
        // idiom must load.
        tasks()!!.dialog!!.cancel()
        waitUntil { act.textOf(R.id.tv_idiom_result).isEmpty() && options(act).childCount == 4 }
        game.pause().stop().destroy()
        home.pause().stop().destroy()
    }

    private fun openPuzzle(): android.app.Activity {
        // The guide keys are set to true before the page is built, so the page opens with them
        // already marked.
        listOf("KEY_ANSWER_GUIDE_2", "KEY_ANSWER_GUIDE_3", "KEY_AL_PAGE_GUIDE_1", "KEY_AL_PAGE_GUIDE_2", "KEY_AL_PAGE_GUIDE_3",
            "KEY_ANSWER_LOTTERY_FAST_PASS_GUIDE").forEach { KvStore.putBoolean(it, true) }
        // The puzzle is the challenge's: signed up, its time runs.
        ask("Answer/signupActivity")
        // The controller is kept in puzzles, so stop destroys it after the test.
        return Robolectric.buildActivity(BaseReplaceFragmentActivity::class.java, BaseReplaceFragmentActivity.createIntent(AnswerIdiomThousandFragment(), app))
            .setup().also { puzzles += it }.get()
    }

    /** Taps each blank of the shown puzzle and then its right key; the blanks. */
    private fun solve(act: android.app.Activity): List<com.garrilix.common.bean.ccy.IdiomCharsBean.GridsBean> {
        val grid = act.findViewById<RecyclerView>(R.id.idiom_recycler)
        val keys = act.findViewById<RecyclerView>(R.id.answer_l_ly)
        // Both adapters must hold data before the blanks are read, or the filter would see an
        // empty list.
        waitUntil { (grid.adapter as AnswerIdiomAdapter).data.isNotEmpty() && (keys.adapter?.itemCount ?: 0) > 0 }
        val blanks = (grid.adapter as AnswerIdiomAdapter).data.filter { it.isSpace }
        // The grids are refreshed while shown (the per-second countdown, a cell's fill): each tap is made in the step
        // that finds its holder laid out.
        for (cell in blanks) {
            // Clicks only once the holder at the cell's id exists, because the cell's id serves as
            // its adapter position.
            waitUntil { grid.findViewHolderForAdapterPosition(cell.id)?.itemView?.performClick() != null }
            // 50 ms passes between picking a blank and tapping its key.
            pass(50)
            waitUntil {
                // Finds the first key still shown whose text is the cell's right key; an index of
                // -1 gives no holder, so the wait tries again.
                val keyPosition = (keys.adapter as AnswerIdiomKeyAdapter).data.indexOfFirst { !it.isHide && it.text == cell.rightKey }
                keys.findViewHolderForAdapterPosition(keyPosition)?.itemView?.performClick() != null
            }
            // Each cell must hold its right key before the next blank is picked.
            waitUntil { cell.idiom == cell.rightKey }
        }
        return blanks
    }

    @Test
    fun idiomPuzzleIsSolved() {
        val act = openPuzzle()
        val passed = levelsPassed()
        val gold = gold()
        val blanks = solve(act)
        assertEquals(2, blanks.size)

        // Every idiom filled in right: the level is passed and paid.
        waitUntil { blanks.all { it.isComplete } }
        waitUntil { levelsPassed() == passed + 1 }
        // The gold is compared exactly: passing the level pays 30, and nothing else moved it since
        // the reading taken before solve.
        assertEquals(gold + 30, gold())
    }

    @Test
    fun challengeWithdrawLevelsShowTheirTopInWholeYuan() {
        val (controller, page) = homeTab<AnswerWinHomeFragment>()
        // The controller is destroyed in finally, even when the wait times out.
        try {
            // The first level reads its top in whole yuan, marked as the highest.
            fun first() = page.mDatabind.rvPassList.findViewHolderForAdapterPosition(0)?.itemView
            waitUntil {
                first()?.let {
                    // The first row must show 1 with the money unit and have its highest mark
                    // visible, both in the same poll.
                    it.findViewById<TextView>(R.id.tv_money).text.toString() == "1" + StringLabels.getMoneyUnit() &&
                        it.findViewById<View>(R.id.tv_highest).visibility == View.VISIBLE
                } == true
            }
        } finally {
            controller.pause().stop().destroy()
        }
    }

    /**
     * From the Quiz tab (the thousand-yuan home): signed up twice, the challenge's time runs out twice, the second time
     * on the page's own countdown; its one dialog's 我知道了 puts the quiz home in the tab's place, with nothing left
     * over it, whose start button opens the idiom page.
     */
    @Test
    fun challengeRunsOutAndTheStartButtonOpensTheIdiomPage() {
        // This property makes the challenge last 2 seconds; it is cleared in finally so later
        // tests get the default.
        System.setProperty("walk.challengeSeconds", "2")
        val (controller, win) = homeTab<AnswerWinHomeFragment>()
        val home = controller.get()
        // Past the button's own repeat guard and the pass guard, then in.
        fun goIn() = ClickUtils.reset().also { pass(1000); win.mDatabind.clGoAnswer.performClick() }
        fun challengeOpened() {
            // peek leaves the intent queued, so the next line can still take it and check which
            // screen it starts.
            waitUntil { shadowOf(home).peekNextStartedActivity() != null }
            assertEquals(AnswerQYActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
        }
        // The status is read from the bound home data and stays null until the page has loaded it.
        fun status() = (win.mDatabind.homeData?.data as? AnswerWinHomeBean)?.bmCgStatus
        // Back from the challenge screen once its time ran out: the page reloads on resume, to [status].
        fun timeRunsOut(status: Int) {
            // 2100 ms of real time passes, just beyond the 2 seconds set above, before pausing and
            // resuming make the page load again.
            Thread.sleep(2100)
            controller.pause().resume()
            waitUntil { status() == status }
        }
        try {
            waitUntil { (win.mDatabind.rvPassList.adapter?.itemCount ?: 0) > 0 }
            // A new user is signed up by the page itself (a tap before that lands would sign up a second time): going in opens the challenge.
            waitUntil { status() == 2 }
            goIn()
            challengeOpened()

            // Its time runs out unpassed: failed, one sign-up left, signed up again and in again.
            timeRunsOut(1)
            goIn()
            waitUntil { home.shown<AnswerResultDialog>() != null }
            val failed = home.shown<AnswerResultDialog>()!!
            // The fail dialog's text is checked word for word; its confirm then signs up again,
            // which brings the status back to 2.
            assertEquals("还有1次报名机会，再来一次吧", failed.findViewById<TextView>(R.id.tv_notice_desc).text.toString())
            failed.findViewById<View>(R.id.tv_notice_confirm).performClick()
            waitUntil { status() == 2 }
            goIn()
            challengeOpened()

            // Back before its time is out, the page's countdown runs out with none left: one dialog tells that the challenge
            // is over, and its button shows the quiz home, whose start button opens the idiom game.
            controller.pause().resume()
            Thread.sleep(2100)
            // Both real time and the looper's time move past the limit so that the countdown
            // fires.
            pass(2100)
            val told = mutableSetOf<View>()
            // Every FinalPassFailDialog seen while waiting goes into a set, so a second dialog
            // showing at any point fails the size check.
            waitUntil { told += views(home.window.decorView).filterIsInstance<FinalPassFailDialog>(); home.shown<FinalPassFailDialog>()?.popupContentView?.alpha == 1f }
            assertEquals(1, told.size)
            told.single().findViewById<View>(R.id.tv_notice_confirm).performClick()
            waitUntil { home.supportFragmentManager.fragments.any { it is AnswerHomeFragment && it.isVisible } && home.shown<AnswerNoticeDialog>() == null }
            val quiz = home.supportFragmentManager.fragments.filterIsInstance<AnswerHomeFragment>().single()
            waitUntil { quiz.mDatabind.homeData?.data != null }
            ClickUtils.reset()
            quiz.mDatabind.ivStartUp.performClick()
            waitUntil { shadowOf(home).peekNextStartedActivity() != null }
            val page = Robolectric.buildActivity(BaseReplaceFragmentActivity::class.java, shadowOf(home).nextStartedActivity).setup()
            assertTrue(page.get().supportFragmentManager.fragments.any { it is AnswerIdiomNewFragment })
            page.pause().stop().destroy()
        } finally {
            System.clearProperty("walk.challengeSeconds")
            controller.pause().stop().destroy()
        }
    }

    /** With no energy left, the wheel's party time (drawn and claimed) lets the puzzle's level through. */
    @Test
    fun partyTimeLetsALevelThroughWithoutEnergy() {
        repeat(5) { ask("Answer/question"); ask("Answer/submit", "answer" to "") }
        // The stand-in's dice set so that the wheel stops at its party slot (7 of 8).
        server.nineGridDice { it == 6 }
        // The draw's jp_str is claimed at once, so party time is active before lives are checked.
        ask("Answer/lotteryClaim", "jp_str" to ask("Answer/lotteryDraw").get("jp_str").asString)
        // With zero lives, only the party time can let the solved level through.
        assertEquals(0, lives())
        val act = openPuzzle()
        val passed = levelsPassed()
        solve(act)
        waitUntil { levelsPassed() == passed + 1 }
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
        // The draw button's queued intent is built into a page, which must host the lottery
        // fragment.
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
        // ClickUtils.reset just above clears the guard left by the earlier taps on this page.
        act.findViewById<View>(R.id.ad_button).performClick()
        act.closeAd()
        waitUntil { levelsPassed() == passed + 1 }
    }

    /**
     * 去闯关 on the Quiz tab opens the challenge screen, whose puzzle page fills it and shows its words; after each pass
     * by video its toast tells the levels left as the page's description line then does, and its header the levels passed.
     */
    @Test
    fun challengeScreenShowsThePuzzleFillingIt() {
        val (home, screen) = challengeScreen()
        val grid = screen.get().findViewById<RecyclerView>(R.id.idiom_recycler)
        waitUntil { grid.childCount > 0 }
        // The puzzle fragment's root must match frame_container's height exactly, and the grid
        // must be at least partly on screen.
        val puzzle = screen.get().puzzle()!!.requireView()
        val container = screen.get().findViewById<View>(R.id.frame_container)
        assertTrue(container.height > 0 && puzzle.height == container.height)
        assertTrue(grid.getGlobalVisibleRect(android.graphics.Rect()))
        val page = screen.get().puzzle()!!
        // Pulls N out of word + N + 关; returns null when the text is null or does not match.
        fun left(text: CharSequence?, word: String) = text?.let { Regex("$word(\\d+)关").find(it)?.groupValues?.get(1) }
        // The page's own toasts: puzzle pages that other tests left open hear the video's end too.
        fun toasts() = shadowOf(app).shownToasts.filter { it.view?.context == screen.get() }
        // Each of the two video passes matches the toast's 再过 count to the description's 再闯 count,
        // then the header's 已闯 count to the server's passed levels.
        repeat(2) {
            // The toast count is taken before the tap, so only a new toast can end the wait.
            val before = toasts().size
            ClickUtils.reset()
            screen.get().findViewById<View>(R.id.ad_button).performClick()
            screen.get().closeAd()
            waitUntil {
                toasts().size > before && left(toasts().last().view.findViewById<TextView>(R.id.textView).text, "再过")
                    ?.let { it == left(page.mViewModel.descText.value, "再闯") } == true
            }
            waitUntil { screen.get().findViewById<TextView>(R.id.text_progress).text.toString() == "已闯${levelsPassed()}/1000关" }
        }
        screen.pause().stop().destroy()
        home.pause().stop().destroy()
    }

    /** The challenge screen opened while the server can't be reached shows its retry words, whose tap loads the puzzle. */
    @Test
    fun puzzleThatFailedToLoadLoadsOnItsRetryTap() {
        val home = goInFromQuizTab(2).first
        val url = System.getProperty("walk.baseUrl")
        // Port 1 on the loopback address is set as the base URL before the screen starts, so its
        // first load fails.
        System.setProperty("walk.baseUrl", "http://127.0.0.1:1/")
        val screen = started<AnswerQYActivity>()
        fun retry() = screen.get().findViewById<View>(R.id.retry_view)
        waitUntil { retry()?.isShown == true }
        // The URL is restored before the tap, so the retry reaches the stub server.
        System.setProperty("walk.baseUrl", url)
        retry().performClick()
        waitUntil { !retry().isShown && screen.get().findViewById<RecyclerView>(R.id.idiom_recycler).childCount > 0 }
        screen.pause().stop().destroy()
        home.pause().stop().destroy()
    }
}
