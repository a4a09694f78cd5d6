package com.garrilix.common.bean.walk

/** 提现页金币变化 */
class RefreshWithdrawCoinEvent
