/*
 * Posts an empty form to the banner path; the callback gets the result under TYPE_BANNER, which
 * getBannerType exposes so the page can match it.
 */
package com.garrilix.walk.home.model

import com.garrilix.common.bean.BaseRequestModel
import unnamed.DataCallback

/** Reports the home banner's gold as seen, so the page's balance is fetched again. */
class BannerPresenter(private val callback: DataCallback<*>) : HomeRequest() {
    fun request() = send("Walk/banner", BaseRequestModel::class.java, callback.typed(TYPE_BANNER))
    fun getBannerType() = TYPE_BANNER

    companion object {
        const val TYPE_BANNER = 131
    }
}
