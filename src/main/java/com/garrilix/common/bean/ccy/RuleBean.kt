/*
 * Both fields start null, so readers must handle a missing title or content.
 */
package com.garrilix.common.bean.ccy

/** Title and text of a rule or failure notice. */
class RuleBean {
    var title: String? = null
    var content: String? = null
}
