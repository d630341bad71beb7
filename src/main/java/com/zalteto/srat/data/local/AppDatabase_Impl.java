package com.zalteto.srat.data.local;

import android.content.Context;
import android.database.Cursor;

import app.cache.user.AccidentContract;
import app.cache.user.UserCacheDaoImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import s0.t.e;
import s0.t.g;

/**
 * Holds the schema for the single mtcUser table, the check that the stored table still matches it,
 * and lazy creation of the user DAO.
 */
public final class AppDatabase_Impl extends AppDatabase {
  public volatile AccidentContract _mtcUserDao;

  @Override
  public s0.v.a.c d(s0.t.a configuration) {
    // The first hash passed below is the same value written into room_master_table when the tables
    // are created, so the two must be changed together whenever the schema changes.
    final g _openCallback = new g(configuration, new g.a(1) {
      @Override
      public void a(s0.v.a.b _db) {
        ((s0.v.a.e.b) _db).f.execSQL("CREATE TABLE IF NOT EXISTS `mtcUser` (`userId` TEXT NOT NULL, `user` TEXT NOT NULL, `name` TEXT NOT NULL, `lastName` TEXT NOT NULL, `profile` TEXT NOT NULL, PRIMARY KEY(`userId`))");
        ((s0.v.a.e.b) _db).f.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        ((s0.v.a.e.b) _db).f.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c303a87d9506332c1bbd92608f62f5b5')");
      }

      @Override
      public g.b b(s0.v.a.b _db) {
        // Every column is TEXT NOT NULL, and only userId has a nonzero primary key position,
        // matching PRIMARY KEY(userId) in the CREATE statement.
        final HashMap<String, s0.t.k.b.a> _columnsMtcUser = new HashMap<String, s0.t.k.b.a>(5);
        _columnsMtcUser.put("userId", new s0.t.k.b.a("userId", "TEXT", true, 1, null, 1));
        _columnsMtcUser.put("user", new s0.t.k.b.a("user", "TEXT", true, 0, null, 1));
        _columnsMtcUser.put("name", new s0.t.k.b.a("name", "TEXT", true, 0, null, 1));
        _columnsMtcUser.put("lastName", new s0.t.k.b.a("lastName", "TEXT", true, 0, null, 1));
        _columnsMtcUser.put("profile", new s0.t.k.b.a("profile", "TEXT", true, 0, null, 1));
        // No foreign keys or indices are declared, so both expected sets are empty.
        final HashSet<s0.t.k.b.b_2> _foreignKeysMtcUser = new HashSet<s0.t.k.b.b_2>(0);
        final HashSet<s0.t.k.b.d> _indicesMtcUser = new HashSet<s0.t.k.b.d>(0);
        final s0.t.k.b _infoMtcUser = new s0.t.k.b("mtcUser", _columnsMtcUser, _foreignKeysMtcUser, _indicesMtcUser);
        final s0.v.a.e.b _frameworkDb = (s0.v.a.e.b) _db;

        // Columns currently stored in the database
        final Cursor _columnsCursor = _frameworkDb.c(new s0.v.a.a("PRAGMA table_info(`mtcUser`)"));
        final HashMap<String, s0.t.k.b.a> _existingColumns = new HashMap<String, s0.t.k.b.a>();
        try {
          // If the result has no columns, the map stays empty and the comparison below reports the
          // table as different.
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
              final int _primaryKeyPosition = _columnsCursor.getInt(_pkIndex);
              final String _defaultValue = _columnsCursor.getString(_defaultValueIndex);
              _existingColumns.put(_name, new s0.t.k.b.a(_name, _type, _notNull, _primaryKeyPosition, _defaultValue, 2));
            }
          }
        } finally {
          _columnsCursor.close();
        }

        // Foreign keys currently stored in the database
        final HashSet<s0.t.k.b.b_2> _existingForeignKeys = new HashSet<s0.t.k.b.b_2>();
        final Cursor _foreignKeysCursor = _frameworkDb.c(new s0.v.a.a("PRAGMA foreign_key_list(`mtcUser`)"));
        try {
          final int _idIndex = _foreignKeysCursor.getColumnIndex("id");
          final int _seqIndex = _foreignKeysCursor.getColumnIndex("seq");
          final int _tableIndex = _foreignKeysCursor.getColumnIndex("table");
          final int _onDeleteIndex = _foreignKeysCursor.getColumnIndex("on_delete");
          final int _onUpdateIndex = _foreignKeysCursor.getColumnIndex("on_update");
          // Column pairs are read once from this cursor before the loop, which then moves the
          // cursor by position.
          final List<s0.t.k.b.c> _mappings = s0.t.k.b.a(_foreignKeysCursor);
          final int _count = _foreignKeysCursor.getCount();
          for (int _position = 0; _position < _count; _position++) {
            _foreignKeysCursor.moveToPosition(_position);
            // A foreign key has one row per column. Only its seq 0 row adds an entry, with columns
            // gathered from every mapping sharing its id. For example, a two-column key with id 3
            // has rows at seq 0 and 1 and yields one entry with two from/to pairs.
            if (_foreignKeysCursor.getInt(_seqIndex) != 0) {
              continue;
            }
            final int _id = _foreignKeysCursor.getInt(_idIndex);
            final ArrayList<String> _fromColumns = new ArrayList<String>();
            final ArrayList<String> _toColumns = new ArrayList<String>();
            for (s0.t.k.b.c _mapping : _mappings) {
              if (_mapping.f == _id) {
                _fromColumns.add(_mapping.h);
                _toColumns.add(_mapping.i);
              }
            }
            _existingForeignKeys.add(new s0.t.k.b.b_2(_foreignKeysCursor.getString(_tableIndex),
                    _foreignKeysCursor.getString(_onDeleteIndex), _foreignKeysCursor.getString(_onUpdateIndex),
                    _fromColumns, _toColumns));
          }
        } finally {
          _foreignKeysCursor.close();
        }

        // Indices currently stored in the database; null when they cannot be read
        HashSet<s0.t.k.b.d> _existingIndices;
        final Cursor _indicesCursor = _frameworkDb.c(new s0.v.a.a("PRAGMA index_list(`mtcUser`)"));
        try {
          final int _nameColumn = _indicesCursor.getColumnIndex("name");
          final int _originColumn = _indicesCursor.getColumnIndex("origin");
          final int _uniqueColumn = _indicesCursor.getColumnIndex("unique");
          // When any of these columns is missing, indices are left null instead of being read.
          if (_nameColumn == -1 || _originColumn == -1 || _uniqueColumn == -1) {
            _existingIndices = null;
          } else {
            _existingIndices = new HashSet<s0.t.k.b.d>();
            while (_indicesCursor.moveToNext()) {
              // Only indices made with CREATE INDEX (origin "c") count. Those created for UNIQUE
              // or PRIMARY KEY constraints are skipped.
              if (!"c".equals(_indicesCursor.getString(_originColumn))) {
                continue;
              }
              final s0.t.k.b.d _index = s0.t.k.b.b(_frameworkDb, _indicesCursor.getString(_nameColumn),
                      _indicesCursor.getInt(_uniqueColumn) == 1);
              // One index that cannot be read makes the whole set null and ends the scan.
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

        final s0.t.k.b _existingMtcUser = new s0.t.k.b("mtcUser", _existingColumns, _existingForeignKeys, _existingIndices);
        if (! _infoMtcUser.equals(_existingMtcUser)) {
          return new g.b(false, "mtcUser(com.zalteto.srat.data.local.entity.CachedMtcUser).\n"
                  + " Expected:\n" + _infoMtcUser + "\n"
                  + " Found:\n" + _existingMtcUser);
        }
        return new g.b(true, null);
      }
    }, "c303a87d9506332c1bbd92608f62f5b5", "94fb38e7cbfd3b695b198c303500dc8e");
    final Context _context = configuration.b;
    final String _name = configuration.c;
    // This check runs after the callback is built, but before any helper is created.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final s0.v.a.c.b _sqliteConfig = new s0.v.a.c.b(_context, _name, _openCallback);
    final s0.v.a.c _helper = configuration.a.a(_sqliteConfig);
    return _helper;
  }

  @Override
  public e c() {
    // There are no shadow tables or views, and mtcUser is the only table passed.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new e(this, _shadowTablesMap, _viewTables, "mtcUser");
  }

  @Override
  public AccidentContract getLocalDao() {
    // Double-checked locking on the volatile field creates one UserCacheDaoImpl per database, and
    // only the first calls take the lock.
    if (_mtcUserDao != null) {
      return _mtcUserDao;
    } else {
      synchronized(this) {
        if(_mtcUserDao == null) {
          _mtcUserDao = new UserCacheDaoImpl(this);
        }
        return _mtcUserDao;
      }
    }
  }
}
