package com.garrilix.bsdn.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.garrilix.bsdn.R
import com.garrilix.bsdn.databinding.ItemCustomAlertBinding
import com.garrilix.common.utils.TimeUtils
import com.garrilix.mvvm.room.entity.CustomAlertEntity
import java.util.Calendar

/**
 * Binds each custom alert row and shows how long until its next firing, or a "not enabled" text
 * when the switch is off.
 */
class ToolCustomAlertAdapter :
    BaseQuickAdapter<CustomAlertEntity, BaseDataBindingHolder<ItemCustomAlertBinding>>(R.layout.item_custom_alert) {
    override fun convert(
        holder: BaseDataBindingHolder<ItemCustomAlertBinding>,
        item: CustomAlertEntity
    ) {
        holder.binding?.customAlertEntity = item
        holder.binding?.switchText?.isSelected = item.alertSwitch == 1
        //计算剩余时间
        if (item.alertSwitch == 1) {
            val calendar: Calendar = Calendar.getInstance()
            val currWeek: Int = calendar.get(Calendar.DAY_OF_WEEK)
            // Entries are compared with Calendar.DAY_OF_WEEK (1 = Sunday … 7 = Saturday). The loop
            // takes the first entry after today, or today while its alert time is still to come,
            // so entries need ascending order. A non-numeric entry makes toInt() throw.
            val dateArray = item.repeatDayNumbers.split("、")
            var days = 0
            // A first entry of "0" or "" means there are no repeat days, and this search is
            // skipped.
            if (dateArray.isNotEmpty() && dateArray[0] != "0") {
                for (i in dateArray.indices) {
                    if (dateArray[i].isNotEmpty() && (dateArray[i].toInt() > currWeek ||
                                dateArray[i].toInt() == currWeek && TimeUtils.getSecondsOfDay() <= item.convertSecond)) {
                        days = dateArray[i].toInt() - currWeek
                        break
                    } else {
                        if (i == dateArray.size - 1 && dateArray[i].isNotEmpty() && dateArray[i].toInt() <= currWeek) {
                            // No day is left this week, so it wraps to the first day of next
                            // week. For example, Friday (6) with days "2、4" gives 7 - 6 + 2 = 3,
                            // and Tuesday at 10:00 with an 08:00 alert on "3" alone gives 7.
                            days = 7 - currWeek + dateArray[0].toInt()
                            break
                        }
                    }
                }
            }
            // An alert with no repeat days fires tomorrow once today's time has passed.
            if ((dateArray[0] == "0" || dateArray[0].isEmpty()) && TimeUtils.getSecondsOfDay() > item.convertSecond) {
                days++
            }
            // For example, days = 1, now = 80000 s, convertSecond = 3600 gives 86400 - 80000 +
            // 3600 = 10000 s remaining.
            val s = days * 24 * 60 * 60L - TimeUtils.getSecondsOfDay() + item.convertSecond
            holder.binding?.rentTimeText?.text = TimeUtils.formatRemainingCn(s)
        } else {
            holder.binding?.rentTimeText?.text = context.getString(R.string.not_enabled)
        }
        holder.binding?.executePendingBindings()
    }
}
