/*
 * Drives the puzzle screen through LiveData. Each method sends one request, through its
 * AnswerRequests or the shared RequestManager, and posts the success or the failure into a
 * dedicated event field for the fragment to observe. A few failures start follow-up work, such as
 * reloading the question after a failed submit, while others are ignored. The text and visibility
 * fields are bound state that nothing in this class writes.
 */
package com.garrilix.answer.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData
import com.garrilix.common.bean.BaseRequestModel
import com.garrilix.common.bean.RequestFailModel
import com.garrilix.common.bean.ccy.AnswerResultBean
import com.garrilix.common.bean.ccy.LiveBean
import com.garrilix.common.bean.ccy.QuestionIdiomBean
import com.garrilix.common.bean.ccy.RedPackageBean
import com.garrilix.common.bean.qcjb.AnswerBackBean
import com.garrilix.common.bean.qcjb.AnswerSignInBean
import com.garrilix.common.bean.qcjb.DailyTaskResultBean
import com.garrilix.common.bean.qcjb.SignInResultBean
import com.garrilix.common.network.RequestManager
import com.garrilix.common.network.mvvm.RequestManagerFailKT
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/** The idiom puzzle of the thousand-yuan challenge: questions, passes, energy, sign-in and level red packets. */
class AnswerIdiomThousandViewModel : BaseViewModel() {
    /** The energy now and the seconds to the next point. */
    class LiveInfo(val live: LiveBean)

    val livesText = MutableLiveData<String>()
    val descText = MutableLiveData<String>()
    val countDownText = MutableLiveData<String>()
    val adText = MutableLiveData<String>()
    val cjText = MutableLiveData<String>()
    val cjCdText = MutableLiveData<String>()
    val accelerateText = MutableLiveData<String>()
    val fastPassNum = MutableLiveData<String>()
    val keyPanelVisible = MutableLiveData<Boolean>()
    val fastPassVisible = MutableLiveData<Boolean>()
    val partTimeVisible = MutableLiveData<Boolean>()
    val accelerateVisible = MutableLiveData<Boolean>()

    /**
     * Each event carries one response as it arrived, null included where the field's type allows
     * it.
     */
    val questionEvent = MutableLiveData<QuestionIdiomBean?>()
    val requestFailEvent = MutableLiveData<RequestFailModel>()
    val answerResultEvent = MutableLiveData<AnswerResultBean>()
    val toastEvent = MutableLiveData<RequestFailModel>()
    val toastErrorEvent = MutableLiveData<RequestFailModel>()
    val fastPassEvent = MutableLiveData<BaseRequestModel?>()
    val fastPassFailEvent = MutableLiveData<RequestFailModel>()
    val backEvent = MutableLiveData<AnswerBackBean?>()
    val exitEvent = MutableLiveData<Boolean>()
    val redPackEvent = MutableLiveData<RedPackageBean>()
    val energyEvent = MutableLiveData<Int>()
    val userInfoEvent = MutableLiveData<LiveInfo?>()
    val signInEvent = MutableLiveData<AnswerSignInBean.Result?>()
    val signInResultEvent = MutableLiveData<SignInResultBean.Result?>()
    val dailyTaskEvent = MutableLiveData<DailyTaskResultBean.Result?>()

    /**
     * Tied to this view model, so its pending requests are cancelled when the view model is
     * cleared.
     */
    private val requests = AnswerRequests.get(this)

    fun loadQuestion() {
        requests.idiomQuestion(RequestManagerFailKT({ questionEvent.value = it }, { requestFailEvent.value = it }))
    }

    /** type "1": passed by watching an ad; "0": solved. */
    fun submitAnswer(id: String, questionNum: String, type: String) {
        // A null result is dropped. A failure shows its message and loads a question again, so the
        // screen is not left on the rejected one.
        requests.idiomSubmit(id, questionNum, type, RequestManagerFailKT(
            { if (it != null) answerResultEvent.value = it },
            { toastErrorEvent.value = it; loadQuestion() }
        ))
    }

    /** After a pass: how far the day's challenge-withdraw task has come. */
    fun refreshAnswerState() {
        // Failures are ignored; the task progress stays as last shown.
        requests.dailyTask(RequestManagerFailKT({ dailyTaskEvent.value = it }, {}))
    }

    fun requestFastPass() {
        requests.fastPass(RequestManagerFailKT({ fastPassEvent.value = it }, { fastPassFailEvent.value = it }))
    }

    fun exitAnswer() {
        // When the exit info fails, exitEvent lets the screen leave without it.
        requests.exitInfo(RequestManagerFailKT({ backEvent.value = it }, { exitEvent.value = true }))
    }

    fun receiveRedPack(index: String) {
        requests.levelRedPack(index, RequestManagerFailKT({ if (it != null) redPackEvent.value = it }, { toastErrorEvent.value = it }))
    }

    fun requestSignDialog() {
        // Sign-in goes through the shared RequestManager, not through requests.
        RequestManager.get(this).getAnswerSignInList(RequestManagerFailKT({ signInEvent.value = it }, { toastErrorEvent.value = it }))
    }

    fun submitSign(type: String, day: String) {
        RequestManager.get(this).answerSignIn(type, day, RequestManagerFailKT({ signInResultEvent.value = it }, {
            // A failure posts null, so observers can tell a failed sign-in from a result.
            signInResultEvent.value = null
        }))
    }

    /** The energy after its countdown ran out. */
    fun requestLiveInfo() {
        // Posts only when live is present; failures are silent.
        RequestManager.get(this).getAnswerHome(RequestManagerFailKT({ home ->
            home?.live?.let { userInfoEvent.value = LiveInfo(it) }
        }, {}))
    }

    /** Energy earned by a reward video. */
    fun refreshUserInfo() {
        // A null result reports 0 energy.
        requests.videoLives(RequestManagerFailKT({ energyEvent.value = it?.lives ?: 0 }, { toastErrorEvent.value = it }))
    }

    /** Takes the daily task's withdraw of [date]. */
    fun requestWithdraw(date: String) {
        // The success message rides in a RequestFailModel so it uses the same toast path as
        // errors; a null msg gives an empty text.
        requests.taskWithdraw(date, RequestManagerFailKT(
            { toastEvent.value = RequestFailModel(errMsg = it?.msg ?: "") },
            { toastErrorEvent.value = it }
        ))
    }
}
