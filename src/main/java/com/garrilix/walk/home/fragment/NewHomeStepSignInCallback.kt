package com.garrilix.walk.home.fragment

import com.garrilix.common.bean.RewardVideoParam
import com.garrilix.common.event.RewardPosition
import kotlin.jvm.internal.Lambda
import unnamed.ActionCallback2

class NewHomeStepSignInCallback(
    private val fragment: NewHomeStepFragment
) : Lambda<Unit>(0), ActionCallback2<Unit> {

    /**
     * Requests a reward video at POSITION_3 with type 20010; no task id is set.
     */
    override fun invoke() {
        val param = RewardVideoParam()
        param.position = RewardPosition.POSITION_3
        param.type = 20010
        fragment.invokeRewardVideo(param)
    }
}
