/*
 * Stores and reads rows of home_cache, an id plus one text column, through Room entity adapters on
 * the calling thread. insert, update and delete each run their whole batch in one transaction.
 * update and delete share handle and differ only in the adapter they pass. getAll rebuilds each
 * entity from its data and then sets the id, so entities come back with the id the database holds.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.garrilix.mvvm.room.entity.HomeCacheEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Room data access object for the home_cache table, in the shape Room generates (runs on the calling thread). */
@SuppressWarnings({"unchecked", "deprecation"})
public final class HomeCacheDaoImpl implements HomeCacheDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<HomeCacheEntity> __insertionAdapterOfHomeCacheEntity;

  private final EntityDeletionOrUpdateAdapter<HomeCacheEntity> __deletionAdapterOfHomeCacheEntity;

  private final EntityDeletionOrUpdateAdapter<HomeCacheEntity> __updateAdapterOfHomeCacheEntity;

  public HomeCacheDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHomeCacheEntity = new EntityInsertionAdapter<HomeCacheEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so the database assigns the key. The returned ids
        // tell the caller which key each new row got.
        return "INSERT OR ABORT INTO `home_cache` (`id`,`data`) VALUES (nullif(?, 0),?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HomeCacheEntity value) {
        stmt.bindLong(1, value.getId());
        // data may be null and is then stored as SQL NULL.
        if (value.getData() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getData());
        }
      }
    };
    this.__deletionAdapterOfHomeCacheEntity = new EntityDeletionOrUpdateAdapter<HomeCacheEntity>(__db) {
      @Override
      public String createQuery() {
        // Deletion matches on the id alone; the entity's data is ignored.
        return "DELETE FROM `home_cache` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HomeCacheEntity value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfHomeCacheEntity = new EntityDeletionOrUpdateAdapter<HomeCacheEntity>(__db) {
      @Override
      public String createQuery() {
        // The key is set to the value it is matched on, so only data changes.
        return "UPDATE OR ABORT `home_cache` SET `id` = ?,`data` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HomeCacheEntity value) {
        stmt.bindLong(1, value.getId());
        if (value.getData() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getData());
        }
        stmt.bindLong(3, value.getId());
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public List<Long> insert(final HomeCacheEntity... itinerary) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns one row id per entity, in argument order. With OR ABORT a conflicting id throws,
      // and the transaction then rolls back the whole batch.
      List<Long> _result = __insertionAdapterOfHomeCacheEntity.insertAndReturnIdsList(itinerary);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final HomeCacheEntity... peoples) {
    handle(__updateAdapterOfHomeCacheEntity, peoples);
  }

  @Override
  public void delete(final HomeCacheEntity... peoples) {
    handle(__deletionAdapterOfHomeCacheEntity, peoples);
  }

  // The adapter decides whether the rows are updated or deleted, matching by id. Rows with no
  // matching id are skipped without an error.
  private void handle(EntityDeletionOrUpdateAdapter<HomeCacheEntity> adapter, HomeCacheEntity[] rows) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      adapter.handleMultiple(rows);
      // Skipped when handleMultiple throws, so endTransaction then rolls back every row of the
      // call.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<HomeCacheEntity> getAll() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM home_cache", 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      final List<HomeCacheEntity> _result = new ArrayList<HomeCacheEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final HomeCacheEntity _item = new HomeCacheEntity(
            _cursor.isNull(_cursorIndexOfData) ? null : _cursor.getString(_cursorIndexOfData));
        // The constructor takes only data, so the id is set afterwards.
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even if a row fails to map, closing the cursor and returning the pooled query.
      _cursor.close();
      _statement.release();
    }
  }
}
