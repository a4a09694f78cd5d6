/*
 * Wraps one ExpressAdLoader made with the constructor's activity. setAdConfig picks the style and
 * marks the ad as outside a dialog, with an empty did. showAd paints the container black or white
 * before handing it to the loader. Both aliases below name this same class.
 */
package com.garrilix.ad.msdk.presenter

import android.app.Activity
import android.graphics.Color
import android.view.ViewGroup

/** A small feed ad of a given style in a page's container, on a light or dark background. */
class FeedAdSmallPresenter(activity: Activity) {
    private val loader = ExpressAdLoader.create(activity)
    private var darkStyle = false

    fun setAdConfig(type: Int, moduleType: String?) {
        loader.style = type
        loader.setParams(false, moduleType, "")
    }

    fun setDarkStyle(dark: Boolean) {
        darkStyle = dark
    }

    fun showAd(container: ViewGroup?, activity: Activity) {
        container?.setBackgroundColor(if (darkStyle) Color.BLACK else Color.WHITE)
        loader.show(activity, container)
    }
}

/** The feed ads of the feed home, its red paper dialogs and the user page. */
typealias AdPresenter2 = FeedAdSmallPresenter

typealias ContainerAdPresenter = FeedAdSmallPresenter
