/*
 * The presenter drives its screen only through these calls; the screen decides how each dialog
 * looks.
 */
package unnamed

import com.garrilix.common.bean.ccy.LiveBean
import com.garrilix.common.bean.ccy.RedPackageBean

/** What the idiom game's presenter asks of its screen. */
interface AnswerIdiomView {
    fun refreshIfActive()
    fun showAddLifeDialog(liveBean: LiveBean)
    fun showRedPacketDialog(redPackageBean: RedPackageBean)

    /** The answer of the current idiom, to show once the hint's video was watched. */
    fun onAnswerReceived(answer: String)
    /**
     * The presenter passes the gold just won and false.
     */
    fun showRewardPopup(num: Int, b: Boolean)
    fun showTxTaskDialog()
    fun showGuideDialog()
    fun showRulesDialog(url: String)
}
