package com.garrilix.common.bean.tx

/** 微信用户信息 */
class WechatBean(
    var openid: String = "",
    var unionid: String = "",
    var nickname: String = "",
    var headimgurl: String = "",
    var province: String = "",
    var city: String = "",
    /** 1 男, 2 女 */
    var sex: Int = 0,
    /** 服务端的用户ID */
    var uid: String = ""
)
