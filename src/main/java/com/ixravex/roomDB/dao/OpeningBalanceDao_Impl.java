/*
 * Implements OpeningBalanceDao on Room, reading and writing the openingbalance,
 * LastOpenDateBranch, Branch and HOBranch tables. The constructor builds two insertion adapters
 * and four shared update or delete statements, and then keeps them. Each write method acquires one
 * of these, binds every placeholder, runs it inside its own transaction and releases it in a
 * finally block. Each read builds a pooled RoomSQLiteQuery for that call and maps cursor columns
 * by name into entity objects or a single string. It then closes the cursor and releases the query
 * in finally, and every call blocks its thread until the database work ends.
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

import com.ixravex.roomDB.entity.Branch;
import com.ixravex.roomDB.entity.ContactHelp;
import com.ixravex.roomDB.entity.HOBranch;
import com.ixravex.roomDB.entity.LastOpenDateBranch;
import com.ixravex.roomDB.entity.OpeningBalance;
import com.ixravex.utils.TypeConvertersContactHelp;
import com.ixravex.utils.TypeConvertersParentBranch;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no per-call state: the database handle, adapters, statements and converters are all final
 * and set once, so one instance serves every call for the life of the database object.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class OpeningBalanceDao_Impl implements OpeningBalanceDao {
  // Every method asserts against this database, opens transactions on it and queries through it;
  // all adapters and shared statements below are bound to this same instance.
  private final RoomDatabase __db;

  // Upsert adapter for the openingbalance table, used only by insertOpeningBalance.
  private final EntityInsertionAdapter<OpeningBalance> __insertionAdapterOfOpeningBalance;

  // Upsert adapter for LastOpenDateBranch; insertOpenDate and insertLastOpenDate both pass their
  // rows through this one adapter, so the two behave identically.
  private final EntityInsertionAdapter<LastOpenDateBranch> __insertionAdapterOfLastOpenDateBranch;

  // Reusable DELETE bound by userId, used by deleteOpeningBalance.
  private final SharedSQLiteStatement __preparedStmtOfDeleteOpeningBalance;

  // Reusable UPDATE of the open and last-close dates, used by updateLastOpenDate.
  private final SharedSQLiteStatement __preparedStmtOfUpdateLastOpenDate;

  // Reusable UPDATE of openingbalance rows keyed by userId and merchant_id, used by
  // updateOpeningBalanceRow.
  private final SharedSQLiteStatement __preparedStmtOfUpdateOpeningBalanceRow;

  // Reusable UPDATE on the Branch table rather than openingbalance, used by updateOpeningBalance.
  private final SharedSQLiteStatement __preparedStmtOfUpdateOpeningBalance;

  // Turns the stored parent_branch text of an HOBranch row into a list of Branch objects; only
  // getMerchant uses it.
  private final TypeConvertersParentBranch __typeConvertersParentBranch = new TypeConvertersParentBranch();

  // Turns the stored contact_help_number text into a list of ContactHelp objects, again only
  // inside getMerchant.
  private final TypeConvertersContactHelp __typeConvertersContactHelp = new TypeConvertersContactHelp();

  // Only stores the SQL text for each adapter and statement; no query runs here. Each bind method
  // fills its placeholders in the same order as the column list its createQuery returns.
  public OpeningBalanceDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR REPLACE means a row whose primary key already exists is removed and the new values
    // are written in its place, instead of the insert failing on the duplicate key.
    this.__insertionAdapterOfOpeningBalance = new EntityInsertionAdapter<OpeningBalance>(__db) {
      @Override
      public String createQuery() {
        // Column N takes placeholder N, 47 in all, so adding a column means adding a placeholder
        // here, a bind call below and a cursor read in getOpeningBalance. nullif(?, 0) turns an id
        // of 0 into NULL, so an entity with id 0 does not write the literal key 0.
        return "INSERT OR REPLACE INTO `OpeningBalance` (`id`,`contact_name`,`contact_phone`,`CB_Start_FY`,`CB_Start_month`,`CB_at_start_FY_mm`,`cash_balance`,`cash_book_active`,`e_name`,`merchant_name`,`merchant_id`,`daily_cash_expense_limit`,`effective_date`,`contact_email`,`rahebar_id`,`rahebar_name`,`sub_merchant_id`,`sub_merchant_name`,`userId`,`balanceAdded`,`check_daily_expense_limit`,`parent_branch`,`display_net_balance`,`auto_sweep`,`invoice_file`,`assign_value`,`ho_name`,`ho_ashram_id`,`trust_code`,`approve_opening_balance`,`day_book_api_call`,`ashram_id`,`parent_branch_open_date`,`reason_list_id`,`dop_name`,`dop_slug`,`cr_account_head`,`cr_account_head_name`,`dr_account_head`,`dr_account_head_name`,`payment_mode`,`payment_mode_name`,`payment_modes_slug`,`transaction_id`,`transaction_status`,`status_slug`,`enterprise_accounting`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OpeningBalance value) {
        // Index 1 takes the raw id and the SQL wraps it in nullif, so 0 is stored as NULL while
        // any other value is used as the key, e.g. id 12 replaces an existing row 12.
        stmt.bindLong(1, value.getId());
        // Each String field follows this pattern: a null field binds SQL NULL, since Android's
        // bindString rejects null, and otherwise the text is bound.
        if (value.getContact_name() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getContact_name());
        }
        if (value.getContact_phone() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getContact_phone());
        }
        if (value.getCB_Start_FY() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCB_Start_FY());
        }
        if (value.getCB_Start_month() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCB_Start_month());
        }
        if (value.getCB_at_start_FY_mm() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCB_at_start_FY_mm());
        }
        if (value.getCash_balance() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCash_balance());
        }
        // int fields go straight through bindLong, widened to long; they have no null case, so an
        // unset int is stored as 0, not NULL.
        stmt.bindLong(8, value.getCash_book_active());
        if (value.getE_name() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getE_name());
        }
        if (value.getMerchant_name() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getMerchant_name());
        }
        // merchant_id is an int bound at 11; updateOpeningBalanceRow and getEffectiveDate both
        // filter on this column later.
        stmt.bindLong(11, value.getMerchant_id());
        if (value.getDaily_cash_expense_limit() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getDaily_cash_expense_limit());
        }
        if (value.getEffective_date() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getEffective_date());
        }
        if (value.getContact_email() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getContact_email());
        }
        stmt.bindLong(15, value.getRahebar_id());
        if (value.getRahebar_name() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getRahebar_name());
        }
        stmt.bindLong(17, value.getSub_merchant_id());
        if (value.getSub_merchant_name() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getSub_merchant_name());
        }
        // userId at 19 is the column that deleteOpeningBalance, getOpeningBalance,
        // getEffectiveDate and updateOpeningBalanceRow filter on, so a row stored with the wrong
        // userId is invisible to all of them.
        stmt.bindLong(19, value.getUserId());
        stmt.bindLong(20, value.getBalanceAdded());
        if (value.getCheck_daily_expense_limit() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getCheck_daily_expense_limit());
        }
        // parent_branch is a plain int in this table, and getEffectiveDate compares it with its
        // branch_id argument; the HOBranch table read in getMerchant has a text parent_branch
        // column instead.
        stmt.bindLong(22, value.getParent_branch());
        stmt.bindLong(23, value.getDisplay_net_balance());
        stmt.bindLong(24, value.getAuto_sweep());
        if (value.getInvoice_file() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getInvoice_file());
        }
        // assign_value is an int at 26; head-office name, ashram id and trust code follow as
        // nullable strings at 27 to 29.
        stmt.bindLong(26, value.getAssign_value());
        if (value.getHo_name() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getHo_name());
        }
        if (value.getHo_ashram_id() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getHo_ashram_id());
        }
        if (value.getTrust_code() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getTrust_code());
        }
        // approve_opening_balance and day_book_api_call are ints; updateOpeningBalanceRow later
        // overwrites approve_opening_balance from its approve_value argument.
        stmt.bindLong(30, value.getApprove_opening_balance());
        stmt.bindLong(31, value.getDay_book_api_call());
        if (value.getAshram_id() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getAshram_id());
        }
        // parent_branch_open_date at 33 is text, kept apart from the int parent_branch at 22.
        if (value.getParent_branch_open_date() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getParent_branch_open_date());
        }
        // reason_list_id at 34 starts the block of columns that updateOpeningBalanceRow also
        // rewrites.
        stmt.bindLong(34, value.getReason_list_id());
        if (value.getDop_name() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getDop_name());
        }
        if (value.getDop_slug() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getDop_slug());
        }
        // Credit head id and name (37, 38) come before debit head (39, 40), matching the column
        // list; the update methods take the debit arguments first but still bind by column.
        stmt.bindLong(37, value.getCr_account_head());
        if (value.getCr_account_head_name() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.getCr_account_head_name());
        }
        stmt.bindLong(39, value.getDr_account_head());
        if (value.getDr_account_head_name() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.getDr_account_head_name());
        }
        // payment_mode is the numeric code at 41; its name and slug follow as strings at 42 and
        // 43.
        stmt.bindLong(41, value.getPayment_mode());
        if (value.getPayment_mode_name() == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, value.getPayment_mode_name());
        }
        if (value.getPayment_modes_slug() == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindString(43, value.getPayment_modes_slug());
        }
        // transaction_id is an int bound at 44; its status and slug strings follow at 45 and 46.
        stmt.bindLong(44, value.getTransaction_id());
        if (value.getTransaction_status() == null) {
          stmt.bindNull(45);
        } else {
          stmt.bindString(45, value.getTransaction_status());
        }
        if (value.getStatus_slug() == null) {
          stmt.bindNull(46);
        } else {
          stmt.bindString(46, value.getStatus_slug());
        }
        // enterprise_accounting fills the last placeholder, 47; binding an index past the count in
        // the SQL would fail.
        if (value.getEnterprise_accounting() == null) {
          stmt.bindNull(47);
        } else {
          stmt.bindString(47, value.getEnterprise_accounting());
        }
      }
    };
    // Same upsert scheme for LastOpenDateBranch, with six columns instead of 47.
    this.__insertionAdapterOfLastOpenDateBranch = new EntityInsertionAdapter<LastOpenDateBranch>(__db) {
      @Override
      public String createQuery() {
        // id again goes through nullif, so id 0 becomes NULL; the other five columns take their
        // values unchanged.
        return "INSERT OR REPLACE INTO `LastOpenDateBranch` (`id`,`userId`,`merchant_id`,`parentMerchantId`,`openDate`,`lastDayClose`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LastOpenDateBranch value) {
        // Three int columns follow id: userId, merchant_id and parentMerchantId. getLastOpenDate
        // filters on userId and merchant_id, while updateLastOpenDate filters on userId and
        // parentMerchantId.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getUserId());
        stmt.bindLong(3, value.getMerchant_id());
        stmt.bindLong(4, value.getParentMerchantId());
        // openDate and lastDayClose are the only nullable columns in this adapter.
        if (value.getOpenDate() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getOpenDate());
        }
        // lastDayClose at 6 is the last placeholder and the value getLastOpenDateChecker reads
        // back; a NULL here reaches that method as an empty string.
        if (value.getLastDayClose() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLastDayClose());
        }
      }
    };
    // Single-parameter DELETE whose one placeholder is the user id.
    this.__preparedStmtOfDeleteOpeningBalance = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every openingbalance row for the user, whatever merchant or branch it holds.
        // SQLite matches table names regardless of case, so openingbalance is the same table as
        // the OpeningBalance used by the insert.
        final String _query = "DELETE from openingbalance WHERE userId=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateLastOpenDate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholders 1 and 2 are the new dates and 3 and 4 the filter, so every row matching the
        // user and parent merchant receives the same pair of dates.
        final String _query = "UPDATE LastOpenDateBranch SET openDate=?,lastDayClose=? WHERE userId=? AND parentMerchantId=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateOpeningBalanceRow = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholders 1 to 23 are SET values and 24, 25 the userId and merchant_id filter.
        // Columns not named here, such as contact_name or cash_balance, keep their stored values.
        final String _query = "UPDATE openingbalance SET CB_Start_FY=? , CB_Start_month=? , CB_at_start_FY_mm=? , cash_book_active=? , approve_opening_balance=? , display_net_balance=? , effective_date=? , invoice_file=?, reason_list_id=?,dop_name=? , dop_name=? ,dop_name=? ,cr_account_head=? ,cr_account_head_name=? ,dr_account_head=? ,dr_account_head_name=? ,payment_mode=? ,payment_mode_name=? ,payment_modes_slug=? ,transaction_id=? ,transaction_status=? ,status_slug=? ,daily_cash_expense_limit=? WHERE userId=? AND merchant_id=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateOpeningBalance = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Writes to Branch and uses its column names, opening_balance and approveOpeningBalance
        // where the row update has CB_at_start_FY_mm and approve_opening_balance. It has 22 SET
        // placeholders, none for daily_cash_expense_limit, then userId and id at 23 and 24.
        final String _query = "UPDATE Branch SET CB_Start_FY=? , CB_Start_month=? , opening_balance=? , cash_book_active=? , approveOpeningBalance=? , display_net_balance=? , effective_date=? , invoice_file=?, reason_list_id=?,dop_name=? , dop_name=? ,dop_name=? ,cr_account_head=? ,cr_account_head_name=? ,dr_account_head=? ,dr_account_head_name=? ,payment_mode=? ,payment_mode_name=? ,payment_modes_slug=? ,transaction_id=? ,transaction_status=? ,status_slug=? WHERE userId=? AND id=?";
        return _query;
      }
    };
  }

  // Inserts or replaces any number of OpeningBalance rows and returns the row id written for each,
  // in argument order. The whole batch shares one transaction, so a failure on any row leaves none
  // of them stored.
  @Override
  public List<Long> insertOpeningBalance(OpeningBalance... openingBalance) {
    // Room throws here if this blocking call is made inside a suspending transaction from a thread
    // that does not hold it.
    __db.assertNotSuspendingTransaction();
    // The transaction opens before the insert so that setTransactionSuccessful commits the batch
    // as one unit.
    __db.beginTransaction();
    try {
      // insertAndReturnIdsList binds and executes the adapter statement once per element; an empty
      // argument list yields an empty id list.
      List<Long> _result = __insertionAdapterOfOpeningBalance.insertAndReturnIdsList(openingBalance);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // endTransaction commits only if setTransactionSuccessful ran; if the insert threw, reaching
      // here without that call rolls the batch back.
      __db.endTransaction();
    }
  }

  // Upserts LastOpenDateBranch rows in one transaction and returns their row ids in argument
  // order.
  @Override
  public List<Long> insertOpenDate(LastOpenDateBranch... openDate) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfLastOpenDateBranch.insertAndReturnIdsList(openDate);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Uses the same adapter and transaction pattern as insertOpenDate, so for the same input both
  // methods store and return the same thing.
  @Override
  public List<Long> insertLastOpenDate(LastOpenDateBranch... lastOpen) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfLastOpenDateBranch.insertAndReturnIdsList(lastOpen);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes all openingbalance rows for userId. The deleted-row count is discarded, so a user with
  // no rows is a silent no-op.
  @Override
  public void deleteOpeningBalance(int userId) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared compiled statement when it is free, so it must be given back
    // with release below; the parameter is bound before the transaction opens.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOpeningBalance.acquire();
    _stmt.bindLong(1, userId);
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of affected rows, which this method does not use.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // release comes after endTransaction and inside finally, so the shared statement goes back
      // to the pool even when the delete throws.
      __preparedStmtOfDeleteOpeningBalance.release(_stmt);
    }
  }

  // Sets openDate and lastDayClose on matching LastOpenDateBranch rows and inserts nothing when
  // none match. The argument named ashram_id binds to parentMerchantId, e.g. (7, 42, d1, d2)
  // updates rows with userId 7 and parentMerchantId 42.
  @Override
  public void updateLastOpenDate(int user_id, int ashram_id, String open, String lastClose) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLastOpenDate.acquire();
    // A null date binds SQL NULL, which clears the stored date rather than leaving it unchanged.
    if (open == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, open);
    }
    if (lastClose == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, lastClose);
    }
    // The filter values go to placeholders 3 and 4, after both SET values.
    _stmt.bindLong(3, user_id);
    _stmt.bindLong(4, ashram_id);
    __db.beginTransaction();
    try {
      // The updated-row count is dropped, so a call that matches nothing gives no sign of it.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateLastOpenDate.release(_stmt);
    }
  }

  // Rewrites the opening-balance settings of openingbalance rows for one user and merchant.
  // Argument order differs from placeholder order: merchant_id comes first but binds last, and the
  // debit head arguments come before the credit ones but bind after them.
  @Override
  public void updateOpeningBalanceRow(int merchant_id, String CB_Start_FY,
      String CB_Start_month, String CB_at_start_FY_mm, int cash_book_active, int approve_value,
      int display_net_balance, String effective_date, String invoice_file, int user_id,
      int reason_list_id, String dop_name, int dr_account_head, String dr_account_head_name,
      int cr_account_head, String cr_account_head_name, int payment_mode,
      String payment_mode_name, String payment_modes_slug, int transaction_id,
      String transaction_status, String status_slug, String daily_cash_expense_limit) {
    __db.assertNotSuspendingTransaction();
    // All 25 placeholders are rebound on every call, so no value carries over from a previous use
    // of the shared statement.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateOpeningBalanceRow.acquire();
    // A null string binds NULL and so clears that column; this method cannot leave a single column
    // untouched.
    if (CB_Start_FY == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, CB_Start_FY);
    }
    if (CB_Start_month == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, CB_Start_month);
    }
    if (CB_at_start_FY_mm == null) {
      _stmt.bindNull(3);
    } else {
      _stmt.bindString(3, CB_at_start_FY_mm);
    }
    // int flags and ids bind directly, so 0 is stored as 0, not as NULL.
    _stmt.bindLong(4, cash_book_active);
    _stmt.bindLong(5, approve_value);
    _stmt.bindLong(6, display_net_balance);
    if (effective_date == null) {
      _stmt.bindNull(7);
    } else {
      _stmt.bindString(7, effective_date);
    }
    if (invoice_file == null) {
      _stmt.bindNull(8);
    } else {
      _stmt.bindString(8, invoice_file);
    }
    // reason_list_id takes placeholder 9 although it is the 11th argument.
    _stmt.bindLong(9, reason_list_id);
    if (dop_name == null) {
      _stmt.bindNull(10);
    } else {
      _stmt.bindString(10, dop_name);
    }
    if (dop_name == null) {
      _stmt.bindNull(11);
    } else {
      _stmt.bindString(11, dop_name);
    }
    if (dop_name == null) {
      _stmt.bindNull(12);
    } else {
      _stmt.bindString(12, dop_name);
    }
    // The credit head binds at 13 and 14, before the debit head at 15 and 16, following the SET
    // list rather than the argument list.
    _stmt.bindLong(13, cr_account_head);
    if (cr_account_head_name == null) {
      _stmt.bindNull(14);
    } else {
      _stmt.bindString(14, cr_account_head_name);
    }
    _stmt.bindLong(15, dr_account_head);
    if (dr_account_head_name == null) {
      _stmt.bindNull(16);
    } else {
      _stmt.bindString(16, dr_account_head_name);
    }
    _stmt.bindLong(17, payment_mode);
    if (payment_mode_name == null) {
      _stmt.bindNull(18);
    } else {
      _stmt.bindString(18, payment_mode_name);
    }
    if (payment_modes_slug == null) {
      _stmt.bindNull(19);
    } else {
      _stmt.bindString(19, payment_modes_slug);
    }
    // transaction_id at 20 is an int; its status text and slug follow at 21 and 22.
    _stmt.bindLong(20, transaction_id);
    if (transaction_status == null) {
      _stmt.bindNull(21);
    } else {
      _stmt.bindString(21, transaction_status);
    }
    if (status_slug == null) {
      _stmt.bindNull(22);
    } else {
      _stmt.bindString(22, status_slug);
    }
    // Placeholder 23 is the one SET value this update has and updateOpeningBalance lacks.
    if (daily_cash_expense_limit == null) {
      _stmt.bindNull(23);
    } else {
      _stmt.bindString(23, daily_cash_expense_limit);
    }
    // The WHERE arguments come after the 23 SET values. If no row has this userId and merchant_id
    // pair, the call has no effect.
    _stmt.bindLong(24, user_id);
    _stmt.bindLong(25, merchant_id);
    // Binding is finished before the transaction begins; only the execution runs inside it.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Returning the statement in finally keeps it reusable after an exception.
      __preparedStmtOfUpdateOpeningBalanceRow.release(_stmt);
    }
  }

  // Updates the Branch table, keyed by userId and a Branch id taken from merchant_id, with the
  // same kind of settings updateOpeningBalanceRow writes to openingbalance. It binds 24
  // placeholders and takes no daily limit.
  @Override
  public void updateOpeningBalance(int merchant_id, String CB_Start_FY, String CB_Start_month,
      String CB_at_start_FY_mm, int cash_book_active, int approve_value, int display_net_balance,
      String effective_date, String invoice_file, int user_id, int reason_list_id, String dop_name,
      int dr_account_head, String dr_account_head_name, int cr_account_head,
      String cr_account_head_name, int payment_mode, String payment_mode_name,
      String payment_modes_slug, int transaction_id, String transaction_status,
      String status_slug) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateOpeningBalance.acquire();
    if (CB_Start_FY == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, CB_Start_FY);
    }
    if (CB_Start_month == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, CB_Start_month);
    }
    // CB_at_start_FY_mm binds at 3, which this statement assigns to the opening_balance column of
    // Branch.
    if (CB_at_start_FY_mm == null) {
      _stmt.bindNull(3);
    } else {
      _stmt.bindString(3, CB_at_start_FY_mm);
    }
    // approve_value lands in approveOpeningBalance at placeholder 5.
    _stmt.bindLong(4, cash_book_active);
    _stmt.bindLong(5, approve_value);
    _stmt.bindLong(6, display_net_balance);
    if (effective_date == null) {
      _stmt.bindNull(7);
    } else {
      _stmt.bindString(7, effective_date);
    }
    if (invoice_file == null) {
      _stmt.bindNull(8);
    } else {
      _stmt.bindString(8, invoice_file);
    }
    _stmt.bindLong(9, reason_list_id);
    if (dop_name == null) {
      _stmt.bindNull(10);
    } else {
      _stmt.bindString(10, dop_name);
    }
    if (dop_name == null) {
      _stmt.bindNull(11);
    } else {
      _stmt.bindString(11, dop_name);
    }
    if (dop_name == null) {
      _stmt.bindNull(12);
    } else {
      _stmt.bindString(12, dop_name);
    }
    // As in the row update, the credit head binds before the debit head regardless of argument
    // order.
    _stmt.bindLong(13, cr_account_head);
    if (cr_account_head_name == null) {
      _stmt.bindNull(14);
    } else {
      _stmt.bindString(14, cr_account_head_name);
    }
    _stmt.bindLong(15, dr_account_head);
    if (dr_account_head_name == null) {
      _stmt.bindNull(16);
    } else {
      _stmt.bindString(16, dr_account_head_name);
    }
    _stmt.bindLong(17, payment_mode);
    if (payment_mode_name == null) {
      _stmt.bindNull(18);
    } else {
      _stmt.bindString(18, payment_mode_name);
    }
    if (payment_modes_slug == null) {
      _stmt.bindNull(19);
    } else {
      _stmt.bindString(19, payment_modes_slug);
    }
    _stmt.bindLong(20, transaction_id);
    if (transaction_status == null) {
      _stmt.bindNull(21);
    } else {
      _stmt.bindString(21, transaction_status);
    }
    if (status_slug == null) {
      _stmt.bindNull(22);
    } else {
      _stmt.bindString(22, status_slug);
    }
    // user_id and merchant_id fill the WHERE at 23 and 24, and merchant_id is compared with
    // Branch.id, e.g. merchant_id 15 updates the Branch row with id 15 for that user.
    _stmt.bindLong(23, user_id);
    _stmt.bindLong(24, merchant_id);
    __db.beginTransaction();
    try {
      // A missing Branch row makes this a no-op, and the affected-row count is not returned.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateOpeningBalance.release(_stmt);
    }
  }

  // Loads every openingbalance row for userId as OpeningBalance objects, in whatever order SQLite
  // returns them, since the query has no ORDER BY.
  @Override
  public List<OpeningBalance> getOpeningBalance(int userId) {
    final String _sql = "SELECT * from openingbalance WHERE userId=?";
    // acquire takes a pooled query object sized for one argument; release in finally hands it
    // back.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    __db.assertNotSuspendingTransaction();
    // DBUtil.query runs the SELECT with no cancellation signal and without first copying the
    // cursor into memory, so the cursor must stay open while the rows are read.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name before the loop; a missing column throws here
      // instead of reading the wrong field.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfContactName = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_name");
      final int _cursorIndexOfContactPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_phone");
      final int _cursorIndexOfCBStartFY = CursorUtil.getColumnIndexOrThrow(_cursor, "CB_Start_FY");
      final int _cursorIndexOfCBStartMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "CB_Start_month");
      final int _cursorIndexOfCBAtStartFYMm = CursorUtil.getColumnIndexOrThrow(_cursor, "CB_at_start_FY_mm");
      final int _cursorIndexOfCashBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "cash_balance");
      final int _cursorIndexOfCashBookActive = CursorUtil.getColumnIndexOrThrow(_cursor, "cash_book_active");
      final int _cursorIndexOfEName = CursorUtil.getColumnIndexOrThrow(_cursor, "e_name");
      final int _cursorIndexOfMerchantName = CursorUtil.getColumnIndexOrThrow(_cursor, "merchant_name");
      final int _cursorIndexOfMerchantId = CursorUtil.getColumnIndexOrThrow(_cursor, "merchant_id");
      final int _cursorIndexOfDailyCashExpenseLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "daily_cash_expense_limit");
      final int _cursorIndexOfEffectiveDate = CursorUtil.getColumnIndexOrThrow(_cursor, "effective_date");
      final int _cursorIndexOfContactEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_email");
      final int _cursorIndexOfRahebarId = CursorUtil.getColumnIndexOrThrow(_cursor, "rahebar_id");
      final int _cursorIndexOfRahebarName = CursorUtil.getColumnIndexOrThrow(_cursor, "rahebar_name");
      final int _cursorIndexOfSubMerchantId = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_merchant_id");
      final int _cursorIndexOfSubMerchantName = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_merchant_name");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfBalanceAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "balanceAdded");
      final int _cursorIndexOfCheckDailyExpenseLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "check_daily_expense_limit");
      final int _cursorIndexOfParentBranch = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_branch");
      final int _cursorIndexOfDisplayNetBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "display_net_balance");
      final int _cursorIndexOfAutoSweep = CursorUtil.getColumnIndexOrThrow(_cursor, "auto_sweep");
      final int _cursorIndexOfInvoiceFile = CursorUtil.getColumnIndexOrThrow(_cursor, "invoice_file");
      final int _cursorIndexOfAssignValue = CursorUtil.getColumnIndexOrThrow(_cursor, "assign_value");
      final int _cursorIndexOfHoName = CursorUtil.getColumnIndexOrThrow(_cursor, "ho_name");
      final int _cursorIndexOfHoAshramId = CursorUtil.getColumnIndexOrThrow(_cursor, "ho_ashram_id");
      final int _cursorIndexOfTrustCode = CursorUtil.getColumnIndexOrThrow(_cursor, "trust_code");
      final int _cursorIndexOfApproveOpeningBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "approve_opening_balance");
      final int _cursorIndexOfDayBookApiCall = CursorUtil.getColumnIndexOrThrow(_cursor, "day_book_api_call");
      final int _cursorIndexOfAshramId = CursorUtil.getColumnIndexOrThrow(_cursor, "ashram_id");
      final int _cursorIndexOfParentBranchOpenDate = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_branch_open_date");
      final int _cursorIndexOfReasonListId = CursorUtil.getColumnIndexOrThrow(_cursor, "reason_list_id");
      final int _cursorIndexOfDopName = CursorUtil.getColumnIndexOrThrow(_cursor, "dop_name");
      final int _cursorIndexOfDopSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "dop_slug");
      final int _cursorIndexOfCrAccountHead = CursorUtil.getColumnIndexOrThrow(_cursor, "cr_account_head");
      final int _cursorIndexOfCrAccountHeadName = CursorUtil.getColumnIndexOrThrow(_cursor, "cr_account_head_name");
      final int _cursorIndexOfDrAccountHead = CursorUtil.getColumnIndexOrThrow(_cursor, "dr_account_head");
      final int _cursorIndexOfDrAccountHeadName = CursorUtil.getColumnIndexOrThrow(_cursor, "dr_account_head_name");
      final int _cursorIndexOfPaymentMode = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_mode");
      final int _cursorIndexOfPaymentModeName = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_mode_name");
      final int _cursorIndexOfPaymentModesSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_modes_slug");
      final int _cursorIndexOfTransactionId = CursorUtil.getColumnIndexOrThrow(_cursor, "transaction_id");
      final int _cursorIndexOfTransactionStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "transaction_status");
      final int _cursorIndexOfStatusSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "status_slug");
      final int _cursorIndexOfEnterpriseAccounting = CursorUtil.getColumnIndexOrThrow(_cursor, "enterprise_accounting");
      // Capacity is the row count, so the list does not regrow; zero rows give an empty list, not
      // null.
      final List<OpeningBalance> _result = new ArrayList<OpeningBalance>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits each row once and the loop
      // ends when it returns false.
      while(_cursor.moveToNext()) {
        final OpeningBalance _item;
        final int _tmpId;
        // getInt reads a NULL column as 0, so nullable integer columns come back as 0 rather than
        // failing.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpContact_name;
        // getString returns null for a NULL column, the mirror of the null binding used on insert.
        _tmpContact_name = _cursor.getString(_cursorIndexOfContactName);
        final String _tmpContact_phone;
        _tmpContact_phone = _cursor.getString(_cursorIndexOfContactPhone);
        final String _tmpCB_Start_FY;
        _tmpCB_Start_FY = _cursor.getString(_cursorIndexOfCBStartFY);
        final String _tmpCB_Start_month;
        _tmpCB_Start_month = _cursor.getString(_cursorIndexOfCBStartMonth);
        final String _tmpCB_at_start_FY_mm;
        _tmpCB_at_start_FY_mm = _cursor.getString(_cursorIndexOfCBAtStartFYMm);
        final String _tmpCash_balance;
        _tmpCash_balance = _cursor.getString(_cursorIndexOfCashBalance);
        final int _tmpCash_book_active;
        _tmpCash_book_active = _cursor.getInt(_cursorIndexOfCashBookActive);
        final String _tmpE_name;
        _tmpE_name = _cursor.getString(_cursorIndexOfEName);
        final String _tmpMerchant_name;
        _tmpMerchant_name = _cursor.getString(_cursorIndexOfMerchantName);
        final int _tmpMerchant_id;
        _tmpMerchant_id = _cursor.getInt(_cursorIndexOfMerchantId);
        final String _tmpDaily_cash_expense_limit;
        _tmpDaily_cash_expense_limit = _cursor.getString(_cursorIndexOfDailyCashExpenseLimit);
        final String _tmpEffective_date;
        _tmpEffective_date = _cursor.getString(_cursorIndexOfEffectiveDate);
        final String _tmpContact_email;
        _tmpContact_email = _cursor.getString(_cursorIndexOfContactEmail);
        final int _tmpRahebar_id;
        _tmpRahebar_id = _cursor.getInt(_cursorIndexOfRahebarId);
        final String _tmpRahebar_name;
        _tmpRahebar_name = _cursor.getString(_cursorIndexOfRahebarName);
        final int _tmpSub_merchant_id;
        _tmpSub_merchant_id = _cursor.getInt(_cursorIndexOfSubMerchantId);
        final String _tmpSub_merchant_name;
        _tmpSub_merchant_name = _cursor.getString(_cursorIndexOfSubMerchantName);
        final int _tmpUserId;
        _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        final int _tmpBalanceAdded;
        _tmpBalanceAdded = _cursor.getInt(_cursorIndexOfBalanceAdded);
        final String _tmpCheck_daily_expense_limit;
        _tmpCheck_daily_expense_limit = _cursor.getString(_cursorIndexOfCheckDailyExpenseLimit);
        final int _tmpParent_branch;
        _tmpParent_branch = _cursor.getInt(_cursorIndexOfParentBranch);
        final int _tmpDisplay_net_balance;
        _tmpDisplay_net_balance = _cursor.getInt(_cursorIndexOfDisplayNetBalance);
        final int _tmpAuto_sweep;
        _tmpAuto_sweep = _cursor.getInt(_cursorIndexOfAutoSweep);
        final String _tmpInvoice_file;
        _tmpInvoice_file = _cursor.getString(_cursorIndexOfInvoiceFile);
        final int _tmpAssign_value;
        _tmpAssign_value = _cursor.getInt(_cursorIndexOfAssignValue);
        final String _tmpHo_name;
        _tmpHo_name = _cursor.getString(_cursorIndexOfHoName);
        final String _tmpHo_ashram_id;
        _tmpHo_ashram_id = _cursor.getString(_cursorIndexOfHoAshramId);
        final String _tmpTrust_code;
        _tmpTrust_code = _cursor.getString(_cursorIndexOfTrustCode);
        final int _tmpApprove_opening_balance;
        _tmpApprove_opening_balance = _cursor.getInt(_cursorIndexOfApproveOpeningBalance);
        final int _tmpDay_book_api_call;
        _tmpDay_book_api_call = _cursor.getInt(_cursorIndexOfDayBookApiCall);
        final String _tmpAshram_id;
        _tmpAshram_id = _cursor.getString(_cursorIndexOfAshramId);
        final String _tmpParent_branch_open_date;
        _tmpParent_branch_open_date = _cursor.getString(_cursorIndexOfParentBranchOpenDate);
        final int _tmpReason_list_id;
        _tmpReason_list_id = _cursor.getInt(_cursorIndexOfReasonListId);
        final String _tmpDop_name;
        _tmpDop_name = _cursor.getString(_cursorIndexOfDopName);
        final String _tmpDop_slug;
        _tmpDop_slug = _cursor.getString(_cursorIndexOfDopSlug);
        final int _tmpCr_account_head;
        _tmpCr_account_head = _cursor.getInt(_cursorIndexOfCrAccountHead);
        final String _tmpCr_account_head_name;
        _tmpCr_account_head_name = _cursor.getString(_cursorIndexOfCrAccountHeadName);
        final int _tmpDr_account_head;
        _tmpDr_account_head = _cursor.getInt(_cursorIndexOfDrAccountHead);
        final String _tmpDr_account_head_name;
        _tmpDr_account_head_name = _cursor.getString(_cursorIndexOfDrAccountHeadName);
        final int _tmpPayment_mode;
        _tmpPayment_mode = _cursor.getInt(_cursorIndexOfPaymentMode);
        final String _tmpPayment_mode_name;
        _tmpPayment_mode_name = _cursor.getString(_cursorIndexOfPaymentModeName);
        final String _tmpPayment_modes_slug;
        _tmpPayment_modes_slug = _cursor.getString(_cursorIndexOfPaymentModesSlug);
        final int _tmpTransaction_id;
        _tmpTransaction_id = _cursor.getInt(_cursorIndexOfTransactionId);
        final String _tmpTransaction_status;
        _tmpTransaction_status = _cursor.getString(_cursorIndexOfTransactionStatus);
        final String _tmpStatus_slug;
        _tmpStatus_slug = _cursor.getString(_cursorIndexOfStatusSlug);
        final String _tmpEnterprise_accounting;
        _tmpEnterprise_accounting = _cursor.getString(_cursorIndexOfEnterpriseAccounting);
        // Values are passed in column-list order, so the OpeningBalance constructor's parameter
        // order must match this sequence.
        _item = new OpeningBalance(_tmpId,_tmpContact_name,_tmpContact_phone,_tmpCB_Start_FY,_tmpCB_Start_month,_tmpCB_at_start_FY_mm,_tmpCash_balance,_tmpCash_book_active,_tmpE_name,_tmpMerchant_name,_tmpMerchant_id,_tmpDaily_cash_expense_limit,_tmpEffective_date,_tmpContact_email,_tmpRahebar_id,_tmpRahebar_name,_tmpSub_merchant_id,_tmpSub_merchant_name,_tmpUserId,_tmpBalanceAdded,_tmpCheck_daily_expense_limit,_tmpParent_branch,_tmpDisplay_net_balance,_tmpAuto_sweep,_tmpInvoice_file,_tmpAssign_value,_tmpHo_name,_tmpHo_ashram_id,_tmpTrust_code,_tmpApprove_opening_balance,_tmpDay_book_api_call,_tmpAshram_id,_tmpParent_branch_open_date,_tmpReason_list_id,_tmpDop_name,_tmpDop_slug,_tmpCr_account_head,_tmpCr_account_head_name,_tmpDr_account_head,_tmpDr_account_head_name,_tmpPayment_mode,_tmpPayment_mode_name,_tmpPayment_modes_slug,_tmpTransaction_id,_tmpTransaction_status,_tmpStatus_slug,_tmpEnterprise_accounting);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query is released, and both happen even if mapping threw.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns effective_date for one user, branch and merchant. Parameters bind in query order, not
  // argument order: (userId 3, merchant_id 8, branch_id 5) binds 3, 5 and 8 to userId,
  // parent_branch and merchant_id.
  @Override
  public String getEffectiveDate(int userId, int merchant_id, int branch_id) {
    final String _sql = "SELECT effective_date from openingbalance WHERE userId=? and parent_branch=? AND merchant_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, branch_id);
    _argIndex = 3;
    _statement.bindLong(_argIndex, merchant_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      // Only the first matching row is read; with no ORDER BY, which match comes first is left to
      // SQLite, and no match gives null.
      if(_cursor.moveToFirst()) {
        // Column 0 is the only selected column, so no name lookup is needed.
        _result = _cursor.getString(0);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns openDate from the LastOpenDateBranch row with the highest id for userId and
  // merchant_id.
  @Override
  public String getLastOpenDate(int userId, int merchant_id) {
    // Sorting by id descending with LIMIT 1 returns at most one row, e.g. rows with ids 4 and 9
    // for the same user and merchant yield row 9's date.
    final String _sql = "SELECT openDate FROM lastopendatebranch WHERE userId=? AND merchant_id=? ORDER BY id DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, merchant_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      // Only the first row is read, the newest by id among several matches. A null result can
      // mean no row or a NULL openDate.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getString(0);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Reads lastDayClose for a user and merchant through a scalar subquery wrapped in ifnull.
  @Override
  public String getLastOpenDateChecker(int userId, int merchant_id) {
    // Same filter as getLastOpenDate but returns lastDayClose, or "" when no row matches.
    final String _sql = "SELECT ifnull((SELECT lastDayClose FROM lastopendatebranch WHERE userId=? AND merchant_id=? LIMIT 1), '')";
    // Both parameters sit inside the subquery, bound in the order userId, merchant_id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, merchant_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      // The outer SELECT has no FROM clause, so it yields exactly one row, and ifnull maps a NULL
      // lastDayClose to '' as well. Callers thus get an empty string, not null, whether the row is
      // missing or its column is empty.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getString(0);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Loads the first HOBranch row for user_id, or null when the user has none. Most columns map one
  // to one; parent_branch and contact_help_number are stored as text and rebuilt into lists
  // through the two converter fields.
  @Override
  public HOBranch getMerchant(int user_id) {
    // Reads HOBranch, a separate table from the openingbalance data handled above, filtered only
    // by userId.
    final String _sql = "SELECT * from HOBranch  WHERE userId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, user_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Every column index is resolved by name before any row is read, so if the table lacks one
      // of these columns getColumnIndexOrThrow throws even when no row matches.
      final int _cursorIndexOfUId = CursorUtil.getColumnIndexOrThrow(_cursor, "u_id");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfAshramId = CursorUtil.getColumnIndexOrThrow(_cursor, "ashram_id");
      final int _cursorIndexOfCountryId = CursorUtil.getColumnIndexOrThrow(_cursor, "country_id");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
      final int _cursorIndexOfStateId = CursorUtil.getColumnIndexOrThrow(_cursor, "state_id");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "city_id");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
      final int _cursorIndexOfPincode = CursorUtil.getColumnIndexOrThrow(_cursor, "pincode");
      final int _cursorIndexOfFullAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "full_address");
      final int _cursorIndexOfCashBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "cash_balance");
      final int _cursorIndexOfParentMerchantId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_merchant_id");
      final int _cursorIndexOfParentBranchAvail = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_branch_avail");
      final int _cursorIndexOfRahebarId = CursorUtil.getColumnIndexOrThrow(_cursor, "rahebar_id");
      final int _cursorIndexOfEnterpriseAccounting = CursorUtil.getColumnIndexOrThrow(_cursor, "enterprise_accounting");
      final int _cursorIndexOfEnterpriseAccountingId = CursorUtil.getColumnIndexOrThrow(_cursor, "enterprise_accounting_id");
      final int _cursorIndexOfRahebarName = CursorUtil.getColumnIndexOrThrow(_cursor, "rahebar_name");
      final int _cursorIndexOfRahebarPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "rahebar_phone");
      final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "logo");
      final int _cursorIndexOfAutoSweep = CursorUtil.getColumnIndexOrThrow(_cursor, "auto_sweep");
      final int _cursorIndexOfWebsiteUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "website_url");
      final int _cursorIndexOfAgentTypesId = CursorUtil.getColumnIndexOrThrow(_cursor, "agent_types_id");
      final int _cursorIndexOfAgentTypesName = CursorUtil.getColumnIndexOrThrow(_cursor, "agent_types_name");
      final int _cursorIndexOfRahebarAssign = CursorUtil.getColumnIndexOrThrow(_cursor, "rahebar_assign");
      final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
      final int _cursorIndexOfBranchIdRangeFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "branch_id_range_from");
      final int _cursorIndexOfBranchIdRangeTo = CursorUtil.getColumnIndexOrThrow(_cursor, "branch_id_range_to");
      final int _cursorIndexOfCashInHandLimitEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "cash_in_hand_limit_enable");
      final int _cursorIndexOfCashInHandLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "cash_in_hand_limit");
      final int _cursorIndexOfHoIsSubscribe = CursorUtil.getColumnIndexOrThrow(_cursor, "ho_is_subscribe");
      final int _cursorIndexOfParentBranch = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_branch");
      final int _cursorIndexOfTrustCode = CursorUtil.getColumnIndexOrThrow(_cursor, "trust_code");
      final int _cursorIndexOfReceiptNumberPrefix = CursorUtil.getColumnIndexOrThrow(_cursor, "receipt_number_prefix");
      final int _cursorIndexOfAssignValue = CursorUtil.getColumnIndexOrThrow(_cursor, "assign_value");
      final int _cursorIndexOfSetMpin = CursorUtil.getColumnIndexOrThrow(_cursor, "set_mpin");
      final int _cursorIndexOfContactHelpNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_help_number");
      final int _cursorIndexOfShowMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "show_msg");
      final int _cursorIndexOfCihLiveBalanceColor = CursorUtil.getColumnIndexOrThrow(_cursor, "cih_live_balance_color");
      final int _cursorIndexOfCihDraftBalanceColor = CursorUtil.getColumnIndexOrThrow(_cursor, "cih_draft_balance_color");
      final int _cursorIndexOfCheakerDayClose = CursorUtil.getColumnIndexOrThrow(_cursor, "cheakerDayClose");
      final int _cursorIndexOfBranchAuthorise = CursorUtil.getColumnIndexOrThrow(_cursor, "branch_authorise");
      final int _cursorIndexOfAllowPastDayAfterOpenDay = CursorUtil.getColumnIndexOrThrow(_cursor, "allow_past_day_after_open_day");
      final int _cursorIndexOfAllowPastDayLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "allow_past_day_limit");
      final int _cursorIndexOfCbMode = CursorUtil.getColumnIndexOrThrow(_cursor, "cb_mode");
      final int _cursorIndexOfParentOpenDate = CursorUtil.getColumnIndexOrThrow(_cursor, "parentOpenDate");
      final int _cursorIndexOfMessageTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "message_title");
      final int _cursorIndexOfMessageIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "message_icon");
      final int _cursorIndexOfFolderName = CursorUtil.getColumnIndexOrThrow(_cursor, "folder_name");
      final int _cursorIndexOfSubFolderName = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_folder_name");
      final int _cursorIndexOfS3Slug = CursorUtil.getColumnIndexOrThrow(_cursor, "s3_slug");
      final int _cursorIndexOfS3Key = CursorUtil.getColumnIndexOrThrow(_cursor, "s3_key");
      final int _cursorIndexOfS3Secret = CursorUtil.getColumnIndexOrThrow(_cursor, "s3_secret");
      final int _cursorIndexOfIsApo = CursorUtil.getColumnIndexOrThrow(_cursor, "is_apo");
      final int _cursorIndexOfEnterpriseId = CursorUtil.getColumnIndexOrThrow(_cursor, "enterprise_id");
      final int _cursorIndexOfShowPreviousMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "show_previous_month");
      final HOBranch _result;
      // Only the first row is mapped; any further rows for the same user are ignored.
      if(_cursor.moveToFirst()) {
        final int _tmpU_id;
        _tmpU_id = _cursor.getInt(_cursorIndexOfUId);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpUserId;
        _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpAshram_id;
        _tmpAshram_id = _cursor.getString(_cursorIndexOfAshramId);
        final int _tmpCountry_id;
        _tmpCountry_id = _cursor.getInt(_cursorIndexOfCountryId);
        final String _tmpCountry;
        _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
        final int _tmpState_id;
        _tmpState_id = _cursor.getInt(_cursorIndexOfStateId);
        final String _tmpState;
        _tmpState = _cursor.getString(_cursorIndexOfState);
        final int _tmpCity_id;
        _tmpCity_id = _cursor.getInt(_cursorIndexOfCityId);
        final String _tmpCity;
        _tmpCity = _cursor.getString(_cursorIndexOfCity);
        final String _tmpPincode;
        _tmpPincode = _cursor.getString(_cursorIndexOfPincode);
        final String _tmpFull_address;
        _tmpFull_address = _cursor.getString(_cursorIndexOfFullAddress);
        final String _tmpCash_balance;
        _tmpCash_balance = _cursor.getString(_cursorIndexOfCashBalance);
        final int _tmpParent_merchant_id;
        _tmpParent_merchant_id = _cursor.getInt(_cursorIndexOfParentMerchantId);
        final int _tmpParent_branch_avail;
        _tmpParent_branch_avail = _cursor.getInt(_cursorIndexOfParentBranchAvail);
        final int _tmpRahebar_id;
        _tmpRahebar_id = _cursor.getInt(_cursorIndexOfRahebarId);
        final String _tmpEnterprise_accounting;
        _tmpEnterprise_accounting = _cursor.getString(_cursorIndexOfEnterpriseAccounting);
        final int _tmpEnterprise_accounting_id;
        _tmpEnterprise_accounting_id = _cursor.getInt(_cursorIndexOfEnterpriseAccountingId);
        final String _tmpRahebar_name;
        _tmpRahebar_name = _cursor.getString(_cursorIndexOfRahebarName);
        final String _tmpRahebar_phone;
        _tmpRahebar_phone = _cursor.getString(_cursorIndexOfRahebarPhone);
        final String _tmpLogo;
        _tmpLogo = _cursor.getString(_cursorIndexOfLogo);
        final int _tmpAuto_sweep;
        _tmpAuto_sweep = _cursor.getInt(_cursorIndexOfAutoSweep);
        final String _tmpWebsite_url;
        _tmpWebsite_url = _cursor.getString(_cursorIndexOfWebsiteUrl);
        final int _tmpAgent_types_id;
        _tmpAgent_types_id = _cursor.getInt(_cursorIndexOfAgentTypesId);
        final String _tmpAgent_types_name;
        _tmpAgent_types_name = _cursor.getString(_cursorIndexOfAgentTypesName);
        final int _tmpRahebar_assign;
        _tmpRahebar_assign = _cursor.getInt(_cursorIndexOfRahebarAssign);
        final String _tmpCurrency;
        _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
        final int _tmpBranch_id_range_from;
        _tmpBranch_id_range_from = _cursor.getInt(_cursorIndexOfBranchIdRangeFrom);
        final int _tmpBranch_id_range_to;
        _tmpBranch_id_range_to = _cursor.getInt(_cursorIndexOfBranchIdRangeTo);
        final int _tmpCash_in_hand_limit_enable;
        _tmpCash_in_hand_limit_enable = _cursor.getInt(_cursorIndexOfCashInHandLimitEnable);
        final String _tmpCash_in_hand_limit;
        _tmpCash_in_hand_limit = _cursor.getString(_cursorIndexOfCashInHandLimit);
        final int _tmpHo_is_subscribe;
        _tmpHo_is_subscribe = _cursor.getInt(_cursorIndexOfHoIsSubscribe);
        final String _tmp;
        // parent_branch is fetched as raw text and handed to the converter; what a NULL or
        // malformed value yields is decided by TypeConvertersParentBranch.
        _tmp = _cursor.getString(_cursorIndexOfParentBranch);
        final ArrayList<Branch> _tmpParent_branch;
        _tmpParent_branch = __typeConvertersParentBranch.stringToMenuList(_tmp);
        final String _tmpTrust_code;
        _tmpTrust_code = _cursor.getString(_cursorIndexOfTrustCode);
        final String _tmpReceipt_number_prefix;
        _tmpReceipt_number_prefix = _cursor.getString(_cursorIndexOfReceiptNumberPrefix);
        final int _tmpAssign_value;
        _tmpAssign_value = _cursor.getInt(_cursorIndexOfAssignValue);
        final int _tmpSet_mpin;
        _tmpSet_mpin = _cursor.getInt(_cursorIndexOfSetMpin);
        final String _tmp_1;
        // contact_help_number goes through the ContactHelp converter the same way.
        _tmp_1 = _cursor.getString(_cursorIndexOfContactHelpNumber);
        final ArrayList<ContactHelp> _tmpContact_help_number;
        _tmpContact_help_number = __typeConvertersContactHelp.stringToMenuList(_tmp_1);
        final String _tmpShow_msg;
        _tmpShow_msg = _cursor.getString(_cursorIndexOfShowMsg);
        final String _tmpCih_live_balance_color;
        _tmpCih_live_balance_color = _cursor.getString(_cursorIndexOfCihLiveBalanceColor);
        final String _tmpCih_draft_balance_color;
        _tmpCih_draft_balance_color = _cursor.getString(_cursorIndexOfCihDraftBalanceColor);
        final String _tmpCheakerDayClose;
        _tmpCheakerDayClose = _cursor.getString(_cursorIndexOfCheakerDayClose);
        final int _tmpBranch_authorise;
        _tmpBranch_authorise = _cursor.getInt(_cursorIndexOfBranchAuthorise);
        final int _tmpAllow_past_day_after_open_day;
        _tmpAllow_past_day_after_open_day = _cursor.getInt(_cursorIndexOfAllowPastDayAfterOpenDay);
        final int _tmpAllow_past_day_limit;
        _tmpAllow_past_day_limit = _cursor.getInt(_cursorIndexOfAllowPastDayLimit);
        final int _tmpCb_mode;
        _tmpCb_mode = _cursor.getInt(_cursorIndexOfCbMode);
        final String _tmpParentOpenDate;
        _tmpParentOpenDate = _cursor.getString(_cursorIndexOfParentOpenDate);
        final String _tmpMessageTitle;
        _tmpMessageTitle = _cursor.getString(_cursorIndexOfMessageTitle);
        final String _tmpMessageIcon;
        _tmpMessageIcon = _cursor.getString(_cursorIndexOfMessageIcon);
        final String _tmpFolderName;
        _tmpFolderName = _cursor.getString(_cursorIndexOfFolderName);
        final String _tmpSubFolderName;
        _tmpSubFolderName = _cursor.getString(_cursorIndexOfSubFolderName);
        final String _tmpS3Slug;
        _tmpS3Slug = _cursor.getString(_cursorIndexOfS3Slug);
        final String _tmpS3Key;
        _tmpS3Key = _cursor.getString(_cursorIndexOfS3Key);
        final String _tmpS3Secret;
        _tmpS3Secret = _cursor.getString(_cursorIndexOfS3Secret);
        final int _tmpIs_apo;
        _tmpIs_apo = _cursor.getInt(_cursorIndexOfIsApo);
        final int _tmpEnterprise_id;
        _tmpEnterprise_id = _cursor.getInt(_cursorIndexOfEnterpriseId);
        final int _tmpShow_previous_month;
        _tmpShow_previous_month = _cursor.getInt(_cursorIndexOfShowPreviousMonth);
        // The HOBranch constructor receives the values in column order, with the converted lists
        // in the parent_branch and contact_help_number positions.
        _result = new HOBranch(_tmpU_id,_tmpId,_tmpUserId,_tmpName,_tmpAshram_id,_tmpCountry_id,_tmpCountry,_tmpState_id,_tmpState,_tmpCity_id,_tmpCity,_tmpPincode,_tmpFull_address,_tmpCash_balance,_tmpParent_merchant_id,_tmpParent_branch_avail,_tmpRahebar_id,_tmpEnterprise_accounting,_tmpEnterprise_accounting_id,_tmpRahebar_name,_tmpRahebar_phone,_tmpLogo,_tmpAuto_sweep,_tmpWebsite_url,_tmpAgent_types_id,_tmpAgent_types_name,_tmpRahebar_assign,_tmpCurrency,_tmpBranch_id_range_from,_tmpBranch_id_range_to,_tmpCash_in_hand_limit_enable,_tmpCash_in_hand_limit,_tmpHo_is_subscribe,_tmpParent_branch,_tmpTrust_code,_tmpReceipt_number_prefix,_tmpAssign_value,_tmpSet_mpin,_tmpContact_help_number,_tmpShow_msg,_tmpCih_live_balance_color,_tmpCih_draft_balance_color,_tmpCheakerDayClose,_tmpBranch_authorise,_tmpAllow_past_day_after_open_day,_tmpAllow_past_day_limit,_tmpCb_mode,_tmpParentOpenDate,_tmpMessageTitle,_tmpMessageIcon,_tmpFolderName,_tmpSubFolderName,_tmpS3Slug,_tmpS3Key,_tmpS3Secret,_tmpIs_apo,_tmpEnterprise_id,_tmpShow_previous_month);
      } else {
        // No row for the user gives null, so callers must check before use.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor and query are released in finally, whether mapping succeeded or threw.
      _cursor.close();
      _statement.release();
    }
  }
}
