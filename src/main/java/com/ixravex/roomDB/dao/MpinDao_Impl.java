/*
 * Stores and reads two kinds of rows through one RoomDatabase: MpinData rows are written with
 * insert-or-replace, an existing HOBranch row is rewritten in full by its u_id, and a single
 * HOBranch row is loaded by its userId. The two write methods wrap their adapter call in a
 * transaction on the shared __db, flag it successful only after the call returns, and end it in a
 * finally block, so an exception leaves nothing behind. The HOBranch update and read share two
 * converter instances that turn the parent_branch and contact_help_number lists into strings and
 * back. The update binds columns by position, while the read looks columns up by name.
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

import com.ixravex.model.MpinData;
import com.ixravex.roomDB.entity.Branch;
import com.ixravex.roomDB.entity.ContactHelp;
import com.ixravex.roomDB.entity.HOBranch;
import com.ixravex.utils.TypeConvertersContactHelp;
import com.ixravex.utils.TypeConvertersParentBranch;

import java.util.ArrayList;
import java.util.List;

/**
 * Each write operation has one adapter, built once in the constructor and reused for every call.
 * Only the read method builds its statement per call.
 */
public final class MpinDao_Impl implements MpinDao {
  /**
   * The database that every method queries and whose transactions the write methods open.
   */
  private final RoomDatabase __db;

  /**
   * Carries the insert SQL for MpinData and binds each entity into it; insertMpin is its only
   * user.
   */
  private final EntityInsertionAdapter<MpinData> __insertionAdapterOfMpinData;

  /**
   * Converts the parent_branch column: menuListToString flattens the list when updating, and
   * stringToMenuList rebuilds an ArrayList<Branch> when reading. The same instance serves both
   * directions, so whatever text it writes is the text it later parses.
   */
  private final TypeConvertersParentBranch __typeConvertersParentBranch = new TypeConvertersParentBranch();

  /**
   * Does the same job for the contact_help_number column, turning the ContactHelp list into text
   * for the update and back into an ArrayList<ContactHelp> for the read.
   */
  private final TypeConvertersContactHelp __typeConvertersContactHelp = new TypeConvertersContactHelp();

  /**
   * Runs the full-row HOBranch update used by updateMerchant, matching the row by u_id.
   */
  private final EntityDeletionOrUpdateAdapter<HOBranch> __updateAdapterOfHOBranch;

  /**
   * Both adapters are tied to the database passed here, so this DAO only writes to that database
   * and must not be shared with another one.
   */
  public MpinDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMpinData = new EntityInsertionAdapter<MpinData>(__db) {
      @Override
      public String createQuery() {
        // The placeholders follow the column list, so index 1 is id and index 2 is mpin. Under OR
        // REPLACE, inserting an id that already exists deletes the old row and writes the new one
        // instead of raising a conflict.
        return "INSERT OR REPLACE INTO `MpinData` (`id`,`mpin`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MpinData value) {
        // Both values are bound as numbers with no null branch, so the adapter never writes NULL
        // into either column.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getMpin());
      }
    };
    this.__updateAdapterOfHOBranch = new EntityDeletionOrUpdateAdapter<HOBranch>(__db) {
      @Override
      public String createQuery() {
        // The SET list names 58 columns, and the WHERE clause adds a 59th placeholder, so bind
        // indexes 1 to 58 must follow this exact column order and 59 is the key. Every column is
        // overwritten, so a field left null in the entity becomes NULL in the row. Under OR ABORT,
        // a constraint conflict undoes this statement and throws, which sends updateMerchant to
        // its finally block without the success flag.
        return "UPDATE OR ABORT `HOBranch` SET `u_id` = ?,`id` = ?,`userId` = ?,`name` = ?,`ashram_id` = ?,`country_id` = ?,`country` = ?,`state_id` = ?,`state` = ?,`city_id` = ?,`city` = ?,`pincode` = ?,`full_address` = ?,`cash_balance` = ?,`parent_merchant_id` = ?,`parent_branch_avail` = ?,`rahebar_id` = ?,`enterprise_accounting` = ?,`enterprise_accounting_id` = ?,`rahebar_name` = ?,`rahebar_phone` = ?,`logo` = ?,`auto_sweep` = ?,`website_url` = ?,`agent_types_id` = ?,`agent_types_name` = ?,`rahebar_assign` = ?,`currency` = ?,`branch_id_range_from` = ?,`branch_id_range_to` = ?,`cash_in_hand_limit_enable` = ?,`cash_in_hand_limit` = ?,`ho_is_subscribe` = ?,`parent_branch` = ?,`trust_code` = ?,`receipt_number_prefix` = ?,`assign_value` = ?,`set_mpin` = ?,`contact_help_number` = ?,`show_msg` = ?,`cih_live_balance_color` = ?,`cih_draft_balance_color` = ?,`cheakerDayClose` = ?,`branch_authorise` = ?,`allow_past_day_after_open_day` = ?,`allow_past_day_limit` = ?,`cb_mode` = ?,`parentOpenDate` = ?,`message_title` = ?,`message_icon` = ?,`folder_name` = ?,`sub_folder_name` = ?,`s3_slug` = ?,`s3_key` = ?,`s3_secret` = ?,`is_apo` = ?,`enterprise_id` = ?,`show_previous_month` = ? WHERE `u_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HOBranch value) {
        // u_id is bound here and again at index 59 with the same value, so SET rewrites the key to
        // itself and the matched row keeps its identity.
        stmt.bindLong(1, value.getU_id());
        stmt.bindLong(2, value.getId());
        stmt.bindLong(3, value.getUserId());
        // String fields are checked first because Android's bindString rejects a null value; a
        // null name is stored as SQL NULL instead of failing the whole update.
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        if (value.getAshram_id() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAshram_id());
        }
        // Numeric fields take bindLong with no null branch, so these columns always receive a
        // number from this adapter.
        stmt.bindLong(6, value.getCountry_id());
        if (value.getCountry() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCountry());
        }
        stmt.bindLong(8, value.getState_id());
        if (value.getState() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getState());
        }
        stmt.bindLong(10, value.getCity_id());
        if (value.getCity() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCity());
        }
        if (value.getPincode() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getPincode());
        }
        if (value.getFull_address() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getFull_address());
        }
        // cash_balance is held as text and bound as a string, so a value such as "12.50" is stored
        // exactly as given, with no numeric rounding.
        if (value.getCash_balance() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getCash_balance());
        }
        // These three ids and flags are plain integers bound straight in, like every other
        // bindLong call in this method.
        stmt.bindLong(15, value.getParent_merchant_id());
        stmt.bindLong(16, value.getParent_branch_avail());
        stmt.bindLong(17, value.getRahebar_id());
        if (value.getEnterprise_accounting() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getEnterprise_accounting());
        }
        stmt.bindLong(19, value.getEnterprise_accounting_id());
        if (value.getRahebar_name() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getRahebar_name());
        }
        if (value.getRahebar_phone() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getRahebar_phone());
        }
        if (value.getLogo() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getLogo());
        }
        stmt.bindLong(23, value.getAuto_sweep());
        if (value.getWebsite_url() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getWebsite_url());
        }
        stmt.bindLong(25, value.getAgent_types_id());
        if (value.getAgent_types_name() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getAgent_types_name());
        }
        stmt.bindLong(27, value.getRahebar_assign());
        if (value.getCurrency() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getCurrency());
        }
        stmt.bindLong(29, value.getBranch_id_range_from());
        stmt.bindLong(30, value.getBranch_id_range_to());
        stmt.bindLong(31, value.getCash_in_hand_limit_enable());
        // cash_in_hand_limit is text like cash_balance, while its enable flag on the line above is
        // an integer, so the two are stored in different column types.
        if (value.getCash_in_hand_limit() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getCash_in_hand_limit());
        }
        stmt.bindLong(33, value.getHo_is_subscribe());
        // The list is first flattened by the converter, and the result is checked for null.
        // Whatever the converter returns for an absent list is therefore stored as NULL rather
        // than passed to bindString.
        final String _tmp = __typeConvertersParentBranch.menuListToString(value.getParent_branch());
        if (_tmp == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, _tmp);
        }
        if (value.getTrust_code() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getTrust_code());
        }
        if (value.getReceipt_number_prefix() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getReceipt_number_prefix());
        }
        stmt.bindLong(37, value.getAssign_value());
        stmt.bindLong(38, value.getSet_mpin());
        // contact_help_number goes through the same flatten-then-null-check step, using its own
        // converter instance.
        final String _tmp_1 = __typeConvertersContactHelp.menuListToString(value.getContact_help_number());
        if (_tmp_1 == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, _tmp_1);
        }
        if (value.getShow_msg() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.getShow_msg());
        }
        if (value.getCih_live_balance_color() == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, value.getCih_live_balance_color());
        }
        if (value.getCih_draft_balance_color() == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, value.getCih_draft_balance_color());
        }
        // cheakerDayClose is bound under that exact column name; the update SQL and the read both
        // use that spelling, so the two sides match.
        if (value.getCheakerDayClose() == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindString(43, value.getCheakerDayClose());
        }
        stmt.bindLong(44, value.getBranch_authorise());
        stmt.bindLong(45, value.getAllow_past_day_after_open_day());
        stmt.bindLong(46, value.getAllow_past_day_limit());
        stmt.bindLong(47, value.getCb_mode());
        if (value.getParentOpenDate() == null) {
          stmt.bindNull(48);
        } else {
          stmt.bindString(48, value.getParentOpenDate());
        }
        if (value.getMessage_title() == null) {
          stmt.bindNull(49);
        } else {
          stmt.bindString(49, value.getMessage_title());
        }
        if (value.getMessage_icon() == null) {
          stmt.bindNull(50);
        } else {
          stmt.bindString(50, value.getMessage_icon());
        }
        if (value.getFolder_name() == null) {
          stmt.bindNull(51);
        } else {
          stmt.bindString(51, value.getFolder_name());
        }
        if (value.getSub_folder_name() == null) {
          stmt.bindNull(52);
        } else {
          stmt.bindString(52, value.getSub_folder_name());
        }
        if (value.getS3_slug() == null) {
          stmt.bindNull(53);
        } else {
          stmt.bindString(53, value.getS3_slug());
        }
        if (value.getS3_key() == null) {
          stmt.bindNull(54);
        } else {
          stmt.bindString(54, value.getS3_key());
        }
        // s3_secret is handled like any other nullable text column: null becomes NULL, and
        // anything else is written as given.
        if (value.getS3_secret() == null) {
          stmt.bindNull(55);
        } else {
          stmt.bindString(55, value.getS3_secret());
        }
        // is_apo's getter has no get prefix, but it is bound as a number like the other integer
        // fields.
        stmt.bindLong(56, value.is_apo());
        stmt.bindLong(57, value.getEnterprise_id());
        stmt.bindLong(58, value.getShow_previous_month());
        // This value fills the WHERE placeholder. If no row has this u_id, the update changes
        // nothing and raises no error.
        stmt.bindLong(59, value.getU_id());
      }
    };
  }

  /**
   * Inserts every argument in array order inside one transaction and returns the row ids in that
   * same order, one per argument. Calling it with no arguments still opens and commits a
   * transaction and returns an empty list. assertNotSuspendingTransaction makes Room throw if this
   * blocking call is made while a suspending transaction is in progress.
   */
  @Override
  public List<Long> insertMpin(final MpinData... mpinData) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insertAndReturnIdsList runs the OR REPLACE insert once per entity and collects each new
      // row id.
      final List<Long> _result = __insertionAdapterOfMpinData.insertAndReturnIdsList(mpinData);
      // This point is reached only if all inserts succeeded. If, for example, the second of three
      // entities fails, this line is skipped and endTransaction rolls back the first one too,
      // leaving none of the three.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // The transaction is always ended here, and it is committed only when the success flag was
      // set above.
      __db.endTransaction();
    }
  }

  /**
   * Rewrites the one HOBranch row whose u_id equals hoBranch's u_id, inside its own transaction.
   * The affected-row count from handle is dropped, so callers cannot tell whether any row matched.
   */
  @Override
  public void updateMerchant(final HOBranch hoBranch) {
    __db.assertNotSuspendingTransaction();
    // Opening a transaction here means a failure inside handle rolls back the update instead of
    // leaving a partly written row.
    __db.beginTransaction();
    try {
      // handle binds hoBranch through the bind method above, runs the update once, and returns how
      // many rows changed.
      __updateAdapterOfHOBranch.handle(hoBranch);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Looks up a branch by its userId column, not by the u_id key, and returns a fully built
   * HOBranch or null. Each call acquires its own statement and cursor and gives both back before
   * returning.
   */
  @Override
  public HOBranch getMerchant(final int uid) {
    // The lowercase table name still matches HOBranch because SQLite table names are
    // case-insensitive.
    final String _sql = "SELECT * from hobranch WHERE userId=?";
    // acquire takes a statement from Room's shared pool sized for one argument. It must be
    // released, which the finally block does, or the pooled object is never reused.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // uid fills the single placeholder, so the query matches rows whose userId equals this value.
    _statement.bindLong(_argIndex, uid);
    __db.assertNotSuspendingTransaction();
    // The query runs directly on the database with no cursor copy and no cancellation signal. The
    // cursor stays open until the finally block closes it.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are resolved by name once, before any row is read. A column missing from
      // the table makes getColumnIndexOrThrow throw here, so a mismatched schema fails at once
      // instead of reading the wrong field.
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
      // This is the last of the 59 lookups; the read does not depend on the table's column order,
      // only on these names.
      final int _cursorIndexOfShowPreviousMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "show_previous_month");
      final HOBranch _result;
      // moveToFirst is false when no row has this userId, which yields null. The query has no
      // ORDER BY, so when several rows share a userId only the first one the cursor returns is
      // used.
      if(_cursor.moveToFirst()) {
        final int _tmpU_id;
        // Integer columns are read with getInt and no isNull check, unlike the text columns.
        _tmpU_id = _cursor.getInt(_cursorIndexOfUId);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpUserId;
        _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        final String _tmpName;
        // Text columns are checked with isNull first, so a stored NULL comes back as null rather
        // than whatever getString would produce.
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpAshram_id;
        if (_cursor.isNull(_cursorIndexOfAshramId)) {
          _tmpAshram_id = null;
        } else {
          _tmpAshram_id = _cursor.getString(_cursorIndexOfAshramId);
        }
        final int _tmpCountry_id;
        _tmpCountry_id = _cursor.getInt(_cursorIndexOfCountryId);
        final String _tmpCountry;
        if (_cursor.isNull(_cursorIndexOfCountry)) {
          _tmpCountry = null;
        } else {
          _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
        }
        final int _tmpState_id;
        _tmpState_id = _cursor.getInt(_cursorIndexOfStateId);
        final String _tmpState;
        if (_cursor.isNull(_cursorIndexOfState)) {
          _tmpState = null;
        } else {
          _tmpState = _cursor.getString(_cursorIndexOfState);
        }
        final int _tmpCity_id;
        _tmpCity_id = _cursor.getInt(_cursorIndexOfCityId);
        final String _tmpCity;
        if (_cursor.isNull(_cursorIndexOfCity)) {
          _tmpCity = null;
        } else {
          _tmpCity = _cursor.getString(_cursorIndexOfCity);
        }
        final String _tmpPincode;
        if (_cursor.isNull(_cursorIndexOfPincode)) {
          _tmpPincode = null;
        } else {
          _tmpPincode = _cursor.getString(_cursorIndexOfPincode);
        }
        final String _tmpFull_address;
        if (_cursor.isNull(_cursorIndexOfFullAddress)) {
          _tmpFull_address = null;
        } else {
          _tmpFull_address = _cursor.getString(_cursorIndexOfFullAddress);
        }
        // cash_balance is read back as the same text that was bound, so the stored string
        // round-trips unchanged.
        final String _tmpCash_balance;
        if (_cursor.isNull(_cursorIndexOfCashBalance)) {
          _tmpCash_balance = null;
        } else {
          _tmpCash_balance = _cursor.getString(_cursorIndexOfCashBalance);
        }
        final int _tmpParent_merchant_id;
        _tmpParent_merchant_id = _cursor.getInt(_cursorIndexOfParentMerchantId);
        final int _tmpParent_branch_avail;
        _tmpParent_branch_avail = _cursor.getInt(_cursorIndexOfParentBranchAvail);
        final int _tmpRahebar_id;
        _tmpRahebar_id = _cursor.getInt(_cursorIndexOfRahebarId);
        final String _tmpEnterprise_accounting;
        if (_cursor.isNull(_cursorIndexOfEnterpriseAccounting)) {
          _tmpEnterprise_accounting = null;
        } else {
          _tmpEnterprise_accounting = _cursor.getString(_cursorIndexOfEnterpriseAccounting);
        }
        final int _tmpEnterprise_accounting_id;
        _tmpEnterprise_accounting_id = _cursor.getInt(_cursorIndexOfEnterpriseAccountingId);
        final String _tmpRahebar_name;
        if (_cursor.isNull(_cursorIndexOfRahebarName)) {
          _tmpRahebar_name = null;
        } else {
          _tmpRahebar_name = _cursor.getString(_cursorIndexOfRahebarName);
        }
        final String _tmpRahebar_phone;
        if (_cursor.isNull(_cursorIndexOfRahebarPhone)) {
          _tmpRahebar_phone = null;
        } else {
          _tmpRahebar_phone = _cursor.getString(_cursorIndexOfRahebarPhone);
        }
        final String _tmpLogo;
        if (_cursor.isNull(_cursorIndexOfLogo)) {
          _tmpLogo = null;
        } else {
          _tmpLogo = _cursor.getString(_cursorIndexOfLogo);
        }
        final int _tmpAuto_sweep;
        _tmpAuto_sweep = _cursor.getInt(_cursorIndexOfAutoSweep);
        final String _tmpWebsite_url;
        if (_cursor.isNull(_cursorIndexOfWebsiteUrl)) {
          _tmpWebsite_url = null;
        } else {
          _tmpWebsite_url = _cursor.getString(_cursorIndexOfWebsiteUrl);
        }
        final int _tmpAgent_types_id;
        _tmpAgent_types_id = _cursor.getInt(_cursorIndexOfAgentTypesId);
        final String _tmpAgent_types_name;
        if (_cursor.isNull(_cursorIndexOfAgentTypesName)) {
          _tmpAgent_types_name = null;
        } else {
          _tmpAgent_types_name = _cursor.getString(_cursorIndexOfAgentTypesName);
        }
        final int _tmpRahebar_assign;
        _tmpRahebar_assign = _cursor.getInt(_cursorIndexOfRahebarAssign);
        final String _tmpCurrency;
        if (_cursor.isNull(_cursorIndexOfCurrency)) {
          _tmpCurrency = null;
        } else {
          _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
        }
        final int _tmpBranch_id_range_from;
        _tmpBranch_id_range_from = _cursor.getInt(_cursorIndexOfBranchIdRangeFrom);
        final int _tmpBranch_id_range_to;
        _tmpBranch_id_range_to = _cursor.getInt(_cursorIndexOfBranchIdRangeTo);
        final int _tmpCash_in_hand_limit_enable;
        _tmpCash_in_hand_limit_enable = _cursor.getInt(_cursorIndexOfCashInHandLimitEnable);
        final String _tmpCash_in_hand_limit;
        if (_cursor.isNull(_cursorIndexOfCashInHandLimit)) {
          _tmpCash_in_hand_limit = null;
        } else {
          _tmpCash_in_hand_limit = _cursor.getString(_cursorIndexOfCashInHandLimit);
        }
        final int _tmpHo_is_subscribe;
        _tmpHo_is_subscribe = _cursor.getInt(_cursorIndexOfHoIsSubscribe);
        final ArrayList<Branch> _tmpParent_branch;
        final String _tmp;
        // The raw text is read first, with NULL mapped to null, and then handed to the converter
        // on the next step.
        if (_cursor.isNull(_cursorIndexOfParentBranch)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfParentBranch);
        }
        // stringToMenuList receives null when the column is NULL, so whether parent_branch ends up
        // null or an empty list depends on that converter.
        _tmpParent_branch = __typeConvertersParentBranch.stringToMenuList(_tmp);
        final String _tmpTrust_code;
        if (_cursor.isNull(_cursorIndexOfTrustCode)) {
          _tmpTrust_code = null;
        } else {
          _tmpTrust_code = _cursor.getString(_cursorIndexOfTrustCode);
        }
        final String _tmpReceipt_number_prefix;
        if (_cursor.isNull(_cursorIndexOfReceiptNumberPrefix)) {
          _tmpReceipt_number_prefix = null;
        } else {
          _tmpReceipt_number_prefix = _cursor.getString(_cursorIndexOfReceiptNumberPrefix);
        }
        final int _tmpAssign_value;
        _tmpAssign_value = _cursor.getInt(_cursorIndexOfAssignValue);
        final int _tmpSet_mpin;
        _tmpSet_mpin = _cursor.getInt(_cursorIndexOfSetMpin);
        // contact_help_number is rebuilt the same way through its own converter, which keeps the
        // element type as ContactHelp.
        final ArrayList<ContactHelp> _tmpContact_help_number;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfContactHelpNumber)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfContactHelpNumber);
        }
        // As with parent_branch, a NULL column reaches the converter as null, and the converter
        // decides what list, if any, comes back.
        _tmpContact_help_number = __typeConvertersContactHelp.stringToMenuList(_tmp_1);
        final String _tmpShow_msg;
        if (_cursor.isNull(_cursorIndexOfShowMsg)) {
          _tmpShow_msg = null;
        } else {
          _tmpShow_msg = _cursor.getString(_cursorIndexOfShowMsg);
        }
        final String _tmpCih_live_balance_color;
        if (_cursor.isNull(_cursorIndexOfCihLiveBalanceColor)) {
          _tmpCih_live_balance_color = null;
        } else {
          _tmpCih_live_balance_color = _cursor.getString(_cursorIndexOfCihLiveBalanceColor);
        }
        final String _tmpCih_draft_balance_color;
        if (_cursor.isNull(_cursorIndexOfCihDraftBalanceColor)) {
          _tmpCih_draft_balance_color = null;
        } else {
          _tmpCih_draft_balance_color = _cursor.getString(_cursorIndexOfCihDraftBalanceColor);
        }
        final String _tmpCheakerDayClose;
        if (_cursor.isNull(_cursorIndexOfCheakerDayClose)) {
          _tmpCheakerDayClose = null;
        } else {
          _tmpCheakerDayClose = _cursor.getString(_cursorIndexOfCheakerDayClose);
        }
        final int _tmpBranch_authorise;
        _tmpBranch_authorise = _cursor.getInt(_cursorIndexOfBranchAuthorise);
        final int _tmpAllow_past_day_after_open_day;
        _tmpAllow_past_day_after_open_day = _cursor.getInt(_cursorIndexOfAllowPastDayAfterOpenDay);
        final int _tmpAllow_past_day_limit;
        _tmpAllow_past_day_limit = _cursor.getInt(_cursorIndexOfAllowPastDayLimit);
        final int _tmpCb_mode;
        _tmpCb_mode = _cursor.getInt(_cursorIndexOfCbMode);
        final String _tmpParentOpenDate;
        if (_cursor.isNull(_cursorIndexOfParentOpenDate)) {
          _tmpParentOpenDate = null;
        } else {
          _tmpParentOpenDate = _cursor.getString(_cursorIndexOfParentOpenDate);
        }
        final String _tmpMessage_title;
        if (_cursor.isNull(_cursorIndexOfMessageTitle)) {
          _tmpMessage_title = null;
        } else {
          _tmpMessage_title = _cursor.getString(_cursorIndexOfMessageTitle);
        }
        final String _tmpMessage_icon;
        if (_cursor.isNull(_cursorIndexOfMessageIcon)) {
          _tmpMessage_icon = null;
        } else {
          _tmpMessage_icon = _cursor.getString(_cursorIndexOfMessageIcon);
        }
        final String _tmpFolder_name;
        if (_cursor.isNull(_cursorIndexOfFolderName)) {
          _tmpFolder_name = null;
        } else {
          _tmpFolder_name = _cursor.getString(_cursorIndexOfFolderName);
        }
        final String _tmpSub_folder_name;
        if (_cursor.isNull(_cursorIndexOfSubFolderName)) {
          _tmpSub_folder_name = null;
        } else {
          _tmpSub_folder_name = _cursor.getString(_cursorIndexOfSubFolderName);
        }
        final String _tmpS3_slug;
        if (_cursor.isNull(_cursorIndexOfS3Slug)) {
          _tmpS3_slug = null;
        } else {
          _tmpS3_slug = _cursor.getString(_cursorIndexOfS3Slug);
        }
        final String _tmpS3_key;
        if (_cursor.isNull(_cursorIndexOfS3Key)) {
          _tmpS3_key = null;
        } else {
          _tmpS3_key = _cursor.getString(_cursorIndexOfS3Key);
        }
        final String _tmpS3_secret;
        if (_cursor.isNull(_cursorIndexOfS3Secret)) {
          _tmpS3_secret = null;
        } else {
          _tmpS3_secret = _cursor.getString(_cursorIndexOfS3Secret);
        }
        // is_apo is read as an int to match how the update binds it.
        final int _tmpIs_apo;
        _tmpIs_apo = _cursor.getInt(_cursorIndexOfIsApo);
        final int _tmpEnterprise_id;
        _tmpEnterprise_id = _cursor.getInt(_cursorIndexOfEnterpriseId);
        final int _tmpShow_previous_month;
        _tmpShow_previous_month = _cursor.getInt(_cursorIndexOfShowPreviousMonth);
        // The constructor takes its arguments by position, so their order must match HOBranch's
        // constructor. Two fields of the same type in swapped places, such as _tmpCountry_id and
        // _tmpState_id, would still compile but would store each value in the other field.
        _result = new HOBranch(_tmpU_id,_tmpId,_tmpUserId,_tmpName,_tmpAshram_id,_tmpCountry_id,_tmpCountry,_tmpState_id,_tmpState,_tmpCity_id,_tmpCity,_tmpPincode,_tmpFull_address,_tmpCash_balance,_tmpParent_merchant_id,_tmpParent_branch_avail,_tmpRahebar_id,_tmpEnterprise_accounting,_tmpEnterprise_accounting_id,_tmpRahebar_name,_tmpRahebar_phone,_tmpLogo,_tmpAuto_sweep,_tmpWebsite_url,_tmpAgent_types_id,_tmpAgent_types_name,_tmpRahebar_assign,_tmpCurrency,_tmpBranch_id_range_from,_tmpBranch_id_range_to,_tmpCash_in_hand_limit_enable,_tmpCash_in_hand_limit,_tmpHo_is_subscribe,_tmpParent_branch,_tmpTrust_code,_tmpReceipt_number_prefix,_tmpAssign_value,_tmpSet_mpin,_tmpContact_help_number,_tmpShow_msg,_tmpCih_live_balance_color,_tmpCih_draft_balance_color,_tmpCheakerDayClose,_tmpBranch_authorise,_tmpAllow_past_day_after_open_day,_tmpAllow_past_day_limit,_tmpCb_mode,_tmpParentOpenDate,_tmpMessage_title,_tmpMessage_icon,_tmpFolder_name,_tmpSub_folder_name,_tmpS3_slug,_tmpS3_key,_tmpS3_secret,_tmpIs_apo,_tmpEnterprise_id,_tmpShow_previous_month);
      } else {
        // No matching row gives null, so callers must check the result before using it.
        _result = null;
      }
      return _result;
    } finally {
      // Both steps sit in finally, so the cursor is closed and the pooled statement is released
      // even if a column lookup above throws.
      _cursor.close();
      _statement.release();
    }
  }
}
