/*
 * POSITION_HOME_MAIN, 0, is the only named position value.
 */
package com.garrilix.common.bean.walk

/** 刷新首页；position 为触发刷新的位置 */
class RefreshHomeEvent(val isRefresh: Boolean, val position: Int) {
    companion object {
        const val POSITION_HOME_MAIN = 0
    }
}
