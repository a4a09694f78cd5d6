package com.garrilix.common.bean.walk

/** 首页底部标签 */
class TabBean(
    var id: Int = 0,
    var name: String? = null
)
