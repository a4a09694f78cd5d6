/*
 * A Room DAO that updates one or more ItemEntity rows, matching them by primary key.
 */
package unnamed

import androidx.room.Dao
import androidx.room.Update
import com.garrilix.mvvm.room.entity.ItemEntity

@Dao
interface ItemDao2 {
    @Update
    fun update(vararg items: ItemEntity)
}
