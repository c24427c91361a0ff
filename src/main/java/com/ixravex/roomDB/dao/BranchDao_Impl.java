/*
 * Stores and loads `Branch` rows in a SQLite table named `Branch`, using the Room library. The
 * constructor builds three adapters, for insert, delete and update. Each pairs an SQL statement
 * with a bind method that copies `Branch` getters into numbered parameters. The three write
 * methods run their adapter inside one transaction per call. `getBranchList` reads every row back,
 * finds each column's position by name and passes the values, in column order, to the `Branch`
 * constructor. Two converter instances are shared by the binders and the reader. They turn the
 * `sub_branch` and `payment_status` lists into strings and back, while booleans are stored as 1 or
 * 0.
 */
package com.ixravex.roomDB.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixravex.model.PaymentStatus;
import com.ixravex.roomDB.entity.Branch;
import com.ixravex.utils.TypeConvertersBranch;
import com.ixravex.utils.TypeConvertersPaymentStatus;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements `BranchDao` directly over `RoomDatabase`. Every public method blocks the calling
 * thread until its SQL has finished. Column order is a contract kept in five places: the INSERT
 * text, the UPDATE text, both bind bodies, and the index lookups plus constructor call in
 * `getBranchList`. Adding or moving a column means changing all five the same way, or values land
 * in the wrong columns.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class BranchDao_Impl implements BranchDao {
  // Database shared by all three adapters and by the query method. Transactions begun on it wrap
  // each write call, and cursors for reads are opened through it.
  private final RoomDatabase __db;

  // Adapter for the INSERT OR REPLACE statement. It is built once in the constructor and reused by
  // every `insertBranchData` call.
  private final EntityInsertionAdapter<Branch> __insertionAdapterOfBranch;


  // Adapter whose statement deletes by `id` alone. The rest of the passed `Branch` is never read
  // when deleting.
  private final EntityDeletionOrUpdateAdapter<Branch> __deletionAdapterOfBranch;

  // Adapter for the full-row UPDATE keyed on `id`. Its bind body fills 93 parameters: all 92
  // columns, then the id again for the WHERE clause.
  private final EntityDeletionOrUpdateAdapter<Branch> __updateAdapterOfBranch;

  // One instance serves both directions for `sub_branch`. `menuListToString` runs when binding
  // inserts and updates, and `stringToMenuList` runs when reading rows. Both sides must agree on
  // the string format, or rows written earlier can't be read back.
  private final TypeConvertersBranch __typeConvertersBranch = new TypeConvertersBranch();

  // Same role as the branch converter, but for the `payment_status` list. Its write and read
  // methods must stay inverse to each other so stored rows round-trip.
  private final TypeConvertersPaymentStatus __typeConvertersPaymentStatus = new TypeConvertersPaymentStatus();

  // Only sets up the statement adapters here; no SQL runs until a DAO method is called. The
  // adapters keep a reference to `__db`, so this object must not outlive the database it was
  // given.
  public BranchDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Insert adapter. `createQuery` supplies the SQL text, and `bind` fills parameters 1 to 92
    // from one `Branch` in the same order as the column list.
    this.__insertionAdapterOfBranch = new EntityInsertionAdapter<Branch>(__db) {
      @Override
      public String createQuery() {
        // Lists 92 columns and 92 placeholders. `nullif(?, 0)` turns an id of 0 into NULL, which
        // leaves the key for SQLite to assign. For example, a new `Branch` with id 0 gets a fresh
        // key such as 15. A branch with id 7 keeps 7, and OR REPLACE first removes any existing
        // row 7 before inserting, so the old row's values are fully overwritten.
        return "INSERT OR REPLACE INTO `Branch` (`id`,`userId`,`name`,`ashram_id`,`pancard`,`trust_code`,`receipt_number_prefix`,`country_id`,`country`,`state_id`,`state`,`city_id`,`city`,`pincode`,`landline`,`full_address`,`cash_balance`,`parent_merchant_id`,`parent_merchant_ashram_id`,`parent_merchant_name`,`parent_branch`,`rahebar_id`,`enterprise_accounting`,`enterprise_accounting_id`,`rahebar_name`,`rahebar_phone`,`logo`,`cash_book_active`,`allow_past_day_limit`,`sub_branch`,`auto_sweep`,`status`,`parent_merchant_is_cash_book_active`,`parent_merchant_state_id`,`parent_merchant_state`,`parent_merchant_city_id`,`parent_merchant_city`,`payment_status`,`offlineBranch`,`offlineBranchEdit`,`draft_balance`,`opening_balance`,`display_net_balance`,`effective_date`,`assign_value`,`opening_net_balance`,`closing_net_balance`,`last_close_date`,`open_date`,`cheaker_checked_date`,`transactionMaxDate`,`approveOpeningBalance`,`dayCloseBalance`,`dayCloseDate`,`dayopenBalance`,`dayopenDayTotal`,`dayopenDate`,`userParentbranchid`,`user_name`,`created_at`,`fiscal_year`,`check_daily_expense_limit`,`day_book_api_call`,`e_name`,`invoice_file`,`CB_Start_FY`,`set_mpin`,`checker_id`,`checker_username`,`cheakerDayClose`,`allow_past_day_after_open_day`,`startMonthDate`,`parentOpenDate`,`contact_name`,`CB_Start_month`,`contact_phone`,`reason_list_id`,`dop_name`,`dop_slug`,`cr_account_head`,`cr_account_head_name`,`dr_account_head`,`dr_account_head_name`,`payment_mode`,`payment_mode_name`,`payment_modes_slug`,`transaction_id`,`transaction_status`,`status_slug`,`parent_is_selected`,`office_branch_incharge`,`incharge_branch_no`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Parameter indices are 1-based and follow the column list above exactly. Index 30 is
      // `sub_branch`, and index 38 is `payment_status`.
      @Override
      public void bind(SupportSQLiteStatement stmt, Branch value) {
        // The id is always bound as a number, even 0. The SQL's `nullif` decides whether it is
        // kept or replaced by a database-assigned key.
        stmt.bindLong(1, value.getId());
        // Primitive getters such as `getUserId` can't be null, so they are bound directly with no
        // NULL branch.
        stmt.bindLong(2, value.getUserId());
        // Nullable strings follow one pattern: a null getter result binds SQL NULL, and anything
        // else is bound as text. The reader returns NULL columns as null, so null survives a round
        // trip.
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getAshram_id() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAshram_id());
        }
        if (value.getPancard() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPancard());
        }
        if (value.getTrust_code() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTrust_code());
        }
        if (value.getReceipt_number_prefix() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getReceipt_number_prefix());
        }
        // `country_id`, `state_id` and `city_id` are primitive ids and are never NULL. A branch
        // without one is stored with whatever number the getter returns, often 0.
        stmt.bindLong(8, value.getCountry_id());
        if (value.getCountry() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCountry());
        }
        stmt.bindLong(10, value.getState_id());
        if (value.getState() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getState());
        }
        stmt.bindLong(12, value.getCity_id());
        if (value.getCity() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getCity());
        }
        if (value.getPincode() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getPincode());
        }
        if (value.getLandline() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getLandline());
        }
        if (value.getFull_address() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getFull_address());
        }
        // `cash_balance` is bound as text, not a number. The reader gets it back with `getString`,
        // so the exact string is preserved, and any arithmetic has to parse it first.
        if (value.getCash_balance() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getCash_balance());
        }
        stmt.bindLong(18, value.getParent_merchant_id());
        if (value.getParent_merchant_ashram_id() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getParent_merchant_ashram_id());
        }
        if (value.getParent_merchant_name() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getParent_merchant_name());
        }
        stmt.bindLong(21, value.getParent_branch());
        if (value.getRahebar_id() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getRahebar_id());
        }
        if (value.getEnterprise_accounting() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getEnterprise_accounting());
        }
        stmt.bindLong(24, value.getEnterprise_accounting_id());
        if (value.getRahebar_name() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getRahebar_name());
        }
        if (value.getRahebar_phone() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getRahebar_phone());
        }
        if (value.getLogo() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getLogo());
        }
        // Flags such as `cash_book_active` and `allow_past_day_limit` are plain ints and are
        // stored as given. Only the two `offlineBranch` fields go through a boolean mapping.
        stmt.bindLong(28, value.getCash_book_active());
        stmt.bindLong(29, value.getAllow_past_day_limit());
        final String _tmp;
        // The `sub_branch` list is flattened into one string by the shared converter. If the
        // converter returns null, the column is stored as NULL instead of text.
        _tmp = __typeConvertersBranch.menuListToString(value.getSub_branch());
        if (_tmp == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, _tmp);
        }
        // `auto_sweep`, `status` and the two parent merchant id fields that follow are primitive
        // ints, so they always bind a number.
        stmt.bindLong(31, value.getAuto_sweep());
        stmt.bindLong(32, value.getStatus());
        stmt.bindLong(33, value.getParent_merchant_is_cash_book_active());
        stmt.bindLong(34, value.getParent_merchant_state_id());
        if (value.getParent_merchant_state() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getParent_merchant_state());
        }
        stmt.bindLong(36, value.getParent_merchant_city_id());
        if (value.getParent_merchant_city() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getParent_merchant_city());
        }
        final String _tmp_1;
        // The `payment_status` list is turned into a single string, and a null result becomes SQL
        // NULL. The reader passes that value back through `stringToPaymentStatusList`.
        _tmp_1 = __typeConvertersPaymentStatus.paymentStatusListToString(value.getPayment_status());
        if (_tmp_1 == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, _tmp_1);
        }
        final int _tmp_2;
        // SQLite has no boolean type, so true is stored as 1 and false as 0. The reader treats any
        // nonzero value as true.
        _tmp_2 = value.getOfflineBranch() ? 1 : 0;
        stmt.bindLong(39, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.getOfflineBranchEdit() ? 1 : 0;
        stmt.bindLong(40, _tmp_3);
        if (value.getDraft_balance() == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, value.getDraft_balance());
        }
        if (value.getOpening_balance() == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, value.getOpening_balance());
        }
        // `display_net_balance` is an int, while the other balance fields around it are strings.
        // Each keeps its own binding style, and the reader must use the matching getter.
        stmt.bindLong(43, value.getDisplay_net_balance());
        if (value.getEffective_date() == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindString(44, value.getEffective_date());
        }
        // `assign_value` is an int and is bound without a null check.
        stmt.bindLong(45, value.getAssign_value());
        if (value.getOpening_net_balance() == null) {
          stmt.bindNull(46);
        } else {
          stmt.bindString(46, value.getOpening_net_balance());
        }
        if (value.getClosing_net_balance() == null) {
          stmt.bindNull(47);
        } else {
          stmt.bindString(47, value.getClosing_net_balance());
        }
        if (value.getLast_close_date() == null) {
          stmt.bindNull(48);
        } else {
          stmt.bindString(48, value.getLast_close_date());
        }
        if (value.getOpen_date() == null) {
          stmt.bindNull(49);
        } else {
          stmt.bindString(49, value.getOpen_date());
        }
        if (value.getCheaker_checked_date() == null) {
          stmt.bindNull(50);
        } else {
          stmt.bindString(50, value.getCheaker_checked_date());
        }
        if (value.getTransactionMaxDate() == null) {
          stmt.bindNull(51);
        } else {
          stmt.bindString(51, value.getTransactionMaxDate());
        }
        // `approveOpeningBalance` is numeric, unlike `dayCloseBalance` and the later balance
        // fields, which are bound as nullable text.
        stmt.bindLong(52, value.getApproveOpeningBalance());
        if (value.getDayCloseBalance() == null) {
          stmt.bindNull(53);
        } else {
          stmt.bindString(53, value.getDayCloseBalance());
        }
        if (value.getDayCloseDate() == null) {
          stmt.bindNull(54);
        } else {
          stmt.bindString(54, value.getDayCloseDate());
        }
        if (value.getDayopenBalance() == null) {
          stmt.bindNull(55);
        } else {
          stmt.bindString(55, value.getDayopenBalance());
        }
        if (value.getDayopenDayTotal() == null) {
          stmt.bindNull(56);
        } else {
          stmt.bindString(56, value.getDayopenDayTotal());
        }
        if (value.getDayopenDate() == null) {
          stmt.bindNull(57);
        } else {
          stmt.bindString(57, value.getDayopenDate());
        }
        if (value.getUserParentbranchid() == null) {
          stmt.bindNull(58);
        } else {
          stmt.bindString(58, value.getUserParentbranchid());
        }
        if (value.getUser_name() == null) {
          stmt.bindNull(59);
        } else {
          stmt.bindString(59, value.getUser_name());
        }
        if (value.getCreated_at() == null) {
          stmt.bindNull(60);
        } else {
          stmt.bindString(60, value.getCreated_at());
        }
        if (value.getFiscal_year() == null) {
          stmt.bindNull(61);
        } else {
          stmt.bindString(61, value.getFiscal_year());
        }
        if (value.getCheck_daily_expense_limit() == null) {
          stmt.bindNull(62);
        } else {
          stmt.bindString(62, value.getCheck_daily_expense_limit());
        }
        // `day_book_api_call` is an int. `e_name`, `invoice_file` and `CB_Start_FY` are nullable
        // strings.
        stmt.bindLong(63, value.getDay_book_api_call());
        if (value.getE_name() == null) {
          stmt.bindNull(64);
        } else {
          stmt.bindString(64, value.getE_name());
        }
        if (value.getInvoice_file() == null) {
          stmt.bindNull(65);
        } else {
          stmt.bindString(65, value.getInvoice_file());
        }
        if (value.getCB_Start_FY() == null) {
          stmt.bindNull(66);
        } else {
          stmt.bindString(66, value.getCB_Start_FY());
        }
        // `set_mpin` is an int and is bound with `bindLong` like the other primitive fields.
        stmt.bindLong(67, value.getSet_mpin());
        if (value.getChecker_id() == null) {
          stmt.bindNull(68);
        } else {
          stmt.bindString(68, value.getChecker_id());
        }
        if (value.getChecker_username() == null) {
          stmt.bindNull(69);
        } else {
          stmt.bindString(69, value.getChecker_username());
        }
        if (value.getCheakerDayClose() == null) {
          stmt.bindNull(70);
        } else {
          stmt.bindString(70, value.getCheakerDayClose());
        }
        stmt.bindLong(71, value.getAllow_past_day_after_open_day());
        if (value.getStartMonthDate() == null) {
          stmt.bindNull(72);
        } else {
          stmt.bindString(72, value.getStartMonthDate());
        }
        if (value.getParentOpenDate() == null) {
          stmt.bindNull(73);
        } else {
          stmt.bindString(73, value.getParentOpenDate());
        }
        if (value.getContact_name() == null) {
          stmt.bindNull(74);
        } else {
          stmt.bindString(74, value.getContact_name());
        }
        if (value.getCB_Start_month() == null) {
          stmt.bindNull(75);
        } else {
          stmt.bindString(75, value.getCB_Start_month());
        }
        if (value.getContact_phone() == null) {
          stmt.bindNull(76);
        } else {
          stmt.bindString(76, value.getContact_phone());
        }
        // `reason_list_id`, `cr_account_head`, `dr_account_head`, `payment_mode` and
        // `transaction_id` are ints. Each is followed by nullable name or slug strings.
        stmt.bindLong(77, value.getReason_list_id());
        if (value.getDop_name() == null) {
          stmt.bindNull(78);
        } else {
          stmt.bindString(78, value.getDop_name());
        }
        if (value.getDop_slug() == null) {
          stmt.bindNull(79);
        } else {
          stmt.bindString(79, value.getDop_slug());
        }
        stmt.bindLong(80, value.getCr_account_head());
        if (value.getCr_account_head_name() == null) {
          stmt.bindNull(81);
        } else {
          stmt.bindString(81, value.getCr_account_head_name());
        }
        stmt.bindLong(82, value.getDr_account_head());
        if (value.getDr_account_head_name() == null) {
          stmt.bindNull(83);
        } else {
          stmt.bindString(83, value.getDr_account_head_name());
        }
        stmt.bindLong(84, value.getPayment_mode());
        if (value.getPayment_mode_name() == null) {
          stmt.bindNull(85);
        } else {
          stmt.bindString(85, value.getPayment_mode_name());
        }
        if (value.getPayment_modes_slug() == null) {
          stmt.bindNull(86);
        } else {
          stmt.bindString(86, value.getPayment_modes_slug());
        }
        stmt.bindLong(87, value.getTransaction_id());
        if (value.getTransaction_status() == null) {
          stmt.bindNull(88);
        } else {
          stmt.bindString(88, value.getTransaction_status());
        }
        if (value.getStatus_slug() == null) {
          stmt.bindNull(89);
        } else {
          stmt.bindString(89, value.getStatus_slug());
        }
        // `parent_is_selected` is an int bound directly.
        stmt.bindLong(90, value.getParent_is_selected());
        if (value.getOffice_branch_incharge() == null) {
          stmt.bindNull(91);
        } else {
          stmt.bindString(91, value.getOffice_branch_incharge());
        }
        if (value.getIncharge_branch_no() == null) {
          stmt.bindNull(92);
        } else {
          // Index 92 is the last placeholder in the INSERT text. Binding a higher index, or
          // leaving fewer placeholders than bindings, fails when the statement runs.
          stmt.bindString(92, value.getIncharge_branch_no());
        }
      }
    };
    // Delete adapter. Only the id of each passed `Branch` matters, and a `Branch` whose id matches
    // no row deletes nothing without raising an error.
    this.__deletionAdapterOfBranch = new EntityDeletionOrUpdateAdapter<Branch>(__db) {
      @Override
      public String createQuery() {
        // The condition is on `id` alone. Two `Branch` objects with the same id delete the same
        // row, and the second call simply affects no rows.
        return "DELETE FROM `Branch` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Branch value) {
        // Binds the id into the single parameter. The other fields of the object are ignored when
        // deleting.
        stmt.bindLong(1, value.getId());
      }
    };
    // Update adapter. It rewrites every column of the row whose id matches. Fields left at null or
    // 0 in the passed object overwrite stored values, so callers should pass a fully loaded
    // `Branch`.
    this.__updateAdapterOfBranch = new EntityDeletionOrUpdateAdapter<Branch>(__db) {
      @Override
      public String createQuery() {
        // Has 93 parameters: 92 in SET and 1 in WHERE. OR ABORT makes a constraint failure abort
        // the statement with an exception. The caller's transaction is then not marked successful
        // and is rolled back. If no row has the id, nothing changes and no error is raised.
        return "UPDATE OR ABORT `Branch` SET `id` = ?,`userId` = ?,`name` = ?,`ashram_id` = ?,`pancard` = ?,`trust_code` = ?,`receipt_number_prefix` = ?,`country_id` = ?,`country` = ?,`state_id` = ?,`state` = ?,`city_id` = ?,`city` = ?,`pincode` = ?,`landline` = ?,`full_address` = ?,`cash_balance` = ?,`parent_merchant_id` = ?,`parent_merchant_ashram_id` = ?,`parent_merchant_name` = ?,`parent_branch` = ?,`rahebar_id` = ?,`enterprise_accounting` = ?,`enterprise_accounting_id` = ?,`rahebar_name` = ?,`rahebar_phone` = ?,`logo` = ?,`cash_book_active` = ?,`allow_past_day_limit` = ?,`sub_branch` = ?,`auto_sweep` = ?,`status` = ?,`parent_merchant_is_cash_book_active` = ?,`parent_merchant_state_id` = ?,`parent_merchant_state` = ?,`parent_merchant_city_id` = ?,`parent_merchant_city` = ?,`payment_status` = ?,`offlineBranch` = ?,`offlineBranchEdit` = ?,`draft_balance` = ?,`opening_balance` = ?,`display_net_balance` = ?,`effective_date` = ?,`assign_value` = ?,`opening_net_balance` = ?,`closing_net_balance` = ?,`last_close_date` = ?,`open_date` = ?,`cheaker_checked_date` = ?,`transactionMaxDate` = ?,`approveOpeningBalance` = ?,`dayCloseBalance` = ?,`dayCloseDate` = ?,`dayopenBalance` = ?,`dayopenDayTotal` = ?,`dayopenDate` = ?,`userParentbranchid` = ?,`user_name` = ?,`created_at` = ?,`fiscal_year` = ?,`check_daily_expense_limit` = ?,`day_book_api_call` = ?,`e_name` = ?,`invoice_file` = ?,`CB_Start_FY` = ?,`set_mpin` = ?,`checker_id` = ?,`checker_username` = ?,`cheakerDayClose` = ?,`allow_past_day_after_open_day` = ?,`startMonthDate` = ?,`parentOpenDate` = ?,`contact_name` = ?,`CB_Start_month` = ?,`contact_phone` = ?,`reason_list_id` = ?,`dop_name` = ?,`dop_slug` = ?,`cr_account_head` = ?,`cr_account_head_name` = ?,`dr_account_head` = ?,`dr_account_head_name` = ?,`payment_mode` = ?,`payment_mode_name` = ?,`payment_modes_slug` = ?,`transaction_id` = ?,`transaction_status` = ?,`status_slug` = ?,`parent_is_selected` = ?,`office_branch_incharge` = ?,`incharge_branch_no` = ? WHERE `id` = ?";
      }

      // Indices 1 to 92 are bound exactly as in the insert adapter, so both bodies must change
      // together. Index 93 is added for the WHERE clause.
      @Override
      public void bind(SupportSQLiteStatement stmt, Branch value) {
        // The id is written back into itself through `id = ?`. Together with index 93 below, this
        // keeps the key unchanged, and there is no `nullif` here, so an id of 0 only updates a row
        // whose id really is 0.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getUserId());
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getAshram_id() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAshram_id());
        }
        if (value.getPancard() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPancard());
        }
        if (value.getTrust_code() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTrust_code());
        }
        if (value.getReceipt_number_prefix() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getReceipt_number_prefix());
        }
        stmt.bindLong(8, value.getCountry_id());
        if (value.getCountry() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCountry());
        }
        stmt.bindLong(10, value.getState_id());
        if (value.getState() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getState());
        }
        stmt.bindLong(12, value.getCity_id());
        if (value.getCity() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getCity());
        }
        if (value.getPincode() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getPincode());
        }
        if (value.getLandline() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getLandline());
        }
        if (value.getFull_address() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getFull_address());
        }
        if (value.getCash_balance() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getCash_balance());
        }
        stmt.bindLong(18, value.getParent_merchant_id());
        if (value.getParent_merchant_ashram_id() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getParent_merchant_ashram_id());
        }
        if (value.getParent_merchant_name() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getParent_merchant_name());
        }
        stmt.bindLong(21, value.getParent_branch());
        if (value.getRahebar_id() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getRahebar_id());
        }
        if (value.getEnterprise_accounting() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getEnterprise_accounting());
        }
        stmt.bindLong(24, value.getEnterprise_accounting_id());
        if (value.getRahebar_name() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getRahebar_name());
        }
        if (value.getRahebar_phone() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getRahebar_phone());
        }
        if (value.getLogo() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getLogo());
        }
        stmt.bindLong(28, value.getCash_book_active());
        stmt.bindLong(29, value.getAllow_past_day_limit());
        final String _tmp;
        // Uses the same `sub_branch` converter as the insert path, so inserted and updated rows
        // store the list in one format.
        _tmp = __typeConvertersBranch.menuListToString(value.getSub_branch());
        if (_tmp == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, _tmp);
        }
        stmt.bindLong(31, value.getAuto_sweep());
        stmt.bindLong(32, value.getStatus());
        stmt.bindLong(33, value.getParent_merchant_is_cash_book_active());
        stmt.bindLong(34, value.getParent_merchant_state_id());
        if (value.getParent_merchant_state() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getParent_merchant_state());
        }
        stmt.bindLong(36, value.getParent_merchant_city_id());
        if (value.getParent_merchant_city() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getParent_merchant_city());
        }
        final String _tmp_1;
        // The same `payment_status` conversion as the insert path. A null result clears the column
        // to NULL.
        _tmp_1 = __typeConvertersPaymentStatus.paymentStatusListToString(value.getPayment_status());
        if (_tmp_1 == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, _tmp_1);
        }
        final int _tmp_2;
        // Booleans again become 1 or 0, matching what the reader checks with `!= 0`.
        _tmp_2 = value.getOfflineBranch() ? 1 : 0;
        stmt.bindLong(39, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.getOfflineBranchEdit() ? 1 : 0;
        stmt.bindLong(40, _tmp_3);
        if (value.getDraft_balance() == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, value.getDraft_balance());
        }
        if (value.getOpening_balance() == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, value.getOpening_balance());
        }
        stmt.bindLong(43, value.getDisplay_net_balance());
        if (value.getEffective_date() == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindString(44, value.getEffective_date());
        }
        stmt.bindLong(45, value.getAssign_value());
        if (value.getOpening_net_balance() == null) {
          stmt.bindNull(46);
        } else {
          stmt.bindString(46, value.getOpening_net_balance());
        }
        if (value.getClosing_net_balance() == null) {
          stmt.bindNull(47);
        } else {
          stmt.bindString(47, value.getClosing_net_balance());
        }
        if (value.getLast_close_date() == null) {
          stmt.bindNull(48);
        } else {
          stmt.bindString(48, value.getLast_close_date());
        }
        if (value.getOpen_date() == null) {
          stmt.bindNull(49);
        } else {
          stmt.bindString(49, value.getOpen_date());
        }
        if (value.getCheaker_checked_date() == null) {
          stmt.bindNull(50);
        } else {
          stmt.bindString(50, value.getCheaker_checked_date());
        }
        if (value.getTransactionMaxDate() == null) {
          stmt.bindNull(51);
        } else {
          stmt.bindString(51, value.getTransactionMaxDate());
        }
        stmt.bindLong(52, value.getApproveOpeningBalance());
        if (value.getDayCloseBalance() == null) {
          stmt.bindNull(53);
        } else {
          stmt.bindString(53, value.getDayCloseBalance());
        }
        if (value.getDayCloseDate() == null) {
          stmt.bindNull(54);
        } else {
          stmt.bindString(54, value.getDayCloseDate());
        }
        if (value.getDayopenBalance() == null) {
          stmt.bindNull(55);
        } else {
          stmt.bindString(55, value.getDayopenBalance());
        }
        if (value.getDayopenDayTotal() == null) {
          stmt.bindNull(56);
        } else {
          stmt.bindString(56, value.getDayopenDayTotal());
        }
        if (value.getDayopenDate() == null) {
          stmt.bindNull(57);
        } else {
          stmt.bindString(57, value.getDayopenDate());
        }
        if (value.getUserParentbranchid() == null) {
          stmt.bindNull(58);
        } else {
          stmt.bindString(58, value.getUserParentbranchid());
        }
        if (value.getUser_name() == null) {
          stmt.bindNull(59);
        } else {
          stmt.bindString(59, value.getUser_name());
        }
        if (value.getCreated_at() == null) {
          stmt.bindNull(60);
        } else {
          stmt.bindString(60, value.getCreated_at());
        }
        if (value.getFiscal_year() == null) {
          stmt.bindNull(61);
        } else {
          stmt.bindString(61, value.getFiscal_year());
        }
        if (value.getCheck_daily_expense_limit() == null) {
          stmt.bindNull(62);
        } else {
          stmt.bindString(62, value.getCheck_daily_expense_limit());
        }
        stmt.bindLong(63, value.getDay_book_api_call());
        if (value.getE_name() == null) {
          stmt.bindNull(64);
        } else {
          stmt.bindString(64, value.getE_name());
        }
        if (value.getInvoice_file() == null) {
          stmt.bindNull(65);
        } else {
          stmt.bindString(65, value.getInvoice_file());
        }
        if (value.getCB_Start_FY() == null) {
          stmt.bindNull(66);
        } else {
          stmt.bindString(66, value.getCB_Start_FY());
        }
        stmt.bindLong(67, value.getSet_mpin());
        if (value.getChecker_id() == null) {
          stmt.bindNull(68);
        } else {
          stmt.bindString(68, value.getChecker_id());
        }
        if (value.getChecker_username() == null) {
          stmt.bindNull(69);
        } else {
          stmt.bindString(69, value.getChecker_username());
        }
        if (value.getCheakerDayClose() == null) {
          stmt.bindNull(70);
        } else {
          stmt.bindString(70, value.getCheakerDayClose());
        }
        stmt.bindLong(71, value.getAllow_past_day_after_open_day());
        if (value.getStartMonthDate() == null) {
          stmt.bindNull(72);
        } else {
          stmt.bindString(72, value.getStartMonthDate());
        }
        if (value.getParentOpenDate() == null) {
          stmt.bindNull(73);
        } else {
          stmt.bindString(73, value.getParentOpenDate());
        }
        if (value.getContact_name() == null) {
          stmt.bindNull(74);
        } else {
          stmt.bindString(74, value.getContact_name());
        }
        if (value.getCB_Start_month() == null) {
          stmt.bindNull(75);
        } else {
          stmt.bindString(75, value.getCB_Start_month());
        }
        if (value.getContact_phone() == null) {
          stmt.bindNull(76);
        } else {
          stmt.bindString(76, value.getContact_phone());
        }
        stmt.bindLong(77, value.getReason_list_id());
        if (value.getDop_name() == null) {
          stmt.bindNull(78);
        } else {
          stmt.bindString(78, value.getDop_name());
        }
        if (value.getDop_slug() == null) {
          stmt.bindNull(79);
        } else {
          stmt.bindString(79, value.getDop_slug());
        }
        stmt.bindLong(80, value.getCr_account_head());
        if (value.getCr_account_head_name() == null) {
          stmt.bindNull(81);
        } else {
          stmt.bindString(81, value.getCr_account_head_name());
        }
        stmt.bindLong(82, value.getDr_account_head());
        if (value.getDr_account_head_name() == null) {
          stmt.bindNull(83);
        } else {
          stmt.bindString(83, value.getDr_account_head_name());
        }
        stmt.bindLong(84, value.getPayment_mode());
        if (value.getPayment_mode_name() == null) {
          stmt.bindNull(85);
        } else {
          stmt.bindString(85, value.getPayment_mode_name());
        }
        if (value.getPayment_modes_slug() == null) {
          stmt.bindNull(86);
        } else {
          stmt.bindString(86, value.getPayment_modes_slug());
        }
        stmt.bindLong(87, value.getTransaction_id());
        if (value.getTransaction_status() == null) {
          stmt.bindNull(88);
        } else {
          stmt.bindString(88, value.getTransaction_status());
        }
        if (value.getStatus_slug() == null) {
          stmt.bindNull(89);
        } else {
          stmt.bindString(89, value.getStatus_slug());
        }
        stmt.bindLong(90, value.getParent_is_selected());
        if (value.getOffice_branch_incharge() == null) {
          stmt.bindNull(91);
        } else {
          stmt.bindString(91, value.getOffice_branch_incharge());
        }
        if (value.getIncharge_branch_no() == null) {
          stmt.bindNull(92);
        } else {
          stmt.bindString(92, value.getIncharge_branch_no());
        }
        // Index 93 fills the WHERE clause. For a `Branch` with id 7, both index 1 and index 93
        // receive 7, so the statement reads as "set id to 7 and the other columns … where id is
        // 7".
        stmt.bindLong(93, value.getId());
      }
    };
  }

  // Inserts or replaces each passed branch and returns the resulting row ids in argument order.
  // For example, branches with ids 0 and 7 might yield a newly assigned key, such as 15, then 7.
  // No arguments yields an empty list.
  @Override
  public List<Long> insertBranchData(Branch... obj) {
    // Fails fast if the calling thread is inside a Room suspending transaction, where a blocking
    // call like this one is not allowed.
    __db.assertNotSuspendingTransaction();
    // One transaction covers the whole batch. If any row fails, none of the inserts in this call
    // are kept.
    __db.beginTransaction();
    try {
      // Runs the insert statement once per branch, collecting the row id that SQLite reports for
      // each.
      List<Long> _result = __insertionAdapterOfBranch.insertAndReturnIdsList(obj);
      // Must come after every insert and before the return. `endTransaction` commits only when
      // this flag is set, so an exception thrown earlier leads to a rollback.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Always runs. It commits if the transaction was marked successful and rolls back otherwise,
      // and the database is released even when an exception escapes.
      __db.endTransaction();
    }
  }

  // Deletes each passed branch by id inside one transaction. The count of deleted rows is not
  // returned, so callers can't tell whether a given id existed.
  @Override
  public void deleteBrachData(Branch... obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Binds and runs the delete once for each element. An empty argument list does nothing and
      // still commits.
      __deletionAdapterOfBranch.handleMultiple(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Updates each passed branch by id inside one transaction. A failure on any element rolls back
  // the whole batch.
  @Override
  public void updateBranchData(Branch... obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the update once per element. The affected-row count is discarded, so updating an id
      // that isn't stored passes silently.
      __updateAdapterOfBranch.handleMultiple(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns every stored branch in whatever order SQLite yields them, since the query has no ORDER
  // BY. The result is an empty list, never null, when the table is empty. It reads outside any
  // transaction, so a concurrent write may or may not be seen.
  @Override
  public List<Branch> getBranchList() {
    // SQLite table names are case-insensitive, so `branch` here matches the table the writers call
    // `Branch`.
    final String _sql = "SELECT * FROM branch";
    // Takes a statement from Room's pool with 0 bind arguments. The `release` in the finally block
    // hands it back.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // `false` asks Room not to copy the cursor into memory first, and `null` means no cancellation
    // signal, so the query can't be cancelled once started.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    // The try block guarantees the cursor is closed and the pooled statement returned, even if
    // mapping a row throws.
    try {
      // Column positions are looked up once, by name, before the loop. If any expected column is
      // missing, `getColumnIndexOrThrow` throws before any rows are read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfAshramId = CursorUtil.getColumnIndexOrThrow(_cursor, "ashram_id");
      final int _cursorIndexOfPancard = CursorUtil.getColumnIndexOrThrow(_cursor, "pancard");
      final int _cursorIndexOfTrustCode = CursorUtil.getColumnIndexOrThrow(_cursor, "trust_code");
      final int _cursorIndexOfReceiptNumberPrefix = CursorUtil.getColumnIndexOrThrow(_cursor, "receipt_number_prefix");
      final int _cursorIndexOfCountryId = CursorUtil.getColumnIndexOrThrow(_cursor, "country_id");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
      final int _cursorIndexOfStateId = CursorUtil.getColumnIndexOrThrow(_cursor, "state_id");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "city_id");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
      final int _cursorIndexOfPincode = CursorUtil.getColumnIndexOrThrow(_cursor, "pincode");
      final int _cursorIndexOfLandline = CursorUtil.getColumnIndexOrThrow(_cursor, "landline");
      final int _cursorIndexOfFullAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "full_address");
      final int _cursorIndexOfCashBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "cash_balance");
      final int _cursorIndexOfParentMerchantId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_merchant_id");
      final int _cursorIndexOfParentMerchantAshramId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_merchant_ashram_id");
      final int _cursorIndexOfParentMerchantName = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_merchant_name");
      final int _cursorIndexOfParentBranch = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_branch");
      final int _cursorIndexOfRahebarId = CursorUtil.getColumnIndexOrThrow(_cursor, "rahebar_id");
      final int _cursorIndexOfEnterpriseAccounting = CursorUtil.getColumnIndexOrThrow(_cursor, "enterprise_accounting");
      final int _cursorIndexOfEnterpriseAccountingId = CursorUtil.getColumnIndexOrThrow(_cursor, "enterprise_accounting_id");
      final int _cursorIndexOfRahebarName = CursorUtil.getColumnIndexOrThrow(_cursor, "rahebar_name");
      final int _cursorIndexOfRahebarPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "rahebar_phone");
      final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "logo");
      final int _cursorIndexOfCashBookActive = CursorUtil.getColumnIndexOrThrow(_cursor, "cash_book_active");
      final int _cursorIndexOfAllowPastDayLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "allow_past_day_limit");
      // `sub_branch` and `payment_status` hold converter-produced strings and are decoded per row
      // inside the loop.
      final int _cursorIndexOfSubBranch = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_branch");
      final int _cursorIndexOfAutoSweep = CursorUtil.getColumnIndexOrThrow(_cursor, "auto_sweep");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfParentMerchantIsCashBookActive = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_merchant_is_cash_book_active");
      final int _cursorIndexOfParentMerchantStateId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_merchant_state_id");
      final int _cursorIndexOfParentMerchantState = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_merchant_state");
      final int _cursorIndexOfParentMerchantCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_merchant_city_id");
      final int _cursorIndexOfParentMerchantCity = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_merchant_city");
      final int _cursorIndexOfPaymentStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_status");
      final int _cursorIndexOfOfflineBranch = CursorUtil.getColumnIndexOrThrow(_cursor, "offlineBranch");
      final int _cursorIndexOfOfflineBranchEdit = CursorUtil.getColumnIndexOrThrow(_cursor, "offlineBranchEdit");
      final int _cursorIndexOfDraftBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "draft_balance");
      final int _cursorIndexOfOpeningBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "opening_balance");
      final int _cursorIndexOfDisplayNetBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "display_net_balance");
      final int _cursorIndexOfEffectiveDate = CursorUtil.getColumnIndexOrThrow(_cursor, "effective_date");
      final int _cursorIndexOfAssignValue = CursorUtil.getColumnIndexOrThrow(_cursor, "assign_value");
      final int _cursorIndexOfOpeningNetBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "opening_net_balance");
      final int _cursorIndexOfClosingNetBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "closing_net_balance");
      final int _cursorIndexOfLastCloseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "last_close_date");
      final int _cursorIndexOfOpenDate = CursorUtil.getColumnIndexOrThrow(_cursor, "open_date");
      final int _cursorIndexOfCheakerCheckedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "cheaker_checked_date");
      final int _cursorIndexOfTransactionMaxDate = CursorUtil.getColumnIndexOrThrow(_cursor, "transactionMaxDate");
      final int _cursorIndexOfApproveOpeningBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "approveOpeningBalance");
      final int _cursorIndexOfDayCloseBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "dayCloseBalance");
      final int _cursorIndexOfDayCloseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "dayCloseDate");
      final int _cursorIndexOfDayopenBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "dayopenBalance");
      final int _cursorIndexOfDayopenDayTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "dayopenDayTotal");
      final int _cursorIndexOfDayopenDate = CursorUtil.getColumnIndexOrThrow(_cursor, "dayopenDate");
      final int _cursorIndexOfUserParentbranchid = CursorUtil.getColumnIndexOrThrow(_cursor, "userParentbranchid");
      final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "user_name");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfFiscalYear = CursorUtil.getColumnIndexOrThrow(_cursor, "fiscal_year");
      final int _cursorIndexOfCheckDailyExpenseLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "check_daily_expense_limit");
      final int _cursorIndexOfDayBookApiCall = CursorUtil.getColumnIndexOrThrow(_cursor, "day_book_api_call");
      final int _cursorIndexOfEName = CursorUtil.getColumnIndexOrThrow(_cursor, "e_name");
      final int _cursorIndexOfInvoiceFile = CursorUtil.getColumnIndexOrThrow(_cursor, "invoice_file");
      final int _cursorIndexOfCBStartFY = CursorUtil.getColumnIndexOrThrow(_cursor, "CB_Start_FY");
      final int _cursorIndexOfSetMpin = CursorUtil.getColumnIndexOrThrow(_cursor, "set_mpin");
      final int _cursorIndexOfCheckerId = CursorUtil.getColumnIndexOrThrow(_cursor, "checker_id");
      final int _cursorIndexOfCheckerUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "checker_username");
      final int _cursorIndexOfCheakerDayClose = CursorUtil.getColumnIndexOrThrow(_cursor, "cheakerDayClose");
      final int _cursorIndexOfAllowPastDayAfterOpenDay = CursorUtil.getColumnIndexOrThrow(_cursor, "allow_past_day_after_open_day");
      final int _cursorIndexOfStartMonthDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startMonthDate");
      final int _cursorIndexOfParentOpenDate = CursorUtil.getColumnIndexOrThrow(_cursor, "parentOpenDate");
      final int _cursorIndexOfContactName = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_name");
      final int _cursorIndexOfCBStartMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "CB_Start_month");
      final int _cursorIndexOfContactPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_phone");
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
      final int _cursorIndexOfParentIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_is_selected");
      final int _cursorIndexOfOfficeBranchIncharge = CursorUtil.getColumnIndexOrThrow(_cursor, "office_branch_incharge");
      final int _cursorIndexOfInchargeBranchNo = CursorUtil.getColumnIndexOrThrow(_cursor, "incharge_branch_no");
      // The list is sized from the cursor's row count to avoid growing it during the loop. A count
      // of 0 simply gives an empty list.
      final List<Branch> _result = new ArrayList<Branch>(_cursor.getCount());
      // Each pass maps the current row to one `Branch`, and the loop ends after the last row.
      while(_cursor.moveToNext()) {
        final Branch _item;
        final int _tmp;
        // The id is read as an int, as are the other numeric columns. The constructor expects
        // these int values.
        _tmp = _cursor.getInt(_cursorIndexOfId);
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfUserId);
        final String _tmp_2;
        // `getString` returns null for a NULL column, so a null field that was bound as NULL comes
        // back as null.
        _tmp_2 = _cursor.getString(_cursorIndexOfName);
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfAshramId);
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfPancard);
        final String _tmp_5;
        _tmp_5 = _cursor.getString(_cursorIndexOfTrustCode);
        final String _tmp_6;
        _tmp_6 = _cursor.getString(_cursorIndexOfReceiptNumberPrefix);
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfCountryId);
        final String _tmp_8;
        _tmp_8 = _cursor.getString(_cursorIndexOfCountry);
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfStateId);
        final String _tmp_10;
        _tmp_10 = _cursor.getString(_cursorIndexOfState);
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfCityId);
        final String _tmp_12;
        _tmp_12 = _cursor.getString(_cursorIndexOfCity);
        final String _tmp_13;
        _tmp_13 = _cursor.getString(_cursorIndexOfPincode);
        final String _tmp_14;
        _tmp_14 = _cursor.getString(_cursorIndexOfLandline);
        final String _tmp_15;
        _tmp_15 = _cursor.getString(_cursorIndexOfFullAddress);
        final String _tmp_16;
        _tmp_16 = _cursor.getString(_cursorIndexOfCashBalance);
        final int _tmp_17;
        _tmp_17 = _cursor.getInt(_cursorIndexOfParentMerchantId);
        final String _tmp_18;
        _tmp_18 = _cursor.getString(_cursorIndexOfParentMerchantAshramId);
        final String _tmp_19;
        _tmp_19 = _cursor.getString(_cursorIndexOfParentMerchantName);
        final int _tmp_20;
        _tmp_20 = _cursor.getInt(_cursorIndexOfParentBranch);
        final String _tmp_21;
        _tmp_21 = _cursor.getString(_cursorIndexOfRahebarId);
        final String _tmp_22;
        _tmp_22 = _cursor.getString(_cursorIndexOfEnterpriseAccounting);
        final int _tmp_23;
        _tmp_23 = _cursor.getInt(_cursorIndexOfEnterpriseAccountingId);
        final String _tmp_24;
        _tmp_24 = _cursor.getString(_cursorIndexOfRahebarName);
        final String _tmp_25;
        _tmp_25 = _cursor.getString(_cursorIndexOfRahebarPhone);
        final String _tmp_26;
        _tmp_26 = _cursor.getString(_cursorIndexOfLogo);
        final int _tmp_27;
        _tmp_27 = _cursor.getInt(_cursorIndexOfCashBookActive);
        final int _tmp_28;
        _tmp_28 = _cursor.getInt(_cursorIndexOfAllowPastDayLimit);
        final ArrayList<Branch> _tmp_29;
        final String _tmp_30;
        // The raw `sub_branch` text, which may be null, is read first. The converter then rebuilds
        // the list from it, and only the rebuilt list reaches the constructor.
        _tmp_30 = _cursor.getString(_cursorIndexOfSubBranch);
        _tmp_29 = __typeConvertersBranch.stringToMenuList(_tmp_30);
        final int _tmp_31;
        _tmp_31 = _cursor.getInt(_cursorIndexOfAutoSweep);
        final int _tmp_32;
        _tmp_32 = _cursor.getInt(_cursorIndexOfStatus);
        final int _tmp_33;
        _tmp_33 = _cursor.getInt(_cursorIndexOfParentMerchantIsCashBookActive);
        final int _tmp_34;
        _tmp_34 = _cursor.getInt(_cursorIndexOfParentMerchantStateId);
        final String _tmp_35;
        _tmp_35 = _cursor.getString(_cursorIndexOfParentMerchantState);
        final int _tmp_36;
        _tmp_36 = _cursor.getInt(_cursorIndexOfParentMerchantCityId);
        final String _tmp_37;
        _tmp_37 = _cursor.getString(_cursorIndexOfParentMerchantCity);
        final ArrayList<PaymentStatus> _tmp_38;
        final String _tmp_39;
        // Same two-step read for `payment_status`: raw string first, then the converter's list.
        _tmp_39 = _cursor.getString(_cursorIndexOfPaymentStatus);
        _tmp_38 = __typeConvertersPaymentStatus.stringToPaymentStatusList(_tmp_39);
        final boolean _tmp_40;
        // Any nonzero stored value counts as true. This mirrors the 1 or 0 written by both
        // binders.
        _tmp_40 = _cursor.getInt(_cursorIndexOfOfflineBranch) != 0;
        final boolean _tmp_41;
        // `offlineBranchEdit` uses the same nonzero test.
        _tmp_41 = _cursor.getInt(_cursorIndexOfOfflineBranchEdit) != 0;
        final String _tmp_42;
        _tmp_42 = _cursor.getString(_cursorIndexOfDraftBalance);
        final String _tmp_43;
        _tmp_43 = _cursor.getString(_cursorIndexOfOpeningBalance);
        final int _tmp_44;
        _tmp_44 = _cursor.getInt(_cursorIndexOfDisplayNetBalance);
        final String _tmp_45;
        _tmp_45 = _cursor.getString(_cursorIndexOfEffectiveDate);
        final int _tmp_46;
        _tmp_46 = _cursor.getInt(_cursorIndexOfAssignValue);
        final String _tmp_47;
        _tmp_47 = _cursor.getString(_cursorIndexOfOpeningNetBalance);
        final String _tmp_48;
        _tmp_48 = _cursor.getString(_cursorIndexOfClosingNetBalance);
        final String _tmp_49;
        _tmp_49 = _cursor.getString(_cursorIndexOfLastCloseDate);
        final String _tmp_50;
        _tmp_50 = _cursor.getString(_cursorIndexOfOpenDate);
        final String _tmp_51;
        _tmp_51 = _cursor.getString(_cursorIndexOfCheakerCheckedDate);
        final String _tmp_52;
        _tmp_52 = _cursor.getString(_cursorIndexOfTransactionMaxDate);
        final int _tmp_53;
        _tmp_53 = _cursor.getInt(_cursorIndexOfApproveOpeningBalance);
        final String _tmp_54;
        _tmp_54 = _cursor.getString(_cursorIndexOfDayCloseBalance);
        final String _tmp_55;
        _tmp_55 = _cursor.getString(_cursorIndexOfDayCloseDate);
        final String _tmp_56;
        _tmp_56 = _cursor.getString(_cursorIndexOfDayopenBalance);
        final String _tmp_57;
        _tmp_57 = _cursor.getString(_cursorIndexOfDayopenDayTotal);
        final String _tmp_58;
        _tmp_58 = _cursor.getString(_cursorIndexOfDayopenDate);
        final String _tmp_59;
        _tmp_59 = _cursor.getString(_cursorIndexOfUserParentbranchid);
        final String _tmp_60;
        _tmp_60 = _cursor.getString(_cursorIndexOfUserName);
        final String _tmp_61;
        _tmp_61 = _cursor.getString(_cursorIndexOfCreatedAt);
        final String _tmp_62;
        _tmp_62 = _cursor.getString(_cursorIndexOfFiscalYear);
        final String _tmp_63;
        _tmp_63 = _cursor.getString(_cursorIndexOfCheckDailyExpenseLimit);
        final int _tmp_64;
        _tmp_64 = _cursor.getInt(_cursorIndexOfDayBookApiCall);
        final String _tmp_65;
        _tmp_65 = _cursor.getString(_cursorIndexOfEName);
        final String _tmp_66;
        _tmp_66 = _cursor.getString(_cursorIndexOfInvoiceFile);
        final String _tmp_67;
        _tmp_67 = _cursor.getString(_cursorIndexOfCBStartFY);
        final int _tmp_68;
        _tmp_68 = _cursor.getInt(_cursorIndexOfSetMpin);
        final String _tmp_69;
        _tmp_69 = _cursor.getString(_cursorIndexOfCheckerId);
        final String _tmp_70;
        _tmp_70 = _cursor.getString(_cursorIndexOfCheckerUsername);
        final String _tmp_71;
        _tmp_71 = _cursor.getString(_cursorIndexOfCheakerDayClose);
        final int _tmp_72;
        _tmp_72 = _cursor.getInt(_cursorIndexOfAllowPastDayAfterOpenDay);
        final String _tmp_73;
        _tmp_73 = _cursor.getString(_cursorIndexOfStartMonthDate);
        final String _tmp_74;
        _tmp_74 = _cursor.getString(_cursorIndexOfParentOpenDate);
        final String _tmp_75;
        _tmp_75 = _cursor.getString(_cursorIndexOfContactName);
        final String _tmp_76;
        _tmp_76 = _cursor.getString(_cursorIndexOfCBStartMonth);
        final String _tmp_77;
        _tmp_77 = _cursor.getString(_cursorIndexOfContactPhone);
        final int _tmp_78;
        _tmp_78 = _cursor.getInt(_cursorIndexOfReasonListId);
        final String _tmp_79;
        _tmp_79 = _cursor.getString(_cursorIndexOfDopName);
        final String _tmp_80;
        _tmp_80 = _cursor.getString(_cursorIndexOfDopSlug);
        final int _tmp_81;
        _tmp_81 = _cursor.getInt(_cursorIndexOfCrAccountHead);
        final String _tmp_82;
        _tmp_82 = _cursor.getString(_cursorIndexOfCrAccountHeadName);
        final int _tmp_83;
        _tmp_83 = _cursor.getInt(_cursorIndexOfDrAccountHead);
        final String _tmp_84;
        _tmp_84 = _cursor.getString(_cursorIndexOfDrAccountHeadName);
        final int _tmp_85;
        _tmp_85 = _cursor.getInt(_cursorIndexOfPaymentMode);
        final String _tmp_86;
        _tmp_86 = _cursor.getString(_cursorIndexOfPaymentModeName);
        final String _tmp_87;
        _tmp_87 = _cursor.getString(_cursorIndexOfPaymentModesSlug);
        final int _tmp_88;
        _tmp_88 = _cursor.getInt(_cursorIndexOfTransactionId);
        final String _tmp_89;
        _tmp_89 = _cursor.getString(_cursorIndexOfTransactionStatus);
        final String _tmp_90;
        _tmp_90 = _cursor.getString(_cursorIndexOfStatusSlug);
        final int _tmp_91;
        _tmp_91 = _cursor.getInt(_cursorIndexOfParentIsSelected);
        final String _tmp_92;
        _tmp_92 = _cursor.getString(_cursorIndexOfOfficeBranchIncharge);
        final String _tmp_93;
        _tmp_93 = _cursor.getString(_cursorIndexOfInchargeBranchNo);
        // Arguments follow the column order, with two temporaries left out. `_tmp_30` and
        // `_tmp_39` are raw strings already replaced by their converted lists, `_tmp_29` and
        // `_tmp_38`. That leaves 92 arguments for 92 columns, and inserting a column means
        // shifting this list to match the constructor's parameter order.
        _item = new Branch(_tmp,_tmp_1,_tmp_2,_tmp_3,_tmp_4,_tmp_5,_tmp_6,_tmp_7,_tmp_8,_tmp_9,_tmp_10,_tmp_11,_tmp_12,_tmp_13,_tmp_14,_tmp_15,_tmp_16,_tmp_17,_tmp_18,_tmp_19,_tmp_20,_tmp_21,_tmp_22,_tmp_23,_tmp_24,_tmp_25,_tmp_26,_tmp_27,_tmp_28,_tmp_29,_tmp_31,_tmp_32,_tmp_33,_tmp_34,_tmp_35,_tmp_36,_tmp_37,_tmp_38,_tmp_40,_tmp_41,_tmp_42,_tmp_43,_tmp_44,_tmp_45,_tmp_46,_tmp_47,_tmp_48,_tmp_49,_tmp_50,_tmp_51,_tmp_52,_tmp_53,_tmp_54,_tmp_55,_tmp_56,_tmp_57,_tmp_58,_tmp_59,_tmp_60,_tmp_61,_tmp_62,_tmp_63,_tmp_64,_tmp_65,_tmp_66,_tmp_67,_tmp_68,_tmp_69,_tmp_70,_tmp_71,_tmp_72,_tmp_73,_tmp_74,_tmp_75,_tmp_76,_tmp_77,_tmp_78,_tmp_79,_tmp_80,_tmp_81,_tmp_82,_tmp_83,_tmp_84,_tmp_85,_tmp_86,_tmp_87,_tmp_88,_tmp_89,_tmp_90,_tmp_91,_tmp_92,_tmp_93);
        // Appends in cursor order, so the list matches the order SQLite returned the rows.
        _result.add(_item);
      }
      // Returns the list built here. With no rows it is empty rather than null.
      return _result;
    } finally {
      // Closing the cursor releases the rows it held. This runs even when mapping a row has
      // thrown.
      _cursor.close();
      // Returns the statement to Room's pool so later queries can reuse it. After this, the
      // statement must not be used again.
      _statement.release();
    }
  }
}
