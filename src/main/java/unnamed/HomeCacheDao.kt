/*
 * Room DAO for the home_cache table. Insert returns the new row IDs in argument order, while
 * update and delete find rows by primary key.
 */
package unnamed

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.garrilix.mvvm.room.entity.HomeCacheEntity

@Dao
interface HomeCacheDao {

    @Query("SELECT * FROM home_cache")
    fun getAll(): List<HomeCacheEntity>

    @Insert
    fun insert(vararg itinerary: HomeCacheEntity): List<Long>

    @Update
    fun update(vararg peoples: HomeCacheEntity)

    @Delete
    fun delete(vararg peoples: HomeCacheEntity)
}
