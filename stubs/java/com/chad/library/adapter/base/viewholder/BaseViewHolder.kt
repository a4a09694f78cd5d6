// Stand-in for BaseRecyclerViewAdapterHelper 3.x (com.chad.library), not served by Maven Central: only the members this app calls.
package com.chad.library.adapter.base.viewholder

import android.util.SparseArray
import android.view.View
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.recyclerview.widget.RecyclerView

/** A ViewHolder that finds (and keeps) its item's views by id. */
open class BaseViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    private val views = SparseArray<View>()

    fun <T : View> getView(@IdRes viewId: Int): T =
        getViewOrNull(viewId) ?: throw IllegalStateException("No view found with id $viewId")

    @Suppress("UNCHECKED_CAST")
    fun <T : View> getViewOrNull(@IdRes viewId: Int): T? {
        val cached = views.get(viewId)
        if (cached != null) return cached as T
        val found = itemView.findViewById<T>(viewId) ?: return null
        views.put(viewId, found)
        return found
    }

    fun setText(@IdRes viewId: Int, value: CharSequence?): BaseViewHolder {
        getView<TextView>(viewId).text = value
        return this
    }

    /** Shows the view, or makes it INVISIBLE (keeping its space). */
    fun setVisible(@IdRes viewId: Int, isVisible: Boolean): BaseViewHolder {
        getView<View>(viewId).visibility = if (isVisible) View.VISIBLE else View.INVISIBLE
        return this
    }

    fun setEnabled(@IdRes viewId: Int, isEnabled: Boolean): BaseViewHolder {
        getView<View>(viewId).isEnabled = isEnabled
        return this
    }

    fun setBackgroundResource(@IdRes viewId: Int, @DrawableRes backgroundRes: Int): BaseViewHolder {
        getView<View>(viewId).setBackgroundResource(backgroundRes)
        return this
    }
}
