/*
 * No-op visibility listener, so subclasses override only the guide callbacks they need.
 */
package com.garrilix.walk.guide

import com.binioter.guideview.GuideBuilder

open class GuideListenerAdapter : GuideBuilder.OnVisibilityChangedListener {
        override fun onShown() {}
        override fun ڌ() {}

        override fun ᄃ() {}
    }
