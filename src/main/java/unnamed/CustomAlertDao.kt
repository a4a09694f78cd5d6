/*
 * Room DAO for the customAlert table, with rows addressed by their integer id.
 */
package unnamed

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.garrilix.mvvm.room.entity.CustomAlertEntity

@Dao
interface CustomAlertDao {
    /**
     * Returns one generated row id per inserted bean, in argument order.
     */
    @Insert
    fun insert(vararg beans: CustomAlertEntity): MutableList<Long>

    @Update
    fun update(vararg beans: CustomAlertEntity)

    /**
     * Sets only eventId, leaving every other column of the row unchanged.
     */
    @Query("update customAlert set eventId=:eventId where id=:id")
    fun updateEventId(id: Int, eventId: Long)

    @Query("delete from customAlert where id=:id")
    fun delete(id: Int)

    /**
     * Rewrites the schedule and title columns in one statement; repeatDayNumbers may be null,
     * while eventId is left unchanged.
     */
    @Query("update customAlert set title=:title,alertTime=:alertTime,repeatDays=:repeatDays,repeatDayNumbers=:repeatDayNumbers,convertSecond=:convertSecond,alertSwitch=:alertSwitch where id=:id")
    fun updateAlert(id: Int, title: String, alertTime: String, repeatDays: String, repeatDayNumbers: String?, convertSecond: Long, alertSwitch: Int)

    @Query("update customAlert set alertSwitch=:alertSwitch where id=:id")
    fun updateAlertSwitch(id: Int, alertSwitch: Int)

    @Query("select * from customAlert")
    fun getAll(): MutableList<CustomAlertEntity>

}
