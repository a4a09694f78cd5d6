/*
 * Shows a fixed ATM row whose tap posts a MoneyWithDrawEvent on the default EventBus, for
 * whichever subscriber handles the withdrawal.
 */
package com.garrilix.walk.home.view.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garrilix.common.bean.walk.ATMTaskInfo
import com.garrilix.common.bean.walk.MoneyWithDrawEvent
import me.drakeet.multitype.ItemViewBinder
import org.greenrobot.eventbus.EventBus

/** The ATM withdraw task: a tap asks the home to withdraw its red packet money. */
class AtmTaskBinder : ItemViewBinder<ATMTaskInfo, RecyclerView.ViewHolder>() {
    /**
     * The listener is set once, when the holder is made, so recycled rows keep it; binding has
     * nothing to add because the bean is not read.
     */
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder =
        entryRow(parent, "ATM提现 >").apply { text.setOnClickListener { EventBus.getDefault().post(MoneyWithDrawEvent()) } }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: ATMTaskInfo) {}
}
