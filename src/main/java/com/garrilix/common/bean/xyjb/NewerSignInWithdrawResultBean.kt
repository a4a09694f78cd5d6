package com.garrilix.common.bean.xyjb

/**
 * 新人签到提现结果
 */
class NewerSignInWithdrawResultBean
