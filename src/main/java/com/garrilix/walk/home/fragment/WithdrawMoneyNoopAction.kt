/*
 * A stateless no-op object that serves as the withdraw-money callback.
 */
package com.garrilix.walk.home.fragment

/**
 * 提现空回调。
 */
internal object WithdrawMoneyNoopAction : () -> Unit {
    override fun invoke() {}
}
