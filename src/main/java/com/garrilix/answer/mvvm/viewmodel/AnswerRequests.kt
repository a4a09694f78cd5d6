/*
 * Gives each view model its own request object for the quiz endpoints. Every method posts a form
 * to a fixed path, through the inherited post, along with the class the body is parsed into; the
 * callback then gets the parsed value or the failure. get registers cancelAll on the owner, so
 * clearing the view model cancels whatever is still pending.
 */
package com.garrilix.answer.mvvm.viewmodel

import androidx.lifecycle.ViewModel
import com.garrilix.common.bean.AnswerRedPacketBean
import com.garrilix.common.bean.BaseRequestModel
import com.garrilix.common.bean.ccy.AnswerLotteryPageBean
import com.garrilix.common.bean.ccy.AnswerLotteryResultBean
import com.garrilix.common.bean.ccy.AnswerResultBean
import com.garrilix.common.bean.ccy.QuestionIdiomBean
import com.garrilix.common.bean.ccy.RedPackageBean
import com.garrilix.common.bean.qcjb.AnswerBackBean
import com.garrilix.common.bean.qcjb.AnswerWithdrawBean
import com.garrilix.common.bean.qcjb.DailyTaskResultBean
import com.garrilix.common.bean.qcjb.TakeLivesBean
import com.garrilix.common.bean.qcjb.WithdrawResultBean
import com.garrilix.common.bean.qcjb.YiDunVerifyBean
import com.garrilix.common.bean.qcjb.YiDunVerifyErrorBean
import com.garrilix.common.bean.tx.WechatBean
import com.garrilix.common.bean.xyjb.AnswerWinHomeBean
import com.garrilix.common.bean.xyjb.WithdrawInfoBean
import com.garrilix.common.network.mvvm.BaseRepository
import java.io.Closeable

/** The quiz part's own requests (puzzle, wheel, nine-grid, wallet, challenge withdraw); cancelled when the owner is cleared. */
class AnswerRequests private constructor() : BaseRepository() {
    companion object {
        /**
         * Each call makes a fresh instance with its own closeable; a view model that calls get
         * twice holds two, and both are cancelled on clear.
         */
        fun get(owner: ViewModel): AnswerRequests =
            AnswerRequests().also { rm -> owner.addCloseable(Closeable { rm.cancelAll() }) }
    }

    /**
     * Pairs become the form map, e.g. id to 7 and type to 0 give {id=7, type=0}; no pairs send an
     * empty map, and a repeated key keeps its last value. type is not checked against T, so each
     * wrapper must pass T's class.
     */
    private fun <T> call(path: String, type: Class<*>, cb: RequestCallback<T>, vararg form: Pair<String, String>) {
        post(path, type, mapOf(*form), cb)
    }

    fun idiomQuestion(cb: RequestCallback<QuestionIdiomBean>) = call("Answer/idiomQuestion", QuestionIdiomBean::class.java, cb)
    fun idiomSubmit(id: String, num: String, type: String, cb: RequestCallback<AnswerResultBean>) =
        call("Answer/idiomSubmit", AnswerResultBean::class.java, cb, "id" to id, "question_num" to num, "type" to type)
    fun fastPass(cb: RequestCallback<BaseRequestModel>) = call("Answer/fastPass", BaseRequestModel::class.java, cb)
    fun exitInfo(cb: RequestCallback<AnswerBackBean>) = call("Answer/exit", AnswerBackBean::class.java, cb)
    fun levelRedPack(index: String, cb: RequestCallback<RedPackageBean>) =
        call("Answer/levelRedPack", RedPackageBean::class.java, cb, "index" to index)
    fun dailyTask(cb: RequestCallback<DailyTaskResultBean.Result>) = call("Answer/dailyTask", DailyTaskResultBean.Result::class.java, cb)
    /**
     * Parsed into TaskWithdraw below, whose sole field is msg.
     */
    fun taskWithdraw(date: String, cb: RequestCallback<TaskWithdraw>) = call("Answer/taskWithdraw", TaskWithdraw::class.java, cb, "date" to date)
    fun videoLives(cb: RequestCallback<TakeLivesBean.Result>) = call("Answer/videoLives", TakeLivesBean.Result::class.java, cb)
    fun redPacketInfo(cb: RequestCallback<AnswerRedPacketBean>) = call("Answer/redPacketInfo", AnswerRedPacketBean::class.java, cb)

    fun lotteryPage(cb: RequestCallback<AnswerLotteryPageBean>) = call("Answer/lotteryPage", AnswerLotteryPageBean::class.java, cb)
    fun lotteryDraw(cb: RequestCallback<AnswerLotteryResultBean>) = call("Answer/lotteryDraw", AnswerLotteryResultBean::class.java, cb)
    fun lotteryClaim(jpStr: String, isDouble: String, cb: RequestCallback<BaseRequestModel>) =
        call("Answer/lotteryClaim", BaseRequestModel::class.java, cb, "jp_str" to jpStr, "is_double" to isDouble)
    /**
     * Generic, so one path can parse into a page class or a draw class chosen by the caller; mode
     * is sent as its decimal text.
     */
    fun <T> nineLottery(type: String, stage: String, mode: Int, dataType: Class<T>, cb: RequestCallback<T>) =
        call("Lottery/nine", dataType, cb, "type" to type, "stage" to stage, "mode" to mode.toString())

    /**
     * Sends no fields, so nothing in the request names the draw being doubled.
     */
    fun nineDouble(cb: RequestCallback<BaseRequestModel>) = call("Lottery/nineDouble", BaseRequestModel::class.java, cb)

    fun winHome(cb: RequestCallback<AnswerWinHomeBean>) = call("Answer/home", AnswerWinHomeBean::class.java, cb)
    fun winList(cb: RequestCallback<WithdrawInfoBean>) = call("Answer/winList", WithdrawInfoBean::class.java, cb)
    fun winWithdraw(step: String, withdrawId: String, type: String, cb: RequestCallback<WithdrawResultBean.Result>) =
        call("Answer/winWithdraw", WithdrawResultBean.Result::class.java, cb, "step" to step, "withdraw_id" to withdrawId, "type" to type)

    fun walletInfo(cb: RequestCallback<AnswerWithdrawBean.Result>) = call("Wallet/info", AnswerWithdrawBean.Result::class.java, cb)
    fun walletWithdraw(prepay: String, withdrawId: String, payType: String, cb: RequestCallback<WithdrawResultBean.Result>) =
        call("Wallet/withdraw", WithdrawResultBean.Result::class.java, cb, "prepay" to prepay, "withdraw_id" to withdrawId, "pay_type" to payType)
    /**
     * Sends the captcha's validate string with its id, and the answer is parsed into the verify
     * result.
     */
    fun verifyCaptcha(validate: String, captchaId: String, cb: RequestCallback<YiDunVerifyBean.Result>) =
        call("Captcha/verify", YiDunVerifyBean.Result::class.java, cb, "validate" to validate, "captcha_id" to captchaId)
    /**
     * Reports a failed captcha with no form fields.
     */
    fun captchaFailed(cb: RequestCallback<YiDunVerifyErrorBean.Result>) = call("Captcha/reportError", YiDunVerifyErrorBean.Result::class.java, cb)
    fun quickBindPhone(token: String, accessToken: String, cb: RequestCallback<BaseRequestModel>) =
        call("Users/quickBindPhone", BaseRequestModel::class.java, cb, "token" to token, "access_token" to accessToken)
    /**
     * Sends the WeChat auth code to the login path to bind the account.
     */
    fun wechatBind(code: String, cb: RequestCallback<WechatBean>) = call("Users/wechatLogin", WechatBean::class.java, cb, "code" to code)

    /** The answer of a daily task withdraw. */
    class TaskWithdraw {
        // Null when the server sends no message; callers fall back to an empty text.
        var msg: String? = null
    }
}
