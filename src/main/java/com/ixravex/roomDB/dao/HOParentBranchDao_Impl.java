/*
 * Stores HOParentBranch rows in a Room-managed SQLite table and lets callers write them with
 * insert-or-replace, delete every row of one user_id, or read back the rows of one user_id as new
 * HOParentBranch objects. The constructor builds two reusable statements from the shared
 * RoomDatabase, and the DAO methods run them against that database. Insert and delete each run in
 * a transaction that commits only once setTransactionSuccessful is reached, so an exception rolls
 * the change back. Every method first asserts it is not inside a suspending transaction, and each
 * acquired statement or cursor is released in a finally block.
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

import com.ixravex.roomDB.entity.HOParentBranch;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class HOParentBranchDao_Impl implements HOParentBranchDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<HOParentBranch> __insertionAdapterOfHOParentBranch;

  private final SharedSQLiteStatement __preparedStmtOfDeleteHOParentBranch;

  public HOParentBranchDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The adapter writes with INSERT OR REPLACE, so a row that conflicts with an existing unique
    // or primary key replaces that row instead of making the insert fail.
    this.__insertionAdapterOfHOParentBranch = new EntityInsertionAdapter<HOParentBranch>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `HOParentBranch` (`id`,`user_id`,`name`,`ashram_id`,`rahebar_id`,`rahebar_name`,`city_id`,`city_name`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HOParentBranch value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getUser_id());
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getAshram_id() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAshram_id());
        }
        stmt.bindLong(5, value.getRahebar_id());
        if (value.getRahebar_name() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getRahebar_name());
        }
        if (value.getCity_id() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCity_id());
        }
        if (value.getCity_name() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCity_name());
        }
      }
    };
    // One compiled DELETE is shared across calls; acquire and release in deleteHOParentBranch keep
    // concurrent callers from rebinding the same statement.
    this.__preparedStmtOfDeleteHOParentBranch = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE from hoparentbranch WHERE user_id=?";
        return _query;
      }
    };
  }

  @Override
  public List<Long> insertHOParentBranch(HOParentBranch... hoParentBranch) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One row id comes back per argument, in argument order, and no arguments give an empty
      // list; if any row fails, endTransaction runs without the success flag and none of the batch
      // is kept.
      final List<Long> _result = __insertionAdapterOfHOParentBranch.insertAndReturnIdsList(hoParentBranch);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteHOParentBranch(int userid) {
    __db.assertNotSuspendingTransaction();
    // The statement is bound before the transaction starts, and release in the finally block
    // returns it even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteHOParentBranch.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, userid);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteHOParentBranch.release(_stmt);
    }
  }

  @Override
  public List<HOParentBranch> getHOParentBranch(int userid) {
    final String _sql = "SELECT * from hoparentbranch WHERE user_id=?";
    // The pooled query is sized for one bind argument and must be released after use, which the
    // finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userid);
    __db.assertNotSuspendingTransaction();
    // Passing false means the cursor is returned as is rather than copied, so it stays open until
    // the finally block closes it.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name, so the order of columns in SELECT * does not
      // matter, and a missing column throws before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfAshramId = CursorUtil.getColumnIndexOrThrow(_cursor, "ashram_id");
      final int _cursorIndexOfRahebarId = CursorUtil.getColumnIndexOrThrow(_cursor, "rahebar_id");
      final int _cursorIndexOfRahebarName = CursorUtil.getColumnIndexOrThrow(_cursor, "rahebar_name");
      final int _cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "city_id");
      final int _cursorIndexOfCityName = CursorUtil.getColumnIndexOrThrow(_cursor, "city_name");
      // Sizing by getCount avoids regrowing the list; when no row matches, an empty list is
      // returned, never null.
      final List<HOParentBranch> _result = new ArrayList<HOParentBranch>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final HOParentBranch _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpUser_id;
        _tmpUser_id = _cursor.getInt(_cursorIndexOfUserId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpAshram_id;
        _tmpAshram_id = _cursor.getString(_cursorIndexOfAshramId);
        final int _tmpRahebar_id;
        _tmpRahebar_id = _cursor.getInt(_cursorIndexOfRahebarId);
        final String _tmpRahebar_name;
        _tmpRahebar_name = _cursor.getString(_cursorIndexOfRahebarName);
        final String _tmpCity_id;
        _tmpCity_id = _cursor.getString(_cursorIndexOfCityId);
        final String _tmpCity_name;
        _tmpCity_name = _cursor.getString(_cursorIndexOfCityName);
          _item = new HOParentBranch(_tmpId,_tmpUser_id,_tmpName,_tmpAshram_id,_tmpRahebar_id,_tmpRahebar_name,_tmpCity_id,_tmpCity_name);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query object goes back to its pool.
      _cursor.close();
      _statement.release();
    }
  }
}
