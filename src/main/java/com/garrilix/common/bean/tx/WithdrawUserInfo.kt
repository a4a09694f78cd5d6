package com.garrilix.common.bean.tx

/** 提现页用户信息：余额、绑定状态、提现档位 */
class WithdrawUserInfo(
    var money: String? = null,
    var uname: String? = null,
    var bindWx: Boolean? = false,
    var bindZfb: Boolean? = false,
    /** "2" 表示需要人工审核 */
    var status: String? = null,
    var yundong_red_remain: Int? = null,
    var captchaVerifyOut: Boolean? = false,
    var captchaVerifyOutText: String? = null,
    var yzsm: String? = null,
    var txguizeUrl: String? = null,
    var refreshType: String? = null,
    var withdrawNoteRules: MutableList<WithdrawNoteRuleBean>? = null
)
