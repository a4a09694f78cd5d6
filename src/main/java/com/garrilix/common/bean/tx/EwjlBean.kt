package com.garrilix.common.bean.tx

/** 额外奖励提现：看视频进度和提现档位 */
class EwjlBean(
    var needNum: Int? = 0,
    var finishNum: Int? = 0,
    var remain_num: Int? = 0,
    var withdrawId: String? = null,
    var money: Float? = 0f,
    var icon: String? = null,
    var type: String? = null,
    var captchaId: String? = null,
    var verifyMode: String? = null,
    var isVerifyCaptcha: Boolean? = false,
    var isVerifyPhone: Boolean? = false,
    var bind_wx: Boolean? = false,
    var bind_zfb: Boolean? = false
)
