package com.garrilix.common.bean.walk

/** 金币数变化，刷新首页金币 */
class GoldUpdateEvent
