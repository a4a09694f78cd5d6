package com.garrilix.common.app

import android.app.Application
import me.hgj.jetpackmvvm.base.Ktx

/** The application: sets up what the rest of the app reads from [AppConfig]. */
open class CommonApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
        AppConfig.application = this
        Ktx.install(this)
    }

    companion object {
        @JvmStatic
        lateinit var instance: CommonApplication
            private set
    }
}
