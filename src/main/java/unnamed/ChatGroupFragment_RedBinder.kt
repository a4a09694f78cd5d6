/*
 * Binds the envelope bean into the row, then sets the status text and the card's look by hand from
 * hb_status.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.garrilix.common.utils.StringLabels
import com.garrilix.feed.R
import com.garrilix.feed.chat_group.base.BaseBindingViewHolder
import com.garrilix.feed.chat_group.bean.MessageLeftRedEnvelopeBean
import com.garrilix.feed.databinding.ChatGroupLeftRedEnvelopeBinding
import me.drakeet.multitype.ItemViewBinder

/**
 * A red envelope sent into the chat group. An openable one (status 1) shows its countdown in the
 * spell-speed group; the others show why they can no longer be opened. A tap goes to [listener].
 */
class ChatGroupFragment_RedBinder(private val listener: RedEnvelopeListener) :
    ItemViewBinder<MessageLeftRedEnvelopeBean, BaseBindingViewHolder<ChatGroupLeftRedEnvelopeBinding>>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): BaseBindingViewHolder<ChatGroupLeftRedEnvelopeBinding> =
        BaseBindingViewHolder(DataBindingUtil.inflate(inflater, R.layout.chat_group_left_red_envelope, parent, false))

    override fun onBindViewHolder(holder: BaseBindingViewHolder<ChatGroupLeftRedEnvelopeBinding>, item: MessageLeftRedEnvelopeBean) {
        holder.binding1.item = item
        holder.binding1.executePendingBindings()
        val red = StringLabels.redPacket()
        // Statuses 2 to 4 name their end state; any other value reads as all taken.
        val status = when (item.hb_status) {
            // For example, group_type 3 with expire 12 shows "12s后消失". An expire of null or 0
            // falls back to the claim label plus the red-packet label.
            1 -> if (item.group_type == 3 && (item.expire ?: 0) > 0) "${item.expire}s后消失" else "${StringLabels.claim()}$red"
            2 -> "已${StringLabels.receive()}"
            3 -> "已过期"
            4 -> "已失效"
            else -> "已领完"
        }
        holder.itemView.findViewById<TextView>(R.id.tv_red_status).text = status
        holder.itemView.findViewById<View>(R.id.v_red_card).apply {
            // Only status 1 is fully opaque. The click is set for every status, so the listener
            // also gets spent envelopes.
            alpha = if (item.hb_status == 1) 1f else 0.5f
            setOnClickListener { listener.openRedEnvelope(item) }
        }
    }
}
