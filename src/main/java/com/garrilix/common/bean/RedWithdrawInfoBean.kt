package com.garrilix.common.bean

/** 红包雨提现信息 */
class RedWithdrawInfoBean(
    var money: String? = null,
    var tid: String? = null,
    var type: String? = null,
    var isZf: Boolean? = false,
    var isWx: Boolean? = false,
    var isVerifyCaptcha: Boolean? = false,
    var isVerifyPhone: Boolean? = false,
    var captchaId: String? = null,
    var verifyMode: String? = null
)
