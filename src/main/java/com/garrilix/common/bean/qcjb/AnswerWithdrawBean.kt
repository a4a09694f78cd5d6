/*
 * Withdrawal page data: balance text, challenge status, lives, binding flags and a LevelWithdraw
 * group whose Rule_list entries are the withdrawal options, each with its status and verification
 * needs.
 */
package com.garrilix.common.bean.qcjb

class AnswerWithdrawBean {
    class Result {
        var money: String? = null
        var bmCgStatus: Int? = null
        var lives: Int? = null
        var video_day_num: Int? = null
        var bind_wx: Boolean? = null
        var bind_zfb: Boolean? = null
        var ctivity_rules_link: String? = null

        /** Verification notice (HTML). */
        var yzsm: String? = null
        var level_withdraw: LevelWithdraw? = null

        class LevelWithdraw {
            var title: String? = null
            var desc: String? = null
            var rule_list: MutableList<Rule_list>? = null
        }

        class Rule_list {
            var withdraw_id: Int = 0
            /**
             * money is a Float here, while the money of Result above is a String.
             */
            var money: Float = 0f

            /** 1 answer more first, 2 withdrawable. */
            var withdraw_status: Int = 0
            var is_big: Boolean? = null
            var is_verify_captcha: Boolean? = null
            /**
             * is_verify_phone is an Int, unlike the Boolean captcha flag above.
             */
            var is_verify_phone: Int = 0

            /** 1: a reward video comes first. */
            var jlsp_num: Int = 0
            var captcha_id: String? = null
            var verify_mode: String? = null
        }
    }
}
