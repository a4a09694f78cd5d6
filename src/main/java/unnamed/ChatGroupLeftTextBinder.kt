/*
 * Provides a MultiType binder that shows a MessageLeftTextBean as a data-bound chat row:
 * onCreateViewHolder inflates chat_group_left_text_view into a binding held by a
 * BaseBindingViewHolder, and onBindViewHolder later hands each bean to that binding.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.garrilix.feed.R
import com.garrilix.feed.chat_group.base.BaseBindingViewHolder
import com.garrilix.feed.chat_group.bean.MessageLeftTextBean
import com.garrilix.feed.databinding.ChatGroupLeftTextViewBinding
import me.drakeet.multitype.ItemViewBinder

class ChatGroupLeftTextBinder:ItemViewBinder<MessageLeftTextBean,BaseBindingViewHolder<ChatGroupLeftTextViewBinding>>(){
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): BaseBindingViewHolder<ChatGroupLeftTextViewBinding> {
        val bindingView = DataBindingUtil.inflate<ChatGroupLeftTextViewBinding>(inflater,R.layout.chat_group_left_text_view,parent,false)
        return  BaseBindingViewHolder(bindingView)
    }

    override fun onBindViewHolder(holder: BaseBindingViewHolder<ChatGroupLeftTextViewBinding>, item: MessageLeftTextBean) {
        holder.binding1?.apply {
            this.item = item
            // Applies the new item at once instead of on the next frame, so a recycled row does
            // not briefly show the previous message.
            this.executePendingBindings()
        }
    }
}
