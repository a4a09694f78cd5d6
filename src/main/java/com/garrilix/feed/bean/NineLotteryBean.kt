/*
 * Carries the nine-grid lottery data: the page to draw on, one draw's result, and the balances
 * after a draw. The remaining draw count travels as remainNum in several of them, and the boxed
 * fields stay null until set.
 */
package com.garrilix.feed.bean

import com.garrilix.common.bean.LotteryData

/** The nine-grid page: its prize labels, the videos that come before a draw, the draws left. */
class NineLotteryPageBean {
    var jlspNum: String? = null
    var cjData: List<String>? = null
    var remainNum: Int? = null

    /** One cell per label, built on the client. */
    @Transient
    var dataList: List<LotteryData>? = null
}

/** A draw: the prize cell, its cash or gold, and how its cash is withdrawn. */
class NineLotteryDrawBean {
    var index: Int = 0
    var money: Float? = null
    var gold: Int = 0
    var withdrawId: String? = null
    var type: String? = null
    /**
     * Boxed flags stay null until set, so a check has to tell null apart from false.
     */
    var bindWx: Boolean? = null
    var bindZfb: Boolean? = null
    var isVerifyCaptcha: Boolean? = null
    var isVerifyPhone: Boolean? = null
    var captchaId: String? = null
    var verifyMode: String? = null
    var remainNum: Int? = null
}

/** After a draw: the draws left and the withdraw of its cash. */
class NineLotteryBalanceBean(var remainNum: Int?, var tixian: NineLotteryDrawBean?)

/** The prize the lottery put into the balance, and the balance after it. */
class NineLotteryRedBean(var hongbaoMoneyStr: String?, var userMoney: String?)

/** The last draw's gold and the balances after it. */
class NineLotteryGoldBean {
    var gold: Int = 0
    var user_gold: Long = 0
    var user_money: String? = null
}
