/*
 * Two interfaces with identical methods can both drive it. Each secondary constructor turns its
 * listener into a function reference, and onClick calls that with the stored id.
 */
package unnamed

import android.view.View

/** A binding's click listener that reports clicks to the binding with the view's source id. */
class ClickHandler private constructor(private val sourceId: Int, private val target: (Int, View) -> Unit) : View.OnClickListener {
    interface ClickListener {
        fun _internalCallbackOnClick(sourceId: Int, view: View)
    }

    interface Listener {
        fun _internalCallbackOnClick(sourceId: Int, view: View)
    }

    constructor(listener: ClickListener, sourceId: Int) : this(sourceId, listener::_internalCallbackOnClick)
    constructor(listener: Listener, sourceId: Int) : this(sourceId, listener::_internalCallbackOnClick)

    override fun onClick(v: View) = target(sourceId, v)
}
