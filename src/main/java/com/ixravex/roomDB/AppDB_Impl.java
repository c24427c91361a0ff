/*
 * Defines, through Room, the SQLite schema behind AppDB and checks it. The delegate inside
 * createOpenHelper creates 53 entity tables plus Room's room_master_table, drops them when a
 * destructive migration is chosen, and compares each live table with an expected column map. On
 * open it stores the handle, starts invalidation tracking and passes create, open and
 * destructive-migration events to registered callbacks. The same 53 table names appear in the
 * create, drop, validation, invalidation-tracker and clearAllTables lists, so a new table has to
 * be added to every one of them. DAO accessors build each DAO lazily, once, under a lock on this
 * instance.
 */
package com.ixravex.roomDB;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.ixravex.roomDB.dao.AccountGroupDataDao;
import com.ixravex.roomDB.dao.AccountGroupDataDao_Impl;
import com.ixravex.roomDB.dao.AccountHeadAssignmentDao;
import com.ixravex.roomDB.dao.AccountHeadAssignmentDao_Impl;
import com.ixravex.roomDB.dao.AccountHeadDao;
import com.ixravex.roomDB.dao.AccountHeadDao_Impl;
import com.ixravex.roomDB.dao.AccountHeadListDataDao;
import com.ixravex.roomDB.dao.AccountHeadListDataDao_Impl;
import com.ixravex.roomDB.dao.AgentSupplierDao;
import com.ixravex.roomDB.dao.AgentSupplierDao_Impl;
import com.ixravex.roomDB.dao.BankDao;
import com.ixravex.roomDB.dao.BankDao_Impl;
import com.ixravex.roomDB.dao.BookByFormDao;
import com.ixravex.roomDB.dao.BookByFormDao_Impl;
import com.ixravex.roomDB.dao.BranchDao;
import com.ixravex.roomDB.dao.BranchDao_Impl;
import com.ixravex.roomDB.dao.CashBalanceDao;
import com.ixravex.roomDB.dao.CashBalanceDao_Impl;
import com.ixravex.roomDB.dao.CashBookDao;
import com.ixravex.roomDB.dao.CashBookDao_Impl;
import com.ixravex.roomDB.dao.CityDao;
import com.ixravex.roomDB.dao.CityDao_Impl;
import com.ixravex.roomDB.dao.CountryDao;
import com.ixravex.roomDB.dao.CountryDao_Impl;
import com.ixravex.roomDB.dao.DOPDao;
import com.ixravex.roomDB.dao.DOPDao_Impl;
import com.ixravex.roomDB.dao.EnterpriseDao;
import com.ixravex.roomDB.dao.EnterpriseDao_Impl;
import com.ixravex.roomDB.dao.GullakDao;
import com.ixravex.roomDB.dao.GullakDao_Impl;
import com.ixravex.roomDB.dao.HOBranchDao;
import com.ixravex.roomDB.dao.HOBranchDao_Impl;
import com.ixravex.roomDB.dao.HOParentBranchDao;
import com.ixravex.roomDB.dao.HOParentBranchDao_Impl;
import com.ixravex.roomDB.dao.LedgerIODao;
import com.ixravex.roomDB.dao.LedgerIODao_Impl;
import com.ixravex.roomDB.dao.MerchantRepTypeDao;
import com.ixravex.roomDB.dao.MerchantRepTypeDao_Impl;
import com.ixravex.roomDB.dao.MpinDao;
import com.ixravex.roomDB.dao.MpinDao_Impl;
import com.ixravex.roomDB.dao.MyAccountDao;
import com.ixravex.roomDB.dao.MyAccountDao_Impl;
import com.ixravex.roomDB.dao.MyBookDao;
import com.ixravex.roomDB.dao.MyBookDao_Impl;
import com.ixravex.roomDB.dao.OpeningBalanceDao;
import com.ixravex.roomDB.dao.OpeningBalanceDao_Impl;
import com.ixravex.roomDB.dao.PaymentModeDao;
import com.ixravex.roomDB.dao.PaymentModeDao_Impl;
import com.ixravex.roomDB.dao.PaymentModeLedgerDao;
import com.ixravex.roomDB.dao.PaymentModeLedgerDao_Impl;
import com.ixravex.roomDB.dao.RahebarDao;
import com.ixravex.roomDB.dao.RahebarDao_Impl;
import com.ixravex.roomDB.dao.ReasonReceiptDao;
import com.ixravex.roomDB.dao.ReasonReceiptDao_Impl;
import com.ixravex.roomDB.dao.RegistrationTypeDao;
import com.ixravex.roomDB.dao.RegistrationTypeDao_Impl;
import com.ixravex.roomDB.dao.SbookDataDao;
import com.ixravex.roomDB.dao.SbookDataDao_Impl;
import com.ixravex.roomDB.dao.SbookMonthDataDao;
import com.ixravex.roomDB.dao.SbookMonthDataDao_Impl;
import com.ixravex.roomDB.dao.StateDao;
import com.ixravex.roomDB.dao.StateDao_Impl;
import com.ixravex.roomDB.dao.SubBranchBalanceDao;
import com.ixravex.roomDB.dao.SubBranchBalanceDao_Impl;
import com.ixravex.roomDB.dao.SupplierDao;
import com.ixravex.roomDB.dao.SupplierDao_Impl;
import com.ixravex.roomDB.dao.TransactionStatusDao;
import com.ixravex.roomDB.dao.TransactionStatusDao_Impl;
import com.ixravex.roomDB.dao.UserDao;
import com.ixravex.roomDB.dao.UserDao_Impl;
import com.ixravex.roomDB.dao.ViewTransactionStatusDao;
import com.ixravex.roomDB.dao.ViewTransactionStatusDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

// Room database implementation: creates and drops the tables, runs the open and
// migration callbacks, and checks each table's schema on open.
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDB_Impl extends AppDB {
  // Cache for accountGroupData(). It stays null until that accessor first runs, because nothing
  // else in this class assigns it. It is volatile so that a thread reading it outside the lock
  // sees a fully built AccountGroupDataDao_Impl and never a half-constructed one.
  private volatile AccountGroupDataDao _accountGroupDataDao;
  // Filled by accountHeadAssignmentDao() on its first call with an AccountHeadAssignmentDao_Impl
  // bound to this database. Later calls return that same instance, whichever thread asks.
  private volatile AccountHeadAssignmentDao _accountHeadAssignmentDao;
  // Holds the single AccountHeadDao_Impl returned by accountHeadDao(). It is created on first
  // request, not when the database is built, so building the database costs nothing for DAOs that
  // are never used.
  private volatile AccountHeadDao _accountHeadDao;
  // Backs accountHeadListData(). That accessor drops the Dao suffix that this field and its type
  // keep, so search by the method name when tracing callers.
  private volatile AccountHeadListDataDao _accountHeadListDataDao;
  // Lazily set by agentSupplierDao(). Its null state before the first call is what sends that
  // accessor into its locked creation path.
  private volatile AgentSupplierDao _agentSupplierDao;
  // Instance cache for bankDao(). It is written only inside the synchronized block of that
  // accessor.
  private volatile BankDao _bankDao;
  // Cached result of bookByFormDao(). It is assigned once under the lock on this database and read
  // without locking afterwards.
  private volatile BookByFormDao _bookByFormDao;
  // Backs branchDao(). It holds one BranchDao_Impl per AppDB_Impl, so two database instances each
  // get their own DAO.
  private volatile BranchDao _branchDao;
  // Cache for cashBalanceDao(), following the same volatile, lazily assigned pattern as the other
  // DAO fields.
  private volatile CashBalanceDao _cashBalanceDao;
  // Holds the CashBookDao_Impl that cashBookDao() builds on its first call and returns afterwards.
  private volatile CashBookDao _cashBookDao;
  // Filled by cityDao(). It remains null if no caller ever asks for the city DAO.
  private volatile CityDao _cityDao;
  // Backs countryDao(). A single CountryDao_Impl is created per database object.
  private volatile CountryDao _countryDao;
  // Backs dopDao(). The field name keeps the capitals of DOP (_dOPDao) while the accessor is all
  // lower case, which matters when searching.
  private volatile DOPDao _dOPDao;
  // Cache for enterpriseDao(). It is set once inside that accessor's synchronized block.
  private volatile EnterpriseDao _enterpriseDao;
  // Holds the GullakDao_Impl handed out by gullakDao(). Being volatile, it can be read outside the
  // lock once set.
  private volatile GullakDao _gullakDao;
  // Backs hoBranchDao(). The field spells the prefix _hOBranch while the accessor uses hoBranch.
  private volatile HOBranchDao _hOBranchDao;
  // Backs hoParentBranchDao(). The field is spelled _hOParentBranchDao, with the same
  // capitalisation shift as _hOBranchDao.
  private volatile HOParentBranchDao _hOParentBranchDao;
  // Cache for ledgerIODao(). It is created on first call and shared by every caller afterwards.
  private volatile LedgerIODao _ledgerIODao;
  // Holds the DAO returned by merchantRepTypeDao(). It is null until that call.
  private volatile MerchantRepTypeDao _merchantRepTypeDao;
  // Lazily filled by mpinDao() with an MpinDao_Impl tied to this database.
  private volatile MpinDao _mpinDao;
  // Backs myaccountDao(). Note the lower-case a in the accessor against the capital A here.
  private volatile MyAccountDao _myAccountDao;
  // Cache for myBookDao(). One MyBookDao_Impl exists per database instance.
  private volatile MyBookDao _myBookDao;
  // Holds the OpeningBalanceDao_Impl built on the first openingBalanceDao() call.
  private volatile OpeningBalanceDao _openingBalanceDao;
  // Cache for paymentModeDao(). It is assigned under the lock on this object and then read
  // lock-free.
  private volatile PaymentModeDao _paymentModeDao;
  // Backs paymentModeLedgerDao(). The field and accessor names match, so it is easy to trace.
  private volatile PaymentModeLedgerDao _paymentModeLedgerDao;
  // Holds the single RahebarDao_Impl handed out by rahebarDao().
  private volatile RahebarDao _rahebarDao;
  // Cache for reasonReceiptDao(). It remains null until that accessor first runs.
  private volatile ReasonReceiptDao _reasonReceiptDao;
  // Backs registrationTypeDao(). It is created on demand and then reused.
  private volatile RegistrationTypeDao _registrationTypeDao;
  // Holds the SbookDataDao_Impl from sbookDataDao(). It is written once and read many times.
  private volatile SbookDataDao _sbookDataDao;
  // Cache for sbookMonthDataDao(), following the same lazy, once-only assignment.
  private volatile SbookMonthDataDao _sbookMonthDataDao;
  // Backs stateDao(). One StateDao_Impl is created per database object.
  private volatile StateDao _stateDao;
  // Holds the DAO returned by subBranchBalanceDao(). It is null before the first request.
  private volatile SubBranchBalanceDao _subBranchBalanceDao;
  // Cache for supplierDao(). It is assigned inside that accessor's synchronized block.
  private volatile SupplierDao _supplierDao;
  // Backs transactionStatusDao(). It is created on first call and shared afterwards.
  private volatile TransactionStatusDao _transactionStatusDao;
  // Holds the UserDao_Impl returned by userDao(). That accessor documents the locking pattern that
  // all 36 DAO fields rely on.
  private volatile UserDao _userDao;
  // Cache for viewTransactionStatusDao(). It is the last of the 36 lazily created DAO fields.
  private volatile ViewTransactionStatusDao _viewTransactionStatusDao;

  // Room calls this while setting up the database. It wraps the schema delegate below in a
  // RoomOpenHelper and passes it to the configured SQLite open-helper factory. The helper returned
  // here is the one getOpenHelper() later yields. The file itself is opened only when a readable
  // or writable database is first requested from that helper, so the create, migrate and open
  // callbacks run at that moment, not here.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 3 given to the delegate is the schema version. RoomOpenHelper compares it with the
    // version stored in the file. When the file is older, Room runs the configured migrations up
    // to 3. If none covers the gap and destructive fallback is allowed, it calls dropAllTables and
    // then createAllTables. The two strings after the delegate are the identity hash and a legacy
    // hash that Room also accepts when it reads room_master_table. A schema change needs a higher
    // number and a migration, or existing files keep their old tables.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
      // RoomOpenHelper runs this when it creates a new file, and again after dropAllTables during
      // a destructive migration. Every statement uses IF NOT EXISTS, so a table left over from an
      // earlier partial run is kept rather than raising an error; a wrong shape in such a table is
      // caught only by validation. No table declares foreign keys, so the order of these
      // statements carries no dependency between tables.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // User is keyed on userId, a plain INTEGER PRIMARY KEY without AUTOINCREMENT. The value
        // the caller supplies becomes the rowid, and inserting a second row with the same userId
        // conflicts with the stored one. The separate id, user_id and login_user_id columns are
        // ordinary NOT NULL integers, not keys. All 63 columns are NOT NULL, so an insert must
        // supply a value for every text field, even if it is an empty string.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `User` (`userId` INTEGER NOT NULL, `name` TEXT NOT NULL, `fname` TEXT NOT NULL, `lname` TEXT NOT NULL, `email` TEXT NOT NULL, `upass` TEXT NOT NULL, `phone` TEXT NOT NULL, `phone_otp` TEXT NOT NULL, `gender` INTEGER NOT NULL, `address` TEXT NOT NULL, `zipcode` TEXT NOT NULL, `state_id` INTEGER NOT NULL, `state` TEXT NOT NULL, `logo_url` TEXT NOT NULL, `document_image` TEXT NOT NULL, `city_id` INTEGER NOT NULL, `city` TEXT NOT NULL, `country_id` INTEGER NOT NULL, `country_name` TEXT NOT NULL, `country_code` TEXT NOT NULL, `pancard` TEXT NOT NULL, `document_id` INTEGER NOT NULL, `document_name` TEXT NOT NULL, `merchant_id` INTEGER NOT NULL, `merchant_name` TEXT NOT NULL, `receipt_number_prefix` TEXT NOT NULL, `logout` INTEGER NOT NULL, `required_otp` INTEGER NOT NULL, `valid_trustcode` INTEGER NOT NULL, `menu` TEXT NOT NULL, `govt_id_number` TEXT NOT NULL, `checker` INTEGER NOT NULL, `set_mpin` INTEGER NOT NULL, `mpin` TEXT NOT NULL, `title` INTEGER NOT NULL, `title_name` TEXT NOT NULL, `cash_balance` TEXT NOT NULL, `order_id` INTEGER NOT NULL, `hide_show_timestamp` INTEGER NOT NULL, `outside_open` INTEGER NOT NULL, `date_order` TEXT NOT NULL, `profile_image` TEXT NOT NULL, `device_model_name` TEXT NOT NULL, `android_device_id` TEXT NOT NULL, `id` INTEGER NOT NULL, `user_id` INTEGER NOT NULL, `user_name` TEXT NOT NULL, `pincode` TEXT NOT NULL, `profile_images` TEXT NOT NULL, `gst` TEXT NOT NULL, `website` TEXT NOT NULL, `short_code` TEXT NOT NULL, `ashram_id` TEXT NOT NULL, `country` TEXT NOT NULL, `logo` TEXT NOT NULL, `created_at` TEXT NOT NULL, `user_token` TEXT NOT NULL, `login_user_id` INTEGER NOT NULL, `user_is_login` INTEGER NOT NULL, `user_login` INTEGER NOT NULL, `user_permission` TEXT NOT NULL, `menu_origional` TEXT NOT NULL, `is_group_account` INTEGER NOT NULL, PRIMARY KEY(`userId`))");
        // Gullak is keyed on id with AUTOINCREMENT, even though u_id is declared first; u_id is
        // only a required integer. With AUTOINCREMENT, SQLite never hands out a key twice: if rows
        // 1, 2 and 3 exist and 3 is deleted, the next insert gets 4. The column named delete works
        // only because the backticks quote that SQL keyword, and a hand-written query on it must
        // quote it too. netBalance is REAL here but INTEGER in CashBook.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Gullak` (`u_id` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `user_id` INTEGER NOT NULL, `slug` TEXT NOT NULL, `merchant_id` INTEGER NOT NULL, `merchant_branch_id` TEXT NOT NULL, `merchant_name` TEXT NOT NULL, `sub_merchant_id` INTEGER NOT NULL, `sub_branch_id` TEXT NOT NULL, `sub_branch` TEXT NOT NULL, `sub_branch_auto_sweep` INTEGER NOT NULL, `amount` TEXT NOT NULL, `invoice_file` TEXT NOT NULL, `transaction_type` INTEGER NOT NULL, `payment_mode` INTEGER NOT NULL, `payment_status` TEXT NOT NULL, `receipt_date` TEXT NOT NULL, `state_id` INTEGER NOT NULL, `state` TEXT NOT NULL, `city_id` INTEGER NOT NULL, `city` TEXT NOT NULL, `transaction_status` TEXT NOT NULL, `transaction_id` INTEGER NOT NULL, `currentDate` TEXT NOT NULL, `date` TEXT NOT NULL, `delete` INTEGER NOT NULL, `edit` INTEGER NOT NULL, `bill_book_balance` TEXT NOT NULL, `receiver_merchant_id` INTEGER NOT NULL, `receiver_merchant_name` TEXT NOT NULL, `receiver_merchant_slug` TEXT NOT NULL, `sender_merchant_id` INTEGER NOT NULL, `sender_merchant_name` TEXT NOT NULL, `sender_merchant_slug` TEXT NOT NULL, `receiver_rahebar_id` INTEGER NOT NULL, `receiver_rahebar_name` TEXT NOT NULL, `rahebar_id` INTEGER NOT NULL, `rahebar_name` TEXT NOT NULL, `reason_receipt_id` INTEGER NOT NULL, `reason_receipt_name` TEXT NOT NULL, `date_of_transfer` TEXT NOT NULL, `deposit_date` TEXT NOT NULL, `remark` TEXT NOT NULL, `expense_date` TEXT NOT NULL, `reason_list_id` INTEGER NOT NULL, `reason_name` TEXT NOT NULL, `user_type` TEXT NOT NULL, `payer_id` INTEGER NOT NULL, `payer_name` TEXT NOT NULL, `payer_pancard` TEXT NOT NULL, `fiscal_year` TEXT NOT NULL, `tvRemark` TEXT NOT NULL, `petty_cash_items` TEXT NOT NULL, `draftDB` INTEGER NOT NULL, `autoSwipe1` INTEGER NOT NULL, `autoSwipe2` INTEGER NOT NULL, `payment_mode_name` TEXT NOT NULL, `menu_id` INTEGER NOT NULL, `dr_account_head` INTEGER NOT NULL, `cr_account_head` INTEGER NOT NULL, `remark_maker` TEXT NOT NULL, `dr_account_head_name` TEXT NOT NULL, `cr_account_head_name` TEXT NOT NULL, `account_head_id` INTEGER NOT NULL, `bank_id` INTEGER NOT NULL, `bank_name` TEXT NOT NULL, `CashExpenseLimit` INTEGER NOT NULL, `cashinout` TEXT NOT NULL, `dr_type` TEXT NOT NULL, `cr_type` TEXT NOT NULL, `closing` TEXT NOT NULL, `show` INTEGER NOT NULL, `display_net_balance` INTEGER NOT NULL, `month` TEXT NOT NULL, `netBalance` REAL NOT NULL, `filter_merchant_id` INTEGER NOT NULL, `Dr` TEXT NOT NULL, `Cr` TEXT NOT NULL, `filter_branch_id` TEXT NOT NULL, `created_at` TEXT NOT NULL, `dop_id` INTEGER NOT NULL, `open_day_date` TEXT NOT NULL, `openDayYear` TEXT NOT NULL, `mm_received` INTEGER NOT NULL, `transfer_status` TEXT NOT NULL, `user_name` TEXT NOT NULL, `clarification_date` TEXT NOT NULL, `remarks_date` TEXT NOT NULL, `transaction_type_name` TEXT NOT NULL, `main_menu_id` INTEGER NOT NULL, `date_order` TEXT NOT NULL, `payment_modes_slug` TEXT NOT NULL, `dop_amt_id` INTEGER NOT NULL, `amt_type_id` INTEGER NOT NULL, `dr_cr_amt_flag` TEXT NOT NULL, `dop_amt_json_data` TEXT NOT NULL, `status_slug` TEXT NOT NULL, `item_title` TEXT NOT NULL, `bill_no` TEXT NOT NULL, `bill_date` TEXT NOT NULL, `voucher_type_id` INTEGER NOT NULL, `voucher_type` TEXT NOT NULL, `bills_no` TEXT NOT NULL, `bills_date` TEXT NOT NULL, `refund_remark` TEXT NOT NULL, `old_cr_head_id` INTEGER NOT NULL, `old_cr_head_name` TEXT NOT NULL, `old_dr_head_id` INTEGER NOT NULL, `old_dr_head_name` TEXT NOT NULL)");
        // CashBalance pairs a userId with two balance values stored as TEXT, not as numbers.
        // Sorting or comparing them in SQL without a CAST therefore uses string order: '900' sorts
        // after '1000'. The id is AUTOINCREMENT, and userId has no unique constraint, so the
        // schema allows several rows for one userId.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CashBalance` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` INTEGER NOT NULL, `cashBalance` TEXT NOT NULL, `draftBalance` TEXT NOT NULL)");
        // HOBranch reverses Gullak's layout: u_id is the AUTOINCREMENT key, and id is an ordinary
        // required integer, so two rows may share an id. Amounts such as cash_balance and
        // cash_in_hand_limit are TEXT, while auto_sweep, set_mpin and is_apo are INTEGER.
        // parent_branch is TEXT here but INTEGER in Branch and OpeningBalance, so copying it
        // between these tables changes its storage class.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `HOBranch` (`u_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `name` TEXT NOT NULL, `ashram_id` TEXT NOT NULL, `country_id` INTEGER NOT NULL, `country` TEXT NOT NULL, `state_id` INTEGER NOT NULL, `state` TEXT NOT NULL, `city_id` INTEGER NOT NULL, `city` TEXT NOT NULL, `pincode` TEXT NOT NULL, `full_address` TEXT NOT NULL, `cash_balance` TEXT NOT NULL, `parent_merchant_id` INTEGER NOT NULL, `parent_branch_avail` INTEGER NOT NULL, `rahebar_id` INTEGER NOT NULL, `enterprise_accounting` TEXT NOT NULL, `enterprise_accounting_id` INTEGER NOT NULL, `rahebar_name` TEXT NOT NULL, `rahebar_phone` TEXT NOT NULL, `logo` TEXT NOT NULL, `auto_sweep` INTEGER NOT NULL, `website_url` TEXT NOT NULL, `agent_types_id` INTEGER NOT NULL, `agent_types_name` TEXT NOT NULL, `rahebar_assign` INTEGER NOT NULL, `currency` TEXT NOT NULL, `branch_id_range_from` INTEGER NOT NULL, `branch_id_range_to` INTEGER NOT NULL, `cash_in_hand_limit_enable` INTEGER NOT NULL, `cash_in_hand_limit` TEXT NOT NULL, `ho_is_subscribe` INTEGER NOT NULL, `parent_branch` TEXT NOT NULL, `trust_code` TEXT NOT NULL, `receipt_number_prefix` TEXT NOT NULL, `assign_value` INTEGER NOT NULL, `set_mpin` INTEGER NOT NULL, `contact_help_number` TEXT NOT NULL, `show_msg` TEXT NOT NULL, `cih_live_balance_color` TEXT NOT NULL, `cih_draft_balance_color` TEXT NOT NULL, `cheakerDayClose` TEXT NOT NULL, `branch_authorise` INTEGER NOT NULL, `allow_past_day_after_open_day` INTEGER NOT NULL, `allow_past_day_limit` INTEGER NOT NULL, `cb_mode` INTEGER NOT NULL, `parentOpenDate` TEXT NOT NULL, `message_title` TEXT NOT NULL, `message_icon` TEXT NOT NULL, `folder_name` TEXT NOT NULL, `sub_folder_name` TEXT NOT NULL, `s3_slug` TEXT NOT NULL, `s3_key` TEXT NOT NULL, `s3_secret` TEXT NOT NULL, `is_apo` INTEGER NOT NULL, `enterprise_id` INTEGER NOT NULL, `show_previous_month` INTEGER NOT NULL)");
        // TransactionStatus uses a caller-supplied id as its INTEGER PRIMARY KEY, so inserting a
        // status whose id is already stored conflicts with that row instead of adding a copy. It
        // keeps two required text pairs, name/slug and status_name/status_slug, together with
        // user_id, status_id, transaction_group_id and ho_id as plain integers.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TransactionStatus` (`id` INTEGER NOT NULL, `user_id` INTEGER NOT NULL, `name` TEXT NOT NULL, `isSelected` INTEGER NOT NULL, `status_id` INTEGER NOT NULL, `transaction_group_id` INTEGER NOT NULL, `status_name` TEXT NOT NULL, `status_slug` TEXT NOT NULL, `ho_id` INTEGER NOT NULL, `slug` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // DOP is keyed by a supplied id, and dop_id is a separate column with no uniqueness, so a
        // lookup by dop_id can match several rows. Its debit and credit columns are spelled dr and
        // cr in lower case, whereas Gullak and CashBook use Dr and Cr. Schema validation compares
        // column names as exact strings, so the case of each must stay as written.
        // transaction_status, payment_modes and dop_amt are TEXT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DOP` (`id` INTEGER NOT NULL, `user_id` INTEGER NOT NULL, `dop_id` INTEGER NOT NULL, `title` TEXT NOT NULL, `slug` TEXT NOT NULL, `dop_name` TEXT NOT NULL, `dr_type` TEXT NOT NULL, `cr_type` TEXT NOT NULL, `dr_agent_type_id` INTEGER NOT NULL, `cr_agent_type_id` INTEGER NOT NULL, `dr_agent_type` TEXT NOT NULL, `cr_agent_type` TEXT NOT NULL, `dr_account_group` INTEGER NOT NULL, `cr_account_group` INTEGER NOT NULL, `transaction_status` TEXT NOT NULL, `payment_modes` TEXT NOT NULL, `dop_amt` TEXT NOT NULL, `dr` TEXT NOT NULL, `cr` TEXT NOT NULL, `transaction_type_id` INTEGER NOT NULL, `main_menu_id` INTEGER NOT NULL, `menu_id` INTEGER NOT NULL, `isSelected` INTEGER NOT NULL, `contra_account_head` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Supplier has an AUTOINCREMENT id, so each new supplier gets a fresh key that is not
        // reused after deletes. user_id and ho_id are plain integers with no foreign key back to
        // any table, and is_registered is a required INTEGER.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Supplier` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `user_id` INTEGER NOT NULL, `ho_id` INTEGER NOT NULL, `is_registered` INTEGER NOT NULL)");
        // AccountHead has an AUTOINCREMENT id plus a separate account_head_id, so the same
        // account_head_id can appear on several rows. sub_list is one TEXT column; SQL sees
        // whatever it holds as a single string, and any structure inside it has to be read and
        // written by code outside this schema.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AccountHead` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `group_tax_short_title` TEXT NOT NULL, `group_tax_long_title` TEXT NOT NULL, `account_head_name` TEXT NOT NULL, `account_head_id` INTEGER NOT NULL, `sub_list` TEXT NOT NULL)");
        // SubBranchBalance has exactly the same four columns and types as CashBalance, but it is a
        // separate table. Writes to one never show up in the other, and each keeps its own
        // AUTOINCREMENT counter in sqlite_sequence.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SubBranchBalance` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` INTEGER NOT NULL, `cashBalance` TEXT NOT NULL, `draftBalance` TEXT NOT NULL)");
        // Rahebar stores four columns keyed by a supplied id. mobile is TEXT, which keeps leading
        // zeros and plus signs as written; an INTEGER column would turn '0987' into 987.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Rahebar` (`id` INTEGER NOT NULL, `user_id` INTEGER NOT NULL, `name` TEXT NOT NULL, `mobile` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // ReasonReceipt is a two-column id/title table. Its caller-supplied INTEGER PRIMARY KEY
        // aliases the rowid, so a row inserted with id 5 is stored as rowid 5.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ReasonReceipt` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // CashBook has 92 columns and puts its key, id, near the end. Its id is caller-supplied,
        // not AUTOINCREMENT, unlike Gullak. Column position matters neither to SQLite nor to
        // validation, which matches columns by name. CB_Start_month and CB_at_start_FY_mm are
        // INTEGER here but TEXT in OpeningBalance. sub_branch_id is INTEGER here but TEXT in
        // Gullak, and transaction_type is TEXT here but INTEGER in Gullak, so values moved between
        // these tables change storage class.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CashBook` (`userId` INTEGER NOT NULL, `payer_email` TEXT NOT NULL, `payer_name` TEXT NOT NULL, `invoice_file` TEXT NOT NULL, `transaction_type` TEXT NOT NULL, `bill_book_balance` TEXT NOT NULL, `amount` TEXT NOT NULL, `transaction_type_slug` TEXT NOT NULL, `date` TEXT NOT NULL, `status` INTEGER NOT NULL, `opening` TEXT NOT NULL, `Dr` TEXT NOT NULL, `Cr` TEXT NOT NULL, `closing` TEXT NOT NULL, `transaction_status` TEXT NOT NULL, `contact_name` TEXT NOT NULL, `contact_phone` TEXT NOT NULL, `CB_Start_FY` TEXT NOT NULL, `CB_Start_month` INTEGER NOT NULL, `CB_at_start_FY_mm` INTEGER NOT NULL, `e_name` TEXT NOT NULL, `merchant_name` TEXT NOT NULL, `sub_branch` TEXT NOT NULL, `merchant_id` INTEGER NOT NULL, `sub_branch_id` INTEGER NOT NULL, `merchant_branch_id` TEXT NOT NULL, `sub_merchant_id` INTEGER NOT NULL, `transaction_id` INTEGER NOT NULL, `show` INTEGER NOT NULL, `remark` TEXT NOT NULL, `autoSweep` INTEGER NOT NULL, `menu_id` INTEGER NOT NULL, `dr_account_head` INTEGER NOT NULL, `cr_account_head` INTEGER NOT NULL, `remark_maker` TEXT NOT NULL, `dr_account_head_name` TEXT NOT NULL, `cr_account_head_name` TEXT NOT NULL, `display_net_balance` INTEGER NOT NULL, `petty_cash_items` TEXT NOT NULL, `id` INTEGER NOT NULL, `filter_merchant_id` INTEGER NOT NULL, `filter_branch_id` TEXT NOT NULL, `date_order` TEXT NOT NULL, `cashinout` TEXT NOT NULL, `get_opening_balance` INTEGER NOT NULL, `netBalance` INTEGER NOT NULL, `payment_mode` INTEGER NOT NULL, `fiscal_year` TEXT NOT NULL, `created_at` TEXT NOT NULL, `payer_id` INTEGER NOT NULL, `dop_id` INTEGER NOT NULL, `user_name` TEXT NOT NULL, `clarification_date` TEXT NOT NULL, `remarks_date` TEXT NOT NULL, `main_menu_id` INTEGER NOT NULL, `open_day_date` TEXT NOT NULL, `mm_received` INTEGER NOT NULL, `receiver_merchant_id` INTEGER NOT NULL, `receiver_merchant_name` TEXT NOT NULL, `sender_merchant_id` INTEGER NOT NULL, `sender_merchant_name` TEXT NOT NULL, `receiver_rahebar_id` INTEGER NOT NULL, `receiver_rahebar_name` TEXT NOT NULL, `reason_receipt_id` INTEGER NOT NULL, `reason_receipt_name` TEXT NOT NULL, `payment_mode_name` TEXT NOT NULL, `bank_id` INTEGER NOT NULL, `bank_name` TEXT NOT NULL, `transfer_status` TEXT NOT NULL, `account_head_id` INTEGER NOT NULL, `receipt_date` TEXT NOT NULL, `state_id` INTEGER NOT NULL, `state` TEXT NOT NULL, `city_id` INTEGER NOT NULL, `city` TEXT NOT NULL, `delete` INTEGER NOT NULL, `edit` INTEGER NOT NULL, `rahebar_id` INTEGER NOT NULL, `rahebar_name` TEXT NOT NULL, `date_of_transfer` TEXT NOT NULL, `deposit_date` TEXT NOT NULL, `expense_date` TEXT NOT NULL, `reason_list_id` INTEGER NOT NULL, `reason_name` TEXT NOT NULL, `transaction_type_name` TEXT NOT NULL, `payment_modes_slug` TEXT NOT NULL, `dop_amt_id` INTEGER NOT NULL, `amt_type_id` INTEGER NOT NULL, `dr_cr_amt_flag` TEXT NOT NULL, `dop_amt_json_data` TEXT NOT NULL, `status_slug` TEXT NOT NULL, `dop_slug` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // OpeningBalance is keyed on an AUTOINCREMENT id and keeps merchant_id, sub_merchant_id
        // and userId as plain integers, so the schema allows more than one row per merchant.
        // cash_balance, daily_cash_expense_limit and check_daily_expense_limit are TEXT.
        // balanceAdded, approve_opening_balance and day_book_api_call are INTEGER. All 47 columns
        // are NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `OpeningBalance` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `contact_name` TEXT NOT NULL, `contact_phone` TEXT NOT NULL, `CB_Start_FY` TEXT NOT NULL, `CB_Start_month` TEXT NOT NULL, `CB_at_start_FY_mm` TEXT NOT NULL, `cash_balance` TEXT NOT NULL, `cash_book_active` INTEGER NOT NULL, `e_name` TEXT NOT NULL, `merchant_name` TEXT NOT NULL, `merchant_id` INTEGER NOT NULL, `daily_cash_expense_limit` TEXT NOT NULL, `effective_date` TEXT NOT NULL, `contact_email` TEXT NOT NULL, `rahebar_id` INTEGER NOT NULL, `rahebar_name` TEXT NOT NULL, `sub_merchant_id` INTEGER NOT NULL, `sub_merchant_name` TEXT NOT NULL, `userId` INTEGER NOT NULL, `balanceAdded` INTEGER NOT NULL, `check_daily_expense_limit` TEXT NOT NULL, `parent_branch` INTEGER NOT NULL, `display_net_balance` INTEGER NOT NULL, `auto_sweep` INTEGER NOT NULL, `invoice_file` TEXT NOT NULL, `assign_value` INTEGER NOT NULL, `ho_name` TEXT NOT NULL, `ho_ashram_id` TEXT NOT NULL, `trust_code` TEXT NOT NULL, `approve_opening_balance` INTEGER NOT NULL, `day_book_api_call` INTEGER NOT NULL, `ashram_id` TEXT NOT NULL, `parent_branch_open_date` TEXT NOT NULL, `reason_list_id` INTEGER NOT NULL, `dop_name` TEXT NOT NULL, `dop_slug` TEXT NOT NULL, `cr_account_head` INTEGER NOT NULL, `cr_account_head_name` TEXT NOT NULL, `dr_account_head` INTEGER NOT NULL, `dr_account_head_name` TEXT NOT NULL, `payment_mode` INTEGER NOT NULL, `payment_mode_name` TEXT NOT NULL, `payment_modes_slug` TEXT NOT NULL, `transaction_id` INTEGER NOT NULL, `transaction_status` TEXT NOT NULL, `status_slug` TEXT NOT NULL, `enterprise_accounting` TEXT NOT NULL)");
        // Branch is the other 92-column table, keyed on an AUTOINCREMENT id. rahebar_id is TEXT
        // here, whereas Gullak, CashBook, HOBranch, OpeningBalance and HOParentBranch declare
        // rahebar_id as INTEGER. parent_merchant_id and parent_branch are INTEGER. Date fields
        // such as open_date, last_close_date, dayCloseDate and startMonthDate are TEXT, so ORDER
        // BY on them follows string order, not calendar order, unless the text is written year
        // first.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Branch` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` INTEGER NOT NULL, `name` TEXT NOT NULL, `ashram_id` TEXT NOT NULL, `pancard` TEXT NOT NULL, `trust_code` TEXT NOT NULL, `receipt_number_prefix` TEXT NOT NULL, `country_id` INTEGER NOT NULL, `country` TEXT NOT NULL, `state_id` INTEGER NOT NULL, `state` TEXT NOT NULL, `city_id` INTEGER NOT NULL, `city` TEXT NOT NULL, `pincode` TEXT NOT NULL, `landline` TEXT NOT NULL, `full_address` TEXT NOT NULL, `cash_balance` TEXT NOT NULL, `parent_merchant_id` INTEGER NOT NULL, `parent_merchant_ashram_id` TEXT NOT NULL, `parent_merchant_name` TEXT NOT NULL, `parent_branch` INTEGER NOT NULL, `rahebar_id` TEXT NOT NULL, `enterprise_accounting` TEXT NOT NULL, `enterprise_accounting_id` INTEGER NOT NULL, `rahebar_name` TEXT NOT NULL, `rahebar_phone` TEXT NOT NULL, `logo` TEXT NOT NULL, `cash_book_active` INTEGER NOT NULL, `allow_past_day_limit` INTEGER NOT NULL, `sub_branch` TEXT NOT NULL, `auto_sweep` INTEGER NOT NULL, `status` INTEGER NOT NULL, `parent_merchant_is_cash_book_active` INTEGER NOT NULL, `parent_merchant_state_id` INTEGER NOT NULL, `parent_merchant_state` TEXT NOT NULL, `parent_merchant_city_id` INTEGER NOT NULL, `parent_merchant_city` TEXT NOT NULL, `payment_status` TEXT NOT NULL, `offlineBranch` INTEGER NOT NULL, `offlineBranchEdit` INTEGER NOT NULL, `draft_balance` TEXT NOT NULL, `opening_balance` TEXT NOT NULL, `display_net_balance` INTEGER NOT NULL, `effective_date` TEXT NOT NULL, `assign_value` INTEGER NOT NULL, `opening_net_balance` TEXT NOT NULL, `closing_net_balance` TEXT NOT NULL, `last_close_date` TEXT NOT NULL, `open_date` TEXT NOT NULL, `cheaker_checked_date` TEXT NOT NULL, `transactionMaxDate` TEXT NOT NULL, `approveOpeningBalance` INTEGER NOT NULL, `dayCloseBalance` TEXT NOT NULL, `dayCloseDate` TEXT NOT NULL, `dayopenBalance` TEXT NOT NULL, `dayopenDayTotal` TEXT NOT NULL, `dayopenDate` TEXT NOT NULL, `userParentbranchid` TEXT NOT NULL, `user_name` TEXT NOT NULL, `created_at` TEXT NOT NULL, `fiscal_year` TEXT NOT NULL, `check_daily_expense_limit` TEXT NOT NULL, `day_book_api_call` INTEGER NOT NULL, `e_name` TEXT NOT NULL, `invoice_file` TEXT NOT NULL, `CB_Start_FY` TEXT NOT NULL, `set_mpin` INTEGER NOT NULL, `checker_id` TEXT NOT NULL, `checker_username` TEXT NOT NULL, `cheakerDayClose` TEXT NOT NULL, `allow_past_day_after_open_day` INTEGER NOT NULL, `startMonthDate` TEXT NOT NULL, `parentOpenDate` TEXT NOT NULL, `contact_name` TEXT NOT NULL, `CB_Start_month` TEXT NOT NULL, `contact_phone` TEXT NOT NULL, `reason_list_id` INTEGER NOT NULL, `dop_name` TEXT NOT NULL, `dop_slug` TEXT NOT NULL, `cr_account_head` INTEGER NOT NULL, `cr_account_head_name` TEXT NOT NULL, `dr_account_head` INTEGER NOT NULL, `dr_account_head_name` TEXT NOT NULL, `payment_mode` INTEGER NOT NULL, `payment_mode_name` TEXT NOT NULL, `payment_modes_slug` TEXT NOT NULL, `transaction_id` INTEGER NOT NULL, `transaction_status` TEXT NOT NULL, `status_slug` TEXT NOT NULL, `parent_is_selected` INTEGER NOT NULL, `office_branch_incharge` TEXT NOT NULL, `incharge_branch_no` TEXT NOT NULL)");
        // Country rows are keyed by a supplied id. country_code is TEXT, so codes with leading
        // zeros or a plus sign are stored exactly as written.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Country` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `country_code` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // State links to Country only through the plain integer country_id. With no foreign key,
        // deleting a country leaves its states in place. State also has a required city TEXT
        // column, so a state row cannot be inserted without some city value, even an empty one.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `State` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `country_id` INTEGER NOT NULL, `city` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // City reaches upward only through state_id. As with State, keeping that id pointing at an
        // existing row is left to the code that writes it, since SQLite has no constraint here.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `City` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `state_id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // ViewTransactionStatus keeps a required INTEGER named count beside user_id and name,
        // keyed by a supplied id. Because count is NOT NULL, every insert must give it an explicit
        // value, zero included.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ViewTransactionStatus` (`id` INTEGER NOT NULL, `user_id` INTEGER NOT NULL, `name` TEXT NOT NULL, `count` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // HOParentBranch stores city_id as TEXT, while City keys its rows on an INTEGER id. When
        // the two are compared in a join, SQLite's affinity rules convert the text operand to a
        // number first, so '12' matches the City row with id 12.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `HOParentBranch` (`id` INTEGER NOT NULL, `user_id` INTEGER NOT NULL, `name` TEXT NOT NULL, `ashram_id` TEXT NOT NULL, `rahebar_id` INTEGER NOT NULL, `rahebar_name` TEXT NOT NULL, `city_id` TEXT NOT NULL, `city_name` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Bank keeps account_number and ifsc_code as TEXT, so long digit strings and leading zeros
        // survive unchanged. id is the supplied key, and bank_id is a separate integer with no
        // uniqueness.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Bank` (`id` INTEGER NOT NULL, `ho_id` INTEGER NOT NULL, `bank_id` INTEGER NOT NULL, `bank_name` TEXT NOT NULL, `account_type` TEXT NOT NULL, `account_name` TEXT NOT NULL, `account_number` TEXT NOT NULL, `address` TEXT NOT NULL, `branch` TEXT NOT NULL, `ifsc_code` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // PaymentMode has two required name/slug pairs: name with slug, and payment_modes_name
        // with payment_modes_slug. payment_mode_id is separate from the supplied id key and
        // carries no uniqueness constraint.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PaymentMode` (`id` INTEGER NOT NULL, `user_id` INTEGER NOT NULL, `payment_mode_id` INTEGER NOT NULL, `name` TEXT NOT NULL, `slug` TEXT NOT NULL, `payment_modes_name` TEXT NOT NULL, `payment_modes_slug` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // AccountHeadCrDr is one of only two tables with nullable columns: slug, dr_type, cr_type
        // and agent_types_name may hold NULL, while dr and cr stay NOT NULL. The validation map
        // mirrors this with a false not-null flag on those four. Changing the flag on only one
        // side, the statement or the map, makes validation fail.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AccountHeadCrDr` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `slug` TEXT, `dr_type` TEXT, `cr_type` TEXT, `agent_types_id` INTEGER NOT NULL, `agent_types_name` TEXT, `dr` TEXT NOT NULL, `cr` TEXT NOT NULL)");
        // CashBookOfflineOpenClose keeps its four balance columns as REAL, so an amount such as
        // 10.1 is stored as binary floating point and can read back with tiny rounding
        // differences. year_month and FY_month are TEXT here, while LedgerIO declares both as
        // INTEGER.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CashBookOfflineOpenClose` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `merchant_id` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `FY_month` TEXT NOT NULL, `year_month` TEXT NOT NULL, `fiscal_year` TEXT NOT NULL, `Draft_opening_cash_balance_Sys` REAL NOT NULL, `Draft_closing_cash_balance_sys` REAL NOT NULL, `Opening_cash_balance_Sys` REAL NOT NULL, `Closing_cash_balance_sys` REAL NOT NULL, `date_close_cashbook` TEXT NOT NULL)");
        // MerchantDayCashIO stores its four net balances as REAL but day_total as TEXT, so
        // day_total and the balances cannot be added in SQL without a cast. day_close is INTEGER
        // and day_book_date is TEXT. No unique constraint limits rows to one per merchant and
        // date.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MerchantDayCashIO` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` INTEGER NOT NULL, `merchant_id` INTEGER NOT NULL, `day_book_date` TEXT NOT NULL, `opening_net_balance` REAL NOT NULL, `closing_net_balance` REAL NOT NULL, `opening_draft_net_balance` REAL NOT NULL, `closing_draft_net_balance` REAL NOT NULL, `year_month` TEXT NOT NULL, `fiscal_year` TEXT NOT NULL, `FY_month` TEXT NOT NULL, `day_close` INTEGER NOT NULL, `day_total` TEXT NOT NULL)");
        // DayOpenClose stores month as INTEGER, whereas Gullak's month is TEXT. autoSweep and
        // parent are required INTEGER columns, and date_close_cashbook and branchName are TEXT.
        // The id is AUTOINCREMENT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DayOpenClose` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `merchant_id` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `autoSweep` INTEGER NOT NULL, `parent` INTEGER NOT NULL, `branchName` TEXT NOT NULL, `month` INTEGER NOT NULL, `date_close_cashbook` TEXT NOT NULL)");
        // LastOpenDateBranch pairs merchant_id with parentMerchantId and two TEXT dates, openDate
        // and lastDayClose. It mixes snake_case and camelCase column names; validation matches
        // names exactly, so a migration must copy that spelling.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LastOpenDateBranch` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` INTEGER NOT NULL, `merchant_id` INTEGER NOT NULL, `parentMerchantId` INTEGER NOT NULL, `openDate` TEXT NOT NULL, `lastDayClose` TEXT NOT NULL)");
        // CommonData is reported in validation errors under com.ixravex.model, not
        // com.ixravex.roomDB.entity. Its table name and 20 columns have to match that class.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CommonData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `user_id` INTEGER NOT NULL, `name` TEXT NOT NULL, `title` TEXT NOT NULL, `isSelected` INTEGER NOT NULL, `account_head_name` TEXT NOT NULL, `account_head_id` INTEGER NOT NULL, `CashExpenseLimit` INTEGER NOT NULL, `dr_account_head_name` TEXT NOT NULL, `cr_account_head_name` TEXT NOT NULL, `item_title` TEXT NOT NULL, `invoice_file` TEXT NOT NULL, `amount` TEXT NOT NULL, `bill_no` TEXT NOT NULL, `bill_date` TEXT NOT NULL, `dr_account_head` INTEGER NOT NULL, `cr_account_head` INTEGER NOT NULL, `dr_type` TEXT NOT NULL, `cr_type` TEXT NOT NULL, `payment_mode_name` TEXT NOT NULL)");
        // UserList is keyed by admin_id, not user_id. One admin_id maps to at most one row, and a
        // second insert with the same admin_id conflicts with it. user_id, status, required_otp,
        // duplicate_name and show_only_my_data are ordinary required integers.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `UserList` (`admin_id` INTEGER NOT NULL, `user_id` INTEGER NOT NULL, `name` TEXT NOT NULL, `fname` TEXT NOT NULL, `lname` TEXT NOT NULL, `phone` TEXT NOT NULL, `email` TEXT NOT NULL, `status` INTEGER NOT NULL, `required_otp` INTEGER NOT NULL, `profile_image` TEXT NOT NULL, `created_at` TEXT NOT NULL, `duplicate_name` INTEGER NOT NULL, `instruction_help` TEXT NOT NULL, `help` TEXT NOT NULL, `show_only_my_data` INTEGER NOT NULL, PRIMARY KEY(`admin_id`))");
        // MpinData stores mpin as INTEGER, while User keeps its own mpin column as TEXT. A number
        // cannot carry leading zeros, so a PIN written as 0123 is held as 123 in this table,
        // unlike the text column in User.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MpinData` (`id` INTEGER NOT NULL, `mpin` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // BookByForm is keyed by a supplied book_id and has a column named transaction, which is
        // an SQL keyword. The backticks make that name legal here, and any hand-written query that
        // touches it has to quote it the same way.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `BookByForm` (`book_id` INTEGER NOT NULL, `user_id` INTEGER NOT NULL, `status` INTEGER NOT NULL, `book_slug` TEXT NOT NULL, `book_name` TEXT NOT NULL, `transaction` TEXT NOT NULL, PRIMARY KEY(`book_id`))");
        // SbookData is the only table with a TEXT key. order_id is declared TEXT with PRIMARY KEY,
        // so it is not a rowid alias, and SQLite enforces its uniqueness through an automatic
        // index; '42' and '042' count as different keys. Of its 40 columns only user_id and
        // folder_selected are INTEGER. Ids such as merchant_id, dop_id and payment_mode_id are
        // stored as text.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SbookData` (`user_id` INTEGER NOT NULL, `amount` TEXT NOT NULL, `city` TEXT NOT NULL, `cr_account_head` TEXT NOT NULL, `cr_account_head_name` TEXT NOT NULL, `date` TEXT NOT NULL, `dop_id` TEXT NOT NULL, `dop_name` TEXT NOT NULL, `dr_account_head` TEXT NOT NULL, `dr_account_head_name` TEXT NOT NULL, `email` TEXT NOT NULL, `expense_date` TEXT NOT NULL, `fiscal_year` TEXT NOT NULL, `fname` TEXT NOT NULL, `gender` TEXT NOT NULL, `ho_name` TEXT NOT NULL, `item_amount` TEXT NOT NULL, `item_name` TEXT NOT NULL, `lname` TEXT NOT NULL, `merchant_id` TEXT NOT NULL, `merchant_name` TEXT NOT NULL, `order_id` TEXT NOT NULL, `payment_mode` TEXT NOT NULL, `payment_mode_id` TEXT NOT NULL, `phone` TEXT NOT NULL, `short_code` TEXT NOT NULL, `state` TEXT NOT NULL, `status` TEXT NOT NULL, `transaction_slug` TEXT NOT NULL, `trust_code` TEXT NOT NULL, `user_address` TEXT NOT NULL, `zipcode` TEXT NOT NULL, `size` TEXT NOT NULL, `fileName` TEXT NOT NULL, `type` TEXT NOT NULL, `transaction_type_name` TEXT NOT NULL, `status_id` TEXT NOT NULL, `last_modified_date` TEXT NOT NULL, `folder_path` TEXT NOT NULL, `folder_selected` INTEGER NOT NULL, PRIMARY KEY(`order_id`))");
        // SbookMonthData holds a branchName and a monthName for a user_id, with an AUTOINCREMENT
        // id. Nothing in the schema stops the same branch and month being stored twice for one
        // user.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SbookMonthData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `user_id` INTEGER NOT NULL, `branchName` TEXT NOT NULL, `monthName` TEXT NOT NULL)");
        // MyBook uses a supplied id key, with order_book_id and merchant_id as separate plain
        // integers. book_name, status and book_slug have the same names and types as the matching
        // columns in BookByForm.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MyBook` (`id` INTEGER NOT NULL, `user_id` INTEGER NOT NULL, `order_book_id` INTEGER NOT NULL, `merchant_id` INTEGER NOT NULL, `book_name` TEXT NOT NULL, `status` INTEGER NOT NULL, `book_slug` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // OpeningClosingBranchYearMonth is keyed on a supplied id, not on the merchantId and
        // yearMonth pair, so the schema allows several rows for one merchant and month. openingBal
        // and closingBal are TEXT, and yearMonth is TEXT as well.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `OpeningClosingBranchYearMonth` (`id` INTEGER NOT NULL, `user_id` INTEGER NOT NULL, `merchantId` INTEGER NOT NULL, `yearMonth` TEXT NOT NULL, `openingBal` TEXT NOT NULL, `closingBal` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Messages stores keyword/value text pairs with language_id, unique_number and
        // message_type as integers, plus a type name and icon as text. This statement puts no
        // UNIQUE constraint on unique_number, so SQLite accepts repeated values in that column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Messages` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `language_id` INTEGER NOT NULL, `unique_number` INTEGER NOT NULL, `message_type` INTEGER NOT NULL, `message_type_name` TEXT NOT NULL, `message_type_icon` TEXT NOT NULL, `keyword` TEXT NOT NULL, `value` TEXT NOT NULL)");
        // AccountHeadCrDrDOP is the second table with nullable columns: slug and trx_type may be
        // NULL, while dop, its other TEXT column, may not. user_id, ho_id and trx_id are required
        // integers, and id is AUTOINCREMENT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AccountHeadCrDrDOP` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `user_id` INTEGER NOT NULL, `ho_id` INTEGER NOT NULL, `slug` TEXT, `trx_type` TEXT, `trx_id` INTEGER NOT NULL, `dop` TEXT NOT NULL)");
        // VoucherType keeps voucher_type_id apart from its AUTOINCREMENT id, so the same
        // voucher_type_id can appear on several rows. status, isClickVoucher and main_menu_id are
        // INTEGER, and dop is required TEXT, the same column name and type that AccountHeadCrDrDOP
        // uses.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `VoucherType` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `user_id` INTEGER NOT NULL, `voucher_type_id` INTEGER NOT NULL, `voucher_type` TEXT NOT NULL, `status` INTEGER NOT NULL, `isClickVoucher` INTEGER NOT NULL, `main_menu_id` INTEGER NOT NULL, `dop` TEXT NOT NULL)");
        // MyAccount is keyed on an AUTOINCREMENT aId, leaving id as a plain integer that can
        // repeat. Its 28 columns and their types match MyBranch exactly, so INSERT INTO one SELECT
        // from the other by column name needs no conversion. Several names, such as user_token,
        // device_model_name and android_device_id, also appear in User with the same TEXT type.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MyAccount` (`aId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER NOT NULL, `user_id` INTEGER NOT NULL, `user_name` TEXT NOT NULL, `pincode` TEXT NOT NULL, `email` TEXT NOT NULL, `profile_images` TEXT NOT NULL, `address` TEXT NOT NULL, `pancard` TEXT NOT NULL, `gst` TEXT NOT NULL, `website` TEXT NOT NULL, `short_code` TEXT NOT NULL, `ashram_id` TEXT NOT NULL, `merchant_name` TEXT NOT NULL, `country` TEXT NOT NULL, `state` TEXT NOT NULL, `city` TEXT NOT NULL, `logo` TEXT NOT NULL, `created_at` TEXT NOT NULL, `user_token` TEXT NOT NULL, `login_user_id` INTEGER NOT NULL, `user_is_login` INTEGER NOT NULL, `user_login` INTEGER NOT NULL, `checker` INTEGER NOT NULL, `user_permission` TEXT NOT NULL, `device_model_name` TEXT NOT NULL, `android_device_id` TEXT NOT NULL, `account_selected` INTEGER NOT NULL)");
        // TAGMaster defines tags by tagName, tagText, an INTEGER tagValue and a tagIcon string.
        // ImageTags repeats the first three alongside its own tagId integer, and no foreign key
        // links the two tables.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TAGMaster` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `tagName` TEXT NOT NULL, `tagText` TEXT NOT NULL, `tagValue` INTEGER NOT NULL, `tagIcon` TEXT NOT NULL)");
        // ImageTags copies tagName, tagText and tagValue into every row instead of only referring
        // to TAGMaster, so an edit to a tag in TAGMaster leaves earlier copies here unchanged.
        // imagePath, imageName and taggedDate are required text.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ImageTags` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `tagId` INTEGER NOT NULL, `tagName` TEXT NOT NULL, `tagText` TEXT NOT NULL, `tagValue` INTEGER NOT NULL, `imagePath` TEXT NOT NULL, `imageName` TEXT NOT NULL, `taggedDate` TEXT NOT NULL)");
        // HelpData is reported under com.ixravex.model in validation errors. Its three text
        // columns are all required.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `HelpData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `role_help` TEXT NOT NULL, `help` TEXT NOT NULL, `contact_help` TEXT NOT NULL)");
        // DOPTag stores dop_id, dop_name and dop_slug with a group_id and group_name. dop_id is a
        // plain integer with no foreign key to DOP, and the id is AUTOINCREMENT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DOPTag` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `dop_id` INTEGER NOT NULL, `dop_name` TEXT NOT NULL, `dop_slug` TEXT NOT NULL, `group_id` INTEGER NOT NULL, `group_name` TEXT NOT NULL)");
        // DOPAmount keeps dr_cr_amt_flag as TEXT, the same name and type used in Gullak and
        // CashBook. dop_amt_id, dop_amt_type_id and mandatory_dop_amt are INTEGER, and each has a
        // matching name or slug text column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DOPAmount` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `dop_amt_id` INTEGER NOT NULL, `dop_amt_name` TEXT NOT NULL, `dop_amt_slug` TEXT NOT NULL, `dop_amt_type_id` INTEGER NOT NULL, `dop_amt_type_name` TEXT NOT NULL, `dop_amt_type_slug` TEXT NOT NULL, `dr_cr_amt_flag` TEXT NOT NULL, `mandatory_dop_amt` INTEGER NOT NULL)");
        // RegistrationType is keyed by a supplied id and stores enterprise_id as INTEGER, as
        // HOBranch does, while AgentSupplier keeps its enterprise_id as TEXT. agent_type_id and
        // merchant_id are plain integers.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `RegistrationType` (`id` INTEGER NOT NULL, `agent_type_slug` TEXT NOT NULL, `name` TEXT NOT NULL, `status` INTEGER NOT NULL, `agent_type_id` INTEGER NOT NULL, `enterprise_id` INTEGER NOT NULL, `merchant_id` INTEGER NOT NULL, `agent_type_name` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // AgentSupplier has 32 required columns and an AUTOINCREMENT id. enterprise_id is TEXT
        // here, although RegistrationType and HOBranch declare enterprise_id as INTEGER. pancard,
        // gst and tan are TEXT alongside their image counterparts pan_image, gst_image and
        // tan_image. country, state and city are stored both as integer ids and as text names.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AgentSupplier` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `supplier_type_id` INTEGER NOT NULL, `agent_types_slug` TEXT NOT NULL, `enterprise_id` TEXT NOT NULL, `ho_id` INTEGER NOT NULL, `slug` TEXT NOT NULL, `email` TEXT NOT NULL, `mobile` TEXT NOT NULL, `address` TEXT NOT NULL, `country_id` INTEGER NOT NULL, `state_id` INTEGER NOT NULL, `city_id` INTEGER NOT NULL, `pincode` TEXT NOT NULL, `logo` TEXT NOT NULL, `pancard` TEXT NOT NULL, `gst` TEXT NOT NULL, `website` TEXT NOT NULL, `is_subscribe` INTEGER NOT NULL, `merchant_id` INTEGER NOT NULL, `check_duplicate_name` INTEGER NOT NULL, `pan_image` TEXT NOT NULL, `gst_image` TEXT NOT NULL, `tan_image` TEXT NOT NULL, `tan` TEXT NOT NULL, `country` TEXT NOT NULL, `state` TEXT NOT NULL, `city` TEXT NOT NULL, `merchant_name` TEXT NOT NULL, `agent_register_type_name` TEXT NOT NULL, `agent_types_title` TEXT NOT NULL, `agent_types_id` INTEGER NOT NULL)");
        // MerchantRepType is a three-column id/slug/title table whose key is supplied by the
        // caller.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MerchantRepType` (`id` INTEGER NOT NULL, `slug` TEXT NOT NULL, `title` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // LedgerIO declares its balance columns as INTEGER: Opening_cash_balance_Sys, the Dr and
        // Cr openings, dr_balance, cr_balance and Closing_cash_balance_sys. Under SQLite's
        // affinity rules a fractional value such as 12.5 written there is kept as REAL in that row
        // rather than truncated. ashram_id is INTEGER here and in PaymentModeCashLedger, but TEXT
        // in the other tables that have it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LedgerIO` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `merchant_id` INTEGER NOT NULL, `account_head_id` INTEGER NOT NULL, `account_head_name` TEXT NOT NULL, `account_group_id` INTEGER NOT NULL, `account_group_name` TEXT NOT NULL, `parent_merchant_account_group_id` INTEGER NOT NULL, `parent_merchant_account_group_name` TEXT NOT NULL, `merchant_name` TEXT NOT NULL, `ashram_id` INTEGER NOT NULL, `receipt_number_prefix` TEXT NOT NULL, `year_month` INTEGER NOT NULL, `fiscal_year` TEXT NOT NULL, `FY_month` INTEGER NOT NULL, `Opening_cash_balance_Sys` INTEGER NOT NULL, `Dr_Opening_cash_balance_Sys` INTEGER NOT NULL, `Cr_Opening_cash_balance_Sys` INTEGER NOT NULL, `dr_balance` INTEGER NOT NULL, `cr_balance` INTEGER NOT NULL, `Closing_cash_balance_sys` INTEGER NOT NULL, `Dr_is_ledger_opening` TEXT NOT NULL, `Cr_is_ledger_opening` TEXT NOT NULL, `is_close_cashbook` INTEGER NOT NULL, `is_cash_account` INTEGER NOT NULL)");
        // PaymentModeCashLedger repeats LedgerIO's 24 columns with the same names and types and
        // adds payment_mode (TEXT), payment_mode_id and payment_mode_name, for 27 in total.
        // Because the shared part is identical, rows can be copied between the two tables column
        // for column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PaymentModeCashLedger` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `merchant_id` INTEGER NOT NULL, `account_head_id` INTEGER NOT NULL, `account_head_name` TEXT NOT NULL, `account_group_id` INTEGER NOT NULL, `account_group_name` TEXT NOT NULL, `parent_merchant_account_group_id` INTEGER NOT NULL, `parent_merchant_account_group_name` TEXT NOT NULL, `merchant_name` TEXT NOT NULL, `ashram_id` INTEGER NOT NULL, `receipt_number_prefix` TEXT NOT NULL, `year_month` INTEGER NOT NULL, `fiscal_year` TEXT NOT NULL, `FY_month` INTEGER NOT NULL, `Opening_cash_balance_Sys` INTEGER NOT NULL, `Dr_Opening_cash_balance_Sys` INTEGER NOT NULL, `Cr_Opening_cash_balance_Sys` INTEGER NOT NULL, `dr_balance` INTEGER NOT NULL, `cr_balance` INTEGER NOT NULL, `Closing_cash_balance_sys` INTEGER NOT NULL, `Dr_is_ledger_opening` TEXT NOT NULL, `Cr_is_ledger_opening` TEXT NOT NULL, `is_close_cashbook` INTEGER NOT NULL, `is_cash_account` INTEGER NOT NULL, `payment_mode` TEXT NOT NULL, `payment_mode_id` INTEGER NOT NULL, `payment_mode_name` TEXT NOT NULL)");
        // AccountHeadList has an AUTOINCREMENT id. is_check_limit, is_prefix, is_default,
        // is_ledger_restrictions, cash_limit and agent_types are INTEGER. parent_merchant_id is
        // TEXT here, whereas Branch and HOBranch declare parent_merchant_id as INTEGER.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AccountHeadList` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `status` INTEGER NOT NULL, `account_group_id` INTEGER NOT NULL, `account_group_name` TEXT NOT NULL, `cash_limit` INTEGER NOT NULL, `is_check_limit` INTEGER NOT NULL, `is_prefix` INTEGER NOT NULL, `is_default` INTEGER NOT NULL, `is_ledger_restrictions` INTEGER NOT NULL, `agent_types` INTEGER NOT NULL, `agent_type_name` TEXT NOT NULL, `parent_merchant_id` TEXT NOT NULL)");
        // AccountGroupList stores is_ledger_opening as TEXT but is_ledger_restrictions as INTEGER.
        // parent_account_group is a TEXT value, not an integer key into this table.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AccountGroupList` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `is_ledger_opening` TEXT NOT NULL, `is_ledger_restrictions` INTEGER NOT NULL, `status` INTEGER NOT NULL, `parent_account_group` TEXT NOT NULL)");
        // AccountSubGroupList points to its parent group through parent_id and copies parent_name
        // and parent_status. Its two ledger columns keep the same TEXT and INTEGER types as in
        // AccountGroupList.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AccountSubGroupList` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `parent_id` INTEGER NOT NULL, `parent_name` TEXT NOT NULL, `parent_status` INTEGER NOT NULL, `is_ledger_opening` TEXT NOT NULL, `is_ledger_restrictions` INTEGER NOT NULL)");
        // Enterprise is an id/name table with an AUTOINCREMENT id. SQLite picks the id when an
        // insert leaves it out or passes NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Enterprise` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL)");
        // MyBranch repeats MyAccount's 28 columns exactly, the aId key included. The two are still
        // separate tables with separate AUTOINCREMENT counters, so the same aId value can name
        // different rows in each.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MyBranch` (`aId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER NOT NULL, `user_id` INTEGER NOT NULL, `user_name` TEXT NOT NULL, `pincode` TEXT NOT NULL, `email` TEXT NOT NULL, `profile_images` TEXT NOT NULL, `address` TEXT NOT NULL, `pancard` TEXT NOT NULL, `gst` TEXT NOT NULL, `website` TEXT NOT NULL, `short_code` TEXT NOT NULL, `ashram_id` TEXT NOT NULL, `merchant_name` TEXT NOT NULL, `country` TEXT NOT NULL, `state` TEXT NOT NULL, `city` TEXT NOT NULL, `logo` TEXT NOT NULL, `created_at` TEXT NOT NULL, `user_token` TEXT NOT NULL, `login_user_id` INTEGER NOT NULL, `user_is_login` INTEGER NOT NULL, `user_login` INTEGER NOT NULL, `checker` INTEGER NOT NULL, `user_permission` TEXT NOT NULL, `device_model_name` TEXT NOT NULL, `android_device_id` TEXT NOT NULL, `account_selected` INTEGER NOT NULL)");
        // room_master_table is Room's own bookkeeping table and not one of the 53 entity tables.
        // It is absent from the drop, clear and invalidation-tracker lists, so its row survives a
        // destructive migration and clearAllTables.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Writes the schema's identity hash under the fixed row id 42. INSERT OR REPLACE
        // overwrites that row if it already exists, so rerunning createAllTables after a
        // destructive migration does not fail. The string must equal the first hash passed to
        // RoomOpenHelper at the end of this delegate. On later opens Room reads this row and
        // refuses the file when the value matches neither that hash nor the legacy one.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '349850e3f9e674e594d7935b3b47e184')");
      }

      // RoomOpenHelper calls this when it falls back to destructive migration, just before
      // createAllTables rebuilds the schema, so every row in the 53 entity tables is lost. IF
      // EXISTS keeps a drop from failing on a table that an older schema version never had.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // No table declares foreign keys, so the drop order carries no dependency; it simply
        // follows the order of createAllTables.
        _db.execSQL("DROP TABLE IF EXISTS `User`");
        _db.execSQL("DROP TABLE IF EXISTS `Gullak`");
        _db.execSQL("DROP TABLE IF EXISTS `CashBalance`");
        _db.execSQL("DROP TABLE IF EXISTS `HOBranch`");
        _db.execSQL("DROP TABLE IF EXISTS `TransactionStatus`");
        _db.execSQL("DROP TABLE IF EXISTS `DOP`");
        _db.execSQL("DROP TABLE IF EXISTS `Supplier`");
        _db.execSQL("DROP TABLE IF EXISTS `AccountHead`");
        _db.execSQL("DROP TABLE IF EXISTS `SubBranchBalance`");
        _db.execSQL("DROP TABLE IF EXISTS `Rahebar`");
        _db.execSQL("DROP TABLE IF EXISTS `ReasonReceipt`");
        _db.execSQL("DROP TABLE IF EXISTS `CashBook`");
        _db.execSQL("DROP TABLE IF EXISTS `OpeningBalance`");
        _db.execSQL("DROP TABLE IF EXISTS `Branch`");
        _db.execSQL("DROP TABLE IF EXISTS `Country`");
        _db.execSQL("DROP TABLE IF EXISTS `State`");
        _db.execSQL("DROP TABLE IF EXISTS `City`");
        _db.execSQL("DROP TABLE IF EXISTS `ViewTransactionStatus`");
        _db.execSQL("DROP TABLE IF EXISTS `HOParentBranch`");
        _db.execSQL("DROP TABLE IF EXISTS `Bank`");
        _db.execSQL("DROP TABLE IF EXISTS `PaymentMode`");
        _db.execSQL("DROP TABLE IF EXISTS `AccountHeadCrDr`");
        _db.execSQL("DROP TABLE IF EXISTS `CashBookOfflineOpenClose`");
        _db.execSQL("DROP TABLE IF EXISTS `MerchantDayCashIO`");
        _db.execSQL("DROP TABLE IF EXISTS `DayOpenClose`");
        _db.execSQL("DROP TABLE IF EXISTS `LastOpenDateBranch`");
        _db.execSQL("DROP TABLE IF EXISTS `CommonData`");
        _db.execSQL("DROP TABLE IF EXISTS `UserList`");
        _db.execSQL("DROP TABLE IF EXISTS `MpinData`");
        _db.execSQL("DROP TABLE IF EXISTS `BookByForm`");
        _db.execSQL("DROP TABLE IF EXISTS `SbookData`");
        _db.execSQL("DROP TABLE IF EXISTS `SbookMonthData`");
        _db.execSQL("DROP TABLE IF EXISTS `MyBook`");
        _db.execSQL("DROP TABLE IF EXISTS `OpeningClosingBranchYearMonth`");
        _db.execSQL("DROP TABLE IF EXISTS `Messages`");
        _db.execSQL("DROP TABLE IF EXISTS `AccountHeadCrDrDOP`");
        _db.execSQL("DROP TABLE IF EXISTS `VoucherType`");
        _db.execSQL("DROP TABLE IF EXISTS `MyAccount`");
        _db.execSQL("DROP TABLE IF EXISTS `TAGMaster`");
        _db.execSQL("DROP TABLE IF EXISTS `ImageTags`");
        _db.execSQL("DROP TABLE IF EXISTS `HelpData`");
        _db.execSQL("DROP TABLE IF EXISTS `DOPTag`");
        _db.execSQL("DROP TABLE IF EXISTS `DOPAmount`");
        _db.execSQL("DROP TABLE IF EXISTS `RegistrationType`");
        _db.execSQL("DROP TABLE IF EXISTS `AgentSupplier`");
        _db.execSQL("DROP TABLE IF EXISTS `MerchantRepType`");
        _db.execSQL("DROP TABLE IF EXISTS `LedgerIO`");
        _db.execSQL("DROP TABLE IF EXISTS `PaymentModeCashLedger`");
        _db.execSQL("DROP TABLE IF EXISTS `AccountHeadList`");
        _db.execSQL("DROP TABLE IF EXISTS `AccountGroupList`");
        _db.execSQL("DROP TABLE IF EXISTS `AccountSubGroupList`");
        _db.execSQL("DROP TABLE IF EXISTS `Enterprise`");
        _db.execSQL("DROP TABLE IF EXISTS `MyBranch`");
        // mCallbacks is null when no RoomDatabase.Callback was registered, hence the check.
        // Callbacks get onDestructiveMigration after the drops and before createAllTables runs, so
        // at that moment the entity tables do not exist and a callback must not query them.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs after createAllTables when the file is new, and hands the database to each registered
      // callback's onCreate, the usual place to insert starting rows. With no callbacks registered
      // it does nothing.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // Same null guard as in dropAllTables: callbacks are optional, and a null list means none
        // were added.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open, after creation or migration has finished, so the schema is complete
      // when this code sees the database.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the open handle in RoomDatabase's mDatabase field first. Code that goes through
        // this RoomDatabase, including the tracker setup and the callbacks below, then works
        // against the database just opened.
        mDatabase = _db;
        // Sets up invalidation tracking on this connection. Room creates a temporary table that
        // records which tracked tables were written. Without this step, observers of the 53 tables
        // named in createInvalidationTracker would not learn of writes.
        internalInitInvalidationTracker(_db);
        // Callbacks run only after tracking is ready, so writes they make in onOpen are seen by
        // observers.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // RoomOpenHelper calls this before it runs any migration.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes the triggers Room uses to keep FTS tables in step with their content tables, so
        // a migration can alter tables without them firing. This schema declares no FTS tables, so
        // normally there is nothing to remove, and the call then changes nothing.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Compares the expected shape of the tables with the live ones and stops at the first
      // mismatch. It then returns an invalid result whose message names the table, its class, and
      // the expected and found descriptions. RoomOpenHelper runs this after migrations, and when
      // room_master_table cannot supply an identity. It turns an invalid result into an
      // IllegalStateException, so a migration that forgets a column fails at open, not at the
      // first query. This method checks 38 tables; onValidateSchema2 checks the other 15.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Expected columns for User, with the map sized to its 63 entries. Each Column takes the
        // name, the declared type, the not-null flag, the column's position in the primary key, a
        // default value and the origin. Position 1 marks the single key column and 0 the rest, so
        // here only userId has 1. The type string is reduced to an SQLite affinity, so INTEGER and
        // INT compare equal.
        final HashMap<String, TableInfo.Column> _columnsUser = new HashMap<String, TableInfo.Column>(63);
        _columnsUser.put("userId", new TableInfo.Column("userId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("fname", new TableInfo.Column("fname", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("lname", new TableInfo.Column("lname", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("email", new TableInfo.Column("email", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("upass", new TableInfo.Column("upass", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("phone", new TableInfo.Column("phone", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("phone_otp", new TableInfo.Column("phone_otp", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("gender", new TableInfo.Column("gender", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("address", new TableInfo.Column("address", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("zipcode", new TableInfo.Column("zipcode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("state_id", new TableInfo.Column("state_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("state", new TableInfo.Column("state", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("logo_url", new TableInfo.Column("logo_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("document_image", new TableInfo.Column("document_image", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("city_id", new TableInfo.Column("city_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("city", new TableInfo.Column("city", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("country_id", new TableInfo.Column("country_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("country_name", new TableInfo.Column("country_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("country_code", new TableInfo.Column("country_code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("pancard", new TableInfo.Column("pancard", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("document_id", new TableInfo.Column("document_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("document_name", new TableInfo.Column("document_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("merchant_id", new TableInfo.Column("merchant_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("merchant_name", new TableInfo.Column("merchant_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("receipt_number_prefix", new TableInfo.Column("receipt_number_prefix", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("logout", new TableInfo.Column("logout", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("required_otp", new TableInfo.Column("required_otp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("valid_trustcode", new TableInfo.Column("valid_trustcode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("menu", new TableInfo.Column("menu", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("govt_id_number", new TableInfo.Column("govt_id_number", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("checker", new TableInfo.Column("checker", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("set_mpin", new TableInfo.Column("set_mpin", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("mpin", new TableInfo.Column("mpin", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("title", new TableInfo.Column("title", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("title_name", new TableInfo.Column("title_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("cash_balance", new TableInfo.Column("cash_balance", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("order_id", new TableInfo.Column("order_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("hide_show_timestamp", new TableInfo.Column("hide_show_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("outside_open", new TableInfo.Column("outside_open", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("date_order", new TableInfo.Column("date_order", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("profile_image", new TableInfo.Column("profile_image", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("device_model_name", new TableInfo.Column("device_model_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("android_device_id", new TableInfo.Column("android_device_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("user_name", new TableInfo.Column("user_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("pincode", new TableInfo.Column("pincode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("profile_images", new TableInfo.Column("profile_images", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("gst", new TableInfo.Column("gst", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("website", new TableInfo.Column("website", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("short_code", new TableInfo.Column("short_code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("ashram_id", new TableInfo.Column("ashram_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("country", new TableInfo.Column("country", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("logo", new TableInfo.Column("logo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("created_at", new TableInfo.Column("created_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("user_token", new TableInfo.Column("user_token", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("login_user_id", new TableInfo.Column("login_user_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("user_is_login", new TableInfo.Column("user_is_login", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("user_login", new TableInfo.Column("user_login", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("user_permission", new TableInfo.Column("user_permission", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("menu_origional", new TableInfo.Column("menu_origional", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("is_group_account", new TableInfo.Column("is_group_account", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // User declares no foreign keys and no indices, so both sets are empty. An index added to
        // the live table with CREATE INDEX would show up in the found description and fail the
        // comparison.
        final HashSet<TableInfo.ForeignKey> _foreignKeysUser = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUser = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUser = new TableInfo("User", _columnsUser, _foreignKeysUser, _indicesUser);
        final TableInfo _existingUser = TableInfo.read(_db, "User");
        if (!_infoUser.equals(_existingUser)) {
          // The message gives the table, its entity class, then the Expected and Found
          // descriptions on separate lines. RoomOpenHelper puts it into the exception text, which
          // makes the exception the place to read when an upgrade breaks.
          return new RoomOpenHelper.ValidationResult(false, "User(com.ixravex.roomDB.entity.User).\n"
                  + " Expected:\n" + _infoUser + "\n"
                  + " Found:\n" + _existingUser);
        }
        // Gullak's map holds 109 entries. The key position 1 sits on id, not on the first-declared
        // u_id, matching the statement in createAllTables. A migration that rebuilt Gullak without
        // AUTOINCREMENT would still pass here, because that keyword is not part of what is
        // compared.
        final HashMap<String, TableInfo.Column> _columnsGullak = new HashMap<String, TableInfo.Column>(109);
        _columnsGullak.put("u_id", new TableInfo.Column("u_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGullak.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGullak.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGullak.put("slug", new TableInfo.Column("slug", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGullak.put("merchant_id", new TableInfo.Column("merchant_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGullak.put("merchant_branch_id", new TableInfo.Column("merchant_branch_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGullak.put("merchant_name", new TableInfo.Column("merchant_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGullak.put("sub_merchant_id", new TableInfo.Column("sub_merchant_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGullak.put("sub_branch_id", new TableInfo.Column("sub_branch_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGullak.put("sub_branch", new TableInfo.Column("sub_branch", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGullak.put("sub_branch_auto_sweep", new TableInfo.Column("sub_branch_auto_sweep", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGullak.put("amount", new TableInfo.Column("amount", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGullak.put("invoice_file", new TableInfo.Column("invoice_file", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGullak.put("transaction_type", new TableInfo.Column("transaction_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGullak.put("payment_mode", new TableInfo.Column("payment_mode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGullak.put("payment_status", new TableInfo.Column("payment_status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGullak.put("receipt_date", new TableInfo.Column("receipt_date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGullak.put("state_id", new TableInfo.Column("state_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGullak.put("state", new TableInfo.Column("state", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGullak.put("city_id", new TableInfo.Column("city_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGullak.put("city", new TableInfo.Column("city", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGullak.put("transaction_status", new TableInfo.Column("transaction_status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGullak.put("transaction_id", new TableInfo.Column("transaction_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGullak.put("currentDate", new TableInfo.Column("currentDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGullak.put("date", new TableInfo.Column("date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGullak.put("delete", new TableInfo.Column("delete", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGullak.put("edit", new TableInfo.Column("edit", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGullak.put("bill_book_balance", new TableInfo.Column("bill_book_balance", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGullak.put("receiver_merchant_id", new TableInfo.Column("receiver_merchant_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGullak.put("receiver_merchant_name", new TableInfo.Column("receiver_merchant_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGullak.put("receiver_merchant_slug", new TableInfo.Column("receiver_merchant_slug", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGullak.put("sender_merchant_id", new TableInfo.Column("sender_merchant_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGullak.put("sender_merchant_name", new TableInfo.Column("sender_merchant_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGullak.put("sender_merchant_slug", new TableInfo.Column("sender_merchant_slug", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGullak.put("receiver_rahebar_id", new TableInfo.Column("receiver_rahebar_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGullak.put("receiver_rahebar_name", new TableInfo.Column("receiver_rahebar_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGullak.put("rahebar_id", new TableInfo.Column("rahebar_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGullak.put("rahebar_name", new TableInfo.Column("rahebar_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGullak.put("reason_receipt_id", new TableInfo.Column("reason_receipt_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGullak.put("reason_receipt_name", new TableInfo.Column("reason_receipt_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGullak.put("date_of_transfer", new TableInfo.Column("date_of_transfer", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGullak.put("deposit_date", new TableInfo.Column("deposit_date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGullak.put("remark", new TableInfo.Column("remark", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGullak.put("expense_date", new TableInfo.Column("expense_date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGullak.put("reason_list_id", new TableInfo.Column("reason_list_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGullak.put("reason_name", new TableInfo.Column("reason_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGullak.put("user_type", new TableInfo.Column("user_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGullak.put("payer_id", new TableInfo.Column("payer_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGullak.put("payer_name", new TableInfo.Column("payer_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGullak.put("payer_pancard", new TableInfo.Column("payer_pancard", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGullak.put("fiscal_year", new TableInfo.Column("fiscal_year", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGullak.put("tvRemark", new TableInfo.Column("tvRemark", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGullak.put("petty_cash_items", new TableInfo.Column("petty_cash_items", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGullak.put("draftDB", new TableInfo.Column("draftDB", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGullak.put("autoSwipe1", new TableInfo.Column("autoSwipe1", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGullak.put("autoSwipe2", new TableInfo.Column("autoSwipe2", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGullak.put("payment_mode_name", new TableInfo.Column("payment_mode_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGullak.put("menu_id", new TableInfo.Column("menu_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGullak.put("dr_account_head", new TableInfo.Column("dr_account_head", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGullak.put("cr_account_head", new TableInfo.Column("cr_account_head", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGullak.put("remark_maker", new TableInfo.Column("remark_maker", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGullak.put("dr_account_head_name", new TableInfo.Column("dr_account_head_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGullak.put("cr_account_head_name", new TableInfo.Column("cr_account_head_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGullak.put("account_head_id", new TableInfo.Column("account_head_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGullak.put("bank_id", new TableInfo.Column("bank_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGullak.put("bank_name", new TableInfo.Column("bank_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGullak.put("CashExpenseLimit", new TableInfo.Column("CashExpenseLimit", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGullak.put("cashinout", new TableInfo.Column("cashinout", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGullak.put("dr_type", new TableInfo.Column("dr_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGullak.put("cr_type", new TableInfo.Column("cr_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGullak.put("closing", new TableInfo.Column("closing", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGullak.put("show", new TableInfo.Column("show", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGullak.put("display_net_balance", new TableInfo.Column("display_net_balance", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGullak.put("month", new TableInfo.Column("month", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGullak.put("netBalance", new TableInfo.Column("netBalance", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGullak.put("filter_merchant_id", new TableInfo.Column("filter_merchant_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGullak.put("Dr", new TableInfo.Column("Dr", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGullak.put("Cr", new TableInfo.Column("Cr", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGullak.put("filter_branch_id", new TableInfo.Column("filter_branch_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGullak.put("created_at", new TableInfo.Column("created_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGullak.put("dop_id", new TableInfo.Column("dop_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGullak.put("open_day_date", new TableInfo.Column("open_day_date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGullak.put("openDayYear", new TableInfo.Column("openDayYear", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGullak.put("mm_received", new TableInfo.Column("mm_received", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGullak.put("transfer_status", new TableInfo.Column("transfer_status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGullak.put("user_name", new TableInfo.Column("user_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGullak.put("clarification_date", new TableInfo.Column("clarification_date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGullak.put("remarks_date", new TableInfo.Column("remarks_date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGullak.put("transaction_type_name", new TableInfo.Column("transaction_type_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGullak.put("main_menu_id", new TableInfo.Column("main_menu_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGullak.put("date_order", new TableInfo.Column("date_order", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGullak.put("payment_modes_slug", new TableInfo.Column("payment_modes_slug", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGullak.put("dop_amt_id", new TableInfo.Column("dop_amt_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGullak.put("amt_type_id", new TableInfo.Column("amt_type_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGullak.put("dr_cr_amt_flag", new TableInfo.Column("dr_cr_amt_flag", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGullak.put("dop_amt_json_data", new TableInfo.Column("dop_amt_json_data", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGullak.put("status_slug", new TableInfo.Column("status_slug", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGullak.put("item_title", new TableInfo.Column("item_title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGullak.put("bill_no", new TableInfo.Column("bill_no", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGullak.put("bill_date", new TableInfo.Column("bill_date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGullak.put("voucher_type_id", new TableInfo.Column("voucher_type_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGullak.put("voucher_type", new TableInfo.Column("voucher_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGullak.put("bills_no", new TableInfo.Column("bills_no", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGullak.put("bills_date", new TableInfo.Column("bills_date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGullak.put("refund_remark", new TableInfo.Column("refund_remark", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGullak.put("old_cr_head_id", new TableInfo.Column("old_cr_head_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGullak.put("old_cr_head_name", new TableInfo.Column("old_cr_head_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGullak.put("old_dr_head_id", new TableInfo.Column("old_dr_head_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGullak.put("old_dr_head_name", new TableInfo.Column("old_dr_head_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGullak = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGullak = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGullak = new TableInfo("Gullak", _columnsGullak, _foreignKeysGullak, _indicesGullak);
        final TableInfo _existingGullak = TableInfo.read(_db, "Gullak");
        if (!_infoGullak.equals(_existingGullak)) {
          return new RoomOpenHelper.ValidationResult(false, "Gullak(com.ixravex.roomDB.entity.Gullak).\n"
                  + " Expected:\n" + _infoGullak + "\n"
                  + " Found:\n" + _existingGullak);
        }
        // CashBalance expects four required columns with id as the key. SubBranchBalance below has
        // an identical map but is checked on its own, so editing one map leaves the other table's
        // check unchanged.
        final HashMap<String, TableInfo.Column> _columnsCashBalance = new HashMap<String, TableInfo.Column>(4);
        _columnsCashBalance.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCashBalance.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCashBalance.put("cashBalance", new TableInfo.Column("cashBalance", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCashBalance.put("draftBalance", new TableInfo.Column("draftBalance", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCashBalance = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCashBalance = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCashBalance = new TableInfo("CashBalance", _columnsCashBalance, _foreignKeysCashBalance, _indicesCashBalance);
        final TableInfo _existingCashBalance = TableInfo.read(_db, "CashBalance");
        if (!_infoCashBalance.equals(_existingCashBalance)) {
          return new RoomOpenHelper.ValidationResult(false, "CashBalance(com.ixravex.roomDB.entity.CashBalance).\n"
                  + " Expected:\n" + _infoCashBalance + "\n"
                  + " Found:\n" + _existingCashBalance);
        }
        // HOBranch expects 58 columns with u_id as the single key column, while id is checked as
        // an ordinary required INTEGER. Swapping which of the two is the key in a migration fails
        // here.
        final HashMap<String, TableInfo.Column> _columnsHOBranch = new HashMap<String, TableInfo.Column>(58);
        _columnsHOBranch.put("u_id", new TableInfo.Column("u_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHOBranch.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHOBranch.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHOBranch.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHOBranch.put("ashram_id", new TableInfo.Column("ashram_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHOBranch.put("country_id", new TableInfo.Column("country_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHOBranch.put("country", new TableInfo.Column("country", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHOBranch.put("state_id", new TableInfo.Column("state_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHOBranch.put("state", new TableInfo.Column("state", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHOBranch.put("city_id", new TableInfo.Column("city_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHOBranch.put("city", new TableInfo.Column("city", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHOBranch.put("pincode", new TableInfo.Column("pincode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHOBranch.put("full_address", new TableInfo.Column("full_address", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHOBranch.put("cash_balance", new TableInfo.Column("cash_balance", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHOBranch.put("parent_merchant_id", new TableInfo.Column("parent_merchant_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHOBranch.put("parent_branch_avail", new TableInfo.Column("parent_branch_avail", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHOBranch.put("rahebar_id", new TableInfo.Column("rahebar_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHOBranch.put("enterprise_accounting", new TableInfo.Column("enterprise_accounting", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHOBranch.put("enterprise_accounting_id", new TableInfo.Column("enterprise_accounting_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHOBranch.put("rahebar_name", new TableInfo.Column("rahebar_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHOBranch.put("rahebar_phone", new TableInfo.Column("rahebar_phone", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHOBranch.put("logo", new TableInfo.Column("logo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHOBranch.put("auto_sweep", new TableInfo.Column("auto_sweep", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHOBranch.put("website_url", new TableInfo.Column("website_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHOBranch.put("agent_types_id", new TableInfo.Column("agent_types_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHOBranch.put("agent_types_name", new TableInfo.Column("agent_types_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHOBranch.put("rahebar_assign", new TableInfo.Column("rahebar_assign", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHOBranch.put("currency", new TableInfo.Column("currency", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHOBranch.put("branch_id_range_from", new TableInfo.Column("branch_id_range_from", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHOBranch.put("branch_id_range_to", new TableInfo.Column("branch_id_range_to", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHOBranch.put("cash_in_hand_limit_enable", new TableInfo.Column("cash_in_hand_limit_enable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHOBranch.put("cash_in_hand_limit", new TableInfo.Column("cash_in_hand_limit", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHOBranch.put("ho_is_subscribe", new TableInfo.Column("ho_is_subscribe", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHOBranch.put("parent_branch", new TableInfo.Column("parent_branch", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHOBranch.put("trust_code", new TableInfo.Column("trust_code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHOBranch.put("receipt_number_prefix", new TableInfo.Column("receipt_number_prefix", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHOBranch.put("assign_value", new TableInfo.Column("assign_value", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHOBranch.put("set_mpin", new TableInfo.Column("set_mpin", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHOBranch.put("contact_help_number", new TableInfo.Column("contact_help_number", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHOBranch.put("show_msg", new TableInfo.Column("show_msg", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHOBranch.put("cih_live_balance_color", new TableInfo.Column("cih_live_balance_color", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHOBranch.put("cih_draft_balance_color", new TableInfo.Column("cih_draft_balance_color", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHOBranch.put("cheakerDayClose", new TableInfo.Column("cheakerDayClose", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHOBranch.put("branch_authorise", new TableInfo.Column("branch_authorise", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHOBranch.put("allow_past_day_after_open_day", new TableInfo.Column("allow_past_day_after_open_day", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHOBranch.put("allow_past_day_limit", new TableInfo.Column("allow_past_day_limit", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHOBranch.put("cb_mode", new TableInfo.Column("cb_mode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHOBranch.put("parentOpenDate", new TableInfo.Column("parentOpenDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHOBranch.put("message_title", new TableInfo.Column("message_title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHOBranch.put("message_icon", new TableInfo.Column("message_icon", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHOBranch.put("folder_name", new TableInfo.Column("folder_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHOBranch.put("sub_folder_name", new TableInfo.Column("sub_folder_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHOBranch.put("s3_slug", new TableInfo.Column("s3_slug", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHOBranch.put("s3_key", new TableInfo.Column("s3_key", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHOBranch.put("s3_secret", new TableInfo.Column("s3_secret", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHOBranch.put("is_apo", new TableInfo.Column("is_apo", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHOBranch.put("enterprise_id", new TableInfo.Column("enterprise_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHOBranch.put("show_previous_month", new TableInfo.Column("show_previous_month", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHOBranch = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHOBranch = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHOBranch = new TableInfo("HOBranch", _columnsHOBranch, _foreignKeysHOBranch, _indicesHOBranch);
        final TableInfo _existingHOBranch = TableInfo.read(_db, "HOBranch");
        if (!_infoHOBranch.equals(_existingHOBranch)) {
          return new RoomOpenHelper.ValidationResult(false, "HOBranch(com.ixravex.roomDB.entity.HOBranch).\n"
                  + " Expected:\n" + _infoHOBranch + "\n"
                  + " Found:\n" + _existingHOBranch);
        }
        // TransactionStatus expects ten columns with id as the key. A migration that adds a column
        // to the live table without adding it here, or the other way round, fails validation even
        // if the new column is nullable, because the two column maps must match exactly.
        final HashMap<String, TableInfo.Column> _columnsTransactionStatus = new HashMap<String, TableInfo.Column>(10);
        _columnsTransactionStatus.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransactionStatus.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransactionStatus.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransactionStatus.put("isSelected", new TableInfo.Column("isSelected", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransactionStatus.put("status_id", new TableInfo.Column("status_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransactionStatus.put("transaction_group_id", new TableInfo.Column("transaction_group_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransactionStatus.put("status_name", new TableInfo.Column("status_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransactionStatus.put("status_slug", new TableInfo.Column("status_slug", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransactionStatus.put("ho_id", new TableInfo.Column("ho_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransactionStatus.put("slug", new TableInfo.Column("slug", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTransactionStatus = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTransactionStatus = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTransactionStatus = new TableInfo("TransactionStatus", _columnsTransactionStatus, _foreignKeysTransactionStatus, _indicesTransactionStatus);
        final TableInfo _existingTransactionStatus = TableInfo.read(_db, "TransactionStatus");
        if (!_infoTransactionStatus.equals(_existingTransactionStatus)) {
          return new RoomOpenHelper.ValidationResult(false, "TransactionStatus(com.ixravex.roomDB.entity.TransactionStatus).\n"
                  + " Expected:\n" + _infoTransactionStatus + "\n"
                  + " Found:\n" + _existingTransactionStatus);
        }
        // DOP expects 24 columns with id as the key. The lower-case dr and cr entries must match
        // the live names exactly, unlike the capitalised Dr and Cr expected for Gullak and
        // CashBook.
        final HashMap<String, TableInfo.Column> _columnsDOP = new HashMap<String, TableInfo.Column>(24);
        _columnsDOP.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDOP.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDOP.put("dop_id", new TableInfo.Column("dop_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDOP.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDOP.put("slug", new TableInfo.Column("slug", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDOP.put("dop_name", new TableInfo.Column("dop_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDOP.put("dr_type", new TableInfo.Column("dr_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDOP.put("cr_type", new TableInfo.Column("cr_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDOP.put("dr_agent_type_id", new TableInfo.Column("dr_agent_type_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDOP.put("cr_agent_type_id", new TableInfo.Column("cr_agent_type_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDOP.put("dr_agent_type", new TableInfo.Column("dr_agent_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDOP.put("cr_agent_type", new TableInfo.Column("cr_agent_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDOP.put("dr_account_group", new TableInfo.Column("dr_account_group", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDOP.put("cr_account_group", new TableInfo.Column("cr_account_group", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDOP.put("transaction_status", new TableInfo.Column("transaction_status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDOP.put("payment_modes", new TableInfo.Column("payment_modes", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDOP.put("dop_amt", new TableInfo.Column("dop_amt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDOP.put("dr", new TableInfo.Column("dr", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDOP.put("cr", new TableInfo.Column("cr", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDOP.put("transaction_type_id", new TableInfo.Column("transaction_type_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDOP.put("main_menu_id", new TableInfo.Column("main_menu_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDOP.put("menu_id", new TableInfo.Column("menu_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDOP.put("isSelected", new TableInfo.Column("isSelected", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDOP.put("contra_account_head", new TableInfo.Column("contra_account_head", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDOP = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDOP = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDOP = new TableInfo("DOP", _columnsDOP, _foreignKeysDOP, _indicesDOP);
        final TableInfo _existingDOP = TableInfo.read(_db, "DOP");
        if (!_infoDOP.equals(_existingDOP)) {
          return new RoomOpenHelper.ValidationResult(false, "DOP(com.ixravex.roomDB.entity.DOP).\n"
                  + " Expected:\n" + _infoDOP + "\n"
                  + " Found:\n" + _existingDOP);
        }
        // Supplier expects five required columns. A migration adding such a column with ALTER
        // TABLE ADD COLUMN must give it a non-null DEFAULT, because SQLite rejects adding a NOT
        // NULL column without one.
        final HashMap<String, TableInfo.Column> _columnsSupplier = new HashMap<String, TableInfo.Column>(5);
        _columnsSupplier.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSupplier.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSupplier.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSupplier.put("ho_id", new TableInfo.Column("ho_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSupplier.put("is_registered", new TableInfo.Column("is_registered", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSupplier = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSupplier = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSupplier = new TableInfo("Supplier", _columnsSupplier, _foreignKeysSupplier, _indicesSupplier);
        final TableInfo _existingSupplier = TableInfo.read(_db, "Supplier");
        if (!_infoSupplier.equals(_existingSupplier)) {
          return new RoomOpenHelper.ValidationResult(false, "Supplier(com.ixravex.roomDB.entity.Supplier).\n"
                  + " Expected:\n" + _infoSupplier + "\n"
                  + " Found:\n" + _existingSupplier);
        }
        // AccountHead expects seven columns: id is the key, and account_head_id is a plain
        // required INTEGER with no key position.
        final HashMap<String, TableInfo.Column> _columnsAccountHead = new HashMap<String, TableInfo.Column>(7);
        _columnsAccountHead.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountHead.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountHead.put("group_tax_short_title", new TableInfo.Column("group_tax_short_title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountHead.put("group_tax_long_title", new TableInfo.Column("group_tax_long_title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountHead.put("account_head_name", new TableInfo.Column("account_head_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountHead.put("account_head_id", new TableInfo.Column("account_head_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountHead.put("sub_list", new TableInfo.Column("sub_list", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAccountHead = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAccountHead = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAccountHead = new TableInfo("AccountHead", _columnsAccountHead, _foreignKeysAccountHead, _indicesAccountHead);
        final TableInfo _existingAccountHead = TableInfo.read(_db, "AccountHead");
        if (!_infoAccountHead.equals(_existingAccountHead)) {
          return new RoomOpenHelper.ValidationResult(false, "AccountHead(com.ixravex.roomDB.entity.AccountHead).\n"
                  + " Expected:\n" + _infoAccountHead + "\n"
                  + " Found:\n" + _existingAccountHead);
        }
        // SubBranchBalance is checked separately from CashBalance, even though the two maps match
        // entry for entry. A file missing only this table fails here with SubBranchBalance named
        // in the message.
        final HashMap<String, TableInfo.Column> _columnsSubBranchBalance = new HashMap<String, TableInfo.Column>(4);
        _columnsSubBranchBalance.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubBranchBalance.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubBranchBalance.put("cashBalance", new TableInfo.Column("cashBalance", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubBranchBalance.put("draftBalance", new TableInfo.Column("draftBalance", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSubBranchBalance = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSubBranchBalance = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSubBranchBalance = new TableInfo("SubBranchBalance", _columnsSubBranchBalance, _foreignKeysSubBranchBalance, _indicesSubBranchBalance);
        final TableInfo _existingSubBranchBalance = TableInfo.read(_db, "SubBranchBalance");
        if (!_infoSubBranchBalance.equals(_existingSubBranchBalance)) {
          return new RoomOpenHelper.ValidationResult(false, "SubBranchBalance(com.ixravex.roomDB.entity.SubBranchBalance).\n"
                  + " Expected:\n" + _infoSubBranchBalance + "\n"
                  + " Found:\n" + _existingSubBranchBalance);
        }
        // Rahebar expects four columns with id as the key, and mobile expected as TEXT; changing
        // it to INTEGER in a migration alters the affinity and fails.
        final HashMap<String, TableInfo.Column> _columnsRahebar = new HashMap<String, TableInfo.Column>(4);
        _columnsRahebar.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRahebar.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRahebar.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRahebar.put("mobile", new TableInfo.Column("mobile", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRahebar = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRahebar = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRahebar = new TableInfo("Rahebar", _columnsRahebar, _foreignKeysRahebar, _indicesRahebar);
        final TableInfo _existingRahebar = TableInfo.read(_db, "Rahebar");
        if (!_infoRahebar.equals(_existingRahebar)) {
          return new RoomOpenHelper.ValidationResult(false, "Rahebar(com.ixravex.roomDB.entity.Rahebar).\n"
                  + " Expected:\n" + _infoRahebar + "\n"
                  + " Found:\n" + _existingRahebar);
        }
        // ReasonReceipt expects only two columns. It is still read and compared in full, so a
        // leftover extra column in an old file is reported here.
        final HashMap<String, TableInfo.Column> _columnsReasonReceipt = new HashMap<String, TableInfo.Column>(2);
        _columnsReasonReceipt.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReasonReceipt.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysReasonReceipt = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesReasonReceipt = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoReasonReceipt = new TableInfo("ReasonReceipt", _columnsReasonReceipt, _foreignKeysReasonReceipt, _indicesReasonReceipt);
        final TableInfo _existingReasonReceipt = TableInfo.read(_db, "ReasonReceipt");
        if (!_infoReasonReceipt.equals(_existingReasonReceipt)) {
          return new RoomOpenHelper.ValidationResult(false, "ReasonReceipt(com.ixravex.roomDB.entity.ReasonReceipt).\n"
                  + " Expected:\n" + _infoReasonReceipt + "\n"
                  + " Found:\n" + _existingReasonReceipt);
        }
        // CashBook expects 92 entries. id sits near the end of the list, yet it carries key
        // position 1; only that flag, not the place in the list, marks the key.
        final HashMap<String, TableInfo.Column> _columnsCashBook = new HashMap<String, TableInfo.Column>(92);
        _columnsCashBook.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCashBook.put("payer_email", new TableInfo.Column("payer_email", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCashBook.put("payer_name", new TableInfo.Column("payer_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCashBook.put("invoice_file", new TableInfo.Column("invoice_file", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCashBook.put("transaction_type", new TableInfo.Column("transaction_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCashBook.put("bill_book_balance", new TableInfo.Column("bill_book_balance", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCashBook.put("amount", new TableInfo.Column("amount", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCashBook.put("transaction_type_slug", new TableInfo.Column("transaction_type_slug", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCashBook.put("date", new TableInfo.Column("date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCashBook.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCashBook.put("opening", new TableInfo.Column("opening", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCashBook.put("Dr", new TableInfo.Column("Dr", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCashBook.put("Cr", new TableInfo.Column("Cr", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCashBook.put("closing", new TableInfo.Column("closing", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCashBook.put("transaction_status", new TableInfo.Column("transaction_status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCashBook.put("contact_name", new TableInfo.Column("contact_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCashBook.put("contact_phone", new TableInfo.Column("contact_phone", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCashBook.put("CB_Start_FY", new TableInfo.Column("CB_Start_FY", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCashBook.put("CB_Start_month", new TableInfo.Column("CB_Start_month", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCashBook.put("CB_at_start_FY_mm", new TableInfo.Column("CB_at_start_FY_mm", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCashBook.put("e_name", new TableInfo.Column("e_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCashBook.put("merchant_name", new TableInfo.Column("merchant_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCashBook.put("sub_branch", new TableInfo.Column("sub_branch", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCashBook.put("merchant_id", new TableInfo.Column("merchant_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCashBook.put("sub_branch_id", new TableInfo.Column("sub_branch_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCashBook.put("merchant_branch_id", new TableInfo.Column("merchant_branch_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCashBook.put("sub_merchant_id", new TableInfo.Column("sub_merchant_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCashBook.put("transaction_id", new TableInfo.Column("transaction_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCashBook.put("show", new TableInfo.Column("show", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCashBook.put("remark", new TableInfo.Column("remark", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCashBook.put("autoSweep", new TableInfo.Column("autoSweep", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCashBook.put("menu_id", new TableInfo.Column("menu_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCashBook.put("dr_account_head", new TableInfo.Column("dr_account_head", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCashBook.put("cr_account_head", new TableInfo.Column("cr_account_head", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCashBook.put("remark_maker", new TableInfo.Column("remark_maker", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCashBook.put("dr_account_head_name", new TableInfo.Column("dr_account_head_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCashBook.put("cr_account_head_name", new TableInfo.Column("cr_account_head_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCashBook.put("display_net_balance", new TableInfo.Column("display_net_balance", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCashBook.put("petty_cash_items", new TableInfo.Column("petty_cash_items", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCashBook.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCashBook.put("filter_merchant_id", new TableInfo.Column("filter_merchant_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCashBook.put("filter_branch_id", new TableInfo.Column("filter_branch_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCashBook.put("date_order", new TableInfo.Column("date_order", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCashBook.put("cashinout", new TableInfo.Column("cashinout", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCashBook.put("get_opening_balance", new TableInfo.Column("get_opening_balance", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCashBook.put("netBalance", new TableInfo.Column("netBalance", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCashBook.put("payment_mode", new TableInfo.Column("payment_mode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCashBook.put("fiscal_year", new TableInfo.Column("fiscal_year", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCashBook.put("created_at", new TableInfo.Column("created_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCashBook.put("payer_id", new TableInfo.Column("payer_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCashBook.put("dop_id", new TableInfo.Column("dop_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCashBook.put("user_name", new TableInfo.Column("user_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCashBook.put("clarification_date", new TableInfo.Column("clarification_date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCashBook.put("remarks_date", new TableInfo.Column("remarks_date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCashBook.put("main_menu_id", new TableInfo.Column("main_menu_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCashBook.put("open_day_date", new TableInfo.Column("open_day_date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCashBook.put("mm_received", new TableInfo.Column("mm_received", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCashBook.put("receiver_merchant_id", new TableInfo.Column("receiver_merchant_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCashBook.put("receiver_merchant_name", new TableInfo.Column("receiver_merchant_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCashBook.put("sender_merchant_id", new TableInfo.Column("sender_merchant_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCashBook.put("sender_merchant_name", new TableInfo.Column("sender_merchant_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCashBook.put("receiver_rahebar_id", new TableInfo.Column("receiver_rahebar_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCashBook.put("receiver_rahebar_name", new TableInfo.Column("receiver_rahebar_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCashBook.put("reason_receipt_id", new TableInfo.Column("reason_receipt_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCashBook.put("reason_receipt_name", new TableInfo.Column("reason_receipt_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCashBook.put("payment_mode_name", new TableInfo.Column("payment_mode_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCashBook.put("bank_id", new TableInfo.Column("bank_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCashBook.put("bank_name", new TableInfo.Column("bank_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCashBook.put("transfer_status", new TableInfo.Column("transfer_status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCashBook.put("account_head_id", new TableInfo.Column("account_head_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCashBook.put("receipt_date", new TableInfo.Column("receipt_date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCashBook.put("state_id", new TableInfo.Column("state_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCashBook.put("state", new TableInfo.Column("state", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCashBook.put("city_id", new TableInfo.Column("city_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCashBook.put("city", new TableInfo.Column("city", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCashBook.put("delete", new TableInfo.Column("delete", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCashBook.put("edit", new TableInfo.Column("edit", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCashBook.put("rahebar_id", new TableInfo.Column("rahebar_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCashBook.put("rahebar_name", new TableInfo.Column("rahebar_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCashBook.put("date_of_transfer", new TableInfo.Column("date_of_transfer", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCashBook.put("deposit_date", new TableInfo.Column("deposit_date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCashBook.put("expense_date", new TableInfo.Column("expense_date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCashBook.put("reason_list_id", new TableInfo.Column("reason_list_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCashBook.put("reason_name", new TableInfo.Column("reason_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCashBook.put("transaction_type_name", new TableInfo.Column("transaction_type_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCashBook.put("payment_modes_slug", new TableInfo.Column("payment_modes_slug", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCashBook.put("dop_amt_id", new TableInfo.Column("dop_amt_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCashBook.put("amt_type_id", new TableInfo.Column("amt_type_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCashBook.put("dr_cr_amt_flag", new TableInfo.Column("dr_cr_amt_flag", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCashBook.put("dop_amt_json_data", new TableInfo.Column("dop_amt_json_data", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCashBook.put("status_slug", new TableInfo.Column("status_slug", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCashBook.put("dop_slug", new TableInfo.Column("dop_slug", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCashBook = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCashBook = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCashBook = new TableInfo("CashBook", _columnsCashBook, _foreignKeysCashBook, _indicesCashBook);
        final TableInfo _existingCashBook = TableInfo.read(_db, "CashBook");
        if (!_infoCashBook.equals(_existingCashBook)) {
          return new RoomOpenHelper.ValidationResult(false, "CashBook(com.ixravex.roomDB.entity.CashBook).\n"
                  + " Expected:\n" + _infoCashBook + "\n"
                  + " Found:\n" + _existingCashBook);
        }
        // OpeningBalance expects 47 columns with id as the key. CB_Start_month and
        // CB_at_start_FY_mm are expected as TEXT here, so a migration that copies them from
        // CashBook's INTEGER columns must still declare them TEXT.
        final HashMap<String, TableInfo.Column> _columnsOpeningBalance = new HashMap<String, TableInfo.Column>(47);
        _columnsOpeningBalance.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOpeningBalance.put("contact_name", new TableInfo.Column("contact_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOpeningBalance.put("contact_phone", new TableInfo.Column("contact_phone", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOpeningBalance.put("CB_Start_FY", new TableInfo.Column("CB_Start_FY", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOpeningBalance.put("CB_Start_month", new TableInfo.Column("CB_Start_month", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOpeningBalance.put("CB_at_start_FY_mm", new TableInfo.Column("CB_at_start_FY_mm", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOpeningBalance.put("cash_balance", new TableInfo.Column("cash_balance", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOpeningBalance.put("cash_book_active", new TableInfo.Column("cash_book_active", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOpeningBalance.put("e_name", new TableInfo.Column("e_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOpeningBalance.put("merchant_name", new TableInfo.Column("merchant_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOpeningBalance.put("merchant_id", new TableInfo.Column("merchant_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOpeningBalance.put("daily_cash_expense_limit", new TableInfo.Column("daily_cash_expense_limit", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOpeningBalance.put("effective_date", new TableInfo.Column("effective_date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOpeningBalance.put("contact_email", new TableInfo.Column("contact_email", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOpeningBalance.put("rahebar_id", new TableInfo.Column("rahebar_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOpeningBalance.put("rahebar_name", new TableInfo.Column("rahebar_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOpeningBalance.put("sub_merchant_id", new TableInfo.Column("sub_merchant_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOpeningBalance.put("sub_merchant_name", new TableInfo.Column("sub_merchant_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOpeningBalance.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOpeningBalance.put("balanceAdded", new TableInfo.Column("balanceAdded", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOpeningBalance.put("check_daily_expense_limit", new TableInfo.Column("check_daily_expense_limit", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOpeningBalance.put("parent_branch", new TableInfo.Column("parent_branch", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOpeningBalance.put("display_net_balance", new TableInfo.Column("display_net_balance", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOpeningBalance.put("auto_sweep", new TableInfo.Column("auto_sweep", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOpeningBalance.put("invoice_file", new TableInfo.Column("invoice_file", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOpeningBalance.put("assign_value", new TableInfo.Column("assign_value", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOpeningBalance.put("ho_name", new TableInfo.Column("ho_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOpeningBalance.put("ho_ashram_id", new TableInfo.Column("ho_ashram_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOpeningBalance.put("trust_code", new TableInfo.Column("trust_code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOpeningBalance.put("approve_opening_balance", new TableInfo.Column("approve_opening_balance", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOpeningBalance.put("day_book_api_call", new TableInfo.Column("day_book_api_call", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOpeningBalance.put("ashram_id", new TableInfo.Column("ashram_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOpeningBalance.put("parent_branch_open_date", new TableInfo.Column("parent_branch_open_date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOpeningBalance.put("reason_list_id", new TableInfo.Column("reason_list_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOpeningBalance.put("dop_name", new TableInfo.Column("dop_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOpeningBalance.put("dop_slug", new TableInfo.Column("dop_slug", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOpeningBalance.put("cr_account_head", new TableInfo.Column("cr_account_head", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOpeningBalance.put("cr_account_head_name", new TableInfo.Column("cr_account_head_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOpeningBalance.put("dr_account_head", new TableInfo.Column("dr_account_head", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOpeningBalance.put("dr_account_head_name", new TableInfo.Column("dr_account_head_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOpeningBalance.put("payment_mode", new TableInfo.Column("payment_mode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOpeningBalance.put("payment_mode_name", new TableInfo.Column("payment_mode_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOpeningBalance.put("payment_modes_slug", new TableInfo.Column("payment_modes_slug", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOpeningBalance.put("transaction_id", new TableInfo.Column("transaction_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOpeningBalance.put("transaction_status", new TableInfo.Column("transaction_status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOpeningBalance.put("status_slug", new TableInfo.Column("status_slug", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOpeningBalance.put("enterprise_accounting", new TableInfo.Column("enterprise_accounting", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOpeningBalance = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOpeningBalance = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOpeningBalance = new TableInfo("OpeningBalance", _columnsOpeningBalance, _foreignKeysOpeningBalance, _indicesOpeningBalance);
        final TableInfo _existingOpeningBalance = TableInfo.read(_db, "OpeningBalance");
        if (!_infoOpeningBalance.equals(_existingOpeningBalance)) {
          return new RoomOpenHelper.ValidationResult(false, "OpeningBalance(com.ixravex.roomDB.entity.OpeningBalance).\n"
                  + " Expected:\n" + _infoOpeningBalance + "\n"
                  + " Found:\n" + _existingOpeningBalance);
        }
        // Branch expects 92 columns keyed by id. rahebar_id is expected as TEXT, unlike the
        // INTEGER rahebar_id checked for Gullak, CashBook and HOBranch, so aligning the types
        // across tables means changing both the statement and this map.
        final HashMap<String, TableInfo.Column> _columnsBranch = new HashMap<String, TableInfo.Column>(92);
        _columnsBranch.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBranch.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBranch.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBranch.put("ashram_id", new TableInfo.Column("ashram_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBranch.put("pancard", new TableInfo.Column("pancard", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBranch.put("trust_code", new TableInfo.Column("trust_code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBranch.put("receipt_number_prefix", new TableInfo.Column("receipt_number_prefix", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBranch.put("country_id", new TableInfo.Column("country_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBranch.put("country", new TableInfo.Column("country", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBranch.put("state_id", new TableInfo.Column("state_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBranch.put("state", new TableInfo.Column("state", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBranch.put("city_id", new TableInfo.Column("city_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBranch.put("city", new TableInfo.Column("city", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBranch.put("pincode", new TableInfo.Column("pincode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBranch.put("landline", new TableInfo.Column("landline", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBranch.put("full_address", new TableInfo.Column("full_address", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBranch.put("cash_balance", new TableInfo.Column("cash_balance", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBranch.put("parent_merchant_id", new TableInfo.Column("parent_merchant_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBranch.put("parent_merchant_ashram_id", new TableInfo.Column("parent_merchant_ashram_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBranch.put("parent_merchant_name", new TableInfo.Column("parent_merchant_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBranch.put("parent_branch", new TableInfo.Column("parent_branch", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBranch.put("rahebar_id", new TableInfo.Column("rahebar_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBranch.put("enterprise_accounting", new TableInfo.Column("enterprise_accounting", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBranch.put("enterprise_accounting_id", new TableInfo.Column("enterprise_accounting_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBranch.put("rahebar_name", new TableInfo.Column("rahebar_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBranch.put("rahebar_phone", new TableInfo.Column("rahebar_phone", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBranch.put("logo", new TableInfo.Column("logo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBranch.put("cash_book_active", new TableInfo.Column("cash_book_active", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBranch.put("allow_past_day_limit", new TableInfo.Column("allow_past_day_limit", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBranch.put("sub_branch", new TableInfo.Column("sub_branch", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBranch.put("auto_sweep", new TableInfo.Column("auto_sweep", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBranch.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBranch.put("parent_merchant_is_cash_book_active", new TableInfo.Column("parent_merchant_is_cash_book_active", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBranch.put("parent_merchant_state_id", new TableInfo.Column("parent_merchant_state_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBranch.put("parent_merchant_state", new TableInfo.Column("parent_merchant_state", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBranch.put("parent_merchant_city_id", new TableInfo.Column("parent_merchant_city_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBranch.put("parent_merchant_city", new TableInfo.Column("parent_merchant_city", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBranch.put("payment_status", new TableInfo.Column("payment_status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBranch.put("offlineBranch", new TableInfo.Column("offlineBranch", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBranch.put("offlineBranchEdit", new TableInfo.Column("offlineBranchEdit", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBranch.put("draft_balance", new TableInfo.Column("draft_balance", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBranch.put("opening_balance", new TableInfo.Column("opening_balance", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBranch.put("display_net_balance", new TableInfo.Column("display_net_balance", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBranch.put("effective_date", new TableInfo.Column("effective_date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBranch.put("assign_value", new TableInfo.Column("assign_value", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBranch.put("opening_net_balance", new TableInfo.Column("opening_net_balance", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBranch.put("closing_net_balance", new TableInfo.Column("closing_net_balance", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBranch.put("last_close_date", new TableInfo.Column("last_close_date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBranch.put("open_date", new TableInfo.Column("open_date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBranch.put("cheaker_checked_date", new TableInfo.Column("cheaker_checked_date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBranch.put("transactionMaxDate", new TableInfo.Column("transactionMaxDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBranch.put("approveOpeningBalance", new TableInfo.Column("approveOpeningBalance", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBranch.put("dayCloseBalance", new TableInfo.Column("dayCloseBalance", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBranch.put("dayCloseDate", new TableInfo.Column("dayCloseDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBranch.put("dayopenBalance", new TableInfo.Column("dayopenBalance", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBranch.put("dayopenDayTotal", new TableInfo.Column("dayopenDayTotal", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBranch.put("dayopenDate", new TableInfo.Column("dayopenDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBranch.put("userParentbranchid", new TableInfo.Column("userParentbranchid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBranch.put("user_name", new TableInfo.Column("user_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBranch.put("created_at", new TableInfo.Column("created_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBranch.put("fiscal_year", new TableInfo.Column("fiscal_year", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBranch.put("check_daily_expense_limit", new TableInfo.Column("check_daily_expense_limit", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBranch.put("day_book_api_call", new TableInfo.Column("day_book_api_call", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBranch.put("e_name", new TableInfo.Column("e_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBranch.put("invoice_file", new TableInfo.Column("invoice_file", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBranch.put("CB_Start_FY", new TableInfo.Column("CB_Start_FY", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBranch.put("set_mpin", new TableInfo.Column("set_mpin", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBranch.put("checker_id", new TableInfo.Column("checker_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBranch.put("checker_username", new TableInfo.Column("checker_username", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBranch.put("cheakerDayClose", new TableInfo.Column("cheakerDayClose", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBranch.put("allow_past_day_after_open_day", new TableInfo.Column("allow_past_day_after_open_day", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBranch.put("startMonthDate", new TableInfo.Column("startMonthDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBranch.put("parentOpenDate", new TableInfo.Column("parentOpenDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBranch.put("contact_name", new TableInfo.Column("contact_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBranch.put("CB_Start_month", new TableInfo.Column("CB_Start_month", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBranch.put("contact_phone", new TableInfo.Column("contact_phone", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBranch.put("reason_list_id", new TableInfo.Column("reason_list_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBranch.put("dop_name", new TableInfo.Column("dop_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBranch.put("dop_slug", new TableInfo.Column("dop_slug", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBranch.put("cr_account_head", new TableInfo.Column("cr_account_head", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBranch.put("cr_account_head_name", new TableInfo.Column("cr_account_head_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBranch.put("dr_account_head", new TableInfo.Column("dr_account_head", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBranch.put("dr_account_head_name", new TableInfo.Column("dr_account_head_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBranch.put("payment_mode", new TableInfo.Column("payment_mode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBranch.put("payment_mode_name", new TableInfo.Column("payment_mode_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBranch.put("payment_modes_slug", new TableInfo.Column("payment_modes_slug", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBranch.put("transaction_id", new TableInfo.Column("transaction_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBranch.put("transaction_status", new TableInfo.Column("transaction_status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBranch.put("status_slug", new TableInfo.Column("status_slug", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBranch.put("parent_is_selected", new TableInfo.Column("parent_is_selected", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBranch.put("office_branch_incharge", new TableInfo.Column("office_branch_incharge", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBranch.put("incharge_branch_no", new TableInfo.Column("incharge_branch_no", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBranch = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBranch = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBranch = new TableInfo("Branch", _columnsBranch, _foreignKeysBranch, _indicesBranch);
        final TableInfo _existingBranch = TableInfo.read(_db, "Branch");
        if (!_infoBranch.equals(_existingBranch)) {
          return new RoomOpenHelper.ValidationResult(false, "Branch(com.ixravex.roomDB.entity.Branch).\n"
                  + " Expected:\n" + _infoBranch + "\n"
                  + " Found:\n" + _existingBranch);
        }
        // Country expects three columns with id as the key; country_code is expected as TEXT.
        final HashMap<String, TableInfo.Column> _columnsCountry = new HashMap<String, TableInfo.Column>(3);
        _columnsCountry.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCountry.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCountry.put("country_code", new TableInfo.Column("country_code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCountry = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCountry = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCountry = new TableInfo("Country", _columnsCountry, _foreignKeysCountry, _indicesCountry);
        final TableInfo _existingCountry = TableInfo.read(_db, "Country");
        if (!_infoCountry.equals(_existingCountry)) {
          return new RoomOpenHelper.ValidationResult(false, "Country(com.ixravex.roomDB.entity.Country).\n"
                  + " Expected:\n" + _infoCountry + "\n"
                  + " Found:\n" + _existingCountry);
        }
        // State expects four columns. The city TEXT column is required like the rest, so a
        // migration dropping it from the live table fails here.
        final HashMap<String, TableInfo.Column> _columnsState = new HashMap<String, TableInfo.Column>(4);
        _columnsState.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsState.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsState.put("country_id", new TableInfo.Column("country_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsState.put("city", new TableInfo.Column("city", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysState = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesState = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoState = new TableInfo("State", _columnsState, _foreignKeysState, _indicesState);
        final TableInfo _existingState = TableInfo.read(_db, "State");
        if (!_infoState.equals(_existingState)) {
          return new RoomOpenHelper.ValidationResult(false, "State(com.ixravex.roomDB.entity.State).\n"
                  + " Expected:\n" + _infoState + "\n"
                  + " Found:\n" + _existingState);
        }
        // City expects three columns, id key and state_id plain INTEGER. No foreign key set is
        // expected, so adding one to the live table would also fail.
        final HashMap<String, TableInfo.Column> _columnsCity = new HashMap<String, TableInfo.Column>(3);
        _columnsCity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCity.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCity.put("state_id", new TableInfo.Column("state_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCity = new TableInfo("City", _columnsCity, _foreignKeysCity, _indicesCity);
        final TableInfo _existingCity = TableInfo.read(_db, "City");
        if (!_infoCity.equals(_existingCity)) {
          return new RoomOpenHelper.ValidationResult(false, "City(com.ixravex.roomDB.entity.City).\n"
                  + " Expected:\n" + _infoCity + "\n"
                  + " Found:\n" + _existingCity);
        }
        // ViewTransactionStatus expects four columns, with count as a required INTEGER and id as
        // the key.
        final HashMap<String, TableInfo.Column> _columnsViewTransactionStatus = new HashMap<String, TableInfo.Column>(4);
        _columnsViewTransactionStatus.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsViewTransactionStatus.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsViewTransactionStatus.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsViewTransactionStatus.put("count", new TableInfo.Column("count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysViewTransactionStatus = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesViewTransactionStatus = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoViewTransactionStatus = new TableInfo("ViewTransactionStatus", _columnsViewTransactionStatus, _foreignKeysViewTransactionStatus, _indicesViewTransactionStatus);
        final TableInfo _existingViewTransactionStatus = TableInfo.read(_db, "ViewTransactionStatus");
        if (!_infoViewTransactionStatus.equals(_existingViewTransactionStatus)) {
          return new RoomOpenHelper.ValidationResult(false, "ViewTransactionStatus(com.ixravex.roomDB.entity.ViewTransactionStatus).\n"
                  + " Expected:\n" + _infoViewTransactionStatus + "\n"
                  + " Found:\n" + _existingViewTransactionStatus);
        }
        // HOParentBranch expects eight columns. city_id is expected as TEXT here, not INTEGER, so
        // it has to stay text to pass.
        final HashMap<String, TableInfo.Column> _columnsHOParentBranch = new HashMap<String, TableInfo.Column>(8);
        _columnsHOParentBranch.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHOParentBranch.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHOParentBranch.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHOParentBranch.put("ashram_id", new TableInfo.Column("ashram_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHOParentBranch.put("rahebar_id", new TableInfo.Column("rahebar_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHOParentBranch.put("rahebar_name", new TableInfo.Column("rahebar_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHOParentBranch.put("city_id", new TableInfo.Column("city_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHOParentBranch.put("city_name", new TableInfo.Column("city_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHOParentBranch = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHOParentBranch = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHOParentBranch = new TableInfo("HOParentBranch", _columnsHOParentBranch, _foreignKeysHOParentBranch, _indicesHOParentBranch);
        final TableInfo _existingHOParentBranch = TableInfo.read(_db, "HOParentBranch");
        if (!_infoHOParentBranch.equals(_existingHOParentBranch)) {
          return new RoomOpenHelper.ValidationResult(false, "HOParentBranch(com.ixravex.roomDB.entity.HOParentBranch).\n"
                  + " Expected:\n" + _infoHOParentBranch + "\n"
                  + " Found:\n" + _existingHOParentBranch);
        }
        // Bank expects ten columns with id as the key. account_number and ifsc_code are expected
        // as TEXT and would fail if declared numeric.
        final HashMap<String, TableInfo.Column> _columnsBank = new HashMap<String, TableInfo.Column>(10);
        _columnsBank.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBank.put("ho_id", new TableInfo.Column("ho_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBank.put("bank_id", new TableInfo.Column("bank_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBank.put("bank_name", new TableInfo.Column("bank_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBank.put("account_type", new TableInfo.Column("account_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBank.put("account_name", new TableInfo.Column("account_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBank.put("account_number", new TableInfo.Column("account_number", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBank.put("address", new TableInfo.Column("address", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBank.put("branch", new TableInfo.Column("branch", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBank.put("ifsc_code", new TableInfo.Column("ifsc_code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBank = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBank = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBank = new TableInfo("Bank", _columnsBank, _foreignKeysBank, _indicesBank);
        final TableInfo _existingBank = TableInfo.read(_db, "Bank");
        if (!_infoBank.equals(_existingBank)) {
          return new RoomOpenHelper.ValidationResult(false, "Bank(com.ixravex.roomDB.entity.Bank).\n"
                  + " Expected:\n" + _infoBank + "\n"
                  + " Found:\n" + _existingBank);
        }
        // PaymentMode expects seven columns; the two name/slug pairs are all required TEXT.
        final HashMap<String, TableInfo.Column> _columnsPaymentMode = new HashMap<String, TableInfo.Column>(7);
        _columnsPaymentMode.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentMode.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentMode.put("payment_mode_id", new TableInfo.Column("payment_mode_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentMode.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentMode.put("slug", new TableInfo.Column("slug", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentMode.put("payment_modes_name", new TableInfo.Column("payment_modes_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentMode.put("payment_modes_slug", new TableInfo.Column("payment_modes_slug", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPaymentMode = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPaymentMode = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPaymentMode = new TableInfo("PaymentMode", _columnsPaymentMode, _foreignKeysPaymentMode, _indicesPaymentMode);
        final TableInfo _existingPaymentMode = TableInfo.read(_db, "PaymentMode");
        if (!_infoPaymentMode.equals(_existingPaymentMode)) {
          return new RoomOpenHelper.ValidationResult(false, "PaymentMode(com.ixravex.roomDB.entity.PaymentMode).\n"
                  + " Expected:\n" + _infoPaymentMode + "\n"
                  + " Found:\n" + _existingPaymentMode);
        }
        // AccountHeadCrDr is the first map here with false not-null flags: slug, dr_type, cr_type
        // and agent_types_name. If a migration declares any of them NOT NULL, or leaves dr or cr
        // nullable, the comparison fails.
        final HashMap<String, TableInfo.Column> _columnsAccountHeadCrDr = new HashMap<String, TableInfo.Column>(8);
        _columnsAccountHeadCrDr.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountHeadCrDr.put("slug", new TableInfo.Column("slug", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountHeadCrDr.put("dr_type", new TableInfo.Column("dr_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountHeadCrDr.put("cr_type", new TableInfo.Column("cr_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountHeadCrDr.put("agent_types_id", new TableInfo.Column("agent_types_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountHeadCrDr.put("agent_types_name", new TableInfo.Column("agent_types_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountHeadCrDr.put("dr", new TableInfo.Column("dr", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountHeadCrDr.put("cr", new TableInfo.Column("cr", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAccountHeadCrDr = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAccountHeadCrDr = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAccountHeadCrDr = new TableInfo("AccountHeadCrDr", _columnsAccountHeadCrDr, _foreignKeysAccountHeadCrDr, _indicesAccountHeadCrDr);
        final TableInfo _existingAccountHeadCrDr = TableInfo.read(_db, "AccountHeadCrDr");
        if (!_infoAccountHeadCrDr.equals(_existingAccountHeadCrDr)) {
          return new RoomOpenHelper.ValidationResult(false, "AccountHeadCrDr(com.ixravex.roomDB.entity.AccountHeadCrDr).\n"
                  + " Expected:\n" + _infoAccountHeadCrDr + "\n"
                  + " Found:\n" + _existingAccountHeadCrDr);
        }
        // CashBookOfflineOpenClose expects 11 columns. Its four balances are expected as REAL, so
        // a migration using INTEGER for them fails on affinity.
        final HashMap<String, TableInfo.Column> _columnsCashBookOfflineOpenClose = new HashMap<String, TableInfo.Column>(11);
        _columnsCashBookOfflineOpenClose.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCashBookOfflineOpenClose.put("merchant_id", new TableInfo.Column("merchant_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCashBookOfflineOpenClose.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCashBookOfflineOpenClose.put("FY_month", new TableInfo.Column("FY_month", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCashBookOfflineOpenClose.put("year_month", new TableInfo.Column("year_month", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCashBookOfflineOpenClose.put("fiscal_year", new TableInfo.Column("fiscal_year", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCashBookOfflineOpenClose.put("Draft_opening_cash_balance_Sys", new TableInfo.Column("Draft_opening_cash_balance_Sys", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCashBookOfflineOpenClose.put("Draft_closing_cash_balance_sys", new TableInfo.Column("Draft_closing_cash_balance_sys", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCashBookOfflineOpenClose.put("Opening_cash_balance_Sys", new TableInfo.Column("Opening_cash_balance_Sys", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCashBookOfflineOpenClose.put("Closing_cash_balance_sys", new TableInfo.Column("Closing_cash_balance_sys", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCashBookOfflineOpenClose.put("date_close_cashbook", new TableInfo.Column("date_close_cashbook", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCashBookOfflineOpenClose = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCashBookOfflineOpenClose = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCashBookOfflineOpenClose = new TableInfo("CashBookOfflineOpenClose", _columnsCashBookOfflineOpenClose, _foreignKeysCashBookOfflineOpenClose, _indicesCashBookOfflineOpenClose);
        final TableInfo _existingCashBookOfflineOpenClose = TableInfo.read(_db, "CashBookOfflineOpenClose");
        if (!_infoCashBookOfflineOpenClose.equals(_existingCashBookOfflineOpenClose)) {
          return new RoomOpenHelper.ValidationResult(false, "CashBookOfflineOpenClose(com.ixravex.roomDB.entity.CashBookOfflineOpenClose).\n"
                  + " Expected:\n" + _infoCashBookOfflineOpenClose + "\n"
                  + " Found:\n" + _existingCashBookOfflineOpenClose);
        }
        // MerchantDayCashIO expects 13 columns: REAL for the four net balances, INTEGER for
        // day_close, TEXT for day_total and the dates.
        final HashMap<String, TableInfo.Column> _columnsMerchantDayCashIO = new HashMap<String, TableInfo.Column>(13);
        _columnsMerchantDayCashIO.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMerchantDayCashIO.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMerchantDayCashIO.put("merchant_id", new TableInfo.Column("merchant_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMerchantDayCashIO.put("day_book_date", new TableInfo.Column("day_book_date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMerchantDayCashIO.put("opening_net_balance", new TableInfo.Column("opening_net_balance", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMerchantDayCashIO.put("closing_net_balance", new TableInfo.Column("closing_net_balance", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMerchantDayCashIO.put("opening_draft_net_balance", new TableInfo.Column("opening_draft_net_balance", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMerchantDayCashIO.put("closing_draft_net_balance", new TableInfo.Column("closing_draft_net_balance", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMerchantDayCashIO.put("year_month", new TableInfo.Column("year_month", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMerchantDayCashIO.put("fiscal_year", new TableInfo.Column("fiscal_year", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMerchantDayCashIO.put("FY_month", new TableInfo.Column("FY_month", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMerchantDayCashIO.put("day_close", new TableInfo.Column("day_close", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMerchantDayCashIO.put("day_total", new TableInfo.Column("day_total", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMerchantDayCashIO = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMerchantDayCashIO = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMerchantDayCashIO = new TableInfo("MerchantDayCashIO", _columnsMerchantDayCashIO, _foreignKeysMerchantDayCashIO, _indicesMerchantDayCashIO);
        final TableInfo _existingMerchantDayCashIO = TableInfo.read(_db, "MerchantDayCashIO");
        if (!_infoMerchantDayCashIO.equals(_existingMerchantDayCashIO)) {
          return new RoomOpenHelper.ValidationResult(false, "MerchantDayCashIO(com.ixravex.roomDB.entity.MerchantDayCashIO).\n"
                  + " Expected:\n" + _infoMerchantDayCashIO + "\n"
                  + " Found:\n" + _existingMerchantDayCashIO);
        }
        // DayOpenClose expects eight columns, with month checked as INTEGER.
        final HashMap<String, TableInfo.Column> _columnsDayOpenClose = new HashMap<String, TableInfo.Column>(8);
        _columnsDayOpenClose.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDayOpenClose.put("merchant_id", new TableInfo.Column("merchant_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDayOpenClose.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDayOpenClose.put("autoSweep", new TableInfo.Column("autoSweep", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDayOpenClose.put("parent", new TableInfo.Column("parent", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDayOpenClose.put("branchName", new TableInfo.Column("branchName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDayOpenClose.put("month", new TableInfo.Column("month", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDayOpenClose.put("date_close_cashbook", new TableInfo.Column("date_close_cashbook", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDayOpenClose = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDayOpenClose = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDayOpenClose = new TableInfo("DayOpenClose", _columnsDayOpenClose, _foreignKeysDayOpenClose, _indicesDayOpenClose);
        final TableInfo _existingDayOpenClose = TableInfo.read(_db, "DayOpenClose");
        if (!_infoDayOpenClose.equals(_existingDayOpenClose)) {
          return new RoomOpenHelper.ValidationResult(false, "DayOpenClose(com.ixravex.roomDB.entity.DayOpenClose).\n"
                  + " Expected:\n" + _infoDayOpenClose + "\n"
                  + " Found:\n" + _existingDayOpenClose);
        }
        // LastOpenDateBranch expects six columns. Its camelCase names parentMerchantId, openDate
        // and lastDayClose must match the live table exactly.
        final HashMap<String, TableInfo.Column> _columnsLastOpenDateBranch = new HashMap<String, TableInfo.Column>(6);
        _columnsLastOpenDateBranch.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLastOpenDateBranch.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLastOpenDateBranch.put("merchant_id", new TableInfo.Column("merchant_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLastOpenDateBranch.put("parentMerchantId", new TableInfo.Column("parentMerchantId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLastOpenDateBranch.put("openDate", new TableInfo.Column("openDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLastOpenDateBranch.put("lastDayClose", new TableInfo.Column("lastDayClose", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLastOpenDateBranch = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLastOpenDateBranch = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLastOpenDateBranch = new TableInfo("LastOpenDateBranch", _columnsLastOpenDateBranch, _foreignKeysLastOpenDateBranch, _indicesLastOpenDateBranch);
        final TableInfo _existingLastOpenDateBranch = TableInfo.read(_db, "LastOpenDateBranch");
        if (!_infoLastOpenDateBranch.equals(_existingLastOpenDateBranch)) {
          return new RoomOpenHelper.ValidationResult(false, "LastOpenDateBranch(com.ixravex.roomDB.entity.LastOpenDateBranch).\n"
                  + " Expected:\n" + _infoLastOpenDateBranch + "\n"
                  + " Found:\n" + _existingLastOpenDateBranch);
        }
        // CommonData expects 20 required columns with id as the key, among them the account-head,
        // bill and payment-mode fields.
        final HashMap<String, TableInfo.Column> _columnsCommonData = new HashMap<String, TableInfo.Column>(20);
        _columnsCommonData.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommonData.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommonData.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommonData.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommonData.put("isSelected", new TableInfo.Column("isSelected", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommonData.put("account_head_name", new TableInfo.Column("account_head_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommonData.put("account_head_id", new TableInfo.Column("account_head_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommonData.put("CashExpenseLimit", new TableInfo.Column("CashExpenseLimit", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommonData.put("dr_account_head_name", new TableInfo.Column("dr_account_head_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommonData.put("cr_account_head_name", new TableInfo.Column("cr_account_head_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommonData.put("item_title", new TableInfo.Column("item_title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommonData.put("invoice_file", new TableInfo.Column("invoice_file", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommonData.put("amount", new TableInfo.Column("amount", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommonData.put("bill_no", new TableInfo.Column("bill_no", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommonData.put("bill_date", new TableInfo.Column("bill_date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommonData.put("dr_account_head", new TableInfo.Column("dr_account_head", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommonData.put("cr_account_head", new TableInfo.Column("cr_account_head", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommonData.put("dr_type", new TableInfo.Column("dr_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommonData.put("cr_type", new TableInfo.Column("cr_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommonData.put("payment_mode_name", new TableInfo.Column("payment_mode_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCommonData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCommonData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCommonData = new TableInfo("CommonData", _columnsCommonData, _foreignKeysCommonData, _indicesCommonData);
        final TableInfo _existingCommonData = TableInfo.read(_db, "CommonData");
        if (!_infoCommonData.equals(_existingCommonData)) {
          // This error names com.ixravex.model.CommonData, not a class in the entity package.
          return new RoomOpenHelper.ValidationResult(false, "CommonData(com.ixravex.model.CommonData).\n"
                  + " Expected:\n" + _infoCommonData + "\n"
                  + " Found:\n" + _existingCommonData);
        }
        // UserList expects 15 columns and marks admin_id, not user_id, with key position 1.
        final HashMap<String, TableInfo.Column> _columnsUserList = new HashMap<String, TableInfo.Column>(15);
        _columnsUserList.put("admin_id", new TableInfo.Column("admin_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserList.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserList.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserList.put("fname", new TableInfo.Column("fname", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserList.put("lname", new TableInfo.Column("lname", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserList.put("phone", new TableInfo.Column("phone", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserList.put("email", new TableInfo.Column("email", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserList.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserList.put("required_otp", new TableInfo.Column("required_otp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserList.put("profile_image", new TableInfo.Column("profile_image", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserList.put("created_at", new TableInfo.Column("created_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserList.put("duplicate_name", new TableInfo.Column("duplicate_name", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserList.put("instruction_help", new TableInfo.Column("instruction_help", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserList.put("help", new TableInfo.Column("help", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserList.put("show_only_my_data", new TableInfo.Column("show_only_my_data", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserList = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserList = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserList = new TableInfo("UserList", _columnsUserList, _foreignKeysUserList, _indicesUserList);
        final TableInfo _existingUserList = TableInfo.read(_db, "UserList");
        if (!_infoUserList.equals(_existingUserList)) {
          return new RoomOpenHelper.ValidationResult(false, "UserList(com.ixravex.roomDB.entity.UserList).\n"
                  + " Expected:\n" + _infoUserList + "\n"
                  + " Found:\n" + _existingUserList);
        }
        // MpinData expects two columns, id as the key and mpin as INTEGER.
        final HashMap<String, TableInfo.Column> _columnsMpinData = new HashMap<String, TableInfo.Column>(2);
        _columnsMpinData.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMpinData.put("mpin", new TableInfo.Column("mpin", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMpinData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMpinData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMpinData = new TableInfo("MpinData", _columnsMpinData, _foreignKeysMpinData, _indicesMpinData);
        final TableInfo _existingMpinData = TableInfo.read(_db, "MpinData");
        if (!_infoMpinData.equals(_existingMpinData)) {
          // As with CommonData and HelpData, the class named in this message sits in
          // com.ixravex.model rather than the entity package.
          return new RoomOpenHelper.ValidationResult(false, "MpinData(com.ixravex.model.MpinData).\n"
                  + " Expected:\n" + _infoMpinData + "\n"
                  + " Found:\n" + _existingMpinData);
        }
        final HashMap<String, TableInfo.Column> _columnsBookByForm = new HashMap<String, TableInfo.Column>(6);
        _columnsBookByForm.put("book_id", new TableInfo.Column("book_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookByForm.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookByForm.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookByForm.put("book_slug", new TableInfo.Column("book_slug", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookByForm.put("book_name", new TableInfo.Column("book_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookByForm.put("transaction", new TableInfo.Column("transaction", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBookByForm = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBookByForm = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBookByForm = new TableInfo("BookByForm", _columnsBookByForm, _foreignKeysBookByForm, _indicesBookByForm);
        final TableInfo _existingBookByForm = TableInfo.read(_db, "BookByForm");
        if (!_infoBookByForm.equals(_existingBookByForm)) {
          return new RoomOpenHelper.ValidationResult(false, "BookByForm(com.ixravex.roomDB.entity.BookByForm).\n"
                  + " Expected:\n" + _infoBookByForm + "\n"
                  + " Found:\n" + _existingBookByForm);
        }
        // SbookData expects 40 columns and gives key position 1 to order_id, declared TEXT. It is
        // the only key in the schema not checked as INTEGER.
        final HashMap<String, TableInfo.Column> _columnsSbookData = new HashMap<String, TableInfo.Column>(40);
        _columnsSbookData.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSbookData.put("amount", new TableInfo.Column("amount", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSbookData.put("city", new TableInfo.Column("city", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSbookData.put("cr_account_head", new TableInfo.Column("cr_account_head", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSbookData.put("cr_account_head_name", new TableInfo.Column("cr_account_head_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSbookData.put("date", new TableInfo.Column("date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSbookData.put("dop_id", new TableInfo.Column("dop_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSbookData.put("dop_name", new TableInfo.Column("dop_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSbookData.put("dr_account_head", new TableInfo.Column("dr_account_head", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSbookData.put("dr_account_head_name", new TableInfo.Column("dr_account_head_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSbookData.put("email", new TableInfo.Column("email", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSbookData.put("expense_date", new TableInfo.Column("expense_date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSbookData.put("fiscal_year", new TableInfo.Column("fiscal_year", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSbookData.put("fname", new TableInfo.Column("fname", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSbookData.put("gender", new TableInfo.Column("gender", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSbookData.put("ho_name", new TableInfo.Column("ho_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSbookData.put("item_amount", new TableInfo.Column("item_amount", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSbookData.put("item_name", new TableInfo.Column("item_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSbookData.put("lname", new TableInfo.Column("lname", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSbookData.put("merchant_id", new TableInfo.Column("merchant_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSbookData.put("merchant_name", new TableInfo.Column("merchant_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSbookData.put("order_id", new TableInfo.Column("order_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSbookData.put("payment_mode", new TableInfo.Column("payment_mode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSbookData.put("payment_mode_id", new TableInfo.Column("payment_mode_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSbookData.put("phone", new TableInfo.Column("phone", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSbookData.put("short_code", new TableInfo.Column("short_code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSbookData.put("state", new TableInfo.Column("state", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSbookData.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSbookData.put("transaction_slug", new TableInfo.Column("transaction_slug", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSbookData.put("trust_code", new TableInfo.Column("trust_code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSbookData.put("user_address", new TableInfo.Column("user_address", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSbookData.put("zipcode", new TableInfo.Column("zipcode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSbookData.put("size", new TableInfo.Column("size", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSbookData.put("fileName", new TableInfo.Column("fileName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSbookData.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSbookData.put("transaction_type_name", new TableInfo.Column("transaction_type_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSbookData.put("status_id", new TableInfo.Column("status_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSbookData.put("last_modified_date", new TableInfo.Column("last_modified_date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSbookData.put("folder_path", new TableInfo.Column("folder_path", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSbookData.put("folder_selected", new TableInfo.Column("folder_selected", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSbookData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSbookData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSbookData = new TableInfo("SbookData", _columnsSbookData, _foreignKeysSbookData, _indicesSbookData);
        final TableInfo _existingSbookData = TableInfo.read(_db, "SbookData");
        if (!_infoSbookData.equals(_existingSbookData)) {
          return new RoomOpenHelper.ValidationResult(false, "SbookData(com.ixravex.roomDB.entity.SbookData).\n"
                  + " Expected:\n" + _infoSbookData + "\n"
                  + " Found:\n" + _existingSbookData);
        }
        // SbookMonthData expects four columns with id as the key.
        final HashMap<String, TableInfo.Column> _columnsSbookMonthData = new HashMap<String, TableInfo.Column>(4);
        _columnsSbookMonthData.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSbookMonthData.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSbookMonthData.put("branchName", new TableInfo.Column("branchName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSbookMonthData.put("monthName", new TableInfo.Column("monthName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSbookMonthData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSbookMonthData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSbookMonthData = new TableInfo("SbookMonthData", _columnsSbookMonthData, _foreignKeysSbookMonthData, _indicesSbookMonthData);
        final TableInfo _existingSbookMonthData = TableInfo.read(_db, "SbookMonthData");
        if (!_infoSbookMonthData.equals(_existingSbookMonthData)) {
          return new RoomOpenHelper.ValidationResult(false, "SbookMonthData(com.ixravex.roomDB.entity.SbookMonthData).\n"
                  + " Expected:\n" + _infoSbookMonthData + "\n"
                  + " Found:\n" + _existingSbookMonthData);
        }
        // MyBook expects seven columns with id as the key; order_book_id and merchant_id are plain
        // required integers.
        final HashMap<String, TableInfo.Column> _columnsMyBook = new HashMap<String, TableInfo.Column>(7);
        _columnsMyBook.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyBook.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyBook.put("order_book_id", new TableInfo.Column("order_book_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyBook.put("merchant_id", new TableInfo.Column("merchant_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyBook.put("book_name", new TableInfo.Column("book_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyBook.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyBook.put("book_slug", new TableInfo.Column("book_slug", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMyBook = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMyBook = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMyBook = new TableInfo("MyBook", _columnsMyBook, _foreignKeysMyBook, _indicesMyBook);
        final TableInfo _existingMyBook = TableInfo.read(_db, "MyBook");
        if (!_infoMyBook.equals(_existingMyBook)) {
          return new RoomOpenHelper.ValidationResult(false, "MyBook(com.ixravex.roomDB.entity.MyBook).\n"
                  + " Expected:\n" + _infoMyBook + "\n"
                  + " Found:\n" + _existingMyBook);
        }
        // OpeningClosingBranchYearMonth expects six columns with only id as a key column, so a
        // composite key on merchantId and yearMonth would fail here.
        final HashMap<String, TableInfo.Column> _columnsOpeningClosingBranchYearMonth = new HashMap<String, TableInfo.Column>(6);
        _columnsOpeningClosingBranchYearMonth.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOpeningClosingBranchYearMonth.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOpeningClosingBranchYearMonth.put("merchantId", new TableInfo.Column("merchantId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOpeningClosingBranchYearMonth.put("yearMonth", new TableInfo.Column("yearMonth", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOpeningClosingBranchYearMonth.put("openingBal", new TableInfo.Column("openingBal", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOpeningClosingBranchYearMonth.put("closingBal", new TableInfo.Column("closingBal", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOpeningClosingBranchYearMonth = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOpeningClosingBranchYearMonth = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOpeningClosingBranchYearMonth = new TableInfo("OpeningClosingBranchYearMonth", _columnsOpeningClosingBranchYearMonth, _foreignKeysOpeningClosingBranchYearMonth, _indicesOpeningClosingBranchYearMonth);
        final TableInfo _existingOpeningClosingBranchYearMonth = TableInfo.read(_db, "OpeningClosingBranchYearMonth");
        if (!_infoOpeningClosingBranchYearMonth.equals(_existingOpeningClosingBranchYearMonth)) {
          return new RoomOpenHelper.ValidationResult(false, "OpeningClosingBranchYearMonth(com.ixravex.roomDB.entity.OpeningClosingBranchYearMonth).\n"
                  + " Expected:\n" + _infoOpeningClosingBranchYearMonth + "\n"
                  + " Found:\n" + _existingOpeningClosingBranchYearMonth);
        }
        // Messages expects eight columns. unique_number carries key position 0, so declaring it a
        // key in the live table fails the check.
        final HashMap<String, TableInfo.Column> _columnsMessages = new HashMap<String, TableInfo.Column>(8);
        _columnsMessages.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessages.put("language_id", new TableInfo.Column("language_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessages.put("unique_number", new TableInfo.Column("unique_number", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessages.put("message_type", new TableInfo.Column("message_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessages.put("message_type_name", new TableInfo.Column("message_type_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessages.put("message_type_icon", new TableInfo.Column("message_type_icon", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessages.put("keyword", new TableInfo.Column("keyword", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessages.put("value", new TableInfo.Column("value", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMessages = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMessages = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMessages = new TableInfo("Messages", _columnsMessages, _foreignKeysMessages, _indicesMessages);
        final TableInfo _existingMessages = TableInfo.read(_db, "Messages");
        if (!_infoMessages.equals(_existingMessages)) {
          return new RoomOpenHelper.ValidationResult(false, "Messages(com.ixravex.roomDB.entity.Messages).\n"
                  + " Expected:\n" + _infoMessages + "\n"
                  + " Found:\n" + _existingMessages);
        }
        // AccountHeadCrDrDOP expects slug and trx_type nullable and dop required, matching its
        // CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsAccountHeadCrDrDOP = new HashMap<String, TableInfo.Column>(7);
        _columnsAccountHeadCrDrDOP.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountHeadCrDrDOP.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountHeadCrDrDOP.put("ho_id", new TableInfo.Column("ho_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountHeadCrDrDOP.put("slug", new TableInfo.Column("slug", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountHeadCrDrDOP.put("trx_type", new TableInfo.Column("trx_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountHeadCrDrDOP.put("trx_id", new TableInfo.Column("trx_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountHeadCrDrDOP.put("dop", new TableInfo.Column("dop", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAccountHeadCrDrDOP = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAccountHeadCrDrDOP = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAccountHeadCrDrDOP = new TableInfo("AccountHeadCrDrDOP", _columnsAccountHeadCrDrDOP, _foreignKeysAccountHeadCrDrDOP, _indicesAccountHeadCrDrDOP);
        final TableInfo _existingAccountHeadCrDrDOP = TableInfo.read(_db, "AccountHeadCrDrDOP");
        if (!_infoAccountHeadCrDrDOP.equals(_existingAccountHeadCrDrDOP)) {
          return new RoomOpenHelper.ValidationResult(false, "AccountHeadCrDrDOP(com.ixravex.roomDB.entity.AccountHeadCrDrDOP).\n"
                  + " Expected:\n" + _infoAccountHeadCrDrDOP + "\n"
                  + " Found:\n" + _existingAccountHeadCrDrDOP);
        }
        // VoucherType expects eight columns, with isClickVoucher and status as INTEGER and dop as
        // required TEXT.
        final HashMap<String, TableInfo.Column> _columnsVoucherType = new HashMap<String, TableInfo.Column>(8);
        _columnsVoucherType.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVoucherType.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVoucherType.put("voucher_type_id", new TableInfo.Column("voucher_type_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVoucherType.put("voucher_type", new TableInfo.Column("voucher_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVoucherType.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVoucherType.put("isClickVoucher", new TableInfo.Column("isClickVoucher", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVoucherType.put("main_menu_id", new TableInfo.Column("main_menu_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVoucherType.put("dop", new TableInfo.Column("dop", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVoucherType = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVoucherType = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVoucherType = new TableInfo("VoucherType", _columnsVoucherType, _foreignKeysVoucherType, _indicesVoucherType);
        final TableInfo _existingVoucherType = TableInfo.read(_db, "VoucherType");
        if (!_infoVoucherType.equals(_existingVoucherType)) {
          return new RoomOpenHelper.ValidationResult(false, "VoucherType(com.ixravex.roomDB.entity.VoucherType).\n"
                  + " Expected:\n" + _infoVoucherType + "\n"
                  + " Found:\n" + _existingVoucherType);
        }
        // MyAccount expects 28 columns keyed on aId. MyBranch in onValidateSchema2 has an
        // identical map.
        final HashMap<String, TableInfo.Column> _columnsMyAccount = new HashMap<String, TableInfo.Column>(28);
        _columnsMyAccount.put("aId", new TableInfo.Column("aId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyAccount.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyAccount.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyAccount.put("user_name", new TableInfo.Column("user_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyAccount.put("pincode", new TableInfo.Column("pincode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyAccount.put("email", new TableInfo.Column("email", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyAccount.put("profile_images", new TableInfo.Column("profile_images", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyAccount.put("address", new TableInfo.Column("address", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyAccount.put("pancard", new TableInfo.Column("pancard", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyAccount.put("gst", new TableInfo.Column("gst", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyAccount.put("website", new TableInfo.Column("website", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyAccount.put("short_code", new TableInfo.Column("short_code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyAccount.put("ashram_id", new TableInfo.Column("ashram_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyAccount.put("merchant_name", new TableInfo.Column("merchant_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyAccount.put("country", new TableInfo.Column("country", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyAccount.put("state", new TableInfo.Column("state", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyAccount.put("city", new TableInfo.Column("city", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyAccount.put("logo", new TableInfo.Column("logo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyAccount.put("created_at", new TableInfo.Column("created_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyAccount.put("user_token", new TableInfo.Column("user_token", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyAccount.put("login_user_id", new TableInfo.Column("login_user_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyAccount.put("user_is_login", new TableInfo.Column("user_is_login", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyAccount.put("user_login", new TableInfo.Column("user_login", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyAccount.put("checker", new TableInfo.Column("checker", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyAccount.put("user_permission", new TableInfo.Column("user_permission", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyAccount.put("device_model_name", new TableInfo.Column("device_model_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyAccount.put("android_device_id", new TableInfo.Column("android_device_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyAccount.put("account_selected", new TableInfo.Column("account_selected", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMyAccount = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMyAccount = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMyAccount = new TableInfo("MyAccount", _columnsMyAccount, _foreignKeysMyAccount, _indicesMyAccount);
        final TableInfo _existingMyAccount = TableInfo.read(_db, "MyAccount");
        if (!_infoMyAccount.equals(_existingMyAccount)) {
          return new RoomOpenHelper.ValidationResult(false, "MyAccount(com.ixravex.roomDB.entity.MyAccount).\n"
                  + " Expected:\n" + _infoMyAccount + "\n"
                  + " Found:\n" + _existingMyAccount);
        }
        // Continues with the remaining 15 tables. An invalid result from there is returned
        // unchanged, so its message still names the table that failed.
        final RoomOpenHelper.ValidationResult _result = onValidateSchema2(_db);
        if (!_result.isValid) {
          return _result;
        }
        // Reached only when all 53 tables matched. A null message accompanies a valid result.
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      // Second half of the check, for TAGMaster through MyBranch, following the same pattern as
      // onValidateSchema. The JVM caps a method's bytecode at 64 KB, so the number of checks in
      // either half is bounded.
      private RoomOpenHelper.ValidationResult onValidateSchema2(SupportSQLiteDatabase _db) {
        // TAGMaster expects five columns with id as the key and tagValue as INTEGER.
        final HashMap<String, TableInfo.Column> _columnsTAGMaster = new HashMap<String, TableInfo.Column>(5);
        _columnsTAGMaster.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTAGMaster.put("tagName", new TableInfo.Column("tagName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTAGMaster.put("tagText", new TableInfo.Column("tagText", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTAGMaster.put("tagValue", new TableInfo.Column("tagValue", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTAGMaster.put("tagIcon", new TableInfo.Column("tagIcon", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTAGMaster = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTAGMaster = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTAGMaster = new TableInfo("TAGMaster", _columnsTAGMaster, _foreignKeysTAGMaster, _indicesTAGMaster);
        final TableInfo _existingTAGMaster = TableInfo.read(_db, "TAGMaster");
        if (!_infoTAGMaster.equals(_existingTAGMaster)) {
          return new RoomOpenHelper.ValidationResult(false, "TAGMaster(com.ixravex.roomDB.entity.TAGMaster).\n"
                  + " Expected:\n" + _infoTAGMaster + "\n"
                  + " Found:\n" + _existingTAGMaster);
        }
        // ImageTags expects eight columns, the copied tag fields included, with tagId as a plain
        // INTEGER.
        final HashMap<String, TableInfo.Column> _columnsImageTags = new HashMap<String, TableInfo.Column>(8);
        _columnsImageTags.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImageTags.put("tagId", new TableInfo.Column("tagId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImageTags.put("tagName", new TableInfo.Column("tagName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImageTags.put("tagText", new TableInfo.Column("tagText", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImageTags.put("tagValue", new TableInfo.Column("tagValue", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImageTags.put("imagePath", new TableInfo.Column("imagePath", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImageTags.put("imageName", new TableInfo.Column("imageName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImageTags.put("taggedDate", new TableInfo.Column("taggedDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysImageTags = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesImageTags = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoImageTags = new TableInfo("ImageTags", _columnsImageTags, _foreignKeysImageTags, _indicesImageTags);
        final TableInfo _existingImageTags = TableInfo.read(_db, "ImageTags");
        if (!_infoImageTags.equals(_existingImageTags)) {
          return new RoomOpenHelper.ValidationResult(false, "ImageTags(com.ixravex.roomDB.entity.ImageTags).\n"
                  + " Expected:\n" + _infoImageTags + "\n"
                  + " Found:\n" + _existingImageTags);
        }
        // HelpData expects 4 columns. Its error names a class in com.ixravex.model.
        final HashMap<String, TableInfo.Column> _columnsHelpData = new HashMap<String, TableInfo.Column>(4);
        _columnsHelpData.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHelpData.put("role_help", new TableInfo.Column("role_help", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHelpData.put("help", new TableInfo.Column("help", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHelpData.put("contact_help", new TableInfo.Column("contact_help", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHelpData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHelpData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHelpData = new TableInfo("HelpData", _columnsHelpData, _foreignKeysHelpData, _indicesHelpData);
        final TableInfo _existingHelpData = TableInfo.read(_db, "HelpData");
        if (!_infoHelpData.equals(_existingHelpData)) {
          return new RoomOpenHelper.ValidationResult(false, "HelpData(com.ixravex.model.HelpData).\n"
                  + " Expected:\n" + _infoHelpData + "\n"
                  + " Found:\n" + _existingHelpData);
        }
        // DOPTag expects six columns with id as the key.
        final HashMap<String, TableInfo.Column> _columnsDOPTag = new HashMap<String, TableInfo.Column>(6);
        _columnsDOPTag.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDOPTag.put("dop_id", new TableInfo.Column("dop_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDOPTag.put("dop_name", new TableInfo.Column("dop_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDOPTag.put("dop_slug", new TableInfo.Column("dop_slug", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDOPTag.put("group_id", new TableInfo.Column("group_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDOPTag.put("group_name", new TableInfo.Column("group_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDOPTag = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDOPTag = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDOPTag = new TableInfo("DOPTag", _columnsDOPTag, _foreignKeysDOPTag, _indicesDOPTag);
        final TableInfo _existingDOPTag = TableInfo.read(_db, "DOPTag");
        if (!_infoDOPTag.equals(_existingDOPTag)) {
          return new RoomOpenHelper.ValidationResult(false, "DOPTag(com.ixravex.roomDB.entity.DOPTag).\n"
                  + " Expected:\n" + _infoDOPTag + "\n"
                  + " Found:\n" + _existingDOPTag);
        }
        // DOPAmount expects nine columns, with mandatory_dop_amt as INTEGER and dr_cr_amt_flag as
        // TEXT.
        final HashMap<String, TableInfo.Column> _columnsDOPAmount = new HashMap<String, TableInfo.Column>(9);
        _columnsDOPAmount.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDOPAmount.put("dop_amt_id", new TableInfo.Column("dop_amt_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDOPAmount.put("dop_amt_name", new TableInfo.Column("dop_amt_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDOPAmount.put("dop_amt_slug", new TableInfo.Column("dop_amt_slug", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDOPAmount.put("dop_amt_type_id", new TableInfo.Column("dop_amt_type_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDOPAmount.put("dop_amt_type_name", new TableInfo.Column("dop_amt_type_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDOPAmount.put("dop_amt_type_slug", new TableInfo.Column("dop_amt_type_slug", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDOPAmount.put("dr_cr_amt_flag", new TableInfo.Column("dr_cr_amt_flag", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDOPAmount.put("mandatory_dop_amt", new TableInfo.Column("mandatory_dop_amt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDOPAmount = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDOPAmount = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDOPAmount = new TableInfo("DOPAmount", _columnsDOPAmount, _foreignKeysDOPAmount, _indicesDOPAmount);
        final TableInfo _existingDOPAmount = TableInfo.read(_db, "DOPAmount");
        if (!_infoDOPAmount.equals(_existingDOPAmount)) {
          return new RoomOpenHelper.ValidationResult(false, "DOPAmount(com.ixravex.roomDB.entity.DOPAmount).\n"
                  + " Expected:\n" + _infoDOPAmount + "\n"
                  + " Found:\n" + _existingDOPAmount);
        }
        // RegistrationType expects eight columns, with enterprise_id checked as INTEGER.
        final HashMap<String, TableInfo.Column> _columnsRegistrationType = new HashMap<String, TableInfo.Column>(8);
        _columnsRegistrationType.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRegistrationType.put("agent_type_slug", new TableInfo.Column("agent_type_slug", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRegistrationType.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRegistrationType.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRegistrationType.put("agent_type_id", new TableInfo.Column("agent_type_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRegistrationType.put("enterprise_id", new TableInfo.Column("enterprise_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRegistrationType.put("merchant_id", new TableInfo.Column("merchant_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRegistrationType.put("agent_type_name", new TableInfo.Column("agent_type_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRegistrationType = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRegistrationType = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRegistrationType = new TableInfo("RegistrationType", _columnsRegistrationType, _foreignKeysRegistrationType, _indicesRegistrationType);
        final TableInfo _existingRegistrationType = TableInfo.read(_db, "RegistrationType");
        if (!_infoRegistrationType.equals(_existingRegistrationType)) {
          return new RoomOpenHelper.ValidationResult(false, "RegistrationType(com.ixravex.roomDB.entity.RegistrationType).\n"
                  + " Expected:\n" + _infoRegistrationType + "\n"
                  + " Found:\n" + _existingRegistrationType);
        }
        // AgentSupplier expects 32 required columns, with enterprise_id checked as TEXT, unlike
        // RegistrationType.
        final HashMap<String, TableInfo.Column> _columnsAgentSupplier = new HashMap<String, TableInfo.Column>(32);
        _columnsAgentSupplier.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAgentSupplier.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAgentSupplier.put("supplier_type_id", new TableInfo.Column("supplier_type_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAgentSupplier.put("agent_types_slug", new TableInfo.Column("agent_types_slug", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAgentSupplier.put("enterprise_id", new TableInfo.Column("enterprise_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAgentSupplier.put("ho_id", new TableInfo.Column("ho_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAgentSupplier.put("slug", new TableInfo.Column("slug", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAgentSupplier.put("email", new TableInfo.Column("email", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAgentSupplier.put("mobile", new TableInfo.Column("mobile", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAgentSupplier.put("address", new TableInfo.Column("address", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAgentSupplier.put("country_id", new TableInfo.Column("country_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAgentSupplier.put("state_id", new TableInfo.Column("state_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAgentSupplier.put("city_id", new TableInfo.Column("city_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAgentSupplier.put("pincode", new TableInfo.Column("pincode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAgentSupplier.put("logo", new TableInfo.Column("logo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAgentSupplier.put("pancard", new TableInfo.Column("pancard", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAgentSupplier.put("gst", new TableInfo.Column("gst", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAgentSupplier.put("website", new TableInfo.Column("website", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAgentSupplier.put("is_subscribe", new TableInfo.Column("is_subscribe", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAgentSupplier.put("merchant_id", new TableInfo.Column("merchant_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAgentSupplier.put("check_duplicate_name", new TableInfo.Column("check_duplicate_name", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAgentSupplier.put("pan_image", new TableInfo.Column("pan_image", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAgentSupplier.put("gst_image", new TableInfo.Column("gst_image", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAgentSupplier.put("tan_image", new TableInfo.Column("tan_image", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAgentSupplier.put("tan", new TableInfo.Column("tan", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAgentSupplier.put("country", new TableInfo.Column("country", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAgentSupplier.put("state", new TableInfo.Column("state", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAgentSupplier.put("city", new TableInfo.Column("city", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAgentSupplier.put("merchant_name", new TableInfo.Column("merchant_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAgentSupplier.put("agent_register_type_name", new TableInfo.Column("agent_register_type_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAgentSupplier.put("agent_types_title", new TableInfo.Column("agent_types_title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAgentSupplier.put("agent_types_id", new TableInfo.Column("agent_types_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAgentSupplier = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAgentSupplier = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAgentSupplier = new TableInfo("AgentSupplier", _columnsAgentSupplier, _foreignKeysAgentSupplier, _indicesAgentSupplier);
        final TableInfo _existingAgentSupplier = TableInfo.read(_db, "AgentSupplier");
        if (!_infoAgentSupplier.equals(_existingAgentSupplier)) {
          return new RoomOpenHelper.ValidationResult(false, "AgentSupplier(com.ixravex.roomDB.entity.AgentSupplier).\n"
                  + " Expected:\n" + _infoAgentSupplier + "\n"
                  + " Found:\n" + _existingAgentSupplier);
        }
        // MerchantRepType expects three columns with id as the key.
        final HashMap<String, TableInfo.Column> _columnsMerchantRepType = new HashMap<String, TableInfo.Column>(3);
        _columnsMerchantRepType.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMerchantRepType.put("slug", new TableInfo.Column("slug", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMerchantRepType.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMerchantRepType = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMerchantRepType = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMerchantRepType = new TableInfo("MerchantRepType", _columnsMerchantRepType, _foreignKeysMerchantRepType, _indicesMerchantRepType);
        final TableInfo _existingMerchantRepType = TableInfo.read(_db, "MerchantRepType");
        if (!_infoMerchantRepType.equals(_existingMerchantRepType)) {
          return new RoomOpenHelper.ValidationResult(false, "MerchantRepType(com.ixravex.roomDB.entity.MerchantRepType).\n"
                  + " Expected:\n" + _infoMerchantRepType + "\n"
                  + " Found:\n" + _existingMerchantRepType);
        }
        // LedgerIO expects 24 columns with INTEGER balances and INTEGER year_month and FY_month.
        final HashMap<String, TableInfo.Column> _columnsLedgerIO = new HashMap<String, TableInfo.Column>(24);
        _columnsLedgerIO.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLedgerIO.put("merchant_id", new TableInfo.Column("merchant_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLedgerIO.put("account_head_id", new TableInfo.Column("account_head_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLedgerIO.put("account_head_name", new TableInfo.Column("account_head_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLedgerIO.put("account_group_id", new TableInfo.Column("account_group_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLedgerIO.put("account_group_name", new TableInfo.Column("account_group_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLedgerIO.put("parent_merchant_account_group_id", new TableInfo.Column("parent_merchant_account_group_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLedgerIO.put("parent_merchant_account_group_name", new TableInfo.Column("parent_merchant_account_group_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLedgerIO.put("merchant_name", new TableInfo.Column("merchant_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLedgerIO.put("ashram_id", new TableInfo.Column("ashram_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLedgerIO.put("receipt_number_prefix", new TableInfo.Column("receipt_number_prefix", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLedgerIO.put("year_month", new TableInfo.Column("year_month", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLedgerIO.put("fiscal_year", new TableInfo.Column("fiscal_year", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLedgerIO.put("FY_month", new TableInfo.Column("FY_month", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLedgerIO.put("Opening_cash_balance_Sys", new TableInfo.Column("Opening_cash_balance_Sys", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLedgerIO.put("Dr_Opening_cash_balance_Sys", new TableInfo.Column("Dr_Opening_cash_balance_Sys", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLedgerIO.put("Cr_Opening_cash_balance_Sys", new TableInfo.Column("Cr_Opening_cash_balance_Sys", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLedgerIO.put("dr_balance", new TableInfo.Column("dr_balance", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLedgerIO.put("cr_balance", new TableInfo.Column("cr_balance", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLedgerIO.put("Closing_cash_balance_sys", new TableInfo.Column("Closing_cash_balance_sys", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLedgerIO.put("Dr_is_ledger_opening", new TableInfo.Column("Dr_is_ledger_opening", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLedgerIO.put("Cr_is_ledger_opening", new TableInfo.Column("Cr_is_ledger_opening", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLedgerIO.put("is_close_cashbook", new TableInfo.Column("is_close_cashbook", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLedgerIO.put("is_cash_account", new TableInfo.Column("is_cash_account", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLedgerIO = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLedgerIO = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLedgerIO = new TableInfo("LedgerIO", _columnsLedgerIO, _foreignKeysLedgerIO, _indicesLedgerIO);
        final TableInfo _existingLedgerIO = TableInfo.read(_db, "LedgerIO");
        if (!_infoLedgerIO.equals(_existingLedgerIO)) {
          return new RoomOpenHelper.ValidationResult(false, "LedgerIO(com.ixravex.roomDB.entity.LedgerIO).\n"
                  + " Expected:\n" + _infoLedgerIO + "\n"
                  + " Found:\n" + _existingLedgerIO);
        }
        // PaymentModeCashLedger expects 27 columns: LedgerIO's 24 plus payment_mode,
        // payment_mode_id and payment_mode_name. A change to the shared part has to be made in
        // both maps.
        final HashMap<String, TableInfo.Column> _columnsPaymentModeCashLedger = new HashMap<String, TableInfo.Column>(27);
        _columnsPaymentModeCashLedger.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentModeCashLedger.put("merchant_id", new TableInfo.Column("merchant_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentModeCashLedger.put("account_head_id", new TableInfo.Column("account_head_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentModeCashLedger.put("account_head_name", new TableInfo.Column("account_head_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentModeCashLedger.put("account_group_id", new TableInfo.Column("account_group_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentModeCashLedger.put("account_group_name", new TableInfo.Column("account_group_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentModeCashLedger.put("parent_merchant_account_group_id", new TableInfo.Column("parent_merchant_account_group_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentModeCashLedger.put("parent_merchant_account_group_name", new TableInfo.Column("parent_merchant_account_group_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentModeCashLedger.put("merchant_name", new TableInfo.Column("merchant_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentModeCashLedger.put("ashram_id", new TableInfo.Column("ashram_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentModeCashLedger.put("receipt_number_prefix", new TableInfo.Column("receipt_number_prefix", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentModeCashLedger.put("year_month", new TableInfo.Column("year_month", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentModeCashLedger.put("fiscal_year", new TableInfo.Column("fiscal_year", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentModeCashLedger.put("FY_month", new TableInfo.Column("FY_month", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentModeCashLedger.put("Opening_cash_balance_Sys", new TableInfo.Column("Opening_cash_balance_Sys", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentModeCashLedger.put("Dr_Opening_cash_balance_Sys", new TableInfo.Column("Dr_Opening_cash_balance_Sys", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentModeCashLedger.put("Cr_Opening_cash_balance_Sys", new TableInfo.Column("Cr_Opening_cash_balance_Sys", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentModeCashLedger.put("dr_balance", new TableInfo.Column("dr_balance", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentModeCashLedger.put("cr_balance", new TableInfo.Column("cr_balance", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentModeCashLedger.put("Closing_cash_balance_sys", new TableInfo.Column("Closing_cash_balance_sys", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentModeCashLedger.put("Dr_is_ledger_opening", new TableInfo.Column("Dr_is_ledger_opening", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentModeCashLedger.put("Cr_is_ledger_opening", new TableInfo.Column("Cr_is_ledger_opening", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentModeCashLedger.put("is_close_cashbook", new TableInfo.Column("is_close_cashbook", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentModeCashLedger.put("is_cash_account", new TableInfo.Column("is_cash_account", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentModeCashLedger.put("payment_mode", new TableInfo.Column("payment_mode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentModeCashLedger.put("payment_mode_id", new TableInfo.Column("payment_mode_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentModeCashLedger.put("payment_mode_name", new TableInfo.Column("payment_mode_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPaymentModeCashLedger = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPaymentModeCashLedger = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPaymentModeCashLedger = new TableInfo("PaymentModeCashLedger", _columnsPaymentModeCashLedger, _foreignKeysPaymentModeCashLedger, _indicesPaymentModeCashLedger);
        final TableInfo _existingPaymentModeCashLedger = TableInfo.read(_db, "PaymentModeCashLedger");
        if (!_infoPaymentModeCashLedger.equals(_existingPaymentModeCashLedger)) {
          return new RoomOpenHelper.ValidationResult(false, "PaymentModeCashLedger(com.ixravex.roomDB.entity.PaymentModeCashLedger).\n"
                  + " Expected:\n" + _infoPaymentModeCashLedger + "\n"
                  + " Found:\n" + _existingPaymentModeCashLedger);
        }
        // AccountHeadList expects 13 columns, with parent_merchant_id checked as TEXT.
        final HashMap<String, TableInfo.Column> _columnsAccountHeadList = new HashMap<String, TableInfo.Column>(13);
        _columnsAccountHeadList.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountHeadList.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountHeadList.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountHeadList.put("account_group_id", new TableInfo.Column("account_group_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountHeadList.put("account_group_name", new TableInfo.Column("account_group_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountHeadList.put("cash_limit", new TableInfo.Column("cash_limit", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountHeadList.put("is_check_limit", new TableInfo.Column("is_check_limit", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountHeadList.put("is_prefix", new TableInfo.Column("is_prefix", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountHeadList.put("is_default", new TableInfo.Column("is_default", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountHeadList.put("is_ledger_restrictions", new TableInfo.Column("is_ledger_restrictions", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountHeadList.put("agent_types", new TableInfo.Column("agent_types", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountHeadList.put("agent_type_name", new TableInfo.Column("agent_type_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountHeadList.put("parent_merchant_id", new TableInfo.Column("parent_merchant_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAccountHeadList = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAccountHeadList = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAccountHeadList = new TableInfo("AccountHeadList", _columnsAccountHeadList, _foreignKeysAccountHeadList, _indicesAccountHeadList);
        final TableInfo _existingAccountHeadList = TableInfo.read(_db, "AccountHeadList");
        if (!_infoAccountHeadList.equals(_existingAccountHeadList)) {
          return new RoomOpenHelper.ValidationResult(false, "AccountHeadList(com.ixravex.roomDB.entity.AccountHeadList).\n"
                  + " Expected:\n" + _infoAccountHeadList + "\n"
                  + " Found:\n" + _existingAccountHeadList);
        }
        // AccountGroupList expects six columns: is_ledger_opening is TEXT and
        // is_ledger_restrictions is INTEGER.
        final HashMap<String, TableInfo.Column> _columnsAccountGroupList = new HashMap<String, TableInfo.Column>(6);
        _columnsAccountGroupList.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountGroupList.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountGroupList.put("is_ledger_opening", new TableInfo.Column("is_ledger_opening", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountGroupList.put("is_ledger_restrictions", new TableInfo.Column("is_ledger_restrictions", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountGroupList.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountGroupList.put("parent_account_group", new TableInfo.Column("parent_account_group", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAccountGroupList = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAccountGroupList = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAccountGroupList = new TableInfo("AccountGroupList", _columnsAccountGroupList, _foreignKeysAccountGroupList, _indicesAccountGroupList);
        final TableInfo _existingAccountGroupList = TableInfo.read(_db, "AccountGroupList");
        if (!_infoAccountGroupList.equals(_existingAccountGroupList)) {
          return new RoomOpenHelper.ValidationResult(false, "AccountGroupList(com.ixravex.roomDB.entity.AccountGroupList).\n"
                  + " Expected:\n" + _infoAccountGroupList + "\n"
                  + " Found:\n" + _existingAccountGroupList);
        }
        // AccountSubGroupList expects six columns with the same ledger-column types as
        // AccountGroupList.
        final HashMap<String, TableInfo.Column> _columnsAccountSubGroupList = new HashMap<String, TableInfo.Column>(6);
        _columnsAccountSubGroupList.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountSubGroupList.put("parent_id", new TableInfo.Column("parent_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountSubGroupList.put("parent_name", new TableInfo.Column("parent_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountSubGroupList.put("parent_status", new TableInfo.Column("parent_status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountSubGroupList.put("is_ledger_opening", new TableInfo.Column("is_ledger_opening", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountSubGroupList.put("is_ledger_restrictions", new TableInfo.Column("is_ledger_restrictions", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAccountSubGroupList = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAccountSubGroupList = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAccountSubGroupList = new TableInfo("AccountSubGroupList", _columnsAccountSubGroupList, _foreignKeysAccountSubGroupList, _indicesAccountSubGroupList);
        final TableInfo _existingAccountSubGroupList = TableInfo.read(_db, "AccountSubGroupList");
        if (!_infoAccountSubGroupList.equals(_existingAccountSubGroupList)) {
          return new RoomOpenHelper.ValidationResult(false, "AccountSubGroupList(com.ixravex.roomDB.entity.AccountSubGroupList).\n"
                  + " Expected:\n" + _infoAccountSubGroupList + "\n"
                  + " Found:\n" + _existingAccountSubGroupList);
        }
        // Enterprise expects two columns, id as the key and a required name.
        final HashMap<String, TableInfo.Column> _columnsEnterprise = new HashMap<String, TableInfo.Column>(2);
        _columnsEnterprise.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEnterprise.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEnterprise = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEnterprise = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEnterprise = new TableInfo("Enterprise", _columnsEnterprise, _foreignKeysEnterprise, _indicesEnterprise);
        final TableInfo _existingEnterprise = TableInfo.read(_db, "Enterprise");
        if (!_infoEnterprise.equals(_existingEnterprise)) {
          return new RoomOpenHelper.ValidationResult(false, "Enterprise(com.ixravex.roomDB.entity.Enterprise).\n"
                  + " Expected:\n" + _infoEnterprise + "\n"
                  + " Found:\n" + _existingEnterprise);
        }
        // MyBranch expects the same 28 columns as MyAccount, aId keyed.
        final HashMap<String, TableInfo.Column> _columnsMyBranch = new HashMap<String, TableInfo.Column>(28);
        _columnsMyBranch.put("aId", new TableInfo.Column("aId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyBranch.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyBranch.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyBranch.put("user_name", new TableInfo.Column("user_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyBranch.put("pincode", new TableInfo.Column("pincode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyBranch.put("email", new TableInfo.Column("email", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyBranch.put("profile_images", new TableInfo.Column("profile_images", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyBranch.put("address", new TableInfo.Column("address", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyBranch.put("pancard", new TableInfo.Column("pancard", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyBranch.put("gst", new TableInfo.Column("gst", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyBranch.put("website", new TableInfo.Column("website", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyBranch.put("short_code", new TableInfo.Column("short_code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyBranch.put("ashram_id", new TableInfo.Column("ashram_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyBranch.put("merchant_name", new TableInfo.Column("merchant_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyBranch.put("country", new TableInfo.Column("country", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyBranch.put("state", new TableInfo.Column("state", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyBranch.put("city", new TableInfo.Column("city", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyBranch.put("logo", new TableInfo.Column("logo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyBranch.put("created_at", new TableInfo.Column("created_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyBranch.put("user_token", new TableInfo.Column("user_token", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyBranch.put("login_user_id", new TableInfo.Column("login_user_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyBranch.put("user_is_login", new TableInfo.Column("user_is_login", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyBranch.put("user_login", new TableInfo.Column("user_login", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyBranch.put("checker", new TableInfo.Column("checker", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyBranch.put("user_permission", new TableInfo.Column("user_permission", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyBranch.put("device_model_name", new TableInfo.Column("device_model_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyBranch.put("android_device_id", new TableInfo.Column("android_device_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyBranch.put("account_selected", new TableInfo.Column("account_selected", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMyBranch = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMyBranch = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMyBranch = new TableInfo("MyBranch", _columnsMyBranch, _foreignKeysMyBranch, _indicesMyBranch);
        final TableInfo _existingMyBranch = TableInfo.read(_db, "MyBranch");
        if (!_infoMyBranch.equals(_existingMyBranch)) {
          return new RoomOpenHelper.ValidationResult(false, "MyBranch(com.ixravex.roomDB.entity.MyBranch).\n"
                  + " Expected:\n" + _infoMyBranch + "\n"
                  + " Found:\n" + _existingMyBranch);
        }
        // Valid only when all 15 tables in this half matched; onValidateSchema then reports
        // overall success.
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      // Runs after migrations and validation have finished. The body is empty, so nothing extra
      // happens after a migration.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }
    }, "349850e3f9e674e594d7935b3b47e184", "601e12920ffdad112926c7a09102df93");
    // The SQLite configuration carries the context, the file name and the RoomOpenHelper callback.
    // A null name from the Room configuration gives an in-memory database with no file, which
    // starts empty each time it is created.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The configured factory builds the helper, and by default it wraps the platform
    // SQLiteOpenHelper. Because the callback is the RoomOpenHelper, the framework's create,
    // upgrade and open events all pass through the delegate above.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Lists the tables whose writes Room reports to observers of queries on them.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No shadow tables: this map links FTS tables to their content tables, and the schema declares
    // none.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    // No database views, so no view name is mapped to the tables it reads.
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // All 53 entity tables are tracked. Registering an observer for a table name missing from this
    // list fails, so a new table belongs here as well as in the create, drop, validation and clear
    // code.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "User","Gullak","CashBalance","HOBranch","TransactionStatus","DOP","Supplier","AccountHead","SubBranchBalance","Rahebar","ReasonReceipt","CashBook","OpeningBalance","Branch","Country","State","City","ViewTransactionStatus","HOParentBranch","Bank","PaymentMode","AccountHeadCrDr","CashBookOfflineOpenClose","MerchantDayCashIO","DayOpenClose","LastOpenDateBranch","CommonData","UserList","MpinData","BookByForm","SbookData","SbookMonthData","MyBook","OpeningClosingBranchYearMonth","Messages","AccountHeadCrDrDOP","VoucherType","MyAccount","TAGMaster","ImageTags","HelpData","DOPTag","DOPAmount","RegistrationType","AgentSupplier","MerchantRepType","LedgerIO","PaymentModeCashLedger","AccountHeadList","AccountGroupList","AccountSubGroupList","Enterprise","MyBranch");
  }

  // Empties all 53 entity tables in one transaction and keeps their structure and
  // room_master_table. It then checkpoints the log and compacts the file.
  @Override
  public void clearAllTables() {
    // Throws IllegalStateException when called on the main thread, unless the database was built
    // to allow main-thread queries, because the deletes and VACUUM below can take long.
    super.assertNotMainThread();
    // Gets the writable connection, opening the file first if no connection is open yet.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // Everything after this point runs under try/finally, so the transaction is ended and the file
    // is compacted even if a DELETE throws; the exception then propagates.
    try {
      // RoomDatabase's beginTransaction first lets the invalidation tracker sync with this
      // connection, so the deletes are recorded for observers.
      super.beginTransaction();
      // No table declares foreign keys, so the delete order carries no dependency. If any DELETE
      // throws, setTransactionSuccessful is skipped and endTransaction rolls all the deletes back.
      _db.execSQL("DELETE FROM `User`");
      // DELETE without WHERE does not reset the AUTOINCREMENT counter kept in sqlite_sequence. If
      // Gullak's highest id was 50 before clearing, the next insert gets 51, not 1.
      _db.execSQL("DELETE FROM `Gullak`");
      _db.execSQL("DELETE FROM `CashBalance`");
      _db.execSQL("DELETE FROM `HOBranch`");
      _db.execSQL("DELETE FROM `TransactionStatus`");
      _db.execSQL("DELETE FROM `DOP`");
      _db.execSQL("DELETE FROM `Supplier`");
      _db.execSQL("DELETE FROM `AccountHead`");
      _db.execSQL("DELETE FROM `SubBranchBalance`");
      _db.execSQL("DELETE FROM `Rahebar`");
      _db.execSQL("DELETE FROM `ReasonReceipt`");
      _db.execSQL("DELETE FROM `CashBook`");
      _db.execSQL("DELETE FROM `OpeningBalance`");
      _db.execSQL("DELETE FROM `Branch`");
      _db.execSQL("DELETE FROM `Country`");
      _db.execSQL("DELETE FROM `State`");
      _db.execSQL("DELETE FROM `City`");
      _db.execSQL("DELETE FROM `ViewTransactionStatus`");
      _db.execSQL("DELETE FROM `HOParentBranch`");
      _db.execSQL("DELETE FROM `Bank`");
      _db.execSQL("DELETE FROM `PaymentMode`");
      _db.execSQL("DELETE FROM `AccountHeadCrDr`");
      _db.execSQL("DELETE FROM `CashBookOfflineOpenClose`");
      _db.execSQL("DELETE FROM `MerchantDayCashIO`");
      _db.execSQL("DELETE FROM `DayOpenClose`");
      _db.execSQL("DELETE FROM `LastOpenDateBranch`");
      _db.execSQL("DELETE FROM `CommonData`");
      _db.execSQL("DELETE FROM `UserList`");
      _db.execSQL("DELETE FROM `MpinData`");
      _db.execSQL("DELETE FROM `BookByForm`");
      _db.execSQL("DELETE FROM `SbookData`");
      _db.execSQL("DELETE FROM `SbookMonthData`");
      _db.execSQL("DELETE FROM `MyBook`");
      _db.execSQL("DELETE FROM `OpeningClosingBranchYearMonth`");
      _db.execSQL("DELETE FROM `Messages`");
      _db.execSQL("DELETE FROM `AccountHeadCrDrDOP`");
      _db.execSQL("DELETE FROM `VoucherType`");
      _db.execSQL("DELETE FROM `MyAccount`");
      _db.execSQL("DELETE FROM `TAGMaster`");
      _db.execSQL("DELETE FROM `ImageTags`");
      _db.execSQL("DELETE FROM `HelpData`");
      _db.execSQL("DELETE FROM `DOPTag`");
      _db.execSQL("DELETE FROM `DOPAmount`");
      _db.execSQL("DELETE FROM `RegistrationType`");
      _db.execSQL("DELETE FROM `AgentSupplier`");
      _db.execSQL("DELETE FROM `MerchantRepType`");
      _db.execSQL("DELETE FROM `LedgerIO`");
      _db.execSQL("DELETE FROM `PaymentModeCashLedger`");
      _db.execSQL("DELETE FROM `AccountHeadList`");
      _db.execSQL("DELETE FROM `AccountGroupList`");
      _db.execSQL("DELETE FROM `AccountSubGroupList`");
      _db.execSQL("DELETE FROM `Enterprise`");
      _db.execSQL("DELETE FROM `MyBranch`");
      // Reached only after every DELETE ran, so the commit in endTransaction keeps all tables
      // empty at once.
      super.setTransactionSuccessful();
    } finally {
      // Ends the transaction, committing after success or rolling back otherwise. RoomDatabase
      // then lets the invalidation tracker refresh, so observers of the cleared tables re-query.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. If this method was called from within an outer
      // transaction, the connection is still in one, so compaction is skipped and the file keeps
      // its size.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Lazy, once-only creation by double-checked locking. This pattern is used by all 36 accessors.
  // The lock is this database object, so the first creation of one DAO briefly blocks the first
  // creation of another.
  @Override
  public UserDao userDao() {
    // Unlocked fast path: once _userDao is set, callers get it without taking the lock, and the
    // volatile read keeps them from seeing a half-built object.
    if (_userDao != null) {
      return _userDao;
    } else {
      // Two threads may both have seen null above, so creation is serialised on this instance.
      synchronized(this) {
        // Checked again under the lock, so the second thread reuses the DAO the first one built
        // instead of making a second UserDao_Impl.
        if(_userDao == null) {
          // The DAO is built with this database, so its work goes through this AppDB_Impl
          // instance.
          _userDao = new UserDao_Impl(this);
        }
        return _userDao;
      }
    }
  }

  // Returns the GullakDao_Impl held in _gullakDao and builds it on first call with this database
  // as its argument.
  @Override
  public GullakDao gullakDao() {
    if (_gullakDao != null) {
      return _gullakDao;
    } else {
      synchronized(this) {
        if(_gullakDao == null) {
          _gullakDao = new GullakDao_Impl(this);
        }
        return _gullakDao;
      }
    }
  }

  // Fills _cashBalanceDao once; a caller that arrives while another thread is building it waits on
  // the lock and then receives the same object.
  @Override
  public CashBalanceDao cashBalanceDao() {
    if (_cashBalanceDao != null) {
      return _cashBalanceDao;
    } else {
      synchronized(this) {
        if(_cashBalanceDao == null) {
          _cashBalanceDao = new CashBalanceDao_Impl(this);
        }
        return _cashBalanceDao;
      }
    }
  }

  // The accessor is hoBranchDao, but the field it fills is spelled _hOBranchDao.
  @Override
  public HOBranchDao hoBranchDao() {
    if (_hOBranchDao != null) {
      return _hOBranchDao;
    } else {
      synchronized(this) {
        if(_hOBranchDao == null) {
          _hOBranchDao = new HOBranchDao_Impl(this);
        }
        return _hOBranchDao;
      }
    }
  }

  // Returns the shared TransactionStatusDao_Impl; repeated calls return the identical object, so
  // callers may cache it or not.
  @Override
  public TransactionStatusDao transactionStatusDao() {
    if (_transactionStatusDao != null) {
      return _transactionStatusDao;
    } else {
      synchronized(this) {
        if(_transactionStatusDao == null) {
          _transactionStatusDao = new TransactionStatusDao_Impl(this);
        }
        return _transactionStatusDao;
      }
    }
  }

  // The lower-case accessor dopDao fills the field _dOPDao with a DOPDao_Impl.
  @Override
  public DOPDao dopDao() {
    if (_dOPDao != null) {
      return _dOPDao;
    } else {
      synchronized(this) {
        if(_dOPDao == null) {
          _dOPDao = new DOPDao_Impl(this);
        }
        return _dOPDao;
      }
    }
  }

  // Builds SupplierDao_Impl at most once per database object, on the first call.
  @Override
  public SupplierDao supplierDao() {
    if (_supplierDao != null) {
      return _supplierDao;
    } else {
      synchronized(this) {
        if(_supplierDao == null) {
          _supplierDao = new SupplierDao_Impl(this);
        }
        return _supplierDao;
      }
    }
  }

  // Hands out the single RahebarDao_Impl, created lazily under the shared lock.
  @Override
  public RahebarDao rahebarDao() {
    if (_rahebarDao != null) {
      return _rahebarDao;
    } else {
      synchronized(this) {
        if(_rahebarDao == null) {
          _rahebarDao = new RahebarDao_Impl(this);
        }
        return _rahebarDao;
      }
    }
  }

  // Same lazy pattern; _reasonReceiptDao stays null until the first call here.
  @Override
  public ReasonReceiptDao reasonReceiptDao() {
    if (_reasonReceiptDao != null) {
      return _reasonReceiptDao;
    } else {
      synchronized(this) {
        if(_reasonReceiptDao == null) {
          _reasonReceiptDao = new ReasonReceiptDao_Impl(this);
        }
        return _reasonReceiptDao;
      }
    }
  }

  // Returns the AccountHeadDao_Impl cached in _accountHeadDao.
  @Override
  public AccountHeadDao accountHeadDao() {
    if (_accountHeadDao != null) {
      return _accountHeadDao;
    } else {
      synchronized(this) {
        if(_accountHeadDao == null) {
          _accountHeadDao = new AccountHeadDao_Impl(this);
        }
        return _accountHeadDao;
      }
    }
  }

  // Creates AccountHeadAssignmentDao_Impl on demand and returns it from _accountHeadAssignmentDao
  // afterwards.
  @Override
  public AccountHeadAssignmentDao accountHeadAssignmentDao() {
    if (_accountHeadAssignmentDao != null) {
      return _accountHeadAssignmentDao;
    } else {
      synchronized(this) {
        if(_accountHeadAssignmentDao == null) {
          _accountHeadAssignmentDao = new AccountHeadAssignmentDao_Impl(this);
        }
        return _accountHeadAssignmentDao;
      }
    }
  }

  // Lazily builds the SubBranchBalanceDao_Impl and keeps it for later calls.
  @Override
  public SubBranchBalanceDao subBranchBalanceDao() {
    if (_subBranchBalanceDao != null) {
      return _subBranchBalanceDao;
    } else {
      synchronized(this) {
        if(_subBranchBalanceDao == null) {
          _subBranchBalanceDao = new SubBranchBalanceDao_Impl(this);
        }
        return _subBranchBalanceDao;
      }
    }
  }

  // Returns the one CashBookDao_Impl for this database and builds it on the first request.
  @Override
  public CashBookDao cashBookDao() {
    if (_cashBookDao != null) {
      return _cashBookDao;
    } else {
      synchronized(this) {
        if(_cashBookDao == null) {
          _cashBookDao = new CashBookDao_Impl(this);
        }
        return _cashBookDao;
      }
    }
  }

  // Fills _openingBalanceDao once, under the lock shared with the other accessors.
  @Override
  public OpeningBalanceDao openingBalanceDao() {
    if (_openingBalanceDao != null) {
      return _openingBalanceDao;
    } else {
      synchronized(this) {
        if(_openingBalanceDao == null) {
          _openingBalanceDao = new OpeningBalanceDao_Impl(this);
        }
        return _openingBalanceDao;
      }
    }
  }

  // Returns the BranchDao_Impl cached in _branchDao.
  @Override
  public BranchDao branchDao() {
    if (_branchDao != null) {
      return _branchDao;
    } else {
      synchronized(this) {
        if(_branchDao == null) {
          _branchDao = new BranchDao_Impl(this);
        }
        return _branchDao;
      }
    }
  }

  // Builds CountryDao_Impl lazily; later calls skip the lock entirely.
  @Override
  public CountryDao countryDao() {
    if (_countryDao != null) {
      return _countryDao;
    } else {
      synchronized(this) {
        if(_countryDao == null) {
          _countryDao = new CountryDao_Impl(this);
        }
        return _countryDao;
      }
    }
  }

  // Creates the RegistrationTypeDao_Impl on first use and reuses it afterwards.
  @Override
  public RegistrationTypeDao registrationTypeDao() {
    if (_registrationTypeDao != null) {
      return _registrationTypeDao;
    } else {
      synchronized(this) {
        if(_registrationTypeDao == null) {
          _registrationTypeDao = new RegistrationTypeDao_Impl(this);
        }
        return _registrationTypeDao;
      }
    }
  }

  // Returns the single StateDao_Impl, created on demand.
  @Override
  public StateDao stateDao() {
    if (_stateDao != null) {
      return _stateDao;
    } else {
      synchronized(this) {
        if(_stateDao == null) {
          _stateDao = new StateDao_Impl(this);
        }
        return _stateDao;
      }
    }
  }

  // Lazily fills _cityDao and hands back that same instance on every later call.
  @Override
  public CityDao cityDao() {
    if (_cityDao != null) {
      return _cityDao;
    } else {
      synchronized(this) {
        if(_cityDao == null) {
          _cityDao = new CityDao_Impl(this);
        }
        return _cityDao;
      }
    }
  }

  // Returns the shared ViewTransactionStatusDao_Impl, created on first call.
  @Override
  public ViewTransactionStatusDao viewTransactionStatusDao() {
    if (_viewTransactionStatusDao != null) {
      return _viewTransactionStatusDao;
    } else {
      synchronized(this) {
        if(_viewTransactionStatusDao == null) {
          _viewTransactionStatusDao = new ViewTransactionStatusDao_Impl(this);
        }
        return _viewTransactionStatusDao;
      }
    }
  }

  // hoParentBranchDao fills the field spelled _hOParentBranchDao.
  @Override
  public HOParentBranchDao hoParentBranchDao() {
    if (_hOParentBranchDao != null) {
      return _hOParentBranchDao;
    } else {
      synchronized(this) {
        if(_hOParentBranchDao == null) {
          _hOParentBranchDao = new HOParentBranchDao_Impl(this);
        }
        return _hOParentBranchDao;
      }
    }
  }

  // Builds BankDao_Impl once and returns it from _bankDao afterwards.
  @Override
  public BankDao bankDao() {
    if (_bankDao != null) {
      return _bankDao;
    } else {
      synchronized(this) {
        if(_bankDao == null) {
          _bankDao = new BankDao_Impl(this);
        }
        return _bankDao;
      }
    }
  }

  // Returns the PaymentModeDao_Impl, created the first time it is asked for.
  @Override
  public PaymentModeDao paymentModeDao() {
    if (_paymentModeDao != null) {
      return _paymentModeDao;
    } else {
      synchronized(this) {
        if(_paymentModeDao == null) {
          _paymentModeDao = new PaymentModeDao_Impl(this);
        }
        return _paymentModeDao;
      }
    }
  }

  // Creates MpinDao_Impl lazily under the lock on this database.
  @Override
  public MpinDao mpinDao() {
    if (_mpinDao != null) {
      return _mpinDao;
    } else {
      synchronized(this) {
        if(_mpinDao == null) {
          _mpinDao = new MpinDao_Impl(this);
        }
        return _mpinDao;
      }
    }
  }

  // Returns the BookByFormDao_Impl cached in _bookByFormDao.
  @Override
  public BookByFormDao bookByFormDao() {
    if (_bookByFormDao != null) {
      return _bookByFormDao;
    } else {
      synchronized(this) {
        if(_bookByFormDao == null) {
          _bookByFormDao = new BookByFormDao_Impl(this);
        }
        return _bookByFormDao;
      }
    }
  }

  // Builds SbookDataDao_Impl on first call; until then no DAO object exists for it.
  @Override
  public SbookDataDao sbookDataDao() {
    if (_sbookDataDao != null) {
      return _sbookDataDao;
    } else {
      synchronized(this) {
        if(_sbookDataDao == null) {
          _sbookDataDao = new SbookDataDao_Impl(this);
        }
        return _sbookDataDao;
      }
    }
  }

  // Returns the shared SbookMonthDataDao_Impl.
  @Override
  public SbookMonthDataDao sbookMonthDataDao() {
    if (_sbookMonthDataDao != null) {
      return _sbookMonthDataDao;
    } else {
      synchronized(this) {
        if(_sbookMonthDataDao == null) {
          _sbookMonthDataDao = new SbookMonthDataDao_Impl(this);
        }
        return _sbookMonthDataDao;
      }
    }
  }

  // Lazily creates MyBookDao_Impl and keeps it in _myBookDao.
  @Override
  public MyBookDao myBookDao() {
    if (_myBookDao != null) {
      return _myBookDao;
    } else {
      synchronized(this) {
        if(_myBookDao == null) {
          _myBookDao = new MyBookDao_Impl(this);
        }
        return _myBookDao;
      }
    }
  }

  // The accessor is spelled myaccountDao, with a lower-case a, and fills _myAccountDao.
  @Override
  public MyAccountDao myaccountDao() {
    if (_myAccountDao != null) {
      return _myAccountDao;
    } else {
      synchronized(this) {
        if(_myAccountDao == null) {
          _myAccountDao = new MyAccountDao_Impl(this);
        }
        return _myAccountDao;
      }
    }
  }

  // Returns the AgentSupplierDao_Impl, built once per database instance.
  @Override
  public AgentSupplierDao agentSupplierDao() {
    if (_agentSupplierDao != null) {
      return _agentSupplierDao;
    } else {
      synchronized(this) {
        if(_agentSupplierDao == null) {
          _agentSupplierDao = new AgentSupplierDao_Impl(this);
        }
        return _agentSupplierDao;
      }
    }
  }

  // Creates MerchantRepTypeDao_Impl on the first request.
  @Override
  public MerchantRepTypeDao merchantRepTypeDao() {
    if (_merchantRepTypeDao != null) {
      return _merchantRepTypeDao;
    } else {
      synchronized(this) {
        if(_merchantRepTypeDao == null) {
          _merchantRepTypeDao = new MerchantRepTypeDao_Impl(this);
        }
        return _merchantRepTypeDao;
      }
    }
  }

  // Returns the LedgerIODao_Impl cached in _ledgerIODao.
  @Override
  public LedgerIODao ledgerIODao() {
    if (_ledgerIODao != null) {
      return _ledgerIODao;
    } else {
      synchronized(this) {
        if(_ledgerIODao == null) {
          _ledgerIODao = new LedgerIODao_Impl(this);
        }
        return _ledgerIODao;
      }
    }
  }

  // Builds PaymentModeLedgerDao_Impl lazily and reuses it.
  @Override
  public PaymentModeLedgerDao paymentModeLedgerDao() {
    if (_paymentModeLedgerDao != null) {
      return _paymentModeLedgerDao;
    } else {
      synchronized(this) {
        if(_paymentModeLedgerDao == null) {
          _paymentModeLedgerDao = new PaymentModeLedgerDao_Impl(this);
        }
        return _paymentModeLedgerDao;
      }
    }
  }

  // This accessor has no Dao suffix, yet it returns an AccountHeadListDataDao held in
  // _accountHeadListDataDao.
  @Override
  public AccountHeadListDataDao accountHeadListData() {
    if (_accountHeadListDataDao != null) {
      return _accountHeadListDataDao;
    } else {
      synchronized(this) {
        if(_accountHeadListDataDao == null) {
          _accountHeadListDataDao = new AccountHeadListDataDao_Impl(this);
        }
        return _accountHeadListDataDao;
      }
    }
  }

  // Also without the Dao suffix, accountGroupData returns the cached AccountGroupDataDao_Impl.
  @Override
  public AccountGroupDataDao accountGroupData() {
    if (_accountGroupDataDao != null) {
      return _accountGroupDataDao;
    } else {
      synchronized(this) {
        if(_accountGroupDataDao == null) {
          _accountGroupDataDao = new AccountGroupDataDao_Impl(this);
        }
        return _accountGroupDataDao;
      }
    }
  }

  // The last lazily built DAO, EnterpriseDao_Impl, follows the same once-only pattern under the
  // lock on this instance.
  @Override
  public EnterpriseDao enterpriseDao() {
    if (_enterpriseDao != null) {
      return _enterpriseDao;
    } else {
      synchronized(this) {
        if(_enterpriseDao == null) {
          _enterpriseDao = new EnterpriseDao_Impl(this);
        }
        return _enterpriseDao;
      }
    }
  }
}
