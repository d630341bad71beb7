/*
 * Persists a cached user row in the mtcUser table through Room. The constructor prepares two
 * statements on the shared database: an insertion adapter that writes five nullable string columns
 * with INSERT OR REPLACE, and a shared DELETE that empties the table. saveUser and clear each run
 * their statement inside a transaction that is ended in finally. Both start with
 * assertNotSuspendingTransaction, so they throw when called inside a suspending Room transaction.
 */
package app.cache.user;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.zalteto.srat.data.local.entity.CachedMtcUser;

public final class UserCacheDaoImpl implements UserCacheDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<CachedMtcUser> __insertionAdapterOfCachedMtcUser;

  public final SharedSQLiteStatement __preparedStmtOfClearAll;

  public UserCacheDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCachedMtcUser = new EntityInsertionAdapter<CachedMtcUser>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a row that breaks a unique or primary-key constraint delete the
        // clashing existing row and take its place, instead of failing the insert.
        return "INSERT OR REPLACE INTO `mtcUser` (`userId`,`user`,`name`,`lastName`,`profile`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final CachedMtcUser entity) {
        // SQLite bind indices start at 1 and follow the column list above: 1 userId, 2 user, 3
        // name, 4 lastName, 5 profile. Each null getter value is bound with bindNull because
        // bindString rejects null.
        if (entity.getUserId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getUserId());
        }
        if (entity.getUser() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getUser());
        }
        if (entity.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getName());
        }
        if (entity.getLastName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getLastName());
        }
        if (entity.getProfile() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getProfile());
        }
      }
    };
    this.__preparedStmtOfClearAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM mtcUser";
      }
    };
  }

  @Override
  public void saveUser(final CachedMtcUser user) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCachedMtcUser.insert(user);
      // Without this call, endTransaction rolls the insert back. An exception from insert skips
      // this line, so a failed save leaves the table unchanged.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clear() {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared compiled statement, or a fresh one if another caller holds it.
    // The release in finally returns it even when the delete throws, so later clear calls can
    // reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearAll.release(_stmt);
    }
  }
}
