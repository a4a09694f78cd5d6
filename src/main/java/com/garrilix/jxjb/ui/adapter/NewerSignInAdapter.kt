/*
 * Binds each sign-in day row from its bean: "today" or the day number, the gold amount, and the
 * state markers.
 */
package com.garrilix.jxjb.ui.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.garrilix.common.bean.xyjb.NewerSevenSignInBean
import com.garrilix.walk.R
import com.garrilix.walk.databinding.ItemNewerSignInBinding

/** The seven sign-in days: day, gold, and whether the day was taken (is_signed 1) or can be withdrawn (2). */
class NewerSignInAdapter : BaseQuickAdapter<NewerSevenSignInBean.DailyGold, BaseDataBindingHolder<ItemNewerSignInBinding>>(
    R.layout.item_newer_sign_in
) {
    override fun convert(holder: BaseDataBindingHolder<ItemNewerSignInBinding>, item: NewerSevenSignInBean.DailyGold) {
        val b = holder.dataBinding ?: return
        b.dayText.text = if (item.is_today == true) "今天" else "第${item.day}天"
        b.moneyText.text = "${item.money ?: 0}"
        // is_signed 1 shows both taken markers and 2 shows only the withdrawable one; any other
        // value hides all three, including on recycled rows.
        b.signedInGroup.visibility = if (item.is_signed == 1) View.VISIBLE else View.GONE
        b.tookText.visibility = if (item.is_signed == 1) View.VISIBLE else View.GONE
        b.withdrawableText.visibility = if (item.is_signed == 2) View.VISIBLE else View.GONE
        // Forces the binding now so a recycled row shows its new values before it is drawn.
        b.executePendingBindings()
    }
}
