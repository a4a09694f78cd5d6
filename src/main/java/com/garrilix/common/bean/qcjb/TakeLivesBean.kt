/*
 * Holds the lives count in its Result, 0 until set.
 */
package com.garrilix.common.bean.qcjb

class TakeLivesBean {
    class Result {
        var lives: Int = 0
    }
}
