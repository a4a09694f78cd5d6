/*
 * Builds a reward-video request with the sign-in balance position and type 20020, then passes it
 * to the fragment through invokeRewardVideo.
 */
package com.garrilix.walk.home.fragment

import com.garrilix.common.bean.RewardVideoParam
import com.garrilix.common.event.RewardPosition

/**
 * 签到余额奖励视频回调。
 */
internal class SignInBalanceVideoAction(private val fragment: NewHomeStepFragment) : () -> Unit {
    override fun invoke() {
        val param = RewardVideoParam().apply {
            position = RewardPosition.USER_SIGN_IN_BALANCE
            type = 20020
        }
        NewHomeStepFragment.invokeRewardVideo(fragment, param)
    }
}
