/*
 * Reads and writes PaymentModeCashLedger rows in an SQLite table through Room, implementing
 * PaymentModeLedgerDao. The constructor prepares four reusable write statements over the shared
 * __db: an insert-or-replace, a delete by id, a full-row update by id and a delete of every row.
 * The insert, delete, update and delete-all methods each run one of those inside a transaction on
 * __db. The read methods take a pooled RoomSQLiteQuery, bind their filter arguments, run it, and
 * turn every cursor row into a new PaymentModeCashLedger by looking up each of the 27 columns by
 * name. Every method first calls Room's check against being used from a suspending transaction's
 * coroutine context, and then blocks the calling thread until its SQL has finished.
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

import com.ixravex.roomDB.entity.PaymentModeCashLedger;

import java.util.ArrayList;
import java.util.List;

/**
 * Every method is synchronous: it runs its SQL on the caller's thread and returns only when the
 * statement or query has completed, and Room itself rejects main-thread use unless the database
 * was built to allow it. The instance keeps no per-call data in fields; the only shared state is
 * __db and the four reusable statements built in the constructor, which all callers of this object
 * share.
 */
public final class PaymentModeLedgerDao_Impl implements PaymentModeLedgerDao {
  /**
   * Database handle shared by every adapter, statement and query below; transactions are begun,
   * marked successful and ended on it, and the read methods run their cursors through it.
   */
  private final RoomDatabase __db;

  /**
   * Reusable insert statement with its row binder; only insertPaymentModeLedger uses it, and it
   * writes all 27 columns of each entity.
   */
  private final EntityInsertionAdapter<PaymentModeCashLedger> __insertionAdapterOfPaymentModeCashLedger;

  /**
   * Reusable delete statement keyed on id alone; deletePaymentModeLedger runs it once per entity
   * passed in.
   */
  private final EntityDeletionOrUpdateAdapter<PaymentModeCashLedger> __deletionAdapterOfPaymentModeCashLedger;

  /**
   * Reusable full-row update keyed on id; updatePaymentModeLedger runs it once per entity passed
   * in.
   */
  private final EntityDeletionOrUpdateAdapter<PaymentModeCashLedger> __updateAdapterOfPaymentModeCashLedger;

  /**
   * Reusable statement that empties the table; deleteAllPaymentModeLedger acquires it before use
   * and releases it afterwards so the next caller can reuse the prepared form.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllPaymentModeLedger;

  /**
   * Only wires each adapter to __db and its SQL text; no SQL runs here, because Room's shared
   * statements prepare their SQL when first acquired. A database whose schema lacks the
   * PaymentModeCashLedger table therefore fails at the first method call that touches it, not
   * during construction.
   */
  public PaymentModeLedgerDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPaymentModeCashLedger = new EntityInsertionAdapter<PaymentModeCashLedger>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE means a row that clashes with an existing key or unique constraint
        // replaces the old row instead of failing. nullif(?, 0) turns an id of 0 into NULL; when
        // id is the table's INTEGER PRIMARY KEY, SQLite then assigns a fresh rowid. Example:
        // inserting an entity with id 0 twice adds two rows, while inserting one with id 5 twice
        // leaves a single row 5 holding the second entity's values.
        return "INSERT OR REPLACE INTO `PaymentModeCashLedger` (`id`,`merchant_id`,`account_head_id`,`account_head_name`,`account_group_id`,`account_group_name`,`parent_merchant_account_group_id`,`parent_merchant_account_group_name`,`merchant_name`,`ashram_id`,`receipt_number_prefix`,`year_month`,`fiscal_year`,`FY_month`,`Opening_cash_balance_Sys`,`Dr_Opening_cash_balance_Sys`,`Cr_Opening_cash_balance_Sys`,`dr_balance`,`cr_balance`,`Closing_cash_balance_sys`,`Dr_is_ledger_opening`,`Cr_is_ledger_opening`,`is_close_cashbook`,`is_cash_account`,`payment_mode`,`payment_mode_id`,`payment_mode_name`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Placeholder positions follow the column list above exactly, 1 for id through 27 for
      // payment_mode_name. Adding, removing or reordering a column means changing the SQL list,
      // these indices and the update binder together, or values land in the wrong columns without
      // any error.
      @Override
      public void bind(SupportSQLiteStatement stmt, PaymentModeCashLedger value) {
        // The raw id is bound here; the nullif in the SQL, not this code, decides that 0 means a
        // new row.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getMerchant_id());
        stmt.bindLong(3, value.getAccount_head_id());
        // Each String field is split into bindNull or bindString because Android's bindString
        // rejects a null value with an IllegalArgumentException; a null name is therefore stored
        // as SQL NULL, not as empty text.
        if (value.getAccount_head_name() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAccount_head_name());
        }
        // Numeric fields such as this one are bound with bindLong and have no null branch, so the
        // entity is expected to supply a number for each; an int is widened to 64 bits with its
        // value unchanged.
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
        // The balance columns from Opening_cash_balance_Sys to Closing_cash_balance_sys are bound
        // as integers, so whatever unit the entity uses for these amounts is stored as a whole
        // number with no fractional part.
        stmt.bindLong(15, value.getOpening_cash_balance_Sys());
        stmt.bindLong(16, value.getDr_Opening_cash_balance_Sys());
        stmt.bindLong(17, value.getCr_Opening_cash_balance_Sys());
        stmt.bindLong(18, value.getDr_balance());
        stmt.bindLong(19, value.getCr_balance());
        stmt.bindLong(20, value.getClosing_cash_balance_sys());
        // Dr_is_ledger_opening and Cr_is_ledger_opening are text columns, unlike the numeric
        // is_close_cashbook and is_cash_account below, so code comparing them must compare
        // strings.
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
        // is_close_cashbook and is_cash_account are stored as integers; any int round-trips
        // through getInt on read, so nothing in this class limits them to 0 and 1.
        stmt.bindLong(23, value.is_close_cashbook());
        stmt.bindLong(24, value.is_cash_account());
        if (value.getPayment_mode() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getPayment_mode());
        }
        // payment_mode_id is numeric while payment_mode is text; the read queries filter on both,
        // matching the number against a caller's id and the text against the literal 'cash' or a
        // caller's string.
        stmt.bindLong(26, value.getPayment_mode_id());
        if (value.getPayment_mode_name() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getPayment_mode_name());
        }
      }
    };
    // Delete adapter: only the id of each passed entity takes part in the statement.
    this.__deletionAdapterOfPaymentModeCashLedger = new EntityDeletionOrUpdateAdapter<PaymentModeCashLedger>(__db) {
      @Override
      public String createQuery() {
        // Matches on id alone, so the rest of the passed entity is ignored. Example: an entity
        // with id 7 and any merchant_id removes row 7; an id that has no row deletes nothing and
        // raises no error.
        return "DELETE FROM `PaymentModeCashLedger` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PaymentModeCashLedger value) {
        stmt.bindLong(1, value.getId());
      }
    };
    // Update adapter: rewrites every column of the row whose id matches the entity's id.
    this.__updateAdapterOfPaymentModeCashLedger = new EntityDeletionOrUpdateAdapter<PaymentModeCashLedger>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT makes a constraint violation stop this statement with an exception,
        // which then escapes updatePaymentModeLedger before its transaction is marked successful.
        // An entity whose id has no row changes nothing, since UPDATE never inserts; new rows have
        // to go through the insert path.
        return "UPDATE OR ABORT `PaymentModeCashLedger` SET `id` = ?,`merchant_id` = ?,`account_head_id` = ?,`account_head_name` = ?,`account_group_id` = ?,`account_group_name` = ?,`parent_merchant_account_group_id` = ?,`parent_merchant_account_group_name` = ?,`merchant_name` = ?,`ashram_id` = ?,`receipt_number_prefix` = ?,`year_month` = ?,`fiscal_year` = ?,`FY_month` = ?,`Opening_cash_balance_Sys` = ?,`Dr_Opening_cash_balance_Sys` = ?,`Cr_Opening_cash_balance_Sys` = ?,`dr_balance` = ?,`cr_balance` = ?,`Closing_cash_balance_sys` = ?,`Dr_is_ledger_opening` = ?,`Cr_is_ledger_opening` = ?,`is_close_cashbook` = ?,`is_cash_account` = ?,`payment_mode` = ?,`payment_mode_id` = ?,`payment_mode_name` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PaymentModeCashLedger value) {
        // Position 1 sets id and position 28 selects the row; both get the same value, so the key
        // never changes through this path. There is no nullif here, so an id of 0 only updates a
        // row whose id really is 0.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getMerchant_id());
        stmt.bindLong(3, value.getAccount_head_id());
        // Same null handling as the insert binder: a null String becomes SQL NULL, so an update
        // with a null name clears that column in the stored row.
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
        // Flags are bound as integers here too; positions 1 to 27 of this binder must stay
        // identical to the insert binder so both write the same column from the same getter.
        stmt.bindLong(23, value.is_close_cashbook());
        stmt.bindLong(24, value.is_cash_account());
        if (value.getPayment_mode() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getPayment_mode());
        }
        stmt.bindLong(26, value.getPayment_mode_id());
        if (value.getPayment_mode_name() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getPayment_mode_name());
        }
        // WHERE id = ? placeholder; it must stay the last index, 28, one past the 27 SET columns.
        stmt.bindLong(28, value.getId());
      }
    };
    // Statement used by deleteAllPaymentModeLedger; it takes no arguments, so nothing is bound
    // before execution.
    this.__preparedStmtOfDeleteAllPaymentModeLedger = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause: every row of every merchant is removed.
        final String _query = "DELETE FROM `PaymentModeCashLedger`";
        return _query;
      }
    };
  }

  /**
   * Inserts all given ledgers as one unit and returns the row id of each, in argument order.
   * Example: inserting ledgers with ids 0 and 5 returns a fresh rowid for the first and 5 for the
   * second, when id is the integer primary key. If any row fails, the exception propagates,
   * nothing is kept and no list is returned. With no arguments the transaction is empty and the
   * list is empty.
   */
  @Override
  public List<Long> insertPaymentModeLedger(final PaymentModeCashLedger... paymentModeCashLedgers) {
    // Room's check that this blocking call is not made from a coroutine context that inherited a
    // suspending transaction; it runs before any database work, so such misuse fails before a
    // transaction opens.
    __db.assertNotSuspendingTransaction();
    // Opens a transaction, or nests inside one already open on this thread, in which case the
    // outermost transaction decides whether anything is finally committed.
    __db.beginTransaction();
    try {
      // insertAndReturnIdsList runs the insert once per entity, binding it through the adapter
      // above, and collects the rowid each executeInsert reports.
      List<Long> _result = __insertionAdapterOfPaymentModeCashLedger.insertAndReturnIdsList(paymentModeCashLedgers);
      // Marked successful only after every insert has returned, so endTransaction commits; if an
      // exception skips this line, endTransaction rolls all of the inserts back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Always ends the transaction, even after an exception, so the connection is not left inside
      // an open transaction.
      __db.endTransaction();
    }
  }

  /**
   * Deletes each given ledger by id inside one transaction; a failure part way through rolls back
   * the earlier deletes. The per-row counts are not reported, so this method gives a caller no way
   * to tell whether any row existed.
   */
  @Override
  public void deletePaymentModeLedger(final PaymentModeCashLedger... paymentModeCashLedgers) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the delete once per entity and sums the affected rows; that total is
      // not returned.
      __deletionAdapterOfPaymentModeCashLedger.handleMultiple(paymentModeCashLedgers);
      __db.setTransactionSuccessful();
    } finally {
      // Commits when marked successful above, otherwise rolls back, and runs on every exit path.
      __db.endTransaction();
    }
  }

  /**
   * Removes every row of the table in one transaction, whatever merchant or payment mode they
   * belong to.
   */
  @Override
  public void deleteAllPaymentModeLedger() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in the finally block after
    // endTransaction, so it returns to the shared slot even when the delete throws; releasing it
    // any earlier would let another caller take it while it is still in use.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllPaymentModeLedger.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows removed, which is not used; an already
      // empty table is not an error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllPaymentModeLedger.release(_stmt);
    }
  }

  /**
   * Rewrites each given ledger's row, matched by id, in one transaction. Entities with no matching
   * row are skipped silently, and a constraint failure on any one of them rolls back all of them.
   */
  @Override
  public void updatePaymentModeLedger(final PaymentModeCashLedger... paymentModeCashLedgers) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the update once per entity in argument order; if two entities share an
      // id, the later one's values are the ones left in the row.
      __updateAdapterOfPaymentModeCashLedger.handleMultiple(paymentModeCashLedgers);
      __db.setTransactionSuccessful();
    } finally {
      // Ends the transaction on every path, committing only if the line above was reached.
      __db.endTransaction();
    }
  }

  /**
   * Returns one ledger per distinct account_head_name across all merchants. Rows sharing a name
   * form one group, rows with a NULL name form a single group of their own, and for the other
   * columns SQLite takes the values of one row of each group. Example: rows (A, cash), (A, bank),
   * (B, cash) give two items, one for A and one for B. There is no ORDER BY, so callers should not
   * rely on the list order.
   */
  @Override
  public List<PaymentModeCashLedger> getPaymentModeLedgerList() {
    // The lower-case table name still refers to PaymentModeCashLedger because SQLite compares
    // table names without regard to case.
    final String _sql = "SELECT * FROM paymentmodecashledger  GROUP BY account_head_name";
    // Takes a pooled query object with zero argument slots; it is handed back by release() in the
    // finally block and must not be used after that.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs the query directly on __db; false asks Room not to copy the rows into a separate
    // in-memory cursor and null means no cancellation signal, so the cursor stays backed by the
    // database until it is closed below.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop, so the order in which SELECT
      // * returns the columns does not matter. A missing column makes getColumnIndexOrThrow throw
      // an IllegalArgumentException before any row is read.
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
      final int _cursorIndexOfPaymentMode = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_mode");
      final int _cursorIndexOfPaymentModeId = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_mode_id");
      final int _cursorIndexOfPaymentModeName = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_mode_name");
      // Sized from the row count so the list does not regrow; an empty table yields an empty list,
      // never null.
      final List<PaymentModeCashLedger> _result = new ArrayList<PaymentModeCashLedger>(_cursor.getCount());
      // moveToNext starts from before the first row, so each row is visited once and the loop ends
      // after the last.
      while (_cursor.moveToNext()) {
        final PaymentModeCashLedger _item;
        final int _tmpId;
        // Numeric columns are read with getInt into 32-bit ints, matching the int constructor
        // parameters; string columns below use getString.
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
        final String _tmpPayment_mode;
        _tmpPayment_mode = _cursor.getString(_cursorIndexOfPaymentMode);
        final int _tmpPayment_mode_id;
        _tmpPayment_mode_id = _cursor.getInt(_cursorIndexOfPaymentModeId);
        final String _tmpPayment_mode_name;
        _tmpPayment_mode_name = _cursor.getString(_cursorIndexOfPaymentModeName);
        // Arguments are passed by position in the entity constructor's order. Since most of them
        // are ints, swapping two still compiles but stores values in the wrong fields, so this
        // order must follow the constructor whenever either one changes.
        _item = new PaymentModeCashLedger(_tmpId,_tmpMerchant_id,_tmpAccount_head_id,_tmpAccount_head_name,_tmpAccount_group_id,_tmpAccount_group_name,_tmpParent_merchant_account_group_id,_tmpParent_merchant_account_group_name,_tmpMerchant_name,_tmpAshram_id,_tmpReceipt_number_prefix,_tmpYear_month,_tmpFiscal_year,_tmpFY_month,_tmpOpening_cash_balance_Sys,_tmpDr_Opening_cash_balance_Sys,_tmpCr_Opening_cash_balance_Sys,_tmpDr_balance,_tmpCr_balance,_tmpClosing_cash_balance_sys,_tmpDr_is_ledger_opening,_tmpCr_is_ledger_opening,_tmpIs_close_cashbook,_tmpIs_cash_account,_tmpPayment_mode,_tmpPayment_mode_id,_tmpPayment_mode_name);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closed in finally, before the statement is released, so the cursor is freed even if
      // mapping a row throws.
      _cursor.close();
      // Returns the pooled query for reuse; after this its bound arguments belong to whichever
      // caller acquires it next.
      _statement.release();
    }
  }

  /**
   * Like the no-argument version but limited to one merchant, still one item per
   * account_head_name. A null merchant_id returns an empty list. Example: merchant 12 with rows
   * named A, A and B, plus merchant 13 with a row named C, gives two items for merchant 12.
   */
  @Override
  public List<PaymentModeCashLedger> getPaymentModeLedgerList(final Integer merchant_id) {
    // Both placeholders take merchant_id: the first makes the whole condition false when it is
    // NULL, the second is the actual match. GROUP BY is applied after the filter, so grouping
    // happens only among this merchant's rows.
    final String _sql = "SELECT * FROM paymentmodecashledger where (? IS NOT NULL AND merchant_id=?)  GROUP BY account_head_name";
    // Two argument slots, one per ? in the SQL; the count must match the placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // Binding is 1-based; the same merchant_id value goes to index 1 and then to index 2.
    int _argIndex = 1;
    if (merchant_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, merchant_id);
    }
    _argIndex = 2;
    if (merchant_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, merchant_id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    // The try starts right after the query opens, so the finally closes the cursor whatever
    // happens while reading columns or rows.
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
      final int _cursorIndexOfPaymentMode = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_mode");
      final int _cursorIndexOfPaymentModeId = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_mode_id");
      final int _cursorIndexOfPaymentModeName = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_mode_name");
      // Same column mapping as the unfiltered list above; the seven read methods each carry their
      // own copy, so a new or renamed column must be changed in every one of them.
      final List<PaymentModeCashLedger> _result = new ArrayList<PaymentModeCashLedger>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final PaymentModeCashLedger _item;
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
        final String _tmpPayment_mode;
        _tmpPayment_mode = _cursor.getString(_cursorIndexOfPaymentMode);
        final int _tmpPayment_mode_id;
        _tmpPayment_mode_id = _cursor.getInt(_cursorIndexOfPaymentModeId);
        final String _tmpPayment_mode_name;
        _tmpPayment_mode_name = _cursor.getString(_cursorIndexOfPaymentModeName);
        // Same positional constructor call as in the other read methods; keep its argument order
        // in step with the entity constructor.
        _item = new PaymentModeCashLedger(_tmpId,_tmpMerchant_id,_tmpAccount_head_id,_tmpAccount_head_name,_tmpAccount_group_id,_tmpAccount_group_name,_tmpParent_merchant_account_group_id,_tmpParent_merchant_account_group_name,_tmpMerchant_name,_tmpAshram_id,_tmpReceipt_number_prefix,_tmpYear_month,_tmpFiscal_year,_tmpFY_month,_tmpOpening_cash_balance_Sys,_tmpDr_Opening_cash_balance_Sys,_tmpCr_Opening_cash_balance_Sys,_tmpDr_balance,_tmpCr_balance,_tmpClosing_cash_balance_sys,_tmpDr_is_ledger_opening,_tmpCr_is_ledger_opening,_tmpIs_close_cashbook,_tmpIs_cash_account,_tmpPayment_mode,_tmpPayment_mode_id,_tmpPayment_mode_name);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cursor closed and query released even if mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every row, without grouping, of one merchant that either has the given payment_mode_id
   * or whose payment_mode text is 'cash'. Example: merchant 12 and payment_mode_id 3 with rows (id
   * 3, bank), (id 1, cash), (id 5, upi) return the first two. A null merchant_id or a null
   * payment_mode_id returns an empty list.
   */
  @Override
  public List<PaymentModeCashLedger> getPaymentModeLedgerList(final Integer merchant_id,
      final Integer payment_mode_id) {
    // The parentheses keep the OR inside the payment check; without them AND would bind first and
    // a 'cash' row of any merchant would match. Placeholders 3 and 4 both take payment_mode_id,
    // the first as the NULL guard and the second as the comparison.
    final String _sql = "SELECT * FROM paymentmodecashledger where (? IS NOT NULL AND merchant_id=?) AND (? IS NOT NULL AND (payment_mode_id=? OR payment_mode='cash'))";
    // Four slots: merchant_id at 1 and 2, payment_mode_id at 3 and 4.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (merchant_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, merchant_id);
    }
    _argIndex = 2;
    if (merchant_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, merchant_id);
    }
    // payment_mode_id goes to both of its placeholders; a null makes the IS NOT NULL check false,
    // so even 'cash' rows are excluded.
    _argIndex = 3;
    if (payment_mode_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, payment_mode_id);
    }
    _argIndex = 4;
    if (payment_mode_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, payment_mode_id);
    }
    __db.assertNotSuspendingTransaction();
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
      final int _cursorIndexOfPaymentMode = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_mode");
      final int _cursorIndexOfPaymentModeId = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_mode_id");
      final int _cursorIndexOfPaymentModeName = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_mode_name");
      // Sized from the matched row count; no matches give an empty list.
      final List<PaymentModeCashLedger> _result = new ArrayList<PaymentModeCashLedger>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final PaymentModeCashLedger _item;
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
        final String _tmpPayment_mode;
        _tmpPayment_mode = _cursor.getString(_cursorIndexOfPaymentMode);
        final int _tmpPayment_mode_id;
        // payment_mode_id is read back from the row, so a row that matched only through its 'cash'
        // text may carry a payment_mode_id different from the argument.
        _tmpPayment_mode_id = _cursor.getInt(_cursorIndexOfPaymentModeId);
        final String _tmpPayment_mode_name;
        _tmpPayment_mode_name = _cursor.getString(_cursorIndexOfPaymentModeName);
        _item = new PaymentModeCashLedger(_tmpId,_tmpMerchant_id,_tmpAccount_head_id,_tmpAccount_head_name,_tmpAccount_group_id,_tmpAccount_group_name,_tmpParent_merchant_account_group_id,_tmpParent_merchant_account_group_name,_tmpMerchant_name,_tmpAshram_id,_tmpReceipt_number_prefix,_tmpYear_month,_tmpFiscal_year,_tmpFY_month,_tmpOpening_cash_balance_Sys,_tmpDr_Opening_cash_balance_Sys,_tmpCr_Opening_cash_balance_Sys,_tmpDr_balance,_tmpCr_balance,_tmpClosing_cash_balance_sys,_tmpDr_is_ledger_opening,_tmpCr_is_ledger_opening,_tmpIs_close_cashbook,_tmpIs_cash_account,_tmpPayment_mode,_tmpPayment_mode_id,_tmpPayment_mode_name);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every row of one merchant whose payment_mode text equals the given string, with no
   * 'cash' fallback and no payment_mode_id check. Example: merchant 12 and "cash" returns only
   * merchant 12's rows whose payment_mode is cash. A null merchant_id or a null payment_mode
   * returns an empty list, since payment_mode = NULL is never true.
   */
  @Override
  public List<PaymentModeCashLedger> getPaymentModeLedgerPaymentCash(final Integer merchant_id,
      final String payment_mode) {
    // Unlike merchant_id, payment_mode has no IS NOT NULL guard; the plain comparison already
    // rejects NULL because a comparison with NULL is not true in SQL.
    final String _sql = "SELECT * FROM paymentmodecashledger where (? IS NOT NULL AND merchant_id=?) AND payment_mode=?";
    // Three slots: merchant_id twice, then payment_mode.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (merchant_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, merchant_id);
    }
    _argIndex = 2;
    if (merchant_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, merchant_id);
    }
    _argIndex = 3;
    if (payment_mode == null) {
      _statement.bindNull(_argIndex);
    } else {
      // Text argument, so bindString; the null branch above keeps a null payment_mode away from
      // bindString, which would reject it.
      _statement.bindString(_argIndex, payment_mode);
    }
    __db.assertNotSuspendingTransaction();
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
      final int _cursorIndexOfPaymentMode = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_mode");
      final int _cursorIndexOfPaymentModeId = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_mode_id");
      final int _cursorIndexOfPaymentModeName = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_mode_name");
      // Empty list when nothing matches, for example a merchant with no rows of that mode.
      final List<PaymentModeCashLedger> _result = new ArrayList<PaymentModeCashLedger>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final PaymentModeCashLedger _item;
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
        final String _tmpPayment_mode;
        _tmpPayment_mode = _cursor.getString(_cursorIndexOfPaymentMode);
        final int _tmpPayment_mode_id;
        _tmpPayment_mode_id = _cursor.getInt(_cursorIndexOfPaymentModeId);
        final String _tmpPayment_mode_name;
        _tmpPayment_mode_name = _cursor.getString(_cursorIndexOfPaymentModeName);
        _item = new PaymentModeCashLedger(_tmpId,_tmpMerchant_id,_tmpAccount_head_id,_tmpAccount_head_name,_tmpAccount_group_id,_tmpAccount_group_name,_tmpParent_merchant_account_group_id,_tmpParent_merchant_account_group_name,_tmpMerchant_name,_tmpAshram_id,_tmpReceipt_number_prefix,_tmpYear_month,_tmpFiscal_year,_tmpFY_month,_tmpOpening_cash_balance_Sys,_tmpDr_Opening_cash_balance_Sys,_tmpCr_Opening_cash_balance_Sys,_tmpDr_balance,_tmpCr_balance,_tmpClosing_cash_balance_sys,_tmpDr_is_ledger_opening,_tmpCr_is_ledger_opening,_tmpIs_close_cashbook,_tmpIs_cash_account,_tmpPayment_mode,_tmpPayment_mode_id,_tmpPayment_mode_name);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Released in the same order as the other read methods: cursor first, then the pooled query.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Narrows the payment-mode filter of getPaymentModeLedgerList(merchant_id, payment_mode_id) to
   * one account head: rows must belong to the merchant, match the payment_mode_id or be 'cash',
   * and carry the given account_head_id. Example: (12, 3, 40) returns merchant 12's rows with head
   * 40 whose payment_mode_id is 3 or whose payment_mode is cash. A null in any of the three
   * arguments returns an empty list.
   */
  @Override
  public List<PaymentModeCashLedger> getPaymentModeLedgerListWithAccountHead(
      final Integer merchant_id, final Integer payment_mode_id, final Integer account_head_id) {
    // Three guarded pairs joined by AND; placeholders 1 and 2 take merchant_id, 3 and 4 take
    // payment_mode_id, 5 and 6 take account_head_id, and each first placeholder of a pair is the
    // NULL guard.
    final String _sql = "SELECT * FROM paymentmodecashledger where ((? IS NOT NULL AND merchant_id=?) AND (? IS NOT NULL AND (payment_mode_id=? OR payment_mode='cash'))AND (? IS NOT NULL AND account_head_id=?))";
    // Six slots, two per argument.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 6);
    int _argIndex = 1;
    if (merchant_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, merchant_id);
    }
    _argIndex = 2;
    if (merchant_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, merchant_id);
    }
    _argIndex = 3;
    if (payment_mode_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, payment_mode_id);
    }
    _argIndex = 4;
    if (payment_mode_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, payment_mode_id);
    }
    // account_head_id fills both of its placeholders, as merchant_id and payment_mode_id do above.
    _argIndex = 5;
    if (account_head_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, account_head_id);
    }
    _argIndex = 6;
    if (account_head_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, account_head_id);
    }
    __db.assertNotSuspendingTransaction();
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
      final int _cursorIndexOfPaymentMode = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_mode");
      final int _cursorIndexOfPaymentModeId = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_mode_id");
      final int _cursorIndexOfPaymentModeName = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_mode_name");
      // Capacity from the filtered count; the rows come back in no declared order.
      final List<PaymentModeCashLedger> _result = new ArrayList<PaymentModeCashLedger>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final PaymentModeCashLedger _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpMerchant_id;
        _tmpMerchant_id = _cursor.getInt(_cursorIndexOfMerchantId);
        final int _tmpAccount_head_id;
        // account_head_id is read from the row rather than copied from the argument, though every
        // returned row matches it.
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
        final String _tmpPayment_mode;
        _tmpPayment_mode = _cursor.getString(_cursorIndexOfPaymentMode);
        final int _tmpPayment_mode_id;
        _tmpPayment_mode_id = _cursor.getInt(_cursorIndexOfPaymentModeId);
        final String _tmpPayment_mode_name;
        _tmpPayment_mode_name = _cursor.getString(_cursorIndexOfPaymentModeName);
        _item = new PaymentModeCashLedger(_tmpId,_tmpMerchant_id,_tmpAccount_head_id,_tmpAccount_head_name,_tmpAccount_group_id,_tmpAccount_group_name,_tmpParent_merchant_account_group_id,_tmpParent_merchant_account_group_name,_tmpMerchant_name,_tmpAshram_id,_tmpReceipt_number_prefix,_tmpYear_month,_tmpFiscal_year,_tmpFY_month,_tmpOpening_cash_balance_Sys,_tmpDr_Opening_cash_balance_Sys,_tmpCr_Opening_cash_balance_Sys,_tmpDr_balance,_tmpCr_balance,_tmpClosing_cash_balance_sys,_tmpDr_is_ledger_opening,_tmpCr_is_ledger_opening,_tmpIs_close_cashbook,_tmpIs_cash_account,_tmpPayment_mode,_tmpPayment_mode_id,_tmpPayment_mode_name);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cursor closed and query released on every exit path.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same as the account-head variant but filters on account_group_id instead of account_head_id,
   * so rows of several account heads can be returned as long as they share the group. Example:
   * (12, 3, 9) returns merchant 12's rows in group 9 whose payment_mode_id is 3 or whose
   * payment_mode is cash. Any null argument returns an empty list.
   */
  @Override
  public List<PaymentModeCashLedger> getPaymentModeLedgerListWithAccountGroup(
      final Integer merchant_id, final Integer payment_mode_id, final Integer account_group_id) {
    // Identical to the account-head SQL except for the last pair, which compares account_group_id;
    // placeholders 5 and 6 both take account_group_id.
    final String _sql = "SELECT * FROM paymentmodecashledger where ((? IS NOT NULL AND merchant_id=?) AND (? IS NOT NULL AND (payment_mode_id=? OR payment_mode='cash'))AND (? IS NOT NULL AND account_group_id=?))";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 6);
    int _argIndex = 1;
    if (merchant_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, merchant_id);
    }
    _argIndex = 2;
    if (merchant_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, merchant_id);
    }
    _argIndex = 3;
    if (payment_mode_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, payment_mode_id);
    }
    _argIndex = 4;
    if (payment_mode_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, payment_mode_id);
    }
    // account_group_id goes to index 5 for the NULL guard and to index 6 for the comparison.
    _argIndex = 5;
    if (account_group_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, account_group_id);
    }
    _argIndex = 6;
    if (account_group_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, account_group_id);
    }
    __db.assertNotSuspendingTransaction();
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
      final int _cursorIndexOfPaymentMode = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_mode");
      final int _cursorIndexOfPaymentModeId = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_mode_id");
      final int _cursorIndexOfPaymentModeName = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_mode_name");
      // Empty list, not null, when no row passes all three filters.
      final List<PaymentModeCashLedger> _result = new ArrayList<PaymentModeCashLedger>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final PaymentModeCashLedger _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpMerchant_id;
        _tmpMerchant_id = _cursor.getInt(_cursorIndexOfMerchantId);
        final int _tmpAccount_head_id;
        _tmpAccount_head_id = _cursor.getInt(_cursorIndexOfAccountHeadId);
        final String _tmpAccount_head_name;
        _tmpAccount_head_name = _cursor.getString(_cursorIndexOfAccountHeadName);
        final int _tmpAccount_group_id;
        // account_group_id read back from each row; it equals the argument for every row returned.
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
        final String _tmpPayment_mode;
        _tmpPayment_mode = _cursor.getString(_cursorIndexOfPaymentMode);
        final int _tmpPayment_mode_id;
        _tmpPayment_mode_id = _cursor.getInt(_cursorIndexOfPaymentModeId);
        final String _tmpPayment_mode_name;
        _tmpPayment_mode_name = _cursor.getString(_cursorIndexOfPaymentModeName);
        _item = new PaymentModeCashLedger(_tmpId,_tmpMerchant_id,_tmpAccount_head_id,_tmpAccount_head_name,_tmpAccount_group_id,_tmpAccount_group_name,_tmpParent_merchant_account_group_id,_tmpParent_merchant_account_group_name,_tmpMerchant_name,_tmpAshram_id,_tmpReceipt_number_prefix,_tmpYear_month,_tmpFiscal_year,_tmpFY_month,_tmpOpening_cash_balance_Sys,_tmpDr_Opening_cash_balance_Sys,_tmpCr_Opening_cash_balance_Sys,_tmpDr_balance,_tmpCr_balance,_tmpClosing_cash_balance_sys,_tmpDr_is_ledger_opening,_tmpCr_is_ledger_opening,_tmpIs_close_cashbook,_tmpIs_cash_account,_tmpPayment_mode,_tmpPayment_mode_id,_tmpPayment_mode_name);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Combines all four filters with plain comparisons and no IS NOT NULL guards, so nulls behave
   * differently from the other overloads. A null merchant_id, account_head_id or account_group_id
   * still yields no rows, since a comparison with NULL is not true; but a null payment_mode_id
   * leaves payment_mode='cash' able to satisfy its OR. Example: (12, null, 40, 9) returns merchant
   * 12's cash rows with head 40 and group 9, whereas the three-argument variants return nothing
   * for a null payment_mode_id.
   */
  @Override
  public List<PaymentModeCashLedger> getPaymentModeLedgerList(final Integer merchant_id,
      final Integer payment_mode_id, final Integer account_head_id, final Integer account_group_id) {
    // Each placeholder appears once, so each argument is bound once; the OR is parenthesised so
    // the 'cash' alternative stays inside the merchant, head and group filters.
    final String _sql = "SELECT * FROM paymentmodecashledger WHERE merchant_id=? AND (payment_mode_id=? OR payment_mode='cash') AND account_head_id=?  AND account_group_id=?";
    // Four slots, one per argument in the order merchant, payment mode, account head, account
    // group.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (merchant_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, merchant_id);
    }
    // Index 2 belongs to payment_mode_id; a null bound here makes payment_mode_id=? unknown rather
    // than true, so only the 'cash' half of the OR can pass.
    _argIndex = 2;
    if (payment_mode_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, payment_mode_id);
    }
    // account_head_id then account_group_id fill indices 3 and 4; swapping them would still
    // compile and would return rows for the wrong head and group.
    _argIndex = 3;
    if (account_head_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, account_head_id);
    }
    _argIndex = 4;
    if (account_group_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, account_group_id);
    }
    __db.assertNotSuspendingTransaction();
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
      final int _cursorIndexOfPaymentMode = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_mode");
      final int _cursorIndexOfPaymentModeId = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_mode_id");
      final int _cursorIndexOfPaymentModeName = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_mode_name");
      // Empty list when no row passes; the list is never null.
      final List<PaymentModeCashLedger> _result = new ArrayList<PaymentModeCashLedger>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final PaymentModeCashLedger _item;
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
        final String _tmpPayment_mode;
        _tmpPayment_mode = _cursor.getString(_cursorIndexOfPaymentMode);
        final int _tmpPayment_mode_id;
        _tmpPayment_mode_id = _cursor.getInt(_cursorIndexOfPaymentModeId);
        final String _tmpPayment_mode_name;
        _tmpPayment_mode_name = _cursor.getString(_cursorIndexOfPaymentModeName);
        // Same positional mapping as the other six read methods.
        _item = new PaymentModeCashLedger(_tmpId,_tmpMerchant_id,_tmpAccount_head_id,_tmpAccount_head_name,_tmpAccount_group_id,_tmpAccount_group_name,_tmpParent_merchant_account_group_id,_tmpParent_merchant_account_group_name,_tmpMerchant_name,_tmpAshram_id,_tmpReceipt_number_prefix,_tmpYear_month,_tmpFiscal_year,_tmpFY_month,_tmpOpening_cash_balance_Sys,_tmpDr_Opening_cash_balance_Sys,_tmpCr_Opening_cash_balance_Sys,_tmpDr_balance,_tmpCr_balance,_tmpClosing_cash_balance_sys,_tmpDr_is_ledger_opening,_tmpCr_is_ledger_opening,_tmpIs_close_cashbook,_tmpIs_cash_account,_tmpPayment_mode,_tmpPayment_mode_id,_tmpPayment_mode_name);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cursor closed, then the pooled query released, on every exit including exceptions.
      _cursor.close();
      _statement.release();
    }
  }
}
