/*
 * Feeds a list of LotteryData cells to an AdapterView. Each cell's view shows its title and
 * reflects its select flag. Because select is read afresh on every getView, a changed flag appears
 * on the next redraw.
 */
package com.garrilix.answer.mvvm.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.garrilix.answer.R
import com.garrilix.common.bean.LotteryData

/** The nine-grid's prize cells; the lit one is the cell the draw is passing. */
class LotteryAdapter(private val context: Context?, private val cells: List<LotteryData>) : BaseAdapter() {
    override fun getCount() = cells.size

    /**
     * Throws IndexOutOfBoundsException for positions outside 0 until count.
     */
    override fun getItem(position: Int) = cells[position]

    override fun getItemId(position: Int) = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // Reuses convertView when one is given, and a null context falls back to the parent's.
        val view = convertView ?: LayoutInflater.from(context ?: parent.context).inflate(R.layout.item_nine_lottery, parent, false)
        val cell = cells[position]
        view.findViewById<TextView>(R.id.tv_lottery_title).text = cell.title
        view.isSelected = cell.select
        // Unselected cells dim to 70% opacity, while the selected one is fully opaque.
        view.alpha = if (cell.select) 1f else 0.7f
        return view
    }
}
