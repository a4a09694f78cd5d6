package com.garrilix.common.widget

import android.content.Context
import android.util.AttributeSet

/** A horizontal progress bar labelled "progress/max"; see [com.garrilix.answer.widget.TextProgressBar]. */
class TextProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = android.R.attr.progressBarStyleHorizontal,
) : com.garrilix.answer.widget.TextProgressBar(context, attrs, defStyle)
