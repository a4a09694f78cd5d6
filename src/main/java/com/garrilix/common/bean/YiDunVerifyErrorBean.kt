package com.garrilix.common.bean

/** 易盾验证失败上报结果：当日验证次数是否用完 */
class YiDunVerifyErrorBean(
    var isCaptchaVerifyOut: Boolean = false,
    var captchaVerifyOutText: String? = null
)
