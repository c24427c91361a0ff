/*
 * Room data access for the AccountGroupList table: an insertion adapter writes entities with
 * INSERT OR REPLACE, a shared prepared statement empties the table, and a query maps every row
 * back into AccountGroupList objects. One converter instance turns the parent_account_group list
 * into a single string column on write and back on read. Each method first asserts it is not
 * inside a suspending transaction.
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

import com.ixravex.roomDB.entity.AccountGroupList;
import com.ixravex.roomDB.entity.AccountSubGroupList;
import com.ixravex.utils.TypeConvertersAccountSubGroupList;

import java.util.ArrayList;
import java.util.List;

public final class AccountGroupDataDao_Impl implements AccountGroupDataDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<AccountGroupList> __insertionAdapterOfAccountGroupList;

  private final SharedSQLiteStatement __preparedStmtOfDeleteGroup;

  /**
   * This single instance serves both bind and the read loop, so the stored string format and its
   * parsing stay paired.
   */
  private final TypeConvertersAccountSubGroupList __typeConvertersAccountSubGroupList = new TypeConvertersAccountSubGroupList();

  public AccountGroupDataDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAccountGroupList = new EntityInsertionAdapter<AccountGroupList>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) binds an id of 0 as NULL, and any other id is written as given; OR REPLACE
        // swaps out a row that clashes on a unique key instead of failing.
        return "INSERT OR REPLACE INTO `AccountGroupList` (`id`,`name`,`is_ledger_opening`,`is_ledger_restrictions`,`status`,`parent_account_group`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AccountGroupList value) {
        // Indices are 1-based and follow the column order in the INSERT text; nullable strings use
        // bindNull so that a Java null is stored as SQL NULL.
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.is_ledger_opening() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.is_ledger_opening());
        }
        stmt.bindLong(4, value.is_ledger_restrictions());
        stmt.bindLong(5, value.getStatus());
        final String _tmp;
        // The sub-group list is stored in the converter's string form, and a null from the
        // converter becomes SQL NULL in column 6.
        _tmp = __typeConvertersAccountSubGroupList.accountSubGroupListToString(value.getParent_account_group());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp);
        }
      }
    };
    // A single statement object is reused across deleteGroup calls through acquire and release.
    this.__preparedStmtOfDeleteGroup = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE from accountgrouplist";
        return _query;
      }
    };
  }

  @Override
  public List<Long> insertAccountGroupData(final AccountGroupList... accountGroups) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns one row id per entity in input order, so no arguments gives an empty list. If any
      // insert throws, setTransactionSuccessful is skipped and endTransaction rolls back the whole
      // batch.
      List<Long> _result = __insertionAdapterOfAccountGroupList.insertAndReturnIdsList(accountGroups);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteGroup() {
    __db.assertNotSuspendingTransaction();
    // The statement is released only after endTransaction, inside finally, so it returns to the
    // shared slot even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteGroup.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteGroup.release(_stmt);
    }
  }

  @Override
  public List<AccountGroupList> getAccountGroupListData() {
    final String _sql = "SELECT * FROM accountgrouplist";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The read runs with no explicit transaction; false asks for no cursor copy, and null means no
    // cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indices are resolved once before the loop, and a missing column throws instead of
      // reading the wrong field.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfIsLedgerOpening = CursorUtil.getColumnIndexOrThrow(_cursor, "is_ledger_opening");
      final int _cursorIndexOfIsLedgerRestrictions = CursorUtil.getColumnIndexOrThrow(_cursor, "is_ledger_restrictions");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfParentAccountGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_account_group");
      // Sized from the row count, so an empty table yields an empty list, never null.
      final List<AccountGroupList> _result = new ArrayList<AccountGroupList>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AccountGroupList _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmp_is_ledger_opening;
        if (_cursor.isNull(_cursorIndexOfIsLedgerOpening)) {
          _tmp_is_ledger_opening = null;
        } else {
          _tmp_is_ledger_opening = _cursor.getString(_cursorIndexOfIsLedgerOpening);
        }
        final int _tmp_is_ledger_restrictions;
        _tmp_is_ledger_restrictions = _cursor.getInt(_cursorIndexOfIsLedgerRestrictions);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final ArrayList<AccountSubGroupList> _tmpParent_account_group;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfParentAccountGroup)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfParentAccountGroup);
        }
        // A NULL column reaches the converter as null, and the converter alone decides what list
        // the entity gets.
        _tmpParent_account_group = __typeConvertersAccountSubGroupList.stringToAccountSubGroupList(_tmp);
        _item = new AccountGroupList(_tmpId,_tmpName,_tmp_is_ledger_opening,_tmp_is_ledger_restrictions,_tmpStatus,_tmpParent_account_group);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query in finally stops both from leaking when
      // mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }
}
