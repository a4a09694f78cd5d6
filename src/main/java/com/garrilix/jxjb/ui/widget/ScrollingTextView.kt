/*
 * A single-line TextView that scrolls its text as a marquee without holding real focus. It reports
 * itself as always focused and ignores focus or window-focus loss, because the marquee stops once
 * the view thinks focus is gone.
 */
package com.garrilix.jxjb.ui.widget

import android.content.Context
import android.graphics.Rect
import android.text.TextUtils
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

class ScrollingTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {
    init {
        // 设置文本滚动属性
        isSingleLine = true
        ellipsize = TextUtils.TruncateAt.MARQUEE
        marqueeRepeatLimit = -1 // 无限循环滚动
    }

    // 重写以下方法以确保滚动效果在自定义布局中生效
    override fun isFocused(): Boolean = true

    /**
     * Only focus gain reaches the superclass, so a loss never stops the running marquee; gain
     * still passes through so the usual setup runs.
     */
    override fun onFocusChanged(focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        if (focused) {
            super.onFocusChanged(focused, direction, previouslyFocusedRect)
        }
    }

    /**
     * Like onFocusChanged, a window losing focus is swallowed and only regaining it is forwarded.
     */
    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        if (hasWindowFocus) {
            super.onWindowFocusChanged(hasWindowFocus)
        }
    }
}
