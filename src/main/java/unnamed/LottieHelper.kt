/*
 * Sets a view's margins from dp values, converting each one with DensityUtils.dp2px. A view whose
 * layout params carry no margins is left untouched. The other helpers all go through
 * setPartialMargins.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import com.airbnb.lottie.LottieAnimationView

/** Layout helpers of the red-envelope screens' bindings; margins are given in dp. */
object LottieHelper {
    @JvmStatic
    fun setMargins(view: View, left: Int, top: Int, right: Int, bottom: Int) {
        val lp = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        lp.setMargins(DensityUtils.dp2px(left), DensityUtils.dp2px(top), DensityUtils.dp2px(right), DensityUtils.dp2px(bottom))
        // Assigning the params again makes the view lay itself out anew, so the margins take
        // effect.
        view.layoutParams = lp
    }

    /** Left, top and right margins; the bottom margin is kept. */
    @JvmStatic
    fun setPartialMargins(view: View, left: Int, top: Int, right: Int) {
        val lp = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        // The bottom margin in px is converted to dp and back. At density 2.75, a bottom of 31 px
        // reads as 11 dp and is written back as 30 px.
        setMargins(view, left, top, right, DensityUtils.px2dp(lp.bottomMargin))
    }

    @JvmStatic
    fun setAnimationParams(view: View, left: Int, top: Int, right: Int) = setPartialMargins(view, left, top, right)

    /** Places the animation view by its margins and starts it. */
    @JvmStatic
    fun playAnimation(view: LottieAnimationView, left: Int, top: Int, right: Int) {
        setPartialMargins(view, left, top, right)
        view.playAnimation()
    }
}
