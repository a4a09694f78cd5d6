/*
 * Reads and writes alert rows of the customAlert table through Room adapters and prepared
 * statements, all on the calling thread. Whole-entity insert and update go through the two entity
 * adapters, which share the column order of bindColumns. Single-column changes and delete go
 * through four shared statements. execute runs each of these inside a transaction and then hands
 * the statement back for reuse. getAll maps every row back into a CustomAlertEntity from the same
 * eight columns. Each write call is its own transaction, so a failure in the middle of a batch
 * leaves no row of that call written.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.garrilix.mvvm.room.entity.CustomAlertEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Room data access object for the customAlert table, in the shape Room generates (runs on the calling thread). */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CustomAlertDaoImpl implements CustomAlertDao {
  // The database that every statement, query and transaction of this object runs on.
  private final RoomDatabase __db;

  // Compiled once and reused by every insert; each entity is bound through bindColumns.
  private final EntityInsertionAdapter<CustomAlertEntity> __insertionAdapterOfCustomAlertEntity;

  private final EntityDeletionOrUpdateAdapter<CustomAlertEntity> __updateAdapterOfCustomAlertEntity;

  // acquire hands out the one compiled statement, or a fresh one if it is already out. Each
  // acquire must be paired with a release, as execute does, or the cached statement is never
  // reused.
  private final SharedSQLiteStatement __preparedStmtOfUpdateEventId;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  private final SharedSQLiteStatement __preparedStmtOfUpdateAlert;

  private final SharedSQLiteStatement __preparedStmtOfUpdateAlertSwitch;

  public CustomAlertDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCustomAlertEntity = new EntityInsertionAdapter<CustomAlertEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so an entity built with id 0 gets its key from the
        // database. OR ABORT makes a conflicting row fail the statement with an exception.
        return "INSERT OR ABORT INTO `customAlert` (`id`,`title`,`alertTime`,`convertSecond`,`alertSwitch`,`repeatDays`,`repeatDayNumbers`,`eventId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CustomAlertEntity value) {
        bindColumns(stmt, value);
      }
    };
    this.__updateAdapterOfCustomAlertEntity = new EntityDeletionOrUpdateAdapter<CustomAlertEntity>(__db) {
      @Override
      public String createQuery() {
        // id is both set and matched to the same value, so the key never changes. An entity whose
        // id has no row updates nothing and inserts nothing.
        return "UPDATE OR ABORT `customAlert` SET `id` = ?,`title` = ?,`alertTime` = ?,`convertSecond` = ?,`alertSwitch` = ?,`repeatDays` = ?,`repeatDayNumbers` = ?,`eventId` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CustomAlertEntity value) {
        bindColumns(stmt, value);
        // Slot 9 is the WHERE id; slots 1 to 8 were filled by bindColumns.
        stmt.bindLong(9, value.getId());
      }
    };
    this.__preparedStmtOfUpdateEventId = statement("update customAlert set eventId=? where id=?");
    this.__preparedStmtOfDelete = statement("delete from customAlert where id=?");
    this.__preparedStmtOfUpdateAlert = statement("update customAlert set title=?,alertTime=?,repeatDays=?,repeatDayNumbers=?,convertSecond=?,alertSwitch=? where id=?");
    this.__preparedStmtOfUpdateAlertSwitch = statement("update customAlert set alertSwitch=? where id=?");
  }

  private SharedSQLiteStatement statement(final String sql) {
    return new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return sql;
      }
    };
  }

  // Binds the eight columns in the order of both the INSERT and the UPDATE column lists, so a
  // change to either list must be made here and in the other list too. The four strings go through
  // bindString, which rejects null, so they must be set.
  private static void bindColumns(SupportSQLiteStatement stmt, CustomAlertEntity value) {
    stmt.bindLong(1, value.getId());
    stmt.bindString(2, value.getTitle());
    stmt.bindString(3, value.getAlertTime());
    stmt.bindLong(4, value.getConvertSecond());
    stmt.bindLong(5, value.getAlertSwitch());
    stmt.bindString(6, value.getRepeatDays());
    stmt.bindString(7, value.getRepeatDayNumbers());
    stmt.bindLong(8, value.getEventId());
  }

  // No type converters are needed, because every column is a plain string or number.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public List<Long> insert(final CustomAlertEntity... beans) {
    // Room's check that this blocking call is not made inside a coroutine transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns one row id per entity, in argument order; an empty argument gives an empty list.
      List<Long> _result = __insertionAdapterOfCustomAlertEntity.insertAndReturnIdsList(beans);
      // If an exception skips this line, endTransaction rolls back, so a failed batch writes
      // nothing.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final CustomAlertEntity... beans) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple returns the number of rows changed; that count is dropped here.
      __updateAdapterOfCustomAlertEntity.handleMultiple(beans);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateEventId(final int id, final long eventId) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateEventId.acquire();
    // Bind slots follow the SQL: eventId is slot 1 and id is slot 2, the reverse of the parameter
    // order.
    _stmt.bindLong(1, eventId);
    _stmt.bindLong(2, id);
    execute(__preparedStmtOfUpdateEventId, _stmt);
  }

  @Override
  public void delete(final int id) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    // Deleting an id that has no row changes nothing and raises no error.
    _stmt.bindLong(1, id);
    execute(__preparedStmtOfDelete, _stmt);
  }

  @Override
  public void updateAlert(final int id, final String title, final String alertTime,
      final String repeatDays, final String repeatDayNumbers, final long convertSecond,
      final int alertSwitch) {
    // Bind slots follow the SQL order, not the parameter order, so id, the first parameter, goes
    // into slot 7.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAlert.acquire();
    _stmt.bindString(1, title);
    _stmt.bindString(2, alertTime);
    _stmt.bindString(3, repeatDays);
    // Only repeatDayNumbers may be null here; it is stored as SQL NULL.
    if (repeatDayNumbers == null) {
      _stmt.bindNull(4);
    } else {
      _stmt.bindString(4, repeatDayNumbers);
    }
    _stmt.bindLong(5, convertSecond);
    _stmt.bindLong(6, alertSwitch);
    _stmt.bindLong(7, id);
    execute(__preparedStmtOfUpdateAlert, _stmt);
  }

  @Override
  public void updateAlertSwitch(final int id, final int alertSwitch) {
    // Changes only the switch column; the other columns keep their values.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAlertSwitch.acquire();
    _stmt.bindLong(1, alertSwitch);
    _stmt.bindLong(2, id);
    execute(__preparedStmtOfUpdateAlertSwitch, _stmt);
  }

  /** Runs a bound shared statement in its own transaction and hands it back. */
  private void execute(SharedSQLiteStatement shared, SupportSQLiteStatement _stmt) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The count of changed rows is not used, so an id with no row is not reported.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction and also on failure, so the next acquire reuses this
      // statement instead of compiling a new one.
      shared.release(_stmt);
    }
  }

  @Override
  public List<CustomAlertEntity> getAll() {
    // Takes no bind arguments. RoomSQLiteQuery objects are pooled, and the release in the finally
    // block returns this one to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from customAlert", 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up once by name, so the column order of SELECT * does not
      // matter; a missing column throws.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfAlertTime = CursorUtil.getColumnIndexOrThrow(_cursor, "alertTime");
      final int _cursorIndexOfConvertSecond = CursorUtil.getColumnIndexOrThrow(_cursor, "convertSecond");
      final int _cursorIndexOfAlertSwitch = CursorUtil.getColumnIndexOrThrow(_cursor, "alertSwitch");
      final int _cursorIndexOfRepeatDays = CursorUtil.getColumnIndexOrThrow(_cursor, "repeatDays");
      final int _cursorIndexOfRepeatDayNumbers = CursorUtil.getColumnIndexOrThrow(_cursor, "repeatDayNumbers");
      final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventId");
      // Sized to the row count; an empty table gives an empty list, never null.
      final List<CustomAlertEntity> _result = new ArrayList<CustomAlertEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(new CustomAlertEntity(
            _cursor.getInt(_cursorIndexOfId),
            _cursor.getString(_cursorIndexOfTitle),
            _cursor.getString(_cursorIndexOfAlertTime),
            _cursor.getLong(_cursorIndexOfConvertSecond),
            _cursor.getInt(_cursorIndexOfAlertSwitch),
            _cursor.getString(_cursorIndexOfRepeatDays),
            _cursor.getString(_cursorIndexOfRepeatDayNumbers),
            _cursor.getLong(_cursorIndexOfEventId)));
      }
      return _result;
    } finally {
      // Runs even if mapping a row throws, so the cursor is closed and the pooled query returned.
      _cursor.close();
      _statement.release();
    }
  }
}
