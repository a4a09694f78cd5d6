/*
 * Provides Room's open helper, invalidation tracker and DAOs for a version-1 schema of five
 * tables. createOpenHelper wraps a RoomOpenHelper delegate that creates the tables and records
 * IDENTITY_HASH in room_master_table, so a later open with a different stored hash is rejected
 * unless a migration applies. onOpen stores the database and starts the invalidation tracker,
 * which watches every name in TABLES. The DAO getters build each DAO once per database instance.
 */
package com.ralrolio.room.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.CustomAlertDao;
import unnamed.CustomAlertDaoImpl;
import unnamed.DrugDao;
import unnamed.DrugDaoImpl;
import unnamed.HomeCacheDao;
import unnamed.HomeCacheDaoImpl;
import unnamed.TaskDao;
import unnamed.TaskDaoImpl;
import unnamed.WaterDao;
import unnamed.WaterDaoImpl;

/** The implementation Room looks up for TrackUIDatabase (TrackUIDatabase_Impl), in the shape Room generates. */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TrackUIDatabase_Impl extends TrackUIDatabase {
  // One list serves dropAllTables, clearAllTables and the invalidation tracker; a table created in
  // createAllTables but missing here would be neither dropped, cleared nor tracked.
  private static final String[] TABLES = {"trackUI", "drug", "water", "customAlert", "home_cache"};

  // Passed as both the identity hash and the legacy hash; changing it without changing the schema
  // makes existing database files fail the check on open.
  private static final String IDENTITY_HASH = "6f1c3b0e9a7d4c2b8e5f1a3d7c9b2e40";

  // Volatile so that the double-checked creation below publishes a fully built DAO to other
  // threads.
  private volatile TaskDao _taskDao;

  private volatile DrugDao _drugDao;

  private volatile WaterDao _waterDao;

  private volatile CustomAlertDao _customAlertDao;

  private volatile HomeCacheDao _homeCacheDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // Version 1. getAutoMigrations returns none, so reaching another version relies on the
    // migrations or the fallback set in the configuration.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `trackUI` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `drug` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `drugNum` TEXT, `drugTime` TEXT NOT NULL, `convertSecond` INTEGER NOT NULL, `drugSwitch` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `water` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `dwNum` TEXT, `timeStr` TEXT NOT NULL, `convertSecond` INTEGER NOT NULL, `dwSwitch` INTEGER NOT NULL, `time` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `customAlert` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT NOT NULL, `alertTime` TEXT NOT NULL, `convertSecond` INTEGER NOT NULL, `alertSwitch` INTEGER NOT NULL, `repeatDays` TEXT NOT NULL, `repeatDayNumbers` TEXT NOT NULL, `eventId` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `home_cache` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `data` TEXT)");
        // The single row with id 42 holds the hash, and INSERT OR REPLACE keeps it to one row.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Runs when Room falls back to a destructive migration: every table is dropped, then each
        // callback gets onDestructiveMigration.
        for (String table : TABLES) {
          db.execSQL("DROP TABLE IF EXISTS `" + table + "`");
        }
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // mDatabase must be set before the tracker is initialised on this database; user callbacks
        // run last, on a ready database.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Removes Room's FTS sync triggers before migrations run.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }
    }, IDENTITY_HASH, IDENTITY_HASH);
    // The file name comes from the configuration, and the factory in the same configuration builds
    // the helper.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables or views, so both maps are empty.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, TABLES);
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless the configuration allows main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All deletes share one transaction, so either every table is emptied or none is.
      super.beginTransaction();
      for (String table : TABLES) {
        _db.execSQL("DELETE FROM `" + table + "`");
      }
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction the WAL is checkpointed. VACUUM cannot run inside a transaction, so
      // it is skipped when the caller holds an outer one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Room checks these converter lists against the converters given in the configuration.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(TaskDao.class, TaskDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(DrugDao.class, DrugDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(WaterDao.class, WaterDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(CustomAlertDao.class, CustomAlertDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(HomeCacheDao.class, HomeCacheDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(@NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return new ArrayList<Migration>();
  }

  @Override
  public TaskDao createTaskDao() {
    // Double-checked locking on this database: each DAO is created at most once, and later calls
    // skip the lock.
    if (_taskDao == null) {
      synchronized (this) {
        if (_taskDao == null) {
          _taskDao = new TaskDaoImpl(this);
        }
      }
    }
    return _taskDao;
  }

  @Override
  public DrugDao drugDao() {
    if (_drugDao == null) {
      synchronized (this) {
        if (_drugDao == null) {
          _drugDao = new DrugDaoImpl(this);
        }
      }
    }
    return _drugDao;
  }

  @Override
  public WaterDao waterDao() {
    if (_waterDao == null) {
      synchronized (this) {
        if (_waterDao == null) {
          _waterDao = new WaterDaoImpl(this);
        }
      }
    }
    return _waterDao;
  }

  @Override
  public CustomAlertDao customAlertDao() {
    if (_customAlertDao == null) {
      synchronized (this) {
        if (_customAlertDao == null) {
          _customAlertDao = new CustomAlertDaoImpl(this);
        }
      }
    }
    return _customAlertDao;
  }

  @Override
  public HomeCacheDao homeCacheDao() {
    if (_homeCacheDao == null) {
      synchronized (this) {
        if (_homeCacheDao == null) {
          _homeCacheDao = new HomeCacheDaoImpl(this);
        }
      }
    }
    return _homeCacheDao;
  }
}
