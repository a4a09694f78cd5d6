/*
 * Sets a view's layout height by updating its existing LayoutParams; two View extensions forward
 * here.
 */
package unnamed

import android.view.View

object ViewHeightUtils {
    @JvmStatic
    fun setHeight(view: View, height: Int) {
        val layoutParams = view.layoutParams
        layoutParams.height = height
        // Assigning layoutParams back makes the view request a new layout.
        view.layoutParams = layoutParams
    }
}

fun View.setHeight(height: Int) = ViewHeightUtils.setHeight(this, height)

fun View.setViewHeight(height: Int) = ViewHeightUtils.setHeight(this, height)
