/*
 * Runs the nine-grid lottery on top of the withdraw members it inherits. Stage 1 loads the grid
 * and builds one cell per prize label. Stage 2 draws and keeps the result in drawn until
 * refreshLotteryInfo spins the lit cell on the main thread and posts the landing index. After the
 * prize video, onRewardAdClosed posts true for gold or the string withdraw for cash, and withdraw
 * answers come back through onDataResult and the phone-check event. resetState clears the shared
 * state: the spin flag, pending ticks and the timer.
 */
package com.garrilix.answer.mvvm.viewmodel

import android.app.Activity
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import com.garrilix.ad.msdk.presenter.BestInterFullRewardAdPresenter
import com.garrilix.ad.msdk.presenter.BestInterFullSplashAdPresenter
import com.garrilix.common.app.ActivityTracker
import com.garrilix.common.bean.walk.UserVerityEvent
import com.garrilix.common.bean.walk.WithdrawResult
import com.garrilix.common.bean.LotteryData
import com.garrilix.common.network.mvvm.RequestManagerFailKT
import com.garrilix.common.utils.ToastUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AlipayBindPresenter
import unnamed.AppConfigHolder

/**
 * The nine-grid lottery: the grid, a draw (auto after a countdown or on tap), the lit cell running
 * round to the prize, then its video, gold or cash withdraw through the checks of [WithdrawBaseViewModel].
 */
class NineLotteryViewModel : WithdrawBaseViewModel() {
    /** The grid: its prize labels, one cell each, and whether a video comes before the prize. */
    class LotteryPage {
        var jlspNum: String? = null
        /**
         * The prize labels; requestLottery turns each one into a cell of dataList.
         */
        var cjData: List<String>? = null
        var remainNum: Int? = null
        /**
         * Built from cjData on every load, so each load gets new cell objects.
         */
        var dataList: List<LotteryData>? = null
    }

    /** A draw's prize and how its cash is withdrawn. */
    class LotteryInfo {
        /**
         * The cell the spin stops on, counted from 0 in grid order.
         */
        var index: Int = 0
        /**
         * Cash as text, read by getCurrentMoney; zero or unparsable text means a gold prize.
         */
        var money: String? = null
        var gold: Int = 0
        var withdrawId: String? = null
        var type: String? = null
        var bindWx: Boolean? = null
        var bindZfb: Boolean? = null
        var isVerifyCaptcha: Boolean? = null
        var isVerifyPhone: Boolean? = null
        var captchaId: String? = null
        var verifyMode: String? = null
        var remainNum: Int? = null
    }

    /**
     * Private, but handed out as mutable objects through the getters below.
     */
    private val lotteryData = MutableLiveData<LotteryPage>()
    private val nineLottery = MutableLiveData<LotteryInfo?>()
    private val adapterNotify = MutableLiveData<Int>()
    private val dataRefresh = MutableLiveData<Int>()
    private val countdown = MutableLiveData<Int>()
    private val verifyResult = MutableLiveData<Any>()
    private val goldDialog = MutableLiveData<Int>()
    private val paySuccess = MutableLiveData<Boolean>()
    private val verifyPhone = MutableLiveData<Boolean>()

    private val requests = AnswerRequests.get(this)
    private val main = Handler(Looper.getMainLooper())
    /**
     * Mode and type are remembered so the auto draw repeats the last grid request.
     */
    private var lotteryMode = 0
    private var lotteryType = "0"
    private var selectedIndex = 0
    /**
     * True while the lit cell spins; draws and new spins are refused until the spin ends.
     */
    private var running = false
    /**
     * The last draw, held until one spin consumes it.
     */
    private var drawn: LotteryInfo? = null
    private var timer: CountDownTimer? = null
    private var alipay: AlipayBindPresenter? = null

    fun getLotteryDataLiveData() = lotteryData
    fun getNineLotteryLiveData() = nineLottery
    fun getAdapterNotifyLiveData() = adapterNotify
    fun getDataRefreshLiveData() = dataRefresh
    fun getCountdownLiveData() = countdown
    fun getVerifyResultLiveData() = verifyResult
    fun getGoldDialogLiveData() = goldDialog
    fun getVerifyPhoneLiveData() = verifyPhone
    fun getPaySuccessLiveData() = paySuccess
    /**
     * These hand out LiveData of the base class under this screen's names.
     */
    fun getWithdrawLiveData() = resultLiveData
    fun getWechatBindLiveData() = wechatData
    fun getAlipayBindLiveData() = messageLiveData
    fun getVerifyCodeLiveData() = permissionLiveData

    fun getSelectedIndex() = selectedIndex
    fun setSelectedIndex(index: Int) {
        selectedIndex = index
    }

    fun setLotteryMode(mode: Int) {
        lotteryMode = mode
    }

    /**
     * 0.0 when there is no draw or the money text won't parse.
     */
    fun getCurrentMoney(): Double = nineLottery.value?.money?.toDoubleOrNull() ?: 0.0

    /** stage "1" loads the grid, "2" draws. */
    fun requestLottery(type: String, stage: String, mode: Int) {
        lotteryMode = mode
        // Only a grid load records the type; a draw uses whatever type the caller passes.
        if (stage == "1") {
            lotteryType = type
            requests.nineLottery(type, stage, mode, LotteryPage::class.java, RequestManagerFailKT({ page ->
                page ?: return@RequestManagerFailKT
                page.dataList = page.cjData?.map { LotteryData(title = it) }
                lotteryData.value = page
            }, { ToastUtils.showToast(it.errMsg) }))
            return
        }
        // A draw during a spin is dropped without sending a request.
        if (running) return
        requests.nineLottery(type, stage, mode, LotteryInfo::class.java, RequestManagerFailKT({ info ->
            info ?: return@RequestManagerFailKT
            drawn = info
            nineLottery.value = info
        }, {
            ToastUtils.showToast(it.errMsg)
            // A failed draw ends the lottery through the dismiss listener.
            getDismissListener()?.onDismiss()
        }))
    }

    /** Runs the lit cell twice round the grid and stops it on the drawn prize, then reports the end. */
    fun refreshLotteryInfo() {
        val info = drawn ?: return
        val cells = lotteryData.value?.dataList ?: return
        if (running || cells.isEmpty()) return
        // Cleared at once, so one result can't spin twice.
        drawn = null
        running = true
        // Two full rounds plus the index: e.g. 8 cells and index 3 give 19 steps, and the last
        // frame lights 19 % 8 = 3. The stop cell is always the index mod the cell count.
        val steps = cells.size * 2 + info.index
        var step = 0
        val tick = object : Runnable {
            override fun run() {
                // resetState clears running, so an already posted tick stops here.
                if (!running) return
                cells.forEachIndexed { i, cell -> cell.select = i == step % cells.size }
                selectedIndex = step % cells.size
                adapterNotify.value = step
                // The post-increment compares the old step, so frames 0 through steps are all
                // shown. Each delay grows by 4 ms, from 64 ms after frame 0 to 136 ms before the
                // last of 19.
                if (step++ < steps) main.postDelayed(this, 60L + step * 4L) else {
                    running = false
                    // dataRefresh marks the end of the spin with the prize index.
                    dataRefresh.value = info.index
                }
            }
        }
        main.post(tick)
    }

    /** Counts down the configured seconds, then draws. */
    fun startAutoJumpTimer() {
        // A missing or non-positive setting means no auto draw.
        val seconds = AppConfigHolder.appConfig?.auto_jump_time ?: 0
        if (seconds <= 0) return
        timer?.cancel()
        timer = object : CountDownTimer(seconds * 1000L, 1000L) {
            override fun onTick(left: Long) {
                // Rounds up, e.g. 2400 ms left shows 3, so a partly used second still shows.
                countdown.value = ((left + 999) / 1000).toInt()
            }

            override fun onFinish() {
                countdown.value = 0
                // Draws with the remembered type and mode, as a tap would.
                requestLottery(lotteryType, "2", lotteryMode)
            }
        }.start()
    }

    fun cancelCountdown() {
        timer?.cancel()
        timer = null
    }

    fun resetState() {
        cancelCountdown()
        running = false
        // Drops every pending tick, which ends a spin without its end event.
        main.removeCallbacksAndMessages(null)
        lotteryData.value?.dataList?.forEach { it.select = false }
    }

    /** The prize's video; once watched the prize is taken: gold (true) or its cash withdraw. */
    fun playRewardAd(activity: Activity, position: Int, onFail: () -> Unit) {
        BestInterFullRewardAdPresenter.getInstance(activity).showAd(activity, "九宫格抽奖视频$position", object : BestInterFullSplashAdPresenter.AdListener {
            override fun onAdClose() = onRewardAdClosed()
            override fun onAdError(code: Int, message: String?) = onFail()
        })
    }

    fun onRewardAdClosed() {
        // The value is Any: true for a gold prize and the string withdraw for cash, so observers
        // must check which one arrived.
        verifyResult.value = if (getCurrentMoney() <= 0.0) true else "withdraw"
    }

    /** Doubles the drawn gold after its video. */
    fun requestDouble(activity: Activity, position: Int) {
        // With no draw yet, there is no video and no doubling.
        val info = nineLottery.value ?: return
        BestInterFullRewardAdPresenter.getInstance(activity).showAd(activity, "九宫格金币翻倍$position", object : BestInterFullSplashAdPresenter.AdListener {
            override fun onAdReward(ecpm: String?) {
                // The gold shown is the amount captured before the video.
                requests.nineDouble(RequestManagerFailKT({ goldDialog.value = info.gold }, {
                    ToastUtils.showToast(it.errMsg)
                }))
            }

            // Closed before its reward: nothing is doubled, and the lottery ends.
            override fun skip(position: Int) {
                getDismissListener()?.onDismiss()
            }
        })
    }

    fun retryBind() {
        val activity = ActivityTracker.getInstance().topActivity ?: return
        // With no top activity there is no bind; the presenter is kept so onCleared can dismiss
        // it.
        alipay = AlipayBindPresenter(activity, this).also { it.startBind() }
    }

    /** Binds WeChat for the withdraw, its answer tagged with [position]. */
    fun requestRewardPosition(position: Int) {
        // Delegates to the base class's updateAuthStatus.
        updateAuthStatus(position)
    }

    /** The SMS page opened for this grid's phone check: passed, the withdraw goes on; given up, the grid ends. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserVerityEvent(event: UserVerityEvent) {
        // Only events tagged with this class's simple name belong to this grid.
        if (event.position != javaClass.simpleName) return
        if (event.isSuccess) verifyPhone.value = true else getDismissListener()?.onDismiss()
    }

    override fun onDataResult(data: Any?, status: Int) {
        super.onDataResult(data, status)
        // Any WithdrawResult from the base flow counts as paid.
        if (data is WithdrawResult) paySuccess.value = true
    }

    override fun onCleared() {
        // Stops the timer and pending ticks before the view model goes.
        resetState()
        alipay?.dismiss()
        super.onCleared()
    }
}
