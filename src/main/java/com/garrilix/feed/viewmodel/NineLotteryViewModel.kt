/*
 * Drives the lottery screen through LiveData: the screen calls in to load the grid, draw, animate,
 * play the video, report the prize and withdraw, and it watches one LiveData for each answer. A
 * draw via requestLottery with stage "2" sets running and posts balanceLive. refreshBalance then
 * animates on the main Handler until drawLive, and reloadLottery reports the prize. running is the
 * one flag that the draw request and the animation share; releaseResources clears it along with
 * the timer and all posted frames. loadInitial must come first for the WeChat, Alipay-confirm and
 * withdraw calls, which do nothing while their helpers are null.
 */
package com.garrilix.feed.viewmodel

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import com.common.withdraw.tixian.WithdrawTwoBaseViewModel
import com.garrilix.ad.msdk.presenter.BestInterFullRewardAdPresenter
import com.garrilix.ad.msdk.presenter.BestInterFullSplashAdPresenter
import com.garrilix.common.app.AppConfig
import com.garrilix.common.auth.yidun.YiDunHelper
import com.garrilix.common.bean.BaseRequestModel
import com.garrilix.common.bean.LotteryData
import com.garrilix.common.bean.RequestFailModel
import com.garrilix.common.bean.YiDunVerifyBean
import com.garrilix.common.bean.tx.WechatBean
import com.garrilix.common.bean.walk.BindWXEvent
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.network.mvvm.BaseRepository
import com.garrilix.common.network.mvvm.RequestManagerFailKT
import com.garrilix.feed.bean.NineLotteryBalanceBean
import com.garrilix.feed.bean.NineLotteryDrawBean
import com.garrilix.feed.bean.NineLotteryGoldBean
import com.garrilix.feed.bean.NineLotteryPageBean
import com.garrilix.feed.bean.NineLotteryRedBean
import com.netease.nis.captcha.Captcha
import com.netease.nis.captcha.CaptchaConfiguration
import com.netease.nis.captcha.CaptchaListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AlipayBindPresenter
import unnamed.AppConfigHolder
import unnamed.BindCallback
import unnamed.DataCallback
import unnamed.Logger
import unnamed.WeChatLoginPresenter
import unnamed.WechatAuthCallback
import unnamed.WithdrawHelper
import java.io.Closeable
import java.lang.ref.WeakReference
import java.math.BigDecimal

/**
 * The nine-grid withdraw lottery: the grid, a draw (on tap or after the countdown) with the lit
 * cell running round to the prize, the prize's video, gold or cash, and the cash withdraw with its
 * binding, captcha and phone checks.
 */
class NineLotteryViewModel : WithdrawTwoBaseViewModel(), WechatAuthCallback, BindCallback, DataCallback<Any> {

    /**
     * The grid page. Its dataList is built from cjData and is the list whose select flags the
     * animation and selectIndex change.
     */
    val lotteryLive = MutableLiveData<NineLotteryPageBean>()
    /** The last draw: the draws left and the withdraw of its cash. */
    val balanceLive = MutableLiveData<NineLotteryBalanceBean>()
    /** Cash the lottery put into the balance. */
    val redBeanLive = MutableLiveData<NineLotteryRedBean>()
    /** The lit cell moved. */
    val refreshLive = MutableLiveData<Int>()
    /** The lit cell stopped on the drawn prize. */
    val drawLive = MutableLiveData<Int>()
    /**
     * Seconds left before the auto draw, rounded up; 0 as the draw fires.
     */
    val countDownLive = MutableLiveData<Int>()
    /** true once the prize's video was watched to its reward, otherwise the video's other end. */
    val adResultLive = MutableLiveData<Any>()
    /** Gold the last draw won. */
    val goldLive = MutableLiveData<Int>()
    /** The WechatBean of a WeChat bind, or its error. */
    val wechatLive = MutableLiveData<Any>()
    /** 200 once Alipay is bound, -1 when binding failed. */
    val alipayLive = MutableLiveData<Int>()
    /** A WithdrawResult, a passed captcha (YiDunVerifyBean) or a RequestFailModel. */
    val withdrawLive = MutableLiveData<Any>()
    /** The one-tap phone token and access code; empty when none came. */
    val permissionLive = MutableLiveData<List<String>>()
    /**
     * true once the server accepted the one-tap phone token.
     */
    val phoneVerifyLive = MutableLiveData<Any>()
    /** The lottery can not go on (no draw left, or the draw failed). */
    val closeLive = MutableLiveData<Any>()

    /**
     * The lit cell's index, set by each animation frame, by finishRun and by selectIndex.
     */
    var currentIndex = 0
        private set

    /**
     * Sent as the draw's mode; kept from the last initGoType or requestLottery so the auto draw
     * and the reload reuse it.
     */
    private var goType = 0
    /**
     * The type of the last grid load; the auto draw and the reload after a draw with no prize use
     * it.
     */
    private var lotteryType = "0"
    /**
     * True from the draw request until the animation ends or the request fails; the animation's
     * frames stop as soon as it turns false.
     */
    private var running = false
    /**
     * The draw waiting to be animated and reported; reloadLottery takes it and clears it.
     */
    private var lastDraw: NineLotteryDrawBean? = null
    private var timer: CountDownTimer? = null
    /**
     * A main-looper handler, so animation frames set LiveData values on the main thread;
     * releaseResources removes every frame posted to it.
     */
    private val main = Handler(Looper.getMainLooper())
    /**
     * Weak, so holding it here does not keep the activity alive; confirmBind does nothing once it
     * is collected.
     */
    private var activityRef: WeakReference<Activity>? = null
    private var wechat: WeChatLoginPresenter? = null
    private var alipay: AlipayBindPresenter? = null
    private var withdraw: WithdrawHelper? = null

    private val requests = object : BaseRepository() {
        // Both stages post to the same endpoint; the answer is parsed as dataType, a page for
        // stage 1 and a draw for stage 2.
        fun <T> nine(type: String, stage: String, mode: Int, dataType: Class<T>, cb: RequestCallback<T>) =
            post("Lottery/nine", dataType, mapOf("type" to type, "stage" to stage, "mode" to mode.toString()), cb)

        fun gold(cb: RequestCallback<NineLotteryGoldBean>) = post("Lottery/nineGold", NineLotteryGoldBean::class.java, null, cb)

        fun verifyCaptcha(validate: String, captchaId: String, cb: RequestCallback<YiDunVerifyBean>) =
            post("Captcha/verify", YiDunVerifyBean::class.java, mapOf("validate" to validate, "captcha_id" to captchaId), cb)

        fun bindPhone(token: String, accessToken: String, cb: RequestCallback<BaseRequestModel>) =
            post("Users/quickBindPhone", BaseRequestModel::class.java, mapOf("token" to token, "access_token" to accessToken), cb)
    }

    init {
        // Cancels every open request when the ViewModel is cleared.
        addCloseable(Closeable { requests.cancelAll() })
    }

    fun initGoType(goType: Int) {
        this.goType = goType
    }

    /** Sets up the WeChat, Alipay, withdraw and one-tap phone helpers on [activity]. */
    fun loadInitial(activity: Activity) {
        activityRef = WeakReference(activity)
        wechat = WeChatLoginPresenter(activity, this)
        alipay = AlipayBindPresenter(activity, this)
        withdraw = WithdrawHelper(activity, this)
        YiDunHelper.getInstance().start(activity, null)
        // Registering only when not yet registered lets loadInitial run more than once without
        // EventBus throwing on a double registration.
        EventBus.getDefault().takeIf { !it.isRegistered(this) }?.register(this)
    }

    /** [stage] "1" loads the grid, "2" draws. */
    fun requestLottery(type: String, stage: String, goType: Int) {
        this.goType = goType
        // Any stage but "2" loads the grid and remembers type for later loads and for the auto
        // draw.
        if (stage != "2") {
            lotteryType = type
            // Each cjData title becomes a cell; a null cjData gives a null list, which
            // refreshBalance treats as empty and stops at once.
            requests.nine(type, stage, goType, NineLotteryPageBean::class.java, RequestManagerFailKT({ page ->
                page ?: return@RequestManagerFailKT
                page.dataList = page.cjData?.map { LotteryData(title = it) }
                lotteryLive.value = page
            }, { ToastHelper.showToast(it.errMsg) }))
            return
        }
        // A draw in flight or still animating blocks another, whether it comes from a tap or from
        // the timer.
        if (running) return
        running = true
        // A manual draw stops the auto-draw countdown, so the countdown cannot fire a second draw.
        cancelCountDown()
        requests.nine(type, stage, goType, NineLotteryDrawBean::class.java, RequestManagerFailKT({ draw ->
            if (draw == null) {
                running = false
                return@RequestManagerFailKT
            }
            lastDraw = draw
            // running stays true here, because refreshBalance needs it to animate.
            balanceLive.value = NineLotteryBalanceBean(draw.remainNum, draw)
        }, {
            running = false
            ToastHelper.showToast(it.errMsg)
            // A failed draw also tells the screen the lottery cannot go on.
            closeLive.value = it
        }))
    }

    /** Runs the lit cell twice round the grid and stops it on the drawn prize. */
    fun refreshBalance() {
        // Without a pending draw there is nothing to animate. index is the drawn cell.
        val index = lastDraw?.index ?: return
        val cells = lotteryLive.value?.dataList
        if (cells.isNullOrEmpty()) {
            finishRun(index)
            return
        }
        // Two full rounds plus the offset: with 8 cells and index 3, steps is 19, frames 0 to 19
        // run, and the last one lights 19 % 8 = 3.
        val steps = cells.size * 2 + index
        var step = 0
        main.post(object : Runnable {
            override fun run() {
                // When releaseResources or a failure has cleared running, the run stops between
                // frames without calling finishRun.
                if (!running) return
                val lit = step % cells.size
                cells.forEachIndexed { i, cell -> cell.select = i == lit }
                currentIndex = lit
                refreshLive.value = step
                // Each wait is 4 ms longer than the one before, so the light slows: 64 ms after
                // frame 0, and 136 ms before the last frame of a 20-frame run.
                if (step++ < steps) main.postDelayed(this, 60L + step * 4L) else finishRun(index)
            }
        })
    }

    private fun finishRun(index: Int) {
        running = false
        currentIndex = index
        // drawLive fires after running is false, so an observer can start another draw at once.
        drawLive.value = index
    }

    fun selectIndex(index: Int) {
        currentIndex = index
        // Only index is marked; an index outside the list marks no cell.
        lotteryLive.value?.dataList?.forEachIndexed { i, cell -> cell.select = i == index }
        refreshLive.value = index
    }

    /** The cash of the last draw. */
    fun getBalance(): Float = balanceLive.value?.tixian?.money ?: 0f

    /** Plays the prize's video; [onFail] when it could not be shown. */
    fun startDraw(activity: Activity, type: Int, onFail: () -> Unit) {
        BestInterFullRewardAdPresenter.getInstance(activity).showAd(activity, "九宫格抽奖视频$type", object : BestInterFullSplashAdPresenter.AdListener {
            // Kept per show, so one video's reward cannot mark another video's close.
            private var rewarded = false
            override fun onAdReward(ecpm: String?) {
                rewarded = true
            }

            override fun onAdClose() {
                adResultLive.value = if (rewarded) true else "closed"
            }

            // onFail runs only on an error; onAdClose never calls it.
            override fun onAdError(code: Int, message: String?) = onFail()
        })
    }

    /** Tells the last draw's prize (cash into the balance, or gold), else loads the grid again. */
    fun reloadLottery() {
        val draw = lastDraw
        // Clearing first means a second call finds no draw and falls through to the grid reload.
        lastDraw = null
        val money = draw?.money ?: 0f
        when {
            // Cash wins over gold: a draw with both reports only the money. The float goes through
            // its string so the decimal is the printed one, e.g. 0.305f is 0.305 and rounds half
            // up to 0.31, where BigDecimal(float) would take the binary value.
            money > 0f -> requests.gold(RequestManagerFailKT({ gold ->
                val prize = BigDecimal(money.toString()).setScale(2, BigDecimal.ROUND_HALF_UP)
                // The balance less the prize: user_money "10.50" less 0.31 gives 10.19; a missing
                // or unparsable user_money gives null.
                val before = gold?.user_money?.toBigDecimalOrNull()?.subtract(prize)
                redBeanLive.value = NineLotteryRedBean(prize.toPlainString(), before?.toPlainString())
            }, { ToastHelper.showToast(it.errMsg) }))
            draw != null && draw.gold > 0 -> goldLive.value = draw.gold
            else -> requestLottery(lotteryType, "1", goType)
        }
    }

    /** Counts down the configured seconds, then draws. */
    fun startAutoJump() {
        // No configured time, or a time of 0 or less, means no auto draw.
        val seconds = AppConfigHolder.config?.auto_jump_time ?: 0
        if (seconds <= 0) return
        cancelCountDown()
        timer = object : CountDownTimer(seconds * 1000L, 1000L) {
            override fun onTick(left: Long) {
                // Rounds the remaining millis up, so 4300 ms left shows 5 and the first tick shows
                // the full count.
                countDownLive.value = ((left + 999) / 1000).toInt()
            }

            override fun onFinish() {
                countDownLive.value = 0
                // Goes through the same running check as a tap, so it is ignored while a draw is
                // running.
                requestLottery(lotteryType, "2", goType)
            }
        }.start()
    }

    fun cancelCountDown() {
        timer?.cancel()
        timer = null
    }

    fun releaseResources() {
        cancelCountDown()
        running = false
        // Removes every pending animation frame; with running false, the run ends without
        // drawLive.
        main.removeCallbacksAndMessages(null)
    }

    /** Binds WeChat; the answer comes as a BindWXEvent tagged with [position]. */
    fun requestReward(position: Int) {
        // The position, as a string, tags the request; onBindWXEvent drops events whose position
        // differs from the presenter's lastPosition().
        wechat?.startLogin(position.toString())
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBindWXEvent(event: BindWXEvent) {
        val presenter = wechat ?: return
        if (!TextUtils.equals(event.position, presenter.lastPosition())) return
        // An empty code counts as a failed authorization.
        if (!TextUtils.isEmpty(event.code)) presenter.loginWithCode(event.code) else onWechatFailed("微信授权失败")
    }

    override fun onWechatSuccess(bean: WechatBean?) {
        // A null bean becomes an error string, so observers tell the outcome by its type.
        wechatLive.value = bean ?: "微信绑定失败"
    }

    override fun onWechatFailed(msg: String?) {
        wechatLive.value = msg ?: ""
    }

    /** Binds Alipay, asked for by the place [position]. */
    fun bindAlipay(activity: Activity, position: Int) {
        Logger.d("NineLotteryViewModel", "bind_alipay position=$position")
        // position is only logged. The old presenter is dismissed before a new one starts its
        // bind.
        alipay?.dismiss()
        alipay = AlipayBindPresenter(activity, this).also { it.startBind() }
    }

    fun confirmBind() {
        // Uses the activity from loadInitial.
        val activity = activityRef?.get() ?: return
        alipay?.dismiss()
        alipay = AlipayBindPresenter(activity, this).also { it.startBind() }
    }

    override fun onBindSuccess() {
        alipayLive.value = 200
    }

    override fun onBindFailed(msg: String?) {
        alipayLive.value = -1
    }

    fun submitWithdraw(money: String, withdrawId: String, type: String, prepay: String, payType: String) {
        // Does nothing until loadInitial has made the helper; the answer comes back through
        // onDataResult or onRequestError.
        withdraw?.submit(money, withdrawId, type, prepay, payType)
    }

    override fun onDataResult(data: Any?, requestCode: Int) {
        // A null result becomes a RequestFailModel with the request code and an empty message.
        withdrawLive.value = data ?: RequestFailModel(requestCode, "")
    }

    override fun onRequestError(msg: String?, requestCode: Int) {
        withdrawLive.value = RequestFailModel(requestCode, msg ?: "")
    }

    /** The slider captcha before a withdraw; a pass checked by the server comes as a YiDunVerifyBean. */
    fun verifyCaptcha(activity: Activity, captchaId: String?, verifyMode: String?) {
        // Without a captcha id there is nothing to check, and no answer is posted.
        if (TextUtils.isEmpty(captchaId)) return
        // Stays marked as running until onClose, which clears it whatever the outcome.
        AppConfig.setCaptchaRunning(true)
        val listener = object : CaptchaListener {
            override fun onReady() {}

            override fun onValidate(result: String?, validate: String?, msg: String?) {
                // An empty validate means the check did not pass: the withdraw helper is told and
                // a failure with CODE_PARSE is posted.
                if (TextUtils.isEmpty(validate)) {
                    withdraw?.onCaptchaFailed()
                    withdrawLive.value = RequestFailModel(BaseRepository.CODE_PARSE, "验证失败，请重试")
                    return
                }
                // The non-null assertions hold: validate was just checked, and captchaId was
                // checked at the top.
                requests.verifyCaptcha(validate!!, captchaId!!, RequestManagerFailKT({ bean ->
                    withdrawLive.value = if (bean?.isResult == true) bean else RequestFailModel(BaseRepository.CODE_PARSE, "验证失败，请重试")
                }, { withdrawLive.value = it }))
            }

            override fun onError(code: Int, msg: String?) {
                Logger.d("NineLotteryViewModel", "captcha error $code $msg")
            }

            override fun onClose(closeType: Captcha.CloseType?) {
                AppConfig.setCaptchaRunning(false)
                // Only a close by the user calls notifyHidden.
                if (closeType == Captcha.CloseType.USER_CLOSE) notifyHidden()
            }
        }
        // Only an exact MODE_CAPTCHA string picks that mode; anything else, null included, uses
        // MODE_INTELLIGENT_NO_SENSE.
        val mode = if (CaptchaConfiguration.ModeType.MODE_CAPTCHA.toString() == verifyMode) CaptchaConfiguration.ModeType.MODE_CAPTCHA
        else CaptchaConfiguration.ModeType.MODE_INTELLIGENT_NO_SENSE
        val config = CaptchaConfiguration.Builder().captchaId(captchaId).size("small").mode(mode).listener(listener)
            .timeout(10000).build(activity)
        Captcha.getInstance().init(config).validate()
    }

    fun verifyPhone(activity: Activity) = requestPermission(activity)

    /** The one-tap phone check, once the phone permission is there (asked for with code 1009). */
    fun requestPermission(activity: Activity) {
        // Without READ_PHONE_STATE the check does not start: the activity asks with code 1009, and
        // nothing is posted until requestPermission runs again.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            activity.requestPermissions(arrayOf(Manifest.permission.READ_PHONE_STATE), 1009)
            return
        }
        // An empty token or access code posts an empty list.
        YiDunHelper.getInstance().verifyCallback { token, accessCode ->
            permissionLive.value = if (token.isEmpty() || accessCode.isEmpty()) emptyList() else listOf(token, accessCode)
        }
    }

    /** Has the server check the one-tap token; the phone then counts as verified. */
    fun verifyTicket(token: String, accessCode: String) {
        // Success posts true whatever the body says; a failure goes to withdrawLive, not
        // phoneVerifyLive.
        requests.bindPhone(token, accessCode, RequestManagerFailKT({ phoneVerifyLive.value = true }, { withdrawLive.value = it }))
    }

    override fun onCleared() {
        // Stops the timer and the frames first, then drops the Alipay presenter and the EventBus
        // registration made by loadInitial.
        releaseResources()
        alipay?.dismiss()
        EventBus.getDefault().takeIf { it.isRegistered(this) }?.unregister(this)
        super.onCleared()
    }
}
