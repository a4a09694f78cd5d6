/*
 * A callback pair that receives either a withdraw info bean or an error message.
 */
package unnamed

import com.garrilix.common.bean.xyjb.NewerSecondSignInWithdrawInfoBean

interface WithdrawInfoCallback {
    fun onWithdrawInfo(info : NewerSecondSignInWithdrawInfoBean)
    fun onError(msg : String?)
}
