/*
 * Result callback for API calls that ignores both success and error, keeps no state and passes
 * nothing on.
 */
package com.garrilix.jxjb.withdraw.fragment

import com.garrilix.common.network.ApiCallbacks

internal class WithdrawResultCallback internal constructor() : ApiCallbacks.ResultCallback<Any> {
    override fun onSuccess(data: Any?, code: Int, msg: String) {
    }

    override fun onError(success: Boolean, code: Int, errMsg: String) {
    }
}
