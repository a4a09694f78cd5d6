/*
 * Each WithdrawInfo holds money, time and status as strings and pay_type as an int.
 */
package com.garrilix.common.bean.walk

/** 提现记录 */
class WithdrawBeanList(
    var list: List<WithdrawInfo>? = null
) {
    class WithdrawInfo(
        var money: String? = null,
        var pay_type: Int = 0,
        var time: String? = null,
        var status: String? = null
    )
}
