package com.garrilix.common.bean.walk

/** 首页列表项：ATM 提现任务（type 17） */
class ATMTaskInfo
