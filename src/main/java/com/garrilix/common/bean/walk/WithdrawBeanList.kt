package com.garrilix.common.bean.walk

/** 提现记录 */
class WithdrawBeanList(
    var list: List<WithdrawInfo>? = null
) {
    class WithdrawInfo
}
