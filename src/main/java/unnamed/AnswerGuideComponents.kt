/*
 * Each guide subclass only fixes a tip text and a side. The shared base inflates the tip layout,
 * sets its text and tells the guide library where to place it relative to the highlighted view.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.binioter.guideview.Component
import com.garrilix.answer.R

/** A guide's tip beside its highlighted target: [text] under it (or over it when [above]). */
abstract class AnswerGuideTip(private val text: String, private val above: Boolean = false) : Component {
    override fun getView(inflater: LayoutInflater): View =
        inflater.inflate(R.layout.view_layer_answer_tip, null).apply { findViewById<TextView>(R.id.guideTipTv).text = text }

    /**
     * The side decides both anchor and offset: above pairs TOP with an upward shift of 10, and
     * below pairs BOTTOM with a shift of 10 down.
     */
    override fun getAnchor() = if (above) Component.TOP else Component.BOTTOM
    override fun getFitPosition() = Component.CENTER
    override fun getXOffset() = 0
    override fun getYOffset() = if (above) -10 else 10
}

/** Guide to the sign-in that gives energy. */
class SignGuideComponent : AnswerGuideTip("能量用完了，签到可领能量")

/** Guide to passing a level by watching a video. */
class AdRewardGuideComponent : AnswerGuideTip("看视频可直接过关", true)

/** Guide to the character key that fills the selected cell. */
class KeyGuideComponent : AnswerGuideTip("点击正确的字填入空格", true)

/** Guide to a wrongly filled cell: tapping it takes the character back. */
class IdiomGuideComponent : AnswerGuideTip("填错了，点击格子可撤回")

/** Guide to a withdraw task that can be taken now. */
class GuideTipListener : AnswerGuideTip("达成任务，点这里提现")
