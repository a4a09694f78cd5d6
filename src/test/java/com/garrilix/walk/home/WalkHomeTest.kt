/*
 * Exercises the walk home tab and the pages it opens under Robolectric, against a StubServer
 * started for each test. It covers claiming step gold, signing in, gold bubbles, the nine-grid
 * raffle and its cash payment, the red packet slot, the target-user withdraw offer, WeChat sign-in
 * and the inner splash ad. Each test seeds server state with ask and opens HomeActivity through
 * openHome, which records the controller in opened for tearDown and the activity in shownHome for
 * timeout messages. The tests then drive the UI through tap and touch, wait with waitUntil and
 * compare what dialogs and rows show with the header that Walk/home returns. The tests assume 10
 * steps per gold and 10000 gold per yuan. setUp resets static flags and checks that no earlier
 * home still listens on EventBus, because static state outlives a single test. Tests that need
 * animations turn on robolectric.areWindowsMarkedVisible and clear it in finally.
 */
package com.garrilix.walk.home

import android.content.Intent
import android.widget.Button
import android.widget.EditText
import com.garrilix.walk.auth.activity.MessageAuthActivity
import com.garrilix.walk.answerPermission
import com.garrilix.walk.bindAlipay
import com.garrilix.walk.closeOneTapForSmsPage
import com.garrilix.walk.passCaptcha
import org.robolectric.android.controller.ActivityController
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.garrilix.ad.bidding.splashPage.SplashAdActivity
import com.garrilix.common.bean.walk.YunDongEvent
import com.garrilix.common.utils.ClickUtils
import com.garrilix.stubserver.StubServer
import com.garrilix.walk.R
import com.garrilix.walk.dialog.ShowSignGoldDialogFragment
import com.garrilix.walk.dialog.ShowYDGoldDialogFragment
import com.garrilix.walk.home.activity.HomeActivity
import com.garrilix.walk.home.activity.InnerSplashActivity
import com.garrilix.walk.home.activity.WeChatSignInActivity
import com.garrilix.walk.home.fragment.NewHomeStepFragment
import com.garrilix.walk.home.view.NewHomeStepView
import com.garrilix.walk.plays.activity.CashRedEnvelopeActivity
import com.garrilix.answer.databinding.DialogBindPayBinding
import com.garrilix.answer.databinding.DialogWithdrawSelectPayTypeBinding
import com.garrilix.answer.mvvm.ui.dialog.MakePaymentDialog
import com.garrilix.answer.mvvm.ui.dialog.PayBindDialog
import com.garrilix.answer.mvvm.ui.dialog.WithdrawSelectPayTypeDialog
import com.garrilix.answer.mvvm.ui.fragment.NineLotteryFragment
import com.garrilix.answer.yudong.NineLotteryGoldDialogFragment
import com.garrilix.jxjb.ui.dialog.NewerSignInDialog
import com.garrilix.jxjb.ui.dialog.WithdrawGoldDialogFragment
import com.garrilix.jxjb.withdraw.fragment.WithdrawFragment
import com.garrilix.walk.databinding.DialogNewerSignInBinding
import com.garrilix.walk.databinding.DialogRandomGoldResultBinding
import com.garrilix.jxjb.viewmodel.LoginViewModel
import unnamed.KvStore
import com.garrilix.walk.plays.activity.LuckyRedActivity
import com.garrilix.walk.wxapi.WXEntryActivity
import com.google.gson.JsonObject
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import com.garrilix.walk.bindStepService
import com.garrilix.walk.pacedFrames
import com.garrilix.walk.app
import com.garrilix.walk.startStubServer
import com.garrilix.walk.shutdown
import com.garrilix.walk.ask
import com.garrilix.walk.bindAlipayAndPhone
import com.garrilix.walk.nineGridDice
import com.garrilix.walk.passCaptchaAndOneTap
import com.garrilix.walk.views
import com.garrilix.walk.closeTargetOffer
import com.garrilix.walk.dialog.NewLmkGoldResultDialogFragment
import com.garrilix.walk.dialog.NewLmkHongbaoDialogFragment
import com.garrilix.walk.dialog.NewWithdrawSuccessDialog
import com.garrilix.walk.dialog.NewYunDongRedDialogFragment
import com.garrilix.walk.dialog.ShowRandomGoldDialogFragment
import com.garrilix.walk.dialog.TargetWithdrawDialog
import com.garrilix.walk.dialog.QueueDialogFragment
import com.garrilix.walk.widget.GoldFlipTextView
import unnamed.AppConfigHolder

/** A tall screen, so the home list shows its task rows under the header. */
@Config(qualifiers = "w400dp-h4000dp")
@RunWith(RobolectricTestRunner::class)
class WalkHomeTest {
    /**
     * Started in every setUp and shut down in every tearDown.
     */
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = startStubServer()
        pacedFrames()
        // A page left alive by an earlier test would also claim this test's rewards for the same device.
        assertTrue("a home page of an earlier test is still subscribed", !EventBus.getDefault().hasSubscriberForEvent(YunDongEvent::class.java))
        // A raffle left open by an earlier test holds the home's balances back for the process; a new process starts without.
        NewHomeStepView.setCanShowGoldAnimation(true)
        // A sign-in of an earlier test whose home never reloaded after it would keep the next balance rise from being counted up.
        NewHomeStepFragment.signInFlag = false
    }

    @After
    fun tearDown() {
        // opened stays null in tests that never call openHome, such as the WeChat sign-in and the
        // inner splash, and the safe calls then do nothing.
        opened?.pause()?.stop()?.destroy()
        server.shutdown()
    }

    @Test
    fun stepsAreShownAndTurnedIntoGold() {
        // Leaves the gold dialog showing for 1200 claimed steps.
        val home = claimStepGold()
        // 1200 steps at 10 steps per gold give 120 gold on a balance that started from zero.
        assertEquals(120, ask("Walk/home").header().get("gold").asInt)
        // The dialog shows the balance with this gold counted once: 120 gold, 0.01 元.
        assertTrue(home.goldDialog()!!.requireView().findViewById<TextView>(R.id.userMoneyTv).text.startsWith("0.01"))
        assertEquals("开心收下", home.goldButton())
        // The claimed balance is also cached locally as a string under this key.
        assertEquals("120", KvStore.getString("KEY_USER_GOLD", ""))
        // Its close reloads the page: the header still shows the step service's count.
        val shown = homeFragment(home).homePresenter!!.getStepView().getCurrentUserInfo()
        tap(home.goldDialog()!!.requireView().findViewById(R.id.closeIv))
        // The check is by identity: a new user-info object means the page really reloaded, not
        // just that the same data is still held.
        waitUntil { homeFragment(home).homePresenter!!.getStepView().getCurrentUserInfo() !== shown }
        // Gives the reloaded data time to be bound into the header's views.
        idle(500)
        // The count comes from the step prefs written by setSteps, not from the server.
        assertEquals("1200", home.findViewById<TextView>(R.id.stepCountTv).text.toString())
    }

    @Test
    fun claimedGoldIsCountedUpUnderAMaskThatLifts() {
        // Shown windows are visible, as on a device: the count-up's animation plays only in a visible window.
        System.setProperty("robolectric.areWindowsMarkedVisible", "true")
        // The finally clears the property even when an assertion fails, so later tests run with
        // windows that are not marked visible.
        try {
            val home = claimStepGold()
            // Its close reloads the header, whose risen balance is counted up under a mask until the animation ends.
            tap(home.goldDialog()!!.requireView().findViewById(R.id.closeIv))
            // Waiting for the mask to appear first keeps the next wait from passing before the
            // mask was ever added.
            waitUntil { home.dialog<QueueDialogFragment>() != null }
            waitUntil { home.supportFragmentManager.fragments.none { it is QueueDialogFragment } }
            // single() fails unless the balance row holds exactly one flip text.
            val row = views(home.findViewById(R.id.withdraw_lay)).filterIsInstance<GoldFlipTextView>().single()
            // The row is matched by prefix against the Double's toString: a header money of 0.2
            // gives "0.2", which "0.20" starts with. The row's text is the failure message.
            assertTrue(row.shown(), row.shown().startsWith(ask("Walk/home").header().get("money").asDouble.toString()))
        } finally {
            System.clearProperty("robolectric.areWindowsMarkedVisible")
        }
    }

    @Test
    fun aFinishedHomeTaskPaysItsGold() {
        // 500 steps earn 50 gold before the page opens; the finished task then pays 300 on top.
        ask("Walk/stepReward", "steps" to "500")
        val home = openHome()
        waitUntil { headerLoaded(home) }
        // The header fills the screen: the task rows are further down the list.
        home.findViewById<RecyclerView>(R.id.recycler_view).scrollToPosition(3)
        // The row's text exists only after the scrolled-to row has been bound, so the test waits
        // for it.
        waitUntil { home.texts().contains("领取一次步数奖励") }
        val row = home.views().filterIsInstance<TextView>().first { it.text.toString() == "领取一次步数奖励" }
        // The walk up the parent chain stops at the shape_rl container that takes the tap; first()
        // throws if no ancestor has that id.
        tap(generateSequence(row as View) { it.parent as? View }.first { it.id == R.id.shape_rl })
        waitUntil { home.goldDialog() != null }
        // 50 from the steps plus the task's 300 gives 350.
        assertEquals(50 + 300, ask("Walk/home").header().get("gold").asInt)
    }

    @Test
    fun signingInPaysTheDaysGoldOnTopOfTheBalance() {
        // 300 gold earned elsewhere before.
        ask("Walk/stepReward", "steps" to "3000")
        // openHome zeroes the device's steps, so only the 300 gold earned before the page opened
        // are on the balance.
        val home = openHome()
        waitUntil { headerLoaded(home) }
        // The top-left task tile opens the seven-day sign-in popup.
        tap(home.findViewById(R.id.task_lay_left_top))
        // Lets the popup show before its binding is read; the cast throws if some other popup is
        // current.
        idle(300)
        val dialog = homeFragment(home).popupView as NewerSignInDialog
        val signIn = DataBindingUtil.getBinding<DialogNewerSignInBinding>(dialog.popupImplView)!!
        // The title must be filled and the days list must hold one item per day, 7 in all.
        assertTrue("the sign-in dialog shows its days", signIn.tvTitle.text.isNotEmpty() && signIn.rvSignIn.adapter!!.itemCount == 7)
        tap(signIn.btnSignIn)
        waitUntil { home.supportFragmentManager.fragments.any { it is ShowSignGoldDialogFragment } }
        val header = ask("Walk/home").header()
        // The 300 gold earned before, plus the day's sign-in gold, makes 400.
        assertEquals(400, header.get("gold").asInt)
        assertTrue("signed in today", header.get("sign_tips").asBoolean)
        // The dialog shows the balance the server keeps.
        val shown = home.supportFragmentManager.fragments.filterIsInstance<ShowSignGoldDialogFragment>().first().requireView().findViewById<TextView>(R.id.userGoldTv)
        // The dialog's text must equal the server's balance exactly, as a string.
        assertEquals("400", shown.text.toString())
    }

    @Test
    fun theHeadersSignInButtonOpensTheSevenDaySignIn() {
        val home = openHome()
        waitUntil { headerLoaded(home) }
        // The header's own sign-in icon opens the same popup as the task tile.
        tap(home.findViewById(R.id.qd_img))
        // The safe cast keeps the wait false while no popup or a different one is current.
        waitUntil { (homeFragment(home).popupView as? NewerSignInDialog)?.isShow == true }
        val signIn = DataBindingUtil.getBinding<DialogNewerSignInBinding>((homeFragment(home).popupView as NewerSignInDialog).popupImplView)!!
        // The last day's row must have a height, which shows the list was laid out and not only
        // filled.
        waitUntil { signIn.rvSignIn.childCount == 7 && signIn.rvSignIn.getChildAt(6).height > 0 }
    }

    @Test
    fun goldEarnedOnTheWithdrawTabCountsInTheSignInGoldDialog() {
        // The cast gives access to tabs, which the tab bar is indexed by.
        val home = openHome() as HomeActivity
        waitUntil { headerLoaded(home) }
        // On the withdraw tab, 20 yuan is past the balance: its button plays videos, whose gold a dialog shows.
        val bar = home.findViewById<LinearLayout>(R.id.home_tabs)
        // The withdraw tab is found by its page type, relying on the bar's children being in the
        // same order as tabs.
        bar.getChildAt(home.tabs.indexOfFirst { it.page() is WithdrawFragment }).performClick()
        val page = home.supportFragmentManager.fragments.filterIsInstance<WithdrawFragment>().single()
        // The amounts come from the server, so the test waits until the view model holds them.
        waitUntil { page.mViewModel.userInfoLive.value?.withdrawNoteRules?.isNotEmpty() == true }
        // The 20-yuan entry is located by amount; if there is none, the index is -1, no view
        // holder is found and the next wait times out.
        val big = page.mViewModel.userInfoLive.value!!.withdrawNoteRules!!.indexOfFirst { it.money == 20.0 }
        waitUntil { page.mDatabind.recycler.findViewHolderForAdapterPosition(big) != null }
        page.mDatabind.recycler.findViewHolderForAdapterPosition(big)!!.itemView.performClick()
        // With 20 yuan past the balance, the submit button starts rewarded videos instead of
        // withdrawing.
        tap(page.mDatabind.submitBtn)
        fun golds() = home.supportFragmentManager.fragments.filterIsInstance<WithdrawGoldDialogFragment>()
        // Up to five rounds: in each one either a gold dialog is already shown, or a video page
        // with a close view is, which is run for 3.5 s and closed.
        repeat(5) {
            waitUntil { golds().isNotEmpty() || home.views().any { it.contentDescription == "close" } }
            if (golds().isEmpty()) { idle(3500); home.views().last { it.contentDescription == "close" }.performClick() }
        }
        // The dialogs' gold texts are filled after they are shown, so the test waits for every one
        // before closing them.
        waitUntil { golds().all { it.requireView().findViewById<TextView>(R.id.goldTv).text.isNotEmpty() } }
        golds().forEach { tap(it.requireView().findViewById(R.id.closeIv)) }
        // Back on the walk tab, the sign-in's gold dialog shows the balance the server keeps.
        bar.getChildAt(0).performClick()
        // Lets the walk tab come back before the sign-in tile is tapped.
        idle(100)
        tap(home.findViewById(R.id.task_lay_left_top))
        waitUntil { homeFragment(home).popupView != null }
        // Gives the popup time to bind its button before the tap.
        idle(300)
        tap(DataBindingUtil.getBinding<DialogNewerSignInBinding>((homeFragment(home).popupView as NewerSignInDialog).popupImplView)!!.btnSignIn)
        waitUntil { home.dialog<ShowSignGoldDialogFragment>() != null }
        val shown = home.dialog<ShowSignGoldDialogFragment>()!!.requireView().findViewById<TextView>(R.id.userGoldTv)
        // The sign-in dialog must show the server's balance, including the gold from the videos on
        // the withdraw tab.
        assertEquals(ask("Walk/home").header().get("gold").asString, shown.text.toString())
    }

    @Test
    fun theBalanceRowShowsTheBalance() {
        // 2000 gold earned elsewhere: a balance of 0.20, and no red packet money.
        ask("Walk/stepReward", "steps" to "20000")
        // 20000 steps earned 2000 gold, which is 0.2 yuan.
        val home = openHome()
        waitUntil { headerLoaded(home) }
        val money = ask("Walk/home").header().get("money").asDouble
        val row = views(home.findViewById(R.id.withdraw_lay)).filterIsInstance<GoldFlipTextView>().single()
        // money.toString() is "0.2" for this balance, a prefix of the row's "0.20"; the failure
        // message shows both.
        assertTrue(row.shown() + " vs " + money, row.shown().startsWith(money.toString()))
    }

    @Test
    fun theFirstLoadShowsTheBalanceWhileARaffleHoldsRisesBack() {
        // A raffle open elsewhere holds the balance's rises back; the first load has no balance to keep.
        NewHomeStepView.setCanShowGoldAnimation(false)
        // The finally sets the flag back to true so a failed assertion does not leave rises held
        // back; setUp sets it again too.
        try {
            ask("Walk/stepReward", "steps" to "20000")
            val home = openHome()
            waitUntil { headerLoaded(home) }
            val money = ask("Walk/home").header().get("money").asDouble
            // With rises held back, the first load must still show the balance, since there is no
            // earlier one to keep.
            assertTrue(home.balanceRow() + " vs " + money, home.balanceRow().startsWith(money.toString()))
        } finally {
            NewHomeStepView.setCanShowGoldAnimation(true)
        }
    }

    @Test
    fun theBalanceRowShowsTheBalanceAfterASignInAndTheNextClaim() {
        // Shown windows are visible, as on a device: the next claim's count-up plays only in a visible window.
        System.setProperty("robolectric.areWindowsMarkedVisible", "true")
        try {
            // 300 gold earned elsewhere: the sign-in's gold raises a balance of 0.03.
            ask("Walk/stepReward", "steps" to "3000")
            val home = openHome()
            waitUntil { headerLoaded(home) }
            tap(home.findViewById(R.id.task_lay_left_top))
            // Returns null until the popup and its binding exist, so waitUntil can poll it without
            // throwing.
            fun signIn() = (homeFragment(home).popupView as? NewerSignInDialog)?.popupImplView?.let { DataBindingUtil.getBinding<DialogNewerSignInBinding>(it)?.btnSignIn }
            // Waiting for a click listener makes sure the tap below is not lost on a button that
            // has not been wired yet.
            waitUntil { signIn()?.hasOnClickListeners() == true }
            tap(signIn()!!)
            waitUntil { home.dialog<ShowSignGoldDialogFragment>() != null }
            tap(home.dialog<ShowSignGoldDialogFragment>()!!.requireView().findViewById(R.id.closeIv))
            val signed = ask("Walk/home").header().get("money").asDouble.toString()
            // The balance after the sign-in must be shown before the next claim, so the count-up
            // starts from it.
            waitUntil { home.balanceRow().startsWith(signed) }
            // The next claim is counted up to the balance.
            claimSteps(home, 5000)
            tap(home.goldDialog()!!.requireView().findViewById(R.id.closeIv))
            waitUntil { home.dialog<QueueDialogFragment>() != null }
            waitUntil { home.supportFragmentManager.fragments.none { it is QueueDialogFragment } }
            // After the mask lifted, the row must end at the server's new money.
            assertTrue(home.balanceRow(), home.balanceRow().startsWith(ask("Walk/home").header().get("money").asDouble.toString()))
        } finally {
            System.clearProperty("robolectric.areWindowsMarkedVisible")
        }
    }

    @Test
    fun aGoldBubbleOpensItsRewardedVideo() {
        val home = openHome()
        waitUntil { headerLoaded(home) }
        // The bottom-right bubble opens the red dialog, whose button starts a rewarded video.
        tap(home.findViewById(R.id.task_lay_right_bottom))
        waitUntil { home.dialog<NewYunDongRedDialogFragment>() != null }
        tap(home.dialog<NewYunDongRedDialogFragment>()!!.requireView().findViewById(R.id.btnIv))
        // The video runs 3.5 s before the last close view is clicked; the gold dialog follows.
        idle(3500)
        home.views().last { it.contentDescription == "close" }.performClick()
        waitUntil { home.goldDialog() != null }
        // openHome started from zero steps, so the whole 200 is the bubble's reward.
        assertEquals(200, ask("Walk/home").header().get("gold").asInt)
        assertEquals("开心收下", home.goldButton())
    }

    @Test
    fun theCashRaffleOnTheWalkTabPaysItsPrize() {
        val home = openHome()
        waitUntil { headerLoaded(home) }
        val raffle = openRaffle(home)
        // These are the grid's cell labels; the drawn index is looked up in them below.
        val labels = raffle.mViewModel.getLotteryDataLiveData().value!!.cjData!!
        // The balance read before the draw; the prize is added to it below.
        val gold = ask("Walk/home").header().get("gold").asLong
        // The start button drops taps within 700 ms of the (emulated) boot.
        idle(1000)
        // The tap comes after a 1 s idle, so the start button no longer drops taps.
        raffle.mDatabind.startIv.performClick()
        waitUntil { raffle.mViewModel.getNineLotteryLiveData().value != null }
        val prize = labels[raffle.mViewModel.getNineLotteryLiveData().value!!.index]
        // A gold label counts as is; a yuan label is converted at 10000 gold per yuan and rounded,
        // so "0.3元" gives 3000 even though 0.3 × 10000 is not exact in floating point.
        val worth = if (prize.endsWith("金币")) prize.removeSuffix("金币").toLong() else Math.round(prize.removeSuffix("元").toDouble() * 10000)
        // The new balance must be the old one plus exactly the prize's worth.
        assertEquals(gold + worth, ask("Walk/home").header().get("gold").asLong)
    }

    @Test
    fun theCashRaffleOnTheWalkTabGoesOnFromItsClosedWindowToThePayment() {
        val home = openHome()
        waitUntil { headerLoaded(home) }
        val raffle = openRaffle(home)
        val gold = ask("Walk/home").header().get("gold").asLong
        // A cash prize: the raffle's window closes for the pay-type choice, Alipay.
        server.nineGridDice { it % 2 == 0 }
        idle(1000)
        raffle.mDatabind.startIv.performClick()
        waitUntil { home.views().any { it is WithdrawSelectPayTypeDialog } }
        DataBindingUtil.getBinding<DialogWithdrawSelectPayTypeBinding>(home.views().filterIsInstance<WithdrawSelectPayTypeDialog>().last().popupImplView)!!.btnConfirm.performClick()
        // Alipay is bound, then the captcha and the one-tap phone check that the stand-in asks for, once the phone permission is granted.
        waitUntil { home.views().any { it is PayBindDialog } }
        // Alipay is not bound in this test, so the bind popup's confirm continues the flow.
        DataBindingUtil.getBinding<DialogBindPayBinding>(home.views().filterIsInstance<PayBindDialog>().last().popupImplView)!!.confirmButton.performClick()
        passCaptchaAndOneTap(home)
        waitUntil { home.views().any { it is MakePaymentDialog } }
        val paid = ask("Withdraw/record", "page" to "1").getAsJsonArray("list")[0].asJsonObject
        // The paid amount must match the view model's current prize money within 1e-9.
        assertEquals(raffle.mViewModel.getCurrentMoney(), paid.get("money").asDouble, 1e-9)
        assertEquals(2, paid.get("pay_type").asInt)
        // A cash prize is paid out, so the gold balance is left as it was.
        assertEquals(gold, ask("Walk/home").header().get("gold").asLong)
        home.views().filterIsInstance<MakePaymentDialog>().last().findViewById<View>(com.garrilix.answer.R.id.utils_tv_pay_confirm).performClick()
        // Confirming the payment notice must also remove the raffle grid, not only close the
        // notice.
        waitUntil { !raffle.isAdded && home.views().none { it is MakePaymentDialog } }
    }

    @Test
    fun everyWayOutOfTheWalkTabsRaffleEndsItAndTheBalanceRowCountsOnAfter() {
        // Shown windows are visible, as on a device: the count-up's animation plays only in a visible window.
        System.setProperty("robolectric.areWindowsMarkedVisible", "true")
        // The finally clears the property even if one of the exits fails.
        try {
            val home = openHome()
            waitUntil { headerLoaded(home) }
            // Sets the draw's cells, waits out the start button's 1 s hold-off and taps start;
            // also() returns the dice result after that.
            fun draw(raffle: NineLotteryFragment, cell: (Int) -> Boolean) = server.nineGridDice(cell).also { idle(1000); raffle.mDatabind.startIv.performClick() }
            // The gold prize dialog's view, or null while that dialog is not attached.
            fun prize() = home.supportFragmentManager.fragments.filterIsInstance<NineLotteryGoldDialogFragment>().firstOrNull()?.view
            // A cash prize: its pay-type choice.
            fun payType(raffle: NineLotteryFragment) = draw(raffle) { it % 2 == 0 }.let { waitUntil { home.views().any { it is WithdrawSelectPayTypeDialog } }
                DataBindingUtil.getBinding<DialogWithdrawSelectPayTypeBinding>(home.views().filterIsInstance<WithdrawSelectPayTypeDialog>().last().popupImplView)!! }
            // Six exits: back, a touch outside the window, the close icon, closing the pay-type
            // choice, cancelling the Alipay bind, and closing the doubling video before its
            // reward.
            val ways = listOf<(NineLotteryFragment) -> Unit>(
                { it.dialog!!.onBackPressed() },
                // A touch outside its window.
                { r -> listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { r.dialog!!.dispatchTouchEvent(MotionEvent.obtain(0, 0, it, -100f, -100f, 0)) } },
                { tap(it.mDatabind.closeIv) },
                // The pay-type choice closed; Alipay chosen, its bind popup closed.
                { payType(it).btnClose.performClick() },
                { payType(it).btnConfirm.performClick()
                    // Alipay is not bound in this test, so choosing it opens the bind popup.
                    waitUntil { home.views().any { it is PayBindDialog } }
                    DataBindingUtil.getBinding<DialogBindPayBinding>(home.views().filterIsInstance<PayBindDialog>().last().popupImplView)!!.cancelButton.performClick() },
                // A gold prize whose 看视频翻倍 video is closed before its reward.
                { r -> draw(r) { it % 2 == 1 }
                    // An odd cell gives a gold prize, whose dialog offers the doubling video.
                    waitUntil { prize() != null }
                    tap(prize()!!.findViewById(com.garrilix.answer.R.id.doubleBtnIv))
                    // The video page is known to be showing by this text.
                    waitUntil { home.texts().contains("激励视频") }
                    // Closed right away, before the video's reward.
                    home.views().last { it.contentDescription == "close" }.performClick() })
            // Each round claims a larger step count (1200, 2400, up to 7200), so claimSteps sees a
            // number the page has not shown yet.
            ways.forEachIndexed { i, leave ->
                // The floating raffle opens one grid, left by the way out; none is left behind.
                leave(openRaffle(home))
                // Each exit must leave no raffle grid behind before the next round opens a new
                // one.
                waitUntil { home.supportFragmentManager.fragments.none { it is NineLotteryFragment } }
                // The next step claim is counted up in the balance row to the stand-in's balance.
                claimSteps(home, 1200 * (i + 1))
                // Closing the gold dialog reloads the header, whose new balance the row counts up
                // to.
                tap(home.goldDialog()!!.requireView().findViewById(R.id.closeIv))
                val money = ask("Walk/home").header().get("money").asDouble.toString()
                // The row must end at the server's money, matched by prefix as elsewhere.
                waitUntil { home.balanceRow().startsWith(money) }
            }
        } finally {
            System.clearProperty("robolectric.areWindowsMarkedVisible")
        }
    }

    @Test
    fun theWalkTabsRaffleEndsWhenItsSmsCheckIsGivenUpAndPaysOnceItIsPassed() {
        // Shown windows are visible, as on a device: the count-up's animation plays only in a visible window.
        System.setProperty("robolectric.areWindowsMarkedVisible", "true")
        // The finally clears the property even when a step fails.
        try {
            // With Alipay bound, the cash prize goes straight to the phone check and needs no bind
            // popup.
            bindAlipay()
            val home = openHome()
            waitUntil { headerLoaded(home) }
            // A cash prize, its phone check's one-tap page closed by its ✕: the SMS page opens, home stopped under it.
            fun smsPage(): ActivityController<MessageAuthActivity> {
                // Closing the one-tap page gives the intent that asks for the SMS page.
                val asked = closeOneTapForSmsPage()
                // opened!! relies on openHome having run, which it has above.
                opened!!.pause().stop()
                return Robolectric.buildActivity(MessageAuthActivity::class.java, asked).setup()
            }
            // Home back over the left SMS page: the grid is gone and the next step claim is counted up in the balance row.
            fun leave(sms: ActivityController<MessageAuthActivity>, steps: Int) {
                sms.pause()
                opened!!.restart().resume()
                sms.stop().destroy()
                // Leaving the SMS page must also end the raffle.
                waitUntil { home.supportFragmentManager.fragments.none { it is NineLotteryFragment } }
                // steps must differ from the count the page shows already, or claimSteps would tap
                // before the new count arrived.
                claimSteps(home, steps)
                tap(home.goldDialog()!!.requireView().findViewById(R.id.closeIv))
                val money = ask("Walk/home").header().get("money").asDouble.toString()
                waitUntil { home.balanceRow().startsWith(money) }
            }
            fun records() = ask("Withdraw/record", "page" to "1").getAsJsonArray("list")
            // The number of withdrawals before the draws; the comparisons below are against it.
            val before = records().size()
            // Opens the grid, draws a cash cell after the 1 s hold-off and returns the grid.
            fun draw() = openRaffle(home).also { server.nineGridDice { it % 2 == 0 }; idle(1000); it.mDatabind.startIv.performClick() }
            // Given up by back, after the captcha and the phone permission's question: nothing paid.
            draw()
            // The captcha and the phone permission come first on this path, and only then the
            // one-tap page that smsPage closes.
            passCaptcha()
            answerPermission(home, true)
            val givenUp = smsPage()
            // Backing out of the SMS page gives up the check.
            givenUp.get().onBackPressed()
            // 1200 steps make the first claim after giving up.
            leave(givenUp, 1200)
            // Giving up the check pays nothing.
            assertEquals(before, records().size())
            // Passed by the stand-in's SMS code and 验证: the prize is paid once and its success dialog shown.
            val raffle = draw()
            // The second draw goes straight to the one-tap page.
            val sms = smsPage()
            val page = views(sms.get().window.decorView)
            // The first field takes the phone number.
            page.filterIsInstance<EditText>()[0].setText("13800138000")
            page.first { it is Button && it.text == "获取验证码" }.performClick()
            // The server's users map is read by reflection to get the code it sent.
            val users = (StubServer::class.java.getDeclaredField("users").apply { isAccessible = true }.get(server) as Map<*, *>).values
            // The first non-empty smsCode among the users; null until the server has issued one.
            fun code() = users.map { u -> u!!.javaClass.getDeclaredField("smsCode").apply { isAccessible = true }.get(u) as String }.firstOrNull { it.isNotEmpty() }
            waitUntil { code() != null }
            page.filterIsInstance<EditText>()[1].setText(code())
            page.first { it is Button && it.text == "验证" }.performClick()
            // Passing the check finishes the SMS page.
            waitUntil { sms.get().isFinishing }
            // 2400 steps differ from the 1200 shown after the first round.
            leave(sms, 2400)
            val paid = records()
            // Exactly one payment was added, for the draw whose check was passed.
            assertEquals(before + 1, paid.size())
            // The new record is at index 0, and its amount matches the second grid's prize money.
            assertEquals(raffle.mViewModel.getCurrentMoney(), paid[0].asJsonObject.get("money").asDouble, 1e-9)
            // The success dialog must still be showing after the home came back.
            assertTrue(home.views().any { it is MakePaymentDialog })
        } finally {
            System.clearProperty("robolectric.areWindowsMarkedVisible")
        }
    }

    @Test
    fun theRedPacketSlotPaysAPacketOfTheVideosPrice() {
        val home = openHome()
        waitUntil { headerLoaded(home) }
        // The finger guide points at the red packet slot first, once the header's slots are bound (a frame after the data).
        waitUntil { views(home.findViewById(R.id.guide_right_top_lay)).any { it.id == R.id.guideFingerView } }
        tap(home.findViewById(R.id.task_lay_right_top))
        waitUntil { home.dialog<NewLmkHongbaoDialogFragment>() != null }
        // The slot dialog's button starts the video, which runs 3.5 s and is then closed.
        tap(home.dialog<NewLmkHongbaoDialogFragment>()!!.requireView().findViewById(R.id.btnLay))
        idle(3500)
        home.views().last { it.contentDescription == "close" }.performClick()
        waitUntil { home.dialog<NewLmkGoldResultDialogFragment>() != null }
        val header = ask("Walk/home").header()
        // The header's red packet money becomes 0.10, the price the video paid at.
        assertEquals(0.10, header.get("xjhb_money").asDouble, 1e-9)
        // With money in the packet, the header's red packet withdraw flag is now true.
        assertTrue(header.get("show_lmkhb_tx").asBoolean)
        assertTrue(home.dialog<NewLmkGoldResultDialogFragment>()!!.requireView().let { views(it) }
            .any { it is TextView && it.text.toString() == "0.10" })
    }

    @Test
    fun theHeaderOffersRandomCoinsAndTheRain() {
        val home = openHome()
        waitUntil { headerLoaded(home) }
        // Five coins of at most 200 gold are left, and ten rounds of the red envelope rain.
        assertTrue(home.texts().contains("看视频领0.10"))
        // The rain animation starts the red envelope activity; nextStartedActivity takes that
        // intent out of the app's queue.
        tap(home.findViewById(R.id.animationLay))
        assertEquals(CashRedEnvelopeActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
        // A finger on the video button under the step count.
        home.touch(home.views().first { it is TextView && it.text.toString() == "看视频领0.10" })
        waitUntil { home.dialog<ShowRandomGoldDialogFragment>() != null }
        val gold = ask("Walk/home").header().get("gold").asInt
        // The random coin paid something on a balance that started empty.
        assertTrue(gold > 0)
        // The page shows the paid amount with a plus sign.
        assertTrue(home.texts().contains("+$gold"))
    }

    @Test
    fun aTargetUserWithdrawsOnceToAlipay() {
        // The flag is set on the process-wide config before the page opens, which makes the target
        // offer available.
        AppConfigHolder.config.setRta_is_tx(false)
        // With Alipay and the phone both bound, the withdrawal needs no further checks.
        bindAlipayAndPhone()
        // keepOffer stops openHome from closing the offer this test uses.
        val home = openHome(keepOffer = true)
        // The withdraw button is the first TextView in the offer dialog whose text begins with
        // "立即".
        fun withdrawButton() = home.views().filterIsInstance<TargetWithdrawDialog>().flatMap { views(it) }
            .filterIsInstance<TextView>().firstOrNull { it.text.startsWith("立即") }
        waitUntil { withdrawButton() != null }
        tap(withdrawButton()!!)
        waitUntil { home.views().any { it is NewWithdrawSuccessDialog } }
        // The success dialog shows the 0.30 paid.
        assertTrue(home.texts().contains("0.30"))
        val record = ask("Withdraw/record", "page" to "1").getAsJsonArray("list")[0].asJsonObject
        assertEquals("0.30", record.get("money").asString)
        // pay_type 2 is the one the Alipay tests above expect.
        assertEquals(2, record.get("pay_type").asInt)
        // After the withdrawal the server no longer counts this user as a target.
        assertEquals(false, ask("Index/rtaIsTarget").get("is_rta_target").asBoolean)
        // The dialog's view model is the process's: the next test starts without this result, as a new process would.
        val shared = TargetWithdrawDialog::class.java.getDeclaredField("vm\$delegate").apply { isAccessible = true }.get(null) as Lazy<*>
        (shared.value as LoginViewModel).withdrawResult.value = null
    }

    @Test
    fun weChatSignInReachesHome() {
        // Built on its own; no home or step service is needed for this test.
        val page = Robolectric.buildActivity(WeChatSignInActivity::class.java).setup().get()
        tap(page.findViewById(R.id.llWechat))
        // Taken from the app's queue, since the WeChat page is started through the application.
        val toWeChatEntry = shadowOf(app).nextStartedActivity
        assertEquals(WXEntryActivity::class.java.name, toWeChatEntry.component?.className)
        // Only create() runs, which is enough for WXEntryActivity to take the intent as WeChat's
        // answer.
        Robolectric.buildActivity(WXEntryActivity::class.java, toWeChatEntry).create()
        // peek does not consume the intent, so the assertion below can still take it.
        waitUntil { shadowOf(page).peekNextStartedActivity() != null }
        assertEquals(HomeActivity::class.java.name, shadowOf(page).nextStartedActivity.component?.className)
        // After starting the home, the sign-in page finishes itself.
        assertTrue(page.isFinishing)
    }

    @Test
    fun anInnerSplashAdShowsClosesAndOpensThePlay() {
        val intent = Intent(app, InnerSplashActivity::class.java).putExtra(InnerSplashActivity.EXTRA_TYPE, 3)
        val splash = Robolectric.buildActivity(InnerSplashActivity::class.java, intent).setup().get()
        // The splash starts the ad page only after setup, so the test waits for that intent.
        waitUntil { shadowOf(splash).peekNextStartedActivity() != null }
        val toAd = shadowOf(splash).nextStartedActivity
        assertEquals(SplashAdActivity::class.java.name, toAd.component?.className)
        // The ad page is built from the splash's intent, extras included.
        val ad = Robolectric.buildActivity(SplashAdActivity::class.java, toAd).setup().get()
        // Lets the ad page show its close view before it is clicked.
        idle(100)
        views(ad.window.decorView).last { it.contentDescription == "close" }.performClick()
        // After the ad closed, the splash starts its next page.
        waitUntil { shadowOf(splash).peekNextStartedActivity() != null }
        assertEquals(LuckyRedActivity::class.java.name, shadowOf(splash).nextStartedActivity.component?.className)
        // Both the ad page and the splash must be finishing.
        assertTrue(ad.isFinishing && splash.isFinishing)
    }

    // ---- helpers

    /** Today's steps as the step counter keeps them. */
    private fun setSteps(steps: Int) {
        // Locale.US keeps the date's digits ASCII whatever the default locale is; the step counter
        // compares this string with today.
        val day = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())
        // commit() writes synchronously, so the step counter can read the new count right away.
        app.getSharedPreferences("today_step", 0).edit().putString("date", day).putInt("today", steps).commit()
    }

    private fun tap(v: View) {
        // Reset before every tap, so one tap's state does not carry over to the next.
        ClickUtils.reset()
        v.performClick()
    }

    /** A finger's tap at the middle of [v]: it goes to whichever view lies there. */
    private fun FragmentActivity.touch(v: View) {
        ClickUtils.reset()
        // The view's position in its window; the event goes to its centre.
        val at = IntArray(2).also { v.getLocationInWindow(it) }
        val x = at[0] + v.width / 2f
        val y = at[1] + v.height / 2f
        val t = SystemClock.uptimeMillis()
        // The events go to the window's root, so hit testing chooses the receiver exactly as for a
        // finger.
        window.decorView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        window.decorView.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
        // Runs the main looper 100 ms, so the tap's effects can start before the caller checks.
        idle(100)
    }

    /** What a flip text shows once it stopped rolling. */
    @Suppress("UNCHECKED_CAST")
    private fun GoldFlipTextView.shown() = (GoldFlipTextView::class.java.getDeclaredField("columns").apply { isAccessible = true }
        .get(this) as List<List<String>>).joinToString("") { it.last() }

    /** What the header's balance row shows. */
    private fun FragmentActivity.balanceRow() = views(findViewById(R.id.withdraw_lay)).filterIsInstance<GoldFlipTextView>().single().shown()

    /**
     * False until the presenter, its step view and the user info with its task list all exist; the
     * safe calls keep it false instead of throwing.
     */
    private fun headerLoaded(a: FragmentActivity) =
        homeFragment(a).homePresenter?.getStepView()?.getCurrentUserInfo()?.taskBeanList != null

    /** HomeActivity, whose first tab is the walking home; the one-time withdraw offered to a new user is closed unless [keepOffer]. */
    private fun openHome(keepOffer: Boolean = false): FragmentActivity {
        // Starts each home from zero counted steps, so claimSteps sees its own count arrive.
        setSteps(0)
        bindStepService(app)
        // setup() runs create, start and resume.
        val controller = Robolectric.buildActivity(HomeActivity::class.java).setup()
        // Recorded before anything else can fail, so tearDown still destroys the page.
        opened = controller
        val home = controller.get().also { shownHome = it }
        // The offer would cover the page and take the taps of tests that do not use it.
        if (!keepOffer) closeTargetOffer(home)
        return home
    }

    /**
     * Only a showing dialog counts; a fragment still attached after its dialog was dismissed is
     * ignored.
     */
    private inline fun <reified T : DialogFragment> FragmentActivity.dialog(): T? =
        supportFragmentManager.fragments.filterIsInstance<T>().firstOrNull { it.dialog?.isShowing == true }

    /** The walk home with 1200 steps counted and their gold claimed by a tap: the gold dialog shown. */
    private fun claimStepGold(): FragmentActivity {
        val home = openHome()
        waitUntil { headerLoaded(home) }
        // 1200 steps give 120 gold.
        claimSteps(home, 1200)
        return home
    }

    /** [steps] counted on [home] and their gold claimed by a tap: the gold dialog shown. */
    private fun claimSteps(home: FragmentActivity, steps: Int) {
        // The count is written where the step counter reads it; the page picks it up on its own.
        setSteps(steps)
        // The tap must wait until the page shows the new count, or it would claim the old one.
        waitUntil { home.texts().contains("$steps") }
        // The bottom-left task tile claims the counted steps' gold.
        tap(home.findViewById(R.id.task_lay_left_bottom))
        waitUntil { home.goldDialog() != null }
    }

    /** The floating raffle of [home] tapped: its grid, with its cells loaded. */
    private fun openRaffle(home: FragmentActivity): NineLotteryFragment {
        // The floating widget opens the raffle grid.
        tap(home.findViewById(R.id.floatingWidget))
        waitUntil { home.supportFragmentManager.fragments.any { it is NineLotteryFragment } }
        // single() fails if more than one grid is attached.
        val raffle = home.supportFragmentManager.fragments.filterIsInstance<NineLotteryFragment>().single()
        // The grid's cells come from the server, so the raffle is returned only once they are
        // loaded.
        waitUntil { raffle.mViewModel.getLotteryDataLiveData().value != null }
        return raffle
    }

    /**
     * The home tab's fragment; first() throws if HomeActivity has not attached it.
     */
    private fun homeFragment(a: FragmentActivity) = a.supportFragmentManager.fragments.filterIsInstance<NewHomeStepFragment>().first()

    /**
     * Unlike dialog<T>(), this returns the fragment whether or not its dialog is showing.
     */
    private fun FragmentActivity.goldDialog(): DialogFragment? =
        supportFragmentManager.fragments.filterIsInstance<ShowYDGoldDialogFragment>().firstOrNull()

    /** The words on the gold dialog's button. */
    private fun FragmentActivity.goldButton() = DataBindingUtil.getBinding<DialogRandomGoldResultBinding>(goldDialog()!!.requireView())!!.btnText.text.toString()

    /**
     * Dialog fragments draw in windows of their own, so each one's root is walked too, along with
     * the activity's window.
     */
    private fun FragmentActivity.views(): List<View> = views(window.decorView) +
        supportFragmentManager.fragments.filterIsInstance<DialogFragment>().mapNotNull { it.dialog?.window?.decorView }.flatMap { views(it) }

    /**
     * Texts of every view found by views(), shown or not.
     */
    private fun FragmentActivity.texts() = views().filterIsInstance<TextView>().map { it.text.toString() }


    /**
     * Kept only so a timeout can report what the last opened home showed.
     */
    private var shownHome: FragmentActivity? = null
    /**
     * The controller of the last opened home, which tearDown and the SMS test's lifecycle steps
     * use.
     */
    private var opened: org.robolectric.android.controller.ActivityController<HomeActivity>? = null

    /**
     * Only views that are shown and have non-blank text, joined with "|"; null when no home was
     * opened.
     */
    private fun lastTexts() = shownHome?.views()?.filter { it is TextView && it.isShown }?.map { (it as TextView).text }?.filter { it.isNotBlank() }?.joinToString("|")

    /**
     * Moves the main looper's clock forward by ms, running every task that falls due on the way.
     */
    private fun idle(ms: Long) = ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS)

    /**
     * Calls the package-level waitUntil by its full name, because this member has the same name:
     * it allows 20 s and, on timeout, reports what the home showed.
     */
    private fun waitUntil(done: () -> Boolean) = com.garrilix.walk.waitUntil(20_000, message = { "timed out; shown: " + lastTexts() }, done = done)

    /**
     * Walk/home wraps the header in list[0].data; every balance check reads it from there.
     */
    private fun JsonObject.header() = getAsJsonArray("list")[0].asJsonObject.getAsJsonObject("data")

}
