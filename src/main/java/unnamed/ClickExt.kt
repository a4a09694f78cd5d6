/*
 * Four names for one helper, all delegating to ViewBindingAdapters.clickNoRepeat. The first two
 * default to 800 ms, the last two to 500 ms.
 */
package unnamed

import android.view.View

/** Click listeners that ignore repeats within the interval (ms); see [ViewBindingAdapters.clickNoRepeat]. */
fun View.setSingleClickListener(interval: Long = 800L, listener: (View) -> Unit) =
    ViewBindingAdapters.clickNoRepeat(this, interval, listener)

fun View.singleClick(interval: Long = 800L, listener: (View) -> Unit) = ViewBindingAdapters.clickNoRepeat(this, interval, listener)

fun View.noDoubleClick(interval: Long = 500L, listener: (View) -> Unit) = ViewBindingAdapters.clickNoRepeat(this, interval, listener)

fun View.clickNoRepeat(interval: Long = 500L, listener: (View) -> Unit) = ViewBindingAdapters.clickNoRepeat(this, interval, listener)
