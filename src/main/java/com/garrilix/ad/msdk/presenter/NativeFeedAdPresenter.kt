/*
 * Holds a style, size and listener and copies them onto an ExpressAdLoader on every showAd, so
 * settings changed between shows take effect on the next one. The loader is tied to one activity;
 * when showAd receives a different activity, a new loader replaces the old one.
 */
package com.garrilix.ad.msdk.presenter

import android.app.Activity
import android.view.ViewGroup
import unnamed.AdListener

/** A native feed ad of a given style and size, telling its listener when it shows or goes. */
open class NativeFeedAdPresenter(activity: Activity) {
    private var host = activity
    private var loader = ExpressAdLoader.create(activity)
    private var listener: AdListener? = null
    private var type = 0
    private var width = 0
    private var height = 0

    fun setAdListener(listener: AdListener?) {
        this.listener = listener
    }

    /** [width] and [height] in dp; 0 fills the container's width / lets the ad size itself. */
    fun setAdParams(type: Int, width: Int, height: Int) {
        this.type = type
        this.width = width
        this.height = height
    }

    /** The ad is loaded in the activity it is shown in. */
    fun showAd(activity: Activity, container: ViewGroup?) {
        if (activity !== host) {
            host = activity
            loader = ExpressAdLoader.create(activity)
        }
        // Copied on every call, because a replacement loader starts with its own defaults.
        loader.listener = listener
        loader.style = type
        loader.widthDp = width
        loader.heightDp = height
        loader.show(activity, container)
    }
}
