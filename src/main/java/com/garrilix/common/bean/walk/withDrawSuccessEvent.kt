package com.garrilix.common.bean.walk

/** 钱包提现成功 */
class withDrawSuccessEvent
