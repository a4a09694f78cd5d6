package unnamed

import com.garrilix.common.bean.xyjb.TakeDoubleRedBean

/**
 * Callback pair for taking a double red packet.
 */
interface DoubleRedPacketListener {
    fun onDoubleRedPacketTaken(bean: TakeDoubleRedBean)
    fun onDoubleRedPacketError(msg:String)
}
