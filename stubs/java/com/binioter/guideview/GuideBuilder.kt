// Stand-in for GuideView (com.binioter.guideview), not served by Maven Central: only the members this app calls.
package com.binioter.guideview

import android.view.View

/** Collects a guide's target, components and listener. */
class GuideBuilder {
    internal var target: View? = null
    internal val components = ArrayList<Component>()
    internal var listener: ue0e? = null

    /** The view the guide highlights. */
    fun ཋ(view: View?): GuideBuilder = apply { target = view }

    fun ڌ(component: Component): GuideBuilder = apply { components.add(component) }

    fun ᦳ(listener: ue0e?): GuideBuilder = apply { this.listener = listener }

    /** The guide, ready to show. */
    fun ฎ(): Guide = Guide(this)

    // Options under hidden names whose meaning nothing in the app shows; they change nothing.
    fun ᄃ(value: Int): GuideBuilder = this
    fun ή(value: Int): GuideBuilder = this
    fun ᩏ(value: Int): GuideBuilder = this
    fun ፋ(value: Int): GuideBuilder = this
    fun จ(value: Int): GuideBuilder = this
    fun ඟ(value: Int): GuideBuilder = this
    fun ࢩ(value: Int): GuideBuilder = this
    fun ᎁ(value: Int): GuideBuilder = this
    fun ᜏ(value: Boolean): GuideBuilder = this

    /** Told when the guide appears and goes; [ڌ] and [ᄃ] are told of nothing. */
    interface ue0e {
        fun onShown() {}
        fun onDismiss() {}
        fun ڌ() {}
        fun ᄃ() {}
    }
}
