/*
 * Failed verification reply: whether attempts ran out, and the text to show.
 */
package com.garrilix.common.bean.qcjb

class YiDunVerifyErrorBean {
    class Result {
        /** true: no more captcha attempts. */
        var captcha_verify_out: Boolean? = null
        var captcha_verify_out_text: String? = null
    }
}
