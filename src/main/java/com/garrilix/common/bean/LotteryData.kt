package com.garrilix.common.bean

/** 九宫格抽奖格子 */
class LotteryData(
    var select: Boolean = false,
    /** 奖品名 */
    var title: String = ""
)
