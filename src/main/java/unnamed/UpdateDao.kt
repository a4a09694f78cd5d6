/*
 * Room DAO that updates RecordEntity rows and returns the affected row count.
 */
package unnamed

import androidx.room.Dao
import androidx.room.OnConflictStrategy
import androidx.room.Update
import com.garrilix.mvvm.room.entity.RecordEntity

@Dao
interface UpdateDao {
    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun update(vararg bean: RecordEntity): Int

}
