/*
 * Daily task result: progress of the challenge-withdraw task as finish_num against need_num, plus
 * is_tx.
 */
package com.garrilix.common.bean.qcjb

class DailyTaskResultBean {
    class Result {
        /** The daily challenge-withdraw task. */
        var cgrwtx: Cgrwtx? = null
    }

    class Cgrwtx {
        var finish_num: Int? = null
        var need_num: Int? = null
        var is_tx: Boolean = false
    }
}
