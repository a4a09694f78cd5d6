package com.garrilix.common.bean.tx

/** 随机金币奖励结果 */
class WithdrawCoinBean(
    var gold: Int? = 0,
    var userGold: Int? = 0,
    var userMoney: Double? = 0.0,
    var jindu_num: Int = 0,
    var btn_text: String? = null,
    var reward_text: String? = null,
    var detx_text: String? = null,
    var isFinish: Boolean? = false
)
