/*
 * Room row for the drug table, one per medicine reminder.
 */
package com.garrilix.mvvm.room.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/** A medicine reminder: its label, time of day ("HH:mm" and seconds since midnight) and switch (1 on). */
@Entity(tableName = "drug")
class DrugEntity(
    var drugNum: String? = null,
    var drugTime: String = "",
    var convertSecond: Long = 0,
    var drugSwitch: Int = 0,
) {
    /**
     * Left 0 so that Room assigns a new id on insert.
     */
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0
}
