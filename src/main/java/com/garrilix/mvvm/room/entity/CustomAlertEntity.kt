package com.garrilix.mvvm.room.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

/**
 * A user-made alert: title, time ("HH:mm" and seconds since midnight), switch (1 on), the repeat
 * days as shown and as day numbers, and the id of its calendar event (-1 for none).
 */
@Entity(tableName = "customAlert")
class CustomAlertEntity(
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0,
    var title: String = "",
    var alertTime: String = "",
    var convertSecond: Long = 0,
    var alertSwitch: Int = 0,
    var repeatDays: String = "",
    var repeatDayNumbers: String = "",
    var eventId: Long = -1,
) : Serializable
