/*
 * Measures to the width it is offered and to the status bar height. That height is read once, on
 * first measure, from the platform's status_bar_height dimension, and is 0 when that resource is
 * missing.
 */
package com.garrilix.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View

/** An empty view exactly as tall as the status bar, to keep content below it. */
class StatusBarHeightView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs) {

    private val statusBarHeight: Int by lazy {
        val id = resources.getIdentifier("status_bar_height", "dimen", "android")
        if (id > 0) resources.getDimensionPixelSize(id) else 0
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), statusBarHeight)
    }
}
