/*
 * Posts the uid and the step count to the step reward path and reports under TYPE_FLOW; it also
 * owns TYPE_SIGN, which the sign-in presenters use.
 */
package com.garrilix.walk.home.model

import com.garrilix.common.bean.walk.FlowRewardBean
import unnamed.DataCallback

/** Turns today's steps into gold: the server pays for the steps not yet rewarded. */
class StepRewardPresenter(private val callback: DataCallback<*>) : HomeRequest() {
    fun requestStep(uid: String, steps: String) =
        send("Walk/stepReward", FlowRewardBean::class.java, callback.typed(TYPE_FLOW), "uid" to uid, "steps" to steps)

    fun getSignType() = TYPE_SIGN
    fun getFlowType() = TYPE_FLOW

    companion object {
        /** Results of a sign-in reward ([com.garrilix.common.bean.walk.SignRewardBean]). */
        const val TYPE_SIGN = 101
        /**
         * Results of the step reward, read as FlowRewardBean.
         */
        const val TYPE_FLOW = 102
    }
}
