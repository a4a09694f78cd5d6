package com.garrilix.common.bean.walk

/** 首页列表项：抽奖任务（type 9、16） */
class HomeLotteryTask
