/*
 * Lays out one content child pushed down by a pull offset, with a spinner centred in the gap above
 * it. Touch handling intercepts a downward drag once the content is at its top and turns finger
 * travel into offset at half speed, up to maxPull. On release it either settles at threshold and
 * calls the listener, or slides back to zero. Every offset change goes through setOffset, which
 * fades the spinner and requests layout. refreshing stays true until setRefreshing(false).
 */
package com.garrilix.common.widget

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.ProgressBar
import kotlin.math.abs

/**
 * Wraps one scrolling content view: pulling it down from its top past a threshold and letting go
 * shows a spinner and calls the [OnRefreshListener]; [setRefreshing] (false) slides it back.
 */
class PullRefreshLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ViewGroup(context, attrs) {

    fun interface OnRefreshListener {
        fun onRefresh()
    }

    private val density = resources.displayMetrics.density
    /**
     * A pull must reach 64dp to trigger a refresh and can go no further than 120dp.
     */
    private val threshold = 64 * density
    private val maxPull = 120 * density
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    /**
     * Starts transparent; setOffset ties its alpha to the pull distance.
     */
    private val spinner = ProgressBar(context).apply { alpha = 0f }
    private var listener: OnRefreshListener? = null
    private var enabledRefresh = true
    private var refreshing = false
    private var offset = 0f
    private var downY = 0f
    private var lastY = 0f
    private var dragging = false
    private var animator: ValueAnimator? = null

    init {
        addView(spinner)
    }

    /**
     * The spinner is added in init before any inflated children, so content is the first other
     * child.
     */
    private val content: View? get() = (0 until childCount).map { getChildAt(it) }.firstOrNull { it !== spinner }

    fun setOnRefreshListener(l: OnRefreshListener?) {
        listener = l
    }

    fun setEnabledRefresh(enabled: Boolean) {
        enabledRefresh = enabled
    }

    /** Whether the spinner is showing; setting it shows or hides the spinner without calling the listener. */
    var isRefreshing: Boolean
        get() = refreshing
        /**
         * A distinct JVM name keeps this setter from clashing with the explicit setRefreshing
         * method, which has the same signature.
         */
        @JvmName("changeRefreshing") set(value) = setRefreshing(value)

    fun setRefreshing(value: Boolean) {
        // Repeating the current value does nothing, so no animation restarts.
        if (refreshing == value) return
        refreshing = value
        animateTo(if (value) threshold else 0f)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        content?.measure(
            MeasureSpec.makeMeasureSpec(measuredWidth - paddingLeft - paddingRight, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(measuredHeight - paddingTop - paddingBottom, MeasureSpec.EXACTLY),
        )
        // The spinner is always a 36dp square.
        val s = (36 * density).toInt()
        spinner.measure(MeasureSpec.makeMeasureSpec(s, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(s, MeasureSpec.EXACTLY))
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        content?.let {
            val top = paddingTop + offset.toInt()
            it.layout(paddingLeft, top, paddingLeft + it.measuredWidth, top + it.measuredHeight)
        }
        val left = (width - spinner.measuredWidth) / 2
        // Centres the spinner in the gap above the content. For example, an offset of 64dp and a
        // 36dp spinner give a top of 14dp. Small offsets would give a negative top, so it is
        // clamped to 0.
        val top = ((offset - spinner.measuredHeight) / 2).toInt().coerceAtLeast(0) + paddingTop
        spinner.layout(left, top, left + spinner.measuredWidth, top + spinner.measuredHeight)
    }

    /**
     * With no content, canScrollVertically yields null rather than false, so no pull can start.
     */
    private fun canPull(): Boolean = enabledRefresh && !refreshing && content?.canScrollVertically(-1) == false

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downY = ev.y
                lastY = ev.y
                dragging = false
            }
            // The drag starts only after moving down more than the touch slop. lastY is reset here
            // so that the offset starts from zero instead of jumping by the slop.
            MotionEvent.ACTION_MOVE -> if (!dragging && canPull() && ev.y - downY > touchSlop) {
                dragging = true
                lastY = ev.y
            }
        }
        // Once dragging, the rest of the gesture goes to onTouchEvent.
        return dragging
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            // Claiming the down event when a pull is possible keeps the following moves coming
            // here if no child took the touch.
            MotionEvent.ACTION_DOWN -> return canPull()
            MotionEvent.ACTION_MOVE -> {
                if (!dragging) return false
                // Moves at half the finger's speed: 100 px of travel adds 50 px of offset, kept
                // within 0 to maxPull.
                setOffset((offset + (ev.y - lastY) / 2).coerceIn(0f, maxPull))
                lastY = ev.y
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (!dragging) return false
                dragging = false
                // A cancel never starts a refresh; only an up at or past the threshold does.
                if (offset >= threshold && ev.actionMasked == MotionEvent.ACTION_UP) {
                    refreshing = true
                    animateTo(threshold)
                    listener?.onRefresh()
                } else animateTo(0f)
            }
        }
        return true
    }

    private fun setOffset(value: Float) {
        offset = value
        spinner.alpha = (value / threshold).coerceIn(0f, 1f)
        requestLayout()
    }

    private fun animateTo(target: Float) {
        animator?.cancel()
        if (abs(target - offset) < 1f) {
            setOffset(target)
            return
        }
        animator = ValueAnimator.ofFloat(offset, target).apply {
            duration = 250
            addUpdateListener { setOffset(it.animatedValue as Float) }
            start()
        }
    }

    override fun onDetachedFromWindow() {
        animator?.cancel()
        super.onDetachedFromWindow()
    }
}
