package com.garrilix.feed.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garrilix.common.bean.LotteryData
import com.garrilix.feed.chat_group.base.BaseBindingViewHolder
import com.garrilix.feed.databinding.ItemNineLotteryGridGroupBinding

/** The nine-grid's prize cells; the selected one is the cell the draw is passing. */
class LotteryAdapter(private val context: Context?, private val cells: List<LotteryData>) :
    RecyclerView.Adapter<BaseBindingViewHolder<ItemNineLotteryGridGroupBinding>>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        BaseBindingViewHolder(ItemNineLotteryGridGroupBinding.inflate(LayoutInflater.from(context ?: parent.context), parent, false))

    override fun getItemCount() = cells.size

    override fun onBindViewHolder(holder: BaseBindingViewHolder<ItemNineLotteryGridGroupBinding>, position: Int) {
        val cell = cells[position]
        holder.binding1.tvLotteryTitle.text = cell.title
        holder.itemView.isSelected = cell.select
    }
}
