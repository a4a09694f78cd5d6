/*
 * Home data of the answer challenge: its status and challenge info, LiveBean, withdrawal limit,
 * cgadopt wait, DrawRule, bm_count, binding flags and a rules link.
 */
package com.garrilix.common.bean.qcjb

import com.garrilix.common.bean.ccy.IdiomCGInfoBean
import com.garrilix.common.bean.ccy.LiveBean

class AnswerHomeBean {
    class Result {
        /** 1 sign-up open, 2 in the challenge, 3 and 4 finished. */
        var bmCgStatus: Int? = null
        var cgingInfo: IdiomCGInfoBean? = null
        var live: LiveBean? = null
        var withdrawalLimit: String? = null

        /** Seconds during which no withdrawal is possible. */
        var cgadopt: Int? = null
        var drawRule: DrawRule? = null
        var bm_count: Int? = null
        /**
         * bind_phone is a non-null Boolean that starts false, while bind_wx and bind_ali are
         * nullable, so their null must be handled apart from false.
         */
        var bind_phone: Boolean = false
        var bind_wx: Boolean? = null
        var bind_ali: Boolean? = null
        var ctivity_rules_link: String? = null
    }

    class DrawRule {
        var num: Int? = null
        var money: String? = null
        var routine_money: String? = null
    }
}
