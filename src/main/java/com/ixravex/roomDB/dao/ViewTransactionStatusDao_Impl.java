/*
 * Keeps two separate tables for one user_id through a shared RoomDatabase: ViewTransactionStatus
 * rows and CommonData rows. For each table the constructor builds one insertion adapter and one
 * reusable delete statement. Each table then has an insert method that writes a batch in one
 * transaction and returns row IDs, a delete method that clears that user's rows, and a select that
 * maps the rows back to objects. The two tables share only the database handle, and no method
 * touches both, so clearing or loading a user's data in both tables takes two separate calls with
 * two separate transactions. The insertFiscalYear, deleteFiscalYear and getFiscalYear methods all
 * work on the CommonData table.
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

import com.ixravex.model.CommonData;
import com.ixravex.roomDB.entity.ViewTransactionStatus;

import java.util.ArrayList;
import java.util.List;

public final class ViewTransactionStatusDao_Impl implements ViewTransactionStatusDao {
  private final RoomDatabase __db;

  /**
   * Writes ViewTransactionStatus with OR REPLACE and id bound unchanged.
   */
  private final EntityInsertionAdapter<ViewTransactionStatus> __insertionAdapterOfViewTransactionStatus;

  /**
   * Writes CommonData. Its query maps an id of 0 to NULL.
   */
  private final EntityInsertionAdapter<CommonData> __insertionAdapterOfCommonData;

  /**
   * Deletes viewtransactionstatus rows by user_id.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteTransactionStatus;

  /**
   * Despite its name, this statement deletes from the commondata table by user_id. It is used only
   * by deleteFiscalYear.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteFiscalYear;

  public ViewTransactionStatusDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfViewTransactionStatus = new EntityInsertionAdapter<ViewTransactionStatus>(__db) {
      @Override
      public String createQuery() {
        // No nullif here, so an id of 0 is stored as 0. A row already holding the same id is
        // replaced, not duplicated.
        return "INSERT OR REPLACE INTO `ViewTransactionStatus` (`id`,`user_id`,`name`,`count`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ViewTransactionStatus value) {
        // Four placeholders in column order: id, user_id, name, count. Only name may be NULL.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getUser_id());
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        // count is bound as a plain integer.
        stmt.bindLong(4, value.getCount());
      }
    };
    this.__insertionAdapterOfCommonData = new EntityInsertionAdapter<CommonData>(__db) {
      @Override
      public String createQuery() {
        // There are twenty columns and twenty placeholders. nullif(?, 0) on the first one means a
        // CommonData with id 0 is inserted with a NULL id instead of overwriting a row with id 0.
        // Every later placeholder maps one to one onto the column list, so columns must be added
        // or removed in both the query and bind at the same index.
        return "INSERT OR REPLACE INTO `CommonData` (`id`,`user_id`,`name`,`title`,`isSelected`,`account_head_name`,`account_head_id`,`CashExpenseLimit`,`dr_account_head_name`,`cr_account_head_name`,`item_title`,`invoice_file`,`amount`,`bill_no`,`bill_date`,`dr_account_head`,`cr_account_head`,`dr_type`,`cr_type`,`payment_mode_name`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CommonData value) {
        // Bindings 1 through 20 must keep the same order as the column list in createQuery.
        // Binding a string getter at the wrong index would silently store it in another column.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getUser_id());
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTitle());
        }
        final int _tmp;
        // The boolean isSelected is stored as 1 or 0.
        _tmp = value.isSelected() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        if (value.getAccount_head_name() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAccount_head_name());
        }
        // account_head_id and CashExpenseLimit come from int getters and are stored as integers,
        // with no null case.
        stmt.bindLong(7, value.getAccount_head_id());
        stmt.bindLong(8, value.getCashExpenseLimit());
        if (value.getDr_account_head_name() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDr_account_head_name());
        }
        if (value.getCr_account_head_name() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCr_account_head_name());
        }
        if (value.getItem_title() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getItem_title());
        }
        if (value.getInvoice_file() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getInvoice_file());
        }
        // amount is stored as text, not as a number, so its value is kept exactly as the getter
        // returns it.
        if (value.getAmount() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getAmount());
        }
        if (value.getBill_no() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getBill_no());
        }
        // bill_date is also stored as plain text. No date conversion happens here.
        if (value.getBill_date() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getBill_date());
        }
        // dr_account_head and cr_account_head are integer columns, separate from the
        // dr_/cr_account_head_name text columns bound at 9 and 10.
        stmt.bindLong(16, value.getDr_account_head());
        stmt.bindLong(17, value.getCr_account_head());
        if (value.getDr_type() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getDr_type());
        }
        if (value.getCr_type() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getCr_type());
        }
        if (value.getPayment_mode_name() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getPayment_mode_name());
        }
      }
    };
    this.__preparedStmtOfDeleteTransactionStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE from viewtransactionstatus WHERE user_id=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteFiscalYear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE from commondata WHERE user_id=?";
        return _query;
      }
    };
  }

  @Override
  public List<Long> insertTransactionStatus(final ViewTransactionStatus... viewTransactionStatus) {
    // This call fails if a suspending transaction is open on the calling thread.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns one row ID per ViewTransactionStatus, in argument order.
      final List<Long> _result = __insertionAdapterOfViewTransactionStatus.insertAndReturnIdsList(viewTransactionStatus);
      // Skipped when an insert throws, so endTransaction rolls back the whole batch.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertFiscalYear(final CommonData... commonData) {
    // The same transaction pattern as insertTransactionStatus, but applied to the CommonData
    // table.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns row IDs in argument order. For entities given with id 0, these IDs show which keys
      // the database chose, because nullif stored NULL.
      final List<Long> _result = __insertionAdapterOfCommonData.insertAndReturnIdsList(commonData);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteTransactionStatus(final int userId) {
    // Clears only the viewtransactionstatus rows. The user's commondata rows stay until
    // deleteFiscalYear is called.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTransactionStatus.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, userId);
    __db.beginTransaction();
    try {
      // Deletes every row with this user_id. Zero matches is not an error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction so the shared statement is free for the next caller, even on
      // failure.
      __preparedStmtOfDeleteTransactionStatus.release(_stmt);
    }
  }

  @Override
  public void deleteFiscalYear(final int userId) {
    // Clears only the user's commondata rows, in its own transaction, separate from
    // deleteTransactionStatus.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFiscalYear.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, userId);
    __db.beginTransaction();
    try {
      // All commondata rows for the user go at once. No row is kept by id.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Returning the statement in finally keeps it reusable after an exception.
      __preparedStmtOfDeleteFiscalYear.release(_stmt);
    }
  }

  @Override
  public List<ViewTransactionStatus> getTransactionStatus(final int user_id) {
    final String _sql = "SELECT * from viewtransactionstatus WHERE user_id=?";
    // Pooled query with one argument slot, released in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, user_id);
    __db.assertNotSuspendingTransaction();
    // false means the cursor is not copied, and null means no cancellation signal, so the query
    // runs to completion.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Throws before reading if any of the four columns is absent from the result.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
      // An empty list is returned when the user has no rows.
      final List<ViewTransactionStatus> _result = new ArrayList<ViewTransactionStatus>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ViewTransactionStatus _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpUser_id;
        _tmpUser_id = _cursor.getInt(_cursorIndexOfUserId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final int _tmpCount;
        _tmpCount = _cursor.getInt(_cursorIndexOfCount);
        // Built through the four-argument constructor, unlike CommonData below.
        _item = new ViewTransactionStatus(_tmpId,_tmpUser_id,_tmpName,_tmpCount);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cursor and query are freed on every path.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<CommonData> getFiscalYear(final int user_id) {
    // Reads from the commondata table even though the method name refers to a fiscal year.
    final String _sql = "SELECT * from commondata WHERE user_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, user_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Twenty lookups, one per column written by the CommonData adapter. A missing column throws
      // here.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
      final int _cursorIndexOfAccountHeadName = CursorUtil.getColumnIndexOrThrow(_cursor, "account_head_name");
      final int _cursorIndexOfAccountHeadId = CursorUtil.getColumnIndexOrThrow(_cursor, "account_head_id");
      final int _cursorIndexOfCashExpenseLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "CashExpenseLimit");
      final int _cursorIndexOfDrAccountHeadName = CursorUtil.getColumnIndexOrThrow(_cursor, "dr_account_head_name");
      final int _cursorIndexOfCrAccountHeadName = CursorUtil.getColumnIndexOrThrow(_cursor, "cr_account_head_name");
      final int _cursorIndexOfItemTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "item_title");
      final int _cursorIndexOfInvoiceFile = CursorUtil.getColumnIndexOrThrow(_cursor, "invoice_file");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
      final int _cursorIndexOfBillNo = CursorUtil.getColumnIndexOrThrow(_cursor, "bill_no");
      final int _cursorIndexOfBillDate = CursorUtil.getColumnIndexOrThrow(_cursor, "bill_date");
      final int _cursorIndexOfDrAccountHead = CursorUtil.getColumnIndexOrThrow(_cursor, "dr_account_head");
      final int _cursorIndexOfCrAccountHead = CursorUtil.getColumnIndexOrThrow(_cursor, "cr_account_head");
      final int _cursorIndexOfDrType = CursorUtil.getColumnIndexOrThrow(_cursor, "dr_type");
      final int _cursorIndexOfCrType = CursorUtil.getColumnIndexOrThrow(_cursor, "cr_type");
      final int _cursorIndexOfPaymentModeName = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_mode_name");
      // Sized to the row count. No matching rows gives an empty list.
      final List<CommonData> _result = new ArrayList<CommonData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CommonData _item;
        // CommonData is built with its no-argument constructor and then filled through setters,
        // one per column. A field with no matching line below keeps whatever default that
        // constructor sets.
        _item = new CommonData();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpUser_id;
        _tmpUser_id = _cursor.getInt(_cursorIndexOfUserId);
        _item.setUser_id(_tmpUser_id);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _item.setTitle(_tmpTitle);
        final boolean _tmpIsSelected;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSelected);
        // Non-zero reads back as true, so the 1 and 0 written by bind round-trip to true and
        // false.
        _tmpIsSelected = _tmp != 0;
        _item.setSelected(_tmpIsSelected);
        final String _tmpAccount_head_name;
        _tmpAccount_head_name = _cursor.getString(_cursorIndexOfAccountHeadName);
        _item.setAccount_head_name(_tmpAccount_head_name);
        final int _tmpAccount_head_id;
        _tmpAccount_head_id = _cursor.getInt(_cursorIndexOfAccountHeadId);
        _item.setAccount_head_id(_tmpAccount_head_id);
        final int _tmpCashExpenseLimit;
        // CashExpenseLimit is read with getInt, so its value must fit in an int.
        _tmpCashExpenseLimit = _cursor.getInt(_cursorIndexOfCashExpenseLimit);
        _item.setCashExpenseLimit(_tmpCashExpenseLimit);
        final String _tmpDr_account_head_name;
        _tmpDr_account_head_name = _cursor.getString(_cursorIndexOfDrAccountHeadName);
        _item.setDr_account_head_name(_tmpDr_account_head_name);
        final String _tmpCr_account_head_name;
        _tmpCr_account_head_name = _cursor.getString(_cursorIndexOfCrAccountHeadName);
        _item.setCr_account_head_name(_tmpCr_account_head_name);
        final String _tmpItem_title;
        _tmpItem_title = _cursor.getString(_cursorIndexOfItemTitle);
        _item.setItem_title(_tmpItem_title);
        final String _tmpInvoice_file;
        _tmpInvoice_file = _cursor.getString(_cursorIndexOfInvoiceFile);
        _item.setInvoice_file(_tmpInvoice_file);
        final String _tmpAmount;
        // amount comes back as the same text that was stored, or null.
        _tmpAmount = _cursor.getString(_cursorIndexOfAmount);
        _item.setAmount(_tmpAmount);
        final String _tmpBill_no;
        _tmpBill_no = _cursor.getString(_cursorIndexOfBillNo);
        _item.setBill_no(_tmpBill_no);
        final String _tmpBill_date;
        _tmpBill_date = _cursor.getString(_cursorIndexOfBillDate);
        _item.setBill_date(_tmpBill_date);
        final int _tmpDr_account_head;
        // The integer account head ids are read separately from their name columns at 539 and 540.
        _tmpDr_account_head = _cursor.getInt(_cursorIndexOfDrAccountHead);
        _item.setDr_account_head(_tmpDr_account_head);
        final int _tmpCr_account_head;
        _tmpCr_account_head = _cursor.getInt(_cursorIndexOfCrAccountHead);
        _item.setCr_account_head(_tmpCr_account_head);
        final String _tmpDr_type;
        _tmpDr_type = _cursor.getString(_cursorIndexOfDrType);
        _item.setDr_type(_tmpDr_type);
        final String _tmpCr_type;
        _tmpCr_type = _cursor.getString(_cursorIndexOfCrType);
        _item.setCr_type(_tmpCr_type);
        final String _tmpPayment_mode_name;
        _tmpPayment_mode_name = _cursor.getString(_cursorIndexOfPaymentModeName);
        _item.setPayment_mode_name(_tmpPayment_mode_name);
        // Each row is added after all twenty setters have run, so no partly filled item reaches
        // the list.
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing here also covers a failure partway through the loop.
      _cursor.close();
      _statement.release();
    }
  }
}
