package com.garrilix.common.bean.walk

/** 首页引导步骤 */
class MainGuideEvent(val code: Int, val msg: String?)
