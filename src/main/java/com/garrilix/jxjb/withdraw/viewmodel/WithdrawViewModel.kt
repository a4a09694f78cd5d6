/*
 * Drives the withdraw page: it loads the balance with its rules and the extra video task, runs the
 * checks a withdraw needs, and shows reward videos whose close picks the next step. Each outcome
 * lands in its own LiveData for the page to observe, and the base view model's check helpers
 * report back through getRequestCode, onDataResult and onRequestError. initLoad must come first,
 * because the spinner and the Alipay bind need the activity, which is held only weakly.
 */
package com.garrilix.jxjb.withdraw.viewmodel

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.garrilix.ad.msdk.presenter.BestInterFullRewardAdPresenter
import com.garrilix.answer.mvvm.viewmodel.WithdrawBaseViewModel
import com.garrilix.common.bean.WithdrawExtraProgressBean
import com.garrilix.common.bean.walk.BindWXEvent
import com.garrilix.common.bean.tx.EwjlBean
import com.garrilix.common.bean.tx.WithdrawExtraVideoInfo
import com.garrilix.common.bean.tx.WithdrawNoteRuleBean
import com.garrilix.common.bean.tx.WithdrawUserInfo
import com.garrilix.common.event.RewardPosition
import com.garrilix.common.event.WithdrawDismissEvent
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.network.NetCallback
import com.garrilix.common.network.RequestManager
import com.garrilix.common.network.mvvm.BaseRepository
import com.garrilix.common.utils.DialogUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AdCallback2
import unnamed.AlipayBindPresenter
import unnamed.RewardCallback
import unnamed.RewardVideoPresenter
import unnamed.UserManager
import java.lang.ref.WeakReference

/**
 * The withdraw page: the balance with its withdraw rules ([userInfoLive]), the extra video task
 * ([earnLive]), and the withdraw with its checks (pay account, captcha, phone) through the base
 * view model's helpers; the outcome arrives on [resultLive].
 */
class WithdrawViewModel : WithdrawBaseViewModel() {
    /**
     * Each load replaces the whole info, with refreshType set to the caller's tag so observers can
     * tell which load answered.
     */
    val userInfoLive = MutableLiveData<WithdrawUserInfo?>()
    val selectedRuleLive = MutableLiveData<WithdrawNoteRuleBean?>()
    val earnLive = MutableLiveData<List<EwjlBean>?>()
    val progressLive = MutableLiveData<WithdrawExtraProgressBean>()
    /**
     * Carries the position of the video that just closed, EXTRA or WITHDRAW_SUBMIT, set right
     * after its progress report is sent.
     */
    val extraDialogLive = MutableLiveData<Int>()
    val phoneLive = MutableLiveData<Boolean>()
    val unlockLive = MutableLiveData<Boolean>()
    val refreshLive = MutableLiveData<Boolean>()
    val flagLive = MutableLiveData(false)
    val noopLive = MutableLiveData<Any>()
    val goldLive = MutableLiveData<Boolean>()
    val submitResultLive = MutableLiveData<Boolean>()
    val payTypeLive = MutableLiveData("1")
    /**
     * These four hand out the base view model's LiveData under the page's names; resultLive also
     * carries "random" and "sign" when those reward videos close.
     */
    val resultLive get() = resultLiveData
    val wechatLive get() = wechatData
    val aliLive get() = messageLiveData
    val permissionLive get() = permissionLiveData

    /**
     * Wraps BaseRepository's post so this view model can send its own two form requests, userInfo
     * and quickBindPhone.
     */
    private val requests = object : BaseRepository() {
        fun <T> send(path: String, type: Class<T>, form: Map<String, String>, cb: NetCallback<T>) {
            post(path, type, form, cb)
        }
    }
    /**
     * The code of the check under way, which the base class reads through getRequestCode; it
     * starts at 1001, the withdraw's phone check, and startVerify replaces it.
     */
    private var verifyCode = 1001
    /**
     * Held weakly because a view model can outlive its activity; null before initLoad and once the
     * activity is gone.
     */
    private var activityRef: WeakReference<Activity>? = null
    private val activity get() = activityRef?.get()

    override fun getRequestCode() = verifyCode

    fun initLoad(activity: Activity) {
        activityRef = WeakReference(activity)
        initHelpers(activity)
    }

    /** A fresh page: WeChat first as the pay channel and no task withdraw pending. */
    fun init(context: Context) {
        payTypeLive.value = "1"
        flagLive.value = false
    }

    /**
     * A show request with no activity falls through to the dismiss branch, so the spinner never
     * shows without a live activity.
     */
    fun setLoading(show: Boolean) {
        val act = activity
        if (show && act != null) DialogUtils.showLoading(act, null) else DialogUtils.dismissLoading()
    }

    /**
     * Every check result hides the spinner before the base class acts on it.
     */
    override fun onDataResult(data: Any?, status: Int) {
        setLoading(false)
        super.onDataResult(data, status)
    }

    override fun onRequestError(message: String?, status: Int) {
        setLoading(false)
        super.onRequestError(message ?: "", status)
    }

    /** The balance and withdraw rules; [tag] comes back as the info's refreshType. Its answer ends the loading spinner. */
    fun loadUserInfo(uid: String, type: String, tag: String) {
        // Sent as a form post with uid and type; the tag is not sent and is written into the
        // answer instead.
        requests.send("Withdraw/userInfo", WithdrawUserInfo::class.java, mapOf("uid" to uid, "type" to type),
            object : NetCallback<WithdrawUserInfo> {
                override fun onSuccess(data: WithdrawUserInfo?, code: Int, msg: String?) {
                    setLoading(false)
                    // A null answer still reaches userInfoLive, as null.
                    data?.refreshType = tag
                    userInfoLive.value = data
                }

                override fun onError(isNetError: Boolean, code: Int, msg: String?) {
                    setLoading(false)
                    ToastHelper.show(msg)
                }
            })
    }

    /** The extra video task shown under the rules. */
    fun loadRules(type: String) {
        RequestManager.get(this).getVideoInfo(type, object : NetCallback<WithdrawExtraVideoInfo> {
            override fun onSuccess(data: WithdrawExtraVideoInfo?, code: Int, msg: String?) {
                // The answer's list, or null when the answer or its list is missing; an error
                // leaves the last list in place.
                earnLive.value = data?.data
            }

            override fun onError(isNetError: Boolean, code: Int, msg: String?) {}
        })
    }

    fun loadData(type: String) {
        loadUserInfo(UserManager.readUid(), type, "userInfo")
        loadRules(type)
    }

    /** The same rule in the newly loaded info, kept selected. */
    fun refreshRule(rule: WithdrawNoteRuleBean?, info: WithdrawUserInfo?): WithdrawNoteRuleBean? =
        info?.withdrawNoteRules?.firstOrNull { it.withdrawId == rule?.withdrawId }?.also { it.select = true }

    fun progressText(): String {
        val task = earnLive.value?.firstOrNull() ?: return ""
        // Missing numbers count as 0: needNum 5, finishNum 2 and money 0.3 give
        // 再看3个视频可提现0.3元（2/5）.
        return "再看${(task.needNum ?: 0) - (task.finishNum ?: 0)}个视频可提现${task.money ?: 0f}元（${task.finishNum ?: 0}/${task.needNum ?: 0}）"
    }

    /** One extra video was watched: the server counts it. */
    fun reportData() {
        RequestManager.get(this).getVideoProgress(object : NetCallback<WithdrawExtraProgressBean> {
            override fun onSuccess(data: WithdrawExtraProgressBean?, code: Int, msg: String?) {
                data?.let { progressLive.value = it }
                // The task reloads after every successful report, with or without a body, so
                // progressText shows the new count.
                loadRules("1")
            }

            override fun onError(isNetError: Boolean, code: Int, msg: String?) {}
        })
    }

    fun verifyCaptcha(activity: Activity, rule: WithdrawNoteRuleBean?) {
        // A rule with no captcha id needs none: its isVerifyCaptcha is cleared and refreshLive
        // tells the page to go on; a null rule takes this path as well.
        if (TextUtils.isEmpty(rule?.captchaId)) {
            rule?.isVerifyCaptcha = false
            refreshLive.value = true
            return
        }
        startCaptcha(activity, rule?.captchaId, rule?.verifyMode)
    }

    /**
     * The withdraw's phone check (code 1001): the one-tap token reaches [permissionLive] once the phone permission is
     * there, or from its answer (WithdrawFragment.onRequestPermissionsResult).
     */
    fun verifyPhone(activity: Activity) = startVerify(activity, 1001)

    /** Only a check started with 1001 goes on to the withdraw; one with another code (the success dialog's ×) ends here. */
    fun startVerify(activity: Activity, requestCode: Int) {
        // Stored before the check starts, so getRequestCode already answers with this code when
        // the base class reports back.
        verifyCode = requestCode
        // Any other code only hides the spinner, though verifyCode has still changed.
        if (requestCode == 1001) requestPhonePermission(activity) else setLoading(false)
    }

    /** The one-tap login token: the phone is bound and the withdraw goes on. */
    fun onWxAuth(token: String, accessCode: String) {
        // The token and access code bind the phone on the server; success sets phoneLive and
        // ignores the answer's body.
        requests.send("Users/quickBindPhone", Any::class.java, mapOf("token" to token, "access_token" to accessCode),
            object : NetCallback<Any> {
                override fun onSuccess(data: Any?, code: Int, msg: String?) {
                    phoneLive.value = true
                }

                override fun onError(isNetError: Boolean, code: Int, msg: String?) = ToastHelper.show(msg)
            })
    }

    /** No phone token: the account is confirmed through WeChat instead. */
    fun checkWechat(activity: Activity) = requestBind(RewardPosition.BIND_WX_POSITION)

    fun requestBind(position: Int) {
        // The position, as text, lets onBindWxEvent match WeChat's answer to this login; with no
        // auth helper nothing happens.
        authHelper?.startLogin(position.toString())
    }

    fun bindAlipay() {
        activity?.let { AlipayBindPresenter(it, this).startBind() }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBindWxEvent(event: BindWXEvent?) {
        // Only an event with a code and the position of the login last started here goes on, so
        // answers meant for other positions pass by.
        if (!TextUtils.isEmpty(event?.code) && event?.position == authHelper?.lastPosition()) {
            authHelper?.loginWithCode(event?.code)
        }
    }

    /** The video task's dialog went: its videos and withdraw changed the balance and the task's count. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWithdrawDismissEvent(event: WithdrawDismissEvent?) {
        loadUserInfo(UserManager.getInstance().readUid(), "1", "userInfo")
        loadRules("1")
    }

    fun unlockWithAd(activity: Activity, position: Int) = showRewardVideo(activity, position)

    /** A reward video; once closed the step it unlocks goes on. */
    fun showRewardVideo(activity: Activity, position: Int) {
        // The presenter carries the position and the close callback; the ad itself is shown by the
        // shared BestInterFullRewardAdPresenter under the presenter's title.
        val presenter = RewardVideoPresenter(activity, 0)
        presenter.setPosition(position, "", "")
        presenter.setCallback(object : RewardCallback {
            override fun onClose(title: String) = onRewardClosed(position)
        })
        BestInterFullRewardAdPresenter.getInstance(activity).showAd(activity, presenter.title, AdCallback2(presenter))
    }

    /**
     * Picks the next step from the closed video's position: RANDOM and SIGN go back to the page
     * through resultLive, EXTRA and WITHDRAW_SUBMIT count the watch and signal extraDialogLive,
     * UNLOCK reloads and sets unlockLive, and any other position only reloads.
     */
    private fun onRewardClosed(position: Int) {
        when (position) {
            RewardPosition.RANDOM -> resultLive.value = "random"
            RewardPosition.SIGN -> resultLive.value = "sign"
            // The report is started, not awaited, so extraDialogLive fires before the new count
            // arrives.
            RewardPosition.EXTRA, RewardPosition.WITHDRAW_SUBMIT -> {
                reportData()
                extraDialogLive.value = position
            }
            RewardPosition.UNLOCK -> {
                loadData("1")
                unlockLive.value = true
            }
            else -> loadData("1")
        }
    }
}
