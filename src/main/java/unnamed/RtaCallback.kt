/*
 * A callback pair that receives either an RtaIsTargetBean, possibly null, or an error message.
 */
package unnamed

import com.garrilix.common.bean.RtaIsTargetBean

interface RtaCallback {
    fun onRtaResult(targetBean : RtaIsTargetBean?)
    fun onRtaError(msg : String?)
}
