/*
 * Shows summary rows built from (colour, label, value) triples. The label is plain text, and the
 * colour tints only the value, whose string is parsed as HTML in compact mode so inline tags take
 * effect.
 */
package com.garrilix.walk.sleep.ui.adapter

import android.text.Html
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrilix.walk.R

/** The summary rows of a night: (colour, label, HTML value). */
class SleepResultTopAdapter :
    BaseQuickAdapter<Triple<Int, String, String>, BaseViewHolder>(R.layout.item_sleep_result_top) {
    override fun convert(holder: BaseViewHolder, item: Triple<Int, String, String>) {
        holder.setText(R.id.tvSleepLabel, item.second)
        holder.getView<TextView>(R.id.tvSleepValue).apply {
            setTextColor(item.first)
            text = Html.fromHtml(item.third, Html.FROM_HTML_MODE_COMPACT)
        }
    }
}
