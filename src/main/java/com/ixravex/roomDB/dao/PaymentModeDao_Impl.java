/*
 * Keeps PaymentMode rows per user in the Room database passed to the constructor. Writes are an
 * insert that overwrites clashing rows and a delete of all of one user's rows. Reads filter by
 * user, by slug and user, or by user with one row per payment_mode_id. The constructor builds the
 * insert adapter and a reusable DELETE once; each write borrows one, runs in its own transaction
 * and releases it in a finally block. All three reads use a pooled query and map each row to a
 * PaymentMode by column name in the same way.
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

import com.ixravex.roomDB.entity.PaymentMode;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class PaymentModeDao_Impl implements PaymentModeDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<PaymentMode> __insertionAdapterOfPaymentMode;

  private final SharedSQLiteStatement __preparedStmtOfDeletePaymentMode;

  public PaymentModeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPaymentMode = new EntityInsertionAdapter<PaymentMode>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a new row that clashes on a key deletes the old row and is stored in
        // its place, so saving the same id again overwrites every column. The seven placeholders
        // match bind indexes 1 to 7.
        return "INSERT OR REPLACE INTO `PaymentMode` (`id`,`user_id`,`payment_mode_id`,`name`,`slug`,`payment_modes_name`,`payment_modes_slug`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PaymentMode value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getUser_id());
        stmt.bindLong(3, value.getPayment_mode_id());
        // Each of the four text fields is checked for null, so bindString is never handed null; a
        // null is stored as SQL NULL.
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        if (value.getSlug() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSlug());
        }
        if (value.getPayment_modes_name() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPayment_modes_name());
        }
        if (value.getPayment_modes_slug() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPayment_modes_slug());
        }
      }
    };
    // One compiled DELETE shared across calls through acquire and release, so the SQL is compiled
    // only once.
    this.__preparedStmtOfDeletePaymentMode = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE from paymentmode WHERE user_id=?";
        return _query;
      }
    };
  }

  @Override
  public List<Long> insertPaymentMode(final PaymentMode... objHeBar) {
    // Every given object is written in one transaction, so if one insert throws, none stay
    // written. The list gives the rowid of each row in argument order, and a call with no objects
    // returns an empty list.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfPaymentMode.insertAndReturnIdsList(objHeBar);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deletePaymentMode(final int user_id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePaymentMode.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, user_id);
    // A throw from executeUpdateDelete skips setTransactionSuccessful, so endTransaction rolls
    // back. A user with no rows is not an error.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeletePaymentMode.release(_stmt);
    }
  }

  @Override
  public List<PaymentMode> getPaymentMode(final int user_id) {
    final String _sql = "SELECT * from paymentmode WHERE user_id=?";
    // The pooled query is taken with one argument slot, matching the single placeholder, and is
    // returned in the finally below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, user_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name, so the table's column order does not matter, and a missing
      // column throws before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfPaymentModeId = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_mode_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "slug");
      final int _cursorIndexOfPaymentModesName = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_modes_name");
      final int _cursorIndexOfPaymentModesSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_modes_slug");
      // Presized to the row count; no matching rows gives an empty list, never null.
      final List<PaymentMode> _result = new ArrayList<PaymentMode>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PaymentMode _item;
        final int id;
        id = _cursor.getInt(_cursorIndexOfId);
        final int user_id_;
        user_id_ = _cursor.getInt(_cursorIndexOfUserId);
        final int payment_mode_id;
        payment_mode_id = _cursor.getInt(_cursorIndexOfPaymentModeId);
        final String name;
        name = _cursor.getString(_cursorIndexOfName);
        final String slug;
        slug = _cursor.getString(_cursorIndexOfSlug);
        final String payment_modes_name;
        payment_modes_name = _cursor.getString(_cursorIndexOfPaymentModesName);
        final String payment_modes_slug;
        payment_modes_slug = _cursor.getString(_cursorIndexOfPaymentModesSlug);
        // Constructor arguments follow the PaymentMode parameter order: id, user, payment mode id,
        // name, slug, then the two payment_modes text fields.
        _item = new PaymentMode(id,user_id_,payment_mode_id,name,slug,payment_modes_name,payment_modes_slug);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query released even if mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<PaymentMode> getPaymentModeBySlug(final String slug, final int user_id) {
    final String _sql = "SELECT * from paymentmode WHERE slug=? AND user_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null slug binds NULL, and slug=NULL is never true in SQL, so a null slug returns an empty
    // list even when rows with a NULL slug exist.
    if (slug == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, slug);
    }
    // Bind indexes follow the placeholder order in the SQL, so slug is 1 and user_id is 2.
    _argIndex = 2;
    _statement.bindLong(_argIndex, user_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfPaymentModeId = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_mode_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "slug");
      final int _cursorIndexOfPaymentModesName = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_modes_name");
      final int _cursorIndexOfPaymentModesSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_modes_slug");
      final List<PaymentMode> _result = new ArrayList<PaymentMode>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PaymentMode _item;
        final int id;
        id = _cursor.getInt(_cursorIndexOfId);
        final int user_id_;
        user_id_ = _cursor.getInt(_cursorIndexOfUserId);
        final int payment_mode_id;
        payment_mode_id = _cursor.getInt(_cursorIndexOfPaymentModeId);
        final String name;
        name = _cursor.getString(_cursorIndexOfName);
        // Named slug_ so the value read from the row is kept apart from this method's slug
        // parameter.
        final String slug_;
        slug_ = _cursor.getString(_cursorIndexOfSlug);
        final String payment_modes_name;
        payment_modes_name = _cursor.getString(_cursorIndexOfPaymentModesName);
        final String payment_modes_slug;
        payment_modes_slug = _cursor.getString(_cursorIndexOfPaymentModesSlug);
        _item = new PaymentMode(id,user_id_,payment_mode_id,name,slug_,payment_modes_name,payment_modes_slug);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<PaymentMode> getPaymentModeByUniqueId(final int user_id) {
    // GROUP BY without an aggregate returns one row per distinct payment_mode_id for the user.
    // SQLite fills the other columns from one row of each group, and which row it picks is not
    // fixed. For example, rows (id 1, mode 5), (id 2, mode 5) and (id 3, mode 6) give two results:
    // one with mode 5 and id 1 or 2, and one with mode 6.
    final String _sql = "SELECT * from paymentmode WHERE user_id=? GROUP BY payment_mode_id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, user_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfPaymentModeId = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_mode_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "slug");
      final int _cursorIndexOfPaymentModesName = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_modes_name");
      final int _cursorIndexOfPaymentModesSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_modes_slug");
      // Holds one entry per group, so its size is the number of distinct payment_mode_id values
      // for this user.
      final List<PaymentMode> _result = new ArrayList<PaymentMode>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PaymentMode _item;
        final int id;
        id = _cursor.getInt(_cursorIndexOfId);
        final int user_id_;
        user_id_ = _cursor.getInt(_cursorIndexOfUserId);
        final int payment_mode_id;
        payment_mode_id = _cursor.getInt(_cursorIndexOfPaymentModeId);
        final String name;
        name = _cursor.getString(_cursorIndexOfName);
        final String slug;
        slug = _cursor.getString(_cursorIndexOfSlug);
        final String payment_modes_name;
        payment_modes_name = _cursor.getString(_cursorIndexOfPaymentModesName);
        final String payment_modes_slug;
        payment_modes_slug = _cursor.getString(_cursorIndexOfPaymentModesSlug);
        _item = new PaymentMode(id,user_id_,payment_mode_id,name,slug,payment_modes_name,payment_modes_slug);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
