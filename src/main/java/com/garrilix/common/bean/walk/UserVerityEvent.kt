package com.garrilix.common.bean.walk

/** 手机号验证结果；position 为发起验证的页面 */
class UserVerityEvent(val position: String?, val isSuccess: Boolean)
