// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), not served by Maven Central: the indicator and one navigator.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.view.View
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator

/** A line at the bottom, under the current tab, moving with the pager; the tab's width, or lineWidth in MODE_EXACTLY. */
class LinePagerIndicator(context: Context) : View(context), IPagerIndicator {
    var lineHeight = 3 * resources.displayMetrics.density
    var lineWidth = 0f
    var roundRadius = 0f
    var mode = MODE_MATCH_EDGE
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0xFF333333.toInt() }
    private var tabs: List<View> = emptyList()
    private val rect = RectF()

    fun setColors(vararg colors: Int) {
        // Only the first colour is used, while the library blends between the given colours as the
        // pager moves from tab to tab.
        if (colors.isNotEmpty()) paint.color = colors[0]
        invalidate()
    }

    override fun onPositionDataProvide(tabs: List<View>) {
        this.tabs = tabs
    }

    override fun onPageScrolled(position: Int, positionOffset: Float) {
        val a = tabs.getOrNull(position) ?: return
        val b = tabs.getOrNull(position + 1) ?: a
        fun edges(v: View): Pair<Float, Float> {
            val w = if (mode == MODE_EXACTLY) lineWidth else v.width.toFloat()
            val c = v.left + v.width / 2f
            return c - w / 2 to c + w / 2
        }
        val (l1, r1) = edges(a)
        val (l2, r2) = edges(b)
        rect.set(l1 + (l2 - l1) * positionOffset, height - lineHeight, r1 + (r2 - r1) * positionOffset, height.toFloat())
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        canvas.drawRoundRect(rect, roundRadius, roundRadius, paint)
    }

    companion object {
        const val MODE_MATCH_EDGE = 0
        const val MODE_EXACTLY = 2
    }
}
