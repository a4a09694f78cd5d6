/*
 * Implements DrugDao against the `drug` table through Room. Inserts and full-row updates go
 * through two adapters built once in the constructor, and updateDrugSwitch reuses one shared
 * prepared statement. The four query methods each map cursor rows to DrugEntity objects, column by
 * column, in the same way. Writes run inside a transaction on __db, and reads run outside one.
 * Every query and write method first checks that it is not being called inside a suspending
 * transaction.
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

import com.garrilix.mvvm.room.entity.DrugEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DrugDaoImpl implements DrugDao {
  private final RoomDatabase __db;

  // Insert adapter used by insertAll. It binds every column of an entity into the statement
  // returned by createQuery.
  private final EntityInsertionAdapter<DrugEntity> __insertionAdapterOfDrugEntity;

  // Update adapter used by update. It rewrites every column of the row whose id matches the
  // entity's id.
  private final EntityDeletionOrUpdateAdapter<DrugEntity> __updateAdapterOfDrugEntity;

  // Single compiled statement shared across calls to updateDrugSwitch. Each call acquires it and
  // releases it again when done.
  private final SharedSQLiteStatement __updateStatement;

  public DrugDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDrugEntity = new EntityInsertionAdapter<DrugEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so an entity with id 0 gets a key generated by
        // the table, while a nonzero id is inserted as given. OR ABORT makes a duplicate key throw
        // instead of replacing the row.
        return "INSERT OR ABORT INTO `drug` (`id`,`drugNum`,`drugTime`,`convertSecond`,`drugSwitch`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DrugEntity value) {
        // Bind positions must stay in the same order as the column list in createQuery; position 1
        // is `id`, and position 5 is `drugSwitch`.
        stmt.bindLong(1, value.getId());
        // A null string is bound with bindNull so it is stored as SQL NULL rather than passed to
        // bindString.
        if (value.getDrugNum() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDrugNum());
        }
        if (value.getDrugTime() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDrugTime());
        }
        // convertSecond and drugSwitch are primitives, so they are always bound as numbers and
        // never as NULL.
        stmt.bindLong(4, value.getConvertSecond());
        stmt.bindLong(5, value.getDrugSwitch());
      }
    };
    this.__updateAdapterOfDrugEntity = new EntityDeletionOrUpdateAdapter<DrugEntity>(__db) {
      @Override
      public String createQuery() {
        // The SET list assigns `id` the same value that the WHERE clause matches, so the key is
        // written back unchanged. An entity whose id has no row changes nothing and raises no
        // error.
        return "UPDATE OR ABORT `drug` SET `id` = ?,`drugNum` = ?,`drugTime` = ?,`convertSecond` = ?,`drugSwitch` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DrugEntity value) {
        stmt.bindLong(1, value.getId());
        if (value.getDrugNum() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDrugNum());
        }
        if (value.getDrugTime() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDrugTime());
        }
        stmt.bindLong(4, value.getConvertSecond());
        stmt.bindLong(5, value.getDrugSwitch());
        // Parameter 6 feeds the WHERE clause. It repeats the id from parameter 1, which selects
        // the row being replaced.
        stmt.bindLong(6, value.getId());
      }
    };
    this.__updateStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only three columns change, and `drugNum` is left as stored. The placeholder order is
        // switch, time, seconds, id, which differs from the argument order of updateDrugSwitch.
        final String _query = "update drug set drugSwitch=?,drugTime=?,convertSecond=? where id=?";
        return _query;
      }
    };
  }

  // The empty list means no type converters are needed, because every column maps to a String, int
  // or long.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public List<Long> insertAll(final DrugEntity... drugEntities) {
    // This Room check throws if the caller sits inside a suspending transaction, rather than
    // opening a second transaction on the wrong thread.
    __db.assertNotSuspendingTransaction();
    // One transaction covers the whole batch. If any insert aborts, the exception skips
    // setTransactionSuccessful and endTransaction rolls back every row in the batch.
    __db.beginTransaction();
    try {
      // Row ids come back in argument order. For example, two entities with id 0 return the two
      // keys the table assigned to them.
      List<Long> __result = __insertionAdapterOfDrugEntity.insertAndReturnIdsList(drugEntities);
      __db.setTransactionSuccessful();
      return __result;
    } finally {
      // Runs on both success and failure, and commits only if the transaction was marked
      // successful.
      __db.endTransaction();
    }
  }

  @Override
  public void update(final DrugEntity... drugEntities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each entity is updated by its id inside the shared transaction, so a constraint failure on
      // any one of them rolls back the whole batch.
      __updateAdapterOfDrugEntity.handleMultiple(drugEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public boolean addIfAbsent(final DrugEntity drugEntity) {
    // The body comes from the interface's DefaultImpls. This DAO is passed in so that body can
    // call the other methods.
    return DrugDao.DefaultImpls.addIfAbsent(this, drugEntity);
  }

  @Override
  public List<DrugEntity> getAllDrugs() {
    // There is no ORDER BY, so the order of the returned rows is up to SQLite.
    final String _sql = "select * from drug";
    // Takes a pooled query object with zero bind arguments. The finally block releases it back to
    // the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The false argument reads from the live cursor instead of copying it into memory first.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indices are resolved once by name, not once per row. getColumnIndexOrThrow throws
      // if a column is missing.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDrugNum = CursorUtil.getColumnIndexOrThrow(_cursor, "drugNum");
      final int _cursorIndexOfDrugTime = CursorUtil.getColumnIndexOrThrow(_cursor, "drugTime");
      final int _cursorIndexOfConvertSecond = CursorUtil.getColumnIndexOrThrow(_cursor, "convertSecond");
      final int _cursorIndexOfDrugSwitch = CursorUtil.getColumnIndexOrThrow(_cursor, "drugSwitch");
      // The list is sized to the row count. An empty table yields an empty list, never null.
      final List<DrugEntity> _result = new ArrayList<DrugEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DrugEntity _item;
        _item = new DrugEntity();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpDrugNum;
        // The isNull check keeps SQL NULL as a Java null instead of reading it with getString.
        if (_cursor.isNull(_cursorIndexOfDrugNum)) {
          _tmpDrugNum = null;
        } else {
          _tmpDrugNum = _cursor.getString(_cursorIndexOfDrugNum);
        }
        _item.setDrugNum(_tmpDrugNum);
        final String _tmpDrugTime;
        if (_cursor.isNull(_cursorIndexOfDrugTime)) {
          _tmpDrugTime = null;
        } else {
          _tmpDrugTime = _cursor.getString(_cursorIndexOfDrugTime);
        }
        _item.setDrugTime(_tmpDrugTime);
        final long _tmpConvertSecond;
        _tmpConvertSecond = _cursor.getLong(_cursorIndexOfConvertSecond);
        _item.setConvertSecond(_tmpConvertSecond);
        final int _tmpDrugSwitch;
        _tmpDrugSwitch = _cursor.getInt(_cursorIndexOfDrugSwitch);
        _item.setDrugSwitch(_tmpDrugSwitch);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even if mapping throws, so the cursor is closed and the pooled query returned on
      // every path.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<DrugEntity> getActiveDrugs() {
    // A drug counts as active only when drugSwitch equals exactly 1. Rows holding 0 or any other
    // value are left out.
    final String _sql = "select * from drug where drugSwitch == 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDrugNum = CursorUtil.getColumnIndexOrThrow(_cursor, "drugNum");
      final int _cursorIndexOfDrugTime = CursorUtil.getColumnIndexOrThrow(_cursor, "drugTime");
      final int _cursorIndexOfConvertSecond = CursorUtil.getColumnIndexOrThrow(_cursor, "convertSecond");
      final int _cursorIndexOfDrugSwitch = CursorUtil.getColumnIndexOrThrow(_cursor, "drugSwitch");
      final List<DrugEntity> _result = new ArrayList<DrugEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DrugEntity _item;
        _item = new DrugEntity();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpDrugNum;
        if (_cursor.isNull(_cursorIndexOfDrugNum)) {
          _tmpDrugNum = null;
        } else {
          _tmpDrugNum = _cursor.getString(_cursorIndexOfDrugNum);
        }
        _item.setDrugNum(_tmpDrugNum);
        final String _tmpDrugTime;
        if (_cursor.isNull(_cursorIndexOfDrugTime)) {
          _tmpDrugTime = null;
        } else {
          _tmpDrugTime = _cursor.getString(_cursorIndexOfDrugTime);
        }
        _item.setDrugTime(_tmpDrugTime);
        final long _tmpConvertSecond;
        _tmpConvertSecond = _cursor.getLong(_cursorIndexOfConvertSecond);
        _item.setConvertSecond(_tmpConvertSecond);
        final int _tmpDrugSwitch;
        _tmpDrugSwitch = _cursor.getInt(_cursorIndexOfDrugSwitch);
        _item.setDrugSwitch(_tmpDrugSwitch);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<DrugEntity> getByTime(final String time) {
    // This is an exact string match, so "08:00" does not match "8:00". A null time binds NULL, and
    // `= NULL` matches no row, so the result is an empty list.
    final String _sql = "select * from drug where drugTime =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (time == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, time);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDrugNum = CursorUtil.getColumnIndexOrThrow(_cursor, "drugNum");
      final int _cursorIndexOfDrugTime = CursorUtil.getColumnIndexOrThrow(_cursor, "drugTime");
      final int _cursorIndexOfConvertSecond = CursorUtil.getColumnIndexOrThrow(_cursor, "convertSecond");
      final int _cursorIndexOfDrugSwitch = CursorUtil.getColumnIndexOrThrow(_cursor, "drugSwitch");
      final List<DrugEntity> _result = new ArrayList<DrugEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DrugEntity _item;
        _item = new DrugEntity();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpDrugNum;
        if (_cursor.isNull(_cursorIndexOfDrugNum)) {
          _tmpDrugNum = null;
        } else {
          _tmpDrugNum = _cursor.getString(_cursorIndexOfDrugNum);
        }
        _item.setDrugNum(_tmpDrugNum);
        final String _tmpDrugTime;
        if (_cursor.isNull(_cursorIndexOfDrugTime)) {
          _tmpDrugTime = null;
        } else {
          _tmpDrugTime = _cursor.getString(_cursorIndexOfDrugTime);
        }
        _item.setDrugTime(_tmpDrugTime);
        final long _tmpConvertSecond;
        _tmpConvertSecond = _cursor.getLong(_cursorIndexOfConvertSecond);
        _item.setConvertSecond(_tmpConvertSecond);
        final int _tmpDrugSwitch;
        _tmpDrugSwitch = _cursor.getInt(_cursorIndexOfDrugSwitch);
        _item.setDrugSwitch(_tmpDrugSwitch);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void updateDrugSwitch(final int id, final int drugSwitch, final String drugTime,
      final long convertSecond) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __updateStatement.acquire();
    int _argIndex = 1;
    // Values are bound in the SQL's placeholder order: drugSwitch 1, drugTime 2, convertSecond 3,
    // id 4.
    _stmt.bindLong(_argIndex, drugSwitch);
    _argIndex = 2;
    if (drugTime == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, drugTime);
    }
    _argIndex = 3;
    _stmt.bindLong(_argIndex, convertSecond);
    _argIndex = 4;
    _stmt.bindLong(_argIndex, id);
    // The transaction starts only after binding is done. Execution and commit happen inside it.
    __db.beginTransaction();
    try {
      // The affected-row count is discarded, so an id with no row changes nothing and reports
      // nothing.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Returns the statement to the shared slot after the transaction ends, so the next call can
      // reuse it.
      __updateStatement.release(_stmt);
    }
  }

  // Returns the active row with the smallest convertSecond that is at or above the argument, or
  // null if there is none. For example, with active rows at 30 and 90, an argument of 100 returns
  // null.
  @Override
  public DrugEntity getActiveDrug(final long convertSecond) {
    // The nearest matching row comes back. For example, active rows with 30 and 90 both qualify
    // for an argument of 20, and 30 is returned.
    final String _sql = "select * from drug where convertSecond>=? and drugSwitch == 1 order by convertSecond asc limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, convertSecond);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDrugNum = CursorUtil.getColumnIndexOrThrow(_cursor, "drugNum");
      final int _cursorIndexOfDrugTime = CursorUtil.getColumnIndexOrThrow(_cursor, "drugTime");
      final int _cursorIndexOfConvertSecond = CursorUtil.getColumnIndexOrThrow(_cursor, "convertSecond");
      final int _cursorIndexOfDrugSwitch = CursorUtil.getColumnIndexOrThrow(_cursor, "drugSwitch");
      final DrugEntity _result;
      // moveToFirst is false when no row qualifies, which leads to the null result.
      if (_cursor.moveToFirst()) {
        _result = new DrugEntity();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpDrugNum;
        if (_cursor.isNull(_cursorIndexOfDrugNum)) {
          _tmpDrugNum = null;
        } else {
          _tmpDrugNum = _cursor.getString(_cursorIndexOfDrugNum);
        }
        _result.setDrugNum(_tmpDrugNum);
        final String _tmpDrugTime;
        if (_cursor.isNull(_cursorIndexOfDrugTime)) {
          _tmpDrugTime = null;
        } else {
          _tmpDrugTime = _cursor.getString(_cursorIndexOfDrugTime);
        }
        _result.setDrugTime(_tmpDrugTime);
        final long _tmpConvertSecond;
        _tmpConvertSecond = _cursor.getLong(_cursorIndexOfConvertSecond);
        _result.setConvertSecond(_tmpConvertSecond);
        final int _tmpDrugSwitch;
        _tmpDrugSwitch = _cursor.getInt(_cursorIndexOfDrugSwitch);
        _result.setDrugSwitch(_tmpDrugSwitch);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
