/*
 * Stores, deletes and lists Supplier rows for one user_id through a RoomDatabase. The constructor
 * builds one insertion adapter and one reusable delete statement, and the three methods share
 * these with the database handle. insertSupplier writes a batch in a single transaction and
 * returns the row IDs. deleteSupplier removes every row with the given user_id, and getSupplier
 * reads those rows back into new Supplier objects through a cursor.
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

import com.ixravex.roomDB.entity.Supplier;

import java.util.ArrayList;
import java.util.List;

public final class SupplierDao_Impl implements SupplierDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Supplier> __insertionAdapterOfSupplier;

  /**
   * Compiled once and reused across calls. Each use must acquire the statement and later release
   * it, as deleteSupplier does.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteSupplier;

  public SupplierDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSupplier = new EntityInsertionAdapter<Supplier>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) stores an id of 0 as NULL instead of 0, so the database can choose the key
        // when id is the integer primary key. Under OR REPLACE, any other id that already exists
        // overwrites the old row.
        return "INSERT OR REPLACE INTO `Supplier` (`id`,`name`,`user_id`,`ho_id`,`is_registered`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Supplier value) {
        // Placeholders are 1-based and follow the column order above: id, name, user_id, ho_id,
        // is_registered.
        stmt.bindLong(1, value.getId());
        // A null name is bound as SQL NULL, because bindString does not accept null.
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        stmt.bindLong(3, value.getUser_id());
        stmt.bindLong(4, value.getHo_id());
        // is_registered is an int and is stored unchanged, with no 0/1 conversion, so a value such
        // as 2 is kept as 2.
        final int _tmp = value.is_registered();
        stmt.bindLong(5, _tmp);
      }
    };
    this.__preparedStmtOfDeleteSupplier = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE from supplier WHERE user_id=?";
        return _query;
      }
    };
  }

  @Override
  public List<Long> insertSupplier(final Supplier... supplier) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns one row ID per supplier, in argument order. With no arguments it returns an empty
      // list and writes nothing.
      final List<Long> _result = __insertionAdapterOfSupplier.insertAndReturnIdsList(supplier);
      // Marking success before endTransaction commits the batch. If the adapter throws, this line
      // is skipped and endTransaction rolls back every insert, so a batch is stored whole or not
      // at all.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteSupplier(final int userId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSupplier.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, userId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement is released after the transaction ends, even on failure, so the next call
      // can reuse it.
      __preparedStmtOfDeleteSupplier.release(_stmt);
    }
  }

  @Override
  public List<Supplier> getSupplier(final int user_id) {
    final String _sql = "SELECT * from supplier WHERE user_id=?";
    // Takes a pooled query with room for one bound argument. The finally block returns it to the
    // pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, user_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each lookup throws if its column is missing from the result, so a schema mismatch fails
      // here before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfHoId = CursorUtil.getColumnIndexOrThrow(_cursor, "ho_id");
      final int _cursorIndexOfIsRegistered = CursorUtil.getColumnIndexOrThrow(_cursor, "is_registered");
      // The list is sized by the row count. With no matching rows the method returns an empty
      // list, not null.
      final List<Supplier> _result = new ArrayList<Supplier>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Supplier _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final int _tmpUser_id;
        _tmpUser_id = _cursor.getInt(_cursorIndexOfUserId);
        final int _tmpHo_id;
        _tmpHo_id = _cursor.getInt(_cursorIndexOfHoId);
        final int _tmp_is_registered;
        _tmp_is_registered = _cursor.getInt(_cursorIndexOfIsRegistered);
        _item = new Supplier(_tmpId,_tmpName,_tmpUser_id,_tmpHo_id,_tmp_is_registered);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query in finally frees both on every path, including
      // a missing-column exception.
      _cursor.close();
      _statement.release();
    }
  }
}
