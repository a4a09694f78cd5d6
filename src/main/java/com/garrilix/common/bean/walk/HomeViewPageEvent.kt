/*
 * The HOME_*_PAGE constants give page values 0 to 4, with 0 the main page.
 */
package com.garrilix.common.bean.walk

/** 切换首页标签页 */
class HomeViewPageEvent(val page: Int) {
    companion object {
        const val HOME_MAIN_PAGE = 0
        /** 红包雨 */
        const val HOME_HBY_PAGE = 1
        /** 猜成语 */
        const val HOME_CCY_PAGE = 2
        /** 答题 */
        const val HOME_DT_PAGE = 3
        /** 红包群 */
        const val HOME_HBQ_PAGE = 4
    }
}
