/*
 * Keeps MerchantRepType rows of id, slug and title in a Room-managed SQLite table: a batch
 * insert-or-replace, a delete that clears the whole table, and two reads, one for all rows and one
 * filtered by slug. The constructor builds the insert and delete statements once over the shared
 * RoomDatabase. Writes run inside a transaction that commits only if setTransactionSuccessful is
 * reached. Reads bind their arguments to a pooled query, map each cursor row to a new
 * MerchantRepType and release the cursor and query in finally blocks.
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

import com.ixravex.roomDB.entity.MerchantRepType;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MerchantRepTypeDao_Impl implements MerchantRepTypeDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<MerchantRepType> __insertionAdapterOfMerchantRepType;

  private final SharedSQLiteStatement __preparedStmtOfDeleteMerchantRepType;

  public MerchantRepTypeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMerchantRepType = new EntityInsertionAdapter<MerchantRepType>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE means that inserting a row whose key already exists overwrites it
        // rather than throwing.
        return "INSERT OR REPLACE INTO `MerchantRepType` (`id`,`slug`,`title`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MerchantRepType value) {
        // id is a primitive-style long bind; slug and title become SQL NULL when null.
        stmt.bindLong(1, value.getId());
        if (value.getSlug() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSlug());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitle());
        }
      }
    };
    // This DELETE has no WHERE clause and no parameters, so each call empties the table.
    this.__preparedStmtOfDeleteMerchantRepType = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE from merchantreptype";
        return _query;
      }
    };
  }

  @Override
  public List<Long> insertMerchantAgentType(MerchantRepType... merchantAgentType) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns one row id per entity in argument order; a failure part way leaves the transaction
      // unmarked, so the whole batch is rolled back.
      final List<Long> _result = __insertionAdapterOfMerchantRepType.insertAndReturnIdsList(merchantAgentType);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteMerchantRepType() {
    __db.assertNotSuspendingTransaction();
    // Nothing is bound here because the statement takes no arguments.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteMerchantRepType.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteMerchantRepType.release(_stmt);
    }
  }

  @Override
  public List<MerchantRepType> getMerchantRepType() {
    final String _sql = "SELECT * from merchantreptype";
    // Zero bind arguments, since the query has no placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "slug");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      // An empty table yields an empty list, not null.
      final List<MerchantRepType> _result = new ArrayList<MerchantRepType>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MerchantRepType _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpSlug;
        _tmpSlug = _cursor.getString(_cursorIndexOfSlug);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
          _item = new MerchantRepType(_tmpId,_tmpSlug,_tmpTitle);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<MerchantRepType> getMerchantRepType(String slug) {
    final String _sql = "SELECT * from merchantreptype WHERE slug=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null slug binds SQL NULL, and slug=NULL is never true in SQL, so a null argument returns
    // an empty list rather than the rows whose slug is null.
    if (slug == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, slug);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Looking up columns by name keeps the mapping correct whatever the column order of SELECT *
      // is; a missing column throws at once.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "slug");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final List<MerchantRepType> _result = new ArrayList<MerchantRepType>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MerchantRepType _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpSlug;
        _tmpSlug = _cursor.getString(_cursorIndexOfSlug);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
          _item = new MerchantRepType(_tmpId,_tmpSlug,_tmpTitle);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor first, then releasing the query, returns both to a reusable state even
      // when mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }
}
