package com.garrilix.common.bean.xyjb

/**
 * 闯关提现档位及滚动播报
 */
data class WithdrawInfoBean(
    var list: List<WithdrawList>? = emptyList(),
    var lb_list: List<Lb_list>? = emptyList()
) {
    /**
     * 提现档位。place 为一行放几个；tx_status 1 已提现, 2 可提现；txfs 1 微信, 2 支付宝
     */
    data class WithdrawList(
        var withdraw_id: String? = "",
        var money: String? = "0",
        var max_money: String? = "0",
        var surplus_title: String? = "",
        var place: Int? = 1,
        var tx_status: Int? = 0,
        var is_next_tx: Int? = 0,//是否为下一个指定提现档位 1 是
        var txfs: Int? = 1,
        var jlsp_num: Int? = 0,//需看激励视频 1 是
        var is_verify_phone: Int? = 0,
        var is_verify_captcha: Boolean? = false,
        var captcha_id: String? = "",
        var verify_mode: String? = ""
    )

    /**
     * 滚动播报的一条
     */
    class Lb_list
}
