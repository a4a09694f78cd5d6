package com.garrilix.walk.home.fragment

import com.garrilix.answer.mvvm.ui.fragment.NineLotteryFragment

class NewHomeStepWatchVideoListener(
    private val fragment: NewHomeStepFragment
) : NineLotteryFragment.CloseListener {

    override fun onAction(type: Int) {
        // Type 0 returns early, so the 10140 branch below is never reached.
        if (type == 0) return
        val action = when (type) {
            0 -> 10140
            // Type 1 maps to 1008; any other nonzero type maps to 1010.
            1 -> 1008
            else -> 1010
        }
        fragment.callShowQueueDialog(action)
    }
}
