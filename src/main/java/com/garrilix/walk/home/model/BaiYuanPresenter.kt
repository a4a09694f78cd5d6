/*
 * Posts the uid to the list path and hands the parsed BaiYuanListBean to the callback under
 * TYPE_BAIYUAN, which getBaiYuanType returns so the page can match results.
 */
package com.garrilix.walk.home.model

import com.garrilix.common.bean.walk.BaiYuanListBean
import unnamed.DataCallback

/** The hundred-yuan activity: how many took part and the names rolling through its list. */
class BaiYuanPresenter(private val callback: DataCallback<*>) : HomeRequest() {
    fun request(uid: String) = send("Walk/baiyuanList", BaiYuanListBean::class.java, callback.typed(TYPE_BAIYUAN), "uid" to uid)
    fun getBaiYuanType() = TYPE_BAIYUAN

    companion object {
        const val TYPE_BAIYUAN = 181
    }
}
