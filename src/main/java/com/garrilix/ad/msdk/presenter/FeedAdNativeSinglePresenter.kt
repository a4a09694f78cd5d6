/*
 * getInstance forwards to the companion LazyHolder, which builds the presenter through the private
 * constructor from the activity it is given.
 */
package com.garrilix.ad.msdk.presenter

import android.app.Activity
import com.garrilix.common.utils.LazyHolder

/** The one native feed presenter the pages share. */
class FeedAdNativeSinglePresenter private constructor(activity: Activity) : NativeFeedAdPresenter(activity) {
    companion object : LazyHolder<FeedAdNativeSinglePresenter, Activity>(::FeedAdNativeSinglePresenter) {
        @JvmStatic
        fun getInstance(activity: Activity) = get(activity)
    }
}
