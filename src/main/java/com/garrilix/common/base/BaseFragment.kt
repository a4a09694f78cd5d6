/*
 * Turns the fragment callbacks for resume, pause, hide and show, and the pager visibility hint
 * into one visible-or-invisible signal. Each callback recomputes the state, and updateVisible
 * calls onVisible and then initImmersionBar only when the state changes, so a subclass never gets
 * two onVisible calls in a row.
 */
package com.garrilix.common.base

import androidx.fragment.app.Fragment

/**
 * The base of the app's plain (not data-bound) pages. It tells the page when it becomes visible
 * to the user ([onVisible], after which [initImmersionBar] sets the status bar) and when it stops
 * being visible ([onInvisible]): resumed and not hidden, in a pager also its user-visible hint.
 */
open class BaseFragment : Fragment() {
    /**
     * The last state reported. It starts false, so the first resume that is shown and user-visible
     * reports onVisible.
     */
    private var visible = false

    open fun onVisible() {}

    open fun onInvisible() {}

    /** Sets the status bar for this page; called each time the page becomes visible. */
    open fun initImmersionBar() {}

    /** True once the page can show nothing more: it is detached, or its activity is finishing or gone. */
    fun isFragmentInvalid(): Boolean {
        val activity = activity
        return !isAdded || activity == null || activity.isFinishing || activity.isDestroyed
    }

    override fun onResume() {
        super.onResume()
        updateVisible()
    }

    override fun onPause() {
        super.onPause()
        updateVisible()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        updateVisible()
    }

    @Deprecated("Deprecated in Java")
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        updateVisible()
    }

    private fun updateVisible() {
        @Suppress("DEPRECATION")
        val now = isResumed && !isHidden && userVisibleHint
        // Returns when nothing changed, for example a pause while already hidden, so onInvisible
        // is never sent twice.
        if (now == visible) return
        visible = now
        if (now) {
            onVisible()
            initImmersionBar()
        } else {
            onInvisible()
        }
    }
}
