/*
 * Sign-in result with a single gold amount kept as a nullable string.
 */
package com.garrilix.common.bean.qcjb

class SignInResultBean {
    class Result {
        var gold: String? = null
    }
}
