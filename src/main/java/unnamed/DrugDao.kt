package unnamed

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.garrilix.mvvm.room.entity.DrugEntity

@Dao
interface DrugDao {
    @Insert
    fun insertAll(vararg beans: DrugEntity): MutableList<Long>

    @Update
    fun update(vararg beans: DrugEntity)

    /**
     * Switch, time and seconds are written together so a row's convertSecond always matches its
     * drugTime.
     */
    @Query("update drug set drugSwitch=:drugSwitch,drugTime=:drugTime,convertSecond=:convertSecond where id=:id")
    fun updateDrugSwitch(id: Int, drugSwitch: Int, drugTime: String, convertSecond: Long)

    @Query("select * from drug")
    fun getAllDrugs(): MutableList<DrugEntity>

    /**
     * Time is matched as exact text, so the stored and queried formats must agree.
     */
    @Query("select * from drug where drugTime =:time")
    fun getByTime(time: String): MutableList<DrugEntity>

    // When no entry exists for this time yet, the entry is updated by id and true is returned
    fun addIfAbsent(bean: DrugEntity): Boolean {
        // The check and the update are two separate calls with no transaction, so two concurrent
        // callers could both see no entry for the time.
        if (getByTime(bean.drugTime).isEmpty()) {
            // This updates the existing row by id and inserts nothing, so an id with no row
            // results in no change.
            updateDrugSwitch(bean.id, bean.drugSwitch, bean.drugTime, bean.convertSecond)
            return true
        } else {
            return false
        }
    }

    @Query("select * from drug where drugSwitch == 1")
    fun getActiveDrugs(): MutableList<DrugEntity>

    /**
     * Returns at most one active row at or after the given second: the nearest one.
     */
    @Query("select * from drug where convertSecond>=:curTimeSecs and drugSwitch == 1 order by convertSecond asc limit 1")
    fun getActiveDrug(curTimeSecs: Long): DrugEntity?
}
