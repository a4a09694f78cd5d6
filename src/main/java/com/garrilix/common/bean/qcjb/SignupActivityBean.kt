/*
 * Sign-up result; msg starts as an empty string and is never null.
 */
package com.garrilix.common.bean.qcjb

class SignupActivityBean {
    class Result {
        /** "1" signed up, "0" failed. */
        var bm_is_success: String? = null
        var msg: String = ""
    }
}
