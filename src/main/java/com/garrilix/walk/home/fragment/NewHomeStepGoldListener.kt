package com.garrilix.walk.home.fragment

import com.garrilix.common.bean.RewardVideoParam
import com.garrilix.common.bean.walk.YunDongEvent
import com.garrilix.common.event.CoinRefreshEvent
import com.garrilix.common.utils.StringLabels
import com.garrilix.walk.dialog.ShowYDGoldDialogFragment
import org.greenrobot.eventbus.EventBus
import unnamed.Logger

class NewHomeStepGoldListener(
    private val dialog: ShowYDGoldDialogFragment,
    private val fragment: NewHomeStepFragment
) : ShowYDGoldDialogFragment.GoldActionListener {
    override fun onAction(type: Int) {
        when (type) {
            0 -> EventBus.getDefault().post(CoinRefreshEvent())
            1 -> EventBus.getDefault().post(CoinRefreshEvent())
            2 -> {
                Logger.d("打开${StringLabels.getText24()}1212", "")
                // Locks the dialog open before the reward video is requested.
                dialog.setCanDismiss(false)
                // taskId and did are left empty, so only the position and type 21000 identify this
                // request.
                val param = RewardVideoParam().apply {
                    taskId = ""
                    did = ""
                    position = YunDongEvent.POSITION_RED_TWICE
                    this.type = 21000
                }
                fragment.invokeRewardVideo(param)
            }
        }
    }
}
