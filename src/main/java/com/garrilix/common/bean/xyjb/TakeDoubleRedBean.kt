package com.garrilix.common.bean.xyjb

/**
 * 领取新人翻倍红包结果
 */
class TakeDoubleRedBean
