/*
 * Guide layer that inflates a fixed layout and keeps the inflated view so callers can read it
 * back. The layer is placed at the left of the target, aligned at its start, with offsets of 20
 * and 15.
 */
package com.garrilix.walk.guide

import android.view.LayoutInflater
import android.view.View
import com.binioter.guideview.Component
import com.garrilix.walk.R

class InflatedViewGuide : Component{
    private var inflatedView: View? = null
    /**
     * Returns null until getView has run, and the latest inflation after each later call.
     */
    fun getInflatedView(): View? {
        return inflatedView
    }
    override fun getAnchor(): Int {
      return   Component.LEFT;
    }

    override fun getFitPosition(): Int {
       return  Component.START;
    }

    override fun getXOffset(): Int {
       return 20;
    }

    override fun getYOffset(): Int {
        return 15;
    }

    override fun getView(inflater: LayoutInflater): View? {
        val   actionBarRootView: View = inflater.inflate(R.layout.layer_main_walk_6, null);
        inflatedView = actionBarRootView
        return actionBarRootView;
    }
}
