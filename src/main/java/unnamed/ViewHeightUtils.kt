package unnamed

import android.view.View

fun setHeight(view: View, height: Int) {
    val layoutParams = view.layoutParams
    // The view must already have layout params. Reassigning them is what makes the view request a
    // new layout.
    layoutParams.height = height
    view.layoutParams = layoutParams
}
