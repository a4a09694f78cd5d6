/*
 * Each getter answers a fixed literal with no state, resources or locale lookup, so every caller
 * gets the same text, and editing one literal changes it wherever it is used.
 */
package com.garrilix.common.utils

/** Fixed label pieces of the newer-withdraw notice and part-withdraw dialogs. */
object DisplayTextUtils {
    @JvmStatic fun getAlipayPrefix() = "支付"
    @JvmStatic fun getTakeText() = "领取"
    @JvmStatic fun getWithdrawMoney() = "提现金额"
    @JvmStatic fun getAutoAccountName() = "红包"
    @JvmStatic fun getAutoAccountTarget() = "到账"
    @JvmStatic fun getAccountInfoName() = "到账账户"
    @JvmStatic fun getAccountInfoValue() = "微信零钱"
    @JvmStatic fun getAccountDetailName() = "账户"
    @JvmStatic fun getAccountDetailValue() = "已实名认证"
}
