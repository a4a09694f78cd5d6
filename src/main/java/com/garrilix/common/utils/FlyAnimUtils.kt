/*
 * Measures the source, target and host in window coordinates and turns them into host-relative
 * positions. It then adds one temporary ImageView per copy and animates each copy's position and
 * scale, with staggered starts. Each copy removes itself from the host when its animator ends, and
 * no state outlives the call.
 */
package com.garrilix.common.utils

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

object FlyAnimUtils {
    /**
     * Flies [count] copies of [from]'s image to the centre of [to], shrinking as they go, over
     * the [layer] (a ViewGroup) or else the activity's content; the copies are removed on arrival.
     */
    @JvmStatic
    fun startFlyAnim(from: ImageView?, to: View?, activity: Activity?, layer: View?, count: Int) {
        if (from == null || to == null || activity == null || activity.isFinishing) return
        // A layer that isn't a ViewGroup falls back to the content frame; with neither, nothing is
        // animated.
        val host = (layer as? ViewGroup) ?: activity.findViewById<ViewGroup>(android.R.id.content) ?: return
        // All three locations are window coordinates, so subtracting the host's origin gives
        // positions inside the host; a source at x 300 in a host at x 100 starts at 200.
        val hostLoc = IntArray(2).also { host.getLocationInWindow(it) }
        val fromLoc = IntArray(2).also { from.getLocationInWindow(it) }
        val toLoc = IntArray(2).also { to.getLocationInWindow(it) }
        // A view not yet laid out has zero size; coercing to 1 keeps each copy at least one pixel.
        val w = from.width.coerceAtLeast(1)
        val h = from.height.coerceAtLeast(1)
        val startX = (fromLoc[0] - hostLoc[0]).toFloat()
        val startY = (fromLoc[1] - hostLoc[1]).toFloat()
        // Centres a copy of width w on the target. A target at 500 that is 200 wide, a copy 80
        // wide and a host at 100 give 400 + 60 = 460.
        val endX = (toLoc[0] - hostLoc[0] + (to.width - w) / 2).toFloat()
        val endY = (toLoc[1] - hostLoc[1] + (to.height - h) / 2).toFloat()
        // A count of zero or below still flies one copy.
        repeat(count.coerceAtLeast(1)) { i ->
            val copy = ImageView(activity).apply {
                setImageDrawable(from.drawable)
                scaleType = from.scaleType
                x = startX
                y = startY
            }
            host.addView(copy, FrameLayout.LayoutParams(w, h))
            AnimatorSet().apply {
                playTogether(
                    ObjectAnimator.ofFloat(copy, View.X, startX, endX),
                    ObjectAnimator.ofFloat(copy, View.Y, startY, endY),
                    ObjectAnimator.ofFloat(copy, View.SCALE_X, 1f, 0.4f),
                    ObjectAnimator.ofFloat(copy, View.SCALE_Y, 1f, 0.4f),
                )
                duration = 600
                // Copy i starts 120 ms after copy i−1, so with a count of 3 the last copy lands at
                // 240 + 600 = 840 ms.
                startDelay = i * 120L
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        // This is the only cleanup; a cancelled AnimatorSet also calls
                        // onAnimationEnd, so cancelled copies are removed too.
                        host.removeView(copy)
                    }
                })
                start()
            }
        }
    }
}
