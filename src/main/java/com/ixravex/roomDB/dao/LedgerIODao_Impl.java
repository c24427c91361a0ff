/*
 * Implements the LedgerIODao contract on top of a Room database, storing and reading LedgerIO
 * ledger rows in the `LedgerIO` table. The constructor builds one insert adapter, one delete
 * adapter, one update adapter and one shared delete-all statement, all tied to the same database,
 * so every later call goes through them. The four write methods each wrap their statement in a
 * transaction that commits only when the work finishes without throwing. The five read methods
 * bind their Integer filters into SQL, resolve column indexes by name, and rebuild each row into a
 * new LedgerIO through its 24-argument constructor, in column order. A null filter argument makes
 * the WHERE clause false, so those reads return an empty list instead of ignoring the filter.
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

import com.ixravex.roomDB.entity.LedgerIO;

import java.util.ArrayList;
import java.util.List;

/**
 * Final class holding only the database reference and the prepared adapters; it keeps no cached
 * rows, so every read goes back to the table and sees all writes committed before it.
 */
@SuppressWarnings("unchecked")
public final class LedgerIODao_Impl implements LedgerIODao {
  /**
   * The database every adapter and query below runs against; transactions begun here cover the
   * adapter statements because the adapters were built from this same instance.
   */
  private final RoomDatabase __db;

  /**
   * Writes whole rows with INSERT OR REPLACE, so inserting an object whose id already exists
   * overwrites that row rather than failing.
   */
  private final EntityInsertionAdapter<LedgerIO> __insertionAdapterOfLedgerIO;

  /**
   * Deletes by primary key only; the adapter reads nothing from the object but its id.
   */
  private final EntityDeletionOrUpdateAdapter<LedgerIO> __deletionAdapterOfLedgerIO;

  /**
   * Rewrites every column of an existing row, matched by id, with OR ABORT conflict handling.
   */
  private final EntityDeletionOrUpdateAdapter<LedgerIO> __updateAdapterOfLedgerIO;

  /**
   * One reusable statement for emptying the table, checked out with acquire and returned with
   * release around each use.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllLedgerIO;

  /**
   * All adapters must be built before any DAO method runs, since each method dereferences one of
   * these final fields; building them here keeps their SQL compiled lazily but shared for the
   * lifetime of this object.
   */
  public LedgerIODao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLedgerIO = new EntityInsertionAdapter<LedgerIO>(__db) {
      @Override
      public String createQuery() {
        // The 24 placeholders follow the column list exactly, and bind() fills them by position.
        // nullif(?, 0) turns an id of 0 into NULL, which lets SQLite choose a new key when `id` is
        // an integer primary key. Example: an object with id 0 gets a fresh id, while one with id
        // 5 replaces any existing row 5 because of OR REPLACE.
        return "INSERT OR REPLACE INTO `LedgerIO` (`id`,`merchant_id`,`account_head_id`,`account_head_name`,`account_group_id`,`account_group_name`,`parent_merchant_account_group_id`,`parent_merchant_account_group_name`,`merchant_name`,`ashram_id`,`receipt_number_prefix`,`year_month`,`fiscal_year`,`FY_month`,`Opening_cash_balance_Sys`,`Dr_Opening_cash_balance_Sys`,`Cr_Opening_cash_balance_Sys`,`dr_balance`,`cr_balance`,`Closing_cash_balance_sys`,`Dr_is_ledger_opening`,`Cr_is_ledger_opening`,`is_close_cashbook`,`is_cash_account`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LedgerIO value) {
        // Index 1 is the id and feeds nullif above; every later index must stay aligned with the
        // column order in createQuery, or values land in the wrong columns without any error.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getMerchant_id());
        stmt.bindLong(3, value.getAccount_head_id());
        // Text columns are bound as SQL NULL when the field is null rather than passing null to
        // bindString, so an entity with missing names still inserts.
        if (value.getAccount_head_name() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAccount_head_name());
        }
        // Integer ids need no null check because their getters feed bindLong directly with numeric
        // values.
        stmt.bindLong(5, value.getAccount_group_id());
        if (value.getAccount_group_name() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAccount_group_name());
        }
        stmt.bindLong(7, value.getParent_merchant_account_group_id());
        if (value.getParent_merchant_account_group_name() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getParent_merchant_account_group_name());
        }
        // Merchant name follows the same null-to-NULL rule as the other text columns; its position
        // 9 matches `merchant_name` in the column list.
        if (value.getMerchant_name() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getMerchant_name());
        }
        stmt.bindLong(10, value.getAshram_id());
        if (value.getReceipt_number_prefix() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getReceipt_number_prefix());
        }
        // Year-month and fiscal-month values are stored as integers while the fiscal year itself
        // (position 13) is stored as text and may be NULL.
        stmt.bindLong(12, value.getYear_month());
        if (value.getFiscal_year() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getFiscal_year());
        }
        stmt.bindLong(14, value.getFY_month());
        // Positions 15 through 20 hold the six balance amounts as integers, in the same order the
        // read methods later pass them to the LedgerIO constructor.
        stmt.bindLong(15, value.getOpening_cash_balance_Sys());
        stmt.bindLong(16, value.getDr_Opening_cash_balance_Sys());
        stmt.bindLong(17, value.getCr_Opening_cash_balance_Sys());
        stmt.bindLong(18, value.getDr_balance());
        stmt.bindLong(19, value.getCr_balance());
        stmt.bindLong(20, value.getClosing_cash_balance_sys());
        // The two ledger-opening markers are text columns, so they keep the null check even though
        // their neighbours are numeric.
        if (value.getDr_is_ledger_opening() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getDr_is_ledger_opening());
        }
        if (value.getCr_is_ledger_opening() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getCr_is_ledger_opening());
        }
        // The last two flags are bound as numbers through bindLong, so they are stored as integers
        // in the table and read back with getInt.
        stmt.bindLong(23, value.is_close_cashbook());
        stmt.bindLong(24, value.is_cash_account());
      }
    };
    this.__deletionAdapterOfLedgerIO = new EntityDeletionOrUpdateAdapter<LedgerIO>(__db) {
      @Override
      public String createQuery() {
        // Only the id decides which row is removed; an object whose id matches no row deletes
        // nothing and raises no error.
        return "DELETE FROM `LedgerIO` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LedgerIO value) {
        // The single placeholder takes the id as a long, matching the `id` integer column.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfLedgerIO = new EntityDeletionOrUpdateAdapter<LedgerIO>(__db) {
      @Override
      public String createQuery() {
        // SET covers all 24 columns in the same order as the insert, and the 25th placeholder
        // selects the row. OR ABORT means a constraint conflict stops this statement and raises an
        // exception, which the caller's transaction then rolls back.
        return "UPDATE OR ABORT `LedgerIO` SET `id` = ?,`merchant_id` = ?,`account_head_id` = ?,`account_head_name` = ?,`account_group_id` = ?,`account_group_name` = ?,`parent_merchant_account_group_id` = ?,`parent_merchant_account_group_name` = ?,`merchant_name` = ?,`ashram_id` = ?,`receipt_number_prefix` = ?,`year_month` = ?,`fiscal_year` = ?,`FY_month` = ?,`Opening_cash_balance_Sys` = ?,`Dr_Opening_cash_balance_Sys` = ?,`Cr_Opening_cash_balance_Sys` = ?,`dr_balance` = ?,`cr_balance` = ?,`Closing_cash_balance_sys` = ?,`Dr_is_ledger_opening` = ?,`Cr_is_ledger_opening` = ?,`is_close_cashbook` = ?,`is_cash_account` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LedgerIO value) {
        // Positions 1 through 24 mirror the insert binding exactly; a column added to one query
        // has to be added at the same position in both bind methods.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getMerchant_id());
        stmt.bindLong(3, value.getAccount_head_id());
        if (value.getAccount_head_name() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAccount_head_name());
        }
        stmt.bindLong(5, value.getAccount_group_id());
        if (value.getAccount_group_name() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAccount_group_name());
        }
        stmt.bindLong(7, value.getParent_merchant_account_group_id());
        if (value.getParent_merchant_account_group_name() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getParent_merchant_account_group_name());
        }
        if (value.getMerchant_name() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getMerchant_name());
        }
        stmt.bindLong(10, value.getAshram_id());
        if (value.getReceipt_number_prefix() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getReceipt_number_prefix());
        }
        stmt.bindLong(12, value.getYear_month());
        if (value.getFiscal_year() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getFiscal_year());
        }
        stmt.bindLong(14, value.getFY_month());
        stmt.bindLong(15, value.getOpening_cash_balance_Sys());
        stmt.bindLong(16, value.getDr_Opening_cash_balance_Sys());
        stmt.bindLong(17, value.getCr_Opening_cash_balance_Sys());
        stmt.bindLong(18, value.getDr_balance());
        stmt.bindLong(19, value.getCr_balance());
        stmt.bindLong(20, value.getClosing_cash_balance_sys());
        if (value.getDr_is_ledger_opening() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getDr_is_ledger_opening());
        }
        if (value.getCr_is_ledger_opening() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getCr_is_ledger_opening());
        }
        stmt.bindLong(23, value.is_close_cashbook());
        stmt.bindLong(24, value.is_cash_account());
        // The id is bound a second time for the WHERE clause, so the row updated is the one whose
        // id equals the object's id; since SET writes that same id back, this path never changes a
        // row's key.
        stmt.bindLong(25, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAllLedgerIO = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No placeholders, so the statement can be reused between calls without rebinding.
        final String _query = "DELETE FROM `LedgerIO`";
        return _query;
      }
    };
  }

  /**
   * Inserts every given object in one transaction and returns the row ids in argument order.
   * Example: inserting two objects with id 0 yields two newly assigned ids; an empty argument list
   * returns an empty list.
   */
  @Override
  public List<Long> insertLedgerIO(LedgerIO... ledgerIO) {
    // Room throws here if the thread is inside a suspending transaction, where a blocking call
    // like this one must not run.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insertAndReturnIdsList runs the insert once per element and collects each statement's row
      // id; with OR REPLACE, an object with an existing id returns that same id.
      List<Long> _result = this.__insertionAdapterOfLedgerIO.insertAndReturnIdsList(ledgerIO);
      // Marking success before endTransaction is what makes the commit happen; if any insert
      // throws, this line is skipped and endTransaction rolls back every insert of this call.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Ending in finally guarantees the transaction is closed on both success and failure, so the
      // connection is not left holding an open transaction.
      __db.endTransaction();
    }
  }

  @Override
  public void deleteLedgerIO(LedgerIO... ledgerIO) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple binds and executes the delete once per element; the affected-row count it
      // returns is not passed back to the caller.
      this.__deletionAdapterOfLedgerIO.handleMultiple(ledgerIO);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllLedgerIO() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction begins and released only after it ends, so
    // the shared statement is never handed out while still in use.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllLedgerIO.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete reports the number of deleted rows, which this method does not return.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release runs in finally even if the delete throws, so the shared statement is always
      // returned for the next call.
      __preparedStmtOfDeleteAllLedgerIO.release(_stmt);
    }
  }

  @Override
  public void updateLedgerIO(LedgerIO... ledgerIO) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each element runs the update once; an abort from one element throws out of handleMultiple,
      // skipping setTransactionSuccessful so earlier updates of the same call are rolled back as
      // well.
      this.__updateAdapterOfLedgerIO.handleMultiple(ledgerIO);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<LedgerIO> getLedgerList() {
    // The lowercase table name still matches `LedgerIO` because SQLite table names are
    // case-insensitive.
    final String _sql = "SELECT * FROM ledgerio";
    // Zero bind arguments, since the query has no placeholders; the acquired statement comes from
    // a pool and is released in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The cursor is opened outside any explicit transaction, so it reads whatever is committed at
    // this moment.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name before the loop, so the order of columns in
      // SELECT * does not matter; a missing column throws instead of reading the wrong data.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMerchantId = CursorUtil.getColumnIndexOrThrow(_cursor, "merchant_id");
      final int _cursorIndexOfAccountHeadId = CursorUtil.getColumnIndexOrThrow(_cursor, "account_head_id");
      final int _cursorIndexOfAccountHeadName = CursorUtil.getColumnIndexOrThrow(_cursor, "account_head_name");
      final int _cursorIndexOfAccountGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "account_group_id");
      final int _cursorIndexOfAccountGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "account_group_name");
      final int _cursorIndexOfParentMerchantAccountGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_merchant_account_group_id");
      final int _cursorIndexOfParentMerchantAccountGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_merchant_account_group_name");
      final int _cursorIndexOfMerchantName = CursorUtil.getColumnIndexOrThrow(_cursor, "merchant_name");
      final int _cursorIndexOfAshramId = CursorUtil.getColumnIndexOrThrow(_cursor, "ashram_id");
      final int _cursorIndexOfReceiptNumberPrefix = CursorUtil.getColumnIndexOrThrow(_cursor, "receipt_number_prefix");
      final int _cursorIndexOfYearMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "year_month");
      final int _cursorIndexOfFiscalYear = CursorUtil.getColumnIndexOrThrow(_cursor, "fiscal_year");
      final int _cursorIndexOfFYMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "FY_month");
      final int _cursorIndexOfOpeningCashBalanceSys = CursorUtil.getColumnIndexOrThrow(_cursor, "Opening_cash_balance_Sys");
      final int _cursorIndexOfDrOpeningCashBalanceSys = CursorUtil.getColumnIndexOrThrow(_cursor, "Dr_Opening_cash_balance_Sys");
      final int _cursorIndexOfCrOpeningCashBalanceSys = CursorUtil.getColumnIndexOrThrow(_cursor, "Cr_Opening_cash_balance_Sys");
      final int _cursorIndexOfDrBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "dr_balance");
      final int _cursorIndexOfCrBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "cr_balance");
      final int _cursorIndexOfClosingCashBalanceSys = CursorUtil.getColumnIndexOrThrow(_cursor, "Closing_cash_balance_sys");
      final int _cursorIndexOfDrIsLedgerOpening = CursorUtil.getColumnIndexOrThrow(_cursor, "Dr_is_ledger_opening");
      final int _cursorIndexOfCrIsLedgerOpening = CursorUtil.getColumnIndexOrThrow(_cursor, "Cr_is_ledger_opening");
      final int _cursorIndexOfIsCloseCashbook = CursorUtil.getColumnIndexOrThrow(_cursor, "is_close_cashbook");
      final int _cursorIndexOfIsCashAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "is_cash_account");
      // getCount sizes the list up front so it holds exactly one entry per row without growing.
      final List<LedgerIO> _result = new ArrayList<LedgerIO>(_cursor.getCount());
      // moveToNext starts before the first row, so the loop body runs once per row and not at all
      // for an empty result.
      while(_cursor.moveToNext()) {
        final LedgerIO _item;
        final int _tmpId;
        // Numeric columns are read with getInt because the LedgerIO constructor takes int values
        // for them.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpMerchant_id;
        _tmpMerchant_id = _cursor.getInt(_cursorIndexOfMerchantId);
        final int _tmpAccount_head_id;
        _tmpAccount_head_id = _cursor.getInt(_cursorIndexOfAccountHeadId);
        final String _tmpAccount_head_name;
        // getString returns null for a NULL text column, so nulls written by the insert and update
        // adapters come back as null fields.
        _tmpAccount_head_name = _cursor.getString(_cursorIndexOfAccountHeadName);
        final int _tmpAccount_group_id;
        _tmpAccount_group_id = _cursor.getInt(_cursorIndexOfAccountGroupId);
        final String _tmpAccount_group_name;
        _tmpAccount_group_name = _cursor.getString(_cursorIndexOfAccountGroupName);
        final int _tmpParent_merchant_account_group_id;
        _tmpParent_merchant_account_group_id = _cursor.getInt(_cursorIndexOfParentMerchantAccountGroupId);
        final String _tmpParent_merchant_account_group_name;
        _tmpParent_merchant_account_group_name = _cursor.getString(_cursorIndexOfParentMerchantAccountGroupName);
        final String _tmpMerchant_name;
        _tmpMerchant_name = _cursor.getString(_cursorIndexOfMerchantName);
        final int _tmpAshram_id;
        _tmpAshram_id = _cursor.getInt(_cursorIndexOfAshramId);
        final String _tmpReceipt_number_prefix;
        _tmpReceipt_number_prefix = _cursor.getString(_cursorIndexOfReceiptNumberPrefix);
        final int _tmpYear_month;
        _tmpYear_month = _cursor.getInt(_cursorIndexOfYearMonth);
        final String _tmpFiscal_year;
        _tmpFiscal_year = _cursor.getString(_cursorIndexOfFiscalYear);
        final int _tmpFY_month;
        _tmpFY_month = _cursor.getInt(_cursorIndexOfFYMonth);
        final int _tmpOpening_cash_balance_Sys;
        _tmpOpening_cash_balance_Sys = _cursor.getInt(_cursorIndexOfOpeningCashBalanceSys);
        final int _tmpDr_Opening_cash_balance_Sys;
        _tmpDr_Opening_cash_balance_Sys = _cursor.getInt(_cursorIndexOfDrOpeningCashBalanceSys);
        final int _tmpCr_Opening_cash_balance_Sys;
        _tmpCr_Opening_cash_balance_Sys = _cursor.getInt(_cursorIndexOfCrOpeningCashBalanceSys);
        final int _tmpDr_balance;
        _tmpDr_balance = _cursor.getInt(_cursorIndexOfDrBalance);
        final int _tmpCr_balance;
        _tmpCr_balance = _cursor.getInt(_cursorIndexOfCrBalance);
        final int _tmpClosing_cash_balance_sys;
        _tmpClosing_cash_balance_sys = _cursor.getInt(_cursorIndexOfClosingCashBalanceSys);
        final String _tmpDr_is_ledger_opening;
        _tmpDr_is_ledger_opening = _cursor.getString(_cursorIndexOfDrIsLedgerOpening);
        final String _tmpCr_is_ledger_opening;
        _tmpCr_is_ledger_opening = _cursor.getString(_cursorIndexOfCrIsLedgerOpening);
        final int _tmpIs_close_cashbook;
        _tmpIs_close_cashbook = _cursor.getInt(_cursorIndexOfIsCloseCashbook);
        final int _tmpIs_cash_account;
        _tmpIs_cash_account = _cursor.getInt(_cursorIndexOfIsCashAccount);
        // Arguments must follow the LedgerIO constructor's parameter order, which here matches the
        // table's column order; swapping two int arguments would compile but mix up the values.
        _item = new LedgerIO(_tmpId,_tmpMerchant_id,_tmpAccount_head_id,_tmpAccount_head_name,_tmpAccount_group_id,_tmpAccount_group_name,_tmpParent_merchant_account_group_id,_tmpParent_merchant_account_group_name,_tmpMerchant_name,_tmpAshram_id,_tmpReceipt_number_prefix,_tmpYear_month,_tmpFiscal_year,_tmpFY_month,_tmpOpening_cash_balance_Sys,_tmpDr_Opening_cash_balance_Sys,_tmpCr_Opening_cash_balance_Sys,_tmpDr_balance,_tmpCr_balance,_tmpClosing_cash_balance_sys,_tmpDr_is_ledger_opening,_tmpCr_is_ledger_opening,_tmpIs_close_cashbook,_tmpIs_cash_account);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the statement in finally frees them even if a column
      // lookup or constructor call throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<LedgerIO> getLedgerList(Integer id) {
    // The same id fills both placeholders: the first checks that the filter was given, the second
    // compares merchant_id, and a NULL makes the whole condition false.
    final String _sql = "SELECT * FROM ledgerio where ((? IS NOT NULL AND merchant_id=?))";
    // Two bind slots, one per placeholder, even though both carry the same value.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null Integer is bound as SQL NULL, since bindLong cannot take null; unboxing a null id
    // would throw instead.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, id);
    }
    // The second placeholder is bound separately because SQL positional parameters are not shared
    // between the two uses.
    _argIndex = 2;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    // Runs the filtered query with both slots bound; the row mapping that follows is identical to
    // the unfiltered list, so any column change must be made in every read method.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMerchantId = CursorUtil.getColumnIndexOrThrow(_cursor, "merchant_id");
      final int _cursorIndexOfAccountHeadId = CursorUtil.getColumnIndexOrThrow(_cursor, "account_head_id");
      final int _cursorIndexOfAccountHeadName = CursorUtil.getColumnIndexOrThrow(_cursor, "account_head_name");
      final int _cursorIndexOfAccountGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "account_group_id");
      final int _cursorIndexOfAccountGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "account_group_name");
      final int _cursorIndexOfParentMerchantAccountGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_merchant_account_group_id");
      final int _cursorIndexOfParentMerchantAccountGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_merchant_account_group_name");
      final int _cursorIndexOfMerchantName = CursorUtil.getColumnIndexOrThrow(_cursor, "merchant_name");
      final int _cursorIndexOfAshramId = CursorUtil.getColumnIndexOrThrow(_cursor, "ashram_id");
      final int _cursorIndexOfReceiptNumberPrefix = CursorUtil.getColumnIndexOrThrow(_cursor, "receipt_number_prefix");
      final int _cursorIndexOfYearMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "year_month");
      final int _cursorIndexOfFiscalYear = CursorUtil.getColumnIndexOrThrow(_cursor, "fiscal_year");
      final int _cursorIndexOfFYMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "FY_month");
      final int _cursorIndexOfOpeningCashBalanceSys = CursorUtil.getColumnIndexOrThrow(_cursor, "Opening_cash_balance_Sys");
      final int _cursorIndexOfDrOpeningCashBalanceSys = CursorUtil.getColumnIndexOrThrow(_cursor, "Dr_Opening_cash_balance_Sys");
      final int _cursorIndexOfCrOpeningCashBalanceSys = CursorUtil.getColumnIndexOrThrow(_cursor, "Cr_Opening_cash_balance_Sys");
      final int _cursorIndexOfDrBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "dr_balance");
      final int _cursorIndexOfCrBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "cr_balance");
      final int _cursorIndexOfClosingCashBalanceSys = CursorUtil.getColumnIndexOrThrow(_cursor, "Closing_cash_balance_sys");
      final int _cursorIndexOfDrIsLedgerOpening = CursorUtil.getColumnIndexOrThrow(_cursor, "Dr_is_ledger_opening");
      final int _cursorIndexOfCrIsLedgerOpening = CursorUtil.getColumnIndexOrThrow(_cursor, "Cr_is_ledger_opening");
      final int _cursorIndexOfIsCloseCashbook = CursorUtil.getColumnIndexOrThrow(_cursor, "is_close_cashbook");
      final int _cursorIndexOfIsCashAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "is_cash_account");
      // Capacity equals the number of rows that matched merchant_id, which is zero when the id was
      // null.
      final List<LedgerIO> _result = new ArrayList<LedgerIO>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LedgerIO _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpMerchant_id;
        _tmpMerchant_id = _cursor.getInt(_cursorIndexOfMerchantId);
        final int _tmpAccount_head_id;
        _tmpAccount_head_id = _cursor.getInt(_cursorIndexOfAccountHeadId);
        final String _tmpAccount_head_name;
        _tmpAccount_head_name = _cursor.getString(_cursorIndexOfAccountHeadName);
        final int _tmpAccount_group_id;
        _tmpAccount_group_id = _cursor.getInt(_cursorIndexOfAccountGroupId);
        final String _tmpAccount_group_name;
        _tmpAccount_group_name = _cursor.getString(_cursorIndexOfAccountGroupName);
        final int _tmpParent_merchant_account_group_id;
        _tmpParent_merchant_account_group_id = _cursor.getInt(_cursorIndexOfParentMerchantAccountGroupId);
        final String _tmpParent_merchant_account_group_name;
        _tmpParent_merchant_account_group_name = _cursor.getString(_cursorIndexOfParentMerchantAccountGroupName);
        final String _tmpMerchant_name;
        _tmpMerchant_name = _cursor.getString(_cursorIndexOfMerchantName);
        final int _tmpAshram_id;
        _tmpAshram_id = _cursor.getInt(_cursorIndexOfAshramId);
        final String _tmpReceipt_number_prefix;
        _tmpReceipt_number_prefix = _cursor.getString(_cursorIndexOfReceiptNumberPrefix);
        final int _tmpYear_month;
        _tmpYear_month = _cursor.getInt(_cursorIndexOfYearMonth);
        final String _tmpFiscal_year;
        _tmpFiscal_year = _cursor.getString(_cursorIndexOfFiscalYear);
        final int _tmpFY_month;
        _tmpFY_month = _cursor.getInt(_cursorIndexOfFYMonth);
        final int _tmpOpening_cash_balance_Sys;
        _tmpOpening_cash_balance_Sys = _cursor.getInt(_cursorIndexOfOpeningCashBalanceSys);
        final int _tmpDr_Opening_cash_balance_Sys;
        _tmpDr_Opening_cash_balance_Sys = _cursor.getInt(_cursorIndexOfDrOpeningCashBalanceSys);
        final int _tmpCr_Opening_cash_balance_Sys;
        _tmpCr_Opening_cash_balance_Sys = _cursor.getInt(_cursorIndexOfCrOpeningCashBalanceSys);
        final int _tmpDr_balance;
        _tmpDr_balance = _cursor.getInt(_cursorIndexOfDrBalance);
        final int _tmpCr_balance;
        _tmpCr_balance = _cursor.getInt(_cursorIndexOfCrBalance);
        final int _tmpClosing_cash_balance_sys;
        _tmpClosing_cash_balance_sys = _cursor.getInt(_cursorIndexOfClosingCashBalanceSys);
        final String _tmpDr_is_ledger_opening;
        _tmpDr_is_ledger_opening = _cursor.getString(_cursorIndexOfDrIsLedgerOpening);
        final String _tmpCr_is_ledger_opening;
        _tmpCr_is_ledger_opening = _cursor.getString(_cursorIndexOfCrIsLedgerOpening);
        final int _tmpIs_close_cashbook;
        _tmpIs_close_cashbook = _cursor.getInt(_cursorIndexOfIsCloseCashbook);
        final int _tmpIs_cash_account;
        _tmpIs_cash_account = _cursor.getInt(_cursorIndexOfIsCashAccount);
        // Each matching row becomes a new LedgerIO; the list holds no references back to the
        // cursor, which is closed below.
        _item = new LedgerIO(_tmpId,_tmpMerchant_id,_tmpAccount_head_id,_tmpAccount_head_name,_tmpAccount_group_id,_tmpAccount_group_name,_tmpParent_merchant_account_group_id,_tmpParent_merchant_account_group_name,_tmpMerchant_name,_tmpAshram_id,_tmpReceipt_number_prefix,_tmpYear_month,_tmpFiscal_year,_tmpFY_month,_tmpOpening_cash_balance_Sys,_tmpDr_Opening_cash_balance_Sys,_tmpCr_Opening_cash_balance_Sys,_tmpDr_balance,_tmpCr_balance,_tmpClosing_cash_balance_sys,_tmpDr_is_ledger_opening,_tmpCr_is_ledger_opening,_tmpIs_close_cashbook,_tmpIs_cash_account);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<LedgerIO> getLedgerList(Integer id, Integer accId) {
    // Each filter contributes a pair of placeholders, (? IS NOT NULL AND column = ?), joined by
    // AND, so every filter must be non-null for any row to match.
    final String _sql = "SELECT * FROM ledgerio  where ((? IS NOT NULL AND merchant_id=?) AND (? IS NOT NULL AND account_head_id=?))";
    // Four slots: positions 1 and 2 carry the merchant id, positions 3 and 4 carry the account
    // head id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, id);
    }
    _argIndex = 2;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, id);
    }
    // Switching to accId from here on; binding id into these positions would filter
    // account_head_id by the merchant value.
    _argIndex = 3;
    if (accId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, accId);
    }
    _argIndex = 4;
    if (accId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, accId);
    }
    __db.assertNotSuspendingTransaction();
    // The query runs only after all four positions are bound, because an unbound slot would be
    // treated as NULL and match nothing.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMerchantId = CursorUtil.getColumnIndexOrThrow(_cursor, "merchant_id");
      final int _cursorIndexOfAccountHeadId = CursorUtil.getColumnIndexOrThrow(_cursor, "account_head_id");
      final int _cursorIndexOfAccountHeadName = CursorUtil.getColumnIndexOrThrow(_cursor, "account_head_name");
      final int _cursorIndexOfAccountGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "account_group_id");
      final int _cursorIndexOfAccountGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "account_group_name");
      final int _cursorIndexOfParentMerchantAccountGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_merchant_account_group_id");
      final int _cursorIndexOfParentMerchantAccountGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_merchant_account_group_name");
      final int _cursorIndexOfMerchantName = CursorUtil.getColumnIndexOrThrow(_cursor, "merchant_name");
      final int _cursorIndexOfAshramId = CursorUtil.getColumnIndexOrThrow(_cursor, "ashram_id");
      final int _cursorIndexOfReceiptNumberPrefix = CursorUtil.getColumnIndexOrThrow(_cursor, "receipt_number_prefix");
      final int _cursorIndexOfYearMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "year_month");
      final int _cursorIndexOfFiscalYear = CursorUtil.getColumnIndexOrThrow(_cursor, "fiscal_year");
      final int _cursorIndexOfFYMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "FY_month");
      final int _cursorIndexOfOpeningCashBalanceSys = CursorUtil.getColumnIndexOrThrow(_cursor, "Opening_cash_balance_Sys");
      final int _cursorIndexOfDrOpeningCashBalanceSys = CursorUtil.getColumnIndexOrThrow(_cursor, "Dr_Opening_cash_balance_Sys");
      final int _cursorIndexOfCrOpeningCashBalanceSys = CursorUtil.getColumnIndexOrThrow(_cursor, "Cr_Opening_cash_balance_Sys");
      final int _cursorIndexOfDrBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "dr_balance");
      final int _cursorIndexOfCrBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "cr_balance");
      final int _cursorIndexOfClosingCashBalanceSys = CursorUtil.getColumnIndexOrThrow(_cursor, "Closing_cash_balance_sys");
      final int _cursorIndexOfDrIsLedgerOpening = CursorUtil.getColumnIndexOrThrow(_cursor, "Dr_is_ledger_opening");
      final int _cursorIndexOfCrIsLedgerOpening = CursorUtil.getColumnIndexOrThrow(_cursor, "Cr_is_ledger_opening");
      final int _cursorIndexOfIsCloseCashbook = CursorUtil.getColumnIndexOrThrow(_cursor, "is_close_cashbook");
      final int _cursorIndexOfIsCashAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "is_cash_account");
      // The list is empty when no row satisfies both equalities or when either argument was null.
      final List<LedgerIO> _result = new ArrayList<LedgerIO>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LedgerIO _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpMerchant_id;
        _tmpMerchant_id = _cursor.getInt(_cursorIndexOfMerchantId);
        final int _tmpAccount_head_id;
        _tmpAccount_head_id = _cursor.getInt(_cursorIndexOfAccountHeadId);
        final String _tmpAccount_head_name;
        _tmpAccount_head_name = _cursor.getString(_cursorIndexOfAccountHeadName);
        final int _tmpAccount_group_id;
        _tmpAccount_group_id = _cursor.getInt(_cursorIndexOfAccountGroupId);
        final String _tmpAccount_group_name;
        _tmpAccount_group_name = _cursor.getString(_cursorIndexOfAccountGroupName);
        final int _tmpParent_merchant_account_group_id;
        _tmpParent_merchant_account_group_id = _cursor.getInt(_cursorIndexOfParentMerchantAccountGroupId);
        final String _tmpParent_merchant_account_group_name;
        _tmpParent_merchant_account_group_name = _cursor.getString(_cursorIndexOfParentMerchantAccountGroupName);
        final String _tmpMerchant_name;
        _tmpMerchant_name = _cursor.getString(_cursorIndexOfMerchantName);
        final int _tmpAshram_id;
        _tmpAshram_id = _cursor.getInt(_cursorIndexOfAshramId);
        final String _tmpReceipt_number_prefix;
        _tmpReceipt_number_prefix = _cursor.getString(_cursorIndexOfReceiptNumberPrefix);
        final int _tmpYear_month;
        _tmpYear_month = _cursor.getInt(_cursorIndexOfYearMonth);
        final String _tmpFiscal_year;
        _tmpFiscal_year = _cursor.getString(_cursorIndexOfFiscalYear);
        final int _tmpFY_month;
        _tmpFY_month = _cursor.getInt(_cursorIndexOfFYMonth);
        final int _tmpOpening_cash_balance_Sys;
        _tmpOpening_cash_balance_Sys = _cursor.getInt(_cursorIndexOfOpeningCashBalanceSys);
        final int _tmpDr_Opening_cash_balance_Sys;
        _tmpDr_Opening_cash_balance_Sys = _cursor.getInt(_cursorIndexOfDrOpeningCashBalanceSys);
        final int _tmpCr_Opening_cash_balance_Sys;
        _tmpCr_Opening_cash_balance_Sys = _cursor.getInt(_cursorIndexOfCrOpeningCashBalanceSys);
        final int _tmpDr_balance;
        _tmpDr_balance = _cursor.getInt(_cursorIndexOfDrBalance);
        final int _tmpCr_balance;
        _tmpCr_balance = _cursor.getInt(_cursorIndexOfCrBalance);
        final int _tmpClosing_cash_balance_sys;
        _tmpClosing_cash_balance_sys = _cursor.getInt(_cursorIndexOfClosingCashBalanceSys);
        final String _tmpDr_is_ledger_opening;
        _tmpDr_is_ledger_opening = _cursor.getString(_cursorIndexOfDrIsLedgerOpening);
        final String _tmpCr_is_ledger_opening;
        _tmpCr_is_ledger_opening = _cursor.getString(_cursorIndexOfCrIsLedgerOpening);
        final int _tmpIs_close_cashbook;
        _tmpIs_close_cashbook = _cursor.getInt(_cursorIndexOfIsCloseCashbook);
        final int _tmpIs_cash_account;
        _tmpIs_cash_account = _cursor.getInt(_cursorIndexOfIsCashAccount);
        // Rows are rebuilt in full even though two columns were used for filtering, so callers get
        // complete entities.
        _item = new LedgerIO(_tmpId,_tmpMerchant_id,_tmpAccount_head_id,_tmpAccount_head_name,_tmpAccount_group_id,_tmpAccount_group_name,_tmpParent_merchant_account_group_id,_tmpParent_merchant_account_group_name,_tmpMerchant_name,_tmpAshram_id,_tmpReceipt_number_prefix,_tmpYear_month,_tmpFiscal_year,_tmpFY_month,_tmpOpening_cash_balance_Sys,_tmpDr_Opening_cash_balance_Sys,_tmpCr_Opening_cash_balance_Sys,_tmpDr_balance,_tmpCr_balance,_tmpClosing_cash_balance_sys,_tmpDr_is_ledger_opening,_tmpCr_is_ledger_opening,_tmpIs_close_cashbook,_tmpIs_cash_account);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<LedgerIO> getLedgerList(Integer id, Integer accId, Integer accgId) {
    // Three placeholder pairs joined by AND; their positions run merchant (1, 2), head (3, 4),
    // group (5, 6).
    final String _sql = "SELECT * FROM ledgerio  where ((? IS NOT NULL AND merchant_id=?) AND (? IS NOT NULL AND account_head_id=?) AND (? IS NOT NULL AND account_group_id=?))";
    // Six slots must be bound before querying; the count passed here has to match the placeholders
    // in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 6);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, id);
    }
    _argIndex = 2;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, id);
    }
    _argIndex = 3;
    if (accId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, accId);
    }
    _argIndex = 4;
    if (accId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, accId);
    }
    // Positions 5 and 6 take the account group id, the only filter not present in the two-argument
    // version.
    _argIndex = 5;
    if (accgId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, accgId);
    }
    _argIndex = 6;
    if (accgId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, accgId);
    }
    __db.assertNotSuspendingTransaction();
    // Same cursor handling as the other reads; only the WHERE clause and bound values differ.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMerchantId = CursorUtil.getColumnIndexOrThrow(_cursor, "merchant_id");
      final int _cursorIndexOfAccountHeadId = CursorUtil.getColumnIndexOrThrow(_cursor, "account_head_id");
      final int _cursorIndexOfAccountHeadName = CursorUtil.getColumnIndexOrThrow(_cursor, "account_head_name");
      final int _cursorIndexOfAccountGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "account_group_id");
      final int _cursorIndexOfAccountGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "account_group_name");
      final int _cursorIndexOfParentMerchantAccountGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_merchant_account_group_id");
      final int _cursorIndexOfParentMerchantAccountGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_merchant_account_group_name");
      final int _cursorIndexOfMerchantName = CursorUtil.getColumnIndexOrThrow(_cursor, "merchant_name");
      final int _cursorIndexOfAshramId = CursorUtil.getColumnIndexOrThrow(_cursor, "ashram_id");
      final int _cursorIndexOfReceiptNumberPrefix = CursorUtil.getColumnIndexOrThrow(_cursor, "receipt_number_prefix");
      final int _cursorIndexOfYearMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "year_month");
      final int _cursorIndexOfFiscalYear = CursorUtil.getColumnIndexOrThrow(_cursor, "fiscal_year");
      final int _cursorIndexOfFYMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "FY_month");
      final int _cursorIndexOfOpeningCashBalanceSys = CursorUtil.getColumnIndexOrThrow(_cursor, "Opening_cash_balance_Sys");
      final int _cursorIndexOfDrOpeningCashBalanceSys = CursorUtil.getColumnIndexOrThrow(_cursor, "Dr_Opening_cash_balance_Sys");
      final int _cursorIndexOfCrOpeningCashBalanceSys = CursorUtil.getColumnIndexOrThrow(_cursor, "Cr_Opening_cash_balance_Sys");
      final int _cursorIndexOfDrBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "dr_balance");
      final int _cursorIndexOfCrBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "cr_balance");
      final int _cursorIndexOfClosingCashBalanceSys = CursorUtil.getColumnIndexOrThrow(_cursor, "Closing_cash_balance_sys");
      final int _cursorIndexOfDrIsLedgerOpening = CursorUtil.getColumnIndexOrThrow(_cursor, "Dr_is_ledger_opening");
      final int _cursorIndexOfCrIsLedgerOpening = CursorUtil.getColumnIndexOrThrow(_cursor, "Cr_is_ledger_opening");
      final int _cursorIndexOfIsCloseCashbook = CursorUtil.getColumnIndexOrThrow(_cursor, "is_close_cashbook");
      final int _cursorIndexOfIsCashAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "is_cash_account");
      // Each row here satisfies all three filters, so the list may be smaller than for the
      // merchant-and-head query with the same first two arguments.
      final List<LedgerIO> _result = new ArrayList<LedgerIO>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LedgerIO _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpMerchant_id;
        _tmpMerchant_id = _cursor.getInt(_cursorIndexOfMerchantId);
        final int _tmpAccount_head_id;
        _tmpAccount_head_id = _cursor.getInt(_cursorIndexOfAccountHeadId);
        final String _tmpAccount_head_name;
        _tmpAccount_head_name = _cursor.getString(_cursorIndexOfAccountHeadName);
        final int _tmpAccount_group_id;
        _tmpAccount_group_id = _cursor.getInt(_cursorIndexOfAccountGroupId);
        final String _tmpAccount_group_name;
        _tmpAccount_group_name = _cursor.getString(_cursorIndexOfAccountGroupName);
        final int _tmpParent_merchant_account_group_id;
        _tmpParent_merchant_account_group_id = _cursor.getInt(_cursorIndexOfParentMerchantAccountGroupId);
        final String _tmpParent_merchant_account_group_name;
        _tmpParent_merchant_account_group_name = _cursor.getString(_cursorIndexOfParentMerchantAccountGroupName);
        final String _tmpMerchant_name;
        _tmpMerchant_name = _cursor.getString(_cursorIndexOfMerchantName);
        final int _tmpAshram_id;
        _tmpAshram_id = _cursor.getInt(_cursorIndexOfAshramId);
        final String _tmpReceipt_number_prefix;
        _tmpReceipt_number_prefix = _cursor.getString(_cursorIndexOfReceiptNumberPrefix);
        final int _tmpYear_month;
        _tmpYear_month = _cursor.getInt(_cursorIndexOfYearMonth);
        final String _tmpFiscal_year;
        _tmpFiscal_year = _cursor.getString(_cursorIndexOfFiscalYear);
        final int _tmpFY_month;
        _tmpFY_month = _cursor.getInt(_cursorIndexOfFYMonth);
        final int _tmpOpening_cash_balance_Sys;
        _tmpOpening_cash_balance_Sys = _cursor.getInt(_cursorIndexOfOpeningCashBalanceSys);
        final int _tmpDr_Opening_cash_balance_Sys;
        _tmpDr_Opening_cash_balance_Sys = _cursor.getInt(_cursorIndexOfDrOpeningCashBalanceSys);
        final int _tmpCr_Opening_cash_balance_Sys;
        _tmpCr_Opening_cash_balance_Sys = _cursor.getInt(_cursorIndexOfCrOpeningCashBalanceSys);
        final int _tmpDr_balance;
        _tmpDr_balance = _cursor.getInt(_cursorIndexOfDrBalance);
        final int _tmpCr_balance;
        _tmpCr_balance = _cursor.getInt(_cursorIndexOfCrBalance);
        final int _tmpClosing_cash_balance_sys;
        _tmpClosing_cash_balance_sys = _cursor.getInt(_cursorIndexOfClosingCashBalanceSys);
        final String _tmpDr_is_ledger_opening;
        _tmpDr_is_ledger_opening = _cursor.getString(_cursorIndexOfDrIsLedgerOpening);
        final String _tmpCr_is_ledger_opening;
        _tmpCr_is_ledger_opening = _cursor.getString(_cursorIndexOfCrIsLedgerOpening);
        final int _tmpIs_close_cashbook;
        _tmpIs_close_cashbook = _cursor.getInt(_cursorIndexOfIsCloseCashbook);
        final int _tmpIs_cash_account;
        _tmpIs_cash_account = _cursor.getInt(_cursorIndexOfIsCashAccount);
        // The object is built from the 24 values read above in constructor order.
        _item = new LedgerIO(_tmpId,_tmpMerchant_id,_tmpAccount_head_id,_tmpAccount_head_name,_tmpAccount_group_id,_tmpAccount_group_name,_tmpParent_merchant_account_group_id,_tmpParent_merchant_account_group_name,_tmpMerchant_name,_tmpAshram_id,_tmpReceipt_number_prefix,_tmpYear_month,_tmpFiscal_year,_tmpFY_month,_tmpOpening_cash_balance_Sys,_tmpDr_Opening_cash_balance_Sys,_tmpCr_Opening_cash_balance_Sys,_tmpDr_balance,_tmpCr_balance,_tmpClosing_cash_balance_sys,_tmpDr_is_ledger_opening,_tmpCr_is_ledger_opening,_tmpIs_close_cashbook,_tmpIs_cash_account);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<LedgerIO> getLedgerListWithAcGroup(Integer id, Integer accgId) {
    // Same placeholder pattern as the head filter but comparing account_group_id, so the third and
    // fourth slots carry accgId.
    final String _sql = "SELECT * FROM ledgerio  where ((? IS NOT NULL AND merchant_id=?) AND (? IS NOT NULL AND account_group_id=?))";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, id);
    }
    _argIndex = 2;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, id);
    }
    // Positions 3 and 4 receive accgId; passing accId here by mistake would compare a head id
    // against the group column.
    _argIndex = 3;
    if (accgId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, accgId);
    }
    _argIndex = 4;
    if (accgId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, accgId);
    }
    __db.assertNotSuspendingTransaction();
    // The query is executed only after the merchant and group slots are bound.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMerchantId = CursorUtil.getColumnIndexOrThrow(_cursor, "merchant_id");
      final int _cursorIndexOfAccountHeadId = CursorUtil.getColumnIndexOrThrow(_cursor, "account_head_id");
      final int _cursorIndexOfAccountHeadName = CursorUtil.getColumnIndexOrThrow(_cursor, "account_head_name");
      final int _cursorIndexOfAccountGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "account_group_id");
      final int _cursorIndexOfAccountGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "account_group_name");
      final int _cursorIndexOfParentMerchantAccountGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_merchant_account_group_id");
      final int _cursorIndexOfParentMerchantAccountGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_merchant_account_group_name");
      final int _cursorIndexOfMerchantName = CursorUtil.getColumnIndexOrThrow(_cursor, "merchant_name");
      final int _cursorIndexOfAshramId = CursorUtil.getColumnIndexOrThrow(_cursor, "ashram_id");
      final int _cursorIndexOfReceiptNumberPrefix = CursorUtil.getColumnIndexOrThrow(_cursor, "receipt_number_prefix");
      final int _cursorIndexOfYearMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "year_month");
      final int _cursorIndexOfFiscalYear = CursorUtil.getColumnIndexOrThrow(_cursor, "fiscal_year");
      final int _cursorIndexOfFYMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "FY_month");
      final int _cursorIndexOfOpeningCashBalanceSys = CursorUtil.getColumnIndexOrThrow(_cursor, "Opening_cash_balance_Sys");
      final int _cursorIndexOfDrOpeningCashBalanceSys = CursorUtil.getColumnIndexOrThrow(_cursor, "Dr_Opening_cash_balance_Sys");
      final int _cursorIndexOfCrOpeningCashBalanceSys = CursorUtil.getColumnIndexOrThrow(_cursor, "Cr_Opening_cash_balance_Sys");
      final int _cursorIndexOfDrBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "dr_balance");
      final int _cursorIndexOfCrBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "cr_balance");
      final int _cursorIndexOfClosingCashBalanceSys = CursorUtil.getColumnIndexOrThrow(_cursor, "Closing_cash_balance_sys");
      final int _cursorIndexOfDrIsLedgerOpening = CursorUtil.getColumnIndexOrThrow(_cursor, "Dr_is_ledger_opening");
      final int _cursorIndexOfCrIsLedgerOpening = CursorUtil.getColumnIndexOrThrow(_cursor, "Cr_is_ledger_opening");
      final int _cursorIndexOfIsCloseCashbook = CursorUtil.getColumnIndexOrThrow(_cursor, "is_close_cashbook");
      final int _cursorIndexOfIsCashAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "is_cash_account");
      // One list entry per row in the merchant's chosen account group, possibly spanning several
      // account heads.
      final List<LedgerIO> _result = new ArrayList<LedgerIO>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LedgerIO _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpMerchant_id;
        _tmpMerchant_id = _cursor.getInt(_cursorIndexOfMerchantId);
        final int _tmpAccount_head_id;
        _tmpAccount_head_id = _cursor.getInt(_cursorIndexOfAccountHeadId);
        final String _tmpAccount_head_name;
        _tmpAccount_head_name = _cursor.getString(_cursorIndexOfAccountHeadName);
        final int _tmpAccount_group_id;
        _tmpAccount_group_id = _cursor.getInt(_cursorIndexOfAccountGroupId);
        final String _tmpAccount_group_name;
        _tmpAccount_group_name = _cursor.getString(_cursorIndexOfAccountGroupName);
        final int _tmpParent_merchant_account_group_id;
        _tmpParent_merchant_account_group_id = _cursor.getInt(_cursorIndexOfParentMerchantAccountGroupId);
        final String _tmpParent_merchant_account_group_name;
        _tmpParent_merchant_account_group_name = _cursor.getString(_cursorIndexOfParentMerchantAccountGroupName);
        final String _tmpMerchant_name;
        _tmpMerchant_name = _cursor.getString(_cursorIndexOfMerchantName);
        final int _tmpAshram_id;
        _tmpAshram_id = _cursor.getInt(_cursorIndexOfAshramId);
        final String _tmpReceipt_number_prefix;
        _tmpReceipt_number_prefix = _cursor.getString(_cursorIndexOfReceiptNumberPrefix);
        final int _tmpYear_month;
        _tmpYear_month = _cursor.getInt(_cursorIndexOfYearMonth);
        final String _tmpFiscal_year;
        _tmpFiscal_year = _cursor.getString(_cursorIndexOfFiscalYear);
        final int _tmpFY_month;
        _tmpFY_month = _cursor.getInt(_cursorIndexOfFYMonth);
        final int _tmpOpening_cash_balance_Sys;
        _tmpOpening_cash_balance_Sys = _cursor.getInt(_cursorIndexOfOpeningCashBalanceSys);
        final int _tmpDr_Opening_cash_balance_Sys;
        _tmpDr_Opening_cash_balance_Sys = _cursor.getInt(_cursorIndexOfDrOpeningCashBalanceSys);
        final int _tmpCr_Opening_cash_balance_Sys;
        _tmpCr_Opening_cash_balance_Sys = _cursor.getInt(_cursorIndexOfCrOpeningCashBalanceSys);
        final int _tmpDr_balance;
        _tmpDr_balance = _cursor.getInt(_cursorIndexOfDrBalance);
        final int _tmpCr_balance;
        _tmpCr_balance = _cursor.getInt(_cursorIndexOfCrBalance);
        final int _tmpClosing_cash_balance_sys;
        _tmpClosing_cash_balance_sys = _cursor.getInt(_cursorIndexOfClosingCashBalanceSys);
        final String _tmpDr_is_ledger_opening;
        _tmpDr_is_ledger_opening = _cursor.getString(_cursorIndexOfDrIsLedgerOpening);
        final String _tmpCr_is_ledger_opening;
        _tmpCr_is_ledger_opening = _cursor.getString(_cursorIndexOfCrIsLedgerOpening);
        final int _tmpIs_close_cashbook;
        _tmpIs_close_cashbook = _cursor.getInt(_cursorIndexOfIsCloseCashbook);
        final int _tmpIs_cash_account;
        _tmpIs_cash_account = _cursor.getInt(_cursorIndexOfIsCashAccount);
        // Built the same way as in the other reads, so a change to the LedgerIO constructor's
        // parameters must be reflected in all five reads.
        _item = new LedgerIO(_tmpId,_tmpMerchant_id,_tmpAccount_head_id,_tmpAccount_head_name,_tmpAccount_group_id,_tmpAccount_group_name,_tmpParent_merchant_account_group_id,_tmpParent_merchant_account_group_name,_tmpMerchant_name,_tmpAshram_id,_tmpReceipt_number_prefix,_tmpYear_month,_tmpFiscal_year,_tmpFY_month,_tmpOpening_cash_balance_Sys,_tmpDr_Opening_cash_balance_Sys,_tmpCr_Opening_cash_balance_Sys,_tmpDr_balance,_tmpCr_balance,_tmpClosing_cash_balance_sys,_tmpDr_is_ledger_opening,_tmpCr_is_ledger_opening,_tmpIs_close_cashbook,_tmpIs_cash_account);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing and releasing in finally frees the cursor and the pooled statement even when the
      // mapping above throws.
      _cursor.close();
      _statement.release();
    }
  }
}
