package com.garrilix.walk.home.fragment

import com.garrilix.jxjb.withdraw.fragment.WithdrawFragment

/**
 * The finish callback is a no-op, so closing the withdraw screen triggers nothing here.
 */
class NewHomeStepWithdrawFinishListener2 : WithdrawFragment.OnFinishListener {
    override fun onFinish() {}
}
