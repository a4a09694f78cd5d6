package com.garrilix.common.bean

/** 红包雨首次进入信息 */
class FirstEnterInfoBean(
    var firstEnter: Int? = null,
    var bmNum: Int? = null,
    var btn_text: String? = null,
    var bottom_text: String? = null,
    var userPic: String? = null,
    var userName: String? = null,
    var cur_type: Int? = null,
    var wx: Boolean? = null,
    var zf: Boolean? = null
)
