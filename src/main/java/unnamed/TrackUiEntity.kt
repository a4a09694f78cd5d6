package unnamed

import androidx.room.Entity

/**
 * Room entity mapped to table trackUI; it declares no columns here.
 */
@Entity(tableName = "trackUI" )
class TrackUiEntity
