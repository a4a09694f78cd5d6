package com.garrilix.common.bean

/** RTA 目标用户判断结果 */
class RtaIsTargetBean(
    var is_rta_target: Boolean? = false
)
