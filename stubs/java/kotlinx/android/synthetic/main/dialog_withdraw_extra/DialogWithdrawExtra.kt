// Stand-in for the Kotlin Android Extensions views of layout dialog_withdraw_extra (kotlinx.android.synthetic), gone from current Kotlin: only the views this app uses.
package kotlinx.android.synthetic.main.dialog_withdraw_extra

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.garrilix.answer.R

/** The layout's view with id recycler, in the fragment's view. */
val Fragment.recycler: RecyclerView
    get() = requireView().requireViewById(R.id.recycler)
