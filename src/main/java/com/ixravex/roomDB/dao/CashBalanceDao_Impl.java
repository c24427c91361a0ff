/*
 * Runs the SQL behind CashBalanceDao against the Room database it is given. Each write binds its
 * arguments and runs inside its own transaction, which commits only once setTransactionSuccessful
 * is reached, so a statement that throws leaves no change. Update statements are compiled once per
 * SharedSQLiteStatement and shared. Every acquire is matched by a release in a finally block.
 * Reads bind into a pooled query, map at most one row to a CashBalance and return null when
 * nothing matches.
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

import com.ixravex.roomDB.entity.CashBalance;

/**
 * Data access for CashBalance rows: one row per branch (id) and user. Balances are kept as text.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CashBalanceDao_Impl implements CashBalanceDao {
  // The database that every statement, transaction and query here runs on.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<CashBalance> __insertionAdapterOfCashBalance;

  private final SharedSQLiteStatement __preparedStmtOfUpdateCashBalance;

  private final SharedSQLiteStatement __preparedStmtOfUpdateDraftBalance;

  private final SharedSQLiteStatement __preparedStmtOfUpdateBalance;

  private final SharedSQLiteStatement __preparedStmtOfUpdateBalancePushAccept;

  private final SharedSQLiteStatement __preparedStmtOfUpdateBalancePushReject;

  private final EntityDeletionOrUpdateAdapter<CashBalance> __deletionAdapterOfCashBalance;

  public CashBalanceDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCashBalance = new EntityInsertionAdapter<CashBalance>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE deletes any row that clashes on a key and writes this one; nullif
        // writes NULL in place of an id of 0.
        return "INSERT OR REPLACE INTO `CashBalance` (`id`,`userId`,`cashBalance`,`draftBalance`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CashBalance value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getUserId());
        // A null balance string is stored as SQL NULL, because bindString does not take null.
        if (value.getCashBalance() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCashBalance());
        }
        if (value.getDraftBalance() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDraftBalance());
        }
      }
    };
    this.__preparedStmtOfUpdateCashBalance = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The merchantId argument is matched against the id column, not a separate merchant
        // column.
        final String _query = "UPDATE CashBalance SET cashBalance=? WHERE userId=? AND id=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateDraftBalance = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE CashBalance SET draftBalance=? WHERE userId=? AND id=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateBalance = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Sets both balances at once; for example, updateBalance(5, 12, "100.00", null) writes
        // 100.00 and NULL to the row with id 5 and userId 12.
        final String _query = "UPDATE CashBalance SET cashBalance=?,draftBalance=? WHERE id=? AND userId=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateBalancePushAccept = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Accept and reject run the same statement text; only the balance passed in differs.
        final String _query = "UPDATE CashBalance SET cashBalance=? WHERE id=? AND userId=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateBalancePushReject = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE CashBalance SET cashBalance=? WHERE id=? AND userId=?";
        return _query;
      }
    };
    this.__deletionAdapterOfCashBalance = new EntityDeletionOrUpdateAdapter<CashBalance>(__db) {
      @Override
      public String createQuery() {
        // Only the id is bound, so the deleted row is chosen by id alone, whatever its userId.
        return "DELETE FROM `CashBalance` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CashBalance value) {
        stmt.bindLong(1, value.getId());
      }
    };
  }

  @Override
  public long insertBalance(final CashBalance balance) {
    // Room refuses this blocking call when it is made from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id that the insert reports for the written row.
      long _result = __insertionAdapterOfCashBalance.insertAndReturnId(balance);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateCashBalance(final int userId, final int merchantId, final String cashBalance) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared compiled statement when it is free, or else a new one; the
    // finally block below releases it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCashBalance.acquire();
    int _argIndex = 1;
    // Arguments are bound before the transaction opens: parameter 1 is the new balance, 2 is the
    // userId and 3 is the id.
    if (cashBalance == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, cashBalance);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, userId);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, merchantId);
    // Without setTransactionSuccessful, endTransaction rolls the update back, so an exception from
    // executeUpdateDelete leaves the row unchanged.
    __db.beginTransaction();
    try {
      // The count of changed rows is dropped; when no row matches both userId and id, nothing
      // changes and nothing is reported.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateCashBalance.release(_stmt);
    }
  }

  @Override
  public void updateDraftBalance(final int userId, final int merchantId, final String draftBal) {
    __db.assertNotSuspendingTransaction();
    // Follows the same flow as updateCashBalance but writes draftBalance; here too merchantId is
    // matched against id.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDraftBalance.acquire();
    int _argIndex = 1;
    if (draftBal == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, draftBal);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, userId);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, merchantId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateDraftBalance.release(_stmt);
    }
  }

  @Override
  public void updateBalance(final int id, final int userId, final String cashBalance, final String draftBalance) {
    __db.assertNotSuspendingTransaction();
    // Bind order follows the SQL: the two balances, then id, then userId, which reverses the id
    // and userId order used by updateCashBalance.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateBalance.acquire();
    int _argIndex = 1;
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

  @Override
  public void updateBalancePushAccept(final int id, final int userId, final String cashBalance) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateBalancePushAccept.acquire();
    int _argIndex = 1;
    if (cashBalance == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, cashBalance);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, userId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateBalancePushAccept.release(_stmt);
    }
  }

  @Override
  public void updateBalancePushReject(final int id, final int userId, final String cashBalance) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateBalancePushReject.acquire();
    int _argIndex = 1;
    if (cashBalance == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, cashBalance);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, userId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateBalancePushReject.release(_stmt);
    }
  }

  @Override
  public CashBalance getCashBalance(final int userId) {
    // Sorting by highest id with LIMIT 1 means a user with rows for several ids gets the one with
    // the largest id.
    final String _sql = "SELECT * FROM CashBalance WHERE userId=? ORDER BY id DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // getColumnIndexOrThrow throws IllegalArgumentException if the result lacks a column,
      // instead of reading a wrong index.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfCashBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "cashBalance");
      final int _cursorIndexOfDraftBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "draftBalance");
      final CashBalance _result;
      // moveToFirst is false on an empty result, and the method then returns null.
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpUserId;
        _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        final String _tmpCashBalance;
        _tmpCashBalance = _cursor.getString(_cursorIndexOfCashBalance);
        final String _tmpDraftBalance;
        _tmpDraftBalance = _cursor.getString(_cursorIndexOfDraftBalance);
        // Columns are read by the indexes found above, so their position in SELECT * does not
        // matter.
        _result = new CashBalance(_tmpId,_tmpUserId,_tmpCashBalance,_tmpDraftBalance);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor and the pooled query are given back even when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public CashBalance getCashBalance(final int parentBranchId, final int userId) {
    // Both id and userId must match, and parentBranchId is matched against the id column.
    final String _sql = "SELECT * FROM CashBalance WHERE id=? AND userId=? ORDER BY id DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, parentBranchId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, userId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfCashBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "cashBalance");
      final int _cursorIndexOfDraftBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "draftBalance");
      final CashBalance _result;
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpUserId;
        _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        final String _tmpCashBalance;
        _tmpCashBalance = _cursor.getString(_cursorIndexOfCashBalance);
        final String _tmpDraftBalance;
        _tmpDraftBalance = _cursor.getString(_cursorIndexOfDraftBalance);
        _result = new CashBalance(_tmpId,_tmpUserId,_tmpCashBalance,_tmpDraftBalance);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteBalance(final CashBalance balance) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle runs the DELETE for the entity; the count of removed rows is dropped.
      __deletionAdapterOfCashBalance.handle(balance);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
