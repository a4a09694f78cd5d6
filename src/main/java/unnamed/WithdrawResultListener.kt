package unnamed

import com.garrilix.common.bean.xyjb.NewerSignInWithdrawResultBean

/**
 * Success and error come through separate callbacks.
 */
interface WithdrawResultListener {
    fun onWithdrawResult(isSuccess: Boolean?, result: NewerSignInWithdrawResultBean?)
    fun onWithdrawError(errorMsg: String)
}
