/*
 * Lays out withdrawal tiers in a grid and binds each tier according to its withdrawal state. The
 * span lookup lets place decide how many tiers share a row. convert uses the same place value to
 * size the background gaps and to pick big, middle or default artwork. The tx_status branch
 * chooses which of the withdrawn mark, amount, condition text and withdraw button are visible. For
 * tiers that are not yet withdrawable, it scans the whole data list to decide whether this tier is
 * the one to highlight.
 */
package com.garrilix.answer.mvvm.ui.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.garrilix.answer.R
import com.garrilix.answer.databinding.ItemPassWithdrawBinding
import com.garrilix.common.bean.xyjb.WithdrawInfoBean
import com.garrilix.common.utils.StringLabels
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import unnamed.DensityUtils

class PassWithdrawAdapter :
    BaseQuickAdapter<WithdrawInfoBean.WithdrawList, BaseDataBindingHolder<ItemPassWithdrawBinding>>(R.layout.item_pass_withdraw) {

    /**
     * The RecyclerView must already have a GridLayoutManager when the adapter is attached; the
     * cast throws for any other layout manager.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        val layoutManager = recyclerView.layoutManager as GridLayoutManager
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                val spanCount = layoutManager.spanCount
                val place = getItem(position).place
                // place is the number of tiers per row. With spanCount 6, place 2 gives span 3
                // (two per row) and place 3 gives span 2; a null place counts as 1 and fills the
                // whole row.
                return spanCount / (place ?: 1)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun convert(
        holder: BaseDataBindingHolder<ItemPassWithdrawBinding>,
        item: WithdrawInfoBean.WithdrawList
    ) {
        holder.dataBinding ?: return
        holder.dataBinding?.item = item
        //背景图margin适配
        val layoutParams = holder.dataBinding?.ivPassBg!!.layoutParams as ConstraintLayout.LayoutParams
        // The 11dp end gap is added only when the next item has the same place and this item does
        // not end its row, counted from absolute position. For place 3, positions 0 and 1 get the
        // gap, while position 2 gets 0 because (2 + 1) % 3 == 0.
        layoutParams.marginEnd =
            if (holder.layoutPosition + 1 < itemCount && item.place == getItem(holder.layoutPosition + 1).place) {
                if ((holder.layoutPosition + 1) % (item.place ?: 1) != 0) DensityUtils.dp2px(11)
                else 0
            } else 0
        // Reassigning layoutParams is what makes the view request a new layout with the changed
        // margin.
        holder.dataBinding?.ivPassBg!!.layoutParams = layoutParams
        //非最后一项时显示分割线
        with(holder.dataBinding?.viewLine!!) {
            visibility = if (holder.layoutPosition != itemCount - 1) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
        // 设置状态
        when (item.tx_status) {
            1 -> {//已提现
                //提现等级背景
                holder.dataBinding?.ivPassBg!!.setBackgroundResource(
                    when (item.place) {
                        1 -> R.drawable.pic_big_withdrawed
                        2 -> R.drawable.pic_middle_withdrawed
                        else -> R.drawable.bg_pass_withdrawed
                    }
                )
                //已提现
                holder.dataBinding?.ivWithdrawed?.visible()
                //最高可提现
                holder.dataBinding?.tvMoney?.gone()
                //当次最高
                holder.dataBinding?.tvHighest?.gone()
                //提现条件
                holder.dataBinding?.tvWithdrawCondition?.gone()
                //立即提现按钮
                holder.dataBinding?.sclImmediatelyWithdraw?.gone()
            }

            2 -> {//可提现
                //提现等级背景
                holder.dataBinding?.ivPassBg!!.setBackgroundResource(
                    when (item.place) {
                        1 -> R.drawable.pic_big_withdrawable
                        2 -> R.drawable.pic_middle_withdrawable
                        else -> R.drawable.bg_pass_withdrawable
                    }
                )
                //最高可提现
                val sp = SpannableString("${item.max_money}${StringLabels.getMoneyUnit()}")
                // The size span covers only the final character, where the money unit ends, and
                // draws it at 15dp (the true flag means dip units). For example, a text of length
                // 3 gets the span from index 2 to 3.
                val endIndex = sp.length
                val unitIndex = endIndex - 1
                sp.setSpan(AbsoluteSizeSpan(15, true), unitIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                holder.dataBinding?.tvMoney?.visible()
                //当次最高
                with(holder.dataBinding?.tvHighest!!) {
                    // 设置当次最高的文案显示状态
                    visibility = if ((item.max_money ?: "0").toInt() == 1000) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
                }
                holder.dataBinding?.tvMoney?.text = sp
                //立即提现按钮
                holder.dataBinding?.sclImmediatelyWithdraw?.visible()
                //已提现
                holder.dataBinding?.ivWithdrawed?.gone()
                //提现条件
                holder.dataBinding?.tvWithdrawCondition?.gone()
            }

            else -> {
                //未达条件或未提现
                //指定提现id
                val indexList = ArrayList<WithdrawInfoBean.WithdrawList>().apply {
                    // Collects every item flagged with is_next_tx == 1; only the first of them is
                    // used below.
                    for (index in data) {
                        if (index.is_next_tx == 1){
                            add(index)
                        }
                    }
                }
                //第一个指定提现的item之前是否存在可提现的item
                val result = if (indexList.isNullOrEmpty()) {
                    false
                } else {
                    // result is true when any tier before the first flagged one is already
                    // withdrawable. Statuses [2, 0 flagged] give true, so the flagged tier is not
                    // highlighted; [1, 0 flagged] give false, so it is.
                    data.subList(0, data.indexOf(indexList[0])).any { it.tx_status == 2 }
                }
                //提现条件
                holder.dataBinding?.tvWithdrawCondition?.setTextColor(
                    if (!result && item.is_next_tx == 1) Color.WHITE else context.getColor(R.color.color_B96F31)
                )
                //提现等级背景
                holder.dataBinding?.ivPassBg!!.setBackgroundResource(
                    when (item.place) {
                        1 -> {
                            if (!result && item.is_next_tx == 1) R.drawable.pic_big_withdrawable else R.drawable.pic_big_no_withdraw
                        }

                        2 -> {
                            if (!result && item.is_next_tx == 1) R.drawable.pic_middle_withdrawable else R.drawable.pic_middle_no_withdraw
                        }

                        else -> {
                            if (!result && item.is_next_tx == 1) R.drawable.bg_pass_withdrawable else R.drawable.bg_pass_unwithdrawable
                        }
                    }
                )
                //最高可提现
                val sp = SpannableString("${item.max_money}${StringLabels.getMoneyUnit()}")
                val endIndex = sp.length
                val unitIndex = endIndex - 1
                sp.setSpan(
                    AbsoluteSizeSpan(15, true),
                    unitIndex,
                    endIndex,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                holder.dataBinding?.tvMoney?.visible()
                //当次最高
                with(holder.dataBinding?.tvHighest!!) {
                    // 设置当次最高的文案显示状态
                    visibility = if ((item.max_money ?: "0").toInt() == 1000) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
                }
                holder.dataBinding?.tvMoney?.text = sp
                //提现条件
                with(holder.dataBinding?.tvWithdrawCondition!!) {
                    // surplus_title is rendered as HTML with flags 0, which is the legacy parsing
                    // mode.
                    text = Html.fromHtml("${item.surplus_title}", 0)
                    visible()
                }
                //立即提现按钮
                holder.dataBinding?.sclImmediatelyWithdraw?.gone()
                //已提现
                holder.dataBinding?.ivWithdrawed?.gone()
            }
        }
        // executePendingBindings applies the bound item right away, so the row's views are current
        // before RecyclerView measures it.
        holder.dataBinding?.executePendingBindings()
    }
}
