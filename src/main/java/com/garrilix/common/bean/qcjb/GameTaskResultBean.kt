/*
 * Holds a single nullable red value as a string.
 */
package com.garrilix.common.bean.qcjb

class GameTaskResultBean {
    class Result {
        var red: String? = null
    }
}
