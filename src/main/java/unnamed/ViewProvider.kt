/*
 * Implementers return their root view and handle state restore, page refresh, and hiding the
 * loading and step views.
 */
package unnamed

import android.os.Bundle
import android.view.View

/** Something that owns a root view and passes its page's lifecycle on to it. */
interface ViewProvider {
    fun getView(): View
    fun restoreState(savedInstanceState: Bundle?)
    fun refreshPage()
    fun hideLoading()
    fun hideStepView()
}
