package com.garrilix.common.bean.walk

/** 首页列表项：双列任务（type 22） */
class NewHomeDoubleTask
