package com.garrilix.common.bean.walk

/** 首页列表项：图片横幅（type 3、23） */
class HomeImageTask
