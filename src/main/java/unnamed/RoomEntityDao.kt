/*
 * Room DAO whose update writes one or more RoomEntity rows, matching them by primary key.
 */
package unnamed

import androidx.room.Dao
import androidx.room.Update
import com.garrilix.mvvm.room.entity.RoomEntity

@Dao
interface RoomEntityDao {

    @Update
    fun update( vararg book: RoomEntity)
}
