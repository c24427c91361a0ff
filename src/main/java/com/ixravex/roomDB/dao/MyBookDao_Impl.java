/*
 * Stores, deletes and reads MyBook rows for one user through the Room database passed to the
 * constructor. The constructor builds an insert adapter and a reusable DELETE statement once. Each
 * method then borrows one of these, or a pooled query, runs its SQL, and hands it back in a
 * finally block. The insert and the delete each run in their own transaction on the calling
 * thread. The read runs one SELECT and maps each row to a MyBook by column name.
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

import com.ixravex.roomDB.entity.MyBook;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class MyBookDao_Impl implements MyBookDao {
  private final RoomDatabase __db;

  /**
   * Turns each MyBook into one bound INSERT row. Its column list, placeholders and bind indexes
   * must change together if a column is added or moved.
   */
  private final EntityInsertionAdapter<MyBook> __insertionAdapterOfMyBook;

  /**
   * One compiled DELETE, lent out by acquire and taken back by release, so deleteMyBookData reuses
   * it instead of compiling the SQL on every call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteMyBookData;

  public MyBookDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMyBook = new EntityInsertionAdapter<MyBook>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE means a row that clashes on a key is kept and this one is skipped, so saving
        // the same id again changes nothing instead of failing. The seven placeholders match bind
        // indexes 1 to 7 below.
        return "INSERT OR IGNORE INTO `MyBook` (`id`,`user_id`,`order_book_id`,`merchant_id`,`book_name`,`status`,`book_slug`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MyBook value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getUser_id());
        stmt.bindLong(3, value.getOrder_book_id());
        stmt.bindLong(4, value.getMerchant_id());
        // Text fields are checked for null so that bindString is never passed null; a null name or
        // slug is stored as SQL NULL.
        if (value.getBook_name() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getBook_name());
        }
        stmt.bindLong(6, value.getStatus());
        if (value.getBook_slug() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getBook_slug());
        }
      }
    };
    this.__preparedStmtOfDeleteMyBookData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // SQLite matches table names without regard to case, so mybook here is the same MyBook
        // table the insert writes.
        final String _query = "DELETE from mybook WHERE user_id=?";
        return _query;
      }
    };
  }

  @Override
  public List<Long> insertMyBookData(final MyBook... objMyBook) {
    __db.assertNotSuspendingTransaction();
    // All objects are inserted in one transaction, so if any insert throws, none are kept. The
    // result holds one rowid per object, or -1 for one skipped, in argument order. Passing no
    // objects gives an empty list.
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfMyBook.insertAndReturnIdsList(objMyBook);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteMyBookData(final int user_id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteMyBookData.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, user_id);
    // If executeUpdateDelete throws, setTransactionSuccessful is skipped and endTransaction rolls
    // the delete back. A user_id with no rows deletes nothing and raises no error, and the count
    // of deleted rows is dropped.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction, on every path, so the shared statement is free for the
      // next call even after a failure.
      __preparedStmtOfDeleteMyBookData.release(_stmt);
    }
  }

  @Override
  public List<MyBook> getMyBookData(final int user_id) {
    final String _sql = "SELECT * from mybook WHERE user_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, user_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name in the SELECT * result, so their order in the table does not
      // matter. A missing column throws before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfOrderBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "order_book_id");
      final int _cursorIndexOfMerchantId = CursorUtil.getColumnIndexOrThrow(_cursor, "merchant_id");
      final int _cursorIndexOfBookName = CursorUtil.getColumnIndexOrThrow(_cursor, "book_name");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfBookSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "book_slug");
      // The list is presized to the row count, and a user with no rows gets an empty list, never
      // null.
      final List<MyBook> _result = new ArrayList<MyBook>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MyBook _item;
        final int id;
        id = _cursor.getInt(_cursorIndexOfId);
        final int user_id_;
        user_id_ = _cursor.getInt(_cursorIndexOfUserId);
        final int order_book_id;
        order_book_id = _cursor.getInt(_cursorIndexOfOrderBookId);
        final int merchant_id;
        merchant_id = _cursor.getInt(_cursorIndexOfMerchantId);
        final String book_name;
        book_name = _cursor.getString(_cursorIndexOfBookName);
        final int status;
        status = _cursor.getInt(_cursorIndexOfStatus);
        final String book_slug;
        book_slug = _cursor.getString(_cursorIndexOfBookSlug);
        _item = new MyBook(id,user_id_,order_book_id,merchant_id,book_name,status,book_slug);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query returned to its pool even when mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }
}
