/*
 * Writes and reads BookByForm rows, storing each row's transaction list as a single text column. A
 * TypeConvertersBooksByForm instance owned by this DAO turns the list into a string when the
 * insert adapter binds a row. It turns that string back into an ArrayList of BookByFormName for
 * each row read. Inserts run in a transaction through a reusable INSERT OR REPLACE adapter. The
 * two reads differ only in their WHERE clause: one is bound to a user_id and the other is fixed to
 * book_id 1.
 */
package com.ixravex.roomDB.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixravex.model.BookByFormName;
import com.ixravex.roomDB.entity.BookByForm;
import com.ixravex.utils.TypeConvertersBooksByForm;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BookByFormDao_Impl implements BookByFormDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<BookByForm> __insertionAdapterOfBookByForm;

  // One converter instance serves the insert binder and both read loops.
  private final TypeConvertersBooksByForm __typeConvertersBooksByForm = new TypeConvertersBooksByForm();

  public BookByFormDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBookByForm = new EntityInsertionAdapter<BookByForm>(__db) {
      @Override
      public String createQuery() {
        // transaction is quoted with backticks because it is an SQL keyword; without the quotes it
        // would not parse as a column name.
        return "INSERT OR REPLACE INTO `BookByForm` (`book_id`,`user_id`,`status`,`book_slug`,`book_name`,`transaction`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BookByForm value) {
        // book_id, user_id and status are ints bound as longs; positions must match the column
        // list in createQuery.
        stmt.bindLong(1, value.getBook_id());
        stmt.bindLong(2, value.getUser_id());
        stmt.bindLong(3, value.getStatus());
        if (value.getBook_slug() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getBook_slug());
        }
        if (value.getBook_name() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getBook_name());
        }
        final String _tmp;
        // The list is serialized here; if the converter returns null, the column is bound as NULL
        // instead.
        _tmp = __typeConvertersBooksByForm.pettyCashListToString(value.getTransaction());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp);
        }
      }
    };
  }

  @Override
  public List<Long> insertBookByForm(final BookByForm... users) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns one row id per BookByForm, in argument order; if any row fails,
      // setTransactionSuccessful is never reached and endTransaction rolls all of them back.
      List<Long> _result = __insertionAdapterOfBookByForm.insertAndReturnIdsList(users);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<BookByForm> getBookByForm(final int id) {
    // The id parameter is matched against user_id, not book_id.
    final String _sql = "SELECT * from bookbyform WHERE user_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Widened to long and bound at placeholder 1, the only one in the query.
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "book_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfBookSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "book_slug");
      final int _cursorIndexOfBookName = CursorUtil.getColumnIndexOrThrow(_cursor, "book_name");
      // getColumnIndexOrThrow throws if a column is absent, so a table without transaction fails
      // here before any row is read.
      final int _cursorIndexOfTransaction = CursorUtil.getColumnIndexOrThrow(_cursor, "transaction");
      final List<BookByForm> _result = new ArrayList<BookByForm>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BookByForm _item;
        final int _tmpBook_id;
        _tmpBook_id = _cursor.getInt(_cursorIndexOfBookId);
        final int _tmpUser_id;
        _tmpUser_id = _cursor.getInt(_cursorIndexOfUserId);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final String _tmpBook_slug;
        _tmpBook_slug = _cursor.getString(_cursorIndexOfBookSlug);
        final String _tmpBook_name;
        _tmpBook_name = _cursor.getString(_cursorIndexOfBookName);
        final ArrayList<BookByFormName> _tmpTransaction;
        final String _tmp;
        // The stored text is handed to the converter to rebuild the list; a NULL column reaches it
        // as null, and the converter decides what that becomes.
        _tmp = _cursor.getString(_cursorIndexOfTransaction);
        _tmpTransaction = __typeConvertersBooksByForm.stringToPettyCashList(_tmp);
        // Constructor arguments follow the column order read above; a mismatch between two int
        // arguments would compile and swap fields.
        _item = new BookByForm(_tmpBook_id,_tmpUser_id,_tmpStatus,_tmpBook_slug,_tmpBook_name,_tmpTransaction);
        _result.add(_item);
      }
      // A user with no rows yields an empty list, not null.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<BookByForm> getBookByFormForDefault() {
    // The filter value is a fixed literal in the SQL, so the query is acquired with zero arguments
    // and nothing is bound.
    final String _sql = "SELECT * from bookbyform WHERE book_id='1'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "book_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfBookSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "book_slug");
      final int _cursorIndexOfBookName = CursorUtil.getColumnIndexOrThrow(_cursor, "book_name");
      final int _cursorIndexOfTransaction = CursorUtil.getColumnIndexOrThrow(_cursor, "transaction");
      final List<BookByForm> _result = new ArrayList<BookByForm>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BookByForm _item;
        final int _tmpBook_id;
        _tmpBook_id = _cursor.getInt(_cursorIndexOfBookId);
        final int _tmpUser_id;
        _tmpUser_id = _cursor.getInt(_cursorIndexOfUserId);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final String _tmpBook_slug;
        _tmpBook_slug = _cursor.getString(_cursorIndexOfBookSlug);
        final String _tmpBook_name;
        _tmpBook_name = _cursor.getString(_cursorIndexOfBookName);
        final ArrayList<BookByFormName> _tmpTransaction;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfTransaction);
        // Same conversion as the user_id read; each row gets its own list, rebuilt from its own
        // text.
        _tmpTransaction = __typeConvertersBooksByForm.stringToPettyCashList(_tmp);
        _item = new BookByForm(_tmpBook_id,_tmpUser_id,_tmpStatus,_tmpBook_slug,_tmpBook_name,_tmpTransaction);
        _result.add(_item);
      }
      // Empty when no row has book_id 1.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
