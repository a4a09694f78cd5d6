package com.ralrolio.room.database

import androidx.room.Database
import androidx.room.RoomDatabase
import unnamed.TaskDao
import unnamed.TrackUiEntity

@Database(
    entities = [TrackUiEntity::class], version = 1, exportSchema = false,
)
abstract class TrackUIDatabase : RoomDatabase() {
    /**
     * Lazily caches the DAO so createTaskDao runs at most once per database instance.
     */
    private val taskDao by lazy { createTaskDao() }

    abstract fun createTaskDao(): TaskDao
}
