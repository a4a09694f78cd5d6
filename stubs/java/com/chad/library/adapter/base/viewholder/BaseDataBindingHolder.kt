// Stand-in for BaseRecyclerViewAdapterHelper 3.x (com.chad.library), not served by Maven Central: only the members this app calls.
package com.chad.library.adapter.base.viewholder

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/** A holder whose item layout is a data binding layout, bound once when the holder is made. */
open class BaseDataBindingHolder<BD : ViewDataBinding>(view: View) : BaseViewHolder(view) {
    val dataBinding: BD? = DataBindingUtil.bind(view)

    val binding: BD? get() = dataBinding
}
