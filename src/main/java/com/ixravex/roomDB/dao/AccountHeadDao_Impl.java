/*
 * Saves and reads AccountHead rows through the given RoomDatabase, storing each entity's sub_list
 * of CommonData as one string via TypeConvertersAccountHead and rebuilding it on read. The insert
 * adapter and delete statement are built once in the constructor and reused. Inserts and the
 * delete each run in their own transaction. The read maps every row back into an AccountHead and
 * always closes its cursor.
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

import com.ixravex.model.CommonData;
import com.ixravex.roomDB.entity.AccountHead;
import com.ixravex.utils.TypeConvertersAccountHead;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class AccountHeadDao_Impl implements AccountHeadDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<AccountHead> __insertionAdapterOfAccountHead;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAccountHead;

  private final TypeConvertersAccountHead __typeConvertersAccountHead = new TypeConvertersAccountHead();

  public AccountHeadDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAccountHead = new EntityInsertionAdapter<AccountHead>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) sends id 0 as NULL. OR REPLACE swaps out any existing row that conflicts on
        // a unique key instead of failing.
        return "INSERT OR REPLACE INTO `AccountHead` (`id`,`name`,`group_tax_short_title`,`group_tax_long_title`,`account_head_name`,`account_head_id`,`sub_list`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AccountHead value) {
        // Positions follow the column list: name through account_head_name are nullable strings at
        // 2 to 5, account_head_id is 6, and the converted sub_list is 7.
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getGroup_tax_short_title() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getGroup_tax_short_title());
        }
        if (value.getGroup_tax_long_title() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getGroup_tax_long_title());
        }
        if (value.getAccount_head_name() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAccount_head_name());
        }
        stmt.bindLong(6, value.getAccount_head_id());
        // sub_list is written in the converter's string form, and getAccountHead must read it back
        // with the matching stringToAccountHead.
        final String _tmp = __typeConvertersAccountHead.accountHeadToString(value.getSub_list());
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp);
        }
      }
    };
    this.__preparedStmtOfDeleteAccountHead = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Lower-case accounthead names the same table as `AccountHead`, since SQLite table names
        // ignore case; every row is removed.
        final String _query = "DELETE from accounthead";
        return _query;
      }
    };
  }

  @Override
  public List<Long> insertAccountHead(final AccountHead... cards) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfAccountHead.insertAndReturnIdsList(cards);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAccountHead() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired outside the transaction and released in finally after
    // endTransaction, so it returns for reuse even on failure.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAccountHead.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAccountHead.release(_stmt);
    }
  }

  @Override
  public List<AccountHead> getAccountHead() {
    final String _sql = "SELECT * from accounthead";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfGroupTaxShortTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "group_tax_short_title");
      final int _cursorIndexOfGroupTaxLongTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "group_tax_long_title");
      final int _cursorIndexOfAccountHeadName = CursorUtil.getColumnIndexOrThrow(_cursor, "account_head_name");
      final int _cursorIndexOfAccountHeadId = CursorUtil.getColumnIndexOrThrow(_cursor, "account_head_id");
      final int _cursorIndexOfSubList = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_list");
      final List<AccountHead> _result = new ArrayList<AccountHead>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final AccountHead _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpGroup_tax_short_title;
        _tmpGroup_tax_short_title = _cursor.getString(_cursorIndexOfGroupTaxShortTitle);
        final String _tmpGroup_tax_long_title;
        _tmpGroup_tax_long_title = _cursor.getString(_cursorIndexOfGroupTaxLongTitle);
        final String _tmpAccount_head_name;
        _tmpAccount_head_name = _cursor.getString(_cursorIndexOfAccountHeadName);
        final int _tmpAccount_head_id;
        _tmpAccount_head_id = _cursor.getInt(_cursorIndexOfAccountHeadId);
        final ArrayList<CommonData> _tmpSub_list;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfSubList);
        // The sub_list text is turned back into CommonData items by the converter paired with
        // accountHeadToString on insert.
        _tmpSub_list = __typeConvertersAccountHead.stringToAccountHead(_tmp);
        _item = new AccountHead(_tmpId,_tmpName,_tmpGroup_tax_short_title,_tmpGroup_tax_long_title,_tmpAccount_head_name,_tmpAccount_head_id,_tmpSub_list);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cursor and pooled query are freed even if mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }
}
