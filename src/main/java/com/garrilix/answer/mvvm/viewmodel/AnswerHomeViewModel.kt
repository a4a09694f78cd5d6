/*
 * A view model that runs the answer-game screen's server requests and publishes each outcome in
 * its own LiveData field for observers. Each request method calls RequestManager.get(this) with a
 * callback whose success branch writes the result and whose failure branch usually writes null or
 * false, so observers must read null or false as failure. Home, rank and task-list requests wrap
 * results in ApiResponse and keep earlier data visible through reloads and failures. WeChat
 * binding and login go through the WeChat SDK, then a user-info fetch, then the server auth call;
 * wxApi is created lazily and reused.
 */
package com.garrilix.answer.mvvm.viewmodel

import android.content.Context
import android.text.TextUtils
import android.util.Log

import androidx.lifecycle.MutableLiveData

import com.google.gson.Gson
import com.garrilix.common.app.AppConfig
import com.garrilix.common.bean.AppConfigBean
import com.garrilix.common.bean.BaseRequestModel
import com.garrilix.common.bean.qcjb.AlipayAuthBean
import com.garrilix.common.bean.qcjb.AnswerHomeBean
import com.garrilix.common.bean.qcjb.AnswerQYResultBean
import com.garrilix.common.bean.qcjb.AnswerRollingBean
import com.garrilix.common.bean.qcjb.AnswerSignInBean
import com.garrilix.common.bean.qcjb.ApplyWithdrawBean
import com.garrilix.common.bean.qcjb.BindMobileBean
import com.garrilix.common.bean.qcjb.GameTaskBean
import com.garrilix.common.bean.qcjb.GameTaskResultBean
import com.garrilix.common.bean.qcjb.RankBean
import com.garrilix.common.bean.qcjb.SendCodeBean
import com.garrilix.common.bean.qcjb.SignInResultBean
import com.garrilix.common.bean.qcjb.SignupActivityBean
import com.garrilix.common.bean.qcjb.TakeLivesBean
import com.garrilix.common.bean.qcjb.WechatAuthBean
import com.garrilix.common.bean.tx.WechatBean
import com.garrilix.common.event.RewardPosition
import com.garrilix.common.network.ApiResponse
import com.garrilix.common.network.RequestManager
import com.garrilix.common.network.mvvm.MvvmRequestManager
import com.garrilix.common.network.mvvm.RequestManagerFailKT
import com.garrilix.common.network.mvvm.SuccessCallback
import com.garrilix.common.AppConstants
import com.garrilix.common.utils.ToastUtils
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

import unnamed.AppConfigHolder
import unnamed.WechatAuthCallback
import unnamed.WechatAuthModel

class AnswerHomeViewModel : BaseViewModel() {
    /**
     * Loading is posted only while no data is held, so a refresh keeps the previous home data on
     * screen instead of a spinner.
     */
    val homeResult = MutableLiveData<ApiResponse<AnswerHomeBean.Result>>()
    /**
     * Receives bm_is_success, or "0" when the response or that field is null, so "0" always means
     * the signup did not succeed.
     */
    val signupStatus: MutableLiveData<String> = MutableLiveData()
    val rankResult = MutableLiveData<ApiResponse<RankBean.Result>>()
    val signInList = MutableLiveData<AnswerSignInBean.Result>()
    val signInResult = MutableLiveData<SignInResultBean.Result>()
    val rollingList = MutableLiveData<AnswerRollingBean.Result>()
    val answerResult = MutableLiveData<AnswerQYResultBean.Result>()
    val alipayAuth = MutableLiveData<AlipayAuthBean.Result>()
    val alipayBindStatus = MutableLiveData<Boolean>()
    val takeLivesResult = MutableLiveData<TakeLivesBean.Result>()
    val withdrawStatus = MutableLiveData<Boolean>()
    val taskListResult = MutableLiveData<ApiResponse<GameTaskBean.Result>>()
    // Task items keyed by is_new; used as a fallback when the task list request fails
    val taskItemsByType = mutableMapOf<Int?, MutableList<GameTaskBean.Result.TaskItemBean>?>()
    val gameTaskResult = MutableLiveData<GameTaskResultBean.Result>()
    val verifyCodeResult = MutableLiveData<SendCodeBean.Result>()
    val bindMobileStatus = MutableLiveData<Boolean>()
    val errorMessage = MutableLiveData<String>()
    val tipMessage = MutableLiveData<String>()
    val hintMessage = MutableLiveData<String>()
    val signInMessage = MutableLiveData<String>()
    val inviteCode = MutableLiveData<String>()
    val wechatAuthStatus = MutableLiveData<Boolean>()

    /**
     * Null until the first bindWechat call, then kept for every later call on this view model.
     */
    private var wxApi: IWXAPI? = null

    /**
     * The SDK needs the app ID registered before sendReq, which is why bindWechat calls this
     * before sending.
     */
    private fun initWxApi(context: Context) {
        wxApi = WXAPIFactory.createWXAPI(context, AppConstants.WX_APP_ID, false)
        wxApi?.registerApp(AppConstants.WX_APP_ID)
    }

    /**
     * The state string carries RewardPosition.WECHAT_BIND_TAG, which WeChat returns with the auth
     * response so the bind flow can be recognised. The pending flag is set after sending and is
     * not cleared here.
     */
    fun bindWechat(context: Context) {
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        req.state = "wechat_sdk_bind_${RewardPosition.WECHAT_BIND_TAG}"
        if (wxApi == null) {
            initWxApi(context)
        }
        wxApi?.sendReq(req)
        AppConfig.loginState.wechatBindPending = true
    }

    /**
     * Observers get null both on failure and when the success body is null.
     */
    fun requestGameTask(task_id: String) {
        RequestManager.get(this).getGameTask(task_id, RequestManagerFailKT(
            {
                gameTaskResult.value = it
            },
            {
                gameTaskResult.value = null
            }
        ))
    }

    fun bindMobile(phone: String, yzm: String) {
        RequestManager.get(this).bindMobile(phone, yzm, RequestManagerFailKT(
            {
                bindMobileStatus.value = true
            },
            {
                bindMobileStatus.value = false
            }
        ))
    }

    /**
     * The failure branch is empty, so on failure observers receive no update at all.
     */
    fun requestAnswerSignInList() {
        RequestManager.get(this).getAnswerSignInList(RequestManagerFailKT(
            {
                signInList.value = it
            },
            {
            }
        ))
    }

    /**
     * With is_new "1": a non-empty list is cached under key 1 and posted as success. An empty or
     * null list posts empty and leaves the cache alone. On failure, cached items for key 1 are
     * reposted as success; with nothing cached, the error message is posted.
     */
    fun requestGameTaskList(is_new: String) {
        if (taskListResult.value?.data == null) {
            taskListResult.value = ApiResponse.loading(null)
        }
        RequestManager.get(this).getGameTaskList(is_new, RequestManagerFailKT(
            {
                // True only when the list exists and holds at least one item.
                if (it?.taskList.isNullOrEmpty().not()) {
                    // toIntOrNull puts a non-numeric is_new under the null key.
                    taskItemsByType[is_new.toIntOrNull()] = it?.taskList?.toMutableList()
                    taskListResult.value = ApiResponse.success(it)
                } else {
                    taskListResult.value = ApiResponse.empty(it)
                }
            },
            {
                // The lookup uses the same Int key the success branch wrote, e.g. "0" maps to 0.
                val typeId = is_new.toInt()
                val items = taskItemsByType[typeId]
                if (!items.isNullOrEmpty()) {
                    taskListResult.value = ApiResponse.success(GameTaskBean.Result(items))
                } else {
                    taskListResult.value = ApiResponse.error(it.errMsg)
                }
            }
        ))
    }

    /**
     * Uses the raw callback so the HTTP-style code can be checked; a success callback with any
     * code other than 200 still posts false.
     */
    fun bindAlipay(user_id: String, alipay_open_id: String, auth_code: String) {
        RequestManager.get(this).bindAlipay(user_id, alipay_open_id, auth_code, object :
            MvvmRequestManager.RequestCallback<BaseRequestModel>() {
            override fun onSuccess(model: BaseRequestModel?, code: Int, msg: String?) {
                alipayBindStatus.value = code == 200
            }

            override fun onError(isNetError: Boolean, code: Int, msg: String?) {
                alipayBindStatus.value = false
            }
        })
    }

    /**
     * Null on failure, so a sign-in that did not go through reads the same as an empty result.
     */
    fun requestAnswerSignIn(type: String, day: String) {
        RequestManager.get(this).answerSignIn(type, day, RequestManagerFailKT(
            {
                signInResult.value = it
            },
            {
                signInResult.value = null
            }
        ))
    }

    fun requestTakeLives() {
        RequestManager.get(this).takeLives(RequestManagerFailKT(
            {
                takeLivesResult.value = it
            },
            {
                takeLivesResult.value = null
            }
        ))
    }

    fun requestAnswerResult() {
        RequestManager.get(this).getAnswerResult(RequestManagerFailKT(
            {
                answerResult.value = it
            },
            {
                answerResult.value = null
            }
        ))
    }

    /**
     * Only true or false is posted; the server's response body is not kept.
     */
    fun requestWechatAuth(
        nickName: String,
        openid: String,
        province: String,
        avatarUrl: String,
        city: String,
        gender: String,
        unionid: String
    ) {
        RequestManager.get(this).wechatAuth(nickName, openid, province, avatarUrl, city, gender, unionid, RequestManagerFailKT(
            {
                wechatAuthStatus.value = true
            },
            {
                wechatAuthStatus.value = false
            }
        ))
    }

    /**
     * Only a success callback is passed, so a failed request posts nothing to signupStatus.
     */
    fun requestSignupActivity() {
        RequestManager.get(this).signupActivity(SuccessCallback {
            signupStatus.value=it?.bm_is_success?:"0"
            // Example: bm_is_success "1" shows the success toast and sets bmCgStatus to 2. A null
            // response becomes "0" and shows the failure toast with its default text.
            if ((it?.bm_is_success?:"0")=="0"){
                // it!! cannot throw here: a non-empty msg implies the response is non-null.
                ToastUtils.showToast(if (TextUtils.isEmpty(it?.msg)) "报名失败" else it!!.msg)
            }else{
                ToastUtils.showToast("报名成功")
                // When no app config or user data is loaded, the status change is skipped.
                var userDatas =AppConfigHolder.appConfig?.userData
               //更改报名初赛状态
                if (userDatas!=null){
                    userDatas?.bmCgStatus =2
                }

            }
        })
    }

    fun requestAnswerRollingList() {
        RequestManager.get(this).getAnswerRollingList(RequestManagerFailKT(
            {
                rollingList.value = it
            },
            {
                rollingList.value = null
            }
        ))
    }

    fun requestAlipayAuth() {
        RequestManager.get(this).getAlipayAuth(RequestManagerFailKT(
            {
                alipayAuth.value = it
            },
            {
                alipayAuth.value = null
            }
        ))
    }

    fun applyWithdraw(phone: String, pay_type: String) {
        RequestManager.get(this).applyWithdraw(phone, pay_type, RequestManagerFailKT(
            {
                withdrawStatus.value = true
            },
            {
                withdrawStatus.value = false
            }
        ))
    }

    fun requestSendVerifyCode(phone: String) {
        RequestManager.get(this).sendVerifyCode(phone, RequestManagerFailKT(
            {
                verifyCodeResult.value = it
            },
            {
                verifyCodeResult.value = null
            }
        ))
    }

    /**
     * On failure, an error is posted only when no earlier data exists; otherwise the last success
     * stays and observers see no failure.
     */
    fun requestAnswerHome() {
        if (homeResult.value?.data == null) {
            homeResult.value = ApiResponse.loading(null)
        }
        RequestManager.get(this).getAnswerHome(RequestManagerFailKT(
            {
                homeResult.value = ApiResponse.success(it)
            },
            {
                if (homeResult.value?.data == null) {
                    homeResult.value = ApiResponse.error(it.errMsg)
                }
            }
        ))
    }

    /**
     * A fetched WeChat profile is forwarded to requestWechatAuth, so wechatAuthStatus reports the
     * outcome. The fetch failure branch is empty and leaves that status unchanged.
     */
    fun loginWechat(code: String) {
        WechatAuthModel(object : WechatAuthCallback {
            override fun onWechatSuccess(wechatBean: WechatBean) {
                Log.d("微信bean", Gson().toJson(wechatBean).toString())
                // Gender is sent as text: sex 2 gives "女", and any other value, such as 0, gives
                // "男".
                requestWechatAuth(
                    wechatBean.nickname,
                    wechatBean.openid,
                    wechatBean.province,
                    wechatBean.headimgurl,
                    wechatBean.city,
                    if (wechatBean.sex != 2) "男" else "女",
                    wechatBean.unionid
                )
            }

            override fun onWechatFailed(errMsg: String) {
            }
        }).fetchUserInfo(code)
    }

    /**
     * rankResult is shared by every type. After one type has loaded, switching type posts no
     * loading state, and a failure keeps the other type's ranking displayed.
     */
    fun requestRank(type: String) {
        if (rankResult.value?.data == null) {
            rankResult.value = ApiResponse.loading(null)
        }
        RequestManager.get(this).getRank(type, RequestManagerFailKT(
            {
                rankResult.value = ApiResponse.success(it)
            },
            {
                if (rankResult.value?.data == null) {
                    rankResult.value = ApiResponse.error(it.errMsg)
                }
            }
        ))
    }

    /** Opens the page [className] of the app [packName]; [mode] 1 opens it in a task of its own. */
    fun handleAppEvent(className: String, mode: Int, packName: String) {
        // mode 1 adds FLAG_ACTIVITY_MULTIPLE_TASK to FLAG_ACTIVITY_NEW_TASK; any other mode uses
        // FLAG_ACTIVITY_NEW_TASK alone. FLAG_ACTIVITY_NEW_TASK is required because the start uses
        // the application context rather than an activity.
        val intent = android.content.Intent().setClassName(packName, className)
            .addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK or if (mode == 1) android.content.Intent.FLAG_ACTIVITY_MULTIPLE_TASK else 0)
        try {
            // Only ActivityNotFoundException is caught; other exceptions from startActivity
            // propagate to the caller.
            AppConfig.appContext.startActivity(intent)
        } catch (e: android.content.ActivityNotFoundException) {
            ToastUtils.showToast("未找到要打开的页面")
        }
    }
}
