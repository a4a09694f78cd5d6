/*
 * Each of the three calls only hands data over and returns nothing.
 */
package unnamed

import com.garrilix.common.bean.ccy.RuleBean

/** What the wallet view asks of its screen: show a failure's rule, the interstitial, or the rules page. */
interface AnswerViewCallback {
    fun showRule(ruleBean: RuleBean)
    fun showAdGate()
    fun openRuleUrl(ruleUrl: String)
}
