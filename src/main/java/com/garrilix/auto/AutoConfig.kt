/*
 * Reads the app name from AppConfig on each access, without caching it.
 */
package com.garrilix.auto

/** Build settings of the app, under the names the sign-in page uses. */
object AutoConfig {
    val APP_NAME: String get() = AppConfig.appName
}
