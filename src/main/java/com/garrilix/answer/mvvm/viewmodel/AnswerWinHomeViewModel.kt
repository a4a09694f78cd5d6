/*
 * Runs the challenge home: home status, withdraw levels, sign-up, free energy, results, and the
 * checks a withdraw needs (phone bind by SMS or token, captcha, WeChat and Alipay binds). Each
 * request posts into a private MutableLiveData that a getter hands back, and the screen reacts to
 * those. Failures mostly toast and post false or null so observers can react. WeChat binding takes
 * two steps: bindWeChat opens WeChat, and bindWxByCode sends the code that comes back.
 */
package com.garrilix.answer.mvvm.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.garrilix.common.AppConstants
import com.garrilix.common.app.AppConfig
import com.garrilix.common.bean.qcjb.AlipayAuthBean
import com.garrilix.common.bean.qcjb.AnswerQYResultBean
import com.garrilix.common.bean.qcjb.SendCodeBean
import com.garrilix.common.bean.qcjb.TakeLivesBean
import com.garrilix.common.bean.qcjb.WithdrawResultBean
import com.garrilix.common.bean.qcjb.YiDunVerifyBean
import com.garrilix.common.bean.qcjb.YiDunVerifyErrorBean
import com.garrilix.common.bean.xyjb.AnswerWinHomeBean
import com.garrilix.common.bean.xyjb.WithdrawInfoBean
import com.garrilix.common.event.RewardPosition
import com.garrilix.common.network.ApiResponse
import com.garrilix.common.network.RequestManager
import com.garrilix.common.network.mvvm.RequestManagerFailKT
import com.garrilix.common.utils.ToastUtils
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/** The thousand-yuan challenge home: status, withdraw levels and their checks, sign-up, energy and the phone check. */
class AnswerWinHomeViewModel : BaseViewModel() {
    /**
     * The fields are private, but their getters return the mutable objects, so callers can post to
     * them too.
     */
    private val homeData = MutableLiveData<ApiResponse<AnswerWinHomeBean>>()
    private val winData = MutableLiveData<WithdrawInfoBean?>()
    private val signUpState = MutableLiveData<String>()
    private val freeEnergy = MutableLiveData<TakeLivesBean.Result?>()
    private val qyResult = MutableLiveData<AnswerQYResultBean.Result?>()
    private val bindPhone = MutableLiveData<Boolean>()
    private val alipayAuth = MutableLiveData<AlipayAuthBean.Result?>()
    private val phoneVerify = MutableLiveData<Boolean>()
    private val yiDunVerify = MutableLiveData<YiDunVerifyBean.Result?>()
    private val captchaError = MutableLiveData<YiDunVerifyErrorBean.Result?>()
    private val withdrawResult = MutableLiveData<WithdrawResultBean.Result?>()
    private val applyResult = MutableLiveData<Boolean>()
    private val finalPassFail = MutableLiveData<Boolean>()

    /** The home data as the withdraw dialogs read it. */
    val homeInfo get() = homeData
    val phone = MutableLiveData<String>()
    val code = MutableLiveData<String>()
    /** The verified phone the challenge money is applied for. */
    val account = MutableLiveData<String>()
    val sendCodeResult = MutableLiveData<SendCodeBean.Result?>()
    val isWeChatBound = MutableLiveData<Boolean>()
    val isAlipayBound = MutableLiveData<Boolean>()

    private val requests = AnswerRequests.get(this)

    fun getHomeData() = homeData
    fun getWinData() = winData
    fun getSignUpState() = signUpState
    fun getFreeEnergy() = freeEnergy
    fun getQyResult() = qyResult
    fun getBindPhone() = bindPhone
    fun getAlipayAuth() = alipayAuth
    fun getPhoneVerify() = phoneVerify
    fun getYiDunVerify() = yiDunVerify
    fun getCaptchaError() = captchaError
    fun getWithdrawResult() = withdrawResult
    fun getApplyResult() = applyResult
    fun getFinalPassFail() = finalPassFail

    fun requestPassData() {
        // Loading shows only before any data exists, so a refresh keeps the last page on screen.
        if (homeData.value?.data == null) homeData.value = ApiResponse.loading(null)
        requests.winHome(RequestManagerFailKT({ homeData.value = ApiResponse.success(it) }, {
            // An error never replaces data that loaded before; a failed refresh leaves the old
            // data in place.
            if (homeData.value?.data == null) homeData.value = ApiResponse.error(it.errMsg)
        }))
    }

    fun requestWinData() {
        requests.winList(RequestManagerFailKT({ winData.value = it }, {}))
    }

    fun signUp() {
        // A missing flag and a failure both post "0", so observers see a single not-signed-up
        // value.
        RequestManager.get(this).signupActivity(RequestManagerFailKT({ signUpState.value = it?.bm_is_success ?: "0" }, {
            ToastUtils.showToast(it.errMsg)
            signUpState.value = "0"
        }))
    }

    fun requestAnswerResult() {
        // A failure posts null, the same value as a null body.
        RequestManager.get(this).getAnswerResult(RequestManagerFailKT({ qyResult.value = it }, { qyResult.value = null }))
    }

    fun onEnergyOver() {
        // A failure toasts and posts null, the same value as an empty success.
        RequestManager.get(this).takeLives(RequestManagerFailKT({ freeEnergy.value = it }, {
            ToastUtils.showToast(it.errMsg)
            freeEnergy.value = null
        }))
    }

    /** The user took note that the final challenge failed. */
    fun onFinalPassFail() {
        // Only raises the flag; what it triggers is up to the observer.
        finalPassFail.value = true
    }

    /** Step "1" checks the level, "2" pays it; type 1 WeChat, 2 Alipay. */
    fun withdraw(step: String, withdrawId: String, type: String) {
        // A failure only toasts; withdrawResult keeps its value, so observers hear nothing.
        requests.winWithdraw(step, withdrawId, type, RequestManagerFailKT({ withdrawResult.value = it }, {
            ToastUtils.showToast(it.errMsg)
        }))
    }

    /** Applies for the challenge money to [account]; payType "1" WeChat, "2" Alipay. */
    fun withdraw(account: String, payType: String) {
        // Success ignores the body and posts true; a failure toasts and posts false.
        RequestManager.get(this).applyWithdraw(account, payType, RequestManagerFailKT({ applyResult.value = true }, {
            ToastUtils.showToast(it.errMsg)
            applyResult.value = false
        }))
    }

    fun verifyPhone(token: String, accessToken: String) {
        // A one-tap phone check: the token pair goes in, and true or false comes out.
        requests.quickBindPhone(token, accessToken, RequestManagerFailKT({ phoneVerify.value = true }, { phoneVerify.value = false }))
    }

    fun verifyCaptcha(validate: String, captchaId: String) {
        // A failure toasts only and leaves yiDunVerify unchanged.
        requests.verifyCaptcha(validate, captchaId, RequestManagerFailKT({ yiDunVerify.value = it }, { ToastUtils.showToast(it.errMsg) }))
    }

    fun onCaptchaFailed() {
        // Failures are ignored.
        requests.captchaFailed(RequestManagerFailKT({ captchaError.value = it }, {}))
    }

    fun sendCode(phone: String) {
        // A null success becomes an empty result, so null always means failure.
        RequestManager.get(this).sendVerifyCode(phone, RequestManagerFailKT({ sendCodeResult.value = it ?: SendCodeBean.Result() }, {
            ToastUtils.showToast(it.errMsg)
            sendCodeResult.value = null
        }))
    }

    /** Binds [phone] by its SMS [code]; the phone is then the withdraw account. */
    fun verifySecurity(phone: String, code: String) {
        RequestManager.get(this).bindMobile(phone, code, RequestManagerFailKT({
            // account is set before bindPhone, so the bindPhone observer can already read the new
            // account.
            account.value = phone
            bindPhone.value = true
        }, {
            ToastUtils.showToast(it.errMsg)
            bindPhone.value = false
        }))
    }

    fun bindWeChat(context: Context) {
        // The API object is created and registered with the app's WeChat id on each call.
        val api = WXAPIFactory.createWXAPI(context, AppConstants.WX_APP_ID, false)
        api.registerApp(AppConstants.WX_APP_ID)
        api.sendReq(SendAuth.Req().apply {
            scope = "snsapi_userinfo"
            // The state tags the request with the bind position, so its answer can be told apart.
            state = "wechat_sdk_bind_${RewardPosition.WECHAT_BIND}"
        })
        // Set after the request is sent, marking a bind as pending in the shared login state.
        AppConfig.loginState.wechatBindPending = true
    }

    fun bindWxByCode(code: String) {
        // Only the outcome is kept; the returned WechatBean is dropped.
        requests.wechatBind(code, RequestManagerFailKT({ isWeChatBound.value = true }, { isWeChatBound.value = false }))
    }

    fun bindAlipay() {
        // Success posts the auth info, while a failure marks Alipay unbound through a different
        // field.
        RequestManager.get(this).getAlipayAuth(RequestManagerFailKT({ alipayAuth.value = it }, { isAlipayBound.value = false }))
    }
}
