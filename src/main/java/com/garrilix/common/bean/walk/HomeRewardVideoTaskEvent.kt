/*
 * position tells which task finished; POSITION_FLOW_REWARD_TASK is its one named value.
 */
package com.garrilix.common.bean.walk

/** 首页看视频任务完成 */
class HomeRewardVideoTaskEvent(val taskId: String?, val position: Int, val status: Int) {
    companion object {
        const val POSITION_FLOW_REWARD_TASK = 1
    }
}
