package com.garrilix.common.bean.walk

/** 首页点击提现 */
class MoneyWithDrawEvent
