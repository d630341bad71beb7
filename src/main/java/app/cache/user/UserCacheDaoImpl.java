package app.cache.user;

import com.zalteto.srat.data.local.entity.CachedMtcUser;

import s0.t.b;
import s0.t.f;
import s0.t.i;

/**
 * Holds the mtcUser insert and clear-all statements, each built once here.
 */
public final class UserCacheDaoImpl implements AccidentContract {
  public final f __db;

  public final b<CachedMtcUser> __insertionAdapterOfCachedMtcUser;

  public final i __preparedStmtOfClearAll;

  public UserCacheDaoImpl(final f __db) {
    this.__db = __db;
    this.__insertionAdapterOfCachedMtcUser = new b<CachedMtcUser>(__db) {
      @Override
      public String c() {
        // INSERT OR REPLACE overwrites a row that clashes on a unique key rather than failing.
        return "INSERT OR REPLACE INTO `mtcUser` (`userId`,`user`,`name`,`lastName`,`profile`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void e(final s0.v.a.e.f statement, final CachedMtcUser entity) {
        // Indexes 1 to 5 follow the column list in the INSERT above; a null field binds SQL NULL,
        // not a string.
        if (entity.getUserId() == null) {
          statement.f.bindNull(1);
        } else {
          statement.f.bindString(1, entity.getUserId());
        }
        if (entity.getUser() == null) {
          statement.f.bindNull(2);
        } else {
          statement.f.bindString(2, entity.getUser());
        }
        if (entity.getName() == null) {
          statement.f.bindNull(3);
        } else {
          statement.f.bindString(3, entity.getName());
        }
        if (entity.getLastName() == null) {
          statement.f.bindNull(4);
        } else {
          statement.f.bindString(4, entity.getLastName());
        }
        if (entity.getProfile() == null) {
          statement.f.bindNull(5);
        } else {
          statement.f.bindString(5, entity.getProfile());
        }
      }
    };
    this.__preparedStmtOfClearAll = new i(__db) {
      @Override
      public String c() {
        // There is no WHERE clause, so every row is removed.
        return "DELETE FROM mtcUser";
      }
    };
  }

}
