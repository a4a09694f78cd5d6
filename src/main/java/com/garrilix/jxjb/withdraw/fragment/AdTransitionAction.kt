/*
 * Runs once an ad countdown ends and picks the follow-up by withdraw type.
 */
package com.garrilix.jxjb.withdraw.fragment

import android.util.Log

import com.garrilix.common.event.RewardPosition

internal class AdTransitionAction(
    private val type: String,
    private val f: WithdrawFragment
) : Function0<Unit> {

    /**
     * "coin" goes through the fragment's static reward setup. "random", "sign" and "extra" show a
     * reward video at the matching position. Any other type does nothing.
     */
    override fun invoke() {
        // 广告倒计时结束
        Log.e("devtag", "倒计时结束--")
        // 根据提现类型执行对应操作
        when (type) {
            "coin" -> WithdrawFragment.initRewardAdStatic(f)

            "random" -> f.mViewModel
                .showRewardVideo(f.requireActivity(), RewardPosition.RANDOM)

            "sign" -> f.mViewModel
                .showRewardVideo(f.requireActivity(), RewardPosition.SIGN)

            "extra" -> f.mViewModel
                .showRewardVideo(f.requireActivity(), RewardPosition.EXTRA)
        }
    }
}
