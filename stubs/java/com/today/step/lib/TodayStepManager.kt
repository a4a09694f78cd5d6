// Stand-in for the today-step library (com.today.step.lib), not served by Maven Central: only the members this app calls.
package com.today.step.lib

import android.content.Context
import android.content.Intent

/** Starts the step service, which then counts in the background. */
object TodayStepManager {
    @JvmStatic
    fun init(context: Context) {
        context.startService(Intent(context, TodayStepService::class.java))
    }
}

/** The same start, under the name the web pages' bridge uses. */
object TodayStepHelper {
    @JvmStatic
    fun init(context: Context) = TodayStepManager.init(context)
}
