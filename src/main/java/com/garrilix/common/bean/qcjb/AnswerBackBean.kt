/*
 * Nests the retain offer (Outres) and its tip texts (TipObj); both are created eagerly and typed
 * non-null, so outres, tip_obj and date are never null.
 */
package com.garrilix.common.bean.qcjb

/** What the idiom page offers when the player tries to leave. */
class AnswerBackBean {
    var outres: Outres = Outres()

    class Outres {
        /** 1: show the retain dialog. */
        var is_show: Int = 0

        /** Offer: 2 lottery, 3 ad pass, 4 sign in, 5 countdown title, ... */
        var p: Int = 0
        var tip_obj: TipObj = TipObj()
    }

    class TipObj {
        var title_msg: String? = null
        var title_msg_sub: String? = null
        var date: String = ""
    }
}
