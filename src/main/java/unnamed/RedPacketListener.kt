/*
 * Receives the result of taking a red packet: the bean, or an error message.
 */
package unnamed

import com.garrilix.common.bean.xyjb.TakeRedPacketBean

interface RedPacketListener {
    fun onRedPacketTaken(bean: TakeRedPacketBean?)
    fun onRedPacketError(msg: String)
}
