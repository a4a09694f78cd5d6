/*
 * Each field starts at 0 or empty until the caller sets it.
 */
package com.garrilix.common.bean

/** 激励视频请求参数：回调类型、广告位置及任务信息 */
class RewardVideoParam {
    var type: Int = 0
    var position: Int = 0
    var taskId: String? = ""
    var did: String? = ""
    var showType: Int = 0
    var pageHashCode: Int? = 0
}
