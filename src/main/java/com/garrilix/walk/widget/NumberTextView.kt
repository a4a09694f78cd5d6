/*
 * The override reads the shown text and the new text as BigDecimal. When both parse, differ and
 * the view is attached, a 600 ms ValueAnimator writes rounded in-between values and then the exact
 * new text at the end.
 */
package com.garrilix.walk.widget

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import java.math.BigDecimal

/** A TextView for amounts: a new number counts up (or down) from the one shown before. */
class NumberTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle,
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var animator: ValueAnimator? = null
    private var animating = false

    override fun setText(text: CharSequence?, type: BufferType?) {
        // Writes made by the animator set this flag, so they pass straight through instead of
        // starting another count.
        if (animating) return super.setText(text, type)
        val from = this.text?.toString()?.toBigDecimalOrNull()
        val to = text?.toString()?.toBigDecimalOrNull()
        // Cancelling also runs the old end listener, which writes its target text; from was read
        // before that, so the new count starts at the in-between value.
        animator?.cancel()
        if (from == null || to == null || from == to || !isAttachedToWindow) return super.setText(text, type)
        // Keeps the target's decimal places: "12.50" shows steps like "3.40", and a negative scale
        // becomes 0.
        val scale = maxOf(to.scale(), 0)
        animator = ValueAnimator.ofFloat(from.toFloat(), to.toFloat()).apply {
            duration = 600
            addUpdateListener {
                animating = true
                super@NumberTextView.setText(BigDecimal((it.animatedValue as Float).toDouble()).setScale(scale, java.math.RoundingMode.HALF_UP).toPlainString(), type)
                animating = false
            }
            doOnEnd { animating = true; super@NumberTextView.setText(text, type); animating = false }
            start()
        }
    }

    private fun ValueAnimator.doOnEnd(block: () -> Unit) = addListener(object : android.animation.AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: android.animation.Animator) = block()
    })

    override fun onDetachedFromWindow() {
        animator?.cancel()
        super.onDetachedFromWindow()
    }
}
