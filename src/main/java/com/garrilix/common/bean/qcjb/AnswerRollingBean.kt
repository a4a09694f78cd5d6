/*
 * Holds a nullable list of broadcast entries, each with one text content.
 */
package com.garrilix.common.bean.qcjb

class AnswerRollingBean {
    class Result {
        var broadcastList: List<Broadcast>? = null
    }

    class Broadcast {
        var content: String? = null
    }
}
