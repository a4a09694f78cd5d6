package com.garrilix.auto

import com.garrilix.walk.R

/** Build settings of the app. */
object AppConfig {
    /** The app's name (the app_name string). */
    @JvmField
    val appName: String = com.garrilix.common.app.AppConfig.appContext.getString(R.string.app_name)
}
