/*
 * Handles the random-withdraw dialog result. Status 1 requests home config with "3" and then calls
 * callUpdateState(true) whether the request succeeds or fails. Any other status schedules
 * triggerRefresh for 500 ms later.
 */
package com.garrilix.walk.home.fragment

import com.garrilix.common.bean.BaseRequestModel
import unnamed.ResultCallback

/**
 * 随机提现弹窗回调。
 */
internal class RandomTxAction(private val fragment: NewHomeStepFragment) : (Int) -> Unit {
    override fun invoke(status: Int) {
        if (status == 1) {
            NewHomeStepFragment.getHomePresenter(fragment)?.requestHomeConfig(
                "3",
                object : ResultCallback<BaseRequestModel> {
                    override fun onSuccess(data: BaseRequestModel, id: Int) {
                        NewHomeStepFragment.callUpdateState(fragment, true)
                    }

                    override fun onFailure(msg: String, id: Int) {
                        NewHomeStepFragment.callUpdateState(fragment, true)
                    }
                },
            )
        } else {
            // If the fragment has no view at this moment, nothing is scheduled and no refresh
            // happens.
            fragment.view?.postDelayed({ NewHomeStepFragment.triggerRefresh(fragment) }, 500L)
        }
    }
}
