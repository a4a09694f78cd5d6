/*
 * Room row for the water table; time defaults to when the object is constructed, not when it is
 * inserted.
 */
package com.garrilix.mvvm.room.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A drink-water reminder: its label, time of day ("HH:mm" and seconds since midnight), switch
 * (1 on) and the time the row was made.
 */
@Entity(tableName = "water")
class DwNotifyEntity(
    var dwNum: String? = null,
    var timeStr: String = "",
    var convertSecond: Long = 0,
    var dwSwitch: Int = 0,
    var time: Long = System.currentTimeMillis(),
) {
    /**
     * Left 0 so that Room generates it.
     */
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0
}
