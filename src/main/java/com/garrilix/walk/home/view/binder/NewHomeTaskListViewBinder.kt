/*
 * Shows one HomeTask as a row holding its own vertical nested list, whose entries are drawn by
 * HomeTaskViewBinder with this binder's list level and listener. Each bind replaces the inner
 * items and redraws them, then, once the row is attached, reports the row's position to the
 * enclosing ZOrderRecyclerView as the selected item.
 */
package com.garrilix.walk.home.view.binder

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garrilix.common.bean.walk.HomeTask
import com.garrilix.common.widget.XLinearLayoutManager
import com.garrilix.walk.R
import com.garrilix.walk.widget.ZOrderRecyclerView
import me.drakeet.multitype.ItemViewBinder
import me.drakeet.multitype.MultiTypeAdapter
import unnamed.FlowTopListener

class NewHomeTaskListViewBinder(private val listLevel:Int,private val mFlowTopListener: FlowTopListener) :
    ItemViewBinder<HomeTask, NewHomeTaskListViewBinder.ViewHolder>() {

    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(holder: ViewHolder, item: HomeTask) {

        // Deferred with post so the call runs later, once itemView has a parent to cast and a
        // settled adapter position.
        holder.itemView.post {
            selectHolderItem(holder)
        }

        holder.adapter.setItems(item.data.list)

        // A full redraw of the inner list is needed because setItems only swaps the backing list
        // and notifies nothing.
        holder.adapter.notifyDataSetChanged()
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val root = inflater.inflate(R.layout.new_home_task_list_layout, parent, false)
        return ViewHolder(root,listLevel)
    }

    /**
     * Inner so the binder it registers can reach the outer mFlowTopListener; listLevel is passed
     * in explicitly.
     */
    inner class ViewHolder(itemView: View,listLevel:Int) : RecyclerView.ViewHolder(itemView) {

        private val recyclerView: RecyclerView = itemView.findViewById(R.id.taskListRv)
        val adapter: MultiTypeAdapter = MultiTypeAdapter()
        private val layoutManager: XLinearLayoutManager = XLinearLayoutManager(itemView.context).apply {
            orientation = RecyclerView.VERTICAL
        }


        init {
            recyclerView.layoutManager = layoutManager

            // Each holder gets its own adapter and its own HomeTaskViewBinder, so inner lists in
            // different rows share no binder state.
            adapter.register(
                HomeTask.DataBean.ListBean::class.java,
                HomeTaskViewBinder(listLevel,0,mFlowTopListener)
            )
            recyclerView.adapter = adapter
        }
    }

    companion object {
        /**
         * If the parent is not a ZOrderRecyclerView, including a null parent, the as? cast yields
         * null and nothing is selected.
         */
        private fun selectHolderItem(holder: ViewHolder) {
            (holder.itemView.parent as? ZOrderRecyclerView)?.apply {
                setSelectItem(holder.absoluteAdapterPosition)
            }

        }
    }
}
