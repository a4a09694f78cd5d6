package com.garrilix.common.bean.walk

/** 刷新首页悬浮组件 */
class HomeUpdateFloatViewEvent
