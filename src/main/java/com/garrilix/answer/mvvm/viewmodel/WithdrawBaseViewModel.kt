/*
 * Runs the withdrawal screen's account binding, captcha and phone-number checks, and sends every
 * result to the UI through LiveData. initHelpers must run first: it registers on EventBus, builds
 * the WeChat login, Alipay bind and withdraw presenters with this object as their callback, and
 * starts YiDun auth. Until then, the methods that forward to those helpers do nothing, because
 * they use safe calls. Presenter callbacks arrive through the WechatAuthCallback, BindCallback and
 * DataCallback overrides and land in wechatData, messageLiveData and resultLiveData. onCleared
 * undoes the EventBus registration.
 */
package com.garrilix.answer.mvvm.viewmodel

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Build
import android.text.TextUtils
import android.util.Log
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData
import com.garrilix.common.app.AppConfig
import com.garrilix.common.auth.yidun.YiDunHelper
import com.garrilix.common.bean.RequestFailModel
import com.garrilix.common.bean.tx.WechatBean
import com.garrilix.common.bean.walk.BindWXEvent
import com.garrilix.common.bean.walk.WithdrawResult
import com.garrilix.common.utils.RouteUtils
import com.netease.nis.captcha.Captcha
import com.netease.nis.captcha.Captcha.CloseType
import com.netease.nis.captcha.CaptchaConfiguration
import com.netease.nis.captcha.CaptchaConfiguration.ModeType
import com.netease.nis.captcha.CaptchaListener
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AlipayBindPresenter
import unnamed.BindCallback
import unnamed.DataCallback
import unnamed.Logger
import unnamed.WeChatLoginPresenter
import unnamed.WechatAuthCallback
import unnamed.WithdrawHelper

open class WithdrawBaseViewModel : BaseViewModel(), WechatAuthCallback, BindCallback, DataCallback<Any> {

    /**
     * Assigned only in initHelpers, so updateAuthStatus and onBindWXEvent do nothing while it is
     * null.
     */
    var authHelper: WeChatLoginPresenter? = null
        private set
    private var dialogHelper: AlipayBindPresenter? = null
    var withdrawHelper: WithdrawHelper? = null
        private set
    /**
     * Holds either a WechatBean on success or the failure message string, so observers must check
     * the type.
     */
    val wechatData = MutableLiveData<Any>()
    val messageLiveData = MutableLiveData<Any>()
    /**
     * Receives a WithdrawResult with its status stamped, any other data from onDataResult, or a
     * RequestFailModel from onRequestError.
     */
    val resultLiveData = MutableLiveData<Any>()
    /**
     * Posted as [phone, carrier] when the phone check returns both values, and as an empty list
     * otherwise.
     */
    val permissionLiveData = MutableLiveData<List<String>>()
    val updateLiveData = MutableLiveData<Any>()
    /**
     * Set to true when the captcha closes by user action or tip close.
     */
    val loadingLiveData = MutableLiveData<Boolean>()
    /**
     * Passed to requestPermissions through getRequestCode, which subclasses may override.
     */
    private var requestCode = 1000
    private var dismissListener: DismissListener? = null
    private var captchaListener: CaptchaListener? = null
    /**
     * Overwritten on every startCaptcha call, so a validation always reports the id from the
     * latest call.
     */
    private var currentCaptchaId: String? = null
    private val tag = "WithdrawViewModel"

    /**
     * Pairs with the conditional registration in initHelpers.
     */
    override fun onCleared() {
        super.onCleared()
        EventBus.getDefault().unregister(this)
    }

    open fun openAuthPage(activity: Activity) {
        Log.e("xiaoming","开启了界面-red--")
        // The position is the runtime class's simple name, so each subclass identifies itself by
        // its own name.
        val bundle = bundleOf("position" to javaClass.simpleName)
        RouteUtils.navigate("/b_walk_feed/MessageAuthActivity", bundle)
    }

    fun getDismissListener(): DismissListener? {
        return dismissListener
    }

    fun setDismissListener(dismissListener: DismissListener) {
        this.dismissListener = dismissListener
    }

    interface DismissListener {
        fun onDismiss()
    }

    /**
     * Only a WithdrawResult gets the status copied into it; other data types are posted unchanged.
     */
    override fun onDataResult(data: Any?, status: Int) {
        if (data is WithdrawResult) {
            data.status = status
        }
        resultLiveData.value = data!!
    }


    fun updateAuthStatus(status: Int) {
        authHelper?.startLogin(status.toString())
    }

    /**
     * Delivered on the main thread, which is why the handlers can set LiveData.value directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBindWXEvent(event: BindWXEvent) {
        val presenter = authHelper ?: return
        // Drops events whose position differs from the presenter's lastPosition().
        if (!TextUtils.equals(event.position, presenter.lastPosition())) return
        // A non-empty code continues the login. A null or empty code goes through onWechatFailed,
        // which posts the message string to wechatData.
        if (!TextUtils.isEmpty(event.code)) presenter.loginWithCode(event.code) else onWechatFailed("微信授权失败")
    }

    /**
     * Calls startBind on the Alipay presenter, not a dismiss method.
     */
    fun closeDialog() {
        dialogHelper?.startBind()
    }

    override fun onBindSuccess() {
        // Success is posted as the Int 200, while onBindFailed posts a String to the same
        // LiveData, so observers tell them apart by type.
        messageLiveData.value = 200
    }

    override fun onWechatSuccess(bean: WechatBean?) {
        wechatData.value = bean!!
    }

    open fun getRequestCode(): Int {
        return requestCode
    }

    fun startCaptcha(activity: Activity, captchaId: String?, mode: String?) {
        // The flag is set before the id check, so it is set on every call.
        AppConfig.setCaptchaRunning(true)
        currentCaptchaId = captchaId
        // 监听只创建一次，之后的调用沿用同一个实例
        if (captchaListener == null) {
            // The listener reads the captcha id of the latest call on validation.
            captchaListener = object : CaptchaListener {

                override fun onReady() {
                    Logger.d(tag, "YiDunVerify onReady")
                }

                override fun onValidate(result: String, validate: String, msg: String) {
                    Logger.d(tag, "YiDunVerify result = $result validate = $validate msg = $msg")
                    // Any non-empty validate token counts as success and goes to withdrawHelper
                    // together with currentCaptchaId. An empty token reports failure.
                    if (!TextUtils.isEmpty(validate)) {
                        Logger.d(tag, "YiDunVerify 验证成功 ")
                        withdrawHelper?.onCaptchaValidated(validate, currentCaptchaId)
                    } else {
                        Logger.d(tag, "YiDunVerify 验证失败 ")
                        withdrawHelper?.onCaptchaFailed()
                    }
                }

                override fun onClose(closeType: CloseType) {
                    // USER_CLOSE and TIP_CLOSE both set loading and notify dismissListener.
                    // VERIFY_SUCCESS_CLOSE only logs, because the result was already handled in
                    // onValidate. Other close types are ignored.
                    when (closeType) {
                        CloseType.USER_CLOSE -> {
                            loadingLiveData.value = true
                            dismissListener?.onDismiss()
                            Logger.d(tag, "YiDunVerify onClose 用户关闭验证码 ")
                        }

                        CloseType.VERIFY_SUCCESS_CLOSE -> {
                            Logger.d(tag, "YiDunVerify onClose 校验通过，流程自动关闭 ")
                        }

                        CloseType.TIP_CLOSE -> {
                            loadingLiveData.value = true
                            Logger.d(tag, "YiDunVerify onClose loading关闭")
                            dismissListener?.onDismiss()
                        }

                        else -> {}
                    }
                }

                // Errors are only logged, and no LiveData changes here.
                override fun onError(code: Int, msg: String) {
                    Logger.d(tag, "YiDunVerify code = $code msg = $msg")
                }
            }
        }

        // A null or empty captchaId skips the captcha entirely.
        if (!TextUtils.isEmpty(captchaId)) {
            // Only a mode string equal to the MODE_CAPTCHA constant's string form selects
            // MODE_CAPTCHA. Any other value, including null, selects MODE_INTELLIGENT_NO_SENSE.
            val isModeCaptcha = ModeType.MODE_CAPTCHA.toString() == mode
            Logger.d(tag, "YiDunVerify captchaId = $captchaId isModeCaptcha = $isModeCaptcha")
            val captchaConfig = CaptchaConfiguration.Builder()
                .captchaId(captchaId)
                .size("small")
                .mode(if (isModeCaptcha) ModeType.MODE_CAPTCHA else ModeType.MODE_INTELLIGENT_NO_SENSE)
                .listener(captchaListener)
                .timeout(10000)
                .debug(AppConfig.isDebug())
                .build(activity)
            // The shared Captcha singleton is re-initialised with a fresh configuration before
            // each validate.
            Captcha.getInstance().init(captchaConfig).validate()
        }
    }

    /**
     * Forwards the values unchanged and does nothing before initHelpers.
     */
    fun submitWithdraw(
        money: String,
        withdraw_id: String,
        type: String,
        prepay: String,
        pay_type: String
    ) {
        withdrawHelper?.submit(money, withdraw_id, type, prepay, pay_type)
    }

    fun loginWithToken(token: String, accessToken: String) {
        withdrawHelper?.login(token, accessToken)
    }

    override fun onBindFailed(status: String?) {
        messageLiveData.value = status!!
    }

    fun initYiDunAuth(activity: Activity) {
        // openAuthPage runs only when the verifier invokes this callback.
        YiDunHelper.getVerifier().initAuth(activity) {
            openAuthPage(activity)
        }
    }

    fun initHelpers(activity: Activity) {
        // EventBus throws if the same subscriber registers twice, so repeated initHelpers calls
        // need this check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // Each call replaces all three presenters with new ones bound to the given activity.
        authHelper = WeChatLoginPresenter(activity, this)
        dialogHelper = AlipayBindPresenter(activity, this)
        withdrawHelper = WithdrawHelper(activity, this)
        initYiDunAuth(activity)
    }

    fun requestPhonePermission(activity: Activity) {
        val permissions = mutableListOf<String>()
        // API 30 and above checks READ_PHONE_NUMBERS; older versions check READ_PHONE_STATE.
        val permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Manifest.permission.READ_PHONE_NUMBERS
        } else {
            Manifest.permission.READ_PHONE_STATE
        }

        // If the check throws, the list stays empty and the code goes on as if permission were
        // granted.
        try {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(permission)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // The phone check runs only when nothing needs requesting.
        if (permissions.size == 0) {
            YiDunHelper.getVerifier().checkPhone { phone, carrier ->
                val datas = mutableListOf<String>()
                if (phone.isNotEmpty() && carrier.isNotEmpty()) {
                    datas.add(phone)
                    datas.add(carrier)
                    permissionLiveData.value = datas
                } else {
                    permissionLiveData.value = datas
                }
            }
        } else {
            Log.e("xiaoming","请求授权:----"+activity)
            // The outcome arrives in the activity's permission result callback with
            // getRequestCode(), which is 1000 unless overridden.
            activity.requestPermissions(permissions.toTypedArray(), getRequestCode())
        }
    }

    override fun onWechatFailed(status: String?) {
        wechatData.value = status!!
    }

    /**
     * Failures share resultLiveData with successes, so observers check for RequestFailModel.
     */
    override fun onRequestError(message: String?, status: Int) {
        val requestFailModel = RequestFailModel()
        requestFailModel.errCode = status
        requestFailModel.errMsg = message!!
        resultLiveData.value = requestFailModel
    }
}
