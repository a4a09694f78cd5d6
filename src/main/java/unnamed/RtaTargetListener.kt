/*
 * Receives a target-check result; handling errors is optional.
 */
package unnamed

import com.garrilix.common.bean.RtaIsTargetBean

interface RtaTargetListener {
    fun onRtaTargetResult(bean: RtaIsTargetBean?)

    fun onRtaTargetError(msg: String) {}
}
