/*
 * The visibility that init restores comes from setInitVisibility or setDisplayMode and is GONE by
 * default. A single ObjectAnimator on translationY does the bobbing; stop cancels it, drops it and
 * hides the view. A lifecycle observer added through setActivity or bindActivity calls stop when
 * the activity is destroyed.
 */
package com.garrilix.walk.widget

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * A floating icon on the home page that bobs up and down while shown. [init] hides it, [start]
 * shows it and starts the bobbing, [stop] hides it again; it also stops when the bound activity
 * is destroyed.
 */
class FloatingWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatImageView(context, attrs) {

    private var initVisibility = View.GONE
    private var animator: ObjectAnimator? = null
    private val lifecycleObserver = object : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) = stop()
    }

    /** Resets the widget to its hidden state before a new icon is loaded. */
    fun init() {
        // Cancel leaves the animator object set but not running, so a later start builds a fresh
        // one.
        animator?.cancel()
        translationY = 0f
        visibility = initVisibility
    }

    fun setInitVisibility(visibility: Int) {
        initVisibility = visibility
    }

    fun setDisplayMode(visibility: Int) = setInitVisibility(visibility)

    /**
     * Only an activity that implements LifecycleOwner gets the observer; any other activity, or
     * null, leaves stop to the caller.
     */
    fun setActivity(activity: Activity?) {
        (activity as? LifecycleOwner)?.lifecycle?.addObserver(lifecycleObserver)
    }

    fun bindActivity(activity: Activity?) = setActivity(activity)

    fun start() {
        visibility = View.VISIBLE
        // Repeated start calls while bobbing keep the running animation instead of restarting it.
        if (animator?.isRunning == true) return
        // 6dp in pixels: at density 3 the view moves between -18px and 18px, 1200 ms each way,
        // reversing forever.
        val amplitude = 6 * resources.displayMetrics.density
        animator = ObjectAnimator.ofFloat(this, View.TRANSLATION_Y, -amplitude, amplitude).apply {
            duration = 1200
            repeatMode = ValueAnimator.REVERSE
            repeatCount = ValueAnimator.INFINITE
            interpolator = AccelerateDecelerateInterpolator()
            start()
        }
    }

    fun stop() {
        animator?.cancel()
        animator = null
        translationY = 0f
        visibility = View.GONE
    }

    override fun onDetachedFromWindow() {
        animator?.cancel()
        super.onDetachedFromWindow()
    }
}
