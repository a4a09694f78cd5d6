/*
 * Reward-ad callback on the withdraw page: progress is only logged, and closing schedules a
 * reload.
 */
package com.garrilix.jxjb.withdraw.fragment

import android.util.Log

import com.garrilix.ad.msdk.presenter.RewardSingleSkip0Presenter

import unnamed.ThreadUtils

internal class WithdrawRewardCallback(private val f: WithdrawFragment) : RewardSingleSkip0Presenter.RewardAdCallback {
    override fun onRewardProgress(progress: Int) {
        Log.e(WithdrawFragment.TAG, "0,onAdShow----$progress")
    }

    override fun onAdClose() {
        // The delay is posted through ThreadUtils rather than run inline; ReloadTaskOnClose then
        // calls loadData("1") on the fragment's view model.
        Log.e(WithdrawFragment.TAG, "0,onAdClose----")
        // 延迟 100ms 重新加载数据
        ThreadUtils.postDelayed(ReloadTaskOnClose(f), 100L)
    }
}
