/*
 * The nested Result carries one auth_str, which stays null until set.
 */
package com.garrilix.common.bean.qcjb

class AlipayAuthBean {
    class Result {
        /** Signed auth info for the Alipay SDK. */
        var auth_str: String? = null
    }
}
