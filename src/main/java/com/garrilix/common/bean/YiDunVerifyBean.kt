package com.garrilix.common.bean

/** 易盾验证码服务端校验结果 */
class YiDunVerifyBean(
    var isResult: Boolean = false
)
