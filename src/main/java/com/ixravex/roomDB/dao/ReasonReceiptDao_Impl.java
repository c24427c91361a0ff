/*
 * Keeps a list of ReasonReceipt rows, each an id and a title, that is not tied to any user. It
 * offers an overwriting insert, a delete of every row, and a read of every row. The insert and the
 * delete each run in their own transaction. Their statement, like the read's pooled query, is
 * handed back in a finally block.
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

import com.ixravex.roomDB.entity.ReasonReceipt;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class ReasonReceiptDao_Impl implements ReasonReceiptDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ReasonReceipt> __insertionAdapterOfReasonReceipt;

  private final SharedSQLiteStatement __preparedStmtOfDeleteReasonReceipt;

  public ReasonReceiptDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfReasonReceipt = new EntityInsertionAdapter<ReasonReceipt>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means inserting an id that already exists overwrites its title instead of
        // failing.
        return "INSERT OR REPLACE INTO `ReasonReceipt` (`id`,`title`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ReasonReceipt value) {
        stmt.bindLong(1, value.getId());
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
      }
    };
    this.__preparedStmtOfDeleteReasonReceipt = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // With no WHERE clause, every row of the table is removed, unlike the per-user deletes of
        // the other tables.
        final String _query = "DELETE from reasonreceipt";
        return _query;
      }
    };
  }

  @Override
  public List<Long> insertReasonReceipt(final ReasonReceipt... objHeBar) {
    __db.assertNotSuspendingTransaction();
    // All objects go in under one transaction, so a failure leaves none stored; rowids come back
    // in argument order.
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfReasonReceipt.insertAndReturnIdsList(objHeBar);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteReasonReceipt() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteReasonReceipt.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteReasonReceipt.release(_stmt);
    }
  }

  @Override
  public List<ReasonReceipt> getReasonReceipt() {
    final String _sql = "SELECT * from reasonreceipt";
    // Zero argument slots, since the SQL has no placeholder, so nothing is bound before the query
    // runs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      // Sized to the row count; an empty table gives an empty list, not null.
      final List<ReasonReceipt> _result = new ArrayList<ReasonReceipt>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ReasonReceipt _item;
        final int id;
        id = _cursor.getInt(_cursorIndexOfId);
        final String title;
        title = _cursor.getString(_cursorIndexOfTitle);
        _item = new ReasonReceipt(id,title);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
