/*
 * Withdrawal result: amount, big flag, button and tip texts, and a waiter_url link; all fields are
 * nullable.
 */
package com.garrilix.common.bean.qcjb

class WithdrawResultBean {
    class Result {
        var money: String? = null
        var is_big: Boolean? = null
        var detx_btn_text: String? = null
        var withdraw_tips_title: String? = null
        var withdraw_tips: String? = null
        var withdraw_tips2: String? = null
        var waiter_url: String? = null
    }
}
