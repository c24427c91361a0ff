/*
 * Stores, clears and reads AccountHeadList rows in one SQLite table through Room. Writes go
 * through a reusable insert adapter that maps each object's thirteen fields onto an INSERT OR
 * REPLACE statement. The delete reuses one shared compiled statement, and both writes run inside a
 * transaction on the RoomDatabase held in __db. Reads take a pooled query, walk the cursor row by
 * row and rebuild each AccountHeadList with its thirteen-argument constructor, then close the
 * cursor and release the query in finally blocks. The two read methods differ only in whether rows
 * are filtered by account_group_id.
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

import com.ixravex.roomDB.entity.AccountHeadList;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AccountHeadListDataDao_Impl implements AccountHeadListDataDao {
  // Database that every statement in this class runs against; the constructor builds both helpers
  // below on it.
  private final RoomDatabase __db;

  // Keeps the compiled insert statement for reuse, so insertAccountHeadData does not recompile the
  // SQL on each call.
  private final EntityInsertionAdapter<AccountHeadList> __insertionAdapterOfAccountHeadList;

  // Reused compiled statement for clearing the table; each acquire must be paired with a release
  // so the next caller can take it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteHead;

  public AccountHeadListDataDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAccountHeadList = new EntityInsertionAdapter<AccountHeadList>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so an object built with id 0 is not stored
        // under a literal 0; for example, id 0 binds as NULL while id 7 stays 7. OR REPLACE means
        // a row that clashes with an existing key or unique column deletes the old row first
        // instead of failing.
        return "INSERT OR REPLACE INTO `AccountHeadList` (`id`,`name`,`status`,`account_group_id`,`account_group_name`,`cash_limit`,`is_check_limit`,`is_prefix`,`is_default`,`is_ledger_restrictions`,`agent_types`,`agent_type_name`,`parent_merchant_id`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AccountHeadList value) {
        // Bind positions are 1-based and must follow the column order in createQuery exactly;
        // shifting one field moves every later value into the wrong column.
        stmt.bindLong(1, value.getId());
        // String fields are checked for null and bound with bindNull because bindString does not
        // accept null; int fields cannot be null and are bound directly as longs.
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        stmt.bindLong(3, value.getStatus());
        stmt.bindLong(4, value.getAccount_group_id());
        if (value.getAccount_group_name() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAccount_group_name());
        }
        stmt.bindLong(6, value.getCash_limit());
        // The is_ getters return ints here, so these flags are stored as plain integers, not
        // booleans.
        stmt.bindLong(7, value.is_check_limit());
        stmt.bindLong(8, value.is_prefix());
        stmt.bindLong(9, value.is_default());
        stmt.bindLong(10, value.is_ledger_restrictions());
        stmt.bindLong(11, value.getAgent_types());
        if (value.getAgent_type_name() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getAgent_type_name());
        }
        if (value.getParent_merchant_id() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getParent_merchant_id());
        }
      }
    };
    this.__preparedStmtOfDeleteHead = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every row in the table is removed.
        final String _query = "DELETE from accountheadlist";
        return _query;
      }
    };
  }

  @Override
  public List<Long> insertAccountHeadData(final AccountHeadList... users) {
    // Room's check that this blocking call is not made from inside a suspending transaction; it
    // throws if it is.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns one row id per argument, in argument order; an empty varargs call inserts nothing
      // and returns an empty list.
      List<Long> _result = __insertionAdapterOfAccountHeadList.insertAndReturnIdsList(users);
      // If any bind or insert throws, this line is skipped and endTransaction rolls the whole
      // batch back, so either all objects are written or none are.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteHead() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is taken before the transaction opens and released in finally after it
    // ends, so it is returned even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteHead.acquire();
    __db.beginTransaction();
    try {
      // The count of deleted rows is discarded; the method returns nothing.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteHead.release(_stmt);
    }
  }

  @Override
  public List<AccountHeadList> getAccountHeadListData() {
    final String _sql = "SELECT * FROM accountheadlist";
    // Takes a pooled query object sized for zero bound arguments; release in the finally block
    // returns it to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false asks for the live cursor without copying it, and null passes no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop; a missing column throws
      // IllegalArgumentException instead of reading the wrong data.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfAccountGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "account_group_id");
      final int _cursorIndexOfAccountGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "account_group_name");
      final int _cursorIndexOfCashLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "cash_limit");
      final int _cursorIndexOfIsCheckLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "is_check_limit");
      final int _cursorIndexOfIsPrefix = CursorUtil.getColumnIndexOrThrow(_cursor, "is_prefix");
      final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "is_default");
      final int _cursorIndexOfIsLedgerRestrictions = CursorUtil.getColumnIndexOrThrow(_cursor, "is_ledger_restrictions");
      final int _cursorIndexOfAgentTypes = CursorUtil.getColumnIndexOrThrow(_cursor, "agent_types");
      final int _cursorIndexOfAgentTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "agent_type_name");
      final int _cursorIndexOfParentMerchantId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_merchant_id");
      // The list is presized to the row count; when the table is empty the loop never runs and an
      // empty list, not null, is returned.
      final List<AccountHeadList> _result = new ArrayList<AccountHeadList>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AccountHeadList _item;
        final int _tmpId;
        // getInt yields 0 for a NULL integer column and getString yields null for a NULL text
        // column, so null strings written by the insert come back as null.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final int _tmpAccount_group_id;
        _tmpAccount_group_id = _cursor.getInt(_cursorIndexOfAccountGroupId);
        final String _tmpAccount_group_name;
        _tmpAccount_group_name = _cursor.getString(_cursorIndexOfAccountGroupName);
        final int _tmpCash_limit;
        _tmpCash_limit = _cursor.getInt(_cursorIndexOfCashLimit);
        final int _tmpIs_check_limit;
        _tmpIs_check_limit = _cursor.getInt(_cursorIndexOfIsCheckLimit);
        final int _tmpIs_prefix;
        _tmpIs_prefix = _cursor.getInt(_cursorIndexOfIsPrefix);
        final int _tmpIs_default;
        _tmpIs_default = _cursor.getInt(_cursorIndexOfIsDefault);
        final int _tmpIs_ledger_restrictions;
        _tmpIs_ledger_restrictions = _cursor.getInt(_cursorIndexOfIsLedgerRestrictions);
        final int _tmpAgent_types;
        _tmpAgent_types = _cursor.getInt(_cursorIndexOfAgentTypes);
        final String _tmpAgent_type_name;
        _tmpAgent_type_name = _cursor.getString(_cursorIndexOfAgentTypeName);
        final String _tmpParent_merchant_id;
        _tmpParent_merchant_id = _cursor.getString(_cursorIndexOfParentMerchantId);
        // Argument order must match the AccountHeadList constructor; swapping two int arguments
        // would still compile and would silently mix up fields.
        _item = new AccountHeadList(_tmpId,_tmpName,_tmpStatus,_tmpAccount_group_id,_tmpAccount_group_name,_tmpCash_limit,_tmpIs_check_limit,_tmpIs_prefix,_tmpIs_default,_tmpIs_ledger_restrictions,_tmpAgent_types,_tmpAgent_type_name,_tmpParent_merchant_id);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs on success and on exceptions, closing the cursor and then returning the query to the
      // pool.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<AccountHeadList> getAccountHeadListData(final int account_group_id) {
    // Uses the same row mapping as the unfiltered read, with one placeholder for the group.
    final String _sql = "SELECT * FROM accountheadlist WHERE account_group_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int parameter is widened to long and bound at position 1, the only placeholder; a group
    // with no rows yields an empty list.
    _statement.bindLong(_argIndex, account_group_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfAccountGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "account_group_id");
      final int _cursorIndexOfAccountGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "account_group_name");
      final int _cursorIndexOfCashLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "cash_limit");
      final int _cursorIndexOfIsCheckLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "is_check_limit");
      final int _cursorIndexOfIsPrefix = CursorUtil.getColumnIndexOrThrow(_cursor, "is_prefix");
      final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "is_default");
      final int _cursorIndexOfIsLedgerRestrictions = CursorUtil.getColumnIndexOrThrow(_cursor, "is_ledger_restrictions");
      final int _cursorIndexOfAgentTypes = CursorUtil.getColumnIndexOrThrow(_cursor, "agent_types");
      final int _cursorIndexOfAgentTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "agent_type_name");
      final int _cursorIndexOfParentMerchantId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_merchant_id");
      final List<AccountHeadList> _result = new ArrayList<AccountHeadList>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AccountHeadList _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final int _tmpAccount_group_id;
        _tmpAccount_group_id = _cursor.getInt(_cursorIndexOfAccountGroupId);
        final String _tmpAccount_group_name;
        _tmpAccount_group_name = _cursor.getString(_cursorIndexOfAccountGroupName);
        final int _tmpCash_limit;
        _tmpCash_limit = _cursor.getInt(_cursorIndexOfCashLimit);
        final int _tmpIs_check_limit;
        _tmpIs_check_limit = _cursor.getInt(_cursorIndexOfIsCheckLimit);
        final int _tmpIs_prefix;
        _tmpIs_prefix = _cursor.getInt(_cursorIndexOfIsPrefix);
        final int _tmpIs_default;
        _tmpIs_default = _cursor.getInt(_cursorIndexOfIsDefault);
        final int _tmpIs_ledger_restrictions;
        _tmpIs_ledger_restrictions = _cursor.getInt(_cursorIndexOfIsLedgerRestrictions);
        final int _tmpAgent_types;
        _tmpAgent_types = _cursor.getInt(_cursorIndexOfAgentTypes);
        final String _tmpAgent_type_name;
        _tmpAgent_type_name = _cursor.getString(_cursorIndexOfAgentTypeName);
        final String _tmpParent_merchant_id;
        _tmpParent_merchant_id = _cursor.getString(_cursorIndexOfParentMerchantId);
        _item = new AccountHeadList(_tmpId,_tmpName,_tmpStatus,_tmpAccount_group_id,_tmpAccount_group_name,_tmpCash_limit,_tmpIs_check_limit,_tmpIs_prefix,_tmpIs_default,_tmpIs_ledger_restrictions,_tmpAgent_types,_tmpAgent_type_name,_tmpParent_merchant_id);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
