package com.garrilix.common.bean.walk

/** 任务提现流程的视频结果；type 为发起视频的任务标识 */
class TaskWithdrawEvent(val position: Int, val type: String?)
