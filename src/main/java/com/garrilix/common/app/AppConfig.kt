package com.garrilix.common.app

import android.app.Application
import android.content.Context

/** The app-wide state that the files read: the application and its context. */
object AppConfig {
    @JvmStatic
    lateinit var application: Application

    @JvmStatic
    val appContext: Context get() = application.applicationContext

    @JvmStatic
    fun getApp(): Application = application
}
