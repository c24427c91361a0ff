/*
 * Keeps Rahebar rows, each an id, a user, a name and a mobile, for each user. The available
 * operations are an overwriting insert, a delete of one user's rows, a change of one row's mobile,
 * and a read of one user's rows. The constructor builds the INSERT adapter and the reusable DELETE
 * and UPDATE statements once. Each write borrows its statement, runs it in its own transaction and
 * releases it in a finally block. The read uses a pooled query and maps rows by column name.
 */
package com.ixravex.roomDB.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixravex.roomDB.entity.Rahebar;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class RahebarDao_Impl implements RahebarDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Rahebar> __insertionAdapterOfRahebar;

  private final SharedSQLiteStatement __preparedStmtOfDeleteRahebar;

  private final SharedSQLiteStatement __preparedStmtOfUpdateRahebar;

  public RahebarDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRahebar = new EntityInsertionAdapter<Rahebar>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE lets a clashing row be deleted and replaced, so inserting an existing id
        // overwrites both name and mobile.
        return "INSERT OR REPLACE INTO `Rahebar` (`id`,`user_id`,`name`,`mobile`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Rahebar value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getUser_id());
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getMobile() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMobile());
        }
      }
    };
    this.__preparedStmtOfDeleteRahebar = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // SQLite treats table names without regard to case, so rahebar is the Rahebar table
        // written by the insert.
        final String _query = "DELETE from rahebar WHERE user_id=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateRahebar = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The row is matched by id and user_id together, so another user's row is left as it is.
        final String _query = "UPDATE rahebar SET mobile=? WHERE id=? AND user_id=?";
        return _query;
      }
    };
  }

  @Override
  public List<Long> insertRahebar(final Rahebar... objHeBar) {
    // All objects are written in one transaction: one failing insert leaves none stored. Rowids
    // come back in argument order.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfRahebar.insertAndReturnIdsList(objHeBar);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteRahebar(final int user_id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRahebar.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, user_id);
    // If executeUpdateDelete throws, the transaction is rolled back, and the statement is still
    // released below.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteRahebar.release(_stmt);
    }
  }

  @Override
  public void updateRahebar(final int id, final String mobile, final int user_id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateRahebar.acquire();
    // The bind order follows the SQL text, not the parameter list: mobile is 1, id is 2 and
    // user_id is 3. Calling updateRahebar(7, "x", 2) sets mobile="x" on the row with id 7 of user
    // 2.
    int _argIndex = 1;
    if (mobile == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, mobile);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, user_id);
    __db.beginTransaction();
    try {
      // If no row has this id for this user, nothing changes and no row is added; the count of
      // changed rows is dropped.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateRahebar.release(_stmt);
    }
  }

  @Override
  public List<Rahebar> getRahebar(final int user_id) {
    final String _sql = "SELECT * from rahebar WHERE user_id=?";
    // One argument slot for the single user_id placeholder; the query goes back to its pool in the
    // finally below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, user_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile");
      // Presized to the row count, and empty rather than null when the user has no rows.
      final List<Rahebar> _result = new ArrayList<Rahebar>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Rahebar _item;
        final int id;
        id = _cursor.getInt(_cursorIndexOfId);
        final int user_id_;
        user_id_ = _cursor.getInt(_cursorIndexOfUserId);
        final String name;
        name = _cursor.getString(_cursorIndexOfName);
        final String mobile;
        mobile = _cursor.getString(_cursorIndexOfMobile);
        // Arguments are in the order id, user, name, mobile, matching the Rahebar constructor.
        _item = new Rahebar(id,user_id_,name,mobile);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
