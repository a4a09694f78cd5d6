/*
 * Lists the reportable ad events, each with the flag string that gets sent.
 */
package com.garrilix.ad.report

enum class AdEvent(label: String, val flag: String) {
    //1-广告展示，2-点击，3-观看完成
    SHOW("广告展示", "1"),
    CLICK("广告点击", "2"),
    FINISH("广告完成", "3"),
}
