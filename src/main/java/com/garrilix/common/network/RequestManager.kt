package com.garrilix.common.network

import androidx.lifecycle.ViewModel
import com.garrilix.common.bean.BaseRequestModel
import com.garrilix.common.bean.FirstEnterInfoBean
import com.garrilix.common.bean.RedInfoBean
import com.garrilix.common.bean.RedWithdrawInfoBean
import com.garrilix.common.bean.TargetWithdrawResultBean
import com.garrilix.common.bean.UpdateInfoBean
import com.garrilix.common.bean.WithdrawExtraProgressBean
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
import com.garrilix.common.bean.tx.WithdrawCoinBean
import com.garrilix.common.bean.tx.WithdrawExtraVideoInfo
import com.garrilix.common.model.walk.NewUserModel
import com.garrilix.common.network.mvvm.BaseRepository
import java.io.Closeable

typealias NetCallback<T> = BaseRepository.RequestCallback<T>

/** The view models' requests to the app's server; calls still running when the owner is cleared are cancelled. */
class RequestManager private constructor() : BaseRepository() {

    companion object {
        @JvmStatic
        fun get(owner: ViewModel): RequestManager =
            RequestManager().also { rm -> owner.addCloseable(Closeable { rm.cancelAll() }) }
    }

    private fun <T> call(path: String, type: Class<*>, cb: NetCallback<T>, vararg form: Pair<String, String>) {
        post(path, type, mapOf(*form), cb)
    }

    // quiz
    fun getAnswerHome(cb: NetCallback<AnswerHomeBean.Result>) = call("Answer/home", AnswerHomeBean.Result::class.java, cb)
    fun getAnswerSignInList(cb: NetCallback<AnswerSignInBean.Result>) = call("Answer/signInList", AnswerSignInBean.Result::class.java, cb)
    fun answerSignIn(type: String, day: String, cb: NetCallback<SignInResultBean.Result>) =
        call("Answer/signIn", SignInResultBean.Result::class.java, cb, "type" to type, "day" to day)
    fun getRank(type: String, cb: NetCallback<RankBean.Result>) = call("Answer/rank", RankBean.Result::class.java, cb, "type" to type)
    fun getAnswerRollingList(cb: NetCallback<AnswerRollingBean.Result>) = call("Answer/rollingList", AnswerRollingBean.Result::class.java, cb)
    fun getAnswerResult(cb: NetCallback<AnswerQYResultBean.Result>) = call("Answer/result", AnswerQYResultBean.Result::class.java, cb)
    fun takeLives(cb: NetCallback<TakeLivesBean.Result>) = call("Answer/takeLives", TakeLivesBean.Result::class.java, cb)
    fun getGameTaskList(is_new: String, cb: NetCallback<GameTaskBean.Result>) =
        call("Answer/gameTaskList", GameTaskBean.Result::class.java, cb, "is_new" to is_new)
    fun getGameTask(task_id: String, cb: NetCallback<GameTaskResultBean.Result>) =
        call("Answer/gameTask", GameTaskResultBean.Result::class.java, cb, "task_id" to task_id)
    fun signupActivity(cb: NetCallback<SignupActivityBean.Result>) = call("Answer/signupActivity", SignupActivityBean.Result::class.java, cb)
    fun applyWithdraw(phone: String, pay_type: String, cb: NetCallback<ApplyWithdrawBean>) =
        call("Answer/applyWithdraw", ApplyWithdrawBean::class.java, cb, "phone" to phone, "pay_type" to pay_type)

    // account
    fun sendVerifyCode(phone: String, cb: NetCallback<SendCodeBean.Result>) = call("Users/sendCode", SendCodeBean.Result::class.java, cb, "phone" to phone)
    fun bindMobile(phone: String, yzm: String, cb: NetCallback<BindMobileBean>) =
        call("Users/bindMobile", BindMobileBean::class.java, cb, "phone" to phone, "yzm" to yzm)
    fun wechatAuth(
        nickName: String, openid: String, province: String, avatarUrl: String, city: String, gender: String,
        unionid: String, cb: NetCallback<WechatAuthBean>
    ) = call(
        "Users/wechatAuth", WechatAuthBean::class.java, cb, "nickName" to nickName, "openid" to openid,
        "province" to province, "avatarUrl" to avatarUrl, "city" to city, "gender" to gender, "unionid" to unionid
    )
    fun getAlipayAuth(cb: NetCallback<AlipayAuthBean.Result>) = call("Users/alipayAuth", AlipayAuthBean.Result::class.java, cb)
    fun bindAlipay(user_id: String, alipay_open_id: String, auth_code: String, cb: NetCallback<BaseRequestModel>) = call(
        "Users/bindAlipay", BaseRequestModel::class.java, cb,
        "user_id" to user_id, "alipay_open_id" to alipay_open_id, "auth_code" to auth_code
    )
    /** Deletes the account and everything the server kept for it. */
    fun cancelAccount(cb: NetCallback<BaseRequestModel>) = call("Users/cancelAccount", BaseRequestModel::class.java, cb)
    fun requestNewUserData(cb: NetCallback<NewUserModel.Result>) = call("Users/mine", NewUserModel.Result::class.java, cb)
    fun requestUpdateInfo(version: String, autoUpdate: Boolean?, cb: NetCallback<UpdateInfoBean?>) =
        call("Index/updateInfo", UpdateInfoBean::class.java, cb, "version" to version, "auto" to (if (autoUpdate == true) "1" else "0"))

    // gold and withdraw
    fun requestRandomCoin(countdownId: Int, changjing: String, cb: NetCallback<WithdrawCoinBean>) =
        call("Gold/randomCoin", WithdrawCoinBean::class.java, cb, "countdown_id" to countdownId.toString(), "changjing" to changjing)
    /** The result of the target withdraw. */
    fun execute(cb: NetCallback<TargetWithdrawResultBean>) = call("Withdraw/targetResult", TargetWithdrawResultBean::class.java, cb)
    fun getVideoProgress(cb: NetCallback<WithdrawExtraProgressBean>) = call("Withdraw/videoProgress", WithdrawExtraProgressBean::class.java, cb)
    fun getVideoInfo(type: String, cb: NetCallback<WithdrawExtraVideoInfo>) =
        call("Withdraw/videoInfo", WithdrawExtraVideoInfo::class.java, cb, "type" to type)

    // red envelope rain
    /** The red envelope rain's state: envelopes left, cool-down, next rain. */
    fun send(cb: NetCallback<RedInfoBean>) = call("Red/info", RedInfoBean::class.java, cb)
    fun sendFirstEnter(cb: NetCallback<FirstEnterInfoBean>) = call("Red/firstEnter", FirstEnterInfoBean::class.java, cb)
    fun sendTaskStart(taskId: String, cb: NetCallback<BaseRequestModel>) = call("Red/taskStart", BaseRequestModel::class.java, cb, "task_id" to taskId)
    fun sendAdCountUpdate(taskId: String, cb: NetCallback<BaseRequestModel>) = call("Red/adCount", BaseRequestModel::class.java, cb, "task_id" to taskId)
    fun sendTaskReward(taskId: String, cb: NetCallback<BaseRequestModel>) = call("Red/taskReward", BaseRequestModel::class.java, cb, "task_id" to taskId)
    fun sendRedWithdrawInfo(cb: NetCallback<RedWithdrawInfoBean>) = call("Red/withdrawInfo", RedWithdrawInfoBean::class.java, cb)
    fun sendReportSwitch(cb: NetCallback<Any?>) = call("Red/switchGroup", BaseRequestModel::class.java, cb)
}
