package com.garrilix.common.bean

/** 红包雨主页信息：红包金额、次数、冷却、任务列表和用户信息 */
class RedInfoBean(
    var red: String? = null,
    var cha: String? = null,
    var cha_gold: Int? = 0,
    var wt_gold: Int? = 0,
    var wt_gold_cha: String? = null,
    var shengYuTimes: String? = null,
    var nextTime: Long? = 0,
    var red_fall_time: Int? = 0,
    var is_cool: Int? = 0,
    var cooling_duration: Int? = 0,
    var is_over: Int? = 0,
    var is_zf: Boolean? = false,
    var is_wx: Boolean? = false,
    var user_name: String? = null,
    var user_pic: String? = null,
    var user_name_wx: String? = null,
    var user_pic_wx: String? = null,
    var user_name_zfb: String? = null,
    var user_pic_zfb: String? = null,
    var kefu_url: String? = null,
    var gz_url: String? = null,
    var renwu: MutableList<RenWu>? = null,
    /** Set locally: which refresh produced this bean (1 opens the sign page). */
    var updateType: Int? = 0
) {
    /** 任务: status "0" 去完成, "1" 可领取 */
    class RenWu(
        var id: String? = null,
        var renWuId: String? = null,
        var status: String? = null,
        var showGuide: Boolean = false
    )
}
