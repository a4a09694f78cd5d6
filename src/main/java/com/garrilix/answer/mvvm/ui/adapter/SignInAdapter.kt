/*
 * Binds sign-in days into a RecyclerView, with one Holder per day that looks up its two images and
 * two texts once. A null list shows no rows. Signed days dim their icon and show the mark, and
 * today's row is selected and labelled as today instead of by its number.
 */
package com.garrilix.answer.mvvm.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garrilix.answer.R
import com.garrilix.common.bean.qcjb.AnswerSignInBean

/** Days of the quiz sign-in: the day, its reward and whether it is signed (today stands out). */
class SignInAdapter(private val context: Context, private val days: List<AnswerSignInBean.Result.Daily_gold>?) :
    RecyclerView.Adapter<SignInAdapter.Holder>() {

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val icon: ImageView = view.findViewById(R.id.iv_first)
        val mark: ImageView = view.findViewById(R.id.iv_second)
        val money: TextView = view.findViewById(R.id.tv_first)
        val day: TextView = view.findViewById(R.id.tv_second)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(context).inflate(R.layout.item_answer_home_sign_in, parent, false))

    /**
     * A null list gives zero rows rather than failing.
     */
    override fun getItemCount() = days?.size ?: 0

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = days?.get(position) ?: return
        // Only 1 counts as signed; any other value is unsigned.
        val signed = item.is_signed == 1
        // A null money shows just the currency sign.
        holder.money.text = "¥${item.money ?: ""}"
        // Comparing with true treats a null is_today as not today. For example, day 3 on another
        // day shows 第3天.
        holder.day.text = if (item.is_today == true) "今天" else "第${item.day}天"
        // Signed days drop to half opacity.
        holder.icon.alpha = if (signed) 0.5f else 1f
        holder.mark.visibility = if (signed) View.VISIBLE else View.GONE
        holder.itemView.isSelected = item.is_today == true
    }
}
