package com.garrilix.common.bean.walk

/** 首页列表项：单图任务 */
class HomeSingleImageTask
