package com.garrilix.common.bean

/** 请求失败：服务端的错误码和提示 */
class RequestFailModel(
    var errCode: Int = 0,
    var errMsg: String = ""
)
