package com.garrilix.common.bean.walk

/** 重新加载首页标签配置 */
class TabConfigEvent
