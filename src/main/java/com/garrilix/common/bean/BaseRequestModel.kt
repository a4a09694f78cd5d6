package com.garrilix.common.bean

/** 无数据体的请求结果 */
class BaseRequestModel
