/*
 * Saves, wipes and lists Bank rows in one SQLite table through Room. The insert adapter binds ten
 * fields of each Bank onto an INSERT OR REPLACE statement inside a transaction, and the shared
 * delete statement empties the table inside another. getBankDetails reads every row back into Bank
 * objects through the ten-argument constructor. All three methods share the RoomDatabase passed to
 * the constructor, and each releases its statement or cursor in a finally block.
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

import com.ixravex.roomDB.entity.Bank;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BankDao_Impl implements BankDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Bank> __insertionAdapterOfBank;

  private final SharedSQLiteStatement __preparedStmtOfDeleteBankDetails;

  public BankDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBank = new EntityInsertionAdapter<Bank>(__db) {
      @Override
      public String createQuery() {
        // Unlike the account-head insert, id is bound directly without nullif, so an id of 0 is
        // stored as 0; OR REPLACE makes a Bank that clashes with an existing key or unique column
        // replace that row instead of failing.
        return "INSERT OR REPLACE INTO `Bank` (`id`,`ho_id`,`bank_id`,`bank_name`,`account_type`,`account_name`,`account_number`,`address`,`branch`,`ifsc_code`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Bank value) {
        // The three ids are ints bound as longs; positions 1 to 10 follow the column list in
        // createQuery and must stay in step with it.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getHo_id());
        stmt.bindLong(3, value.getBank_id());
        // Each of the seven string fields is bound as NULL when absent, because bindString does
        // not accept null.
        if (value.getBank_name() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getBank_name());
        }
        if (value.getAccount_type() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAccount_type());
        }
        if (value.getAccount_name() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAccount_name());
        }
        if (value.getAccount_number() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAccount_number());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getAddress());
        }
        if (value.getBranch() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getBranch());
        }
        if (value.getIfsc_code() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getIfsc_code());
        }
      }
    };
    this.__preparedStmtOfDeleteBankDetails = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every Bank row is removed.
        final String _query = "DELETE from Bank";
        return _query;
      }
    };
  }

  @Override
  public List<Long> insertBankDetails(final Bank... users) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns one row id per Bank passed, in argument order; an exception before
      // setTransactionSuccessful rolls back the whole batch.
      List<Long> _result = __insertionAdapterOfBank.insertAndReturnIdsList(users);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteBankDetails() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in finally after it ends, so the next
    // deleteBankDetails call can reuse the compiled statement.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBankDetails.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteBankDetails.release(_stmt);
    }
  }

  @Override
  public List<Bank> getBankDetails() {
    final String _sql = "SELECT * from Bank";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs the unfiltered query with no bound arguments, returning the cursor uncopied and with no
    // cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column names are resolved to positions once; a renamed or missing column throws here
      // rather than partway through the loop.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfHoId = CursorUtil.getColumnIndexOrThrow(_cursor, "ho_id");
      final int _cursorIndexOfBankId = CursorUtil.getColumnIndexOrThrow(_cursor, "bank_id");
      final int _cursorIndexOfBankName = CursorUtil.getColumnIndexOrThrow(_cursor, "bank_name");
      final int _cursorIndexOfAccountType = CursorUtil.getColumnIndexOrThrow(_cursor, "account_type");
      final int _cursorIndexOfAccountName = CursorUtil.getColumnIndexOrThrow(_cursor, "account_name");
      final int _cursorIndexOfAccountNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "account_number");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfBranch = CursorUtil.getColumnIndexOrThrow(_cursor, "branch");
      final int _cursorIndexOfIfscCode = CursorUtil.getColumnIndexOrThrow(_cursor, "ifsc_code");
      final List<Bank> _result = new ArrayList<Bank>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Bank _item;
        final int _tmpId;
        // NULL integer columns read back as 0 and NULL text columns as null.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpHo_id;
        _tmpHo_id = _cursor.getInt(_cursorIndexOfHoId);
        final int _tmpBank_id;
        _tmpBank_id = _cursor.getInt(_cursorIndexOfBankId);
        final String _tmpBank_name;
        _tmpBank_name = _cursor.getString(_cursorIndexOfBankName);
        final String _tmpAccount_type;
        _tmpAccount_type = _cursor.getString(_cursorIndexOfAccountType);
        final String _tmpAccount_name;
        _tmpAccount_name = _cursor.getString(_cursorIndexOfAccountName);
        final String _tmpAccount_number;
        _tmpAccount_number = _cursor.getString(_cursorIndexOfAccountNumber);
        final String _tmpAddress;
        _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        final String _tmpBranch;
        _tmpBranch = _cursor.getString(_cursorIndexOfBranch);
        final String _tmpIfsc_code;
        _tmpIfsc_code = _cursor.getString(_cursorIndexOfIfscCode);
        // Constructor arguments follow the same order as the column lookups; swapping two string
        // arguments would compile and silently mix up fields.
        _item = new Bank(_tmpId,_tmpHo_id,_tmpBank_id,_tmpBank_name,_tmpAccount_type,_tmpAccount_name,_tmpAccount_number,_tmpAddress,_tmpBranch,_tmpIfsc_code);
        _result.add(_item);
      }
      // An empty table gives an empty list.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
