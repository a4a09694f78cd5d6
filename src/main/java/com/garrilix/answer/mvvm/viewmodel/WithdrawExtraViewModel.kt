/*
 * Drives an extra withdrawal tied to reward videos on top of a withdraw base view model. Video
 * info requests post the first list entry and its remaining count. A CONTINUE event re-queries
 * progress and then reloads the info with type "1". requestWithdraw installs a status callback
 * that maps codes 5 to 8 onto txInfoBean flags, then sends the request down the normal or extra
 * path. showRewardAd reuses one ad presenter, and clear stops both timers.
 */
package com.garrilix.answer.mvvm.viewmodel

import android.app.Activity
import android.os.CountDownTimer
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.common.withdraw.tixian.TxInfoBean
import com.garrilix.ad.msdk.presenter.BestInterFullRewardAdPresenter
import com.garrilix.common.bean.tx.EwjlBean
import com.garrilix.common.bean.tx.WithdrawExtraVideoInfo
import com.garrilix.common.event.EventMessage
import com.garrilix.common.event.RewardPosition
import com.garrilix.common.event.RewardNotVerifiedEvent
import com.garrilix.common.network.RequestManager
import com.garrilix.common.network.mvvm.SuccessCallback
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AdCallback2
import unnamed.RewardVideoPresenter

class WithdrawExtraViewModel : com.common.withdraw.tixian.WithdrawBaseViewModel() {

    /**
     * Holds only the first entry of the returned video list.
     */
    val videoBeanLiveData = MutableLiveData<EwjlBean>()
    val remainNumLiveData = MutableLiveData<Int>()
    val continueLiveData = MutableLiveData<Boolean>()
    /**
     * The withdraw status callback updates this property, not the bean passed to requestWithdraw,
     * and skips the update when this is null.
     */
    var txInfoBean: TxInfoBean? = null
    private var adPresenter: BestInterFullRewardAdPresenter? = null
    private var progressTimer: CountDownTimer? = null
    var videoTimer: CountDownTimer? = null
        private set

    /**
     * Cancels both timers after the parent's cleanup; either may be null.
     */
    override fun clear() {
        super.clear()
        progressTimer?.cancel()
        videoTimer?.cancel()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onContinueEvent(event: EventMessage?) {
        continueLiveData.value = true
        if (event?.type == RewardPosition.CONTINUE) {
            requestVideoProgress()
        }
    }

    /**
     * 收到继续事件后，重新查询视频进度
     */
    private fun requestVideoProgress() {
        // The progress response itself is unused; its success only triggers a reload of the info
        // with type "1".
        RequestManager.get(this).getVideoProgress(SuccessCallback {
            requestExtraVideoInfo("1")
        })
    }

    fun requestExtraVideoInfo(type: String) {
        RequestManager.get(this)
            .getVideoInfo(type, SuccessCallback<WithdrawExtraVideoInfo> { extra ->
                extra?.let {
                    // A null or empty list leaves both LiveData values unchanged.
                    if (it.data?.isNotEmpty() == true) {
                        val tmp = it.data?.get(0)
                        // A missing remain_num is posted as 0.
                        val leftNum = tmp?.remain_num ?: 0
                        remainNumLiveData.value = leftNum
                        videoBeanLiveData.value = tmp!!
                    }
                }
            })
    }

    fun requestWithdraw(activity: Activity, bean: TxInfoBean, type: Int) {
        Log.e("xiaoming", "txInfoBean.user_money:" + bean.userMoney)
        Log.e("xiaoming", "txInfoBean.money:" + bean.money)
        // Status 5 marks success only when type is 2, and 6 marks finished only when type is 1. 7
        // disables the button and 8 disables loading, whatever the type. Other codes and the data
        // argument are ignored.
        setWithdrawCallback { status, data ->
            when (status) {
                5 -> {
                    if (type == 2) txInfoBean?.setSuccess(true)
                }

                6 -> {
                    if (type == 1) txInfoBean?.setFinished(true)
                }

                7 -> txInfoBean?.setButtonEnabled(false)
                8 -> txInfoBean?.setLoadingEnabled(false)
            }
        }
        // Type 0 takes the normal path; every other value, such as 1 or 2, takes the extra path.
        when (type) {
            0 -> withdrawNormal(bean)
            else -> withdrawExtra(bean)
        }
    }

    fun showRewardAd(activity: Activity, type: Int) {
        // The presenter is fetched once and reused on later calls.
        if (adPresenter == null) {
            adPresenter = BestInterFullRewardAdPresenter.getInstance(activity)
        }
        // A new video presenter is built on each call with 5 * 1000 (5000), the type as its
        // position, two empty strings and no callback.
        val adCallback = RewardVideoPresenter(activity, 5 * 1000)
        adCallback.setPosition(type, "", "")
        adCallback.setCallback(null)
        adPresenter?.showAd(
            activity,
            adCallback.title,
            AdCallback2(adCallback)
        )
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAdSkipEvent(event: RewardNotVerifiedEvent?) {
    }

}
