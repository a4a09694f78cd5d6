/*
 * Forwards each click to the one Listener with the fixed sourceId, so a single callback can tell
 * many views apart.
 */
package unnamed

import android.view.View

/** A binding's click listener that reports clicks to the binding with the view's source id. */
class OnClickListener(private val listener: Listener, private val sourceId: Int) : View.OnClickListener {
    interface Listener {
        fun _internalCallbackOnClick(sourceId: Int, view: View)
    }

    override fun onClick(v: View) = listener._internalCallbackOnClick(sourceId, v)
}
