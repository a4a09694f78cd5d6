package com.garrilix.common.bean.tx

/** 额外奖励视频信息 */
class WithdrawExtraVideoInfo(
    var data: List<EwjlBean>? = null
)
