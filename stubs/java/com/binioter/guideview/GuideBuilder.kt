// Stand-in for GuideView (com.binioter.guideview), not served by Maven Central: only the members this app calls.
package com.binioter.guideview

import android.view.View

/** Collects a guide's target, components and listener. */
class GuideBuilder {
    internal var target: View? = null
    internal val components = ArrayList<Component>()
    internal var listener: OnVisibilityChangedListener? = null

    /** The view the guide highlights. */
    fun setTargetView(view: View?): GuideBuilder = apply { target = view }

    fun addComponent(component: Component): GuideBuilder = apply { components.add(component) }

    fun setOnVisibilityChangedListener(listener: OnVisibilityChangedListener?): GuideBuilder = apply { this.listener = listener }

    /** The guide, ready to show. */
    fun createGuide(): Guide = Guide(this)

    // Options that change nothing here; those under hidden names are ones whose meaning nothing in the app shows.
    fun setAlpha(value: Int): GuideBuilder = this
    /**
     * In GuideView the corner and padding calls shape the highlight drawn around the target view;
     * here both values are dropped.
     */
    fun setHighTargetCorner(value: Int): GuideBuilder = this
    fun setHighTargetPadding(value: Int): GuideBuilder = this
    fun setExitAnimationId(value: Int): GuideBuilder = this
    fun จ(value: Int): GuideBuilder = this
    fun ඟ(value: Int): GuideBuilder = this
    fun ࢩ(value: Int): GuideBuilder = this
    fun ᎁ(value: Int): GuideBuilder = this
    fun ᜏ(value: Boolean): GuideBuilder = this

    /** Told when the guide appears and goes; [ڌ] and [ᄃ] are told of nothing. */
    interface OnVisibilityChangedListener {
        fun onShown() {}
        fun onDismiss() {}
        fun ڌ() {}
        fun ᄃ() {}
    }
}
