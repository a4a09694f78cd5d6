/*
 * Produces the animators to run for a given view.
 */
package unnamed

import android.animation.Animator
import android.view.View

interface AnimatorFactory {
    fun createAnimators(view: View): Array<Animator>
}
