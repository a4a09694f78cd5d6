/*
 * Widens a text run and paints a rounded box behind it. getSize reserves room for the text plus
 * padding and margin on both sides, and draw fills that room. The font metrics are left untouched,
 * so the line height does not change.
 */
package unnamed

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.style.ReplacementSpan

/**
 * Draws its characters on a rounded box of [bgColor]: [padding] px inside the box on each side,
 * [margin] px outside it, corners of [radius] px.
 */
class RoundBackgroundSpan(
    private val bgColor: Int,
    private val margin: Int,
    private val radius: Int = 0,
    private val padding: Int = 0,
) : ReplacementSpan() {

    /**
     * The width is truncated to Int: text measuring 40.6 px with padding 4 and margin 2 gives 40.6
     * + 12 = 52.6, which becomes 52.
     */
    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int =
        (paint.measureText(text, start, end) + 2 * (padding + margin)).toInt()

    override fun draw(canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        val textWidth = paint.measureText(text, start, end)
        // The paint is shared with the surrounding text, so its color is saved and restored around
        // the box fill.
        val textColor = paint.color
        paint.color = bgColor
        // The box spans the full line height, from top to bottom, and starts margin px in from x.
        val rect = RectF(x + margin, top.toFloat(), x + margin + textWidth + 2 * padding, bottom.toFloat())
        canvas.drawRoundRect(rect, radius.toFloat(), radius.toFloat(), paint)
        paint.color = textColor
        // With null text the box is still painted but no text is drawn.
        canvas.drawText(text ?: return, start, end, x + margin + padding, y.toFloat(), paint)
    }
}
