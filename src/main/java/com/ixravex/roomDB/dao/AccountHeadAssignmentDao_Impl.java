/*
 * Stores and reads two tables through one RoomDatabase: AccountHeadCrDr rows, whose dr and cr
 * lists are kept as strings by TypeConvertersCrDr, and AccountHeadCrDrDOP rows, whose dop list is
 * kept as a string by TypeConvertersDop and which are scoped by user_id. The insert adapters and
 * delete statements are built once in the constructor and reused by every call. Each write runs in
 * its own transaction, which commits only if the statement finishes without throwing. Each read
 * binds its arguments and runs a pooled query. It then maps every row's columns back into entity
 * objects through the same converters used on write. Finally it closes the cursor and releases the
 * query, even on failure.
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

import com.ixravex.roomDB.entity.AccountHeadCrDr;
import com.ixravex.roomDB.entity.AccountHeadCrDrDOP;
import com.ixravex.roomDB.entity.CrDrItem;
import com.ixravex.roomDB.entity.DOP;
import com.ixravex.utils.TypeConvertersCrDr;
import com.ixravex.utils.TypeConvertersDop;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements AccountHeadAssignmentDao; every statement and query it holds is tied to the database
 * given to the constructor.
 */
@SuppressWarnings("unchecked")
public final class AccountHeadAssignmentDao_Impl implements AccountHeadAssignmentDao {
  /**
   * Database that every statement and query here runs against; it also supplies the begin,
   * mark-successful and end transaction calls.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<AccountHeadCrDr> __insertionAdapterOfAccountHeadCrDr;

  private final EntityInsertionAdapter<AccountHeadCrDrDOP> __insertionAdapterOfAccountHeadCrDrDOP;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAccountHeadAssignment;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAccountHeadAssignmentDOP;

  /**
   * Converter instances live as long as the DAO and serve both directions: binding list columns on
   * insert and rebuilding lists on read. A change to one direction must be mirrored in the other.
   */
  private final TypeConvertersCrDr __typeConvertersCrDr = new TypeConvertersCrDr();

  private final TypeConvertersDop __typeConvertersDop = new TypeConvertersDop();

  public AccountHeadAssignmentDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAccountHeadCrDr = new EntityInsertionAdapter<AccountHeadCrDr>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) sends an id of 0 as NULL rather than as the value 0, and any other id is
        // written as given. OR REPLACE deletes an existing row that conflicts on a unique key and
        // writes the new one in its place instead of failing.
        return "INSERT OR REPLACE INTO `AccountHeadCrDr` (`id`,`slug`,`dr_type`,`cr_type`,`agent_types_id`,`agent_types_name`,`dr`,`cr`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AccountHeadCrDr value) {
        // Parameter positions must follow the column list in createQuery: id is 1, the nullable
        // strings are 2, 3, 4 and 6, agent_types_id is 5, and the converted dr and cr lists are 7
        // and 8.
        stmt.bindLong(1, value.getId());
        // Null string fields are bound as SQL NULL, because bindString does not accept null.
        if (value.getSlug() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSlug());
        }
        if (value.getDr_type() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDr_type());
        }
        if (value.getCr_type() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCr_type());
        }
        stmt.bindLong(5, value.getAgent_types_id());
        if (value.getAgent_types_name() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAgent_types_name());
        }
        // The dr list is turned into one string by the converter; a null result is stored as NULL.
        // getAccountHeadAssignment feeds the stored text back through stringToPettyCashList.
        final String _tmp = __typeConvertersCrDr.pettyCashListToString(value.getDr());
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp);
        }
        final String _tmp_1 = __typeConvertersCrDr.pettyCashListToString(value.getCr());
        if (_tmp_1 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_1);
        }
      }
    };
    this.__insertionAdapterOfAccountHeadCrDrDOP = new EntityInsertionAdapter<AccountHeadCrDrDOP>(__db) {
      @Override
      public String createQuery() {
        // Same nullif and OR REPLACE handling as the AccountHeadCrDr insert. Here user_id, ho_id
        // and trx_id are bound as numbers, and the dop list goes through TypeConvertersDop at
        // position 7.
        return "INSERT OR REPLACE INTO `AccountHeadCrDrDOP` (`id`,`user_id`,`ho_id`,`slug`,`trx_type`,`trx_id`,`dop`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AccountHeadCrDrDOP value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getUser_id());
        stmt.bindLong(3, value.getHo_id());
        if (value.getSlug() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSlug());
        }
        if (value.getTrx_type() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTrx_type());
        }
        stmt.bindLong(6, value.getTrx_id());
        final String _tmp = __typeConvertersDop.pettyCashListToString(value.getDop());
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp);
        }
      }
    };
    this.__preparedStmtOfDeleteAccountHeadAssignment = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every AccountHeadCrDr row with no filter, unlike the DOP delete below, which
        // keeps the rows of other users.
        final String _query = "DELETE from AccountHeadCrDr";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAccountHeadAssignmentDOP = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The single placeholder is user_id, which deleteAccountHeadAssignmentDOP binds before
        // each run.
        final String _query = "DELETE from AccountHeadCrDrDOP WHERE user_id=?";
        return _query;
      }
    };
  }

  @Override
  public List<Long> insertAccountHeadAssignment(final AccountHeadCrDr... cards) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfAccountHeadCrDr.insertAndReturnIdsList(cards);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertAccountHeadAssignmentDOP(final AccountHeadCrDrDOP... cards) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfAccountHeadCrDrDOP.insertAndReturnIdsList(cards);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAccountHeadAssignment() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction and released in finally after
    // endTransaction, so it goes back for reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAccountHeadAssignment.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAccountHeadAssignment.release(_stmt);
    }
  }

  @Override
  public void deleteAccountHeadAssignmentDOP(final int userId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAccountHeadAssignmentDOP.acquire();
    int _argIndex = 1;
    // userId is bound before the transaction starts. Only rows with that user_id are removed, so
    // an id with no rows deletes nothing and does not fail.
    _stmt.bindLong(_argIndex, userId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAccountHeadAssignmentDOP.release(_stmt);
    }
  }

  @Override
  public List<AccountHeadCrDr> getAccountHeadAssignment() {
    // Reads every AccountHeadCrDr row in no guaranteed order, since the query has no ORDER BY; an
    // empty table gives an empty list, not null.
    final String _sql = "SELECT * from AccountHeadCrDr";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false asks Room not to copy the cursor, and null means no cancellation signal; the cursor
    // stays open until the finally block.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved once by name before the loop; if the result lacks any of
      // these columns, the call throws instead of reading the wrong data.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "slug");
      final int _cursorIndexOfDrType = CursorUtil.getColumnIndexOrThrow(_cursor, "dr_type");
      final int _cursorIndexOfCrType = CursorUtil.getColumnIndexOrThrow(_cursor, "cr_type");
      final int _cursorIndexOfAgentTypesId = CursorUtil.getColumnIndexOrThrow(_cursor, "agent_types_id");
      final int _cursorIndexOfAgentTypesName = CursorUtil.getColumnIndexOrThrow(_cursor, "agent_types_name");
      final int _cursorIndexOfDr = CursorUtil.getColumnIndexOrThrow(_cursor, "dr");
      final int _cursorIndexOfCr = CursorUtil.getColumnIndexOrThrow(_cursor, "cr");
      // The list is presized to the row count, so adding each mapped row does not make it grow.
      final List<AccountHeadCrDr> _result = new ArrayList<AccountHeadCrDr>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final AccountHeadCrDr _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpSlug;
        _tmpSlug = _cursor.getString(_cursorIndexOfSlug);
        final String _tmpDr_type;
        _tmpDr_type = _cursor.getString(_cursorIndexOfDrType);
        final String _tmpCr_type;
        _tmpCr_type = _cursor.getString(_cursorIndexOfCrType);
        final int _tmpAgent_types_id;
        _tmpAgent_types_id = _cursor.getInt(_cursorIndexOfAgentTypesId);
        final String _tmpAgent_types_name;
        _tmpAgent_types_name = _cursor.getString(_cursorIndexOfAgentTypesName);
        final ArrayList<CrDrItem> _tmpDr;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfDr);
        // Stored text is turned back into the dr list by the converter that wrote it on insert.
        _tmpDr = __typeConvertersCrDr.stringToPettyCashList(_tmp);
        final ArrayList<CrDrItem> _tmpCr;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfCr);
        _tmpCr = __typeConvertersCrDr.stringToPettyCashList(_tmp_1);
        // Arguments go in the constructor's order: id, slug, dr_type, cr_type, agent_types_id,
        // agent_types_name, dr, cr.
        _item = new AccountHeadCrDr(_tmpId,_tmpSlug,_tmpDr_type,_tmpCr_type,_tmpAgent_types_id,_tmpAgent_types_name,_tmpDr,_tmpCr);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query happen even if mapping throws, so
      // neither is left open.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public AccountHeadCrDr getAccountHeadAssignmentBySlug(final String slug) {
    // Returns the first matching row, or null when none match. With several matches, which row
    // comes first is not fixed, because the query has no ORDER BY.
    final String _sql = "SELECT * from AccountHeadCrDr WHERE slug=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null slug binds NULL, and slug=NULL is never true in SQL. So null always yields a null
    // result, even if rows with a NULL slug exist.
    if (slug == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, slug);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "slug");
      final int _cursorIndexOfDrType = CursorUtil.getColumnIndexOrThrow(_cursor, "dr_type");
      final int _cursorIndexOfCrType = CursorUtil.getColumnIndexOrThrow(_cursor, "cr_type");
      final int _cursorIndexOfAgentTypesId = CursorUtil.getColumnIndexOrThrow(_cursor, "agent_types_id");
      final int _cursorIndexOfAgentTypesName = CursorUtil.getColumnIndexOrThrow(_cursor, "agent_types_name");
      final int _cursorIndexOfDr = CursorUtil.getColumnIndexOrThrow(_cursor, "dr");
      final int _cursorIndexOfCr = CursorUtil.getColumnIndexOrThrow(_cursor, "cr");
      final AccountHeadCrDr _result;
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpSlug;
        _tmpSlug = _cursor.getString(_cursorIndexOfSlug);
        final String _tmpDr_type;
        _tmpDr_type = _cursor.getString(_cursorIndexOfDrType);
        final String _tmpCr_type;
        _tmpCr_type = _cursor.getString(_cursorIndexOfCrType);
        final int _tmpAgent_types_id;
        _tmpAgent_types_id = _cursor.getInt(_cursorIndexOfAgentTypesId);
        final String _tmpAgent_types_name;
        _tmpAgent_types_name = _cursor.getString(_cursorIndexOfAgentTypesName);
        final ArrayList<CrDrItem> _tmpDr;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfDr);
        _tmpDr = __typeConvertersCrDr.stringToPettyCashList(_tmp);
        final ArrayList<CrDrItem> _tmpCr;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfCr);
        _tmpCr = __typeConvertersCrDr.stringToPettyCashList(_tmp_1);
        _result = new AccountHeadCrDr(_tmpId,_tmpSlug,_tmpDr_type,_tmpCr_type,_tmpAgent_types_id,_tmpAgent_types_name,_tmpDr,_tmpCr);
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
  public List<AccountHeadCrDrDOP> getAccountHeadAssignmentDOP(final int userId) {
    // Returns all DOP rows of one user: for example, userId 7 reads only rows whose user_id is 7,
    // and an id with no rows gives an empty list.
    final String _sql = "SELECT * from AccountHeadCrDrDOP WHERE user_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfHoId = CursorUtil.getColumnIndexOrThrow(_cursor, "ho_id");
      final int _cursorIndexOfSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "slug");
      final int _cursorIndexOfTrxType = CursorUtil.getColumnIndexOrThrow(_cursor, "trx_type");
      final int _cursorIndexOfTrxId = CursorUtil.getColumnIndexOrThrow(_cursor, "trx_id");
      final int _cursorIndexOfDop = CursorUtil.getColumnIndexOrThrow(_cursor, "dop");
      final List<AccountHeadCrDrDOP> _result = new ArrayList<AccountHeadCrDrDOP>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final AccountHeadCrDrDOP _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpUser_id;
        _tmpUser_id = _cursor.getInt(_cursorIndexOfUserId);
        final int _tmpHo_id;
        _tmpHo_id = _cursor.getInt(_cursorIndexOfHoId);
        final String _tmpSlug;
        _tmpSlug = _cursor.getString(_cursorIndexOfSlug);
        final String _tmpTrx_type;
        _tmpTrx_type = _cursor.getString(_cursorIndexOfTrxType);
        final int _tmpTrx_id;
        _tmpTrx_id = _cursor.getInt(_cursorIndexOfTrxId);
        final ArrayList<DOP> _tmpDop;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfDop);
        // The dop text is rebuilt into a list of DOP by the same TypeConvertersDop used in the
        // insert adapter.
        _tmpDop = __typeConvertersDop.stringToPettyCashList(_tmp);
        _item = new AccountHeadCrDrDOP(_tmpId,_tmpUser_id,_tmpHo_id,_tmpSlug,_tmpTrx_type,_tmpTrx_id,_tmpDop);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public AccountHeadCrDrDOP getAccountHeadAssignmentBySlugDOP(final String slug, final int userId) {
    // Both conditions must hold, so a row with the right slug but another user_id is not returned;
    // a null slug matches nothing, as in getAccountHeadAssignmentBySlug.
    final String _sql = "SELECT * from AccountHeadCrDrDOP WHERE slug=? AND user_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (slug == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, slug);
    }
    // The index moves to 2 because user_id is the second placeholder in the query text.
    _argIndex = 2;
    _statement.bindLong(_argIndex, userId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfHoId = CursorUtil.getColumnIndexOrThrow(_cursor, "ho_id");
      final int _cursorIndexOfSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "slug");
      final int _cursorIndexOfTrxType = CursorUtil.getColumnIndexOrThrow(_cursor, "trx_type");
      final int _cursorIndexOfTrxId = CursorUtil.getColumnIndexOrThrow(_cursor, "trx_id");
      final int _cursorIndexOfDop = CursorUtil.getColumnIndexOrThrow(_cursor, "dop");
      final AccountHeadCrDrDOP _result;
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpUser_id;
        _tmpUser_id = _cursor.getInt(_cursorIndexOfUserId);
        final int _tmpHo_id;
        _tmpHo_id = _cursor.getInt(_cursorIndexOfHoId);
        final String _tmpSlug;
        _tmpSlug = _cursor.getString(_cursorIndexOfSlug);
        final String _tmpTrx_type;
        _tmpTrx_type = _cursor.getString(_cursorIndexOfTrxType);
        final int _tmpTrx_id;
        _tmpTrx_id = _cursor.getInt(_cursorIndexOfTrxId);
        final ArrayList<DOP> _tmpDop;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfDop);
        _tmpDop = __typeConvertersDop.stringToPettyCashList(_tmp);
        _result = new AccountHeadCrDrDOP(_tmpId,_tmpUser_id,_tmpHo_id,_tmpSlug,_tmpTrx_type,_tmpTrx_id,_tmpDop);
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
  public AccountHeadCrDrDOP getAccountHeadAssignmentByTrxId(final int trxID, final int userId) {
    // Looks up by trx_id within one user and returns the first such row, or null. If a user has
    // duplicate trx_id values, which row comes back is not fixed.
    final String _sql = "SELECT * from AccountHeadCrDrDOP WHERE trx_id=? AND user_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, trxID);
    _argIndex = 2;
    _statement.bindLong(_argIndex, userId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfHoId = CursorUtil.getColumnIndexOrThrow(_cursor, "ho_id");
      final int _cursorIndexOfSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "slug");
      final int _cursorIndexOfTrxType = CursorUtil.getColumnIndexOrThrow(_cursor, "trx_type");
      final int _cursorIndexOfTrxId = CursorUtil.getColumnIndexOrThrow(_cursor, "trx_id");
      final int _cursorIndexOfDop = CursorUtil.getColumnIndexOrThrow(_cursor, "dop");
      final AccountHeadCrDrDOP _result;
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpUser_id;
        _tmpUser_id = _cursor.getInt(_cursorIndexOfUserId);
        final int _tmpHo_id;
        _tmpHo_id = _cursor.getInt(_cursorIndexOfHoId);
        final String _tmpSlug;
        _tmpSlug = _cursor.getString(_cursorIndexOfSlug);
        final String _tmpTrx_type;
        _tmpTrx_type = _cursor.getString(_cursorIndexOfTrxType);
        final int _tmpTrx_id;
        _tmpTrx_id = _cursor.getInt(_cursorIndexOfTrxId);
        final ArrayList<DOP> _tmpDop;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfDop);
        _tmpDop = __typeConvertersDop.stringToPettyCashList(_tmp);
        _result = new AccountHeadCrDrDOP(_tmpId,_tmpUser_id,_tmpHo_id,_tmpSlug,_tmpTrx_type,_tmpTrx_id,_tmpDop);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Cursor and pooled query are freed on every path, including when a column lookup throws.
      _cursor.close();
      _statement.release();
    }
  }
}
