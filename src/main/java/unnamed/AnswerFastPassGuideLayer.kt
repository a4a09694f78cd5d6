/*
 * Provides a guide layer whose view is inflated from view_layer_answer_fast_pass without a parent
 * and placed below the target, using fit position 32 and offsets of -23 horizontally and -15
 * vertically.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import com.binioter.guideview.Component
import com.garrilix.answer.R

/**
 * 问答过关斩将引导层
 */
class AnswerFastPassGuideLayer : Component {
    override fun getView(inflater: LayoutInflater): View {
        return inflater.inflate(R.layout.view_layer_answer_fast_pass, null)
    }

    override fun getXOffset(): Int {
        return -23
    }

    override fun getAnchor(): Int {
        return Component.BOTTOM
    }

    override fun getFitPosition(): Int {
        return 32
    }

    override fun getYOffset(): Int {
        return -15
    }
}
