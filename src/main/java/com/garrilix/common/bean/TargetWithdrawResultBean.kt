package com.garrilix.common.bean

/** 目标提现结果 */
class TargetWithdrawResultBean(
    var money: String? = null
)
