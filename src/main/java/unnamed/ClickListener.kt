/*
 * The same pattern with handleClick as the target: the id fixed at construction goes out with each
 * clicked view.
 */
package unnamed

import android.view.View

/** A binding's click listener that reports clicks to the binding with the view's source id. */
class ClickListener(private val handler: Handler, private val sourceId: Int) : View.OnClickListener {
    interface Handler {
        fun handleClick(sourceId: Int, view: View)
    }

    override fun onClick(v: View) = handler.handleClick(sourceId, v)
}
