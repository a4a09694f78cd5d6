/*
 * Sets up a RecyclerView in one call with layout manager, adapter, fixed size and nested
 * scrolling; setup and setupGridRecycler are the same call under other names.
 */
package com.garrilix.mvvm.ext

import androidx.recyclerview.widget.RecyclerView

/**
 * Gives the list its [layoutManager] and [adapter]; with [isScroll] false the list does not scroll
 * on its own (it sits inside a scrolling parent).
 */
fun RecyclerView.setupRecycler(
    layoutManager: RecyclerView.LayoutManager,
    adapter: RecyclerView.Adapter<*>,
    isScroll: Boolean = true,
): RecyclerView {
    this.layoutManager = layoutManager
    // A fixed size lets adapter changes skip relayout of the list itself, which holds only while
    // the list's size does not depend on its items.
    setHasFixedSize(true)
    this.adapter = adapter
    isNestedScrollingEnabled = isScroll
    return this
}

fun RecyclerView.setup(
    layoutManager: RecyclerView.LayoutManager,
    adapter: RecyclerView.Adapter<*>,
    isScroll: Boolean = true,
) = setupRecycler(layoutManager, adapter, isScroll)

fun RecyclerView.setupGridRecycler(
    layoutManager: RecyclerView.LayoutManager,
    adapter: RecyclerView.Adapter<*>,
    isScroll: Boolean = true,
) = setupRecycler(layoutManager, adapter, isScroll)
