/*
 * Implements TaskDao with one write path. The constructor builds an update adapter on the given
 * database, and update runs it for every entity inside one transaction. The adapter's statement
 * matches rows by id and binds the entity's id to both the SET and the WHERE placeholder.
 */
package unnamed;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

/** Room data access object for the trackUI table, in the shape Room generates. */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TaskDaoImpl implements TaskDao {
  private final RoomDatabase __db;

  private final EntityDeletionOrUpdateAdapter<TrackUiEntity> __updateAdapterOfTrackUiEntity;

  public TaskDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__updateAdapterOfTrackUiEntity = new EntityDeletionOrUpdateAdapter<TrackUiEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `trackUI` SET `id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TrackUiEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getId());
      }
    };
  }

  // This DAO uses no type converters, so the list is empty.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void update(final TrackUiEntity... item) {
    // Room's guard, which throws if a suspending transaction is in progress on another context.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A row that fails, for example one hitting an ABORT constraint, throws past
      // setTransactionSuccessful, so endTransaction rolls back every row of this call. An empty
      // array commits an empty transaction.
      __updateAdapterOfTrackUiEntity.handleMultiple(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
