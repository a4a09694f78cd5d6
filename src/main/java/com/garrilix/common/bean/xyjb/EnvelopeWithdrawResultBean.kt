package com.garrilix.common.bean.xyjb

/**
 * 红包提现结果
 */
class EnvelopeWithdrawResultBean
