package com.garrilix.common.bean.xyjb

/**
 * 领取新人红包结果
 */
class TakeRedPacketBean
