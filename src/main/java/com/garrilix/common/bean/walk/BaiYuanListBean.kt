package com.garrilix.common.bean.walk

/** 百元提现弹窗：总人数和滚动播报 */
class BaiYuanListBean(
    var totalNum: Int? = null,
    var rollData: List<String>? = null
)
