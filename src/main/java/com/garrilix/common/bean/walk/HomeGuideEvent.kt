/*
 * status defaults to START, the only Status value declared.
 */
package com.garrilix.common.bean.walk

/** 首页引导：position 为引导位置 */
class HomeGuideEvent(val position: Int, val status: Status = Status.START) {
    enum class Status { START }
}
