/*
 * Maps each guide step to a fixed position number; the forced-withdraw step is 7.
 */
package com.garrilix.walk.guide

/** The home's guide steps, each known by the position its [com.garrilix.common.bean.walk.HomeGuideEvent]s carry. */
object GuideMainUtils {
    enum class GuideType(val position: Int) {
        MONEY_FORCE_WITHDRAW_GUIDE(7)
    }

    @JvmStatic
    fun getGuidePosition(type: GuideType): Int = type.position
}
