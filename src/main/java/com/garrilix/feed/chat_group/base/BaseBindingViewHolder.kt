package com.garrilix.feed.chat_group.base

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/** A list row that keeps the data binding of its view. */
class BaseBindingViewHolder<T : ViewDataBinding>(val binding1: T) : RecyclerView.ViewHolder(binding1.root)
