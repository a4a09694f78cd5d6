/*
 * Renders the video-task row: while remain_time is positive the text shows the cooldown, and a tap
 * posts a VideoTaskClickEvent only once it is zero or missing.
 */
package com.garrilix.walk.home.view.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garrilix.common.bean.walk.VideoTaskInfo
import com.garrilix.common.event.VideoTaskClickEvent
import com.garrilix.walk.utils.TimeFormatUtils
import me.drakeet.multitype.ItemViewBinder
import org.greenrobot.eventbus.EventBus

/** The watch-a-video task: cooling down for remain_time seconds, then a tap starts the video. */
class VideoTaskBinder : ItemViewBinder<VideoTaskInfo, RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder = entryRow(parent, "")

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: VideoTaskInfo) {
        val text = (holder as EntryHolder).text
        val remain = item.data?.remain_time ?: 0
        // remain_time is in seconds and is scaled to milliseconds for the formatter, so 90 becomes
        // 90000.
        text.text = if (remain > 0) "看视频领奖励（${TimeFormatUtils.formatDuration(remain * 1000)}后可看）" else "看视频领奖励 >"
        // The item is read again at tap time instead of reusing remain, so the check follows the
        // data as it is when tapped.
        text.setOnClickListener { if ((item.data?.remain_time ?: 0) <= 0) EventBus.getDefault().post(VideoTaskClickEvent()) }
    }
}
