package com.garrilix.common.bean.walk

/** 首页列表项：WiFi 卡片（type 12） */
class HomeWifi
