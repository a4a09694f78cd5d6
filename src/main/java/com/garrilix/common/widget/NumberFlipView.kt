/*
 * Animates a decimal amount drawn as a row of fixed-width slots, one per character. setText
 * cancels any running count and runs a ValueAnimator between the two values. show formats each
 * value to two decimals into text, and onMeasure and onDraw both walk that text, giving each digit
 * unitWidth and the point dotWidth. A shared tile background and optional per-character foreground
 * drawables are drawn under each glyph. The end listener fires after the final value is shown.
 */
package com.garrilix.common.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.core.content.ContextCompat
import com.garrilix.common.R
import java.util.Locale

/**
 * An amount shown digit by digit, each digit on its own tile, that counts up (or down) from one
 * value to another with two decimals.
 */
class NumberFlipView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs) {

    /**
     * Centre alignment makes the x passed to drawText the middle of the slot.
     */
    val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER; isFakeBoldText = true }
    private var unitWidth = (36 * resources.displayMetrics.density).toInt()
    private var dotWidth = 0f
    private var dotColor: Int
    private var charBackground: Drawable? = null
    /**
     * Keyed by character; holds the drawable with its width and height in px.
     */
    private val foregrounds = HashMap<Char, Triple<Drawable, Int, Int>>()
    private var text = ""
    private var animator: ValueAnimator? = null
    private var endListener: (() -> Unit)? = null

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.NumberFlipView)
        // The default text size is 28sp.
        paint.textSize = a.getDimension(R.styleable.NumberFlipView_nfv_textSize, 28 * resources.displayMetrics.scaledDensity)
        paint.color = a.getColor(R.styleable.NumberFlipView_nfv_textColor, Color.WHITE)
        a.recycle()
        dotColor = paint.color
        // Measured from the point glyph at the configured size; setUnitWidth can replace it later.
        dotWidth = paint.measureText(".")
    }

    /** Width of a digit tile and of the decimal point, in px. */
    fun setUnitWidth(unit: Int, dot: Float) {
        unitWidth = unit
        dotWidth = dot
        requestLayout()
    }

    fun setDotColor(color: Int) {
        dotColor = color
        invalidate()
    }

    fun setCharDefaultBackground(resId: Int) {
        charBackground = ContextCompat.getDrawable(context, resId)
        invalidate()
    }

    /** Draws [resId] at [w]×[h] px, centred in the slot, wherever [ch] appears. */
    fun setCharForeground(ch: String, resId: Int, w: Int, h: Int) {
        val d = ContextCompat.getDrawable(context, resId) ?: return
        // Only the first character of ch is used, and an empty string registers nothing.
        ch.firstOrNull()?.let { foregrounds[it] = Triple(d, w, h) }
        invalidate()
    }

    fun setEndAnimationListener(listener: () -> Unit) {
        endListener = listener
    }

    /**
     * Counts from [from] to [to] over [duration] ms, redrawing only when the shown value moved
     * by at least [step]; the last frame shows [to] exactly.
     */
    fun setText(from: Float, to: Float, duration: Int, step: Float) {
        // Cancelling an earlier count still fires its onAnimationEnd, which shows that count's
        // target and calls the end listener. show(from) then overwrites the text.
        animator?.cancel()
        show(from)
        var shown = from
        animator = ValueAnimator.ofFloat(from, to).apply {
            this.duration = duration.toLong()
            interpolator = DecelerateInterpolator()
            addUpdateListener {
                val v = it.animatedValue as Float
                // With step 0 or less, every frame redraws. With step 0.5 counting from 0, the
                // first redraw is the first frame at or past 0.5, and shown then tracks that drawn
                // value rather than every frame.
                if (step <= 0f || kotlin.math.abs(v - shown) >= step) {
                    shown = v
                    show(v)
                }
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // Throttled frames can stop short of the target, so the exact value is shown
                    // here.
                    show(to)
                    endListener?.invoke()
                }
            })
            start()
        }
    }

    private fun show(value: Float) {
        val next = String.format(Locale.US, "%.2f", value)
        // A length change such as 9.99 to 10.00 adds a slot and so changes the measured width. The
        // same length only needs a redraw.
        if (next.length != text.length) {
            text = next
            requestLayout()
        } else text = next
        invalidate()
    }

    private fun slotWidth(c: Char): Float = if (c == '.') dotWidth else unitWidth.toFloat()

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Width is the sum of the slot widths plus padding. Height is 1.25 times unitWidth, so a
        // 36dp tile gives a 45dp tall view.
        val w = text.fold(0f) { acc, c -> acc + slotWidth(c) }.toInt() + paddingLeft + paddingRight
        val h = (unitWidth * 1.25f).toInt() + paddingTop + paddingBottom
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec))
    }

    override fun onDetachedFromWindow() {
        animator?.cancel()
        super.onDetachedFromWindow()
    }

    override fun onDraw(canvas: Canvas) {
        val total = text.fold(0f) { acc, c -> acc + slotWidth(c) }
        // Centres the row horizontally inside the padded area.
        var x = paddingLeft + (width - paddingLeft - paddingRight - total) / 2
        val top = paddingTop
        val bottom = height - paddingBottom
        // Ascent is negative and descent positive, so subtracting their average from the centre
        // line puts the glyph's middle on it.
        val baseline = (top + bottom) / 2f - (paint.descent() + paint.ascent()) / 2
        val textColor = paint.color
        for (c in text) {
            val sw = slotWidth(c)
            // The point gets no tile background.
            if (c != '.') charBackground?.let {
                it.setBounds(x.toInt(), top, (x + sw).toInt(), bottom)
                it.draw(canvas)
            }
            val fg = foregrounds[c]
            if (fg != null) {
                val cx = x + sw / 2
                val cy = (top + bottom) / 2f
                // Centred on the slot's centre at its own size, independent of the slot width.
                fg.first.setBounds((cx - fg.second / 2).toInt(), (cy - fg.third / 2).toInt(), (cx + fg.second / 2).toInt(), (cy + fg.third / 2).toInt())
                fg.first.draw(canvas)
            }
            // The point uses dotColor; the text colour is put back right after so that the next
            // digit draws normally.
            paint.color = if (c == '.') dotColor else textColor
            canvas.drawText(c.toString(), x + sw / 2, baseline, paint)
            paint.color = textColor
            x += sw
        }
    }
}
