/*
 * Stores the callback and id once; each click passes that id and the clicked view straight
 * through.
 */
package unnamed

import android.view.View

/** A binding's click listener that reports clicks to the binding with the view's source id. */
class ClickDispatcher(private val callback: OnClickCallback, private val sourceId: Int) : View.OnClickListener {
    interface OnClickCallback {
        fun _internalCallbackOnClick(sourceId: Int, view: View)
    }

    override fun onClick(v: View) = callback._internalCallbackOnClick(sourceId, v)
}
