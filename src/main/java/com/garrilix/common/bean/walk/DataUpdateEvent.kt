package com.garrilix.common.bean.walk

/** 首页数据更新 */
class DataUpdateEvent(val type: Int, val msg: String?, val data: Any?)
