/*
 * A Room DAO over the water table of DwNotifyEntity rows. It looks rows up by time string, time
 * range or enabled switch, and finds the next enabled row. getWaterList widens missing bounds to
 * the stored extremes. updateIfTimeAbsent writes a row only when its timeStr is unused.
 */
package unnamed

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.garrilix.mvvm.room.entity.DwNotifyEntity

@Dao
interface WaterDao {

    /**
     * Returns the new row ids in the same order as the arguments.
     */
    @Insert
    fun insertAll(vararg beans: DwNotifyEntity): List<Long?>

    @Update
    fun update(vararg beans: DwNotifyEntity)

    @Query("select * from water where timeStr =:timeStr")
    fun findByTimeStr(timeStr : String) : List<DwNotifyEntity>

    @Query("select * from water where time>=:startTime and time <=:endTime")
    fun findByTimeRange(startTime: Long, endTime: Long): List<DwNotifyEntity>

    @Query("select time from water order by time desc limit 1")
    fun getLatestTime(): Long

    @Query("select time from water order by time asc limit 1")
    fun getEarliestTime(): Long

    /**
     * Changes only these three columns on the row with this id.
     */
    @Query("update water set dwSwitch=:dwSwitch,timeStr=:timeStr,convertSecond=:convertSecond where id=:id")
    fun updateSwitchAndTime(dwSwitch : Int, id : Int, timeStr : String, convertSecond : Long)

    /**
     * Picks the enabled row with the smallest convertSecond at or after curTimeSecs.
     */
    @Query("select * from water where convertSecond>=:curTimeSecs and dwSwitch == 1 order by convertSecond asc limit 1")
    fun findFirstEnabledAfter(curTimeSecs : Long) : DwNotifyEntity?


    fun getWaterList(start: Long = 0, end: Long = 0): List<DwNotifyEntity?> {
        // A bound of 0 means open-ended: getWaterList(0, 500) queries from the earliest stored
        // time through 500.
        val startTime = if (start == 0L) {
            getEarliestTime()
        } else {
            start
        }
        val endTime = if (end == 0L) {
            getLatestTime()
        } else {
            end
        }
        return findByTimeRange(startTime, endTime)
    }

    @Query("select * from water where dwSwitch == 1")
    fun getEnabledWater() : List<DwNotifyEntity>

    fun updateIfTimeAbsent(bean: DwNotifyEntity): Boolean {
        // The check covers every row, including the bean's own row. Saving a row again with its
        // unchanged timeStr therefore returns false and writes nothing.
        val exit = findByTimeStr(bean.timeStr)
        if (exit.isEmpty()) {
            updateSwitchAndTime(bean.dwSwitch,bean.id,bean.timeStr,bean.convertSecond)
            return true
        } else {
            return false
        }
    }
}
