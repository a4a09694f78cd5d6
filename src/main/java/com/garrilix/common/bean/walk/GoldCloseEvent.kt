package com.garrilix.common.bean.walk

/** 金币弹窗关闭；rewarded 为 true 时已领取（翻倍）奖励 */
class GoldCloseEvent(val moduleType: String?, val rewarded: Boolean)
