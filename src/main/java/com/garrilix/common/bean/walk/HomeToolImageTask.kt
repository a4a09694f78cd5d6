package com.garrilix.common.bean.walk

/** 首页列表项：工具图片入口（type 19） */
class HomeToolImageTask
