/*
 * Keeps cash and draft balance strings in rows keyed by an id and tied to a userId, implementing
 * SubBranchBalanceDao on the RoomDatabase passed to the constructor. Inserts and deletes go
 * through entity adapters, updates through a shared prepared statement, and lookups through a
 * fresh query that yields one object or null. Each write runs in its own transaction that commits
 * only if the statement finishes without throwing. The delete matches on id alone, while the
 * update and the lookup need both id and userId to match.
 */
package com.ixravex.roomDB.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixravex.roomDB.entity.SubBranchBalance;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SubBranchBalanceDao_Impl implements SubBranchBalanceDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SubBranchBalance> __insertionAdapterOfSubBranchBalance;

  // Deletes by id only; its bind reads no other field of the entity.
  private final EntityDeletionOrUpdateAdapter<SubBranchBalance> __deletionAdapterOfSubBranchBalance;

  private final SharedSQLiteStatement __preparedStmtOfUpdateBalance;

  public SubBranchBalanceDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSubBranchBalance = new EntityInsertionAdapter<SubBranchBalance>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so a new balance built with id 0 gets an id from
        // SQLite, and insertBalance returns it. A nonzero id replaces any existing row that holds
        // that key.
        return "INSERT OR REPLACE INTO `SubBranchBalance` (`id`,`userId`,`cashBalance`,`draftBalance`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SubBranchBalance value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getUserId());
        if (value.getCashBalance() == null) {
          stmt.bindNull(3);
        } else {
          // Balances are bound as text exactly as given, with no numeric conversion, and a null
          // balance becomes SQL NULL.
          stmt.bindString(3, value.getCashBalance());
        }
        if (value.getDraftBalance() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDraftBalance());
        }
      }
    };
    this.__deletionAdapterOfSubBranchBalance = new EntityDeletionOrUpdateAdapter<SubBranchBalance>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `SubBranchBalance` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SubBranchBalance value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__preparedStmtOfUpdateBalance = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE subbranchbalance SET cashBalance =?,draftBalance =? WHERE id =? AND userId =?";
        return _query;
      }
    };
  }

  // Returns the row id of the inserted or replacing row. For an entity with id 0, this is how the
  // caller learns the id SQLite assigned.
  @Override
  public long insertBalance(SubBranchBalance subBranchBalance) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfSubBranchBalance.insertAndReturnId(subBranchBalance);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes the row whose id equals the entity's id, inside a transaction. If no row matches,
  // nothing changes and no error is raised.
  @Override
  public void deleteBalance(SubBranchBalance subBranchBalance) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfSubBranchBalance.handle(subBranchBalance);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Changes an existing row only. If no row has this id and userId, nothing is written and no row
  // is created.
  @Override
  public void updateBalance(int id, int userId, String cashBalance, String draftBalance) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateBalance.acquire();
    int _argIndex = 1;
    // Placeholders follow the SQL: the two SET values come first and the WHERE id and userId last,
    // which is why id is bound third although it is the first parameter.
    if (cashBalance == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, cashBalance);
    }
    _argIndex = 2;
    if (draftBalance == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, draftBalance);
    }
    _argIndex = 3;
    _stmt.bindLong(_argIndex, id);
    _argIndex = 4;
    _stmt.bindLong(_argIndex, userId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateBalance.release(_stmt);
    }
  }

  // Returns the row that matches both id and userId, or null when none does. moveToFirst means
  // only the first matching row is ever read.
  @Override
  public SubBranchBalance getCashBalance(int id, int userId) {
    final String _sql = "SELECT * FROM subbranchbalance WHERE id=? AND userId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    _argIndex = 2;
    _statement.bindLong(_argIndex, userId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfCashBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "cashBalance");
      final int _cursorIndexOfDraftBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "draftBalance");
      final SubBranchBalance _result;
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpUserId;
        _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        final String _tmpCashBalance;
        // NULL balance columns come back as null strings, not as "0".
        _tmpCashBalance = _cursor.getString(_cursorIndexOfCashBalance);
        final String _tmpDraftBalance;
        _tmpDraftBalance = _cursor.getString(_cursorIndexOfDraftBalance);
        _result = new SubBranchBalance(_tmpId,_tmpUserId,_tmpCashBalance,_tmpDraftBalance);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
