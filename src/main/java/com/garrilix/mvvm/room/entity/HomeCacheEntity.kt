/*
 * Room row of table home_cache holding one JSON string; each insert gets a newly generated id.
 */
package com.garrilix.mvvm.room.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/** The last home page payload (JSON), shown before the network answers. */
@Entity(tableName = "home_cache")
class HomeCacheEntity(var data: String? = null) {
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0
}
