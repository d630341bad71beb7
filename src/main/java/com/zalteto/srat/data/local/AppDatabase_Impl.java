package com.zalteto.srat.data.local;

import android.content.Context;
import android.database.Cursor;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.cache.user.UserCacheDao;
import app.cache.user.UserCacheDaoImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Built on the first getLocalDao call; it is volatile so the unlocked read there sees a fully
   * constructed DAO.
   */
  public volatile UserCacheDao _mtcUserDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // IF NOT EXISTS keeps a rerun from failing on an existing table; all five columns are NOT
        // NULL, and userId is the sole primary key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `mtcUser` (`userId` TEXT NOT NULL, `user` TEXT NOT NULL, `name` TEXT NOT NULL, `lastName` TEXT NOT NULL, `profile` TEXT NOT NULL, PRIMARY KEY(`userId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c303a87d9506332c1bbd92608f62f5b5')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Removes only mtcUser; room_master_table is left in place.
        _db.execSQL("DROP TABLE IF EXISTS `mtcUser`");
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // Each registered callback's onCreate runs in list order; a null list skips the loop
        // entirely.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The open database is stored and the invalidation tracker is initialised before any user
        // callback runs, so callbacks see both ready.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Expected shape: each Column gets its name, type, not-null flag, primary-key position (1
        // for userId, 0 for the rest) and a null default. The final argument is 1 here and 2 for
        // columns read back from the database below, so the two sets are built from different
        // sources.
        final HashMap<String, TableInfo.Column> _columnsMtcUser = new HashMap<String, TableInfo.Column>(5);
        _columnsMtcUser.put("userId", new TableInfo.Column("userId", "TEXT", true, 1, null, 1));
        _columnsMtcUser.put("user", new TableInfo.Column("user", "TEXT", true, 0, null, 1));
        _columnsMtcUser.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsMtcUser.put("lastName", new TableInfo.Column("lastName", "TEXT", true, 0, null, 1));
        _columnsMtcUser.put("profile", new TableInfo.Column("profile", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMtcUser = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMtcUser = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMtcUser = new TableInfo("mtcUser", _columnsMtcUser, _foreignKeysMtcUser, _indicesMtcUser);
        final SupportSQLiteDatabase _frameworkDb = _db;

        // Columns currently stored in the database
        final Cursor _columnsCursor = _frameworkDb.query(new SimpleSQLiteQuery("PRAGMA table_info(`mtcUser`)"));
        final HashMap<String, TableInfo.Column> _existingColumns = new HashMap<String, TableInfo.Column>();
        try {
          if (_columnsCursor.getColumnCount() > 0) {
            final int _nameIndex = _columnsCursor.getColumnIndex("name");
            final int _typeIndex = _columnsCursor.getColumnIndex("type");
            final int _notNullIndex = _columnsCursor.getColumnIndex("notnull");
            final int _pkIndex = _columnsCursor.getColumnIndex("pk");
            final int _defaultValueIndex = _columnsCursor.getColumnIndex("dflt_value");
            while (_columnsCursor.moveToNext()) {
              final String _name = _columnsCursor.getString(_nameIndex);
              final String _type = _columnsCursor.getString(_typeIndex);
              final boolean _notNull = _columnsCursor.getInt(_notNullIndex) != 0;
              // SQLite gives 0 for non-key columns and otherwise the column's 1-based place in the
              // primary key, so userId must read back as 1 to match.
              final int _primaryKeyPosition = _columnsCursor.getInt(_pkIndex);
              final String _defaultValue = _columnsCursor.getString(_defaultValueIndex);
              _existingColumns.put(_name, new TableInfo.Column(_name, _type, _notNull, _primaryKeyPosition, _defaultValue, 2));
            }
          }
        } finally {
          _columnsCursor.close();
        }

        // Foreign keys currently stored in the database
        final HashSet<TableInfo.ForeignKey> _existingForeignKeys = new HashSet<TableInfo.ForeignKey>();
        final Cursor _foreignKeysCursor = _frameworkDb.query(new SimpleSQLiteQuery("PRAGMA foreign_key_list(`mtcUser`)"));
        try {
          final int _idIndex = _foreignKeysCursor.getColumnIndex("id");
          final int _seqIndex = _foreignKeysCursor.getColumnIndex("seq");
          final int _tableIndex = _foreignKeysCursor.getColumnIndex("table");
          final int _onDeleteIndex = _foreignKeysCursor.getColumnIndex("on_delete");
          final int _onUpdateIndex = _foreignKeysCursor.getColumnIndex("on_update");
          // Every mapping row is read once before the loop; the loop then repositions the same
          // cursor itself by index.
          final List<ForeignKeyMapping> _mappings = readForeignKeyFieldMappings(_foreignKeysCursor);
          final int _count = _foreignKeysCursor.getCount();
          for (int _position = 0; _position < _count; _position++) {
            _foreignKeysCursor.moveToPosition(_position);
            // A key spanning several columns has one row per column, with seq 0, 1 and so on. Only
            // the seq 0 row starts a key, and its column pairs are gathered from the mappings by
            // id. Example: rows (id 0, seq 0) and (id 0, seq 1) give one key with two from/to
            // pairs.
            if (_foreignKeysCursor.getInt(_seqIndex) != 0) {
              continue;
            }
            final int _id = _foreignKeysCursor.getInt(_idIndex);
            final ArrayList<String> _fromColumns = new ArrayList<String>();
            final ArrayList<String> _toColumns = new ArrayList<String>();
            for (ForeignKeyMapping _mapping : _mappings) {
              if (_mapping.id == _id) {
                _fromColumns.add(_mapping.from);
                _toColumns.add(_mapping.to);
              }
            }
            _existingForeignKeys.add(new TableInfo.ForeignKey(_foreignKeysCursor.getString(_tableIndex),
                    _foreignKeysCursor.getString(_onDeleteIndex), _foreignKeysCursor.getString(_onUpdateIndex),
                    _fromColumns, _toColumns));
          }
        } finally {
          _foreignKeysCursor.close();
        }

        // Indices currently stored in the database; null when they cannot be read
        HashSet<TableInfo.Index> _existingIndices;
        final Cursor _indicesCursor = _frameworkDb.query(new SimpleSQLiteQuery("PRAGMA index_list(`mtcUser`)"));
        try {
          final int _nameColumn = _indicesCursor.getColumnIndex("name");
          final int _originColumn = _indicesCursor.getColumnIndex("origin");
          final int _uniqueColumn = _indicesCursor.getColumnIndex("unique");
          if (_nameColumn == -1 || _originColumn == -1 || _uniqueColumn == -1) {
            _existingIndices = null;
          } else {
            _existingIndices = new HashSet<TableInfo.Index>();
            while (_indicesCursor.moveToNext()) {
              // Only origin "c" rows, indices made by CREATE INDEX, are kept; the ones SQLite
              // makes for PRIMARY KEY or UNIQUE constraints are skipped.
              if (!"c".equals(_indicesCursor.getString(_originColumn))) {
                continue;
              }
              final TableInfo.Index _index = readIndex(_frameworkDb, _indicesCursor.getString(_nameColumn),
                      _indicesCursor.getInt(_uniqueColumn) == 1);
              // One unreadable index turns the whole set to null and stops the scan.
              if (_index == null) {
                _existingIndices = null;
                break;
              }
              _existingIndices.add(_index);
            }
          }
        } finally {
          _indicesCursor.close();
        }

        final TableInfo _existingMtcUser = new TableInfo("mtcUser", _existingColumns, _existingForeignKeys, _existingIndices);
        // TableInfo equality covers the name, columns, foreign keys and indices; any difference
        // fails validation with both shapes printed in the message.
        if (! _infoMtcUser.equals(_existingMtcUser)) {
          return new RoomOpenHelper.ValidationResult(false, "mtcUser(com.zalteto.srat.data.local.entity.CachedMtcUser).\n"
                  + " Expected:\n" + _infoMtcUser + "\n"
                  + " Found:\n" + _existingMtcUser);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "c303a87d9506332c1bbd92608f62f5b5", "94fb38e7cbfd3b695b198c303500dc8e");
    final Context _context = configuration.context;
    final String _name = configuration.name;
    // A missing context stops here with IllegalArgumentException before any helper configuration
    // is built.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(_context)
        .name(_name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables or views, so both maps are empty and mtcUser is the only table
    // tracked.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "mtcUser");
  }

  @Override
  public void clearAllTables() {
    // Refuses to run on the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The delete runs in a transaction: setTransactionSuccessful marks it for commit, while an
      // exception before that leaves endTransaction to roll it back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `mtcUser`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
    }
  }

  @Override
  public UserCacheDao getLocalDao() {
    if (_mtcUserDao != null) {
      return _mtcUserDao;
    } else {
      // Locks on the database object itself; the second null check stops two threads that both
      // missed the fast path from building two DAOs.
      synchronized(this) {
        if(_mtcUserDao == null) {
          _mtcUserDao = new UserCacheDaoImpl(this);
        }
        return _mtcUserDao;
      }
    }
  }

  /**
   * The (id, from, to) column pairs of a PRAGMA foreign_key_list cursor, read the way Room's
   * TableInfo reads them (its own reader is private).
   */
  private static List<ForeignKeyMapping> readForeignKeyFieldMappings(final Cursor cursor) {
    final int idColumnIndex = cursor.getColumnIndex("id");
    final int fromColumnIndex = cursor.getColumnIndex("from");
    final int toColumnIndex = cursor.getColumnIndex("to");
    final List<ForeignKeyMapping> result = new ArrayList<ForeignKeyMapping>();
    // Reads every row, including seq rows above 0, so a multi-column key contributes each of its
    // from/to pairs to the list.
    for (int position = 0; position < cursor.getCount(); position++) {
      cursor.moveToPosition(position);
      result.add(new ForeignKeyMapping(cursor.getInt(idColumnIndex), cursor.getString(fromColumnIndex),
              cursor.getString(toColumnIndex)));
    }
    return result;
  }

  /**
   * The index named {@code name} as Room's TableInfo reads it for mtcUser (its own index reader is
   * private); null when it cannot be read.
   */
  private static TableInfo.Index readIndex(final SupportSQLiteDatabase db, final String name, final boolean unique) {
    // TableInfo.read rebuilds the full table info on each call, so a table with n user indices is
    // read n times; a match needs both the name and the unique flag to agree.
    final Set<TableInfo.Index> indices = TableInfo.read(db, "mtcUser").indices;
    if (indices != null) {
      for (TableInfo.Index index : indices) {
        if (index.name.equals(name) && index.unique == unique) {
          return index;
        }
      }
    }
    // Having no matching index, or no index set at all, ends here, and onValidateSchema then nulls
    // its whole index set.
    return null;
  }

  /** One column pair of a foreign key: the key's id and its from / to columns. */
  private static final class ForeignKeyMapping {
    /**
     * Validation matches pairs to their foreign key through this id.
     */
    final int id;
    final String from;
    final String to;

    ForeignKeyMapping(final int id, final String from, final String to) {
      this.id = id;
      this.from = from;
      this.to = to;
    }
  }
}
