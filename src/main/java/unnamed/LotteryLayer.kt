/*
 * Guide overlay component for the com.binioter.guideview library. It inflates a fixed layout and
 * returns constant placement values. It places the view at the bottom anchor with x offset 0, y
 * offset -10 and fit position 32.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import com.binioter.guideview.Component
import com.garrilix.answer.R

class LotteryLayer : Component {
    override fun getView(inflater: LayoutInflater): View {
        // A null root means the inflated layout is not attached to any parent here.
        return inflater.inflate(R.layout.view_layer_answer_lottery, null)
    }

    override fun getXOffset(): Int {
        return 0
    }

    override fun getAnchor(): Int {
        return Component.BOTTOM
    }

    override fun getYOffset(): Int {
        return -10
    }

    override fun getFitPosition(): Int {
        return 32
    }
}
