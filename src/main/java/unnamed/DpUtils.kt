/*
 * Converts dp to pixels, rounding to nearest: 10f at density 2.75 gives 27.5 + 0.5, which is 28.
 */
package unnamed

import me.hgj.jetpackmvvm.base.Ktx

fun Float.dpToPx():Int {
    val scale = Ktx.app.resources.displayMetrics.density
    return (this * scale + 0.5f).toInt()
}
