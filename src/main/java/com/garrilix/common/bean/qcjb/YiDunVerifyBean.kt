/*
 * Verification result: one nullable Boolean, so null must be handled apart from false.
 */
package com.garrilix.common.bean.qcjb

class YiDunVerifyBean {
    class Result {
        var result: Boolean? = null
    }
}
