package com.garrilix.walk.home.fragment

import com.garrilix.common.bean.GoldBean
import com.garrilix.common.bean.RewardVideoParam
import com.garrilix.common.event.RewardPosition
import unnamed.RewardCallback

class NewHomeStepRedPacketListener(
    private val param: RewardVideoParam,
    private val fragment: NewHomeStepFragment
) : RewardCallback {
    private fun autoBack() {
        val pos = param.position
        // Only POSITION_1 to POSITION_5 are recorded; any other position leaves redPacketType as
        // it was.
        if (pos == RewardPosition.POSITION_1 || pos == RewardPosition.POSITION_2 ||
            pos == RewardPosition.POSITION_3 || pos == RewardPosition.POSITION_4 ||
            pos == RewardPosition.POSITION_5
        ) {
            fragment.redPacketType = param.position
        }
    }

    override fun onGoldReceived(bean: GoldBean?, sessionId: String?) {}
    override fun onError(msg: String) = autoBack()
}
