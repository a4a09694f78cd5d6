/*
 * onResult can also report a failure, through success false; onError carries only a tip text.
 */
package unnamed

import com.garrilix.common.bean.xyjb.EnvelopeWithdrawResultBean

/** Receives the result of a red envelope withdraw, or an error tip. */
interface EnvelopeWithdrawListener2 {
    fun onResult(success: Boolean, data: EnvelopeWithdrawResultBean?)

    fun onError(tips: String)
}
