/*
 * The scroll listener asks for more once the footer row comes into view. The loading flag then
 * blocks further requests until setLoadState reports the result. hasMore is false at first, so
 * setLoadState must turn it on before any request is made.
 */
package com.garrilix.walk.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.AbsListView
import android.widget.ListView
import android.widget.TextView

/**
 * A ListView that asks for the next page when scrolled to its end, with a footer line telling
 * whether more is coming.
 */
class ScollListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ListView(context, attrs) {

    fun interface OnLoadMoreListener {
        fun onLoadMore()
    }

    private var listener: OnLoadMoreListener? = null
    private var hasMore = false
    private var loading = false
    private val footer = TextView(context).apply {
        gravity = Gravity.CENTER
        setTextColor(Color.GRAY)
        val pad = (12 * resources.displayMetrics.density).toInt()
        setPadding(pad, pad, pad, pad)
    }

    init {
        // Added as a non-selectable footer, which counts in the total seen by onScroll.
        addFooterView(footer, null, false)
        setOnScrollListener(object : OnScrollListener {
            override fun onScrollStateChanged(view: AbsListView, scrollState: Int) = Unit
            override fun onScroll(view: AbsListView, first: Int, visible: Int, total: Int) {
                // total counts the footer, so total > 1 needs at least one real row. Example: 20
                // rows plus the footer is 21, and first 15 with visible 6 reaches 21 and loads.
                if (hasMore && !loading && total > 1 && first + visible >= total) {
                    loading = true
                    footer.text = "加载中…"
                    listener?.onLoadMore()
                }
            }
        })
    }

    fun setOnLoadMoreListener(l: OnLoadMoreListener?) {
        listener = l
    }

    /** Ends the current load: [more] pages may follow; [text] replaces the footer's default line. */
    fun setLoadState(more: Boolean, text: String?) {
        hasMore = more
        loading = false
        footer.text = if (!text.isNullOrEmpty()) text else if (more) "上拉加载更多" else "没有更多了"
    }
}
