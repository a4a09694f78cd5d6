/*
 * Shows a fixed bold title row; the bean's content is not read, so binding does nothing. The class
 * is open so NewHomeTaskTitleBinder can reuse the same row.
 */
package com.garrilix.walk.home.view.binder

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garrilix.common.bean.walk.HomeTaskCategoryTitle
import me.drakeet.multitype.ItemViewBinder

/** The title above the home's task rows. */
open class CategoryTitleBinder : ItemViewBinder<HomeTaskCategoryTitle, RecyclerView.ViewHolder>() {
    /**
     * The typeface is set after entryRow builds the plain row.
     */
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder =
        entryRow(parent, "日常任务").apply { text.setTypeface(null, Typeface.BOLD) }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: HomeTaskCategoryTitle) {}
}
