/*
 * A multitype binder: it inflates the ad row with data binding and, on bind, hands the row's
 * container to AdLauncher.showFeedAd with the group-chat module type.
 */
package unnamed

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.garrilix.feed.R
import com.garrilix.feed.chat_group.base.BaseBindingViewHolder
import com.garrilix.feed.chat_group.bean.MessageLeftADBean
import com.garrilix.feed.databinding.ChatGroupLeftAdViewBinding
import me.drakeet.multitype.ItemViewBinder

/** A feed ad posted into the chat as a member's message; the ad is loaded once per row. */
class ChatGroupAdBinder : ItemViewBinder<MessageLeftADBean, BaseBindingViewHolder<ChatGroupLeftAdViewBinding>>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): BaseBindingViewHolder<ChatGroupLeftAdViewBinding> =
        BaseBindingViewHolder(DataBindingUtil.inflate(inflater, R.layout.chat_group_left_ad_view, parent, false))

    override fun onBindViewHolder(holder: BaseBindingViewHolder<ChatGroupLeftAdViewBinding>, item: MessageLeftADBean) {
        val binding = holder.binding1
        // Rebinding the same item object is skipped, so the ad already shown stays. A different
        // item clears the container before a new ad goes in.
        if (binding.item === item) return
        binding.item = item
        binding.executePendingBindings()
        binding.flAdContainer.removeAllViews()
        AdLauncher.showFeedAd(holder.itemView.context as? Activity, binding.flAdContainer, BannerFeedBean(module_type = "群聊信息流"))
    }
}
