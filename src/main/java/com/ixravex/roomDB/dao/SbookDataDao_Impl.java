/*
 * Stores and reads SbookData rows in a Room-managed SQLite table, one row per record with forty
 * columns. The constructor builds two reusable statement holders on the shared RoomDatabase: an
 * INSERT OR REPLACE adapter that binds every entity field, and a delete-by-user statement.
 * insertSbookData and deleteSbookData each run inside their own transaction, while the two getters
 * build a pooled query, walk the cursor and rebuild SbookData objects column by column. The column
 * order in the insert SQL, the bind indices and the constructor argument order in the getters all
 * have to stay in step.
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

import com.ixravex.roomDB.entity.SbookData;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements SbookDataDao against one RoomDatabase. Every method calls
 * assertNotSuspendingTransaction before touching the database, so each one is a blocking call that
 * is meant to run off a coroutine's suspending transaction.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SbookDataDao_Impl implements SbookDataDao {
  // Shared database handle that supplies transactions, statements and cursors to every method
  // here; it is set once in the constructor.
  private final RoomDatabase __db;

  // Reusable insert helper whose SQL and bind logic are defined in the constructor;
  // insertSbookData is its only user.
  private final EntityInsertionAdapter<SbookData> __insertionAdapterOfSbookData;

  // Holder for the compiled delete statement. It hands out one statement per acquire, and each
  // acquire must be matched by a release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteSbookData;

  // Only wires the statement holders to the database. No SQL is compiled here, because createQuery
  // is called when a holder first needs its statement.
  public SbookDataDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR REPLACE means a row that clashes with an existing key or unique constraint is
    // deleted and reinserted rather than failing. Which columns form that key is set on the
    // SbookData entity, not here.
    this.__insertionAdapterOfSbookData = new EntityInsertionAdapter<SbookData>(__db) {
      @Override
      public String createQuery() {
        // Forty column names and forty placeholders. Placeholder n takes the value bound at index
        // n in bind, so adding or reordering a column means changing this list, the bind indices
        // and both read paths together.
        return "INSERT OR REPLACE INTO `SbookData` (`user_id`,`amount`,`city`,`cr_account_head`,`cr_account_head_name`,`date`,`dop_id`,`dop_name`,`dr_account_head`,`dr_account_head_name`,`email`,`expense_date`,`fiscal_year`,`fname`,`gender`,`ho_name`,`item_amount`,`item_name`,`lname`,`merchant_id`,`merchant_name`,`order_id`,`payment_mode`,`payment_mode_id`,`phone`,`short_code`,`state`,`status`,`transaction_slug`,`trust_code`,`user_address`,`zipcode`,`size`,`fileName`,`type`,`transaction_type_name`,`status_id`,`last_modified_date`,`folder_path`,`folder_selected`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binds one entity into the insert statement. Index 1 is user_id and index 40 is
      // folder_selected, both primitives bound directly. The thirty-eight string columns between
      // them each get an explicit null check, because Android's bindString rejects null and a NULL
      // has to be bound with bindNull instead.
      @Override
      public void bind(SupportSQLiteStatement stmt, SbookData value) {
        // getUser_id is bound with bindLong, so an int value such as 42 is widened to the long 42
        // and stored as an SQLite integer.
        stmt.bindLong(1, value.getUser_id());
        // The same null-or-string pattern repeats for indices 2 to 39. A null getter result stores
        // SQL NULL and an empty string stores an empty text value, so the two stay distinct in the
        // table.
        if (value.getAmount() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAmount());
        }
        if (value.getCity() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCity());
        }
        if (value.getCr_account_head() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCr_account_head());
        }
        if (value.getCr_account_head_name() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCr_account_head_name());
        }
        if (value.getDate() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDate());
        }
        if (value.getDop_id() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDop_id());
        }
        if (value.getDop_name() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDop_name());
        }
        if (value.getDr_account_head() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDr_account_head());
        }
        if (value.getDr_account_head_name() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getDr_account_head_name());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getEmail());
        }
        if (value.getExpense_date() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getExpense_date());
        }
        if (value.getFiscal_year() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getFiscal_year());
        }
        if (value.getFname() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getFname());
        }
        if (value.getGender() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getGender());
        }
        if (value.getHo_name() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getHo_name());
        }
        // item_amount is stored as text, just like amount at index 2. Any arithmetic on these
        // values has to parse them after they are read back.
        if (value.getItem_amount() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getItem_amount());
        }
        if (value.getItem_name() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getItem_name());
        }
        if (value.getLname() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getLname());
        }
        if (value.getMerchant_id() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getMerchant_id());
        }
        if (value.getMerchant_name() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getMerchant_name());
        }
        if (value.getOrder_id() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getOrder_id());
        }
        if (value.getPayment_mode() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getPayment_mode());
        }
        if (value.getPayment_mode_id() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getPayment_mode_id());
        }
        if (value.getPhone() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getPhone());
        }
        if (value.getShort_code() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getShort_code());
        }
        if (value.getState() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getState());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getStatus());
        }
        if (value.getTransaction_slug() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getTransaction_slug());
        }
        if (value.getTrust_code() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getTrust_code());
        }
        if (value.getUser_address() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getUser_address());
        }
        if (value.getZipcode() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getZipcode());
        }
        // size is bound as a string too, so the column holds text rather than a number.
        if (value.getSize() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getSize());
        }
        if (value.getFileName() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getFileName());
        }
        if (value.getType() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getType());
        }
        if (value.getTransaction_type_name() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getTransaction_type_name());
        }
        if (value.getStatus_id() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getStatus_id());
        }
        if (value.getLast_modified_date() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.getLast_modified_date());
        }
        // folder_path at index 39 is the column that getSbookData filters on. Storing NULL here
        // means that getSbookData cannot match the row.
        if (value.getFolder_path() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.getFolder_path());
        }
        // folder_selected is an int on the entity and is widened to long for binding. It has no
        // null check because a primitive cannot be null.
        stmt.bindLong(40, value.getFolder_selected());
      }
    };
    // The delete statement is compiled once and shared. acquire reuses it when it is free, so
    // repeated deletes skip re-parsing the SQL.
    this.__preparedStmtOfDeleteSbookData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The lower-case table name still matches the `SbookData` table, because SQLite compares
        // identifiers without regard to case. This removes every row whose user_id equals the
        // bound value, which may be zero, one or many rows.
        final String _query = "DELETE from sbookdata WHERE user_id=?";
        return _query;
      }
    };
  }

  // Inserts any number of entities in one transaction and returns a list holding one rowid per
  // entity, in argument order. An empty argument list runs an empty transaction and returns an
  // empty list.
  @Override
  public List<Long> insertSbookData(final SbookData... listSbookData) {
    // Room's guard against running this blocking call while a suspending transaction is open. It
    // comes before beginTransaction so the check happens before any database work starts.
    __db.assertNotSuspendingTransaction();
    // One transaction covers every row, so an exception partway through, such as a constraint
    // error other than the replaced conflict, rolls back the rows already inserted in this call.
    __db.beginTransaction();
    try {
      // For a replaced row, the rowid returned is that of the newly inserted row. For example,
      // inserting three entities might return something like [5, 6, 2] if the third replaced an
      // existing row.
      List<Long> _result = __insertionAdapterOfSbookData.insertAndReturnIdsList(listSbookData);
      // Marks the transaction for commit. If an exception skips this line, endTransaction in the
      // finally block rolls the work back instead.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Always runs, even when the insert throws, so the transaction is closed and the database is
      // not left holding it.
      __db.endTransaction();
    }
  }

  // Deletes all rows for one user in a single transaction. The number of rows removed is not
  // returned, so callers cannot tell whether anything matched.
  @Override
  public void deleteSbookData(final int userId) {
    __db.assertNotSuspendingTransaction();
    // Takes the shared compiled statement. The release in the finally block returns it, and
    // skipping that release would keep later deletes from reusing it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSbookData.acquire();
    int _argIndex = 1;
    // Binding happens before the transaction begins. The int user id is widened to long, so a
    // userId of 7 binds as 7L.
    _stmt.bindLong(_argIndex, userId);
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the affected row count, which is ignored here. A userId that
      // matches no rows is not an error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement is released after endTransaction and inside the finally block, so it goes
      // back to the holder whether the delete committed or threw.
      __preparedStmtOfDeleteSbookData.release(_stmt);
    }
  }

  // Returns every row matching both a folder path and a user id, built into new SbookData objects.
  // When no row matches, the result is an empty list, never null.
  @Override
  public List<SbookData> getSbookData(final String folderpath, final int userId) {
    final String _sql = "SELECT * from sbookdata WHERE folder_path=? AND user_id=?";
    // Takes a pooled query object sized for two arguments. The release at the end of the method
    // hands it back to the pool, so it must not be kept after the method returns.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null folderpath binds SQL NULL. Because folder_path = NULL is never true in SQL, a null
    // path returns an empty list even when rows have a NULL folder_path.
    if (folderpath == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, folderpath);
    }
    // The second placeholder is user_id. For example, the arguments "docs/a" and 3 select rows
    // where folder_path is "docs/a" and user_id is 3.
    _argIndex = 2;
    _statement.bindLong(_argIndex, userId);
    __db.assertNotSuspendingTransaction();
    // Runs the SELECT outside any explicit transaction. The cursor it returns must be closed,
    // which the finally block below takes care of.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // All forty column indices are resolved by name once, before the loop. getColumnIndexOrThrow
      // throws if a column is missing, so a table that lacks a column fails here instead of
      // reading the wrong values.
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
      final int _cursorIndexOfCrAccountHead = CursorUtil.getColumnIndexOrThrow(_cursor, "cr_account_head");
      final int _cursorIndexOfCrAccountHeadName = CursorUtil.getColumnIndexOrThrow(_cursor, "cr_account_head_name");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfDopId = CursorUtil.getColumnIndexOrThrow(_cursor, "dop_id");
      final int _cursorIndexOfDopName = CursorUtil.getColumnIndexOrThrow(_cursor, "dop_name");
      final int _cursorIndexOfDrAccountHead = CursorUtil.getColumnIndexOrThrow(_cursor, "dr_account_head");
      final int _cursorIndexOfDrAccountHeadName = CursorUtil.getColumnIndexOrThrow(_cursor, "dr_account_head_name");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfExpenseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expense_date");
      final int _cursorIndexOfFiscalYear = CursorUtil.getColumnIndexOrThrow(_cursor, "fiscal_year");
      final int _cursorIndexOfFname = CursorUtil.getColumnIndexOrThrow(_cursor, "fname");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
      final int _cursorIndexOfHoName = CursorUtil.getColumnIndexOrThrow(_cursor, "ho_name");
      final int _cursorIndexOfItemAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "item_amount");
      final int _cursorIndexOfItemName = CursorUtil.getColumnIndexOrThrow(_cursor, "item_name");
      final int _cursorIndexOfLname = CursorUtil.getColumnIndexOrThrow(_cursor, "lname");
      final int _cursorIndexOfMerchantId = CursorUtil.getColumnIndexOrThrow(_cursor, "merchant_id");
      final int _cursorIndexOfMerchantName = CursorUtil.getColumnIndexOrThrow(_cursor, "merchant_name");
      final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "order_id");
      final int _cursorIndexOfPaymentMode = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_mode");
      final int _cursorIndexOfPaymentModeId = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_mode_id");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfShortCode = CursorUtil.getColumnIndexOrThrow(_cursor, "short_code");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfTransactionSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "transaction_slug");
      final int _cursorIndexOfTrustCode = CursorUtil.getColumnIndexOrThrow(_cursor, "trust_code");
      final int _cursorIndexOfUserAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "user_address");
      final int _cursorIndexOfZipcode = CursorUtil.getColumnIndexOrThrow(_cursor, "zipcode");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfTransactionTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "transaction_type_name");
      final int _cursorIndexOfStatusId = CursorUtil.getColumnIndexOrThrow(_cursor, "status_id");
      final int _cursorIndexOfLastModifiedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "last_modified_date");
      final int _cursorIndexOfFolderPath = CursorUtil.getColumnIndexOrThrow(_cursor, "folder_path");
      final int _cursorIndexOfFolderSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "folder_selected");
      // The list is presized to the cursor's row count, so for example twelve matching rows give a
      // list of capacity twelve. Zero rows give an empty list.
      final List<SbookData> _result = new ArrayList<SbookData>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext both advances and tests. Each pass
      // builds exactly one SbookData from the current row.
      while (_cursor.moveToNext()) {
        final SbookData _item;
        final int _tmpUser_id;
        // user_id and folder_selected are read with getInt, while the other thirty-eight columns
        // are read with getString, mirroring how bind stored them.
        _tmpUser_id = _cursor.getInt(_cursorIndexOfUserId);
        final String _tmpAmount;
        _tmpAmount = _cursor.getString(_cursorIndexOfAmount);
        final String _tmpCity;
        _tmpCity = _cursor.getString(_cursorIndexOfCity);
        final String _tmpCr_account_head;
        _tmpCr_account_head = _cursor.getString(_cursorIndexOfCrAccountHead);
        final String _tmpCr_account_head_name;
        _tmpCr_account_head_name = _cursor.getString(_cursorIndexOfCrAccountHeadName);
        final String _tmpDate;
        _tmpDate = _cursor.getString(_cursorIndexOfDate);
        final String _tmpDop_id;
        _tmpDop_id = _cursor.getString(_cursorIndexOfDopId);
        final String _tmpDop_name;
        _tmpDop_name = _cursor.getString(_cursorIndexOfDopName);
        final String _tmpDr_account_head;
        _tmpDr_account_head = _cursor.getString(_cursorIndexOfDrAccountHead);
        final String _tmpDr_account_head_name;
        _tmpDr_account_head_name = _cursor.getString(_cursorIndexOfDrAccountHeadName);
        final String _tmpEmail;
        _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        final String _tmpExpense_date;
        _tmpExpense_date = _cursor.getString(_cursorIndexOfExpenseDate);
        final String _tmpFiscal_year;
        _tmpFiscal_year = _cursor.getString(_cursorIndexOfFiscalYear);
        final String _tmpFname;
        _tmpFname = _cursor.getString(_cursorIndexOfFname);
        final String _tmpGender;
        _tmpGender = _cursor.getString(_cursorIndexOfGender);
        final String _tmpHo_name;
        _tmpHo_name = _cursor.getString(_cursorIndexOfHoName);
        final String _tmpItem_amount;
        _tmpItem_amount = _cursor.getString(_cursorIndexOfItemAmount);
        final String _tmpItem_name;
        _tmpItem_name = _cursor.getString(_cursorIndexOfItemName);
        final String _tmpLname;
        _tmpLname = _cursor.getString(_cursorIndexOfLname);
        final String _tmpMerchant_id;
        _tmpMerchant_id = _cursor.getString(_cursorIndexOfMerchantId);
        final String _tmpMerchant_name;
        _tmpMerchant_name = _cursor.getString(_cursorIndexOfMerchantName);
        final String _tmpOrder_id;
        _tmpOrder_id = _cursor.getString(_cursorIndexOfOrderId);
        final String _tmpPayment_mode;
        _tmpPayment_mode = _cursor.getString(_cursorIndexOfPaymentMode);
        final String _tmpPayment_mode_id;
        _tmpPayment_mode_id = _cursor.getString(_cursorIndexOfPaymentModeId);
        final String _tmpPhone;
        _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
        final String _tmpShort_code;
        _tmpShort_code = _cursor.getString(_cursorIndexOfShortCode);
        final String _tmpState;
        _tmpState = _cursor.getString(_cursorIndexOfState);
        final String _tmpStatus;
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        final String _tmpTransaction_slug;
        _tmpTransaction_slug = _cursor.getString(_cursorIndexOfTransactionSlug);
        final String _tmpTrust_code;
        _tmpTrust_code = _cursor.getString(_cursorIndexOfTrustCode);
        final String _tmpUser_address;
        _tmpUser_address = _cursor.getString(_cursorIndexOfUserAddress);
        final String _tmpZipcode;
        _tmpZipcode = _cursor.getString(_cursorIndexOfZipcode);
        final String _tmpSize;
        _tmpSize = _cursor.getString(_cursorIndexOfSize);
        final String _tmpFileName;
        _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        final String _tmpTransaction_type_name;
        _tmpTransaction_type_name = _cursor.getString(_cursorIndexOfTransactionTypeName);
        final String _tmpStatus_id;
        _tmpStatus_id = _cursor.getString(_cursorIndexOfStatusId);
        final String _tmpLast_modified_date;
        _tmpLast_modified_date = _cursor.getString(_cursorIndexOfLastModifiedDate);
        final String _tmpFolder_path;
        _tmpFolder_path = _cursor.getString(_cursorIndexOfFolderPath);
        final int _tmpFolder_selected;
        // folder_selected comes back as an int, the same type the entity getter returns to bind.
        _tmpFolder_selected = _cursor.getInt(_cursorIndexOfFolderSelected);
        // The arguments are positional and must follow the entity constructor's parameter order.
        // Most of them are Strings, so swapping two of them would still compile but would put
        // values in the wrong fields.
        _item = new SbookData(_tmpUser_id,_tmpAmount,_tmpCity,_tmpCr_account_head,_tmpCr_account_head_name,_tmpDate,_tmpDop_id,_tmpDop_name,_tmpDr_account_head,_tmpDr_account_head_name,_tmpEmail,_tmpExpense_date,_tmpFiscal_year,_tmpFname,_tmpGender,_tmpHo_name,_tmpItem_amount,_tmpItem_name,_tmpLname,_tmpMerchant_id,_tmpMerchant_name,_tmpOrder_id,_tmpPayment_mode,_tmpPayment_mode_id,_tmpPhone,_tmpShort_code,_tmpState,_tmpStatus,_tmpTransaction_slug,_tmpTrust_code,_tmpUser_address,_tmpZipcode,_tmpSize,_tmpFileName,_tmpType,_tmpTransaction_type_name,_tmpStatus_id,_tmpLast_modified_date,_tmpFolder_path,_tmpFolder_selected);
        _result.add(_item);
      }
      // Returning from inside the try still runs the finally block, so the cursor and query are
      // released before the caller receives the list.
      return _result;
    } finally {
      // The cursor is closed before the pooled query is released, and both steps run even if
      // reading a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every row for one user, whatever its folder_path, including rows where folder_path is
  // NULL. Apart from the single user_id filter, it maps rows exactly as getSbookData does.
  @Override
  public List<SbookData> getSbookAllData(final int userId) {
    final String _sql = "SELECT * from sbookdata WHERE user_id=?";
    // Takes a pooled query sized for one argument to match the single placeholder, and returns it
    // to the pool in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int user id is widened to long, so a userId of 3 returns every stored row whose user_id
    // is 3. An id with no rows yields an empty list.
    _statement.bindLong(_argIndex, userId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column lookup by name works the same way as in getSbookData, so a schema change has to be
      // reflected in both methods and in the insert SQL.
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
      final int _cursorIndexOfCrAccountHead = CursorUtil.getColumnIndexOrThrow(_cursor, "cr_account_head");
      final int _cursorIndexOfCrAccountHeadName = CursorUtil.getColumnIndexOrThrow(_cursor, "cr_account_head_name");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfDopId = CursorUtil.getColumnIndexOrThrow(_cursor, "dop_id");
      final int _cursorIndexOfDopName = CursorUtil.getColumnIndexOrThrow(_cursor, "dop_name");
      final int _cursorIndexOfDrAccountHead = CursorUtil.getColumnIndexOrThrow(_cursor, "dr_account_head");
      final int _cursorIndexOfDrAccountHeadName = CursorUtil.getColumnIndexOrThrow(_cursor, "dr_account_head_name");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfExpenseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expense_date");
      final int _cursorIndexOfFiscalYear = CursorUtil.getColumnIndexOrThrow(_cursor, "fiscal_year");
      final int _cursorIndexOfFname = CursorUtil.getColumnIndexOrThrow(_cursor, "fname");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
      final int _cursorIndexOfHoName = CursorUtil.getColumnIndexOrThrow(_cursor, "ho_name");
      final int _cursorIndexOfItemAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "item_amount");
      final int _cursorIndexOfItemName = CursorUtil.getColumnIndexOrThrow(_cursor, "item_name");
      final int _cursorIndexOfLname = CursorUtil.getColumnIndexOrThrow(_cursor, "lname");
      final int _cursorIndexOfMerchantId = CursorUtil.getColumnIndexOrThrow(_cursor, "merchant_id");
      final int _cursorIndexOfMerchantName = CursorUtil.getColumnIndexOrThrow(_cursor, "merchant_name");
      final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "order_id");
      final int _cursorIndexOfPaymentMode = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_mode");
      final int _cursorIndexOfPaymentModeId = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_mode_id");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfShortCode = CursorUtil.getColumnIndexOrThrow(_cursor, "short_code");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfTransactionSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "transaction_slug");
      final int _cursorIndexOfTrustCode = CursorUtil.getColumnIndexOrThrow(_cursor, "trust_code");
      final int _cursorIndexOfUserAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "user_address");
      final int _cursorIndexOfZipcode = CursorUtil.getColumnIndexOrThrow(_cursor, "zipcode");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfTransactionTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "transaction_type_name");
      final int _cursorIndexOfStatusId = CursorUtil.getColumnIndexOrThrow(_cursor, "status_id");
      final int _cursorIndexOfLastModifiedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "last_modified_date");
      final int _cursorIndexOfFolderPath = CursorUtil.getColumnIndexOrThrow(_cursor, "folder_path");
      final int _cursorIndexOfFolderSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "folder_selected");
      // Presized from the row count, just as in getSbookData. No matching rows gives an empty
      // list.
      final List<SbookData> _result = new ArrayList<SbookData>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final SbookData _item;
        final int _tmpUser_id;
        _tmpUser_id = _cursor.getInt(_cursorIndexOfUserId);
        final String _tmpAmount;
        _tmpAmount = _cursor.getString(_cursorIndexOfAmount);
        final String _tmpCity;
        _tmpCity = _cursor.getString(_cursorIndexOfCity);
        final String _tmpCr_account_head;
        _tmpCr_account_head = _cursor.getString(_cursorIndexOfCrAccountHead);
        final String _tmpCr_account_head_name;
        _tmpCr_account_head_name = _cursor.getString(_cursorIndexOfCrAccountHeadName);
        final String _tmpDate;
        _tmpDate = _cursor.getString(_cursorIndexOfDate);
        final String _tmpDop_id;
        _tmpDop_id = _cursor.getString(_cursorIndexOfDopId);
        final String _tmpDop_name;
        _tmpDop_name = _cursor.getString(_cursorIndexOfDopName);
        final String _tmpDr_account_head;
        _tmpDr_account_head = _cursor.getString(_cursorIndexOfDrAccountHead);
        final String _tmpDr_account_head_name;
        _tmpDr_account_head_name = _cursor.getString(_cursorIndexOfDrAccountHeadName);
        final String _tmpEmail;
        _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        final String _tmpExpense_date;
        _tmpExpense_date = _cursor.getString(_cursorIndexOfExpenseDate);
        final String _tmpFiscal_year;
        _tmpFiscal_year = _cursor.getString(_cursorIndexOfFiscalYear);
        final String _tmpFname;
        _tmpFname = _cursor.getString(_cursorIndexOfFname);
        final String _tmpGender;
        _tmpGender = _cursor.getString(_cursorIndexOfGender);
        final String _tmpHo_name;
        _tmpHo_name = _cursor.getString(_cursorIndexOfHoName);
        final String _tmpItem_amount;
        _tmpItem_amount = _cursor.getString(_cursorIndexOfItemAmount);
        final String _tmpItem_name;
        _tmpItem_name = _cursor.getString(_cursorIndexOfItemName);
        final String _tmpLname;
        _tmpLname = _cursor.getString(_cursorIndexOfLname);
        final String _tmpMerchant_id;
        _tmpMerchant_id = _cursor.getString(_cursorIndexOfMerchantId);
        final String _tmpMerchant_name;
        _tmpMerchant_name = _cursor.getString(_cursorIndexOfMerchantName);
        final String _tmpOrder_id;
        _tmpOrder_id = _cursor.getString(_cursorIndexOfOrderId);
        final String _tmpPayment_mode;
        _tmpPayment_mode = _cursor.getString(_cursorIndexOfPaymentMode);
        final String _tmpPayment_mode_id;
        _tmpPayment_mode_id = _cursor.getString(_cursorIndexOfPaymentModeId);
        final String _tmpPhone;
        _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
        final String _tmpShort_code;
        _tmpShort_code = _cursor.getString(_cursorIndexOfShortCode);
        final String _tmpState;
        _tmpState = _cursor.getString(_cursorIndexOfState);
        final String _tmpStatus;
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        final String _tmpTransaction_slug;
        _tmpTransaction_slug = _cursor.getString(_cursorIndexOfTransactionSlug);
        final String _tmpTrust_code;
        _tmpTrust_code = _cursor.getString(_cursorIndexOfTrustCode);
        final String _tmpUser_address;
        _tmpUser_address = _cursor.getString(_cursorIndexOfUserAddress);
        final String _tmpZipcode;
        _tmpZipcode = _cursor.getString(_cursorIndexOfZipcode);
        final String _tmpSize;
        _tmpSize = _cursor.getString(_cursorIndexOfSize);
        final String _tmpFileName;
        _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        final String _tmpTransaction_type_name;
        _tmpTransaction_type_name = _cursor.getString(_cursorIndexOfTransactionTypeName);
        final String _tmpStatus_id;
        _tmpStatus_id = _cursor.getString(_cursorIndexOfStatusId);
        final String _tmpLast_modified_date;
        _tmpLast_modified_date = _cursor.getString(_cursorIndexOfLastModifiedDate);
        final String _tmpFolder_path;
        _tmpFolder_path = _cursor.getString(_cursorIndexOfFolderPath);
        final int _tmpFolder_selected;
        _tmpFolder_selected = _cursor.getInt(_cursorIndexOfFolderSelected);
        // The constructor argument order is identical to the one in getSbookData. A change to the
        // SbookData constructor has to be made in both places.
        _item = new SbookData(_tmpUser_id,_tmpAmount,_tmpCity,_tmpCr_account_head,_tmpCr_account_head_name,_tmpDate,_tmpDop_id,_tmpDop_name,_tmpDr_account_head,_tmpDr_account_head_name,_tmpEmail,_tmpExpense_date,_tmpFiscal_year,_tmpFname,_tmpGender,_tmpHo_name,_tmpItem_amount,_tmpItem_name,_tmpLname,_tmpMerchant_id,_tmpMerchant_name,_tmpOrder_id,_tmpPayment_mode,_tmpPayment_mode_id,_tmpPhone,_tmpShort_code,_tmpState,_tmpStatus,_tmpTransaction_slug,_tmpTrust_code,_tmpUser_address,_tmpZipcode,_tmpSize,_tmpFileName,_tmpType,_tmpTransaction_type_name,_tmpStatus_id,_tmpLast_modified_date,_tmpFolder_path,_tmpFolder_selected);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query is released even when row mapping throws,
      // matching the cleanup in getSbookData.
      _cursor.close();
      _statement.release();
    }
  }
}
