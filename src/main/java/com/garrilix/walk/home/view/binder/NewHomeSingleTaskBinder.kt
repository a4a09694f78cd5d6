/*
 * Shows a block of task rows as a nested RecyclerView with its own MultiTypeAdapter, which draws
 * each ListBean with a HomeTaskViewBinder. Binding swaps the whole list in, so each holder keeps
 * one adapter for its lifetime.
 */
package com.garrilix.walk.home.view.binder

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garrilix.common.bean.walk.HomeTask
import com.garrilix.common.bean.walk.NewHomeSingleTask
import com.garrilix.common.event.RewardPosition
import com.garrilix.common.widget.XLinearLayoutManager
import me.drakeet.multitype.ItemViewBinder
import me.drakeet.multitype.MultiTypeAdapter

/** A block of task rows, shown as its own list. */
class NewHomeSingleTaskBinder : ItemViewBinder<NewHomeSingleTask, NewHomeSingleTaskBinder.ViewHolder>() {
    class ViewHolder(val list: RecyclerView) : RecyclerView.ViewHolder(list) {
        /**
         * Made once per holder, not per bind, so a recycled holder reuses the same adapter and
         * binder.
         */
        val adapter = MultiTypeAdapter().apply {
            register(HomeTask.DataBean.ListBean::class.java, HomeTaskViewBinder(RewardPosition.HOME, 0, null))
        }

        init {
            list.layoutManager = XLinearLayoutManager(list.context)
            list.adapter = adapter
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) = ViewHolder(RecyclerView(parent.context).apply {
        layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    })

    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(holder: ViewHolder, item: NewHomeSingleTask) {
        // A block with no data or no list shows no rows.
        holder.adapter.items = item.data?.list.orEmpty()
        // The list is replaced wholesale, so a full refresh is used instead of item-level notices.
        holder.adapter.notifyDataSetChanged()
    }
}
