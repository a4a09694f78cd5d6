/*
 * Runs a withdraw as a chain of steps that hand off through LiveData and the caller's callback.
 * start picks either a bind or the checks, and callers answer with onBindConfirm, submitWithdraw,
 * startWithdraw or the continue calls. Each step re-enters submitWithdraw until no check is left.
 * The WithdrawInfoBean in current is the shared state every step reads and updates, validate
 * carries the captcha token into the submit form, and requests sends every post, turning any error
 * into failed. init or attachActivity must run first so the steps have an activity for their
 * dialogs.
 */
package com.common.withdraw.tixian

import android.app.Activity
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.garrilix.common.auth.yidun.YiDunHelper
import com.garrilix.common.bean.BaseRequestModel
import com.garrilix.common.bean.YiDunVerifyBean
import com.garrilix.common.bean.tx.WechatBean
import com.garrilix.common.bean.walk.WithdrawResult
import com.garrilix.common.network.mvvm.BaseRepository
import com.garrilix.common.utils.DialogUtils
import com.garrilix.common.utils.ToastUtils
import com.netease.nis.captcha.Captcha
import com.netease.nis.captcha.CaptchaConfiguration
import com.netease.nis.captcha.CaptchaListener
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import org.greenrobot.eventbus.EventBus
import unnamed.AlipayBindPresenter
import unnamed.BindCallback
import unnamed.WeChatLoginPresenter
import unnamed.WechatAuthCallback
import java.lang.ref.WeakReference

/**
 * A withdraw dialog's flow: the pay account bound first ([payBindStep] 1 WeChat, 2 Alipay), a notice
 * when a check is due ([verifyState]), the captcha, the phone check ([permissionEvent] asks for the
 * phone permission), then the withdraw; its result reaches [withdrawResultLiveData] and the
 * callback set by [setWithdrawCallback] (5 paid, 6 done, 7 button off, 8 loading off).
 */
open class WithdrawBaseViewModel : BaseViewModel() {
    val payBindStep = MutableLiveData<Int>()
    val verifyState = MutableLiveData<Int>()
    val permissionEvent = MutableLiveData<Boolean>()
    val emptyObserve = MutableLiveData<Any>()
    val showAdEvent = MutableLiveData<Boolean>()
    val successDialog = MutableLiveData<WithdrawInfoBean>()
    val withdrawResultLiveData = MutableLiveData<WithdrawInfoBean>()

    /**
     * Held weakly so this ViewModel does not keep the activity alive; steps that need the activity
     * return early once it is gone.
     */
    private var activityRef: WeakReference<Activity>? = null
    private var validate = ""
    /**
     * Every post goes through send. On success, the data, possibly null, goes to ok whatever the
     * code; any error goes to failed, which hides loading, toasts and reports 7.
     */
    private val requests = object : BaseRepository() {
        fun <T> send(path: String, type: Class<T>, form: Map<String, String>, ok: (T?) -> Unit) =
            post(path, type, form, object : RequestCallback<T> {
                override fun onSuccess(data: T?, code: Int, msg: String?) = ok(data)
                override fun onError(isNetError: Boolean, code: Int, msg: String?) = failed(msg)
            })
    }
    private var callback: ((Int, Any?) -> Unit)? = null
    private var current: WithdrawInfoBean? = null
    private var continueState = -1
    private val activity get() = activityRef?.get()

    fun init(activity: Activity) {
        attachActivity(activity)
        // The check keeps a second init call from registering this object with EventBus twice.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
    }

    fun attachActivity(activity: Activity) {
        activityRef = WeakReference(activity)
    }

    open fun clear() {
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
        // Cancels requests still in flight so no reply reaches this object after it is cleared.
        requests.cancelAll()
        setLoading(false)
    }

    override fun onCleared() {
        clear()
        super.onCleared()
    }

    fun setLoading(show: Boolean) {
        val act = activity
        // Showing needs a live activity; with none, the call dismisses instead.
        if (show && act != null) DialogUtils.showLoading(act, null) else DialogUtils.dismissLoading()
    }

    fun setWithdrawCallback(callback: (Int, Any?) -> Unit) {
        this.callback = callback
    }

    fun withdrawNormal(bean: TxInfoBean) = start(bean)

    fun withdrawExtra(bean: TxInfoBean) = start(bean)

    /** The withdraw under way. */
    fun verifyInfo(): WithdrawInfoBean? = current

    /** What to go on with after the interstitial: 0 the withdraw, 1 its checks, -1 nothing. */
    fun continueState() = continueState

    fun continueWithdraw(info: WithdrawInfoBean?) {
        // Uses current, not info; info only decides whether to go on.
        info?.let { submitWithdraw() }
    }

    fun continueVerifyWithdraw(info: WithdrawInfoBean?) {
        info?.let { verifyState.value = 1 }
    }

    fun successDialogType(): Int = current?.withdrawType ?: 0

    private fun start(info: TxInfoBean) {
        // Anything that is not a WithdrawInfoBean is ignored, and current is left as it was.
        val bean = info as? WithdrawInfoBean ?: return
        current = bean
        // Cleared so a captcha token from an earlier withdraw is not sent with this one.
        validate = ""
        when {
            // Example: withdrawType 1 with isBindWx false asks for a WeChat bind; withdrawType 3,
            // or a bound account, goes straight to verifyState 1.
            bean.withdrawType == 1 && !bean.isBindWx -> payBindStep.value = 1
            bean.withdrawType == 2 && !bean.isBindZfb -> payBindStep.value = 2
            else -> verifyState.value = 1
        }
    }

    /** The user agreed to bind the pay account of [payBindStep]. */
    fun onBindConfirm() {
        val act = activity ?: return
        // Any step other than 1, including 2 or no value yet, takes the Alipay branch.
        if (payBindStep.value == 1) {
            WeChatLoginPresenter(act, object : WechatAuthCallback {
                override fun onWechatSuccess(wechatBean: WechatBean?) = bound()
                override fun onWechatFailed(errorMsg: String?) = ToastUtils.showToast("绑定微信失败")
            }).startLogin()
        } else {
            AlipayBindPresenter(act, object : BindCallback {
                override fun onBindSuccess() = bound()
                override fun onBindFailed(errMsg: String?) = ToastUtils.showToast("绑定支付宝失败")
            }).startBind()
        }
    }

    fun onBindCancel() {
        setLoading(false)
        callback?.invoke(7, null)
    }

    private fun bound() {
        val bean = current ?: return
        // Any withdrawType other than 1 marks Alipay as bound.
        if (bean.withdrawType == 1) bean.isBindWx = true else bean.isBindZfb = true
        verifyState.value = 1
    }

    /** The checks still due (phone, then captcha), else the withdraw itself. */
    fun submitWithdraw() {
        val bean = current ?: return
        when {
            // Each check clears its own flag once passed and calls back here, so the chain moves
            // one step per call.
            bean.verifyPhone -> permissionEvent.value = true
            bean.verifyCaptcha -> startCaptcha(bean)
            else -> {
                setLoading(true)
                // A null withdrawId or type is sent as an empty string, and validate is empty
                // unless a captcha passed.
                val form = mapOf("money" to bean.money.toString(), "withdraw_id" to (bean.withdrawId ?: ""), "type" to (bean.type ?: ""),
                    "prepay" to "0", "pay_type" to bean.withdrawType.toString(), "validate" to validate)
                // paid only runs when the reply carries data.
                requests.send("Withdraw/submit", WithdrawResult::class.java, form) { it?.let { r -> paid(r) } }
            }
        }
    }

    /** The phone permission was answered: the phone is checked by one-tap login, then the withdraw goes on. */
    fun startWithdraw() {
        YiDunHelper.getInstance().getInfo { token, accessCode ->
            if (TextUtils.isEmpty(token) || TextUtils.isEmpty(accessCode)) {
                // Either value being empty stops the flow here with code 8, and no request is
                // sent.
                ToastUtils.showToast("手机号验证失败")
                callback?.invoke(8, null)
                return@getInfo
            }
            requests.send("Users/quickBindPhone", BaseRequestModel::class.java, mapOf("token" to token, "access_token" to accessCode)) {
                // Clearing verifyPhone first makes the next submitWithdraw move on to the captcha
                // or to the request itself.
                current?.verifyPhone = false
                submitWithdraw()
            }
        }
    }

    private fun startCaptcha(bean: WithdrawInfoBean) {
        val act = activity ?: return
        // With no captcha id the check is skipped rather than failed.
        if (TextUtils.isEmpty(bean.captchaId)) {
            bean.verifyCaptcha = false
            submitWithdraw()
            return
        }
        val listener = object : CaptchaListener {
            override fun onReady() {}
            override fun onValidate(result: String, validate: String, msg: String) {
                // An empty token is only reported; the withdraw does not continue from this
                // callback.
                if (TextUtils.isEmpty(validate)) {
                    requests.send("Captcha/reportError", BaseRequestModel::class.java, emptyMap()) {}
                    return
                }
                val form = mapOf("validate" to validate, "captcha_id" to (bean.captchaId ?: ""))
                requests.send("Captcha/verify", YiDunVerifyBean::class.java, form) {
                    if (it?.isResult == true) {
                        // Stored only after the server accepts it, so submitWithdraw sends a
                        // verified token.
                        this@WithdrawBaseViewModel.validate = validate
                        bean.verifyCaptcha = false
                        submitWithdraw()
                    } else failed("验证失败，请重新验证")
                }
            }

            override fun onClose(closeType: Captcha.CloseType) {
                // Only a close by the user stops the flow; other close types leave the state as it
                // is.
                if (closeType == Captcha.CloseType.USER_CLOSE) {
                    setLoading(false)
                    callback?.invoke(8, null)
                }
            }

            override fun onError(code: Int, msg: String) {}
        }
        // Only a verifyMode equal to MODE_CAPTCHA's toString() picks that mode; any other value,
        // null included, gets MODE_INTELLIGENT_NO_SENSE.
        val mode = if (CaptchaConfiguration.ModeType.MODE_CAPTCHA.toString() == bean.verifyMode)
            CaptchaConfiguration.ModeType.MODE_CAPTCHA else CaptchaConfiguration.ModeType.MODE_INTELLIGENT_NO_SENSE
        Captcha.getInstance().init(
            CaptchaConfiguration.Builder().captchaId(bean.captchaId).mode(mode).listener(listener).timeout(10000).build(act)
        ).validate()
    }

    private fun paid(data: WithdrawResult) {
        setLoading(false)
        val bean = current ?: return
        bean.amount = data.money
        bean.desc = data.withdraw_tips2
        // A status of 0 sets verificationPending; any other status clears it.
        bean.verificationPending = data.status == 0
        bean.isError = false
        // Example: 3 becomes 2, and 0 stays 0 instead of going negative.
        bean.remainNum = (bean.remainNum - 1).coerceAtLeast(0)
        // withdrawType 2 reports 5 and any other type reports 6; the callback runs before either
        // LiveData is set.
        callback?.invoke(if (bean.withdrawType == 2) 5 else 6, data)
        withdrawResultLiveData.value = bean
        successDialog.value = bean
    }

    private fun failed(msg: String?) {
        // Also reached from every request error, so a failed captcha report or phone bind ends the
        // flow with 7 as well.
        setLoading(false)
        ToastUtils.showToast(msg)
        callback?.invoke(7, msg)
    }
}
