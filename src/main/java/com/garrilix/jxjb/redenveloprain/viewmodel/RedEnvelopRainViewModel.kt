/*
 * Runs the red-envelope rain screen: it fetches server data through RequestManager, saves parts of
 * it in KvStore, and publishes results through the MutableLiveData fields the UI observes. Two
 * CountDownTimers drive the flow: when the rain countdown ends it fetches first-enter and red
 * info, and the cooldown countdown formats its label from the latest red info, then either posts
 * "-1" or fetches red info again. EventBus subscriptions, registered in init and unregistered in
 * onCleared, turn outside events into these requests or LiveData updates. requestRedInfo chooses
 * which avatar and name to save from the withdraw type that requestRedFirstEnter stores, using 0
 * until one is stored. setCurrentTaskId must hold a non-null id before a continue event arrives.
 */
package com.garrilix.jxjb.redenveloprain.viewmodel

import android.app.Activity
import android.os.CountDownTimer
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.garrilix.ad.msdk.presenter.BestInterFullRewardAdPresenter
import com.garrilix.ad.msdk.presenter.InterFullSinglePresenter
import com.garrilix.answer.mvvm.viewmodel.WithdrawBaseViewModel
import com.garrilix.common.bean.FirstEnterInfoBean
import com.garrilix.common.bean.RedInfoBean
import com.garrilix.common.bean.RedWithdrawInfoBean
import com.garrilix.common.bean.walk.BindWXEvent
import com.garrilix.common.bean.walk.UserVerityEvent
import com.garrilix.common.event.EventMessage
import com.garrilix.common.event.RedUpdateEvent
import com.garrilix.common.event.RewardNotVerifiedEvent
import com.garrilix.common.event.RewardPosition
import com.garrilix.common.event.ShowCpEvent
import com.garrilix.common.network.RequestManager
import com.garrilix.common.network.mvvm.RequestManagerFailKT
import com.garrilix.common.network.mvvm.SuccessCallback
import com.garrilix.common.utils.StringLabels
import com.today.step.lib.TimeUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AdCallback2
import unnamed.DelayedTask
import unnamed.JsonUtils
import unnamed.KvStore
import unnamed.RewardVideoPresenter
import unnamed.ThreadUtils

/**
 * 红包雨
 */
class RedEnvelopRainViewModel : WithdrawBaseViewModel() {

    // 红包雨倒计时
    private var rainTimer: CountDownTimer? = null

    // 冷却时间
    @JvmField var coolDownTimer: CountDownTimer? = null

    // 第一次进入数据
    @JvmField var firstEnterLiveData = MutableLiveData<FirstEnterInfoBean>()

    // 红包信息
    @JvmField var redInfoLiveData = MutableLiveData<RedInfoBean>()

    // 提现信息
    @JvmField var redWithdrawInfoLiveData = MutableLiveData<RedWithdrawInfoBean>()

    // 倒计时文本
    @JvmField var countDownTextLiveData = MutableLiveData<String>()

    // 冷却文本
    @JvmField var coolDownTextLiveData = MutableLiveData<String>()

    // 奖励结果
    @JvmField var rewardLiveData = MutableLiveData<Boolean>()

    // 控制广告界面显示
    @JvmField var adShowLiveData = MutableLiveData<Boolean>()

    // 控制cp界面显示
    @JvmField var cpShowLiveData = MutableLiveData<Boolean>()

    // 激励广告
    private var adPresenter: BestInterFullRewardAdPresenter? = null

    // 当前任务id
    private var currentTaskId: String? = null

    /**
     * The isRegistered check stops a second registration of this instance, which EventBus would
     * reject; the matching unregister is in onCleared.
     */
    init {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    // 监听微信绑定
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBindWxEvent(bindWXEvent: BindWXEvent?) {
        // authHelper comes from the base class; nothing happens when it is null, the code is
        // empty, or the event's position is not BIND_WX_POSITION.
        val authHelper = this.authHelper
        authHelper?.let {
            if (!TextUtils.isEmpty(bindWXEvent?.getCode()) && TextUtils.equals(bindWXEvent?.getPosition(), RewardPosition.BIND_WX_POSITION.toString())) {
                authHelper.loginWithCode(bindWXEvent?.code ?: null)
            }
        }
    }

    // 监听下一轮广告跳过
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAdSkipEvent(event: RewardNotVerifiedEvent?) {
        // Only a skip tagged AD_SKIP_POSITION hides the ad screen; not-verified events with any
        // other position are ignored.
        if (event?.getPosition() == RewardPosition.AD_SKIP_POSITION) {
            adShowLiveData.value = false
        }
    }

    // 监听下一轮广告看完
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onContinueEvent(event: EventMessage?) {
        // A finished ad reports the ad count for currentTaskId, and that request then refreshes
        // red info; the !! throws if setCurrentTaskId was never given a non-null id.
        if (event?.getPosition() == RewardPosition.CONTINUE_POSITION) {
            requestRedAdCountUpdate(currentTaskId!!)
        } else if (event?.getPosition() == RewardPosition.CP_SHOW_POSITION){
            adShowLiveData.value = true
        }
    }

    // 监听关闭界面
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRedUpdateEvent(redUpdateEvent: RedUpdateEvent?) {
        Log.e("rain-fall", "收到关闭界面事件..")
        // Only a non-null event whose isShown is false refreshes red info; a null event or a shown
        // one reports a group switch instead.
        if (redUpdateEvent != null && !redUpdateEvent.isShown()) {
            requestRedInfo(0)
        } else {
            requestReportSwitchEnvelopeGroup()
        }
    }

    fun requestTaskStart(taskId: String) {
        var requestManager = RequestManager.get(this)
        // The success callback is empty, so starting a task updates no LiveData and its result is
        // dropped.
        requestManager.sendTaskStart(taskId, SuccessCallback {

        })
    }

    /**
     * 跳转到cp
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShowCpEvent(event: ShowCpEvent?) {
        // Any ShowCpEvent, even a null one, shows the CP screen.
        cpShowLiveData.value = true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserVerityEvent(event: UserVerityEvent?) {
        // Only passed verification events tagged with this class's simple name are handled; the 300 ms
        // delay runs before the update LiveData is posted an empty string.
        if (event != null && event.isSuccess && TextUtils.equals(RedEnvelopRainViewModel::class.java.simpleName, event.position)) {
            ThreadUtils.runDelayed(object : DelayedTask {
                override fun run() {
                    // updateLiveData is defined in the base class; here it is only given an empty
                    // string.
                    updateLiveData.value = ""
                }
            }, 300)
        }
    }

    override fun onCleared() {
        super.onCleared()
        // 取消定时器
        rainTimer?.cancel()
        coolDownTimer?.cancel()

        // Timers are cancelled first so no tick or finish callback writes to LiveData after this
        // ViewModel is cleared.
        EventBus.getDefault().unregister(this)
    }

    /**
     * 开始运行倒计时：等待红包雨开始
     */
    fun startRainCountdown(time: Long) {
        // 启动倒计时
        rainTimer?.cancel()
        // time is in seconds and each tick is one second; for time = 90 the timer runs 90000 ms,
        // and a tick at 89,400 ms left shows 89 seconds because the integer division truncates.
        rainTimer = object : CountDownTimer(time * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                val dateString = TimeUtils.getHHMMSSDateString(millisUntilFinished / 1000)
                countDownTextLiveData.value = dateString
            }

            override fun onFinish() {
                rainTimer?.cancel()
                // 等待时间结束 开始红包雨
                requestRedFirstEnter()
                requestRedInfo(0)
            }
        }
        rainTimer?.start()
    }

    /**
     * 请求红包的信息：提现信息、红包雨数量
     */
    fun requestRedInfo(updateType: Int) {
        var requestManager = RequestManager.get(this)
        requestManager.send(SuccessCallback {
            // Withdraw type 0 keeps the default name and avatar, 1 uses the WeChat fields, 2 uses
            // the zfb fields; for any other value nothing is saved and the bean is left as it is.
            val withdrawType = KvStore.getInt("red_sign_withdraw_type", 0)
            // 保存红包下一次雨开始时间
            val timeNext = it?.red_fall_time!!
            KvStore.putInt("red_fall_time", timeNext)

            // 保存客服链接
            val keFuUrl = it.kefu_url!!
            KvStore.putString("ke_fu_url", keFuUrl)

            when(withdrawType) {
                0 -> {
                    // 保存头像和用户名
                    Log.e("ralrolio", "未选择")
                    val userPic = it.user_pic!!
                    KvStore.putString("bind_avatar", userPic)
                    val userName = it.user_name!!
                    KvStore.putString("bind_user_name", userName)
                }
                1 -> {
                    Log.e("ralrolio", "选择微信")
                    // 保存头像和用户名
                    it.user_name = it.user_name_wx
                    it.user_pic = it.user_pic_wx
                    val userPic = it.user_pic_wx!!
                    KvStore.putString("bind_avatar", userPic)
                    val userName = it.user_name_wx!!
                    KvStore.putString("bind_user_name", userName)
                }
                2 -> {
                    Log.e("ralrolio", "选择${StringLabels.getText20()}宝")
                    // 保存头像和用户名
                    it.user_name = it.user_name_zfb
                    it.user_pic = it.user_pic_zfb
                    val userPic = it.user_pic_zfb!!
                    KvStore.putString("bind_avatar", userPic)
                    val userName = it.user_name_zfb!!
                    KvStore.putString("bind_user_name", userName)
                }
            }

            // updateType is stamped on the bean before posting so observers can tell which request
            // caused the update; every caller here passes 0.
            it.updateType = updateType
            redInfoLiveData.value = it
        })
    }

    fun setCurrentTaskId(currentTaskId: String?) {
        this.currentTaskId = currentTaskId
    }

    /**
     * 请求红包数量的更新
     */
    fun requestRedAdCountUpdate(taskId: String) {
        var requestManager = RequestManager.get(this)
        // After the server records the ad count, red info is fetched again so the envelope count
        // on screen is current.
        requestManager.sendAdCountUpdate(taskId, SuccessCallback {
            requestRedInfo(0)
        })
    }

    /**
     * 请求第一次进入的信息
     */
    fun requestRedFirstEnter() {
        var requestManager = RequestManager.get(this)
        requestManager.sendFirstEnter(SuccessCallback {
            // 保存是否第一次签到
            val isFirst = it?.bmNum == 2
            KvStore.putBoolean("is_first_sign", isFirst)

            // 保存打开红包未提现界面的信息
            val btnText = it?.btn_text ?: ""
            KvStore.putString("opened_btn_text", btnText)
            val bottomText = it?.bottom_text ?: ""
            KvStore.putString("opened_bottom_text", bottomText)
            // userPic and userName are required, so a null reply or field throws here, after the
            // earlier keys are already saved.
            val userPic = it?.userPic!!
            KvStore.putString("bind_avatar", userPic)
            val userName = it?.userName!!
            KvStore.putString("bind_user_name", userName)

            // 提现类型
            val curType = it.cur_type
            // A null cur_type is saved as 1, which makes later requestRedInfo calls use the WeChat
            // fields.
            KvStore.putInt("red_sign_withdraw_type", curType ?: 1)

            firstEnterLiveData.value = it
        })
    }

    /**
     * 请求提现界面信息
     */
    fun requestRedWithdrawInfo() {
        var requestManager = RequestManager.get(this)
        requestManager.sendRedWithdrawInfo(SuccessCallback {
            // The value is posted before it is logged as JSON.
            redWithdrawInfoLiveData.value = it
            Log.e("ralrolio", "获取"+StringLabels.getText36()+"信息:" + JsonUtils.toJson(it))
        })
    }

    /**
     * 请求领取奖励
     */
    fun requestTaskReward(taskId: String) {
        var requestManager = RequestManager.get(this)
        requestManager.sendTaskReward(taskId, SuccessCallback {
            // Only success posts true; this method never posts false.
            rewardLiveData.value = true
        })
    }

    /**
     * 开始运行冷却时间
     */
    fun startCoolDownTimer(time: Long) {
        // 启动倒计时
        coolDownTimer?.cancel()
        // Same scale as the rain timer: seconds in, one tick per second.
        coolDownTimer = object : CountDownTimer(time * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // is_cool is read again on every tick, so a red-info update during the cooldown
                // changes the label format on the next second.
                val isCool = redInfoLiveData.value?.is_cool
                // 根据 is_cool 选择显示 "可玩" 或 "再来"
                if (isCool == 1) {
                    // 显示 "可玩" 时间
                    val dateString = TimeUtils.getHHMMSSDateString(millisUntilFinished / 1000)
                    // is_cool 1 shows HH:MM:SS followed by a play hint; any other value, including
                    // null, shows mm:ss followed by a come-back hint.
                    coolDownTextLiveData.value = "${dateString}后可玩"
                } else {
                    // 显示 "再来" 时间
                    val playText = TimeUtils.formatRemainingTime(millisUntilFinished, "mm:ss")
                    coolDownTextLiveData.value = "${playText}后再来"
                }
            }

            override fun onFinish() {
                coolDownTimer?.cancel()
                // 检查是否冷却
                val isCool = redInfoLiveData.value?.is_cool
                // is_cool 0 posts the text "-1" as a marker for observers; is_cool 1 or null
                // fetches red info again.
                if (isCool == 0) {
                    coolDownTextLiveData.value = "-1"
                } else {
                    requestRedInfo(0)
                }
            }
        }
        coolDownTimer?.start()
    }

    fun getRainTimer(): CountDownTimer? {
        return rainTimer
    }

    fun getFirstEnterLiveData(): MutableLiveData<FirstEnterInfoBean> {
        return firstEnterLiveData
    }

    fun getRedInfoLiveData(): MutableLiveData<RedInfoBean> {
        return redInfoLiveData
    }

    fun getCountDownTextLiveData(): MutableLiveData<String> {
        return countDownTextLiveData
    }

    fun getRedWithdrawInfoLiveData(): MutableLiveData<RedWithdrawInfoBean> {
        return redWithdrawInfoLiveData
    }

    /**
     * Set only by requestReportSwitchEnvelopeGroup, which onRedUpdateEvent triggers.
     */
    @JvmField val reportSuccessLiveData = MutableLiveData<Boolean>()
    fun getReportSuccessLiveData(): MutableLiveData<Boolean> {
        return reportSuccessLiveData
    }

    fun getRewardLiveData(): MutableLiveData<Boolean> {
        return rewardLiveData
    }

    fun getCoolDownTimer(): CountDownTimer? {
        return coolDownTimer
    }

    fun getCoolDownTextLiveData(): MutableLiveData<String> {
        return coolDownTextLiveData
    }

    /**
     * 请求上报切换红包组
     */
    fun requestReportSwitchEnvelopeGroup() {
        // The two lambdas post true and false, so observers receive the outcome of the report.
        var requestManagerFailKT = RequestManagerFailKT<Any?>({
            reportSuccessLiveData.value = true
        },  {
            reportSuccessLiveData.value = false
        })
        var requestManager = RequestManager.get(this)
        requestManager.sendReportSwitch(requestManagerFailKT)
    }

    override fun getRequestCode() = 1002

    /**
     * 对外提供广告界面显示状态
     */
    fun getAdShowLiveData(): MutableLiveData<Boolean> {
        return adShowLiveData
    }

    fun getCpShowLiveData(): MutableLiveData<Boolean> {
        return cpShowLiveData
    }

    /**
     * 展示全插屏广告
     */
    fun showInterAd(activity: Activity, adPosition: Int) {
        var interPresenter = InterFullSinglePresenter.getInstance(activity)
        // The null argument means no callback is passed, so this ViewModel learns nothing about
        // the interstitial's result.
        interPresenter.showAd(adPosition, null, activity)
    }

    /**
     * 展示全屏激励
     */
    fun showRewardAd(activity: Activity, adPosition: Int) {
        // The reward presenter is created on first use and kept for later calls, while a new
        // RewardVideoPresenter is made on every call.
        if (adPresenter == null) {
            adPresenter = BestInterFullRewardAdPresenter.getInstance(activity)
        }
        var adRequest = RewardVideoPresenter(activity, 5000)
        adRequest.setPosition(adPosition, "", "")
        adRequest.setCallback(null)
        val rewardTitle = adRequest.title
        // The request's title and an AdCallback2 wrapping that same request are passed to the
        // presenter; the request's own callback was set to null just before.
        adPresenter?.showAd(activity, rewardTitle, AdCallback2(adRequest))
    }

}
