/*
 * Sign-in data: a finish flag and one Daily_gold entry per day; daily_gold starts as an empty list
 * and is never null.
 */
package com.garrilix.common.bean.qcjb

class AnswerSignInBean {
    class Result {
        var signed_finish: Boolean? = null
        var daily_gold: List<Daily_gold> = emptyList()

        class Daily_gold {
            var day: Int? = null
            var is_today: Boolean? = null

            /** 0 not signed, 1 signed. */
            var is_signed: Int? = null
            var money: String? = null
            var video_money: String? = null
        }
    }
}
