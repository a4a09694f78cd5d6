/*
 * Room DAO that updates one or more existing TrackUiEntity rows.
 */
package unnamed

import androidx.room.Dao
import androidx.room.Update

@Dao
interface TaskDao {
    @Update
    fun update(vararg item: TrackUiEntity)
}
