package com.garrilix.common.bean.xyjb

/**
 * 七日签到提现进度
 */
class NewerSignInWithdrawInfoBean
