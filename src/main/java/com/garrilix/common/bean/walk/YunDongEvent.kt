/*
 * Immutable reward-video event. The companion holds six position codes, 201 to 206. @JvmOverloads
 * lets Java callers omit ecpm, which then defaults to "0".
 */
package com.garrilix.common.bean.walk

/** 运动红包/金币的激励视频：isReward 为 false 时请求播放，true 时已获得奖励 */
class YunDongEvent @JvmOverloads constructor(
    val taskId: String?,
    val isReward: Boolean,
    val position: Int,
    val ecpm: String? = "0"
) {
    companion object {
        const val POSITION_STEP = 201
        const val POSITION_RED = 202
        const val POSITION_MONEY_RED = 203
        const val POSITION_RED_TWICE = 204
        const val POSITION_RANDOM_COIN = 205
        const val POSITION_RANDOM_COIN_SECOND = 206
    }
}
