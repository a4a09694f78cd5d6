package com.garrilix.common.bean.walk

/** 红包激励视频完成 */
class RedPackRewardEvent(val position: Int, val from: String?)
