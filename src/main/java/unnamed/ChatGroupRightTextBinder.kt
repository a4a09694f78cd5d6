/*
 * Inflates the row with data binding and binds the message bean to it; there is no other logic.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.garrilix.feed.R
import com.garrilix.feed.chat_group.base.BaseBindingViewHolder
import com.garrilix.feed.chat_group.bean.MessageRightTextBean
import com.garrilix.feed.databinding.ChatGroupRightTextViewBinding
import me.drakeet.multitype.ItemViewBinder

/** The user's own messages, on the right. */
class ChatGroupRightTextBinder : ItemViewBinder<MessageRightTextBean, BaseBindingViewHolder<ChatGroupRightTextViewBinding>>() {
    /**
     * attachToParent is false because the RecyclerView adds the row itself.
     */
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): BaseBindingViewHolder<ChatGroupRightTextViewBinding> =
        BaseBindingViewHolder(DataBindingUtil.inflate(inflater, R.layout.chat_group_right_text_view, parent, false))

    /**
     * executePendingBindings applies the new item now, so a recycled row never shows its old
     * message for a frame.
     */
    override fun onBindViewHolder(holder: BaseBindingViewHolder<ChatGroupRightTextViewBinding>, item: MessageRightTextBean) {
        holder.binding1.item = item
        holder.binding1.executePendingBindings()
    }
}
