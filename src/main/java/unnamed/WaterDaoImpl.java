/*
 * Implements WaterDao for the water table. It holds an insert adapter, a full-row update adapter
 * and a shared partial-update statement, and all its reads go through queryList or queryLong.
 * Writes run inside a transaction. Reads open a cursor, map the rows, and in finally close the
 * cursor and hand the pooled query back. bindColumns fills placeholders 1 to 6 for both insert and
 * update, so its column order must match both SQL strings.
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

import com.garrilix.mvvm.room.entity.DwNotifyEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Room data access object for the water table, in the shape Room generates (runs on the calling thread). */
@SuppressWarnings({"unchecked", "deprecation"})
public final class WaterDaoImpl implements WaterDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<DwNotifyEntity> __insertionAdapterOfDwNotifyEntity;

  private final EntityDeletionOrUpdateAdapter<DwNotifyEntity> __updateAdapterOfDwNotifyEntity;

  // Reused across calls, so each acquire must be paired with a release before the next caller can
  // take the compiled statement.
  private final SharedSQLiteStatement __preparedStmtOfUpdateSwitchAndTime;

  public WaterDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDwNotifyEntity = new EntityInsertionAdapter<DwNotifyEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns a new row id. An entity with
        // id 0 gets a fresh id, while id 7 is inserted as 7 and aborts if row 7 already exists.
        return "INSERT OR ABORT INTO `water` (`id`,`dwNum`,`timeStr`,`convertSecond`,`dwSwitch`,`time`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DwNotifyEntity value) {
        bindColumns(stmt, value);
      }
    };
    this.__updateAdapterOfDwNotifyEntity = new EntityDeletionOrUpdateAdapter<DwNotifyEntity>(__db) {
      @Override
      public String createQuery() {
        // Placeholder 7 is the WHERE id, bound after the six columns; an entity whose id matches
        // no row updates nothing.
        return "UPDATE OR ABORT `water` SET `id` = ?,`dwNum` = ?,`timeStr` = ?,`convertSecond` = ?,`dwSwitch` = ?,`time` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DwNotifyEntity value) {
        bindColumns(stmt, value);
        stmt.bindLong(7, value.getId());
      }
    };
    this.__preparedStmtOfUpdateSwitchAndTime = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "update water set dwSwitch=?,timeStr=?,convertSecond=? where id=?";
      }
    };
  }

  // The columns are bound in the order id, dwNum, timeStr, convertSecond, dwSwitch, time; only
  // dwNum has a null branch.
  private static void bindColumns(SupportSQLiteStatement stmt, DwNotifyEntity value) {
    stmt.bindLong(1, value.getId());
    if (value.getDwNum() == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, value.getDwNum());
    }
    stmt.bindString(3, value.getTimeStr());
    stmt.bindLong(4, value.getConvertSecond());
    stmt.bindLong(5, value.getDwSwitch());
    stmt.bindLong(6, value.getTime());
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public List<Long> insertAll(final DwNotifyEntity... beans) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The new row ids come back in argument order. An ABORT on a duplicate id throws, and the
      // finally then rolls back the whole batch.
      List<Long> _result = __insertionAdapterOfDwNotifyEntity.insertAndReturnIdsList(beans);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final DwNotifyEntity... beans) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A throwing row skips setTransactionSuccessful, so none of the entities in this call are
      // written.
      __updateAdapterOfDwNotifyEntity.handleMultiple(beans);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateSwitchAndTime(final int dwSwitch, final int id, final String timeStr,
      final long convertSecond) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSwitchAndTime.acquire();
    // The parameters arrive in a different order from the SQL placeholders: dwSwitch, timeStr,
    // convertSecond, then id last for the WHERE. dwNum and time keep their stored values.
    _stmt.bindLong(1, dwSwitch);
    _stmt.bindString(2, timeStr);
    _stmt.bindLong(3, convertSecond);
    _stmt.bindLong(4, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released in finally, so the statement goes back for the next caller even when the update
      // throws.
      __preparedStmtOfUpdateSwitchAndTime.release(_stmt);
    }
  }

  @Override
  public List<DwNotifyEntity> findByTimeStr(final String timeStr) {
    // An exact, case-sensitive text match on timeStr.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from water where timeStr =?", 1);
    _statement.bindString(1, timeStr);
    return queryList(_statement);
  }

  @Override
  public List<DwNotifyEntity> findByTimeRange(final long startTime, final long endTime) {
    // Both ends are inclusive: startTime 100 and endTime 200 match times 100, 150 and 200. A start
    // above the end gives an empty list.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from water where time>=? and time <=?", 2);
    _statement.bindLong(1, startTime);
    _statement.bindLong(2, endTime);
    return queryList(_statement);
  }

  @Override
  public List<DwNotifyEntity> getEnabledWater() {
    // Only a dwSwitch of exactly 1 counts as enabled; there is no ORDER BY, so the row order is up
    // to SQLite.
    return queryList(RoomSQLiteQuery.acquire("select * from water where dwSwitch == 1", 0));
  }

  @Override
  public DwNotifyEntity findFirstEnabledAfter(final long curTimeSecs) {
    // Picks the smallest convertSecond at or after curTimeSecs among enabled rows. With enabled
    // rows at 3600 and 7200, curTimeSecs 5000 gives the 7200 row, 7200 also matches it, and 8000
    // gives null.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from water where convertSecond>=? and dwSwitch == 1 order by convertSecond asc limit 1", 1);
    _statement.bindLong(1, curTimeSecs);
    final List<DwNotifyEntity> _rows = queryList(_statement);
    return _rows.isEmpty() ? null : _rows.get(0);
  }

  @Override
  public long getLatestTime() {
    // Returns the largest time, or 0 for an empty table; a stored time of 0 reads the same way.
    return queryLong(RoomSQLiteQuery.acquire("select time from water order by time desc limit 1", 0));
  }

  @Override
  public long getEarliestTime() {
    // NULL sorts first in an ascending SQLite order, so a row with a NULL time wins here and
    // queryLong reads it as 0.
    return queryLong(RoomSQLiteQuery.acquire("select time from water order by time asc limit 1", 0));
  }

  /** The first column of the first row, or 0 when there is none. */
  private long queryLong(RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    // A false maybeCopy reads the live cursor; the finally closes it and releases the pooled query
    // on every path, including an exception.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // moveToFirst returning false means there are no rows, and isNull catches a NULL value;
      // either way the result is 0.
      return _cursor.moveToFirst() && !_cursor.isNull(0) ? _cursor.getLong(0) : 0L;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  private List<DwNotifyEntity> queryList(RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once per query; a missing column throws before any
      // row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDwNum = CursorUtil.getColumnIndexOrThrow(_cursor, "dwNum");
      final int _cursorIndexOfTimeStr = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStr");
      final int _cursorIndexOfConvertSecond = CursorUtil.getColumnIndexOrThrow(_cursor, "convertSecond");
      final int _cursorIndexOfDwSwitch = CursorUtil.getColumnIndexOrThrow(_cursor, "dwSwitch");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      // Sized to the row count; no rows give an empty list, never null.
      final List<DwNotifyEntity> _result = new ArrayList<DwNotifyEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DwNotifyEntity _item = new DwNotifyEntity();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        // Only dwNum is read null-aware, matching the nullable bind in bindColumns.
        _item.setDwNum(_cursor.isNull(_cursorIndexOfDwNum) ? null : _cursor.getString(_cursorIndexOfDwNum));
        _item.setTimeStr(_cursor.getString(_cursorIndexOfTimeStr));
        _item.setConvertSecond(_cursor.getLong(_cursorIndexOfConvertSecond));
        _item.setDwSwitch(_cursor.getInt(_cursorIndexOfDwSwitch));
        _item.setTime(_cursor.getLong(_cursorIndexOfTime));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
