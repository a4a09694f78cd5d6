/*
 * Tracks the app's activities in creation order through the application's lifecycle callbacks: an
 * activity is appended when it is created and removed when it is destroyed, so the last entry is
 * the newest one still alive. The one shared instance comes from getInstance, and the list stays
 * empty until register runs.
 */
package com.garrilix.common.app

import android.app.Activity
import android.app.Application
import android.os.Bundle

/** Keeps the app's live activities, oldest first; the application registers it at start. */
class ActivityTracker private constructor() : Application.ActivityLifecycleCallbacks {
    private val activities = ArrayList<Activity>()

    /** The activity created last that is still alive, or null. */
    val topActivity: Activity? get() = activities.lastOrNull()

    fun register(app: Application) {
        // Unregistering first keeps a second register call from hooking the callbacks twice, which
        // would add every activity twice; clearing drops entries from the earlier registration.
        app.unregisterActivityLifecycleCallbacks(this)
        activities.clear()
        app.registerActivityLifecycleCallbacks(this)
    }

    /** Finishes every activity of the app. */
    fun finishAll() {
        // Works on a copy, because the destroy callbacks remove entries from the list; the newest
        // activities finish first, and ones already finishing are skipped.
        activities.toList().asReversed().forEach { if (!it.isFinishing) it.finish() }
    }

    /** Leaves the app: every activity is finished. */
    fun exitApp() = finishAll()

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        activities.add(activity)
    }

    override fun onActivityDestroyed(activity: Activity) {
        activities.remove(activity)
    }

    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    companion object {
        private val tracker = ActivityTracker()

        @JvmStatic
        fun getInstance() = tracker
    }
}
