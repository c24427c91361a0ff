/*
 * Stores per-user rows that pair a branch name with a month name in the SbookMonthData table,
 * implementing SbookMonthDataDao on the RoomDatabase passed to the constructor. The insertion
 * adapter and the per-user delete statement are built once and reused by every call on this
 * object. The two reads compile a fresh query each time and map cursor rows to SbookMonthData
 * objects. Each write runs in its own transaction and commits only when the statement completes
 * without throwing.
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

import com.ixravex.roomDB.entity.SbookMonthData;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SbookMonthDataDao_Impl implements SbookMonthDataDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SbookMonthData> __insertionAdapterOfSbookMonthData;

  private final SharedSQLiteStatement __preparedStmtOfDeleteSbookMonthData;

  public SbookMonthDataDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSbookMonthData = new EntityInsertionAdapter<SbookMonthData>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so an entity built with id 0 is inserted
        // without an explicit id and SQLite assigns one, as it does for a NULL integer key. A
        // nonzero id such as 7 is written as 7 and, because of OR REPLACE, replaces a row that
        // already holds that key.
        return "INSERT OR REPLACE INTO `SbookMonthData` (`id`,`user_id`,`branchName`,`monthName`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SbookMonthData value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getUser_id());
        if (value.getBranchName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBranchName());
        }
        if (value.getMonthName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMonthName());
        }
      }
    };
    this.__preparedStmtOfDeleteSbookMonthData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE from sbookmonthdata WHERE user_id=?";
        return _query;
      }
    };
  }

  // Returns one row id per entity, in argument order. For an entity inserted with id 0, this list
  // is how the caller learns the id SQLite assigned.
  @Override
  public List<Long> insertSbookMonthData(SbookMonthData... sbookMonthData) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfSbookMonthData.insertAndReturnIdsList(sbookMonthData);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Removes every row for the user across all branches in one transaction. A user with no rows
  // deletes nothing and does not throw.
  @Override
  public void deleteSbookMonthData(int user_id) {
    __db.assertNotSuspendingTransaction();
    // The argument is bound before the transaction starts. The statement is released in finally
    // after endTransaction, so a failed delete still returns it for reuse.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSbookMonthData.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, user_id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteSbookMonthData.release(_stmt);
    }
  }

  // Returns all rows for the user across every branch, by month name ascending. An unknown user
  // gives an empty list.
  @Override
  public List<SbookMonthData> getSbookAllMonthData(int userId) {
    // The order is by text, not by calendar: if monthName holds month words, "April" sorts before
    // "January". Under SQLite's default binary comparison, an uppercase name also sorts before any
    // lowercase one.
    final String _sql = "SELECT * from sbookmonthdata WHERE user_id=? ORDER BY monthName ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfBranchName = CursorUtil.getColumnIndexOrThrow(_cursor, "branchName");
      final int _cursorIndexOfMonthName = CursorUtil.getColumnIndexOrThrow(_cursor, "monthName");
      final List<SbookMonthData> _result = new ArrayList<SbookMonthData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SbookMonthData _item;
        final int _tmpId;
        // A NULL user_id or id reads as 0, and a NULL text column reads as null.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpUser_id;
        _tmpUser_id = _cursor.getInt(_cursorIndexOfUserId);
        final String _tmpBranchName;
        _tmpBranchName = _cursor.getString(_cursorIndexOfBranchName);
        final String _tmpMonthName;
        _tmpMonthName = _cursor.getString(_cursorIndexOfMonthName);
        _item = new SbookMonthData(_tmpId,_tmpUser_id,_tmpBranchName,_tmpMonthName);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Uses the same mapping as the single-argument overload, but a row must match both branchName
  // and user_id.
  @Override
  public List<SbookMonthData> getSbookAllMonthData(String branch_name, int userId) {
    final String _sql = "SELECT * from sbookmonthdata WHERE branchName=? AND user_id=? ORDER BY monthName ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null branch is bound as SQL NULL, and branchName=NULL is never true, so the result is
    // empty rather than the rows that have no branch.
    if (branch_name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, branch_name);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, userId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfBranchName = CursorUtil.getColumnIndexOrThrow(_cursor, "branchName");
      final int _cursorIndexOfMonthName = CursorUtil.getColumnIndexOrThrow(_cursor, "monthName");
      final List<SbookMonthData> _result = new ArrayList<SbookMonthData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SbookMonthData _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpUser_id;
        _tmpUser_id = _cursor.getInt(_cursorIndexOfUserId);
        final String _tmpBranchName;
        _tmpBranchName = _cursor.getString(_cursorIndexOfBranchName);
        final String _tmpMonthName;
        _tmpMonthName = _cursor.getString(_cursorIndexOfMonthName);
        _item = new SbookMonthData(_tmpId,_tmpUser_id,_tmpBranchName,_tmpMonthName);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
