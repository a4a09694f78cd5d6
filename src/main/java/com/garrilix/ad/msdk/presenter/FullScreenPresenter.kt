/*
 * Reuses all of InterFullSinglePresenter's loading, showing and reporting, changing only the code
 * id passed up, so its reports also carry the INTERFULL type.
 */
package com.garrilix.ad.msdk.presenter

import android.app.Activity
import com.garrilix.common.utils.LazyHolder
import unnamed.SplashIdProvider

/** Shows full-screen video ads from their own slot, the same way as the interstitials. */
class FullScreenPresenter private constructor(activity: Activity) :
    InterFullSinglePresenter(activity, SplashIdProvider.getFullScreenCodeId()) {

    companion object : LazyHolder<FullScreenPresenter, Activity>(::FullScreenPresenter) {
        @JvmStatic
        fun getInstance(activity: Activity) = get(activity)
    }
}
