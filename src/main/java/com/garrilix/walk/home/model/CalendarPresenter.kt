/*
 * Posts the chosen day to the sign path and reports the result under
 * StepRewardPresenter.TYPE_SIGN, the same type SignPresenter uses for its sign-in.
 */
package com.garrilix.walk.home.model

import com.garrilix.common.bean.walk.SignRewardBean
import unnamed.DataCallback

/** Signs in on a day of the seven-day calendar; the gold comes back as a sign-in reward. */
class CalendarPresenter(private val callback: DataCallback<*>) : HomeRequest() {
    fun request(day: String) =
        send("Walk/sign", SignRewardBean::class.java, callback.typed(StepRewardPresenter.TYPE_SIGN), "day" to day)
}
