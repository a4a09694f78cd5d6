/*
 * Room entity with only an id column.
 */
package com.garrilix.mvvm.room.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * With no tableName, Room names the table RoomEntity.
 */
@Entity
class RoomEntity(@PrimaryKey var id: Int = 0)
