package com.garrilix.common.bean.walk

/** 首页列表项：分割线（type 6） */
class HomeMeDivider
