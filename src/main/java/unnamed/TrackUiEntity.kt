package unnamed

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Room entity mapped to table trackUI; its only column is the key Room requires.
 */
@Entity(tableName = "trackUI" )
class TrackUiEntity(@PrimaryKey(autoGenerate = true) var id: Long = 0)
