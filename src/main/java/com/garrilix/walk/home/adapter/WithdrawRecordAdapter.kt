/*
 * ListView adapter for the withdrawal records. It inflates a row, or reuses the one it is given,
 * and fills its three text views from the record at that position.
 */
package com.garrilix.walk.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.garrilix.common.bean.walk.WithdrawBeanList
import com.garrilix.walk.R

/** Rows of the withdrawal record list: amount and account, time, status. */
class WithdrawRecordAdapter(private val context: Context, private val list: List<WithdrawBeanList.WithdrawInfo>?) : BaseAdapter() {

    /**
     * A null list counts as empty, so no row is requested and getItem's non-null assertion is not
     * reached.
     */
    override fun getCount() = list?.size ?: 0

    override fun getItem(position: Int) = list!![position]

    override fun getItemId(position: Int) = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // A recycled row is refilled in full, so no text from its former record stays.
        val view = convertView ?: LayoutInflater.from(context).inflate(R.layout.item_withdraw_record, parent, false)
        val item = getItem(position)
        view.findViewById<TextView>(R.id.tv_record_money).text =
            "${item.money ?: "0"}元（${if (item.pay_type == 2) "支付宝" else "微信"}）"
        view.findViewById<TextView>(R.id.tv_record_time).text = item.time ?: ""
        view.findViewById<TextView>(R.id.tv_record_status).text = item.status ?: ""
        return view
    }
}
