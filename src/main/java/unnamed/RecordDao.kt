/*
 * Room DAO that updates one or more existing RecordEntity rows.
 */
package unnamed

import androidx.room.Dao
import androidx.room.Update
import com.garrilix.mvvm.room.entity.RecordEntity

@Dao
interface RecordDao {
    @Update
    fun update(vararg item: RecordEntity)
}
