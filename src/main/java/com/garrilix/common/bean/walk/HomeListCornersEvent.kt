package com.garrilix.common.bean.walk

/** 首页跳转卡片是否为空（为空时卡片隐藏，列表顶部改为圆角） */
class HomeListCornersEvent(val jumpAppEmpty: Boolean)
