/*
 * Opens chat-group screens from any Activity. Each entry point is gated by ClickUtils.isAllowed
 * under its own key, so a call that ClickUtils rejects does nothing.
 */
package unnamed

import android.app.Activity
import androidx.core.os.bundleOf
import com.garrilix.common.bean.walk.HomeViewPageEvent
import com.garrilix.common.utils.ClickUtils
import com.garrilix.feed.chat_group.ui.fragment.ChatGroupFragment
import com.garrilix.feed.ui.fragment.FeedHomeFragment
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import org.greenrobot.eventbus.EventBus

object ChatGroupJumper {
/**
 * Starts ChatGroupFragment in a BaseReplaceFragmentActivity, passing the type, the name and a
 * legal-jump flag of true in its arguments bundle.
 */
fun jumpToChatGroup(activity: Activity?, groupType: Int, group_name: String) {
    if (ClickUtils.isAllowed("jump2ChatGroup", 800)) {
        BaseReplaceFragmentActivity.startWithArguments(
            ChatGroupFragment(), activity, bundleOf(
                "chat_group_type" to groupType,
                "chat_group_name" to group_name,
                "chat_group_is_legal_jump" to true
            )
        )
    }
}

fun jumpToChatGroupHome(activity: Activity?) {
    if (ClickUtils.isAllowed("jump2ChatGroupHome", 800)) {
        // 位置为 null 表示没有配置或标签列表
        val chatGroupPosition = AppConfigHolder.appConfig?.tab_list?.indexOfFirst { it.id == 21 }
        // Only -1 opens FeedHomeFragment on its own screen; -1 means the config is loaded but has
        // no tab with id 21. A null position takes the else branch, the same as a found tab.
        if (chatGroupPosition == -1) {
            BaseReplaceFragmentActivity.start(FeedHomeFragment(), activity)
        } else {
            // Any activity other than HomeActivity is finished. With a null activity the name
            // comparison is still unequal, and the safe call makes finish a no-op.
            if(!activity?.javaClass?.name.equals("com.garrilix.walk.home.activity.HomeActivity")) {
                activity?.finish()
            }
            EventBus.getDefault().post(HomeViewPageEvent(HomeViewPageEvent.HOME_HBQ_PAGE))
        }
    }
}
}
