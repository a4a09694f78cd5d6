/*
 * Every method has an empty default body, so implementers override only the events they handle.
 * The bean parameters are nullable.
 */
package unnamed

import com.garrilix.common.bean.walk.WithdrawResult
import com.garrilix.common.bean.xyjb.NewerSecondSignInWithdrawInfoBean

/** A task's progress: started and finished, and the withdraw outcomes that end the home's tasks. */
interface TaskCallback {
    fun onStart() {}
    fun onFinish() {}
    fun onWithdrawSuccess(result: WithdrawResult?) {}
    fun onSignInWithdrawInfo(bean: NewerSecondSignInWithdrawInfoBean?) {}
    fun onNewUserFailed(errMsg: String) {}
    fun onFailed(errMsg: String) {}
}
