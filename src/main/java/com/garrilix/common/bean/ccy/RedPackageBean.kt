/*
 * Holds red, balance and the withdrawal shortfall as doubles, with red_msg text and an integer
 * gold count.
 */
package com.garrilix.common.bean.ccy

class RedPackageBean {
    var red: Double = 0.0
    var balance: Double = 0.0

    /** Amount still missing before the next withdrawal. */
    var difference: Double = 0.0
    var red_msg: String? = null
    var gold: Int = 0
}
