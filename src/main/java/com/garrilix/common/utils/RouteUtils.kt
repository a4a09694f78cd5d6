/*
 * Resolves a route path through a fixed table to a class name, loads the class by reflection and
 * starts it from the application context. A path outside the table, or a class that cannot be
 * loaded, only logs a warning.
 */
package com.garrilix.common.utils

import android.content.Intent
import android.os.Bundle
import android.util.Log
import com.garrilix.common.app.AppConfig

/** Opens an activity by its route path (the paths its @Route annotations give). */
object RouteUtils {
    /**
     * Class names are kept as strings and loaded at call time, so this code needs no compile-time
     * reference to those activities.
     */
    private val ROUTES = mapOf(
        "/b_walk_feed/MessageAuthActivity" to "com.garrilix.walk.auth.activity.MessageAuthActivity",
        "/b_walk_feed/NewWithDrawDataActivity" to "com.garrilix.walk.home.activity.NewWithDrawDataActivity",
        "/b_walk_feed/NewWithDrawActivity" to "com.garrilix.jxjb.withdraw.activity.WithdrawActivity",
    )

    /** Starts the activity of [path] with [extras]; an unknown path is logged and ignored. */
    @JvmStatic
    @JvmOverloads
    fun navigate(path: String, extras: Bundle? = null) {
        val target = ROUTES[path]?.let { runCatching { Class.forName(it) }.getOrNull() }
        if (target == null) {
            Log.w("RouteUtils", "no route for $path")
            return
        }
        val ctx = AppConfig.appContext
        // An application context has no task of its own, so NEW_TASK is required to start an
        // activity from it.
        val intent = Intent(ctx, target).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        extras?.let { intent.putExtras(it) }
        ctx.startActivity(intent)
    }
}
