/*
 * Builds a reward-video request with the sign-in bonus position and type 20120, then passes it to
 * the fragment through invokeRewardVideo.
 */
package com.garrilix.walk.home.fragment

import com.garrilix.common.bean.RewardVideoParam
import com.garrilix.common.event.RewardPosition

/**
 * 签到奖励视频回调（20120）。
 */
internal class SignInBalanceBonusVideoAction(private val fragment: NewHomeStepFragment) : () -> Unit {
    override fun invoke() {
        val param = RewardVideoParam().apply {
            position = RewardPosition.USER_SIGN_IN_BONUS
            type = 20120
        }
        NewHomeStepFragment.invokeRewardVideo(fragment, param)
    }
}
