/*
 * Shows a fixed lottery row that opens CircleLotteryActivity when tapped; the bean is not read.
 */
package com.garrilix.walk.home.view.binder

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garrilix.common.bean.walk.HomeLotteryTask
import com.garrilix.walk.plays.activity.CircleLotteryActivity
import me.drakeet.multitype.ItemViewBinder

/** The lottery entry: opens the wheel. */
class LotteryTaskBinder : ItemViewBinder<HomeLotteryTask, RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder =
        entryRow(parent, "幸运大转盘 >").apply {
            // The activity starts from the tapped view's context, so the binder needs no activity
            // of its own; the listener is set once per holder.
            text.setOnClickListener { it.context.startActivity(Intent(it.context, CircleLotteryActivity::class.java)) }
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: HomeLotteryTask) {}
}
