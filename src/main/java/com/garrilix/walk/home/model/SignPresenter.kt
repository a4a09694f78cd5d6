/*
 * Posts the uid and coins to the sign path under StepRewardPresenter.TYPE_SIGN, the type
 * CalendarPresenter also uses.
 */
package com.garrilix.walk.home.model

import com.garrilix.common.bean.walk.SignRewardBean
import unnamed.DataCallback

/** Signs in for today; the gold comes back as a sign-in reward. */
class SignPresenter(private val callback: DataCallback<*>) : HomeRequest() {
    /**
     * Sends both fields as empty strings.
     */
    fun request() = sign(null, null)

    fun sign(userId: String?, coins: String?) = send(
        "Walk/sign", SignRewardBean::class.java, callback.typed(StepRewardPresenter.TYPE_SIGN), "uid" to userId, "coins" to coins
    )
}
