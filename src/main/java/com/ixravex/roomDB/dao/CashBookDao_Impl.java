/*
 * Stores and reads cash-book rows in a local SQLite database through the Room library, and reads
 * one filtered list from the gullak table. A database handle is passed into the constructor, which
 * prepares one insert adapter and seven reusable write statements. Each write method binds its
 * arguments, runs one statement inside its own transaction and returns the statement for reuse.
 * Each read method builds a pooled query, walks the cursor and rebuilds CashBook or Gullak objects
 * field by field. Two converter instances turn the petty-cash list and the gullak date column to
 * and from stored values. None of the methods return the number of rows they change.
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

import com.ixravex.model.PettyCashItem;
import com.ixravex.roomDB.entity.CashBook;
import com.ixravex.roomDB.entity.Gullak;
import com.ixravex.utils.DateConverter;
import com.ixravex.utils.TypeConvertersPettyCashItem;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Implements CashBookDao with SQL over the CashBook table; getTransactionData instead queries the
 * gullak table and returns Gullak objects. Each method blocks until SQLite finishes, so callers
 * must run them off the main thread unless the database was built to allow main-thread queries.
 * Room rejects main-thread use with an IllegalStateException. The seven SharedSQLiteStatement
 * fields each hold one compiled statement, shared by every call to the method that owns it.
 */
@SuppressWarnings("unchecked")
public final class CashBookDao_Impl implements CashBookDao {
  /**
   * Every statement, query and transaction in this class goes through this handle. It is the only
   * way the class reaches SQLite. Its transaction methods nest inside any transaction the caller
   * has already opened, so a caller can group several of these writes and commit or roll them back
   * together.
   */
  private final RoomDatabase __db;

  /**
   * Holds the insert SQL and the bind routine that maps one CashBook object onto the statement's
   * numbered placeholders. insertCashBook is its only user.
   */
  private final EntityInsertionAdapter<CashBook> __insertionAdapterOfCashBook;

  /**
   * Compiled once and reused by deleteCashBook; acquire hands back the cached statement when no
   * other call is using it, otherwise a fresh one.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteCashBook;

  /**
   * Backs update(); the statement keeps its last bindings between calls, but update rebinds both
   * placeholders before every run, so old values do not carry over.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdate;

  /**
   * Backs updateCashBookFromTransaction, which both overwrites Cr and adds the same value to
   * bill_book_balance.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateCashBookFromTransaction;

  /**
   * Backs updateCashBookFromTransactionExpense, the debit mirror of the field above: it writes Dr
   * and subtracts the value from bill_book_balance.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateCashBookFromTransactionExpense;

  /**
   * Backs updateCashBookFromTransactionNoUpdateInBillBook, which writes Cr only and leaves
   * bill_book_balance untouched.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateCashBookFromTransactionNoUpdateInBillBook;

  /**
   * Backs updateCashBookFromTransactionNoUpdateInBillBookExpense, which writes Dr only and leaves
   * bill_book_balance untouched.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateCashBookFromTransactionNoUpdateInBillBookExpense;

  /**
   * Backs deleteDraftDataCashBook, which removes rows matched on merchant filter, date and
   * transaction id together.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteDraftDataCashBook;

  /**
   * Turns the petty_cash_items list into one stored string when binding, and turns the string back
   * into a list when reading. All four row-building loops and the insert adapter share this one
   * instance, so the same encoding is used in both directions.
   */
  private final TypeConvertersPettyCashItem __typeConvertersPettyCashItem = new TypeConvertersPettyCashItem();

  /**
   * Used by getTransactionData, which reads the gullak date column as a string and passes it
   * through fromTimestamp to get the Date that the Gullak constructor takes.
   */
  private final DateConverter __dateConverter = new DateConverter();

  /**
   * Only builds objects: each anonymous SharedSQLiteStatement supplies its SQL through
   * createQuery, and Room compiles that SQL lazily the first time acquire is called. Because of
   * that, a typo in any query here shows up on the first call to the owning method, not while the
   * DAO is being built.
   */
  public CashBookDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The adapter compiles createQuery's SQL and, for each entity, calls bind to fill the
    // placeholders before running the insert.
    this.__insertionAdapterOfCashBook = new EntityInsertionAdapter<CashBook>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a new row that clashes with an existing row on the table's primary key
        // or a unique index makes SQLite delete the old row and insert this one. Re-inserting an
        // entity therefore overwrites it instead of throwing a constraint error. The column list
        // order fixes placeholder positions: userId is 1, date is 9, petty_cash_items is 39, id is
        // 40 and dop_slug is 92, and bind must use exactly these indexes.
        return "INSERT OR REPLACE INTO `CashBook` (`userId`,`payer_email`,`payer_name`,`invoice_file`,`transaction_type`,`bill_book_balance`,`amount`,`transaction_type_slug`,`date`,`status`,`opening`,`Dr`,`Cr`,`closing`,`transaction_status`,`contact_name`,`contact_phone`,`CB_Start_FY`,`CB_Start_month`,`CB_at_start_FY_mm`,`e_name`,`merchant_name`,`sub_branch`,`merchant_id`,`sub_branch_id`,`merchant_branch_id`,`sub_merchant_id`,`transaction_id`,`show`,`remark`,`autoSweep`,`menu_id`,`dr_account_head`,`cr_account_head`,`remark_maker`,`dr_account_head_name`,`cr_account_head_name`,`display_net_balance`,`petty_cash_items`,`id`,`filter_merchant_id`,`filter_branch_id`,`date_order`,`cashinout`,`get_opening_balance`,`netBalance`,`payment_mode`,`fiscal_year`,`created_at`,`payer_id`,`dop_id`,`user_name`,`clarification_date`,`remarks_date`,`main_menu_id`,`open_day_date`,`mm_received`,`receiver_merchant_id`,`receiver_merchant_name`,`sender_merchant_id`,`sender_merchant_name`,`receiver_rahebar_id`,`receiver_rahebar_name`,`reason_receipt_id`,`reason_receipt_name`,`payment_mode_name`,`bank_id`,`bank_name`,`transfer_status`,`account_head_id`,`receipt_date`,`state_id`,`state`,`city_id`,`city`,`delete`,`edit`,`rahebar_id`,`rahebar_name`,`date_of_transfer`,`deposit_date`,`expense_date`,`reason_list_id`,`reason_name`,`transaction_type_name`,`payment_modes_slug`,`dop_amt_id`,`amt_type_id`,`dr_cr_amt_flag`,`dop_amt_json_data`,`status_slug`,`dop_slug`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CashBook value) {
        // userId comes from a primitive getter and so is always bound as a number; a value never
        // set on the object is stored as 0.
        stmt.bindLong(1, value.getUserId());
        // Each nullable string follows this pattern: a null getter result becomes SQL NULL and any
        // other value is stored as text. The read methods get null back from getString for those
        // columns.
        if (value.getPayer_email() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPayer_email());
        }
        if (value.getPayer_name() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPayer_name());
        }
        if (value.getInvoice_file() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getInvoice_file());
        }
        if (value.getTransaction_type() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTransaction_type());
        }
        // bill_book_balance is stored as text here, but the two bill-book update statements do
        // arithmetic on it. SQLite converts numeric-looking text to a number for + and -, so a
        // stored "500" still adds up correctly.
        if (value.getBill_book_balance() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getBill_book_balance());
        }
        // amount is stored as text, and update() matches rows by comparing this text exactly.
        // "200" and "200.00" therefore count as different amounts there.
        if (value.getAmount() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAmount());
        }
        if (value.getTransaction_type_slug() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getTransaction_type_slug());
        }
        if (value.getDate() == null) {
          stmt.bindNull(9);
        } else {
          // This date string is the value that the update and delete statements below match with
          // date=?; they compare text exactly, so callers must pass the same format that was
          // stored here.
          stmt.bindString(9, value.getDate());
        }
        // status is a primitive int and is always bound, with no null branch; the read side turns
        // it back into an int with getInt.
        stmt.bindLong(10, value.getStatus());
        if (value.getOpening() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getOpening());
        }
        if (value.getDr() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getDr());
        }
        if (value.getCr() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getCr());
        }
        if (value.getClosing() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getClosing());
        }
        if (value.getTransaction_status() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getTransaction_status());
        }
        if (value.getContact_name() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getContact_name());
        }
        if (value.getContact_phone() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getContact_phone());
        }
        if (value.getCB_Start_FY() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getCB_Start_FY());
        }
        // CB_Start_month and CB_at_start_FY_mm are primitives bound as numbers, while CB_Start_FY
        // just above is a nullable string.
        stmt.bindLong(19, value.getCB_Start_month());
        stmt.bindLong(20, value.getCB_at_start_FY_mm());
        if (value.getE_name() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getE_name());
        }
        if (value.getMerchant_name() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getMerchant_name());
        }
        if (value.getSub_branch() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getSub_branch());
        }
        // merchant_id and sub_branch_id are ints in CashBook, while merchant_branch_id at position
        // 26 is a nullable string; the Gullak read in getTransactionData reads sub_branch_id as a
        // string instead.
        stmt.bindLong(24, value.getMerchant_id());
        stmt.bindLong(25, value.getSub_branch_id());
        if (value.getMerchant_branch_id() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getMerchant_branch_id());
        }
        stmt.bindLong(27, value.getSub_merchant_id());
        stmt.bindLong(28, value.getTransaction_id());
        // SQLite has no boolean type, so show is stored as 1 for true and 0 for false. The readers
        // treat any nonzero value as true.
        final int _tmp;
        _tmp = value.getShow() ? 1 : 0;
        stmt.bindLong(29, _tmp);
        if (value.getRemark() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getRemark());
        }
        stmt.bindLong(31, value.getAutoSweep());
        stmt.bindLong(32, value.getMenu_id());
        stmt.bindLong(33, value.getDr_account_head());
        stmt.bindLong(34, value.getCr_account_head());
        if (value.getRemark_maker() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getRemark_maker());
        }
        if (value.getDr_account_head_name() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getDr_account_head_name());
        }
        if (value.getCr_account_head_name() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getCr_account_head_name());
        }
        stmt.bindLong(38, value.getDisplay_net_balance());
        final String _tmp_1;
        // The whole petty-cash list is folded into a single string column by the shared converter;
        // if the converter returns null the column gets SQL NULL.
        _tmp_1 = __typeConvertersPettyCashItem.pettyCashListToString(value.getPetty_cash_items());
        if (_tmp_1 == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, _tmp_1);
        }
        // id sits at position 40, not first, because its place is set by the column list above.
        // The update statements filter on this id together with date.
        stmt.bindLong(40, value.getId());
        stmt.bindLong(41, value.getFilter_merchant_id());
        // filter_merchant_id at 41 is a number while filter_branch_id at 42 is a nullable string.
        // deleteDraftDataCashBook and getCashBookDateWiseData both filter on filter_merchant_id.
        if (value.getFilter_branch_id() == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, value.getFilter_branch_id());
        }
        if (value.getDate_order() == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindString(43, value.getDate_order());
        }
        if (value.getCashinout() == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindString(44, value.getCashinout());
        }
        stmt.bindLong(45, value.getGet_opening_balance());
        // netBalance is bound as a whole number here and read back with getInt, so a CashBook
        // carries no fractional net balance. The Gullak read in getTransactionData uses getFloat
        // for its own netBalance column.
        stmt.bindLong(46, value.getNetBalance());
        stmt.bindLong(47, value.getPayment_mode());
        if (value.getFiscal_year() == null) {
          stmt.bindNull(48);
        } else {
          stmt.bindString(48, value.getFiscal_year());
        }
        if (value.getCreated_at() == null) {
          stmt.bindNull(49);
        } else {
          stmt.bindString(49, value.getCreated_at());
        }
        stmt.bindLong(50, value.getPayer_id());
        stmt.bindLong(51, value.getDop_id());
        if (value.getUser_name() == null) {
          stmt.bindNull(52);
        } else {
          stmt.bindString(52, value.getUser_name());
        }
        if (value.getClarification_date() == null) {
          stmt.bindNull(53);
        } else {
          stmt.bindString(53, value.getClarification_date());
        }
        if (value.getRemarks_date() == null) {
          stmt.bindNull(54);
        } else {
          stmt.bindString(54, value.getRemarks_date());
        }
        // main_menu_id, mm_received and the other id-like ints that follow come from primitive
        // getters, so they are always bound and unset values land as 0.
        stmt.bindLong(55, value.getMain_menu_id());
        if (value.getOpen_day_date() == null) {
          stmt.bindNull(56);
        } else {
          stmt.bindString(56, value.getOpen_day_date());
        }
        stmt.bindLong(57, value.getMm_received());
        stmt.bindLong(58, value.getReceiver_merchant_id());
        if (value.getReceiver_merchant_name() == null) {
          stmt.bindNull(59);
        } else {
          stmt.bindString(59, value.getReceiver_merchant_name());
        }
        stmt.bindLong(60, value.getSender_merchant_id());
        if (value.getSender_merchant_name() == null) {
          stmt.bindNull(61);
        } else {
          stmt.bindString(61, value.getSender_merchant_name());
        }
        stmt.bindLong(62, value.getReceiver_rahebar_id());
        if (value.getReceiver_rahebar_name() == null) {
          stmt.bindNull(63);
        } else {
          stmt.bindString(63, value.getReceiver_rahebar_name());
        }
        stmt.bindLong(64, value.getReason_receipt_id());
        if (value.getReason_receipt_name() == null) {
          stmt.bindNull(65);
        } else {
          stmt.bindString(65, value.getReason_receipt_name());
        }
        if (value.getPayment_mode_name() == null) {
          stmt.bindNull(66);
        } else {
          stmt.bindString(66, value.getPayment_mode_name());
        }
        stmt.bindLong(67, value.getBank_id());
        if (value.getBank_name() == null) {
          stmt.bindNull(68);
        } else {
          stmt.bindString(68, value.getBank_name());
        }
        if (value.getTransfer_status() == null) {
          stmt.bindNull(69);
        } else {
          stmt.bindString(69, value.getTransfer_status());
        }
        stmt.bindLong(70, value.getAccount_head_id());
        if (value.getReceipt_date() == null) {
          stmt.bindNull(71);
        } else {
          stmt.bindString(71, value.getReceipt_date());
        }
        stmt.bindLong(72, value.getState_id());
        if (value.getState() == null) {
          stmt.bindNull(73);
        } else {
          stmt.bindString(73, value.getState());
        }
        stmt.bindLong(74, value.getCity_id());
        if (value.getCity() == null) {
          stmt.bindNull(75);
        } else {
          stmt.bindString(75, value.getCity());
        }
        // delete and edit are stored as plain numbers; SQLite accepts these keyword column names
        // only because the insert SQL quotes every name in backticks.
        stmt.bindLong(76, value.getDelete());
        stmt.bindLong(77, value.getEdit());
        stmt.bindLong(78, value.getRahebar_id());
        if (value.getRahebar_name() == null) {
          stmt.bindNull(79);
        } else {
          stmt.bindString(79, value.getRahebar_name());
        }
        if (value.getDate_of_transfer() == null) {
          stmt.bindNull(80);
        } else {
          stmt.bindString(80, value.getDate_of_transfer());
        }
        if (value.getDeposit_date() == null) {
          stmt.bindNull(81);
        } else {
          stmt.bindString(81, value.getDeposit_date());
        }
        if (value.getExpense_date() == null) {
          stmt.bindNull(82);
        } else {
          stmt.bindString(82, value.getExpense_date());
        }
        stmt.bindLong(83, value.getReason_list_id());
        if (value.getReason_name() == null) {
          stmt.bindNull(84);
        } else {
          stmt.bindString(84, value.getReason_name());
        }
        if (value.getTransaction_type_name() == null) {
          stmt.bindNull(85);
        } else {
          stmt.bindString(85, value.getTransaction_type_name());
        }
        if (value.getPayment_modes_slug() == null) {
          stmt.bindNull(86);
        } else {
          stmt.bindString(86, value.getPayment_modes_slug());
        }
        stmt.bindLong(87, value.getDop_amt_id());
        stmt.bindLong(88, value.getAmt_type_id());
        if (value.getDr_cr_amt_flag() == null) {
          stmt.bindNull(89);
        } else {
          stmt.bindString(89, value.getDr_cr_amt_flag());
        }
        if (value.getDop_amt_json_data() == null) {
          stmt.bindNull(90);
        } else {
          stmt.bindString(90, value.getDop_amt_json_data());
        }
        // status_slug is the column that getCashBookByTransactionId and getTransactionData exclude
        // with !=; a row stored with NULL here is dropped by both filters, because NULL compared
        // with != is never true.
        if (value.getStatus_slug() == null) {
          stmt.bindNull(91);
        } else {
          stmt.bindString(91, value.getStatus_slug());
        }
        // dop_slug is the last placeholder, 92, and must stay aligned with the final column in the
        // insert list.
        if (value.getDop_slug() == null) {
          stmt.bindNull(92);
        } else {
          stmt.bindString(92, value.getDop_slug());
        }
      }
    };
    // Deletes every CashBook row of one user. SQLite table names are case-insensitive, so
    // "cashbook" here names the same table as "CashBook" in the insert.
    this.__preparedStmtOfDeleteCashBook = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE from cashbook WHERE userId=?";
        return _query;
      }
    };
    // Sets closing on every row whose amount text equals the second argument, with no userId or id
    // filter, so rows of any user holding the same amount text are all changed.
    this.__preparedStmtOfUpdate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE CashBook SET closing=? WHERE amount = ?";
        return _query;
      }
    };
    // The two value placeholders get the same argument: Cr is overwritten with it, while
    // bill_book_balance is increased by it. With balance "500" and value "200" the row ends with
    // Cr "200" and balance 700. Calling twice with "200" leaves Cr at "200" but adds 400 in total.
    this.__preparedStmtOfUpdateCashBookFromTransaction = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE CashBook SET Cr=?,bill_book_balance=bill_book_balance+? WHERE id=? AND date=?";
        return _query;
      }
    };
    // The debit twin of the statement above: Dr is overwritten and bill_book_balance is reduced.
    // Balance "500" and value "200" give Dr "200" and balance 300.
    this.__preparedStmtOfUpdateCashBookFromTransactionExpense = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE CashBook SET Dr=?,bill_book_balance=bill_book_balance-? WHERE id=? AND date=?";
        return _query;
      }
    };
    // Writes Cr only, for rows matched by id and date; bill_book_balance keeps its value, so with
    // balance "500" and value "200" the balance stays "500".
    this.__preparedStmtOfUpdateCashBookFromTransactionNoUpdateInBillBook = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE CashBook SET Cr=? WHERE id=? AND date=?";
        return _query;
      }
    };
    // Writes Dr only, for rows matched by id and date, again leaving bill_book_balance unchanged.
    this.__preparedStmtOfUpdateCashBookFromTransactionNoUpdateInBillBookExpense = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE CashBook SET Dr=? WHERE id=? AND date=?";
        return _query;
      }
    };
    // All three conditions must hold for a row to be deleted; a mismatch on any one of them leaves
    // the row in place.
    this.__preparedStmtOfDeleteDraftDataCashBook = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE from CashBook WHERE filter_merchant_id=?  AND date=? AND transaction_id=?";
        return _query;
      }
    };
  }

  /**
   * Inserts all given entities in one transaction and returns one row id per entity, in argument
   * order. If any insert throws, setTransactionSuccessful is skipped, endTransaction rolls
   * everything back, and none of the rows stay. An empty argument list commits nothing and returns
   * an empty list.
   */
  @Override
  public List<Long> insertCashBook(final CashBook... cashBook) {
    // Throws early when this blocking call is made from inside a coroutine-based Room transaction
    // on a context that does not own it, where it would otherwise wait on that transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter runs the INSERT OR REPLACE once per entity and collects the rowid SQLite
      // reports for each insert.
      final List<Long> _result = __insertionAdapterOfCashBook.insertAndReturnIdsList(cashBook);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Runs on both success and failure; without the earlier setTransactionSuccessful call it
      // rolls back, and if a caller already holds an outer transaction the final commit waits for
      // that one.
      __db.endTransaction();
    }
  }

  /**
   * Removes all CashBook rows for the user id; zero matching rows is not an error, and the method
   * gives no sign of how many were deleted.
   */
  @Override
  public void deleteCashBook(final int userId) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is taken before binding and must be handed back with release, which the
    // finally block does even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCashBook.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, userId);
    __db.beginTransaction();
    try {
      // The affected-row count that executeUpdateDelete returns is discarded, so the caller cannot
      // tell whether any row matched.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // release comes after endTransaction so the statement is only returned for reuse once this
      // call no longer needs it.
      __preparedStmtOfDeleteCashBook.release(_stmt);
    }
  }

  /**
   * Writes closing into every row whose amount matches exactly, in one transaction. The count of
   * changed rows is not returned.
   */
  @Override
  public void update(final String closing, final String amount) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdate.acquire();
    int _argIndex = 1;
    // A null closing stores SQL NULL in every matched row.
    if (closing == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, closing);
    }
    _argIndex = 2;
    // A null amount binds NULL, and amount = NULL is never true in SQL, so the update then changes
    // no rows.
    if (amount == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, amount);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdate.release(_stmt);
    }
  }

  /**
   * Writes Cr and adds the same value to bill_book_balance for rows matching id and date.
   * Placeholders are filled in SQL order, Cr, Cr, id, date, not in parameter order, which is id,
   * date, Cr.
   */
  @Override
  public void updateCashBookFromTransaction(final int id, final String date, final String Cr) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCashBookFromTransaction.acquire();
    int _argIndex = 1;
    // Index 1 is the new Cr value itself.
    if (Cr == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, Cr);
    }
    _argIndex = 2;
    // Index 2 is the amount added to bill_book_balance; a null Cr binds NULL here, and NULL plus
    // anything is NULL, so the balance becomes NULL as well.
    if (Cr == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, Cr);
    }
    _argIndex = 3;
    _stmt.bindLong(_argIndex, id);
    _argIndex = 4;
    // A null date binds NULL, and date = NULL never matches, so nothing is updated.
    if (date == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, date);
    }
    __db.beginTransaction();
    try {
      // Only this one statement runs inside the transaction, so the overwrite of Cr and the change
      // to bill_book_balance happen together or not at all.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateCashBookFromTransaction.release(_stmt);
    }
  }

  /**
   * Same flow as updateCashBookFromTransaction but for debits: Dr is bound at indexes 1 and 2,
   * then id and date. Balance "800" with Dr "300" gives 500; a null Dr makes the balance NULL.
   */
  @Override
  public void updateCashBookFromTransactionExpense(final int id, final String date,
      final String Dr) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCashBookFromTransactionExpense.acquire();
    int _argIndex = 1;
    // Index 1 sets the Dr column.
    if (Dr == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, Dr);
    }
    _argIndex = 2;
    // Index 2 is subtracted from bill_book_balance; non-numeric text here counts as 0 in SQLite
    // arithmetic, leaving the balance unchanged.
    if (Dr == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, Dr);
    }
    _argIndex = 3;
    _stmt.bindLong(_argIndex, id);
    _argIndex = 4;
    if (date == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, date);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateCashBookFromTransactionExpense.release(_stmt);
    }
  }

  /**
   * Writes only Cr for rows matching id and date, using three placeholders: Cr, id, date. Use this
   * variant when the bill-book balance must stay as it is.
   */
  @Override
  public void updateCashBookFromTransactionNoUpdateInBillBook(final int id, final String date,
      final String Cr) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCashBookFromTransactionNoUpdateInBillBook.acquire();
    int _argIndex = 1;
    if (Cr == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, Cr);
    }
    _argIndex = 2;
    // The id is bound at index 2 here, one earlier than in the balance-changing variants, because
    // this statement has only one value placeholder.
    _stmt.bindLong(_argIndex, id);
    _argIndex = 3;
    if (date == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, date);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateCashBookFromTransactionNoUpdateInBillBook.release(_stmt);
    }
  }

  /**
   * Writes only Dr for rows matching id and date; placeholders are Dr, id, date and
   * bill_book_balance is left untouched.
   */
  @Override
  public void updateCashBookFromTransactionNoUpdateInBillBookExpense(final int id,
      final String date, final String Dr) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCashBookFromTransactionNoUpdateInBillBookExpense.acquire();
    int _argIndex = 1;
    if (Dr == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, Dr);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    _argIndex = 3;
    // As in the other updates, a null date matches no rows.
    if (date == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, date);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateCashBookFromTransactionNoUpdateInBillBookExpense.release(_stmt);
    }
  }

  /**
   * Deletes the rows that match merchant filter, date and transaction id together, inside one
   * transaction; how many rows went is not reported.
   */
  @Override
  public void deleteDraftDataCashBook(final int filter_merchant_id, final String date,
      final int transaction_id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDraftDataCashBook.acquire();
    int _argIndex = 1;
    // Indexes follow the WHERE clause: filter_merchant_id, then date, then transaction_id.
    _stmt.bindLong(_argIndex, filter_merchant_id);
    _argIndex = 2;
    if (date == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, date);
    }
    _argIndex = 3;
    _stmt.bindLong(_argIndex, transaction_id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteDraftDataCashBook.release(_stmt);
    }
  }

  /**
   * Loads every CashBook row for one user into new objects, in whatever order SQLite returns them,
   * since the query has no ORDER BY.
   */
  @Override
  public List<CashBook> getCashBook(final int userId) {
    final String _sql = "SELECT * from cashbook WHERE userId=?";
    // Borrows a query object from Room's shared pool, sized for one argument; it must go back to
    // the pool with release, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    __db.assertNotSuspendingTransaction();
    // Runs the query without copying the cursor and without a cancellation signal; the cursor
    // stays open until the finally block closes it.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once per query, not per row. getColumnIndexOrThrow
      // throws IllegalArgumentException if a column is missing, so renaming a column in the table
      // without changing these names fails on the first read.
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfPayerEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "payer_email");
      final int _cursorIndexOfPayerName = CursorUtil.getColumnIndexOrThrow(_cursor, "payer_name");
      final int _cursorIndexOfInvoiceFile = CursorUtil.getColumnIndexOrThrow(_cursor, "invoice_file");
      final int _cursorIndexOfTransactionType = CursorUtil.getColumnIndexOrThrow(_cursor, "transaction_type");
      final int _cursorIndexOfBillBookBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "bill_book_balance");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
      final int _cursorIndexOfTransactionTypeSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "transaction_type_slug");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfOpening = CursorUtil.getColumnIndexOrThrow(_cursor, "opening");
      final int _cursorIndexOfDr = CursorUtil.getColumnIndexOrThrow(_cursor, "Dr");
      final int _cursorIndexOfCr = CursorUtil.getColumnIndexOrThrow(_cursor, "Cr");
      final int _cursorIndexOfClosing = CursorUtil.getColumnIndexOrThrow(_cursor, "closing");
      final int _cursorIndexOfTransactionStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "transaction_status");
      final int _cursorIndexOfContactName = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_name");
      final int _cursorIndexOfContactPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_phone");
      final int _cursorIndexOfCBStartFY = CursorUtil.getColumnIndexOrThrow(_cursor, "CB_Start_FY");
      final int _cursorIndexOfCBStartMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "CB_Start_month");
      final int _cursorIndexOfCBAtStartFyMm = CursorUtil.getColumnIndexOrThrow(_cursor, "CB_at_start_FY_mm");
      final int _cursorIndexOfEName = CursorUtil.getColumnIndexOrThrow(_cursor, "e_name");
      final int _cursorIndexOfMerchantName = CursorUtil.getColumnIndexOrThrow(_cursor, "merchant_name");
      final int _cursorIndexOfSubBranch = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_branch");
      final int _cursorIndexOfMerchantId = CursorUtil.getColumnIndexOrThrow(_cursor, "merchant_id");
      final int _cursorIndexOfSubBranchId = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_branch_id");
      final int _cursorIndexOfMerchantBranchId = CursorUtil.getColumnIndexOrThrow(_cursor, "merchant_branch_id");
      final int _cursorIndexOfSubMerchantId = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_merchant_id");
      final int _cursorIndexOfTransactionId = CursorUtil.getColumnIndexOrThrow(_cursor, "transaction_id");
      final int _cursorIndexOfShow = CursorUtil.getColumnIndexOrThrow(_cursor, "show");
      final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
      final int _cursorIndexOfAutoSweep = CursorUtil.getColumnIndexOrThrow(_cursor, "autoSweep");
      final int _cursorIndexOfMenuId = CursorUtil.getColumnIndexOrThrow(_cursor, "menu_id");
      final int _cursorIndexOfDrAccountHead = CursorUtil.getColumnIndexOrThrow(_cursor, "dr_account_head");
      final int _cursorIndexOfCrAccountHead = CursorUtil.getColumnIndexOrThrow(_cursor, "cr_account_head");
      final int _cursorIndexOfRemarkMaker = CursorUtil.getColumnIndexOrThrow(_cursor, "remark_maker");
      final int _cursorIndexOfDrAccountHeadName = CursorUtil.getColumnIndexOrThrow(_cursor, "dr_account_head_name");
      final int _cursorIndexOfCrAccountHeadName = CursorUtil.getColumnIndexOrThrow(_cursor, "cr_account_head_name");
      final int _cursorIndexOfDisplayNetBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "display_net_balance");
      // petty_cash_items is looked up like any column but decoded per row through the shared
      // converter below.
      final int _cursorIndexOfPettyCashItems = CursorUtil.getColumnIndexOrThrow(_cursor, "petty_cash_items");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfFilterMerchantId = CursorUtil.getColumnIndexOrThrow(_cursor, "filter_merchant_id");
      final int _cursorIndexOfFilterBranchId = CursorUtil.getColumnIndexOrThrow(_cursor, "filter_branch_id");
      final int _cursorIndexOfDateOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "date_order");
      final int _cursorIndexOfCashinout = CursorUtil.getColumnIndexOrThrow(_cursor, "cashinout");
      final int _cursorIndexOfGetOpeningBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "get_opening_balance");
      final int _cursorIndexOfNetBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "netBalance");
      final int _cursorIndexOfPaymentMode = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_mode");
      final int _cursorIndexOfFiscalYear = CursorUtil.getColumnIndexOrThrow(_cursor, "fiscal_year");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfPayerId = CursorUtil.getColumnIndexOrThrow(_cursor, "payer_id");
      final int _cursorIndexOfDopId = CursorUtil.getColumnIndexOrThrow(_cursor, "dop_id");
      final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "user_name");
      final int _cursorIndexOfClarificationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "clarification_date");
      final int _cursorIndexOfRemarksDate = CursorUtil.getColumnIndexOrThrow(_cursor, "remarks_date");
      final int _cursorIndexOfMainMenuId = CursorUtil.getColumnIndexOrThrow(_cursor, "main_menu_id");
      final int _cursorIndexOfOpenDayDate = CursorUtil.getColumnIndexOrThrow(_cursor, "open_day_date");
      final int _cursorIndexOfMmReceived = CursorUtil.getColumnIndexOrThrow(_cursor, "mm_received");
      final int _cursorIndexOfReceiverMerchantId = CursorUtil.getColumnIndexOrThrow(_cursor, "receiver_merchant_id");
      final int _cursorIndexOfReceiverMerchantName = CursorUtil.getColumnIndexOrThrow(_cursor, "receiver_merchant_name");
      final int _cursorIndexOfSenderMerchantId = CursorUtil.getColumnIndexOrThrow(_cursor, "sender_merchant_id");
      final int _cursorIndexOfSenderMerchantName = CursorUtil.getColumnIndexOrThrow(_cursor, "sender_merchant_name");
      final int _cursorIndexOfReceiverRahebarId = CursorUtil.getColumnIndexOrThrow(_cursor, "receiver_rahebar_id");
      final int _cursorIndexOfReceiverRahebarName = CursorUtil.getColumnIndexOrThrow(_cursor, "receiver_rahebar_name");
      final int _cursorIndexOfReasonReceiptId = CursorUtil.getColumnIndexOrThrow(_cursor, "reason_receipt_id");
      final int _cursorIndexOfReasonReceiptName = CursorUtil.getColumnIndexOrThrow(_cursor, "reason_receipt_name");
      final int _cursorIndexOfPaymentModeName = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_mode_name");
      final int _cursorIndexOfBankId = CursorUtil.getColumnIndexOrThrow(_cursor, "bank_id");
      final int _cursorIndexOfBankName = CursorUtil.getColumnIndexOrThrow(_cursor, "bank_name");
      final int _cursorIndexOfTransferStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "transfer_status");
      final int _cursorIndexOfAccountHeadId = CursorUtil.getColumnIndexOrThrow(_cursor, "account_head_id");
      final int _cursorIndexOfReceiptDate = CursorUtil.getColumnIndexOrThrow(_cursor, "receipt_date");
      final int _cursorIndexOfStateId = CursorUtil.getColumnIndexOrThrow(_cursor, "state_id");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "city_id");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
      final int _cursorIndexOfDelete = CursorUtil.getColumnIndexOrThrow(_cursor, "delete");
      final int _cursorIndexOfEdit = CursorUtil.getColumnIndexOrThrow(_cursor, "edit");
      final int _cursorIndexOfRahebarId = CursorUtil.getColumnIndexOrThrow(_cursor, "rahebar_id");
      final int _cursorIndexOfRahebarName = CursorUtil.getColumnIndexOrThrow(_cursor, "rahebar_name");
      final int _cursorIndexOfDateOfTransfer = CursorUtil.getColumnIndexOrThrow(_cursor, "date_of_transfer");
      final int _cursorIndexOfDepositDate = CursorUtil.getColumnIndexOrThrow(_cursor, "deposit_date");
      final int _cursorIndexOfExpenseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expense_date");
      final int _cursorIndexOfReasonListId = CursorUtil.getColumnIndexOrThrow(_cursor, "reason_list_id");
      final int _cursorIndexOfReasonName = CursorUtil.getColumnIndexOrThrow(_cursor, "reason_name");
      final int _cursorIndexOfTransactionTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "transaction_type_name");
      final int _cursorIndexOfPaymentModesSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_modes_slug");
      final int _cursorIndexOfDopAmtId = CursorUtil.getColumnIndexOrThrow(_cursor, "dop_amt_id");
      final int _cursorIndexOfAmtTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "amt_type_id");
      final int _cursorIndexOfDrCrAmtFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "dr_cr_amt_flag");
      final int _cursorIndexOfDopAmtJsonData = CursorUtil.getColumnIndexOrThrow(_cursor, "dop_amt_json_data");
      final int _cursorIndexOfStatusSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "status_slug");
      final int _cursorIndexOfDopSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "dop_slug");
      // getCount sizes the list up front, so it grows no further while rows are added.
      final List<CashBook> _result = new ArrayList<CashBook>(_cursor.getCount());
      // moveToNext starts before the first row, so an empty result skips the loop and returns an
      // empty list, not null.
      while(_cursor.moveToNext()) {
        final CashBook _item;
        final int _tmpUserId;
        // On Android's SQLite cursor a NULL in an int column reads as 0, so missing numeric values
        // come back as 0, not as an error.
        _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        final String _tmpPayer_email;
        // String columns give null for SQL NULL, matching the null branches in the insert's bind
        // method.
        _tmpPayer_email = _cursor.getString(_cursorIndexOfPayerEmail);
        final String _tmpPayer_name;
        _tmpPayer_name = _cursor.getString(_cursorIndexOfPayerName);
        final String _tmpInvoice_file;
        _tmpInvoice_file = _cursor.getString(_cursorIndexOfInvoiceFile);
        final String _tmpTransaction_type;
        _tmpTransaction_type = _cursor.getString(_cursorIndexOfTransactionType);
        final String _tmpBill_book_balance;
        // bill_book_balance comes back as text even after the update statements have done
        // arithmetic on it.
        _tmpBill_book_balance = _cursor.getString(_cursorIndexOfBillBookBalance);
        final String _tmpAmount;
        _tmpAmount = _cursor.getString(_cursorIndexOfAmount);
        final String _tmpTransaction_type_slug;
        _tmpTransaction_type_slug = _cursor.getString(_cursorIndexOfTransactionTypeSlug);
        final String _tmpDate;
        _tmpDate = _cursor.getString(_cursorIndexOfDate);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final String _tmpOpening;
        _tmpOpening = _cursor.getString(_cursorIndexOfOpening);
        final String _tmpDr;
        _tmpDr = _cursor.getString(_cursorIndexOfDr);
        final String _tmpCr;
        _tmpCr = _cursor.getString(_cursorIndexOfCr);
        final String _tmpClosing;
        _tmpClosing = _cursor.getString(_cursorIndexOfClosing);
        final String _tmpTransaction_status;
        _tmpTransaction_status = _cursor.getString(_cursorIndexOfTransactionStatus);
        final String _tmpContact_name;
        _tmpContact_name = _cursor.getString(_cursorIndexOfContactName);
        final String _tmpContact_phone;
        _tmpContact_phone = _cursor.getString(_cursorIndexOfContactPhone);
        final String _tmpCB_Start_FY;
        _tmpCB_Start_FY = _cursor.getString(_cursorIndexOfCBStartFY);
        final int _tmpCB_Start_month;
        _tmpCB_Start_month = _cursor.getInt(_cursorIndexOfCBStartMonth);
        final int _tmpCB_at_start_FY_mm;
        _tmpCB_at_start_FY_mm = _cursor.getInt(_cursorIndexOfCBAtStartFyMm);
        final String _tmpE_name;
        _tmpE_name = _cursor.getString(_cursorIndexOfEName);
        final String _tmpMerchant_name;
        _tmpMerchant_name = _cursor.getString(_cursorIndexOfMerchantName);
        final String _tmpSub_branch;
        _tmpSub_branch = _cursor.getString(_cursorIndexOfSubBranch);
        final int _tmpMerchant_id;
        _tmpMerchant_id = _cursor.getInt(_cursorIndexOfMerchantId);
        final int _tmpSub_branch_id;
        _tmpSub_branch_id = _cursor.getInt(_cursorIndexOfSubBranchId);
        final String _tmpMerchant_branch_id;
        _tmpMerchant_branch_id = _cursor.getString(_cursorIndexOfMerchantBranchId);
        final int _tmpSub_merchant_id;
        _tmpSub_merchant_id = _cursor.getInt(_cursorIndexOfSubMerchantId);
        final int _tmpTransaction_id;
        _tmpTransaction_id = _cursor.getInt(_cursorIndexOfTransactionId);
        final boolean _tmpShow;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfShow);
        // Any nonzero stored value reads as true; 0 and NULL, which reads as 0, give false.
        _tmpShow = _tmp != 0;
        final String _tmpRemark;
        _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
        final int _tmpAutoSweep;
        _tmpAutoSweep = _cursor.getInt(_cursorIndexOfAutoSweep);
        final int _tmpMenu_id;
        _tmpMenu_id = _cursor.getInt(_cursorIndexOfMenuId);
        final int _tmpDr_account_head;
        _tmpDr_account_head = _cursor.getInt(_cursorIndexOfDrAccountHead);
        final int _tmpCr_account_head;
        _tmpCr_account_head = _cursor.getInt(_cursorIndexOfCrAccountHead);
        final String _tmpRemark_maker;
        _tmpRemark_maker = _cursor.getString(_cursorIndexOfRemarkMaker);
        final String _tmpDr_account_head_name;
        _tmpDr_account_head_name = _cursor.getString(_cursorIndexOfDrAccountHeadName);
        final String _tmpCr_account_head_name;
        _tmpCr_account_head_name = _cursor.getString(_cursorIndexOfCrAccountHeadName);
        final int _tmpDisplay_net_balance;
        _tmpDisplay_net_balance = _cursor.getInt(_cursorIndexOfDisplayNetBalance);
        final ArrayList<PettyCashItem> _tmpPetty_cash_items;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfPettyCashItems);
        // The stored string is turned back into a list by the same converter that encoded it
        // during insert.
        _tmpPetty_cash_items = __typeConvertersPettyCashItem.stringToPettyCashList(_tmp_1);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpFilter_merchant_id;
        _tmpFilter_merchant_id = _cursor.getInt(_cursorIndexOfFilterMerchantId);
        final String _tmpFilter_branch_id;
        _tmpFilter_branch_id = _cursor.getString(_cursorIndexOfFilterBranchId);
        final String _tmpDate_order;
        _tmpDate_order = _cursor.getString(_cursorIndexOfDateOrder);
        final String _tmpCashinout;
        _tmpCashinout = _cursor.getString(_cursorIndexOfCashinout);
        final int _tmpGet_opening_balance;
        _tmpGet_opening_balance = _cursor.getInt(_cursorIndexOfGetOpeningBalance);
        final int _tmpNetBalance;
        // netBalance is read as an int, matching the bindLong used on insert.
        _tmpNetBalance = _cursor.getInt(_cursorIndexOfNetBalance);
        final int _tmpPayment_mode;
        _tmpPayment_mode = _cursor.getInt(_cursorIndexOfPaymentMode);
        final String _tmpFiscal_year;
        _tmpFiscal_year = _cursor.getString(_cursorIndexOfFiscalYear);
        final String _tmpCreated_at;
        _tmpCreated_at = _cursor.getString(_cursorIndexOfCreatedAt);
        final int _tmpPayer_id;
        _tmpPayer_id = _cursor.getInt(_cursorIndexOfPayerId);
        final int _tmpDop_id;
        _tmpDop_id = _cursor.getInt(_cursorIndexOfDopId);
        final String _tmpUser_name;
        _tmpUser_name = _cursor.getString(_cursorIndexOfUserName);
        final String _tmpClarification_date;
        _tmpClarification_date = _cursor.getString(_cursorIndexOfClarificationDate);
        final String _tmpRemarks_date;
        _tmpRemarks_date = _cursor.getString(_cursorIndexOfRemarksDate);
        final int _tmpMain_menu_id;
        _tmpMain_menu_id = _cursor.getInt(_cursorIndexOfMainMenuId);
        final String _tmpOpen_day_date;
        _tmpOpen_day_date = _cursor.getString(_cursorIndexOfOpenDayDate);
        final int _tmpMm_received;
        _tmpMm_received = _cursor.getInt(_cursorIndexOfMmReceived);
        final int _tmpReceiver_merchant_id;
        _tmpReceiver_merchant_id = _cursor.getInt(_cursorIndexOfReceiverMerchantId);
        final String _tmpReceiver_merchant_name;
        _tmpReceiver_merchant_name = _cursor.getString(_cursorIndexOfReceiverMerchantName);
        final int _tmpSender_merchant_id;
        _tmpSender_merchant_id = _cursor.getInt(_cursorIndexOfSenderMerchantId);
        final String _tmpSender_merchant_name;
        _tmpSender_merchant_name = _cursor.getString(_cursorIndexOfSenderMerchantName);
        final int _tmpReceiver_rahebar_id;
        _tmpReceiver_rahebar_id = _cursor.getInt(_cursorIndexOfReceiverRahebarId);
        final String _tmpReceiver_rahebar_name;
        _tmpReceiver_rahebar_name = _cursor.getString(_cursorIndexOfReceiverRahebarName);
        final int _tmpReason_receipt_id;
        _tmpReason_receipt_id = _cursor.getInt(_cursorIndexOfReasonReceiptId);
        final String _tmpReason_receipt_name;
        _tmpReason_receipt_name = _cursor.getString(_cursorIndexOfReasonReceiptName);
        final String _tmpPayment_mode_name;
        _tmpPayment_mode_name = _cursor.getString(_cursorIndexOfPaymentModeName);
        final int _tmpBank_id;
        _tmpBank_id = _cursor.getInt(_cursorIndexOfBankId);
        final String _tmpBank_name;
        _tmpBank_name = _cursor.getString(_cursorIndexOfBankName);
        final String _tmpTransfer_status;
        _tmpTransfer_status = _cursor.getString(_cursorIndexOfTransferStatus);
        final int _tmpAccount_head_id;
        _tmpAccount_head_id = _cursor.getInt(_cursorIndexOfAccountHeadId);
        final String _tmpReceipt_date;
        _tmpReceipt_date = _cursor.getString(_cursorIndexOfReceiptDate);
        final int _tmpState_id;
        _tmpState_id = _cursor.getInt(_cursorIndexOfStateId);
        final String _tmpState;
        _tmpState = _cursor.getString(_cursorIndexOfState);
        final int _tmpCity_id;
        _tmpCity_id = _cursor.getInt(_cursorIndexOfCityId);
        final String _tmpCity;
        _tmpCity = _cursor.getString(_cursorIndexOfCity);
        final int _tmpDelete;
        _tmpDelete = _cursor.getInt(_cursorIndexOfDelete);
        final int _tmpEdit;
        _tmpEdit = _cursor.getInt(_cursorIndexOfEdit);
        final int _tmpRahebar_id;
        _tmpRahebar_id = _cursor.getInt(_cursorIndexOfRahebarId);
        final String _tmpRahebar_name;
        _tmpRahebar_name = _cursor.getString(_cursorIndexOfRahebarName);
        final String _tmpDate_of_transfer;
        _tmpDate_of_transfer = _cursor.getString(_cursorIndexOfDateOfTransfer);
        final String _tmpDeposit_date;
        _tmpDeposit_date = _cursor.getString(_cursorIndexOfDepositDate);
        final String _tmpExpense_date;
        _tmpExpense_date = _cursor.getString(_cursorIndexOfExpenseDate);
        final int _tmpReason_list_id;
        _tmpReason_list_id = _cursor.getInt(_cursorIndexOfReasonListId);
        final String _tmpReason_name;
        _tmpReason_name = _cursor.getString(_cursorIndexOfReasonName);
        final String _tmpTransaction_type_name;
        _tmpTransaction_type_name = _cursor.getString(_cursorIndexOfTransactionTypeName);
        final String _tmpPayment_modes_slug;
        _tmpPayment_modes_slug = _cursor.getString(_cursorIndexOfPaymentModesSlug);
        final int _tmpDop_amt_id;
        _tmpDop_amt_id = _cursor.getInt(_cursorIndexOfDopAmtId);
        final int _tmpAmt_type_id;
        _tmpAmt_type_id = _cursor.getInt(_cursorIndexOfAmtTypeId);
        final String _tmpDr_cr_amt_flag;
        _tmpDr_cr_amt_flag = _cursor.getString(_cursorIndexOfDrCrAmtFlag);
        final String _tmpDop_amt_json_data;
        _tmpDop_amt_json_data = _cursor.getString(_cursorIndexOfDopAmtJsonData);
        final String _tmpStatus_slug;
        _tmpStatus_slug = _cursor.getString(_cursorIndexOfStatusSlug);
        final String _tmpDop_slug;
        _tmpDop_slug = _cursor.getString(_cursorIndexOfDopSlug);
        // Arguments must follow the CashBook constructor's parameter order exactly; swapping two
        // neighbouring strings would still compile but put values in the wrong fields.
        _item = new CashBook(_tmpUserId,_tmpPayer_email,_tmpPayer_name,_tmpInvoice_file,_tmpTransaction_type,_tmpBill_book_balance,_tmpAmount,_tmpTransaction_type_slug,_tmpDate,_tmpStatus,_tmpOpening,_tmpDr,_tmpCr,_tmpClosing,_tmpTransaction_status,_tmpContact_name,_tmpContact_phone,_tmpCB_Start_FY,_tmpCB_Start_month,_tmpCB_at_start_FY_mm,_tmpE_name,_tmpMerchant_name,_tmpSub_branch,_tmpMerchant_id,_tmpSub_branch_id,_tmpMerchant_branch_id,_tmpSub_merchant_id,_tmpTransaction_id,_tmpShow,_tmpRemark,_tmpAutoSweep,_tmpMenu_id,_tmpDr_account_head,_tmpCr_account_head,_tmpRemark_maker,_tmpDr_account_head_name,_tmpCr_account_head_name,_tmpDisplay_net_balance,_tmpPetty_cash_items,_tmpId,_tmpFilter_merchant_id,_tmpFilter_branch_id,_tmpDate_order,_tmpCashinout,_tmpGet_opening_balance,_tmpNetBalance,_tmpPayment_mode,_tmpFiscal_year,_tmpCreated_at,_tmpPayer_id,_tmpDop_id,_tmpUser_name,_tmpClarification_date,_tmpRemarks_date,_tmpMain_menu_id,_tmpOpen_day_date,_tmpMm_received,_tmpReceiver_merchant_id,_tmpReceiver_merchant_name,_tmpSender_merchant_id,_tmpSender_merchant_name,_tmpReceiver_rahebar_id,_tmpReceiver_rahebar_name,_tmpReason_receipt_id,_tmpReason_receipt_name,_tmpPayment_mode_name,_tmpBank_id,_tmpBank_name,_tmpTransfer_status,_tmpAccount_head_id,_tmpReceipt_date,_tmpState_id,_tmpState,_tmpCity_id,_tmpCity,_tmpDelete,_tmpEdit,_tmpRahebar_id,_tmpRahebar_name,_tmpDate_of_transfer,_tmpDeposit_date,_tmpExpense_date,_tmpReason_list_id,_tmpReason_name,_tmpTransaction_type_name,_tmpPayment_modes_slug,_tmpDop_amt_id,_tmpAmt_type_id,_tmpDr_cr_amt_flag,_tmpDop_amt_json_data,_tmpStatus_slug,_tmpDop_slug);
        _result.add(_item);
      }
      // The list is fully built before the cursor closes, so callers keep plain objects that no
      // longer depend on the database.
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query run even if a column lookup or
      // conversion throws partway through.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the user's rows whose status_slug differs from the given value. Despite the method
   * name, no transaction id is used in the query.
   */
  @Override
  public List<CashBook> getCashBookByTransactionId(final int userId, final String status_slug) {
    // Rows whose status_slug is NULL are left out, because NULL compared with != is never true in
    // SQL.
    final String _sql = "SELECT * from cashbook WHERE userId=? AND status_slug !=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    // Passing null makes the comparison NULL for every row, so the method then returns an empty
    // list.
    if (status_slug == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, status_slug);
    }
    __db.assertNotSuspendingTransaction();
    // Same query path and cleanup as getCashBook; the row mapping below is the same one field for
    // field.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // These name lookups repeat getCashBook's; a column added to CashBook must be added here
      // too, or the new field is never filled.
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfPayerEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "payer_email");
      final int _cursorIndexOfPayerName = CursorUtil.getColumnIndexOrThrow(_cursor, "payer_name");
      final int _cursorIndexOfInvoiceFile = CursorUtil.getColumnIndexOrThrow(_cursor, "invoice_file");
      final int _cursorIndexOfTransactionType = CursorUtil.getColumnIndexOrThrow(_cursor, "transaction_type");
      final int _cursorIndexOfBillBookBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "bill_book_balance");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
      final int _cursorIndexOfTransactionTypeSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "transaction_type_slug");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfOpening = CursorUtil.getColumnIndexOrThrow(_cursor, "opening");
      final int _cursorIndexOfDr = CursorUtil.getColumnIndexOrThrow(_cursor, "Dr");
      final int _cursorIndexOfCr = CursorUtil.getColumnIndexOrThrow(_cursor, "Cr");
      final int _cursorIndexOfClosing = CursorUtil.getColumnIndexOrThrow(_cursor, "closing");
      final int _cursorIndexOfTransactionStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "transaction_status");
      final int _cursorIndexOfContactName = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_name");
      final int _cursorIndexOfContactPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_phone");
      final int _cursorIndexOfCBStartFY = CursorUtil.getColumnIndexOrThrow(_cursor, "CB_Start_FY");
      final int _cursorIndexOfCBStartMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "CB_Start_month");
      final int _cursorIndexOfCBAtStartFyMm = CursorUtil.getColumnIndexOrThrow(_cursor, "CB_at_start_FY_mm");
      final int _cursorIndexOfEName = CursorUtil.getColumnIndexOrThrow(_cursor, "e_name");
      final int _cursorIndexOfMerchantName = CursorUtil.getColumnIndexOrThrow(_cursor, "merchant_name");
      final int _cursorIndexOfSubBranch = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_branch");
      final int _cursorIndexOfMerchantId = CursorUtil.getColumnIndexOrThrow(_cursor, "merchant_id");
      final int _cursorIndexOfSubBranchId = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_branch_id");
      final int _cursorIndexOfMerchantBranchId = CursorUtil.getColumnIndexOrThrow(_cursor, "merchant_branch_id");
      final int _cursorIndexOfSubMerchantId = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_merchant_id");
      final int _cursorIndexOfTransactionId = CursorUtil.getColumnIndexOrThrow(_cursor, "transaction_id");
      final int _cursorIndexOfShow = CursorUtil.getColumnIndexOrThrow(_cursor, "show");
      final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
      final int _cursorIndexOfAutoSweep = CursorUtil.getColumnIndexOrThrow(_cursor, "autoSweep");
      final int _cursorIndexOfMenuId = CursorUtil.getColumnIndexOrThrow(_cursor, "menu_id");
      final int _cursorIndexOfDrAccountHead = CursorUtil.getColumnIndexOrThrow(_cursor, "dr_account_head");
      final int _cursorIndexOfCrAccountHead = CursorUtil.getColumnIndexOrThrow(_cursor, "cr_account_head");
      final int _cursorIndexOfRemarkMaker = CursorUtil.getColumnIndexOrThrow(_cursor, "remark_maker");
      final int _cursorIndexOfDrAccountHeadName = CursorUtil.getColumnIndexOrThrow(_cursor, "dr_account_head_name");
      final int _cursorIndexOfCrAccountHeadName = CursorUtil.getColumnIndexOrThrow(_cursor, "cr_account_head_name");
      final int _cursorIndexOfDisplayNetBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "display_net_balance");
      final int _cursorIndexOfPettyCashItems = CursorUtil.getColumnIndexOrThrow(_cursor, "petty_cash_items");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfFilterMerchantId = CursorUtil.getColumnIndexOrThrow(_cursor, "filter_merchant_id");
      final int _cursorIndexOfFilterBranchId = CursorUtil.getColumnIndexOrThrow(_cursor, "filter_branch_id");
      final int _cursorIndexOfDateOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "date_order");
      final int _cursorIndexOfCashinout = CursorUtil.getColumnIndexOrThrow(_cursor, "cashinout");
      final int _cursorIndexOfGetOpeningBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "get_opening_balance");
      final int _cursorIndexOfNetBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "netBalance");
      final int _cursorIndexOfPaymentMode = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_mode");
      final int _cursorIndexOfFiscalYear = CursorUtil.getColumnIndexOrThrow(_cursor, "fiscal_year");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfPayerId = CursorUtil.getColumnIndexOrThrow(_cursor, "payer_id");
      final int _cursorIndexOfDopId = CursorUtil.getColumnIndexOrThrow(_cursor, "dop_id");
      final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "user_name");
      final int _cursorIndexOfClarificationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "clarification_date");
      final int _cursorIndexOfRemarksDate = CursorUtil.getColumnIndexOrThrow(_cursor, "remarks_date");
      final int _cursorIndexOfMainMenuId = CursorUtil.getColumnIndexOrThrow(_cursor, "main_menu_id");
      final int _cursorIndexOfOpenDayDate = CursorUtil.getColumnIndexOrThrow(_cursor, "open_day_date");
      final int _cursorIndexOfMmReceived = CursorUtil.getColumnIndexOrThrow(_cursor, "mm_received");
      final int _cursorIndexOfReceiverMerchantId = CursorUtil.getColumnIndexOrThrow(_cursor, "receiver_merchant_id");
      final int _cursorIndexOfReceiverMerchantName = CursorUtil.getColumnIndexOrThrow(_cursor, "receiver_merchant_name");
      final int _cursorIndexOfSenderMerchantId = CursorUtil.getColumnIndexOrThrow(_cursor, "sender_merchant_id");
      final int _cursorIndexOfSenderMerchantName = CursorUtil.getColumnIndexOrThrow(_cursor, "sender_merchant_name");
      final int _cursorIndexOfReceiverRahebarId = CursorUtil.getColumnIndexOrThrow(_cursor, "receiver_rahebar_id");
      final int _cursorIndexOfReceiverRahebarName = CursorUtil.getColumnIndexOrThrow(_cursor, "receiver_rahebar_name");
      final int _cursorIndexOfReasonReceiptId = CursorUtil.getColumnIndexOrThrow(_cursor, "reason_receipt_id");
      final int _cursorIndexOfReasonReceiptName = CursorUtil.getColumnIndexOrThrow(_cursor, "reason_receipt_name");
      final int _cursorIndexOfPaymentModeName = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_mode_name");
      final int _cursorIndexOfBankId = CursorUtil.getColumnIndexOrThrow(_cursor, "bank_id");
      final int _cursorIndexOfBankName = CursorUtil.getColumnIndexOrThrow(_cursor, "bank_name");
      final int _cursorIndexOfTransferStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "transfer_status");
      final int _cursorIndexOfAccountHeadId = CursorUtil.getColumnIndexOrThrow(_cursor, "account_head_id");
      final int _cursorIndexOfReceiptDate = CursorUtil.getColumnIndexOrThrow(_cursor, "receipt_date");
      final int _cursorIndexOfStateId = CursorUtil.getColumnIndexOrThrow(_cursor, "state_id");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "city_id");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
      final int _cursorIndexOfDelete = CursorUtil.getColumnIndexOrThrow(_cursor, "delete");
      final int _cursorIndexOfEdit = CursorUtil.getColumnIndexOrThrow(_cursor, "edit");
      final int _cursorIndexOfRahebarId = CursorUtil.getColumnIndexOrThrow(_cursor, "rahebar_id");
      final int _cursorIndexOfRahebarName = CursorUtil.getColumnIndexOrThrow(_cursor, "rahebar_name");
      final int _cursorIndexOfDateOfTransfer = CursorUtil.getColumnIndexOrThrow(_cursor, "date_of_transfer");
      final int _cursorIndexOfDepositDate = CursorUtil.getColumnIndexOrThrow(_cursor, "deposit_date");
      final int _cursorIndexOfExpenseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expense_date");
      final int _cursorIndexOfReasonListId = CursorUtil.getColumnIndexOrThrow(_cursor, "reason_list_id");
      final int _cursorIndexOfReasonName = CursorUtil.getColumnIndexOrThrow(_cursor, "reason_name");
      final int _cursorIndexOfTransactionTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "transaction_type_name");
      final int _cursorIndexOfPaymentModesSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_modes_slug");
      final int _cursorIndexOfDopAmtId = CursorUtil.getColumnIndexOrThrow(_cursor, "dop_amt_id");
      final int _cursorIndexOfAmtTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "amt_type_id");
      final int _cursorIndexOfDrCrAmtFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "dr_cr_amt_flag");
      final int _cursorIndexOfDopAmtJsonData = CursorUtil.getColumnIndexOrThrow(_cursor, "dop_amt_json_data");
      final int _cursorIndexOfStatusSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "status_slug");
      final int _cursorIndexOfDopSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "dop_slug");
      // Capacity comes from the filtered row count.
      final List<CashBook> _result = new ArrayList<CashBook>(_cursor.getCount());
      // Each row becomes a new CashBook object; no row is shared between calls.
      while(_cursor.moveToNext()) {
        final CashBook _item;
        final int _tmpUserId;
        _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        final String _tmpPayer_email;
        _tmpPayer_email = _cursor.getString(_cursorIndexOfPayerEmail);
        final String _tmpPayer_name;
        _tmpPayer_name = _cursor.getString(_cursorIndexOfPayerName);
        final String _tmpInvoice_file;
        _tmpInvoice_file = _cursor.getString(_cursorIndexOfInvoiceFile);
        final String _tmpTransaction_type;
        _tmpTransaction_type = _cursor.getString(_cursorIndexOfTransactionType);
        final String _tmpBill_book_balance;
        _tmpBill_book_balance = _cursor.getString(_cursorIndexOfBillBookBalance);
        final String _tmpAmount;
        _tmpAmount = _cursor.getString(_cursorIndexOfAmount);
        final String _tmpTransaction_type_slug;
        _tmpTransaction_type_slug = _cursor.getString(_cursorIndexOfTransactionTypeSlug);
        final String _tmpDate;
        _tmpDate = _cursor.getString(_cursorIndexOfDate);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final String _tmpOpening;
        _tmpOpening = _cursor.getString(_cursorIndexOfOpening);
        final String _tmpDr;
        _tmpDr = _cursor.getString(_cursorIndexOfDr);
        final String _tmpCr;
        _tmpCr = _cursor.getString(_cursorIndexOfCr);
        final String _tmpClosing;
        _tmpClosing = _cursor.getString(_cursorIndexOfClosing);
        final String _tmpTransaction_status;
        _tmpTransaction_status = _cursor.getString(_cursorIndexOfTransactionStatus);
        final String _tmpContact_name;
        _tmpContact_name = _cursor.getString(_cursorIndexOfContactName);
        final String _tmpContact_phone;
        _tmpContact_phone = _cursor.getString(_cursorIndexOfContactPhone);
        final String _tmpCB_Start_FY;
        _tmpCB_Start_FY = _cursor.getString(_cursorIndexOfCBStartFY);
        final int _tmpCB_Start_month;
        _tmpCB_Start_month = _cursor.getInt(_cursorIndexOfCBStartMonth);
        final int _tmpCB_at_start_FY_mm;
        _tmpCB_at_start_FY_mm = _cursor.getInt(_cursorIndexOfCBAtStartFyMm);
        final String _tmpE_name;
        _tmpE_name = _cursor.getString(_cursorIndexOfEName);
        final String _tmpMerchant_name;
        _tmpMerchant_name = _cursor.getString(_cursorIndexOfMerchantName);
        final String _tmpSub_branch;
        _tmpSub_branch = _cursor.getString(_cursorIndexOfSubBranch);
        final int _tmpMerchant_id;
        _tmpMerchant_id = _cursor.getInt(_cursorIndexOfMerchantId);
        final int _tmpSub_branch_id;
        _tmpSub_branch_id = _cursor.getInt(_cursorIndexOfSubBranchId);
        final String _tmpMerchant_branch_id;
        _tmpMerchant_branch_id = _cursor.getString(_cursorIndexOfMerchantBranchId);
        final int _tmpSub_merchant_id;
        _tmpSub_merchant_id = _cursor.getInt(_cursorIndexOfSubMerchantId);
        final int _tmpTransaction_id;
        _tmpTransaction_id = _cursor.getInt(_cursorIndexOfTransactionId);
        final boolean _tmpShow;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfShow);
        // As in getCashBook, any nonzero show value becomes true.
        _tmpShow = _tmp != 0;
        final String _tmpRemark;
        _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
        final int _tmpAutoSweep;
        _tmpAutoSweep = _cursor.getInt(_cursorIndexOfAutoSweep);
        final int _tmpMenu_id;
        _tmpMenu_id = _cursor.getInt(_cursorIndexOfMenuId);
        final int _tmpDr_account_head;
        _tmpDr_account_head = _cursor.getInt(_cursorIndexOfDrAccountHead);
        final int _tmpCr_account_head;
        _tmpCr_account_head = _cursor.getInt(_cursorIndexOfCrAccountHead);
        final String _tmpRemark_maker;
        _tmpRemark_maker = _cursor.getString(_cursorIndexOfRemarkMaker);
        final String _tmpDr_account_head_name;
        _tmpDr_account_head_name = _cursor.getString(_cursorIndexOfDrAccountHeadName);
        final String _tmpCr_account_head_name;
        _tmpCr_account_head_name = _cursor.getString(_cursorIndexOfCrAccountHeadName);
        final int _tmpDisplay_net_balance;
        _tmpDisplay_net_balance = _cursor.getInt(_cursorIndexOfDisplayNetBalance);
        final ArrayList<PettyCashItem> _tmpPetty_cash_items;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfPettyCashItems);
        // The petty-cash list is decoded per row with the same converter.
        _tmpPetty_cash_items = __typeConvertersPettyCashItem.stringToPettyCashList(_tmp_1);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpFilter_merchant_id;
        _tmpFilter_merchant_id = _cursor.getInt(_cursorIndexOfFilterMerchantId);
        final String _tmpFilter_branch_id;
        _tmpFilter_branch_id = _cursor.getString(_cursorIndexOfFilterBranchId);
        final String _tmpDate_order;
        _tmpDate_order = _cursor.getString(_cursorIndexOfDateOrder);
        final String _tmpCashinout;
        _tmpCashinout = _cursor.getString(_cursorIndexOfCashinout);
        final int _tmpGet_opening_balance;
        _tmpGet_opening_balance = _cursor.getInt(_cursorIndexOfGetOpeningBalance);
        final int _tmpNetBalance;
        _tmpNetBalance = _cursor.getInt(_cursorIndexOfNetBalance);
        final int _tmpPayment_mode;
        _tmpPayment_mode = _cursor.getInt(_cursorIndexOfPaymentMode);
        final String _tmpFiscal_year;
        _tmpFiscal_year = _cursor.getString(_cursorIndexOfFiscalYear);
        final String _tmpCreated_at;
        _tmpCreated_at = _cursor.getString(_cursorIndexOfCreatedAt);
        final int _tmpPayer_id;
        _tmpPayer_id = _cursor.getInt(_cursorIndexOfPayerId);
        final int _tmpDop_id;
        _tmpDop_id = _cursor.getInt(_cursorIndexOfDopId);
        final String _tmpUser_name;
        _tmpUser_name = _cursor.getString(_cursorIndexOfUserName);
        final String _tmpClarification_date;
        _tmpClarification_date = _cursor.getString(_cursorIndexOfClarificationDate);
        final String _tmpRemarks_date;
        _tmpRemarks_date = _cursor.getString(_cursorIndexOfRemarksDate);
        final int _tmpMain_menu_id;
        _tmpMain_menu_id = _cursor.getInt(_cursorIndexOfMainMenuId);
        final String _tmpOpen_day_date;
        _tmpOpen_day_date = _cursor.getString(_cursorIndexOfOpenDayDate);
        final int _tmpMm_received;
        _tmpMm_received = _cursor.getInt(_cursorIndexOfMmReceived);
        final int _tmpReceiver_merchant_id;
        _tmpReceiver_merchant_id = _cursor.getInt(_cursorIndexOfReceiverMerchantId);
        final String _tmpReceiver_merchant_name;
        _tmpReceiver_merchant_name = _cursor.getString(_cursorIndexOfReceiverMerchantName);
        final int _tmpSender_merchant_id;
        _tmpSender_merchant_id = _cursor.getInt(_cursorIndexOfSenderMerchantId);
        final String _tmpSender_merchant_name;
        _tmpSender_merchant_name = _cursor.getString(_cursorIndexOfSenderMerchantName);
        final int _tmpReceiver_rahebar_id;
        _tmpReceiver_rahebar_id = _cursor.getInt(_cursorIndexOfReceiverRahebarId);
        final String _tmpReceiver_rahebar_name;
        _tmpReceiver_rahebar_name = _cursor.getString(_cursorIndexOfReceiverRahebarName);
        final int _tmpReason_receipt_id;
        _tmpReason_receipt_id = _cursor.getInt(_cursorIndexOfReasonReceiptId);
        final String _tmpReason_receipt_name;
        _tmpReason_receipt_name = _cursor.getString(_cursorIndexOfReasonReceiptName);
        final String _tmpPayment_mode_name;
        _tmpPayment_mode_name = _cursor.getString(_cursorIndexOfPaymentModeName);
        final int _tmpBank_id;
        _tmpBank_id = _cursor.getInt(_cursorIndexOfBankId);
        final String _tmpBank_name;
        _tmpBank_name = _cursor.getString(_cursorIndexOfBankName);
        final String _tmpTransfer_status;
        _tmpTransfer_status = _cursor.getString(_cursorIndexOfTransferStatus);
        final int _tmpAccount_head_id;
        _tmpAccount_head_id = _cursor.getInt(_cursorIndexOfAccountHeadId);
        final String _tmpReceipt_date;
        _tmpReceipt_date = _cursor.getString(_cursorIndexOfReceiptDate);
        final int _tmpState_id;
        _tmpState_id = _cursor.getInt(_cursorIndexOfStateId);
        final String _tmpState;
        _tmpState = _cursor.getString(_cursorIndexOfState);
        final int _tmpCity_id;
        _tmpCity_id = _cursor.getInt(_cursorIndexOfCityId);
        final String _tmpCity;
        _tmpCity = _cursor.getString(_cursorIndexOfCity);
        final int _tmpDelete;
        _tmpDelete = _cursor.getInt(_cursorIndexOfDelete);
        final int _tmpEdit;
        _tmpEdit = _cursor.getInt(_cursorIndexOfEdit);
        final int _tmpRahebar_id;
        _tmpRahebar_id = _cursor.getInt(_cursorIndexOfRahebarId);
        final String _tmpRahebar_name;
        _tmpRahebar_name = _cursor.getString(_cursorIndexOfRahebarName);
        final String _tmpDate_of_transfer;
        _tmpDate_of_transfer = _cursor.getString(_cursorIndexOfDateOfTransfer);
        final String _tmpDeposit_date;
        _tmpDeposit_date = _cursor.getString(_cursorIndexOfDepositDate);
        final String _tmpExpense_date;
        _tmpExpense_date = _cursor.getString(_cursorIndexOfExpenseDate);
        final int _tmpReason_list_id;
        _tmpReason_list_id = _cursor.getInt(_cursorIndexOfReasonListId);
        final String _tmpReason_name;
        _tmpReason_name = _cursor.getString(_cursorIndexOfReasonName);
        final String _tmpTransaction_type_name;
        _tmpTransaction_type_name = _cursor.getString(_cursorIndexOfTransactionTypeName);
        final String _tmpPayment_modes_slug;
        _tmpPayment_modes_slug = _cursor.getString(_cursorIndexOfPaymentModesSlug);
        final int _tmpDop_amt_id;
        _tmpDop_amt_id = _cursor.getInt(_cursorIndexOfDopAmtId);
        final int _tmpAmt_type_id;
        _tmpAmt_type_id = _cursor.getInt(_cursorIndexOfAmtTypeId);
        final String _tmpDr_cr_amt_flag;
        _tmpDr_cr_amt_flag = _cursor.getString(_cursorIndexOfDrCrAmtFlag);
        final String _tmpDop_amt_json_data;
        _tmpDop_amt_json_data = _cursor.getString(_cursorIndexOfDopAmtJsonData);
        final String _tmpStatus_slug;
        _tmpStatus_slug = _cursor.getString(_cursorIndexOfStatusSlug);
        final String _tmpDop_slug;
        _tmpDop_slug = _cursor.getString(_cursorIndexOfDopSlug);
        // Constructor arguments follow the same order as in getCashBook; both call sites must
        // change together if CashBook's constructor changes.
        _item = new CashBook(_tmpUserId,_tmpPayer_email,_tmpPayer_name,_tmpInvoice_file,_tmpTransaction_type,_tmpBill_book_balance,_tmpAmount,_tmpTransaction_type_slug,_tmpDate,_tmpStatus,_tmpOpening,_tmpDr,_tmpCr,_tmpClosing,_tmpTransaction_status,_tmpContact_name,_tmpContact_phone,_tmpCB_Start_FY,_tmpCB_Start_month,_tmpCB_at_start_FY_mm,_tmpE_name,_tmpMerchant_name,_tmpSub_branch,_tmpMerchant_id,_tmpSub_branch_id,_tmpMerchant_branch_id,_tmpSub_merchant_id,_tmpTransaction_id,_tmpShow,_tmpRemark,_tmpAutoSweep,_tmpMenu_id,_tmpDr_account_head,_tmpCr_account_head,_tmpRemark_maker,_tmpDr_account_head_name,_tmpCr_account_head_name,_tmpDisplay_net_balance,_tmpPetty_cash_items,_tmpId,_tmpFilter_merchant_id,_tmpFilter_branch_id,_tmpDate_order,_tmpCashinout,_tmpGet_opening_balance,_tmpNetBalance,_tmpPayment_mode,_tmpFiscal_year,_tmpCreated_at,_tmpPayer_id,_tmpDop_id,_tmpUser_name,_tmpClarification_date,_tmpRemarks_date,_tmpMain_menu_id,_tmpOpen_day_date,_tmpMm_received,_tmpReceiver_merchant_id,_tmpReceiver_merchant_name,_tmpSender_merchant_id,_tmpSender_merchant_name,_tmpReceiver_rahebar_id,_tmpReceiver_rahebar_name,_tmpReason_receipt_id,_tmpReason_receipt_name,_tmpPayment_mode_name,_tmpBank_id,_tmpBank_name,_tmpTransfer_status,_tmpAccount_head_id,_tmpReceipt_date,_tmpState_id,_tmpState,_tmpCity_id,_tmpCity,_tmpDelete,_tmpEdit,_tmpRahebar_id,_tmpRahebar_name,_tmpDate_of_transfer,_tmpDeposit_date,_tmpExpense_date,_tmpReason_list_id,_tmpReason_name,_tmpTransaction_type_name,_tmpPayment_modes_slug,_tmpDop_amt_id,_tmpAmt_type_id,_tmpDr_cr_amt_flag,_tmpDop_amt_json_data,_tmpStatus_slug,_tmpDop_slug);
        _result.add(_item);
      }
      // An empty list comes back when no row passes both conditions.
      return _result;
    } finally {
      // Cursor and pooled query are freed here on every path, including exceptions.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns one user's rows for an exact date text and merchant filter; all three conditions must
   * match.
   */
  @Override
  public List<CashBook> getCashBookDateWiseData(final int userId, final String date,
      final int filter_merchant_id) {
    // date is compared as exact text, so the caller must pass the same format that insert stored.
    final String _sql = "SELECT * from cashbook WHERE userId=? AND date=? AND filter_merchant_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    // A null date binds NULL, which matches no row, so the result is then empty.
    if (date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date);
    }
    _argIndex = 3;
    // filter_merchant_id is bound third, following its position in the WHERE clause, even though
    // it is the method's third parameter as well.
    _statement.bindLong(_argIndex, filter_merchant_id);
    __db.assertNotSuspendingTransaction();
    // Same read path as the two methods above: uncopied cursor, no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Name lookups again; each of the three CashBook readers keeps its own copy of this list.
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfPayerEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "payer_email");
      final int _cursorIndexOfPayerName = CursorUtil.getColumnIndexOrThrow(_cursor, "payer_name");
      final int _cursorIndexOfInvoiceFile = CursorUtil.getColumnIndexOrThrow(_cursor, "invoice_file");
      final int _cursorIndexOfTransactionType = CursorUtil.getColumnIndexOrThrow(_cursor, "transaction_type");
      final int _cursorIndexOfBillBookBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "bill_book_balance");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
      final int _cursorIndexOfTransactionTypeSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "transaction_type_slug");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfOpening = CursorUtil.getColumnIndexOrThrow(_cursor, "opening");
      final int _cursorIndexOfDr = CursorUtil.getColumnIndexOrThrow(_cursor, "Dr");
      final int _cursorIndexOfCr = CursorUtil.getColumnIndexOrThrow(_cursor, "Cr");
      final int _cursorIndexOfClosing = CursorUtil.getColumnIndexOrThrow(_cursor, "closing");
      final int _cursorIndexOfTransactionStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "transaction_status");
      final int _cursorIndexOfContactName = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_name");
      final int _cursorIndexOfContactPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_phone");
      final int _cursorIndexOfCBStartFY = CursorUtil.getColumnIndexOrThrow(_cursor, "CB_Start_FY");
      final int _cursorIndexOfCBStartMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "CB_Start_month");
      final int _cursorIndexOfCBAtStartFyMm = CursorUtil.getColumnIndexOrThrow(_cursor, "CB_at_start_FY_mm");
      final int _cursorIndexOfEName = CursorUtil.getColumnIndexOrThrow(_cursor, "e_name");
      final int _cursorIndexOfMerchantName = CursorUtil.getColumnIndexOrThrow(_cursor, "merchant_name");
      final int _cursorIndexOfSubBranch = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_branch");
      final int _cursorIndexOfMerchantId = CursorUtil.getColumnIndexOrThrow(_cursor, "merchant_id");
      final int _cursorIndexOfSubBranchId = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_branch_id");
      final int _cursorIndexOfMerchantBranchId = CursorUtil.getColumnIndexOrThrow(_cursor, "merchant_branch_id");
      final int _cursorIndexOfSubMerchantId = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_merchant_id");
      final int _cursorIndexOfTransactionId = CursorUtil.getColumnIndexOrThrow(_cursor, "transaction_id");
      final int _cursorIndexOfShow = CursorUtil.getColumnIndexOrThrow(_cursor, "show");
      final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
      final int _cursorIndexOfAutoSweep = CursorUtil.getColumnIndexOrThrow(_cursor, "autoSweep");
      final int _cursorIndexOfMenuId = CursorUtil.getColumnIndexOrThrow(_cursor, "menu_id");
      final int _cursorIndexOfDrAccountHead = CursorUtil.getColumnIndexOrThrow(_cursor, "dr_account_head");
      final int _cursorIndexOfCrAccountHead = CursorUtil.getColumnIndexOrThrow(_cursor, "cr_account_head");
      final int _cursorIndexOfRemarkMaker = CursorUtil.getColumnIndexOrThrow(_cursor, "remark_maker");
      final int _cursorIndexOfDrAccountHeadName = CursorUtil.getColumnIndexOrThrow(_cursor, "dr_account_head_name");
      final int _cursorIndexOfCrAccountHeadName = CursorUtil.getColumnIndexOrThrow(_cursor, "cr_account_head_name");
      final int _cursorIndexOfDisplayNetBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "display_net_balance");
      final int _cursorIndexOfPettyCashItems = CursorUtil.getColumnIndexOrThrow(_cursor, "petty_cash_items");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfFilterMerchantId = CursorUtil.getColumnIndexOrThrow(_cursor, "filter_merchant_id");
      final int _cursorIndexOfFilterBranchId = CursorUtil.getColumnIndexOrThrow(_cursor, "filter_branch_id");
      final int _cursorIndexOfDateOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "date_order");
      final int _cursorIndexOfCashinout = CursorUtil.getColumnIndexOrThrow(_cursor, "cashinout");
      final int _cursorIndexOfGetOpeningBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "get_opening_balance");
      final int _cursorIndexOfNetBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "netBalance");
      final int _cursorIndexOfPaymentMode = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_mode");
      final int _cursorIndexOfFiscalYear = CursorUtil.getColumnIndexOrThrow(_cursor, "fiscal_year");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfPayerId = CursorUtil.getColumnIndexOrThrow(_cursor, "payer_id");
      final int _cursorIndexOfDopId = CursorUtil.getColumnIndexOrThrow(_cursor, "dop_id");
      final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "user_name");
      final int _cursorIndexOfClarificationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "clarification_date");
      final int _cursorIndexOfRemarksDate = CursorUtil.getColumnIndexOrThrow(_cursor, "remarks_date");
      final int _cursorIndexOfMainMenuId = CursorUtil.getColumnIndexOrThrow(_cursor, "main_menu_id");
      final int _cursorIndexOfOpenDayDate = CursorUtil.getColumnIndexOrThrow(_cursor, "open_day_date");
      final int _cursorIndexOfMmReceived = CursorUtil.getColumnIndexOrThrow(_cursor, "mm_received");
      final int _cursorIndexOfReceiverMerchantId = CursorUtil.getColumnIndexOrThrow(_cursor, "receiver_merchant_id");
      final int _cursorIndexOfReceiverMerchantName = CursorUtil.getColumnIndexOrThrow(_cursor, "receiver_merchant_name");
      final int _cursorIndexOfSenderMerchantId = CursorUtil.getColumnIndexOrThrow(_cursor, "sender_merchant_id");
      final int _cursorIndexOfSenderMerchantName = CursorUtil.getColumnIndexOrThrow(_cursor, "sender_merchant_name");
      final int _cursorIndexOfReceiverRahebarId = CursorUtil.getColumnIndexOrThrow(_cursor, "receiver_rahebar_id");
      final int _cursorIndexOfReceiverRahebarName = CursorUtil.getColumnIndexOrThrow(_cursor, "receiver_rahebar_name");
      final int _cursorIndexOfReasonReceiptId = CursorUtil.getColumnIndexOrThrow(_cursor, "reason_receipt_id");
      final int _cursorIndexOfReasonReceiptName = CursorUtil.getColumnIndexOrThrow(_cursor, "reason_receipt_name");
      final int _cursorIndexOfPaymentModeName = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_mode_name");
      final int _cursorIndexOfBankId = CursorUtil.getColumnIndexOrThrow(_cursor, "bank_id");
      final int _cursorIndexOfBankName = CursorUtil.getColumnIndexOrThrow(_cursor, "bank_name");
      final int _cursorIndexOfTransferStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "transfer_status");
      final int _cursorIndexOfAccountHeadId = CursorUtil.getColumnIndexOrThrow(_cursor, "account_head_id");
      final int _cursorIndexOfReceiptDate = CursorUtil.getColumnIndexOrThrow(_cursor, "receipt_date");
      final int _cursorIndexOfStateId = CursorUtil.getColumnIndexOrThrow(_cursor, "state_id");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "city_id");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
      final int _cursorIndexOfDelete = CursorUtil.getColumnIndexOrThrow(_cursor, "delete");
      final int _cursorIndexOfEdit = CursorUtil.getColumnIndexOrThrow(_cursor, "edit");
      final int _cursorIndexOfRahebarId = CursorUtil.getColumnIndexOrThrow(_cursor, "rahebar_id");
      final int _cursorIndexOfRahebarName = CursorUtil.getColumnIndexOrThrow(_cursor, "rahebar_name");
      final int _cursorIndexOfDateOfTransfer = CursorUtil.getColumnIndexOrThrow(_cursor, "date_of_transfer");
      final int _cursorIndexOfDepositDate = CursorUtil.getColumnIndexOrThrow(_cursor, "deposit_date");
      final int _cursorIndexOfExpenseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expense_date");
      final int _cursorIndexOfReasonListId = CursorUtil.getColumnIndexOrThrow(_cursor, "reason_list_id");
      final int _cursorIndexOfReasonName = CursorUtil.getColumnIndexOrThrow(_cursor, "reason_name");
      final int _cursorIndexOfTransactionTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "transaction_type_name");
      final int _cursorIndexOfPaymentModesSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_modes_slug");
      final int _cursorIndexOfDopAmtId = CursorUtil.getColumnIndexOrThrow(_cursor, "dop_amt_id");
      final int _cursorIndexOfAmtTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "amt_type_id");
      final int _cursorIndexOfDrCrAmtFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "dr_cr_amt_flag");
      final int _cursorIndexOfDopAmtJsonData = CursorUtil.getColumnIndexOrThrow(_cursor, "dop_amt_json_data");
      final int _cursorIndexOfStatusSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "status_slug");
      final int _cursorIndexOfDopSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "dop_slug");
      // Pre-sized from the matched row count.
      final List<CashBook> _result = new ArrayList<CashBook>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CashBook _item;
        final int _tmpUserId;
        _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        final String _tmpPayer_email;
        _tmpPayer_email = _cursor.getString(_cursorIndexOfPayerEmail);
        final String _tmpPayer_name;
        _tmpPayer_name = _cursor.getString(_cursorIndexOfPayerName);
        final String _tmpInvoice_file;
        _tmpInvoice_file = _cursor.getString(_cursorIndexOfInvoiceFile);
        final String _tmpTransaction_type;
        _tmpTransaction_type = _cursor.getString(_cursorIndexOfTransactionType);
        final String _tmpBill_book_balance;
        _tmpBill_book_balance = _cursor.getString(_cursorIndexOfBillBookBalance);
        final String _tmpAmount;
        _tmpAmount = _cursor.getString(_cursorIndexOfAmount);
        final String _tmpTransaction_type_slug;
        _tmpTransaction_type_slug = _cursor.getString(_cursorIndexOfTransactionTypeSlug);
        final String _tmpDate;
        _tmpDate = _cursor.getString(_cursorIndexOfDate);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final String _tmpOpening;
        _tmpOpening = _cursor.getString(_cursorIndexOfOpening);
        final String _tmpDr;
        _tmpDr = _cursor.getString(_cursorIndexOfDr);
        final String _tmpCr;
        _tmpCr = _cursor.getString(_cursorIndexOfCr);
        final String _tmpClosing;
        _tmpClosing = _cursor.getString(_cursorIndexOfClosing);
        final String _tmpTransaction_status;
        _tmpTransaction_status = _cursor.getString(_cursorIndexOfTransactionStatus);
        final String _tmpContact_name;
        _tmpContact_name = _cursor.getString(_cursorIndexOfContactName);
        final String _tmpContact_phone;
        _tmpContact_phone = _cursor.getString(_cursorIndexOfContactPhone);
        final String _tmpCB_Start_FY;
        _tmpCB_Start_FY = _cursor.getString(_cursorIndexOfCBStartFY);
        final int _tmpCB_Start_month;
        _tmpCB_Start_month = _cursor.getInt(_cursorIndexOfCBStartMonth);
        final int _tmpCB_at_start_FY_mm;
        _tmpCB_at_start_FY_mm = _cursor.getInt(_cursorIndexOfCBAtStartFyMm);
        final String _tmpE_name;
        _tmpE_name = _cursor.getString(_cursorIndexOfEName);
        final String _tmpMerchant_name;
        _tmpMerchant_name = _cursor.getString(_cursorIndexOfMerchantName);
        final String _tmpSub_branch;
        _tmpSub_branch = _cursor.getString(_cursorIndexOfSubBranch);
        final int _tmpMerchant_id;
        _tmpMerchant_id = _cursor.getInt(_cursorIndexOfMerchantId);
        final int _tmpSub_branch_id;
        _tmpSub_branch_id = _cursor.getInt(_cursorIndexOfSubBranchId);
        final String _tmpMerchant_branch_id;
        _tmpMerchant_branch_id = _cursor.getString(_cursorIndexOfMerchantBranchId);
        final int _tmpSub_merchant_id;
        _tmpSub_merchant_id = _cursor.getInt(_cursorIndexOfSubMerchantId);
        final int _tmpTransaction_id;
        _tmpTransaction_id = _cursor.getInt(_cursorIndexOfTransactionId);
        final boolean _tmpShow;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfShow);
        // Same boolean rule for show: nonzero is true.
        _tmpShow = _tmp != 0;
        final String _tmpRemark;
        _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
        final int _tmpAutoSweep;
        _tmpAutoSweep = _cursor.getInt(_cursorIndexOfAutoSweep);
        final int _tmpMenu_id;
        _tmpMenu_id = _cursor.getInt(_cursorIndexOfMenuId);
        final int _tmpDr_account_head;
        _tmpDr_account_head = _cursor.getInt(_cursorIndexOfDrAccountHead);
        final int _tmpCr_account_head;
        _tmpCr_account_head = _cursor.getInt(_cursorIndexOfCrAccountHead);
        final String _tmpRemark_maker;
        _tmpRemark_maker = _cursor.getString(_cursorIndexOfRemarkMaker);
        final String _tmpDr_account_head_name;
        _tmpDr_account_head_name = _cursor.getString(_cursorIndexOfDrAccountHeadName);
        final String _tmpCr_account_head_name;
        _tmpCr_account_head_name = _cursor.getString(_cursorIndexOfCrAccountHeadName);
        final int _tmpDisplay_net_balance;
        _tmpDisplay_net_balance = _cursor.getInt(_cursorIndexOfDisplayNetBalance);
        final ArrayList<PettyCashItem> _tmpPetty_cash_items;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfPettyCashItems);
        // Decodes the petty-cash string for this row.
        _tmpPetty_cash_items = __typeConvertersPettyCashItem.stringToPettyCashList(_tmp_1);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpFilter_merchant_id;
        _tmpFilter_merchant_id = _cursor.getInt(_cursorIndexOfFilterMerchantId);
        final String _tmpFilter_branch_id;
        _tmpFilter_branch_id = _cursor.getString(_cursorIndexOfFilterBranchId);
        final String _tmpDate_order;
        _tmpDate_order = _cursor.getString(_cursorIndexOfDateOrder);
        final String _tmpCashinout;
        _tmpCashinout = _cursor.getString(_cursorIndexOfCashinout);
        final int _tmpGet_opening_balance;
        _tmpGet_opening_balance = _cursor.getInt(_cursorIndexOfGetOpeningBalance);
        final int _tmpNetBalance;
        _tmpNetBalance = _cursor.getInt(_cursorIndexOfNetBalance);
        final int _tmpPayment_mode;
        _tmpPayment_mode = _cursor.getInt(_cursorIndexOfPaymentMode);
        final String _tmpFiscal_year;
        _tmpFiscal_year = _cursor.getString(_cursorIndexOfFiscalYear);
        final String _tmpCreated_at;
        _tmpCreated_at = _cursor.getString(_cursorIndexOfCreatedAt);
        final int _tmpPayer_id;
        _tmpPayer_id = _cursor.getInt(_cursorIndexOfPayerId);
        final int _tmpDop_id;
        _tmpDop_id = _cursor.getInt(_cursorIndexOfDopId);
        final String _tmpUser_name;
        _tmpUser_name = _cursor.getString(_cursorIndexOfUserName);
        final String _tmpClarification_date;
        _tmpClarification_date = _cursor.getString(_cursorIndexOfClarificationDate);
        final String _tmpRemarks_date;
        _tmpRemarks_date = _cursor.getString(_cursorIndexOfRemarksDate);
        final int _tmpMain_menu_id;
        _tmpMain_menu_id = _cursor.getInt(_cursorIndexOfMainMenuId);
        final String _tmpOpen_day_date;
        _tmpOpen_day_date = _cursor.getString(_cursorIndexOfOpenDayDate);
        final int _tmpMm_received;
        _tmpMm_received = _cursor.getInt(_cursorIndexOfMmReceived);
        final int _tmpReceiver_merchant_id;
        _tmpReceiver_merchant_id = _cursor.getInt(_cursorIndexOfReceiverMerchantId);
        final String _tmpReceiver_merchant_name;
        _tmpReceiver_merchant_name = _cursor.getString(_cursorIndexOfReceiverMerchantName);
        final int _tmpSender_merchant_id;
        _tmpSender_merchant_id = _cursor.getInt(_cursorIndexOfSenderMerchantId);
        final String _tmpSender_merchant_name;
        _tmpSender_merchant_name = _cursor.getString(_cursorIndexOfSenderMerchantName);
        final int _tmpReceiver_rahebar_id;
        _tmpReceiver_rahebar_id = _cursor.getInt(_cursorIndexOfReceiverRahebarId);
        final String _tmpReceiver_rahebar_name;
        _tmpReceiver_rahebar_name = _cursor.getString(_cursorIndexOfReceiverRahebarName);
        final int _tmpReason_receipt_id;
        _tmpReason_receipt_id = _cursor.getInt(_cursorIndexOfReasonReceiptId);
        final String _tmpReason_receipt_name;
        _tmpReason_receipt_name = _cursor.getString(_cursorIndexOfReasonReceiptName);
        final String _tmpPayment_mode_name;
        _tmpPayment_mode_name = _cursor.getString(_cursorIndexOfPaymentModeName);
        final int _tmpBank_id;
        _tmpBank_id = _cursor.getInt(_cursorIndexOfBankId);
        final String _tmpBank_name;
        _tmpBank_name = _cursor.getString(_cursorIndexOfBankName);
        final String _tmpTransfer_status;
        _tmpTransfer_status = _cursor.getString(_cursorIndexOfTransferStatus);
        final int _tmpAccount_head_id;
        _tmpAccount_head_id = _cursor.getInt(_cursorIndexOfAccountHeadId);
        final String _tmpReceipt_date;
        _tmpReceipt_date = _cursor.getString(_cursorIndexOfReceiptDate);
        final int _tmpState_id;
        _tmpState_id = _cursor.getInt(_cursorIndexOfStateId);
        final String _tmpState;
        _tmpState = _cursor.getString(_cursorIndexOfState);
        final int _tmpCity_id;
        _tmpCity_id = _cursor.getInt(_cursorIndexOfCityId);
        final String _tmpCity;
        _tmpCity = _cursor.getString(_cursorIndexOfCity);
        final int _tmpDelete;
        _tmpDelete = _cursor.getInt(_cursorIndexOfDelete);
        final int _tmpEdit;
        _tmpEdit = _cursor.getInt(_cursorIndexOfEdit);
        final int _tmpRahebar_id;
        _tmpRahebar_id = _cursor.getInt(_cursorIndexOfRahebarId);
        final String _tmpRahebar_name;
        _tmpRahebar_name = _cursor.getString(_cursorIndexOfRahebarName);
        final String _tmpDate_of_transfer;
        _tmpDate_of_transfer = _cursor.getString(_cursorIndexOfDateOfTransfer);
        final String _tmpDeposit_date;
        _tmpDeposit_date = _cursor.getString(_cursorIndexOfDepositDate);
        final String _tmpExpense_date;
        _tmpExpense_date = _cursor.getString(_cursorIndexOfExpenseDate);
        final int _tmpReason_list_id;
        _tmpReason_list_id = _cursor.getInt(_cursorIndexOfReasonListId);
        final String _tmpReason_name;
        _tmpReason_name = _cursor.getString(_cursorIndexOfReasonName);
        final String _tmpTransaction_type_name;
        _tmpTransaction_type_name = _cursor.getString(_cursorIndexOfTransactionTypeName);
        final String _tmpPayment_modes_slug;
        _tmpPayment_modes_slug = _cursor.getString(_cursorIndexOfPaymentModesSlug);
        final int _tmpDop_amt_id;
        _tmpDop_amt_id = _cursor.getInt(_cursorIndexOfDopAmtId);
        final int _tmpAmt_type_id;
        _tmpAmt_type_id = _cursor.getInt(_cursorIndexOfAmtTypeId);
        final String _tmpDr_cr_amt_flag;
        _tmpDr_cr_amt_flag = _cursor.getString(_cursorIndexOfDrCrAmtFlag);
        final String _tmpDop_amt_json_data;
        _tmpDop_amt_json_data = _cursor.getString(_cursorIndexOfDopAmtJsonData);
        final String _tmpStatus_slug;
        _tmpStatus_slug = _cursor.getString(_cursorIndexOfStatusSlug);
        final String _tmpDop_slug;
        _tmpDop_slug = _cursor.getString(_cursorIndexOfDopSlug);
        // Builds each CashBook with the same argument order as the other two readers.
        _item = new CashBook(_tmpUserId,_tmpPayer_email,_tmpPayer_name,_tmpInvoice_file,_tmpTransaction_type,_tmpBill_book_balance,_tmpAmount,_tmpTransaction_type_slug,_tmpDate,_tmpStatus,_tmpOpening,_tmpDr,_tmpCr,_tmpClosing,_tmpTransaction_status,_tmpContact_name,_tmpContact_phone,_tmpCB_Start_FY,_tmpCB_Start_month,_tmpCB_at_start_FY_mm,_tmpE_name,_tmpMerchant_name,_tmpSub_branch,_tmpMerchant_id,_tmpSub_branch_id,_tmpMerchant_branch_id,_tmpSub_merchant_id,_tmpTransaction_id,_tmpShow,_tmpRemark,_tmpAutoSweep,_tmpMenu_id,_tmpDr_account_head,_tmpCr_account_head,_tmpRemark_maker,_tmpDr_account_head_name,_tmpCr_account_head_name,_tmpDisplay_net_balance,_tmpPetty_cash_items,_tmpId,_tmpFilter_merchant_id,_tmpFilter_branch_id,_tmpDate_order,_tmpCashinout,_tmpGet_opening_balance,_tmpNetBalance,_tmpPayment_mode,_tmpFiscal_year,_tmpCreated_at,_tmpPayer_id,_tmpDop_id,_tmpUser_name,_tmpClarification_date,_tmpRemarks_date,_tmpMain_menu_id,_tmpOpen_day_date,_tmpMm_received,_tmpReceiver_merchant_id,_tmpReceiver_merchant_name,_tmpSender_merchant_id,_tmpSender_merchant_name,_tmpReceiver_rahebar_id,_tmpReceiver_rahebar_name,_tmpReason_receipt_id,_tmpReason_receipt_name,_tmpPayment_mode_name,_tmpBank_id,_tmpBank_name,_tmpTransfer_status,_tmpAccount_head_id,_tmpReceipt_date,_tmpState_id,_tmpState,_tmpCity_id,_tmpCity,_tmpDelete,_tmpEdit,_tmpRahebar_id,_tmpRahebar_name,_tmpDate_of_transfer,_tmpDeposit_date,_tmpExpense_date,_tmpReason_list_id,_tmpReason_name,_tmpTransaction_type_name,_tmpPayment_modes_slug,_tmpDop_amt_id,_tmpAmt_type_id,_tmpDr_cr_amt_flag,_tmpDop_amt_json_data,_tmpStatus_slug,_tmpDop_slug);
        _result.add(_item);
      }
      // Returns an empty list when no row matches.
      return _result;
    } finally {
      // Frees the cursor and the pooled query whatever happened above.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reads the gullak table, not CashBook, for one user, one currentDate text, one merchant filter
   * and any status_slug other than the one given. Rows come back sorted by date_order from high to
   * low.
   */
  @Override
  public List<Gullak> getTransactionData(final int user_id, final String currentDate,
      final int filter_merchant_id, final String status_slug) {
    // status_slug!=? drops rows whose status_slug is NULL, and ORDER BY date_order DESC uses
    // SQLite's comparison of whatever type the stored values have.
    final String _sql = "SELECT * from gullak WHERE user_id=? AND currentDate=? AND filter_merchant_id=? AND status_slug!=? ORDER BY date_order DESC";
    // The pooled query is sized for four arguments, matching the four placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, user_id);
    _argIndex = 2;
    // A null currentDate matches no row, because currentDate = NULL is never true.
    if (currentDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, currentDate);
    }
    _argIndex = 3;
    _statement.bindLong(_argIndex, filter_merchant_id);
    _argIndex = 4;
    // A null status_slug makes != give NULL for every row, so the result is then empty.
    if (status_slug == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, status_slug);
    }
    __db.assertNotSuspendingTransaction();
    // Runs the gullak query the same way as the CashBook readers, with the cursor closed in the
    // finally block.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // u_id is looked up here but not passed to the constructor; it is applied through setU_id
      // after each object is built.
      final int _cursorIndexOfUId = CursorUtil.getColumnIndexOrThrow(_cursor, "u_id");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      // The gullak table names its user column user_id, while CashBook uses userId; the two tables
      // do not share all column names.
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "slug");
      final int _cursorIndexOfMerchantId = CursorUtil.getColumnIndexOrThrow(_cursor, "merchant_id");
      final int _cursorIndexOfMerchantBranchId = CursorUtil.getColumnIndexOrThrow(_cursor, "merchant_branch_id");
      final int _cursorIndexOfMerchantName = CursorUtil.getColumnIndexOrThrow(_cursor, "merchant_name");
      final int _cursorIndexOfSubMerchantId = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_merchant_id");
      final int _cursorIndexOfSubBranchId = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_branch_id");
      final int _cursorIndexOfSubBranch = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_branch");
      final int _cursorIndexOfSubBranchAutoSweep = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_branch_auto_sweep");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
      final int _cursorIndexOfInvoiceFile = CursorUtil.getColumnIndexOrThrow(_cursor, "invoice_file");
      final int _cursorIndexOfTransactionType = CursorUtil.getColumnIndexOrThrow(_cursor, "transaction_type");
      final int _cursorIndexOfPaymentMode = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_mode");
      final int _cursorIndexOfPaymentStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_status");
      final int _cursorIndexOfReceiptDate = CursorUtil.getColumnIndexOrThrow(_cursor, "receipt_date");
      final int _cursorIndexOfStateId = CursorUtil.getColumnIndexOrThrow(_cursor, "state_id");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "city_id");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
      final int _cursorIndexOfTransactionStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "transaction_status");
      final int _cursorIndexOfTransactionId = CursorUtil.getColumnIndexOrThrow(_cursor, "transaction_id");
      final int _cursorIndexOfCurrentDate = CursorUtil.getColumnIndexOrThrow(_cursor, "currentDate");
      // The date column is read as a string and turned into a Date below, unlike CashBook, where
      // date stays a string.
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfDelete = CursorUtil.getColumnIndexOrThrow(_cursor, "delete");
      final int _cursorIndexOfEdit = CursorUtil.getColumnIndexOrThrow(_cursor, "edit");
      final int _cursorIndexOfBillBookBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "bill_book_balance");
      final int _cursorIndexOfReceiverMerchantId = CursorUtil.getColumnIndexOrThrow(_cursor, "receiver_merchant_id");
      final int _cursorIndexOfReceiverMerchantName = CursorUtil.getColumnIndexOrThrow(_cursor, "receiver_merchant_name");
      final int _cursorIndexOfReceiverMerchantSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "receiver_merchant_slug");
      final int _cursorIndexOfSenderMerchantId = CursorUtil.getColumnIndexOrThrow(_cursor, "sender_merchant_id");
      final int _cursorIndexOfSenderMerchantName = CursorUtil.getColumnIndexOrThrow(_cursor, "sender_merchant_name");
      final int _cursorIndexOfSenderMerchantSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "sender_merchant_slug");
      final int _cursorIndexOfReceiverRahebarId = CursorUtil.getColumnIndexOrThrow(_cursor, "receiver_rahebar_id");
      final int _cursorIndexOfReceiverRahebarName = CursorUtil.getColumnIndexOrThrow(_cursor, "receiver_rahebar_name");
      final int _cursorIndexOfRahebarId = CursorUtil.getColumnIndexOrThrow(_cursor, "rahebar_id");
      final int _cursorIndexOfRahebarName = CursorUtil.getColumnIndexOrThrow(_cursor, "rahebar_name");
      final int _cursorIndexOfReasonReceiptId = CursorUtil.getColumnIndexOrThrow(_cursor, "reason_receipt_id");
      final int _cursorIndexOfReasonReceiptName = CursorUtil.getColumnIndexOrThrow(_cursor, "reason_receipt_name");
      final int _cursorIndexOfDateOfTransfer = CursorUtil.getColumnIndexOrThrow(_cursor, "date_of_transfer");
      final int _cursorIndexOfDepositDate = CursorUtil.getColumnIndexOrThrow(_cursor, "deposit_date");
      final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
      final int _cursorIndexOfExpenseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expense_date");
      final int _cursorIndexOfReasonListId = CursorUtil.getColumnIndexOrThrow(_cursor, "reason_list_id");
      final int _cursorIndexOfReasonName = CursorUtil.getColumnIndexOrThrow(_cursor, "reason_name");
      final int _cursorIndexOfUserType = CursorUtil.getColumnIndexOrThrow(_cursor, "user_type");
      final int _cursorIndexOfPayerId = CursorUtil.getColumnIndexOrThrow(_cursor, "payer_id");
      final int _cursorIndexOfPayerName = CursorUtil.getColumnIndexOrThrow(_cursor, "payer_name");
      final int _cursorIndexOfPayerPancard = CursorUtil.getColumnIndexOrThrow(_cursor, "payer_pancard");
      final int _cursorIndexOfFiscalYear = CursorUtil.getColumnIndexOrThrow(_cursor, "fiscal_year");
      final int _cursorIndexOfTvRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "tvRemark");
      final int _cursorIndexOfPettyCashItems = CursorUtil.getColumnIndexOrThrow(_cursor, "petty_cash_items");
      final int _cursorIndexOfDraftDB = CursorUtil.getColumnIndexOrThrow(_cursor, "draftDB");
      final int _cursorIndexOfAutoSwipe1 = CursorUtil.getColumnIndexOrThrow(_cursor, "autoSwipe1");
      final int _cursorIndexOfAutoSwipe2 = CursorUtil.getColumnIndexOrThrow(_cursor, "autoSwipe2");
      final int _cursorIndexOfPaymentModeName = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_mode_name");
      final int _cursorIndexOfMenuId = CursorUtil.getColumnIndexOrThrow(_cursor, "menu_id");
      final int _cursorIndexOfDrAccountHead = CursorUtil.getColumnIndexOrThrow(_cursor, "dr_account_head");
      final int _cursorIndexOfCrAccountHead = CursorUtil.getColumnIndexOrThrow(_cursor, "cr_account_head");
      final int _cursorIndexOfRemarkMaker = CursorUtil.getColumnIndexOrThrow(_cursor, "remark_maker");
      final int _cursorIndexOfDrAccountHeadName = CursorUtil.getColumnIndexOrThrow(_cursor, "dr_account_head_name");
      final int _cursorIndexOfCrAccountHeadName = CursorUtil.getColumnIndexOrThrow(_cursor, "cr_account_head_name");
      final int _cursorIndexOfAccountHeadId = CursorUtil.getColumnIndexOrThrow(_cursor, "account_head_id");
      final int _cursorIndexOfBankId = CursorUtil.getColumnIndexOrThrow(_cursor, "bank_id");
      final int _cursorIndexOfBankName = CursorUtil.getColumnIndexOrThrow(_cursor, "bank_name");
      final int _cursorIndexOfCashExpenseLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "CashExpenseLimit");
      final int _cursorIndexOfCashinout = CursorUtil.getColumnIndexOrThrow(_cursor, "cashinout");
      final int _cursorIndexOfDrType = CursorUtil.getColumnIndexOrThrow(_cursor, "dr_type");
      final int _cursorIndexOfCrType = CursorUtil.getColumnIndexOrThrow(_cursor, "cr_type");
      final int _cursorIndexOfClosing = CursorUtil.getColumnIndexOrThrow(_cursor, "closing");
      final int _cursorIndexOfShow = CursorUtil.getColumnIndexOrThrow(_cursor, "show");
      final int _cursorIndexOfDisplayNetBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "display_net_balance");
      final int _cursorIndexOfMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "month");
      final int _cursorIndexOfNetBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "netBalance");
      final int _cursorIndexOfFilterMerchantId = CursorUtil.getColumnIndexOrThrow(_cursor, "filter_merchant_id");
      final int _cursorIndexOfDr = CursorUtil.getColumnIndexOrThrow(_cursor, "Dr");
      final int _cursorIndexOfCr = CursorUtil.getColumnIndexOrThrow(_cursor, "Cr");
      final int _cursorIndexOfFilterBranchId = CursorUtil.getColumnIndexOrThrow(_cursor, "filter_branch_id");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfDopId = CursorUtil.getColumnIndexOrThrow(_cursor, "dop_id");
      final int _cursorIndexOfOpenDayDate = CursorUtil.getColumnIndexOrThrow(_cursor, "open_day_date");
      final int _cursorIndexOfOpenDayYear = CursorUtil.getColumnIndexOrThrow(_cursor, "openDayYear");
      final int _cursorIndexOfMmReceived = CursorUtil.getColumnIndexOrThrow(_cursor, "mm_received");
      final int _cursorIndexOfTransferStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "transfer_status");
      final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "user_name");
      final int _cursorIndexOfClarificationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "clarification_date");
      final int _cursorIndexOfRemarksDate = CursorUtil.getColumnIndexOrThrow(_cursor, "remarks_date");
      final int _cursorIndexOfTransactionTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "transaction_type_name");
      final int _cursorIndexOfMainMenuId = CursorUtil.getColumnIndexOrThrow(_cursor, "main_menu_id");
      final int _cursorIndexOfDateOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "date_order");
      final int _cursorIndexOfPaymentModesSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_modes_slug");
      final int _cursorIndexOfDopAmtId = CursorUtil.getColumnIndexOrThrow(_cursor, "dop_amt_id");
      final int _cursorIndexOfAmtTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "amt_type_id");
      final int _cursorIndexOfDrCrAmtFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "dr_cr_amt_flag");
      final int _cursorIndexOfDopAmtJsonData = CursorUtil.getColumnIndexOrThrow(_cursor, "dop_amt_json_data");
      final int _cursorIndexOfStatusSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "status_slug");
      final int _cursorIndexOfItemTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "item_title");
      final int _cursorIndexOfBillNo = CursorUtil.getColumnIndexOrThrow(_cursor, "bill_no");
      final int _cursorIndexOfBillDate = CursorUtil.getColumnIndexOrThrow(_cursor, "bill_date");
      final int _cursorIndexOfVoucherTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "voucher_type_id");
      final int _cursorIndexOfVoucherType = CursorUtil.getColumnIndexOrThrow(_cursor, "voucher_type");
      final int _cursorIndexOfBillsNo = CursorUtil.getColumnIndexOrThrow(_cursor, "bills_no");
      final int _cursorIndexOfBillsDate = CursorUtil.getColumnIndexOrThrow(_cursor, "bills_date");
      final int _cursorIndexOfRefundRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "refund_remark");
      final int _cursorIndexOfOldCrHeadId = CursorUtil.getColumnIndexOrThrow(_cursor, "old_cr_head_id");
      final int _cursorIndexOfOldCrHeadName = CursorUtil.getColumnIndexOrThrow(_cursor, "old_cr_head_name");
      final int _cursorIndexOfOldDrHeadId = CursorUtil.getColumnIndexOrThrow(_cursor, "old_dr_head_id");
      final int _cursorIndexOfOldDrHeadName = CursorUtil.getColumnIndexOrThrow(_cursor, "old_dr_head_name");
      // The list is sized from the filtered gullak row count.
      final List<Gullak> _result = new ArrayList<Gullak>(_cursor.getCount());
      // Each row becomes a new Gullak object, and rows arrive in the ORDER BY order, which the
      // list keeps.
      while(_cursor.moveToNext()) {
        final Gullak _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpUser_id;
        _tmpUser_id = _cursor.getInt(_cursorIndexOfUserId);
        final String _tmpSlug;
        _tmpSlug = _cursor.getString(_cursorIndexOfSlug);
        final int _tmpMerchant_id;
        _tmpMerchant_id = _cursor.getInt(_cursorIndexOfMerchantId);
        final String _tmpMerchant_branch_id;
        _tmpMerchant_branch_id = _cursor.getString(_cursorIndexOfMerchantBranchId);
        final String _tmpMerchant_name;
        _tmpMerchant_name = _cursor.getString(_cursorIndexOfMerchantName);
        final int _tmpSub_merchant_id;
        _tmpSub_merchant_id = _cursor.getInt(_cursorIndexOfSubMerchantId);
        final String _tmpSub_branch_id;
        // sub_branch_id is read as a string for Gullak, while CashBook reads the column of the
        // same name as an int.
        _tmpSub_branch_id = _cursor.getString(_cursorIndexOfSubBranchId);
        final String _tmpSub_branch;
        _tmpSub_branch = _cursor.getString(_cursorIndexOfSubBranch);
        final int _tmpSub_branch_auto_sweep;
        _tmpSub_branch_auto_sweep = _cursor.getInt(_cursorIndexOfSubBranchAutoSweep);
        final String _tmpAmount;
        _tmpAmount = _cursor.getString(_cursorIndexOfAmount);
        final String _tmpInvoice_file;
        _tmpInvoice_file = _cursor.getString(_cursorIndexOfInvoiceFile);
        final int _tmpTransaction_type;
        // transaction_type is an int in Gullak but a string in CashBook, so values are not copied
        // straight between the two types.
        _tmpTransaction_type = _cursor.getInt(_cursorIndexOfTransactionType);
        final int _tmpPayment_mode;
        _tmpPayment_mode = _cursor.getInt(_cursorIndexOfPaymentMode);
        final String _tmpPayment_status;
        _tmpPayment_status = _cursor.getString(_cursorIndexOfPaymentStatus);
        final String _tmpReceipt_date;
        _tmpReceipt_date = _cursor.getString(_cursorIndexOfReceiptDate);
        final int _tmpState_id;
        _tmpState_id = _cursor.getInt(_cursorIndexOfStateId);
        final String _tmpState;
        _tmpState = _cursor.getString(_cursorIndexOfState);
        final int _tmpCity_id;
        _tmpCity_id = _cursor.getInt(_cursorIndexOfCityId);
        final String _tmpCity;
        _tmpCity = _cursor.getString(_cursorIndexOfCity);
        final String _tmpTransaction_status;
        _tmpTransaction_status = _cursor.getString(_cursorIndexOfTransactionStatus);
        final int _tmpTransaction_id;
        _tmpTransaction_id = _cursor.getInt(_cursorIndexOfTransactionId);
        final String _tmpCurrentDate;
        _tmpCurrentDate = _cursor.getString(_cursorIndexOfCurrentDate);
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfDate);
        final Date _tmpDate;
        // The shared DateConverter turns the stored text into a Date; what it returns for null or
        // unparseable text depends on that converter.
        _tmpDate = __dateConverter.fromTimestamp(_tmp);
        final int _tmpDelete;
        _tmpDelete = _cursor.getInt(_cursorIndexOfDelete);
        final int _tmpEdit;
        _tmpEdit = _cursor.getInt(_cursorIndexOfEdit);
        final String _tmpBill_book_balance;
        _tmpBill_book_balance = _cursor.getString(_cursorIndexOfBillBookBalance);
        final int _tmpReceiver_merchant_id;
        _tmpReceiver_merchant_id = _cursor.getInt(_cursorIndexOfReceiverMerchantId);
        final String _tmpReceiver_merchant_name;
        _tmpReceiver_merchant_name = _cursor.getString(_cursorIndexOfReceiverMerchantName);
        final String _tmpReceiver_merchant_slug;
        _tmpReceiver_merchant_slug = _cursor.getString(_cursorIndexOfReceiverMerchantSlug);
        final int _tmpSender_merchant_id;
        _tmpSender_merchant_id = _cursor.getInt(_cursorIndexOfSenderMerchantId);
        final String _tmpSender_merchant_name;
        _tmpSender_merchant_name = _cursor.getString(_cursorIndexOfSenderMerchantName);
        final String _tmpSender_merchant_slug;
        _tmpSender_merchant_slug = _cursor.getString(_cursorIndexOfSenderMerchantSlug);
        final int _tmpReceiver_rahebar_id;
        _tmpReceiver_rahebar_id = _cursor.getInt(_cursorIndexOfReceiverRahebarId);
        final String _tmpReceiver_rahebar_name;
        _tmpReceiver_rahebar_name = _cursor.getString(_cursorIndexOfReceiverRahebarName);
        final int _tmpRahebar_id;
        _tmpRahebar_id = _cursor.getInt(_cursorIndexOfRahebarId);
        final String _tmpRahebar_name;
        _tmpRahebar_name = _cursor.getString(_cursorIndexOfRahebarName);
        final int _tmpReason_receipt_id;
        _tmpReason_receipt_id = _cursor.getInt(_cursorIndexOfReasonReceiptId);
        final String _tmpReason_receipt_name;
        _tmpReason_receipt_name = _cursor.getString(_cursorIndexOfReasonReceiptName);
        final String _tmpDate_of_transfer;
        _tmpDate_of_transfer = _cursor.getString(_cursorIndexOfDateOfTransfer);
        final String _tmpDeposit_date;
        _tmpDeposit_date = _cursor.getString(_cursorIndexOfDepositDate);
        final String _tmpRemark;
        _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
        final String _tmpExpense_date;
        _tmpExpense_date = _cursor.getString(_cursorIndexOfExpenseDate);
        final int _tmpReason_list_id;
        _tmpReason_list_id = _cursor.getInt(_cursorIndexOfReasonListId);
        final String _tmpReason_name;
        _tmpReason_name = _cursor.getString(_cursorIndexOfReasonName);
        final String _tmpUser_type;
        _tmpUser_type = _cursor.getString(_cursorIndexOfUserType);
        final int _tmpPayer_id;
        _tmpPayer_id = _cursor.getInt(_cursorIndexOfPayerId);
        final String _tmpPayer_name;
        _tmpPayer_name = _cursor.getString(_cursorIndexOfPayerName);
        final String _tmpPayer_pancard;
        _tmpPayer_pancard = _cursor.getString(_cursorIndexOfPayerPancard);
        final String _tmpFiscal_year;
        _tmpFiscal_year = _cursor.getString(_cursorIndexOfFiscalYear);
        final String _tmpTvRemark;
        _tmpTvRemark = _cursor.getString(_cursorIndexOfTvRemark);
        final ArrayList<PettyCashItem> _tmpPetty_cash_items;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfPettyCashItems);
        _tmpPetty_cash_items = __typeConvertersPettyCashItem.stringToPettyCashList(_tmp_1);
        final boolean _tmpDraftDB;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfDraftDB);
        // draftDB is stored as a number; any nonzero value reads as true.
        _tmpDraftDB = _tmp_2 != 0;
        final int _tmpAutoSwipe1;
        _tmpAutoSwipe1 = _cursor.getInt(_cursorIndexOfAutoSwipe1);
        final int _tmpAutoSwipe2;
        _tmpAutoSwipe2 = _cursor.getInt(_cursorIndexOfAutoSwipe2);
        final String _tmpPayment_mode_name;
        _tmpPayment_mode_name = _cursor.getString(_cursorIndexOfPaymentModeName);
        final int _tmpMenu_id;
        _tmpMenu_id = _cursor.getInt(_cursorIndexOfMenuId);
        final int _tmpDr_account_head;
        _tmpDr_account_head = _cursor.getInt(_cursorIndexOfDrAccountHead);
        final int _tmpCr_account_head;
        _tmpCr_account_head = _cursor.getInt(_cursorIndexOfCrAccountHead);
        final String _tmpRemark_maker;
        _tmpRemark_maker = _cursor.getString(_cursorIndexOfRemarkMaker);
        final String _tmpDr_account_head_name;
        _tmpDr_account_head_name = _cursor.getString(_cursorIndexOfDrAccountHeadName);
        final String _tmpCr_account_head_name;
        _tmpCr_account_head_name = _cursor.getString(_cursorIndexOfCrAccountHeadName);
        final int _tmpAccount_head_id;
        _tmpAccount_head_id = _cursor.getInt(_cursorIndexOfAccountHeadId);
        final int _tmpBank_id;
        _tmpBank_id = _cursor.getInt(_cursorIndexOfBankId);
        final String _tmpBank_name;
        _tmpBank_name = _cursor.getString(_cursorIndexOfBankName);
        final int _tmpCashExpenseLimit;
        _tmpCashExpenseLimit = _cursor.getInt(_cursorIndexOfCashExpenseLimit);
        final String _tmpCashinout;
        _tmpCashinout = _cursor.getString(_cursorIndexOfCashinout);
        final String _tmpDr_type;
        _tmpDr_type = _cursor.getString(_cursorIndexOfDrType);
        final String _tmpCr_type;
        _tmpCr_type = _cursor.getString(_cursorIndexOfCrType);
        final String _tmpClosing;
        _tmpClosing = _cursor.getString(_cursorIndexOfClosing);
        final boolean _tmpShow;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfShow);
        // show uses the same nonzero-is-true rule as in the CashBook readers.
        _tmpShow = _tmp_3 != 0;
        final int _tmpDisplay_net_balance;
        _tmpDisplay_net_balance = _cursor.getInt(_cursorIndexOfDisplayNetBalance);
        final String _tmpMonth;
        _tmpMonth = _cursor.getString(_cursorIndexOfMonth);
        final float _tmpNetBalance;
        // netBalance is read as a float here, so fractional values survive, unlike the int read
        // used for CashBook's netBalance.
        _tmpNetBalance = _cursor.getFloat(_cursorIndexOfNetBalance);
        final int _tmpFilter_merchant_id;
        _tmpFilter_merchant_id = _cursor.getInt(_cursorIndexOfFilterMerchantId);
        final String _tmpDr;
        _tmpDr = _cursor.getString(_cursorIndexOfDr);
        final String _tmpCr;
        _tmpCr = _cursor.getString(_cursorIndexOfCr);
        final String _tmpFilter_branch_id;
        _tmpFilter_branch_id = _cursor.getString(_cursorIndexOfFilterBranchId);
        final String _tmpCreated_at;
        _tmpCreated_at = _cursor.getString(_cursorIndexOfCreatedAt);
        final int _tmpDop_id;
        _tmpDop_id = _cursor.getInt(_cursorIndexOfDopId);
        final String _tmpOpen_day_date;
        _tmpOpen_day_date = _cursor.getString(_cursorIndexOfOpenDayDate);
        final String _tmpOpenDayYear;
        _tmpOpenDayYear = _cursor.getString(_cursorIndexOfOpenDayYear);
        final int _tmpMm_received;
        _tmpMm_received = _cursor.getInt(_cursorIndexOfMmReceived);
        final String _tmpTransfer_status;
        _tmpTransfer_status = _cursor.getString(_cursorIndexOfTransferStatus);
        final String _tmpUser_name;
        _tmpUser_name = _cursor.getString(_cursorIndexOfUserName);
        final String _tmpClarification_date;
        _tmpClarification_date = _cursor.getString(_cursorIndexOfClarificationDate);
        final String _tmpRemarks_date;
        _tmpRemarks_date = _cursor.getString(_cursorIndexOfRemarksDate);
        final String _tmpTransaction_type_name;
        _tmpTransaction_type_name = _cursor.getString(_cursorIndexOfTransactionTypeName);
        final int _tmpMain_menu_id;
        _tmpMain_menu_id = _cursor.getInt(_cursorIndexOfMainMenuId);
        final String _tmpDate_order;
        _tmpDate_order = _cursor.getString(_cursorIndexOfDateOrder);
        final String _tmpPayment_modes_slug;
        _tmpPayment_modes_slug = _cursor.getString(_cursorIndexOfPaymentModesSlug);
        final int _tmpDop_amt_id;
        _tmpDop_amt_id = _cursor.getInt(_cursorIndexOfDopAmtId);
        final int _tmpAmt_type_id;
        _tmpAmt_type_id = _cursor.getInt(_cursorIndexOfAmtTypeId);
        final String _tmpDr_cr_amt_flag;
        _tmpDr_cr_amt_flag = _cursor.getString(_cursorIndexOfDrCrAmtFlag);
        final String _tmpDop_amt_json_data;
        _tmpDop_amt_json_data = _cursor.getString(_cursorIndexOfDopAmtJsonData);
        final String _tmpStatus_slug;
        _tmpStatus_slug = _cursor.getString(_cursorIndexOfStatusSlug);
        final String _tmpItem_title;
        _tmpItem_title = _cursor.getString(_cursorIndexOfItemTitle);
        final String _tmpBill_no;
        _tmpBill_no = _cursor.getString(_cursorIndexOfBillNo);
        final String _tmpBill_date;
        _tmpBill_date = _cursor.getString(_cursorIndexOfBillDate);
        final int _tmpVoucher_type_id;
        _tmpVoucher_type_id = _cursor.getInt(_cursorIndexOfVoucherTypeId);
        final String _tmpVoucher_type;
        _tmpVoucher_type = _cursor.getString(_cursorIndexOfVoucherType);
        final String _tmpBills_no;
        _tmpBills_no = _cursor.getString(_cursorIndexOfBillsNo);
        final String _tmpBills_date;
        _tmpBills_date = _cursor.getString(_cursorIndexOfBillsDate);
        final String _tmpRefund_remark;
        _tmpRefund_remark = _cursor.getString(_cursorIndexOfRefundRemark);
        final int _tmpOld_cr_head_id;
        _tmpOld_cr_head_id = _cursor.getInt(_cursorIndexOfOldCrHeadId);
        final String _tmpOld_cr_head_name;
        _tmpOld_cr_head_name = _cursor.getString(_cursorIndexOfOldCrHeadName);
        final int _tmpOld_dr_head_id;
        _tmpOld_dr_head_id = _cursor.getInt(_cursorIndexOfOldDrHeadId);
        final String _tmpOld_dr_head_name;
        _tmpOld_dr_head_name = _cursor.getString(_cursorIndexOfOldDrHeadName);
        // The Gullak constructor takes every mapped column except u_id; the argument order must
        // match its parameter list exactly.
        _item = new Gullak(_tmpId,_tmpUser_id,_tmpSlug,_tmpMerchant_id,_tmpMerchant_branch_id,_tmpMerchant_name,_tmpSub_merchant_id,_tmpSub_branch_id,_tmpSub_branch,_tmpSub_branch_auto_sweep,_tmpAmount,_tmpInvoice_file,_tmpTransaction_type,_tmpPayment_mode,_tmpPayment_status,_tmpReceipt_date,_tmpState_id,_tmpState,_tmpCity_id,_tmpCity,_tmpTransaction_status,_tmpTransaction_id,_tmpCurrentDate,_tmpDate,_tmpDelete,_tmpEdit,_tmpBill_book_balance,_tmpReceiver_merchant_id,_tmpReceiver_merchant_name,_tmpReceiver_merchant_slug,_tmpSender_merchant_id,_tmpSender_merchant_name,_tmpSender_merchant_slug,_tmpReceiver_rahebar_id,_tmpReceiver_rahebar_name,_tmpRahebar_id,_tmpRahebar_name,_tmpReason_receipt_id,_tmpReason_receipt_name,_tmpDate_of_transfer,_tmpDeposit_date,_tmpRemark,_tmpExpense_date,_tmpReason_list_id,_tmpReason_name,_tmpUser_type,_tmpPayer_id,_tmpPayer_name,_tmpPayer_pancard,_tmpFiscal_year,_tmpTvRemark,_tmpPetty_cash_items,_tmpDraftDB,_tmpAutoSwipe1,_tmpAutoSwipe2,_tmpPayment_mode_name,_tmpMenu_id,_tmpDr_account_head,_tmpCr_account_head,_tmpRemark_maker,_tmpDr_account_head_name,_tmpCr_account_head_name,_tmpAccount_head_id,_tmpBank_id,_tmpBank_name,_tmpCashExpenseLimit,_tmpCashinout,_tmpDr_type,_tmpCr_type,_tmpClosing,_tmpShow,_tmpDisplay_net_balance,_tmpMonth,_tmpNetBalance,_tmpFilter_merchant_id,_tmpDr,_tmpCr,_tmpFilter_branch_id,_tmpCreated_at,_tmpDop_id,_tmpOpen_day_date,_tmpOpenDayYear,_tmpMm_received,_tmpTransfer_status,_tmpUser_name,_tmpClarification_date,_tmpRemarks_date,_tmpTransaction_type_name,_tmpMain_menu_id,_tmpDate_order,_tmpPayment_modes_slug,_tmpDop_amt_id,_tmpAmt_type_id,_tmpDr_cr_amt_flag,_tmpDop_amt_json_data,_tmpStatus_slug,_tmpItem_title,_tmpBill_no,_tmpBill_date,_tmpVoucher_type_id,_tmpVoucher_type,_tmpBills_no,_tmpBills_date,_tmpRefund_remark,_tmpOld_cr_head_id,_tmpOld_cr_head_name,_tmpOld_dr_head_id,_tmpOld_dr_head_name);
        // Sets u_id after construction because the constructor has no parameter for it; without
        // this call every returned Gullak would keep its default u_id.
        _item.setU_id(_cursor.getInt(_cursorIndexOfUId));
        _result.add(_item);
      }
      // Returns the rows in date_order descending order, or an empty list when nothing matched.
      return _result;
    } finally {
      // Cursor and pooled query are released on every exit path, just as in the CashBook readers.
      _cursor.close();
      _statement.release();
    }
  }
}
