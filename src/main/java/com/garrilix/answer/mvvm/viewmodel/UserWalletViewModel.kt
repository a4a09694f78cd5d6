/*
 * Drives the quiz wallet screen through LiveData. Each public method starts one server call, on
 * AnswerRequests or RequestManager, and posts its outcome to one field for the screen to observe.
 * Most failures show the server's message as a toast, and some also post null or false so an
 * observer can tell a failed attempt from no answer yet. A WeChat withdraw needs a bound account:
 * openWithdraw sends the WeChat sign-in request and marks a bind as pending, and bindWx takes a
 * code and posts whether binding worked.
 */
package com.garrilix.answer.mvvm.viewmodel

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import com.garrilix.common.AppConstants
import com.garrilix.common.app.AppConfig
import com.garrilix.common.bean.qcjb.AnswerWithdrawBean
import com.garrilix.common.bean.qcjb.TakeLivesBean
import com.garrilix.common.bean.qcjb.WithdrawResultBean
import com.garrilix.common.bean.qcjb.YiDunVerifyBean
import com.garrilix.common.bean.qcjb.YiDunVerifyErrorBean
import com.garrilix.common.event.RewardPosition
import com.garrilix.common.network.ApiResponse
import com.garrilix.common.network.RequestManager
import com.garrilix.common.network.mvvm.RequestManagerFailKT
import com.garrilix.common.utils.ToastUtils
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/** The quiz wallet: balance and level withdraw tasks, their withdraw and its checks (captcha, phone, binding). */
class UserWalletViewModel : BaseViewModel() {
    /**
     * Wrapped in ApiResponse so the screen can tell loading, success and error apart while keeping
     * the last data it got.
     */
    val walletResult = MutableLiveData<ApiResponse<AnswerWithdrawBean.Result>>()
    val withdrawResult = MutableLiveData<WithdrawResultBean.Result?>()
    val withdrawStatus = MutableLiveData<String?>()
    val takeLives = MutableLiveData<TakeLivesBean.Result?>()
    val bindWxResult = MutableLiveData<Boolean>()
    val bindPhoneResult = MutableLiveData<Boolean>()
    val captcha = MutableLiveData<YiDunVerifyBean.Result>()
    val captchaError = MutableLiveData<YiDunVerifyErrorBean.Result?>()

    private val requests = AnswerRequests.get(this)

    fun getWalletInfo() {
        // Loading shows only on the first load, so a refresh with a balance already on screen
        // keeps showing it.
        if (walletResult.value?.data == null) walletResult.value = ApiResponse.loading(null)
        requests.walletInfo(RequestManagerFailKT({ walletResult.value = ApiResponse.success(it) }, {
            // An error replaces the state only when nothing has loaded yet, so a failed refresh
            // keeps the old balance.
            if (walletResult.value?.data == null) walletResult.value = ApiResponse.error(it.errMsg)
        }))
    }

    /** stage "1" checks the withdraw, "2" makes it; payType 1 WeChat, 2 Alipay. A failure shows its message and posts null. */
    fun submitWithdraw(stage: String, withdrawId: String, payType: String) {
        // Only stage "1" is sent as "1"; any other stage, such as "2", is sent as "0".
        requests.walletWithdraw(if (stage == "1") "1" else "0", withdrawId, payType, RequestManagerFailKT({ withdrawResult.value = it }, {
            ToastUtils.showToast(it.errMsg)
            withdrawResult.value = null
        }))
    }

    fun verifyCaptcha(validate: String, captchaId: String) {
        // A null result leaves captcha unchanged, so observers don't fire.
        requests.verifyCaptcha(validate, captchaId, RequestManagerFailKT({ if (it != null) captcha.value = it }, {
            ToastUtils.showToast(it.errMsg)
        }))
    }

    fun onCaptchaFailed() {
        // A failure is ignored, so captchaError changes only on success, and then possibly to
        // null.
        requests.captchaFailed(RequestManagerFailKT({ captchaError.value = it }, {}))
    }

    fun bindPhone(token: String, accessToken: String) {
        // Only success or failure is posted; the server's reply body is dropped.
        requests.quickBindPhone(token, accessToken, RequestManagerFailKT({ bindPhoneResult.value = true }, { bindPhoneResult.value = false }))
    }

    fun bindWx(code: String) {
        requests.wechatBind(code, RequestManagerFailKT({ bindWxResult.value = true }, { bindWxResult.value = false }))
    }

    /** Asks WeChat to sign in, so the wallet can withdraw to it once bound. */
    fun openWithdraw(activity: Activity) {
        val api = WXAPIFactory.createWXAPI(activity, AppConstants.WX_APP_ID, false)
        api.registerApp(AppConstants.WX_APP_ID)
        api.sendReq(SendAuth.Req().apply {
            scope = "snsapi_userinfo"
            // WeChat returns state with its sign-in answer, so this tag ties the answer to the
            // wallet.
            state = "wechat_sdk_bind_${RewardPosition.USER_WALLET}"
        })
        // Set in the shared login state right after the request goes out.
        AppConfig.loginState.wechatBindPending = true
    }

    fun requestEnergy() {
        // Goes through RequestManager directly, not the wallet's own requests object.
        RequestManager.get(this).takeLives(RequestManagerFailKT({ takeLives.value = it }, {
            ToastUtils.showToast(it.errMsg)
            takeLives.value = null
        }))
    }

    fun joinLimitedActivity() {
        // A null result or a missing bm_is_success posts "0"; a failure only toasts and leaves
        // withdrawStatus as it was.
        RequestManager.get(this).signupActivity(RequestManagerFailKT({ withdrawStatus.value = it?.bm_is_success ?: "0" }, {
            ToastUtils.showToast(it.errMsg)
        }))
    }
}
