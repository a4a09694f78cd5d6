/*
 * Room database at schema version 1 over five entity tables, with no schema export, exposing five
 * abstract DAO accessors whose implementations Room generates.
 */
package com.ralrolio.room.database

import androidx.room.Database
import androidx.room.RoomDatabase
import com.garrilix.mvvm.room.entity.CustomAlertEntity
import com.garrilix.mvvm.room.entity.DrugEntity
import com.garrilix.mvvm.room.entity.DwNotifyEntity
import com.garrilix.mvvm.room.entity.HomeCacheEntity
import unnamed.CustomAlertDao
import unnamed.DrugDao
import unnamed.HomeCacheDao
import unnamed.TaskDao
import unnamed.TrackUiEntity
import unnamed.WaterDao

/**
 * Changing any listed entity's columns needs a version bump and a migration, or Room rejects the
 * existing database file.
 */
@Database(
    entities = [TrackUiEntity::class, DrugEntity::class, DwNotifyEntity::class, CustomAlertEntity::class,
        HomeCacheEntity::class], version = 1, exportSchema = false,
)
abstract class TrackUIDatabase : RoomDatabase() {
    private val taskDao by lazy { createTaskDao() }

    abstract fun createTaskDao(): TaskDao

    abstract fun drugDao(): DrugDao

    abstract fun waterDao(): WaterDao

    abstract fun customAlertDao(): CustomAlertDao

    abstract fun homeCacheDao(): HomeCacheDao
}
