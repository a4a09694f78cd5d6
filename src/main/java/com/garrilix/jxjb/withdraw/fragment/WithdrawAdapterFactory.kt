/*
 * Supplies a fresh WithdrawItemAdapter each time it is invoked.
 */
package com.garrilix.jxjb.withdraw.fragment

import com.garrilix.jxjb.withdraw.adapter.WithdrawItemAdapter

// 创建提现列表的适配器实例
internal object WithdrawAdapterFactory : Function0<WithdrawItemAdapter> {
    override fun invoke(): WithdrawItemAdapter = WithdrawItemAdapter()
}
