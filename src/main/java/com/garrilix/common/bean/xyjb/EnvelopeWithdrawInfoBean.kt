package com.garrilix.common.bean.xyjb

/**
 * 红包提现信息
 */
class EnvelopeWithdrawInfoBean
