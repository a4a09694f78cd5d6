/*
 * Guide layer below the target that inflates a label layout and fills its text from two shared
 * string labels plus a fixed suffix. Both offsets are converted from dp, so the layer shifts 5dp
 * right and 10dp up.
 */
package com.garrilix.walk.guide

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.binioter.guideview.Component
import com.garrilix.common.utils.StringLabels
import com.garrilix.walk.R
import unnamed.dpToPx

class RedWithdrawEntryGuide() : Component {
    override fun getAnchor(): Int {
        return Component.BOTTOM
    }

    override fun getFitPosition(): Int {
        return 32
    }

    override fun getXOffset(): Int {
        return dpToPx(5f)
    }

    override fun getYOffset(): Int {
        return dpToPx(-10f)
    }

    @SuppressLint("MissingInflatedId")
    override fun getView(inflater: LayoutInflater): View {
        val layoutId = R.layout.layer_main_walk_4
        val actionBarRootView: View =
            inflater.inflate(layoutId, null)
       actionBarRootView.findViewById<TextView>(R.id.red_withdraw_entry).run{
           // The text is rebuilt on every getView call, so label changes show up the next time the
           // guide is shown.
           text=  StringLabels.getText24()+StringLabels.getText36()+"入口"
       }
        return actionBarRootView
    }
}
