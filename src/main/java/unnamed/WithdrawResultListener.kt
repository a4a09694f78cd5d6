package unnamed

import com.garrilix.common.bean.xyjb.NewerSignInWithdrawResultBean

/**
 * Success and error come through separate callbacks, and every argument may be null.
 */
interface WithdrawResultListener {
    fun onWithdrawResult(isSuccess:Boolean?,result: NewerSignInWithdrawResultBean?)
    fun onWithdrawError(errorMsg:String?)
}
