/*
 * Result of a challenge attempt: the status plus the remaining sign-ups, both nullable Ints.
 */
package com.garrilix.common.bean.qcjb

class AnswerQYResultBean {
    class Result {
        /** 2 passed, 5 failed. */
        var bm_cg_status: Int? = null

        /** Sign-ups left after a failure. */
        var bm_surplus_count: Int? = null
    }
}
