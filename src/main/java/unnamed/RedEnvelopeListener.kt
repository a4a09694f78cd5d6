/*
 * An abstract class rather than an interface, so implementers subclass it and override
 * openRedEnvelope.
 */
package unnamed

import com.garrilix.feed.chat_group.bean.MessageLeftRedEnvelopeBean

/** Told when a red envelope row of the chat group is tapped. */
abstract class RedEnvelopeListener {
    abstract fun openRedEnvelope(redEnvelopeBean: MessageLeftRedEnvelopeBean)
}
