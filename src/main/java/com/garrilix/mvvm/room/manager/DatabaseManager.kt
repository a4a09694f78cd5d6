/*
 * Holds the app's single Room database, built on first use from the application context and shared
 * by every caller.
 */
package com.garrilix.mvvm.room.manager

import androidx.room.Room
import com.garrilix.common.app.AppConfig
import com.ralrolio.room.database.TrackUIDatabase

/**
 * The app's one Room database: the water, medicine and custom alerts and the home page cache are
 * kept together (the timing alert page reads all three). Queries must run off the main thread.
 */
object DatabaseManager {
    private const val NAME = "track_ui.db"

    /**
     * Renames the JVM getter to db(), which keeps it from clashing with getDatabase() below.
     */
    @get:JvmName("db")
    val database: TrackUIDatabase by lazy {
        // No migrations are given, so opening a file with a different schema version fails.
        Room.databaseBuilder(AppConfig.appContext, TrackUIDatabase::class.java, NAME).build()
    }

    // The names the callers use for the same database.
    fun database() = database
    fun getDatabase() = database
    fun getInstance() = database
    fun getWaterDatabase() = database
    fun getDrugDatabase() = database
    fun getCustomAlertDatabase() = database
}
