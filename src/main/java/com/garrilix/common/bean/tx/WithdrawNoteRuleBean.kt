/*
 * Withdrawal option of the withdrawal page, with amount and texts, video needs, unlock flags and
 * verification settings.
 */
package com.garrilix.common.bean.tx

/** 提现页的提现档位。type "random" 为随机提现档 */
class WithdrawNoteRuleBean(
    var withdrawId: String? = null,
    var type: String? = null,
    var money: Double? = 0.0,
    var jine_text: String? = null,
    var descText: String? = null,
    var gq_text: String? = null,
    var needVideo: Int? = 0,
    var dayVideo: Int? = 0,
    var isBig: Boolean? = false,
    /** 签到解锁 */
    var qdjiesuo: Boolean? = false,
    /** 激活解锁：需看视频 */
    var jhjiesuo: Boolean? = false,
    var isVerifyCaptcha: Boolean? = false,
    /** 0 不需要手机号验证 */
    var isVerifyPhone: Int? = 0,
    var captchaId: String? = null,
    var verifyMode: String? = null,
    var select: Boolean = false
) {
    /**
     * isSelect only reads select; change the selection through select itself, since isSelect has
     * no setter.
     */
    val isSelect: Boolean get() = select
}
