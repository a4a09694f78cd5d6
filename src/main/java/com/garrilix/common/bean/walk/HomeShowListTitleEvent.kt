package com.garrilix.common.bean.walk

/** 首页是否显示任务列表标题 */
class HomeShowListTitleEvent(val isShow: Boolean)
