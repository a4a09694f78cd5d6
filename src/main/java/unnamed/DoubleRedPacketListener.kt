package unnamed

import com.garrilix.common.bean.xyjb.TakeDoubleRedBean

/**
 * Taking a double red packet; a failure comes through [TaskCallback.onNewUserFailed].
 */
interface DoubleRedPacketListener {
    fun onDoubleRedPacketTaken(bean: TakeDoubleRedBean?)
}
