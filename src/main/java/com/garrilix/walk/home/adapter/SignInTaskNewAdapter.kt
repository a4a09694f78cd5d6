/*
 * Labels a day 今天 when is_today() holds and 第N天 otherwise.
 */
package com.garrilix.walk.home.adapter

import android.graphics.Typeface
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrilix.common.bean.walk.SignInDataHomeBean
import com.garrilix.walk.R

/** The days of the sign-in dialog: past days greyed, today marked, the last day (item type 1) in bold. */
class SignInTaskNewAdapter : BaseQuickAdapter<SignInDataHomeBean.DailyGold, BaseViewHolder>(R.layout.item_sign_in_task_new) {
    override fun convert(holder: BaseViewHolder, item: SignInDataHomeBean.DailyGold) {
        holder.setText(R.id.sign_day_tv, if (item.is_today()) "今天" else "第${item.day}天")
        holder.getView<TextView>(R.id.sign_day_tv).apply {
            // Days before today are dimmed to 40% opacity; e.g. with today 3, days 1 and 2 show at
            // 0.4.
            alpha = if (item.day < item.today) 0.4f else 1f
            // Both weights are set every time, so a recycled row does not keep bold from a former
            // item.
            setTypeface(null, if (item.itemType == 1) Typeface.BOLD else Typeface.NORMAL)
        }
    }
}
