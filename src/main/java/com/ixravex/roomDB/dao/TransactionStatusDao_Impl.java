/*
 * Stores, deletes and lists TransactionStatus rows for one user_id through a RoomDatabase. The
 * constructor prepares one insertion adapter and one shared delete statement, and the three
 * methods use these with the database handle. Inserts run as one transaction per batch and return
 * row IDs. The delete and the select both filter on user_id alone, and the select turns each row
 * back into a TransactionStatus through its ten-argument constructor. The isSelected flag is
 * stored as an integer and turned back into a boolean on read.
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

import com.ixravex.roomDB.entity.TransactionStatus;

import java.util.ArrayList;
import java.util.List;

public final class TransactionStatusDao_Impl implements TransactionStatusDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<TransactionStatus> __insertionAdapterOfTransactionStatus;

  /**
   * Shared compiled DELETE statement. deleteTransactionStatus acquires it, binds the user id, and
   * releases it after the transaction ends.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteTransactionStatus;

  public TransactionStatusDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTransactionStatus = new EntityInsertionAdapter<TransactionStatus>(__db) {
      @Override
      public String createQuery() {
        // Unlike the Supplier insert, id is bound as given with no nullif, so an entity with id 0
        // is stored as row id 0. Under OR REPLACE, an existing row with the same id is
        // overwritten.
        return "INSERT OR REPLACE INTO `TransactionStatus` (`id`,`user_id`,`name`,`isSelected`,`status_id`,`transaction_group_id`,`status_name`,`status_slug`,`ho_id`,`slug`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TransactionStatus value) {
        // The ten placeholders follow the column list above in order. A new column must be added
        // to both the query and these bindings at the same position.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getUser_id());
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        final int _tmp;
        // SQLite has no boolean type, so isSelected is written as 1 for true and 0 for false.
        _tmp = value.isSelected() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        stmt.bindLong(5, value.getStatus_id());
        stmt.bindLong(6, value.getTransaction_group_id());
        // status_name, status_slug, name and slug are the nullable text columns. Each is bound as
        // NULL when its getter returns null.
        if (value.getStatus_name() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getStatus_name());
        }
        if (value.getStatus_slug() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getStatus_slug());
        }
        stmt.bindLong(9, value.getHo_id());
        if (value.getSlug() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getSlug());
        }
      }
    };
    this.__preparedStmtOfDeleteTransactionStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE from transactionstatus WHERE user_id=?";
        return _query;
      }
    };
  }

  @Override
  public List<Long> insertTransactionStatus(final TransactionStatus... transactionStatus) {
    // The database rejects this call if a suspending transaction is open on the current thread.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row IDs in the same order as the arguments. An empty call gives an empty list.
      final List<Long> _result = __insertionAdapterOfTransactionStatus.insertAndReturnIdsList(transactionStatus);
      // If any insert throws, this line is skipped, so endTransaction rolls back the whole batch.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteTransactionStatus(final int userId) {
    __db.assertNotSuspendingTransaction();
    // The statement is shared, so its argument is bound on each call after acquiring it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTransactionStatus.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, userId);
    __db.beginTransaction();
    try {
      // Removes every row for this user. The method returns nothing, so callers cannot see how
      // many rows were deleted.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released in finally, after endTransaction, so a failed delete still returns the statement
      // for reuse.
      __preparedStmtOfDeleteTransactionStatus.release(_stmt);
    }
  }

  @Override
  public List<TransactionStatus> getTransactionStatus(final int user_id) {
    final String _sql = "SELECT * from transactionstatus WHERE user_id=?";
    // Pooled query sized for one argument, which is released in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, user_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // These lookups throw if a column named here is missing, for example when the table lacks
      // isSelected.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
      final int _cursorIndexOfStatusId = CursorUtil.getColumnIndexOrThrow(_cursor, "status_id");
      final int _cursorIndexOfTransactionGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "transaction_group_id");
      final int _cursorIndexOfStatusName = CursorUtil.getColumnIndexOrThrow(_cursor, "status_name");
      final int _cursorIndexOfStatusSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "status_slug");
      final int _cursorIndexOfHoId = CursorUtil.getColumnIndexOrThrow(_cursor, "ho_id");
      final int _cursorIndexOfSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "slug");
      // No matching rows gives an empty list.
      final List<TransactionStatus> _result = new ArrayList<TransactionStatus>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TransactionStatus _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpUser_id;
        _tmpUser_id = _cursor.getInt(_cursorIndexOfUserId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final boolean _tmpIsSelected;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSelected);
        // Any non-zero value reads back as true: the 1 written by bind gives true and 0 gives
        // false, and a stored 2 would also give true.
        _tmpIsSelected = _tmp != 0;
        final int _tmpStatus_id;
        _tmpStatus_id = _cursor.getInt(_cursorIndexOfStatusId);
        final int _tmpTransaction_group_id;
        _tmpTransaction_group_id = _cursor.getInt(_cursorIndexOfTransactionGroupId);
        final String _tmpStatus_name;
        // The nullable text columns read back as null wherever bind stored NULL.
        _tmpStatus_name = _cursor.getString(_cursorIndexOfStatusName);
        final String _tmpStatus_slug;
        _tmpStatus_slug = _cursor.getString(_cursorIndexOfStatusSlug);
        final int _tmpHo_id;
        _tmpHo_id = _cursor.getInt(_cursorIndexOfHoId);
        final String _tmpSlug;
        _tmpSlug = _cursor.getString(_cursorIndexOfSlug);
        // Argument order must match the TransactionStatus constructor, and it differs from the
        // column order only where the constructor does.
        _item = new TransactionStatus(_tmpId,_tmpUser_id,_tmpName,_tmpIsSelected,_tmpStatus_id,_tmpTransaction_group_id,_tmpStatus_name,_tmpStatus_slug,_tmpHo_id,_tmpSlug);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs on every path, so the cursor and the pooled query are freed even when a lookup
      // throws.
      _cursor.close();
      _statement.release();
    }
  }
}
