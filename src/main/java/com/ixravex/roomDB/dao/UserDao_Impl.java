/*
 * Stores and reads two Room tables, `User` and `UserList`, through one RoomDatabase handle that
 * every method shares. The constructor builds reusable statement objects once. These are insertion
 * adapters running INSERT OR REPLACE, update and delete adapters keyed on userId or admin_id, and
 * three shared statements for hand-written UPDATE and DELETE queries. Write methods bind values by
 * position into one of these, run it inside a transaction and commit only when no exception
 * escapes. Read methods bind a pooled RoomSQLiteQuery, walk the cursor and rebuild entities column
 * by column. Menu lists and the permissions object are kept as text through converter instances
 * held in fields, so writers and readers must use converters that agree on the text format.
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

import com.ixravex.model.MenuData;
import com.ixravex.model.MultipalUserPermissions;
import com.ixravex.roomDB.entity.User;
import com.ixravex.roomDB.entity.UserList;
import com.ixravex.utils.TypeConvertersMenu;
import com.ixravex.utils.TypeConvertersMenuForList;
import com.ixravex.utils.TypeConvertersMultipalUserPermissions;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements UserDao over the RoomDatabase passed to the constructor. Besides that handle, an
 * instance holds only converter objects and prepared statement holders, all created at
 * construction and never reassigned. The unchecked-warning suppression covers the generic adapter
 * and list types built below.
 */
@SuppressWarnings("unchecked")
public final class UserDao_Impl implements UserDao {
  /**
   * The database that every statement, adapter, transaction and query in this class runs against.
   * Each adapter is constructed with this same instance, so a write made through an adapter joins
   * whatever transaction the calling method opened on it.
   */
  private final RoomDatabase __db;

  /**
   * Writes whole User rows with INSERT OR REPLACE. insertUserData uses it and gets back one row id
   * per entity passed, in argument order.
   */
  private final EntityInsertionAdapter<User> __insertionAdapterOfUser;

  /**
   * Turns the menu and menu_origional lists into text when the User adapters bind them. It turns
   * that text back into an ArrayList<MenuData> in all three User readers, so whatever it writes it
   * must also be able to parse.
   */
  private final TypeConvertersMenu __typeConvertersMenu = new TypeConvertersMenu();

  /**
   * Converts the user_permission column in both directions: appToString when a User is bound,
   * stringToApp when a User is rebuilt from a cursor row.
   */
  private final TypeConvertersMultipalUserPermissions __typeConvertersMultipalUserPermissions = new TypeConvertersMultipalUserPermissions();

  /**
   * Writes whole UserList rows with INSERT OR REPLACE for insertUserList. It returns one row id
   * per entity.
   */
  private final EntityInsertionAdapter<UserList> __insertionAdapterOfUserList;

  /**
   * Serializes the List<MenuData> parameters of the hand-written updateUser and updateMenu
   * statements. No reader in this class decodes with it; they use __typeConvertersMenu. Text
   * written through this converter therefore has to stay parseable by that one.
   */
  private final TypeConvertersMenuForList __typeConvertersMenuForList = new TypeConvertersMenuForList();

  /**
   * Deletes User rows matched on userId alone. Every other field of the entity passed in is
   * ignored.
   */
  private final EntityDeletionOrUpdateAdapter<User> __deletionAdapterOfUser;

  /**
   * Rewrites all 63 columns of the User row whose userId equals the entity's own userId.
   */
  private final EntityDeletionOrUpdateAdapter<User> __updateAdapterOfUser;

  /**
   * Rewrites all 15 columns of the UserList row whose admin_id equals the entity's own admin_id.
   */
  private final EntityDeletionOrUpdateAdapter<UserList> __updateAdapterOfUserList;

  /**
   * Reusable DELETE that removes every UserList row carrying a given user_id. deleteUserList uses
   * it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteUserList;

  /**
   * Reusable UPDATE of the first 41 User columns for one userId. The many-argument updateUser uses
   * it.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateUser;

  /**
   * Reusable UPDATE of the menu_origional column for one userId. updateMenu uses it.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateMenu;

  /**
   * Builds every adapter and shared statement once for this DAO instance. Each one only supplies
   * SQL text through createQuery and a bind routine. The Room base classes compile that text into
   * a statement when it is first acquired, not here.
   */
  public UserDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR REPLACE means a User whose key already exists does not fail the insert. SQLite
    // removes the conflicting row and stores the new one in its place. The order of the column
    // list fixes the placeholder positions that bind below must follow.
    this.__insertionAdapterOfUser = new EntityInsertionAdapter<User>(__db) {
      // The statement has 63 columns and 63 placeholders. Adding a User column means changing this
      // list, this bind routine, the update adapter and every reader together, keeping all
      // positions aligned.
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `User` (`userId`,`name`,`fname`,`lname`,`email`,`upass`,`phone`,`phone_otp`,`gender`,`address`,`zipcode`,`state_id`,`state`,`logo_url`,`document_image`,`city_id`,`city`,`country_id`,`country_name`,`country_code`,`pancard`,`document_id`,`document_name`,`merchant_id`,`merchant_name`,`receipt_number_prefix`,`logout`,`required_otp`,`valid_trustcode`,`menu`,`govt_id_number`,`checker`,`set_mpin`,`mpin`,`title`,`title_name`,`cash_balance`,`order_id`,`hide_show_timestamp`,`outside_open`,`date_order`,`profile_image`,`device_model_name`,`android_device_id`,`id`,`user_id`,`user_name`,`pincode`,`profile_images`,`gst`,`website`,`short_code`,`ashram_id`,`country`,`logo`,`created_at`,`user_token`,`login_user_id`,`user_is_login`,`user_login`,`user_permission`,`menu_origional`,`is_group_account`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills placeholders 1 to 63 in the column order of the INSERT. Reference values are
      // null-checked and bound as SQL NULL when absent, because bindString needs a non-null
      // string. int getters go straight to bindLong. Example: a User with userId 5, a null name
      // and gender 1 binds 5 at position 1, NULL at 2 and 1 at 9.
      @Override
      public void bind(SupportSQLiteStatement stmt, User value) {
        // userId fills the first position, matching the first column. The same value is what the
        // delete adapter and the update adapter's WHERE clause match on.
        stmt.bindLong(1, value.getUserId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getFname() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFname());
        }
        if (value.getLname() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLname());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getEmail());
        }
        if (value.getUpass() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUpass());
        }
        if (value.getPhone() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPhone());
        }
        if (value.getPhone_otp() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPhone_otp());
        }
        // gender is an int, so it needs no null branch and widens to long for bindLong; the same
        // holds for every int field below.
        stmt.bindLong(9, value.getGender());
        if (value.getAddress() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getAddress());
        }
        if (value.getZipcode() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getZipcode());
        }
        // state_id, city_id and country_id are ints bound next to their text counterparts state,
        // city and country_name, each at its own fixed position.
        stmt.bindLong(12, value.getState_id());
        if (value.getState() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getState());
        }
        if (value.getLogo_url() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getLogo_url());
        }
        if (value.getDocument_image() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getDocument_image());
        }
        stmt.bindLong(16, value.getCity_id());
        if (value.getCity() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getCity());
        }
        stmt.bindLong(18, value.getCountry_id());
        if (value.getCountry_name() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getCountry_name());
        }
        if (value.getCountry_code() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getCountry_code());
        }
        if (value.getPancard() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getPancard());
        }
        stmt.bindLong(22, value.getDocument_id());
        if (value.getDocument_name() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getDocument_name());
        }
        stmt.bindLong(24, value.getMerchant_id());
        if (value.getMerchant_name() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getMerchant_name());
        }
        if (value.getReceipt_number_prefix() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getReceipt_number_prefix());
        }
        // logout, required_otp and valid_trustcode are three consecutive int columns at positions
        // 27 to 29, bound with no null handling.
        stmt.bindLong(27, value.getLogout());
        stmt.bindLong(28, value.getRequired_otp());
        stmt.bindLong(29, value.getValid_trustcode());
        // The menu list is stored as text. The converter's string fills position 30, and when the
        // converter returns null the column gets SQL NULL instead.
        final String _tmp = __typeConvertersMenu.menuListToString(value.getMenu());
        if (_tmp == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, _tmp);
        }
        if (value.getGovt_id_number() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getGovt_id_number());
        }
        stmt.bindLong(32, value.getChecker());
        stmt.bindLong(33, value.getSet_mpin());
        if (value.getMpin() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getMpin());
        }
        stmt.bindLong(35, value.getTitle());
        if (value.getTitle_name() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getTitle_name());
        }
        if (value.getCash_balance() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getCash_balance());
        }
        // order_id, hide_show_timestamp and outside_open occupy positions 38 to 40 as plain ints.
        stmt.bindLong(38, value.getOrder_id());
        stmt.bindLong(39, value.getHide_show_timestamp());
        stmt.bindLong(40, value.getOutside_open());
        if (value.getDate_order() == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, value.getDate_order());
        }
        if (value.getProfile_image() == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, value.getProfile_image());
        }
        if (value.getDevice_model_name() == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindString(43, value.getDevice_model_name());
        }
        if (value.getAndroid_device_id() == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindString(44, value.getAndroid_device_id());
        }
        // id and user_id are two more int columns, separate from the userId key at position 1. All
        // three are stored independently.
        stmt.bindLong(45, value.getId());
        stmt.bindLong(46, value.getUser_id());
        if (value.getUser_name() == null) {
          stmt.bindNull(47);
        } else {
          stmt.bindString(47, value.getUser_name());
        }
        if (value.getPincode() == null) {
          stmt.bindNull(48);
        } else {
          stmt.bindString(48, value.getPincode());
        }
        if (value.getProfile_images() == null) {
          stmt.bindNull(49);
        } else {
          stmt.bindString(49, value.getProfile_images());
        }
        if (value.getGst() == null) {
          stmt.bindNull(50);
        } else {
          stmt.bindString(50, value.getGst());
        }
        if (value.getWebsite() == null) {
          stmt.bindNull(51);
        } else {
          stmt.bindString(51, value.getWebsite());
        }
        if (value.getShort_code() == null) {
          stmt.bindNull(52);
        } else {
          stmt.bindString(52, value.getShort_code());
        }
        if (value.getAshram_id() == null) {
          stmt.bindNull(53);
        } else {
          stmt.bindString(53, value.getAshram_id());
        }
        if (value.getCountry() == null) {
          stmt.bindNull(54);
        } else {
          stmt.bindString(54, value.getCountry());
        }
        if (value.getLogo() == null) {
          stmt.bindNull(55);
        } else {
          stmt.bindString(55, value.getLogo());
        }
        if (value.getCreated_at() == null) {
          stmt.bindNull(56);
        } else {
          stmt.bindString(56, value.getCreated_at());
        }
        if (value.getUser_token() == null) {
          stmt.bindNull(57);
        } else {
          stmt.bindString(57, value.getUser_token());
        }
        // login_user_id, user_is_login and user_login fill positions 58 to 60 as ints.
        stmt.bindLong(58, value.getLogin_user_id());
        stmt.bindLong(59, value.getUser_is_login());
        stmt.bindLong(60, value.getUser_login());
        // The permissions object becomes text for position 61 through appToString. The readers
        // reverse this with stringToApp on the same converter instance type.
        final String _tmp_1 = __typeConvertersMultipalUserPermissions.appToString(value.getUser_permission());
        if (_tmp_1 == null) {
          stmt.bindNull(61);
        } else {
          stmt.bindString(61, _tmp_1);
        }
        // menu_origional goes through the same menu converter as menu, so both columns hold text
        // in one format. Readers decode both with stringToMenuList.
        final String _tmp_2 = __typeConvertersMenu.menuListToString(value.getMenu_origional());
        if (_tmp_2 == null) {
          stmt.bindNull(62);
        } else {
          stmt.bindString(62, _tmp_2);
        }
        // is_group_account is read through is_group_account() rather than a get-prefixed getter.
        // It fills the last placeholder, 63.
        stmt.bindLong(63, value.is_group_account());
      }
    };
    // Same pattern for UserList: 15 columns and 15 placeholders. A conflicting key replaces the
    // stored row instead of raising an error.
    this.__insertionAdapterOfUserList = new EntityInsertionAdapter<UserList>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `UserList` (`admin_id`,`user_id`,`name`,`fname`,`lname`,`phone`,`email`,`status`,`required_otp`,`profile_image`,`created_at`,`duplicate_name`,`instruction_help`,`help`,`show_only_my_data`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Positions 1 to 15 follow the column list above. admin_id and user_id come first as ints,
      // and text fields such as help are bound as NULL when absent. Example: a UserList with
      // admin_id 3 and user_id 9 binds 3 at position 1 and 9 at position 2.
      @Override
      public void bind(SupportSQLiteStatement stmt, UserList value) {
        stmt.bindLong(1, value.getAdmin_id());
        stmt.bindLong(2, value.getUser_id());
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getFname() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFname());
        }
        if (value.getLname() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLname());
        }
        if (value.getPhone() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPhone());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getEmail());
        }
        // status and required_otp are ints at positions 8 and 9, and duplicate_name and
        // show_only_my_data below are ints too. None of them need null checks.
        stmt.bindLong(8, value.getStatus());
        stmt.bindLong(9, value.getRequired_otp());
        if (value.getProfile_image() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getProfile_image());
        }
        if (value.getCreated_at() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCreated_at());
        }
        stmt.bindLong(12, value.getDuplicate_name());
        if (value.getInstruction_help() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getInstruction_help());
        }
        if (value.getHelp() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getHelp());
        }
        stmt.bindLong(15, value.getShow_only_my_data());
      }
    };
    // The DELETE matches on userId only. A User object that carries just the right userId is
    // enough to remove the row. handleMultiple runs the statement once for each entity.
    this.__deletionAdapterOfUser = new EntityDeletionOrUpdateAdapter<User>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `User` WHERE `userId` = ?";
      }

      // Binds only the key, which fills the single placeholder in the DELETE.
      @Override
      public void bind(SupportSQLiteStatement stmt, User value) {
        stmt.bindLong(1, value.getUserId());
      }
    };
    // UPDATE OR ABORT makes SQLite abort the statement when a constraint is violated, and the
    // resulting exception leaves the caller's transaction unmarked so it rolls back. A User whose
    // userId matches no row changes nothing and raises no error.
    this.__updateAdapterOfUser = new EntityDeletionOrUpdateAdapter<User>(__db) {
      @Override
      public String createQuery() {
        // There are 63 SET placeholders followed by one WHERE placeholder, 64 in all. userId is
        // both set and matched, so it is rewritten with its own value.
        return "UPDATE OR ABORT `User` SET `userId` = ?,`name` = ?,`fname` = ?,`lname` = ?,`email` = ?,`upass` = ?,`phone` = ?,`phone_otp` = ?,`gender` = ?,`address` = ?,`zipcode` = ?,`state_id` = ?,`state` = ?,`logo_url` = ?,`document_image` = ?,`city_id` = ?,`city` = ?,`country_id` = ?,`country_name` = ?,`country_code` = ?,`pancard` = ?,`document_id` = ?,`document_name` = ?,`merchant_id` = ?,`merchant_name` = ?,`receipt_number_prefix` = ?,`logout` = ?,`required_otp` = ?,`valid_trustcode` = ?,`menu` = ?,`govt_id_number` = ?,`checker` = ?,`set_mpin` = ?,`mpin` = ?,`title` = ?,`title_name` = ?,`cash_balance` = ?,`order_id` = ?,`hide_show_timestamp` = ?,`outside_open` = ?,`date_order` = ?,`profile_image` = ?,`device_model_name` = ?,`android_device_id` = ?,`id` = ?,`user_id` = ?,`user_name` = ?,`pincode` = ?,`profile_images` = ?,`gst` = ?,`website` = ?,`short_code` = ?,`ashram_id` = ?,`country` = ?,`logo` = ?,`created_at` = ?,`user_token` = ?,`login_user_id` = ?,`user_is_login` = ?,`user_login` = ?,`user_permission` = ?,`menu_origional` = ?,`is_group_account` = ? WHERE `userId` = ?";
      }

      // Positions 1 to 63 are bound exactly as in the insertion adapter, with the same converters
      // and the same null handling. Only the extra WHERE slot differs.
      @Override
      public void bind(SupportSQLiteStatement stmt, User value) {
        stmt.bindLong(1, value.getUserId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getFname() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFname());
        }
        if (value.getLname() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLname());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getEmail());
        }
        if (value.getUpass() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUpass());
        }
        if (value.getPhone() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPhone());
        }
        if (value.getPhone_otp() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPhone_otp());
        }
        stmt.bindLong(9, value.getGender());
        if (value.getAddress() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getAddress());
        }
        if (value.getZipcode() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getZipcode());
        }
        stmt.bindLong(12, value.getState_id());
        if (value.getState() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getState());
        }
        if (value.getLogo_url() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getLogo_url());
        }
        if (value.getDocument_image() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getDocument_image());
        }
        stmt.bindLong(16, value.getCity_id());
        if (value.getCity() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getCity());
        }
        stmt.bindLong(18, value.getCountry_id());
        if (value.getCountry_name() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getCountry_name());
        }
        if (value.getCountry_code() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getCountry_code());
        }
        if (value.getPancard() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getPancard());
        }
        stmt.bindLong(22, value.getDocument_id());
        if (value.getDocument_name() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getDocument_name());
        }
        stmt.bindLong(24, value.getMerchant_id());
        if (value.getMerchant_name() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getMerchant_name());
        }
        if (value.getReceipt_number_prefix() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getReceipt_number_prefix());
        }
        stmt.bindLong(27, value.getLogout());
        stmt.bindLong(28, value.getRequired_otp());
        stmt.bindLong(29, value.getValid_trustcode());
        // The menu list is encoded with the same converter and into the same position 30 as on
        // insert, so an updated row reads back identically to an inserted one.
        final String _tmp = __typeConvertersMenu.menuListToString(value.getMenu());
        if (_tmp == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, _tmp);
        }
        if (value.getGovt_id_number() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getGovt_id_number());
        }
        stmt.bindLong(32, value.getChecker());
        stmt.bindLong(33, value.getSet_mpin());
        if (value.getMpin() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getMpin());
        }
        stmt.bindLong(35, value.getTitle());
        if (value.getTitle_name() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getTitle_name());
        }
        if (value.getCash_balance() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getCash_balance());
        }
        stmt.bindLong(38, value.getOrder_id());
        stmt.bindLong(39, value.getHide_show_timestamp());
        stmt.bindLong(40, value.getOutside_open());
        if (value.getDate_order() == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, value.getDate_order());
        }
        if (value.getProfile_image() == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, value.getProfile_image());
        }
        if (value.getDevice_model_name() == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindString(43, value.getDevice_model_name());
        }
        if (value.getAndroid_device_id() == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindString(44, value.getAndroid_device_id());
        }
        stmt.bindLong(45, value.getId());
        stmt.bindLong(46, value.getUser_id());
        if (value.getUser_name() == null) {
          stmt.bindNull(47);
        } else {
          stmt.bindString(47, value.getUser_name());
        }
        if (value.getPincode() == null) {
          stmt.bindNull(48);
        } else {
          stmt.bindString(48, value.getPincode());
        }
        if (value.getProfile_images() == null) {
          stmt.bindNull(49);
        } else {
          stmt.bindString(49, value.getProfile_images());
        }
        if (value.getGst() == null) {
          stmt.bindNull(50);
        } else {
          stmt.bindString(50, value.getGst());
        }
        if (value.getWebsite() == null) {
          stmt.bindNull(51);
        } else {
          stmt.bindString(51, value.getWebsite());
        }
        if (value.getShort_code() == null) {
          stmt.bindNull(52);
        } else {
          stmt.bindString(52, value.getShort_code());
        }
        if (value.getAshram_id() == null) {
          stmt.bindNull(53);
        } else {
          stmt.bindString(53, value.getAshram_id());
        }
        if (value.getCountry() == null) {
          stmt.bindNull(54);
        } else {
          stmt.bindString(54, value.getCountry());
        }
        if (value.getLogo() == null) {
          stmt.bindNull(55);
        } else {
          stmt.bindString(55, value.getLogo());
        }
        if (value.getCreated_at() == null) {
          stmt.bindNull(56);
        } else {
          stmt.bindString(56, value.getCreated_at());
        }
        if (value.getUser_token() == null) {
          stmt.bindNull(57);
        } else {
          stmt.bindString(57, value.getUser_token());
        }
        stmt.bindLong(58, value.getLogin_user_id());
        stmt.bindLong(59, value.getUser_is_login());
        stmt.bindLong(60, value.getUser_login());
        // Permissions again go through appToString into position 61, and menu_origional below
        // through the menu converter into 62, as on insert.
        final String _tmp_1 = __typeConvertersMultipalUserPermissions.appToString(value.getUser_permission());
        if (_tmp_1 == null) {
          stmt.bindNull(61);
        } else {
          stmt.bindString(61, _tmp_1);
        }
        final String _tmp_2 = __typeConvertersMenu.menuListToString(value.getMenu_origional());
        if (_tmp_2 == null) {
          stmt.bindNull(62);
        } else {
          stmt.bindString(62, _tmp_2);
        }
        stmt.bindLong(63, value.is_group_account());
        // Position 64 is the WHERE key. For a User with userId 7, slots 1 and 64 both receive 7,
        // so the row with userId 7 is overwritten with all 63 values and no other row is touched.
        stmt.bindLong(64, value.getUserId());
      }
    };
    // Updates a UserList row keyed by admin_id. There are 15 SET placeholders plus the key at
    // position 16, and the statement aborts on a constraint violation.
    this.__updateAdapterOfUserList = new EntityDeletionOrUpdateAdapter<UserList>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `UserList` SET `admin_id` = ?,`user_id` = ?,`name` = ?,`fname` = ?,`lname` = ?,`phone` = ?,`email` = ?,`status` = ?,`required_otp` = ?,`profile_image` = ?,`created_at` = ?,`duplicate_name` = ?,`instruction_help` = ?,`help` = ?,`show_only_my_data` = ? WHERE `admin_id` = ?";
      }

      // Binds positions 1 to 15 the same way as the UserList insertion adapter, then appends the
      // key.
      @Override
      public void bind(SupportSQLiteStatement stmt, UserList value) {
        stmt.bindLong(1, value.getAdmin_id());
        stmt.bindLong(2, value.getUser_id());
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getFname() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFname());
        }
        if (value.getLname() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLname());
        }
        if (value.getPhone() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPhone());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getEmail());
        }
        stmt.bindLong(8, value.getStatus());
        stmt.bindLong(9, value.getRequired_otp());
        if (value.getProfile_image() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getProfile_image());
        }
        if (value.getCreated_at() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCreated_at());
        }
        stmt.bindLong(12, value.getDuplicate_name());
        if (value.getInstruction_help() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getInstruction_help());
        }
        if (value.getHelp() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getHelp());
        }
        stmt.bindLong(15, value.getShow_only_my_data());
        // The WHERE key. A UserList with admin_id 3 binds 3 at slot 1 and at slot 16, so the row
        // with admin_id 3 is rewritten in full, including its user_id.
        stmt.bindLong(16, value.getAdmin_id());
      }
    };
    // SQLite matches table names without regard to case, so userList here addresses the same table
    // the adapters write as `UserList`. Every row with the bound user_id is removed, which may be
    // zero, one or many rows.
    this.__preparedStmtOfDeleteUserList = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE from userList WHERE user_id=?";
        return _query;
      }
    };
    // Sets only the 41 columns from userId through profile_image. upass, the device and login
    // fields, user_token, permissions, menu_origional, is_group_account and the other later
    // columns keep their stored values. The 42nd placeholder is the WHERE key, so the statement
    // takes 42 bindings.
    this.__preparedStmtOfUpdateUser = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE user SET userId=?,name=?,fname=?,lname=?,email=?,phone=?,phone_otp=?,gender=?,address=?,zipcode=?,state_id=?,state=?,logo_url=?,document_image=?,city_id=?,city=?,country_id=?,country_name=?,country_code=?,pancard=?,document_id=?,document_name=?,merchant_id=?,merchant_name=?,receipt_number_prefix=?,logout=?,required_otp=?,valid_trustcode=?,menu=?,govt_id_number=?,checker=?,set_mpin=?,mpin=?,title=?,title_name=?,cash_balance=?,order_id=?,hide_show_timestamp=?,outside_open=?,date_order=?,profile_image=? WHERE userId=?";
        return _query;
      }
    };
    // Has three placeholders: the new userId, the menu text and the key. updateMenu binds the same
    // id to the first and the last, so the key itself never changes.
    this.__preparedStmtOfUpdateMenu = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE user SET userId=? , menu_origional=? WHERE userId=?";
        return _query;
      }
    };
  }

  /**
   * Inserts every passed User inside one transaction and returns their row ids in argument order.
   * assertNotSuspendingTransaction makes Room fail fast when this blocking call is made from
   * within a suspending Room transaction. If any insert throws, endTransaction runs without the
   * success mark and none of the rows are kept. An empty argument list commits an empty
   * transaction and returns an empty list.
   */
  @Override
  public List<Long> insertUserData(final User... user) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insertAndReturnIdsList acquires the adapter's statement, binds and executes it once per
      // entity and collects each executeInsert result. It releases the statement before returning.
      final List<Long> _result = __insertionAdapterOfUser.insertAndReturnIdsList(user);
      // The success mark must come after the last insert and before the finally block. Without it,
      // endTransaction would roll back every row inserted above.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Same transaction pattern as insertUserData, for UserList rows. A conflicting key replaces the
   * stored row, and the result holds one row id per argument.
   */
  @Override
  public List<Long> insertUserList(final UserList... userList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final List<Long> _result = __insertionAdapterOfUserList.insertAndReturnIdsList(userList);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes one row per passed User, matched on userId, all in one transaction. A User with no
   * matching row deletes nothing and does not fail. The affected-row total from handleMultiple is
   * dropped.
   */
  @Override
  public void deleteUser(final User... user) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfUser.handleMultiple(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Overwrites each matching row in full from the passed objects. Because the update is keyed on
   * userId, a user with no stored row is skipped rather than inserted. A constraint failure on any
   * one of them aborts it and rolls back the whole batch.
   */
  @Override
  public void updateUser(final User... user) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfUser.handleMultiple(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Rewrites each passed UserList row matched on admin_id, in one transaction. Unmatched entries
   * change nothing, and an abort on any entry undoes all of them.
   */
  @Override
  public void updateUserList(final UserList... userList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfUserList.handleMultiple(userList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Runs the interface's default setLoggedInUser body, reached through Kotlin's DefaultImpls
   * class, inside one transaction. DAO methods that body calls open their own begin/end pairs,
   * which nest inside this one. With Android's nested SQLite transactions, an inner end without
   * the success mark causes the outer transaction to roll back as well. A failure in any step
   * therefore undoes every step.
   */
  @Override
  public List<Long> setLoggedInUser(final User user) {
    __db.beginTransaction();
    try {
      // Passing UserDao_Impl.this as the receiver lets the default body call back into the methods
      // of this class, so its writes use the adapters and transactions defined here.
      List<Long> _result = UserDao.DefaultImpls.setLoggedInUser(UserDao_Impl.this, user);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Binds user_id into the shared DELETE and runs it in a transaction. The statement is released
   * in the finally block only after the transaction has ended, so it goes back to the holder even
   * when the delete throws. The count of rows removed by executeUpdateDelete is not returned.
   */
  @Override
  public void deleteUserList(final int user_id) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the cached compiled statement when it is free and creates a fresh one
    // otherwise, so two concurrent callers never bind into the same statement.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteUserList.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, user_id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteUserList.release(_stmt);
    }
  }

  /**
   * Updates the User stored under the given userId column by column from the arguments. The 22
   * columns outside the statement stay unchanged. Arguments bind to positions 1 to 41 in their
   * declared order, and userId is bound again at 42 as the WHERE key. Null strings, and a menu the
   * converter turns into null, are stored as SQL NULL. When no row has this userId, nothing
   * changes and no error is raised.
   */
  @Override
  public void updateUser(final int userId, final String name, final String fname, final String lname,
      final String email, final String phone, final String phone_otp, final int gender,
      final String address, final String zipcode, final int state_id, final String state,
      final String logo_url, final String document_image, final int city_id, final String city,
      final int country_id, final String country_name, final String country_code,
      final String pancard, final int document_id, final String document_name, final int merchant_id,
      final String merchant_name, final String receipt_number_prefix, final int logout,
      final int required_otp, final int valid_trustcode, final List<MenuData> menu,
      final String govt_id_number, final int checker, final int set_mpin, final String mpin,
      final int title, final String title_name, final String cash_balance, final int order_id,
      final int hide_show_timestamp, final int outside_open, final String date_order,
      final String profile_image) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUser.acquire();
    // _argIndex is reset to a literal before each binding, so every argument's position is fixed
    // here. It must follow the order of names in the SET clause; swapping two lines would write
    // values into the wrong columns.
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, userId);
    _argIndex = 2;
    if (name == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, name);
    }
    _argIndex = 3;
    if (fname == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, fname);
    }
    _argIndex = 4;
    if (lname == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, lname);
    }
    _argIndex = 5;
    if (email == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, email);
    }
    _argIndex = 6;
    if (phone == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, phone);
    }
    _argIndex = 7;
    if (phone_otp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, phone_otp);
    }
    _argIndex = 8;
    // From here on, every int argument such as gender, state_id or city_id is bound with bindLong
    // without a null branch, and each String argument gets a null check.
    _stmt.bindLong(_argIndex, gender);
    _argIndex = 9;
    if (address == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, address);
    }
    _argIndex = 10;
    if (zipcode == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, zipcode);
    }
    _argIndex = 11;
    _stmt.bindLong(_argIndex, state_id);
    _argIndex = 12;
    if (state == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, state);
    }
    _argIndex = 13;
    if (logo_url == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, logo_url);
    }
    _argIndex = 14;
    if (document_image == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, document_image);
    }
    _argIndex = 15;
    _stmt.bindLong(_argIndex, city_id);
    _argIndex = 16;
    if (city == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, city);
    }
    _argIndex = 17;
    _stmt.bindLong(_argIndex, country_id);
    _argIndex = 18;
    if (country_name == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, country_name);
    }
    _argIndex = 19;
    if (country_code == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, country_code);
    }
    _argIndex = 20;
    if (pancard == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, pancard);
    }
    _argIndex = 21;
    _stmt.bindLong(_argIndex, document_id);
    _argIndex = 22;
    if (document_name == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, document_name);
    }
    _argIndex = 23;
    _stmt.bindLong(_argIndex, merchant_id);
    _argIndex = 24;
    if (merchant_name == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, merchant_name);
    }
    _argIndex = 25;
    if (receipt_number_prefix == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, receipt_number_prefix);
    }
    _argIndex = 26;
    _stmt.bindLong(_argIndex, logout);
    _argIndex = 27;
    _stmt.bindLong(_argIndex, required_otp);
    _argIndex = 28;
    _stmt.bindLong(_argIndex, valid_trustcode);
    _argIndex = 29;
    // The menu parameter is declared as List<MenuData> and is serialized with
    // __typeConvertersMenuForList. Readers decode the menu column with
    // __typeConvertersMenu.stringToMenuList, so both converters must produce and accept the same
    // text.
    final String _tmp = __typeConvertersMenuForList.menuListToString(menu);
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, _tmp);
    }
    _argIndex = 30;
    if (govt_id_number == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, govt_id_number);
    }
    _argIndex = 31;
    _stmt.bindLong(_argIndex, checker);
    _argIndex = 32;
    _stmt.bindLong(_argIndex, set_mpin);
    _argIndex = 33;
    if (mpin == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, mpin);
    }
    _argIndex = 34;
    _stmt.bindLong(_argIndex, title);
    _argIndex = 35;
    if (title_name == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, title_name);
    }
    _argIndex = 36;
    if (cash_balance == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, cash_balance);
    }
    _argIndex = 37;
    _stmt.bindLong(_argIndex, order_id);
    _argIndex = 38;
    _stmt.bindLong(_argIndex, hide_show_timestamp);
    _argIndex = 39;
    _stmt.bindLong(_argIndex, outside_open);
    _argIndex = 40;
    if (date_order == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, date_order);
    }
    _argIndex = 41;
    if (profile_image == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, profile_image);
    }
    // Position 42 is the WHERE key. For userId 12, slots 1 and 42 both hold 12, so the row keeps
    // its key and only row 12 changes.
    _argIndex = 42;
    _stmt.bindLong(_argIndex, userId);
    // The transaction wraps only executeUpdateDelete. If that throws, the transaction ends without
    // the success mark and the partial update is rolled back, then the statement is released.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateUser.release(_stmt);
    }
  }

  /**
   * Replaces menu_origional for the given userId and leaves every other column, including menu,
   * unchanged. The id is bound at positions 1 and 3: slot 1 re-sets userId to the same value and
   * slot 3 selects the row. Example: updateMenu(12, list) runs UPDATE user SET userId=12,
   * menu_origional=<list text> WHERE userId=12.
   */
  @Override
  public void updateMenu(final int userId, final List<MenuData> menu_origional) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateMenu.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, userId);
    _argIndex = 2;
    // The list is encoded with the list converter. If the converter returns null, the column is
    // set to SQL NULL rather than to any string.
    final String _tmp = __typeConvertersMenuForList.menuListToString(menu_origional);
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, _tmp);
    }
    _argIndex = 3;
    _stmt.bindLong(_argIndex, userId);
    __db.beginTransaction();
    try {
      // A userId with no stored row makes this a no-op that still commits an empty transaction.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateMenu.release(_stmt);
    }
  }

  /**
   * Returns the User with the given userId, or null when no row matches. The pooled query gets one
   * argument slot, and the cursor is read without being copied. Every column index is resolved by
   * name before any row is touched, so a table missing an expected column throws
   * IllegalArgumentException even when the result is empty.
   */
  @Override
  public User getUser(final int userId) {
    final String _sql = "SELECT * FROM user WHERE userId=?";
    // RoomSQLiteQuery.acquire takes a pooled query object sized for one argument. The release in
    // the finally block returns it to the pool, so nothing may keep a reference to it after this
    // method.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    __db.assertNotSuspendingTransaction();
    // The false flag tells DBUtil not to copy the cursor into memory, and null supplies no
    // cancellation signal. The cursor stays open until the finally block closes it.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are looked up by column name rather than assumed from position, so SELECT * maps
      // correctly whatever order the table's columns have on disk.
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfFname = CursorUtil.getColumnIndexOrThrow(_cursor, "fname");
      final int _cursorIndexOfLname = CursorUtil.getColumnIndexOrThrow(_cursor, "lname");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfUpass = CursorUtil.getColumnIndexOrThrow(_cursor, "upass");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfPhoneOtp = CursorUtil.getColumnIndexOrThrow(_cursor, "phone_otp");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfZipcode = CursorUtil.getColumnIndexOrThrow(_cursor, "zipcode");
      final int _cursorIndexOfStateId = CursorUtil.getColumnIndexOrThrow(_cursor, "state_id");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfLogoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "logo_url");
      final int _cursorIndexOfDocumentImage = CursorUtil.getColumnIndexOrThrow(_cursor, "document_image");
      final int _cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "city_id");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
      final int _cursorIndexOfCountryId = CursorUtil.getColumnIndexOrThrow(_cursor, "country_id");
      final int _cursorIndexOfCountryName = CursorUtil.getColumnIndexOrThrow(_cursor, "country_name");
      final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "country_code");
      final int _cursorIndexOfPancard = CursorUtil.getColumnIndexOrThrow(_cursor, "pancard");
      final int _cursorIndexOfDocumentId = CursorUtil.getColumnIndexOrThrow(_cursor, "document_id");
      final int _cursorIndexOfDocumentName = CursorUtil.getColumnIndexOrThrow(_cursor, "document_name");
      final int _cursorIndexOfMerchantId = CursorUtil.getColumnIndexOrThrow(_cursor, "merchant_id");
      final int _cursorIndexOfMerchantName = CursorUtil.getColumnIndexOrThrow(_cursor, "merchant_name");
      final int _cursorIndexOfReceiptNumberPrefix = CursorUtil.getColumnIndexOrThrow(_cursor, "receipt_number_prefix");
      final int _cursorIndexOfLogout = CursorUtil.getColumnIndexOrThrow(_cursor, "logout");
      final int _cursorIndexOfRequiredOtp = CursorUtil.getColumnIndexOrThrow(_cursor, "required_otp");
      final int _cursorIndexOfValidTrustcode = CursorUtil.getColumnIndexOrThrow(_cursor, "valid_trustcode");
      final int _cursorIndexOfMenu = CursorUtil.getColumnIndexOrThrow(_cursor, "menu");
      final int _cursorIndexOfGovtIdNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "govt_id_number");
      final int _cursorIndexOfChecker = CursorUtil.getColumnIndexOrThrow(_cursor, "checker");
      final int _cursorIndexOfSetMpin = CursorUtil.getColumnIndexOrThrow(_cursor, "set_mpin");
      final int _cursorIndexOfMpin = CursorUtil.getColumnIndexOrThrow(_cursor, "mpin");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfTitleName = CursorUtil.getColumnIndexOrThrow(_cursor, "title_name");
      final int _cursorIndexOfCashBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "cash_balance");
      final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "order_id");
      final int _cursorIndexOfHideShowTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "hide_show_timestamp");
      final int _cursorIndexOfOutsideOpen = CursorUtil.getColumnIndexOrThrow(_cursor, "outside_open");
      final int _cursorIndexOfDateOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "date_order");
      final int _cursorIndexOfProfileImage = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_image");
      final int _cursorIndexOfDeviceModelName = CursorUtil.getColumnIndexOrThrow(_cursor, "device_model_name");
      final int _cursorIndexOfAndroidDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "android_device_id");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      // user_id is a column separate from userId. Its index carries the _1 suffix so the two
      // locals never collide, and the rebuilt User receives both values.
      final int _cursorIndexOfUserId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "user_name");
      final int _cursorIndexOfPincode = CursorUtil.getColumnIndexOrThrow(_cursor, "pincode");
      final int _cursorIndexOfProfileImages = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_images");
      final int _cursorIndexOfGst = CursorUtil.getColumnIndexOrThrow(_cursor, "gst");
      final int _cursorIndexOfWebsite = CursorUtil.getColumnIndexOrThrow(_cursor, "website");
      final int _cursorIndexOfShortCode = CursorUtil.getColumnIndexOrThrow(_cursor, "short_code");
      final int _cursorIndexOfAshramId = CursorUtil.getColumnIndexOrThrow(_cursor, "ashram_id");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
      final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "logo");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfUserToken = CursorUtil.getColumnIndexOrThrow(_cursor, "user_token");
      final int _cursorIndexOfLoginUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "login_user_id");
      final int _cursorIndexOfUserIsLogin = CursorUtil.getColumnIndexOrThrow(_cursor, "user_is_login");
      final int _cursorIndexOfUserLogin = CursorUtil.getColumnIndexOrThrow(_cursor, "user_login");
      final int _cursorIndexOfUserPermission = CursorUtil.getColumnIndexOrThrow(_cursor, "user_permission");
      final int _cursorIndexOfMenuOrigional = CursorUtil.getColumnIndexOrThrow(_cursor, "menu_origional");
      final int _cursorIndexOfIsGroupAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "is_group_account");
      final User _result;
      // Only the first row is read, so if several rows carried this userId the rest would be
      // ignored. An empty result leaves _result as null.
      if(_cursor.moveToFirst()) {
        final int _tmpUserId;
        _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        final String _tmpName;
        // getString returns null for SQL NULL, so any text field written with bindNull comes back
        // as null in the rebuilt User.
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpFname;
        _tmpFname = _cursor.getString(_cursorIndexOfFname);
        final String _tmpLname;
        _tmpLname = _cursor.getString(_cursorIndexOfLname);
        final String _tmpEmail;
        _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        final String _tmpUpass;
        _tmpUpass = _cursor.getString(_cursorIndexOfUpass);
        final String _tmpPhone;
        _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
        final String _tmpPhone_otp;
        _tmpPhone_otp = _cursor.getString(_cursorIndexOfPhoneOtp);
        final int _tmpGender;
        _tmpGender = _cursor.getInt(_cursorIndexOfGender);
        final String _tmpAddress;
        _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        final String _tmpZipcode;
        _tmpZipcode = _cursor.getString(_cursorIndexOfZipcode);
        final int _tmpState_id;
        _tmpState_id = _cursor.getInt(_cursorIndexOfStateId);
        final String _tmpState;
        _tmpState = _cursor.getString(_cursorIndexOfState);
        final String _tmpLogo_url;
        _tmpLogo_url = _cursor.getString(_cursorIndexOfLogoUrl);
        final String _tmpDocument_image;
        _tmpDocument_image = _cursor.getString(_cursorIndexOfDocumentImage);
        final int _tmpCity_id;
        _tmpCity_id = _cursor.getInt(_cursorIndexOfCityId);
        final String _tmpCity;
        _tmpCity = _cursor.getString(_cursorIndexOfCity);
        final int _tmpCountry_id;
        _tmpCountry_id = _cursor.getInt(_cursorIndexOfCountryId);
        final String _tmpCountry_name;
        _tmpCountry_name = _cursor.getString(_cursorIndexOfCountryName);
        final String _tmpCountry_code;
        _tmpCountry_code = _cursor.getString(_cursorIndexOfCountryCode);
        final String _tmpPancard;
        _tmpPancard = _cursor.getString(_cursorIndexOfPancard);
        final int _tmpDocument_id;
        _tmpDocument_id = _cursor.getInt(_cursorIndexOfDocumentId);
        final String _tmpDocument_name;
        _tmpDocument_name = _cursor.getString(_cursorIndexOfDocumentName);
        final int _tmpMerchant_id;
        _tmpMerchant_id = _cursor.getInt(_cursorIndexOfMerchantId);
        final String _tmpMerchant_name;
        _tmpMerchant_name = _cursor.getString(_cursorIndexOfMerchantName);
        final String _tmpReceipt_number_prefix;
        _tmpReceipt_number_prefix = _cursor.getString(_cursorIndexOfReceiptNumberPrefix);
        final int _tmpLogout;
        _tmpLogout = _cursor.getInt(_cursorIndexOfLogout);
        final int _tmpRequired_otp;
        _tmpRequired_otp = _cursor.getInt(_cursorIndexOfRequiredOtp);
        final int _tmpValid_trustcode;
        _tmpValid_trustcode = _cursor.getInt(_cursorIndexOfValidTrustcode);
        final ArrayList<MenuData> _tmpMenu;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfMenu);
        // The stored menu text is decoded into an ArrayList<MenuData> by the same converter type
        // the adapters use to write it.
        _tmpMenu = __typeConvertersMenu.stringToMenuList(_tmp);
        final String _tmpGovt_id_number;
        _tmpGovt_id_number = _cursor.getString(_cursorIndexOfGovtIdNumber);
        final int _tmpChecker;
        _tmpChecker = _cursor.getInt(_cursorIndexOfChecker);
        final int _tmpSet_mpin;
        _tmpSet_mpin = _cursor.getInt(_cursorIndexOfSetMpin);
        final String _tmpMpin;
        _tmpMpin = _cursor.getString(_cursorIndexOfMpin);
        final int _tmpTitle;
        _tmpTitle = _cursor.getInt(_cursorIndexOfTitle);
        final String _tmpTitle_name;
        _tmpTitle_name = _cursor.getString(_cursorIndexOfTitleName);
        final String _tmpCash_balance;
        _tmpCash_balance = _cursor.getString(_cursorIndexOfCashBalance);
        final int _tmpOrder_id;
        _tmpOrder_id = _cursor.getInt(_cursorIndexOfOrderId);
        final int _tmpHide_show_timestamp;
        _tmpHide_show_timestamp = _cursor.getInt(_cursorIndexOfHideShowTimestamp);
        final int _tmpOutside_open;
        _tmpOutside_open = _cursor.getInt(_cursorIndexOfOutsideOpen);
        final String _tmpDate_order;
        _tmpDate_order = _cursor.getString(_cursorIndexOfDateOrder);
        final String _tmpProfile_image;
        _tmpProfile_image = _cursor.getString(_cursorIndexOfProfileImage);
        final String _tmpDevice_model_name;
        _tmpDevice_model_name = _cursor.getString(_cursorIndexOfDeviceModelName);
        final String _tmpAndroid_device_id;
        _tmpAndroid_device_id = _cursor.getString(_cursorIndexOfAndroidDeviceId);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpUser_id;
        _tmpUser_id = _cursor.getInt(_cursorIndexOfUserId_1);
        final String _tmpUser_name;
        _tmpUser_name = _cursor.getString(_cursorIndexOfUserName);
        final String _tmpPincode;
        _tmpPincode = _cursor.getString(_cursorIndexOfPincode);
        final String _tmpProfile_images;
        _tmpProfile_images = _cursor.getString(_cursorIndexOfProfileImages);
        final String _tmpGst;
        _tmpGst = _cursor.getString(_cursorIndexOfGst);
        final String _tmpWebsite;
        _tmpWebsite = _cursor.getString(_cursorIndexOfWebsite);
        final String _tmpShort_code;
        _tmpShort_code = _cursor.getString(_cursorIndexOfShortCode);
        final String _tmpAshram_id;
        _tmpAshram_id = _cursor.getString(_cursorIndexOfAshramId);
        final String _tmpCountry;
        _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
        final String _tmpLogo;
        _tmpLogo = _cursor.getString(_cursorIndexOfLogo);
        final String _tmpCreated_at;
        _tmpCreated_at = _cursor.getString(_cursorIndexOfCreatedAt);
        final String _tmpUser_token;
        _tmpUser_token = _cursor.getString(_cursorIndexOfUserToken);
        final int _tmpLogin_user_id;
        _tmpLogin_user_id = _cursor.getInt(_cursorIndexOfLoginUserId);
        final int _tmpUser_is_login;
        _tmpUser_is_login = _cursor.getInt(_cursorIndexOfUserIsLogin);
        final int _tmpUser_login;
        _tmpUser_login = _cursor.getInt(_cursorIndexOfUserLogin);
        final MultipalUserPermissions _tmpUser_permission;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfUserPermission);
        // stringToApp rebuilds the permissions object from the text that appToString stored at
        // insert or update time.
        _tmpUser_permission = __typeConvertersMultipalUserPermissions.stringToApp(_tmp_1);
        final ArrayList<MenuData> _tmpMenu_origional;
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfMenuOrigional);
        // menu_origional is decoded with the same stringToMenuList call as menu, since both
        // columns share one text format.
        _tmpMenu_origional = __typeConvertersMenu.stringToMenuList(_tmp_2);
        final int _tmpIs_group_account;
        _tmpIs_group_account = _cursor.getInt(_cursorIndexOfIsGroupAccount);
        // Values reach the User constructor in the same 63-column order the insert uses. A column
        // added or moved needs the same change in this argument list.
        _result = new User(_tmpUserId,_tmpName,_tmpFname,_tmpLname,_tmpEmail,_tmpUpass,_tmpPhone,_tmpPhone_otp,_tmpGender,_tmpAddress,_tmpZipcode,_tmpState_id,_tmpState,_tmpLogo_url,_tmpDocument_image,_tmpCity_id,_tmpCity,_tmpCountry_id,_tmpCountry_name,_tmpCountry_code,_tmpPancard,_tmpDocument_id,_tmpDocument_name,_tmpMerchant_id,_tmpMerchant_name,_tmpReceipt_number_prefix,_tmpLogout,_tmpRequired_otp,_tmpValid_trustcode,_tmpMenu,_tmpGovt_id_number,_tmpChecker,_tmpSet_mpin,_tmpMpin,_tmpTitle,_tmpTitle_name,_tmpCash_balance,_tmpOrder_id,_tmpHide_show_timestamp,_tmpOutside_open,_tmpDate_order,_tmpProfile_image,_tmpDevice_model_name,_tmpAndroid_device_id,_tmpId,_tmpUser_id,_tmpUser_name,_tmpPincode,_tmpProfile_images,_tmpGst,_tmpWebsite,_tmpShort_code,_tmpAshram_id,_tmpCountry,_tmpLogo,_tmpCreated_at,_tmpUser_token,_tmpLogin_user_id,_tmpUser_is_login,_tmpUser_login,_tmpUser_permission,_tmpMenu_origional,_tmpIs_group_account);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query happen even when a column lookup or a
      // converter throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the userId from the first row that SELECT userId FROM user yields, or 0 when the table
   * is empty. There is no WHERE and no ORDER BY, so when several users are stored, which one comes
   * first is up to SQLite.
   */
  @Override
  public int getUserId() {
    final String _sql = "SELECT userId FROM user";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        // The query selects a single column, so index 0 is userId and no name lookup is needed.
        _result = _cursor.getInt(0);
      } else {
        // 0 stands for an empty table, so a caller cannot tell that case apart from a stored user
        // whose userId is 0.
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every UserList row whose user_id equals the argument, in the order SQLite yields them.
   * No match gives an empty list, never null. The lowercase table name still addresses `UserList`.
   */
  @Override
  public List<UserList> getUserList(final int userId) {
    final String _sql = "SELECT * FROM userlist WHERE user_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // All 15 column indexes are resolved once, before the loop, so each row only pays for the
      // value reads.
      final int _cursorIndexOfAdminId = CursorUtil.getColumnIndexOrThrow(_cursor, "admin_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfFname = CursorUtil.getColumnIndexOrThrow(_cursor, "fname");
      final int _cursorIndexOfLname = CursorUtil.getColumnIndexOrThrow(_cursor, "lname");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfRequiredOtp = CursorUtil.getColumnIndexOrThrow(_cursor, "required_otp");
      final int _cursorIndexOfProfileImage = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_image");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfDuplicateName = CursorUtil.getColumnIndexOrThrow(_cursor, "duplicate_name");
      final int _cursorIndexOfInstructionHelp = CursorUtil.getColumnIndexOrThrow(_cursor, "instruction_help");
      final int _cursorIndexOfHelp = CursorUtil.getColumnIndexOrThrow(_cursor, "help");
      final int _cursorIndexOfShowOnlyMyData = CursorUtil.getColumnIndexOrThrow(_cursor, "show_only_my_data");
      // The list is pre-sized to the cursor's row count. A fresh cursor sits before the first row,
      // so moveToNext visits each row exactly once and stops after the last.
      final List<UserList> _result = new ArrayList<UserList>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UserList _item;
        final int _tmpAdmin_id;
        _tmpAdmin_id = _cursor.getInt(_cursorIndexOfAdminId);
        final int _tmpUser_id;
        _tmpUser_id = _cursor.getInt(_cursorIndexOfUserId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpFname;
        _tmpFname = _cursor.getString(_cursorIndexOfFname);
        final String _tmpLname;
        _tmpLname = _cursor.getString(_cursorIndexOfLname);
        final String _tmpPhone;
        _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
        final String _tmpEmail;
        _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final int _tmpRequired_otp;
        _tmpRequired_otp = _cursor.getInt(_cursorIndexOfRequiredOtp);
        final String _tmpProfile_image;
        _tmpProfile_image = _cursor.getString(_cursorIndexOfProfileImage);
        final String _tmpCreated_at;
        _tmpCreated_at = _cursor.getString(_cursorIndexOfCreatedAt);
        final int _tmpDuplicate_name;
        _tmpDuplicate_name = _cursor.getInt(_cursorIndexOfDuplicateName);
        final String _tmpInstruction_help;
        _tmpInstruction_help = _cursor.getString(_cursorIndexOfInstructionHelp);
        final String _tmpHelp;
        _tmpHelp = _cursor.getString(_cursorIndexOfHelp);
        final int _tmpShow_only_my_data;
        _tmpShow_only_my_data = _cursor.getInt(_cursorIndexOfShowOnlyMyData);
        // Constructor arguments follow the column order of the UserList insert, admin_id first and
        // show_only_my_data last.
        _item = new UserList(_tmpAdmin_id,_tmpUser_id,_tmpName,_tmpFname,_tmpLname,_tmpPhone,_tmpEmail,_tmpStatus,_tmpRequired_otp,_tmpProfile_image,_tmpCreated_at,_tmpDuplicate_name,_tmpInstruction_help,_tmpHelp,_tmpShow_only_my_data);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor and pooled query are freed whether the loop finishes or a read throws partway
      // through.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Runs the same query as getUser but collects every matching row into a list instead of taking
   * only the first. No match yields an empty list rather than null. Each row is mapped exactly as
   * getUser maps its single row.
   */
  @Override
  public List<User> getUserForUserWise(final int userId) {
    final String _sql = "SELECT * FROM user WHERE userId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfFname = CursorUtil.getColumnIndexOrThrow(_cursor, "fname");
      final int _cursorIndexOfLname = CursorUtil.getColumnIndexOrThrow(_cursor, "lname");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfUpass = CursorUtil.getColumnIndexOrThrow(_cursor, "upass");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfPhoneOtp = CursorUtil.getColumnIndexOrThrow(_cursor, "phone_otp");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfZipcode = CursorUtil.getColumnIndexOrThrow(_cursor, "zipcode");
      final int _cursorIndexOfStateId = CursorUtil.getColumnIndexOrThrow(_cursor, "state_id");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfLogoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "logo_url");
      final int _cursorIndexOfDocumentImage = CursorUtil.getColumnIndexOrThrow(_cursor, "document_image");
      final int _cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "city_id");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
      final int _cursorIndexOfCountryId = CursorUtil.getColumnIndexOrThrow(_cursor, "country_id");
      final int _cursorIndexOfCountryName = CursorUtil.getColumnIndexOrThrow(_cursor, "country_name");
      final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "country_code");
      final int _cursorIndexOfPancard = CursorUtil.getColumnIndexOrThrow(_cursor, "pancard");
      final int _cursorIndexOfDocumentId = CursorUtil.getColumnIndexOrThrow(_cursor, "document_id");
      final int _cursorIndexOfDocumentName = CursorUtil.getColumnIndexOrThrow(_cursor, "document_name");
      final int _cursorIndexOfMerchantId = CursorUtil.getColumnIndexOrThrow(_cursor, "merchant_id");
      final int _cursorIndexOfMerchantName = CursorUtil.getColumnIndexOrThrow(_cursor, "merchant_name");
      final int _cursorIndexOfReceiptNumberPrefix = CursorUtil.getColumnIndexOrThrow(_cursor, "receipt_number_prefix");
      final int _cursorIndexOfLogout = CursorUtil.getColumnIndexOrThrow(_cursor, "logout");
      final int _cursorIndexOfRequiredOtp = CursorUtil.getColumnIndexOrThrow(_cursor, "required_otp");
      final int _cursorIndexOfValidTrustcode = CursorUtil.getColumnIndexOrThrow(_cursor, "valid_trustcode");
      final int _cursorIndexOfMenu = CursorUtil.getColumnIndexOrThrow(_cursor, "menu");
      final int _cursorIndexOfGovtIdNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "govt_id_number");
      final int _cursorIndexOfChecker = CursorUtil.getColumnIndexOrThrow(_cursor, "checker");
      final int _cursorIndexOfSetMpin = CursorUtil.getColumnIndexOrThrow(_cursor, "set_mpin");
      final int _cursorIndexOfMpin = CursorUtil.getColumnIndexOrThrow(_cursor, "mpin");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfTitleName = CursorUtil.getColumnIndexOrThrow(_cursor, "title_name");
      final int _cursorIndexOfCashBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "cash_balance");
      final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "order_id");
      final int _cursorIndexOfHideShowTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "hide_show_timestamp");
      final int _cursorIndexOfOutsideOpen = CursorUtil.getColumnIndexOrThrow(_cursor, "outside_open");
      final int _cursorIndexOfDateOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "date_order");
      final int _cursorIndexOfProfileImage = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_image");
      final int _cursorIndexOfDeviceModelName = CursorUtil.getColumnIndexOrThrow(_cursor, "device_model_name");
      final int _cursorIndexOfAndroidDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "android_device_id");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "user_name");
      final int _cursorIndexOfPincode = CursorUtil.getColumnIndexOrThrow(_cursor, "pincode");
      final int _cursorIndexOfProfileImages = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_images");
      final int _cursorIndexOfGst = CursorUtil.getColumnIndexOrThrow(_cursor, "gst");
      final int _cursorIndexOfWebsite = CursorUtil.getColumnIndexOrThrow(_cursor, "website");
      final int _cursorIndexOfShortCode = CursorUtil.getColumnIndexOrThrow(_cursor, "short_code");
      final int _cursorIndexOfAshramId = CursorUtil.getColumnIndexOrThrow(_cursor, "ashram_id");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
      final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "logo");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfUserToken = CursorUtil.getColumnIndexOrThrow(_cursor, "user_token");
      final int _cursorIndexOfLoginUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "login_user_id");
      final int _cursorIndexOfUserIsLogin = CursorUtil.getColumnIndexOrThrow(_cursor, "user_is_login");
      final int _cursorIndexOfUserLogin = CursorUtil.getColumnIndexOrThrow(_cursor, "user_login");
      final int _cursorIndexOfUserPermission = CursorUtil.getColumnIndexOrThrow(_cursor, "user_permission");
      final int _cursorIndexOfMenuOrigional = CursorUtil.getColumnIndexOrThrow(_cursor, "menu_origional");
      final int _cursorIndexOfIsGroupAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "is_group_account");
      // Pre-sized to the cursor's row count. The loop below adds one User per row in cursor order.
      final List<User> _result = new ArrayList<User>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final User _item;
        final int _tmpUserId;
        _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpFname;
        _tmpFname = _cursor.getString(_cursorIndexOfFname);
        final String _tmpLname;
        _tmpLname = _cursor.getString(_cursorIndexOfLname);
        final String _tmpEmail;
        _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        final String _tmpUpass;
        _tmpUpass = _cursor.getString(_cursorIndexOfUpass);
        final String _tmpPhone;
        _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
        final String _tmpPhone_otp;
        _tmpPhone_otp = _cursor.getString(_cursorIndexOfPhoneOtp);
        final int _tmpGender;
        _tmpGender = _cursor.getInt(_cursorIndexOfGender);
        final String _tmpAddress;
        _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        final String _tmpZipcode;
        _tmpZipcode = _cursor.getString(_cursorIndexOfZipcode);
        final int _tmpState_id;
        _tmpState_id = _cursor.getInt(_cursorIndexOfStateId);
        final String _tmpState;
        _tmpState = _cursor.getString(_cursorIndexOfState);
        final String _tmpLogo_url;
        _tmpLogo_url = _cursor.getString(_cursorIndexOfLogoUrl);
        final String _tmpDocument_image;
        _tmpDocument_image = _cursor.getString(_cursorIndexOfDocumentImage);
        final int _tmpCity_id;
        _tmpCity_id = _cursor.getInt(_cursorIndexOfCityId);
        final String _tmpCity;
        _tmpCity = _cursor.getString(_cursorIndexOfCity);
        final int _tmpCountry_id;
        _tmpCountry_id = _cursor.getInt(_cursorIndexOfCountryId);
        final String _tmpCountry_name;
        _tmpCountry_name = _cursor.getString(_cursorIndexOfCountryName);
        final String _tmpCountry_code;
        _tmpCountry_code = _cursor.getString(_cursorIndexOfCountryCode);
        final String _tmpPancard;
        _tmpPancard = _cursor.getString(_cursorIndexOfPancard);
        final int _tmpDocument_id;
        _tmpDocument_id = _cursor.getInt(_cursorIndexOfDocumentId);
        final String _tmpDocument_name;
        _tmpDocument_name = _cursor.getString(_cursorIndexOfDocumentName);
        final int _tmpMerchant_id;
        _tmpMerchant_id = _cursor.getInt(_cursorIndexOfMerchantId);
        final String _tmpMerchant_name;
        _tmpMerchant_name = _cursor.getString(_cursorIndexOfMerchantName);
        final String _tmpReceipt_number_prefix;
        _tmpReceipt_number_prefix = _cursor.getString(_cursorIndexOfReceiptNumberPrefix);
        final int _tmpLogout;
        _tmpLogout = _cursor.getInt(_cursorIndexOfLogout);
        final int _tmpRequired_otp;
        _tmpRequired_otp = _cursor.getInt(_cursorIndexOfRequiredOtp);
        final int _tmpValid_trustcode;
        _tmpValid_trustcode = _cursor.getInt(_cursorIndexOfValidTrustcode);
        final ArrayList<MenuData> _tmpMenu;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfMenu);
        // Each row's menu and menu_origional texts are decoded with the menu converter, and its
        // permissions text with stringToApp, as in getUser.
        _tmpMenu = __typeConvertersMenu.stringToMenuList(_tmp);
        final String _tmpGovt_id_number;
        _tmpGovt_id_number = _cursor.getString(_cursorIndexOfGovtIdNumber);
        final int _tmpChecker;
        _tmpChecker = _cursor.getInt(_cursorIndexOfChecker);
        final int _tmpSet_mpin;
        _tmpSet_mpin = _cursor.getInt(_cursorIndexOfSetMpin);
        final String _tmpMpin;
        _tmpMpin = _cursor.getString(_cursorIndexOfMpin);
        final int _tmpTitle;
        _tmpTitle = _cursor.getInt(_cursorIndexOfTitle);
        final String _tmpTitle_name;
        _tmpTitle_name = _cursor.getString(_cursorIndexOfTitleName);
        final String _tmpCash_balance;
        _tmpCash_balance = _cursor.getString(_cursorIndexOfCashBalance);
        final int _tmpOrder_id;
        _tmpOrder_id = _cursor.getInt(_cursorIndexOfOrderId);
        final int _tmpHide_show_timestamp;
        _tmpHide_show_timestamp = _cursor.getInt(_cursorIndexOfHideShowTimestamp);
        final int _tmpOutside_open;
        _tmpOutside_open = _cursor.getInt(_cursorIndexOfOutsideOpen);
        final String _tmpDate_order;
        _tmpDate_order = _cursor.getString(_cursorIndexOfDateOrder);
        final String _tmpProfile_image;
        _tmpProfile_image = _cursor.getString(_cursorIndexOfProfileImage);
        final String _tmpDevice_model_name;
        _tmpDevice_model_name = _cursor.getString(_cursorIndexOfDeviceModelName);
        final String _tmpAndroid_device_id;
        _tmpAndroid_device_id = _cursor.getString(_cursorIndexOfAndroidDeviceId);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpUser_id;
        _tmpUser_id = _cursor.getInt(_cursorIndexOfUserId_1);
        final String _tmpUser_name;
        _tmpUser_name = _cursor.getString(_cursorIndexOfUserName);
        final String _tmpPincode;
        _tmpPincode = _cursor.getString(_cursorIndexOfPincode);
        final String _tmpProfile_images;
        _tmpProfile_images = _cursor.getString(_cursorIndexOfProfileImages);
        final String _tmpGst;
        _tmpGst = _cursor.getString(_cursorIndexOfGst);
        final String _tmpWebsite;
        _tmpWebsite = _cursor.getString(_cursorIndexOfWebsite);
        final String _tmpShort_code;
        _tmpShort_code = _cursor.getString(_cursorIndexOfShortCode);
        final String _tmpAshram_id;
        _tmpAshram_id = _cursor.getString(_cursorIndexOfAshramId);
        final String _tmpCountry;
        _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
        final String _tmpLogo;
        _tmpLogo = _cursor.getString(_cursorIndexOfLogo);
        final String _tmpCreated_at;
        _tmpCreated_at = _cursor.getString(_cursorIndexOfCreatedAt);
        final String _tmpUser_token;
        _tmpUser_token = _cursor.getString(_cursorIndexOfUserToken);
        final int _tmpLogin_user_id;
        _tmpLogin_user_id = _cursor.getInt(_cursorIndexOfLoginUserId);
        final int _tmpUser_is_login;
        _tmpUser_is_login = _cursor.getInt(_cursorIndexOfUserIsLogin);
        final int _tmpUser_login;
        _tmpUser_login = _cursor.getInt(_cursorIndexOfUserLogin);
        final MultipalUserPermissions _tmpUser_permission;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfUserPermission);
        _tmpUser_permission = __typeConvertersMultipalUserPermissions.stringToApp(_tmp_1);
        final ArrayList<MenuData> _tmpMenu_origional;
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfMenuOrigional);
        _tmpMenu_origional = __typeConvertersMenu.stringToMenuList(_tmp_2);
        final int _tmpIs_group_account;
        _tmpIs_group_account = _cursor.getInt(_cursorIndexOfIsGroupAccount);
        // Same 63-argument constructor order as getUser; keep the two in step when User changes.
        _item = new User(_tmpUserId,_tmpName,_tmpFname,_tmpLname,_tmpEmail,_tmpUpass,_tmpPhone,_tmpPhone_otp,_tmpGender,_tmpAddress,_tmpZipcode,_tmpState_id,_tmpState,_tmpLogo_url,_tmpDocument_image,_tmpCity_id,_tmpCity,_tmpCountry_id,_tmpCountry_name,_tmpCountry_code,_tmpPancard,_tmpDocument_id,_tmpDocument_name,_tmpMerchant_id,_tmpMerchant_name,_tmpReceipt_number_prefix,_tmpLogout,_tmpRequired_otp,_tmpValid_trustcode,_tmpMenu,_tmpGovt_id_number,_tmpChecker,_tmpSet_mpin,_tmpMpin,_tmpTitle,_tmpTitle_name,_tmpCash_balance,_tmpOrder_id,_tmpHide_show_timestamp,_tmpOutside_open,_tmpDate_order,_tmpProfile_image,_tmpDevice_model_name,_tmpAndroid_device_id,_tmpId,_tmpUser_id,_tmpUser_name,_tmpPincode,_tmpProfile_images,_tmpGst,_tmpWebsite,_tmpShort_code,_tmpAshram_id,_tmpCountry,_tmpLogo,_tmpCreated_at,_tmpUser_token,_tmpLogin_user_id,_tmpUser_is_login,_tmpUser_login,_tmpUser_permission,_tmpMenu_origional,_tmpIs_group_account);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor and pooled query are released even if decoding a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Loads every stored User, mapped column by column as in getUser. An empty table gives an empty
   * list. Each row decodes two menu lists and one permissions text, so the work grows with both
   * the number of rows and the size of those stored strings.
   */
  @Override
  public List<User> getAllUser() {
    final String _sql = "SELECT * FROM user";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Without a WHERE, the cursor covers the whole table; the query object was acquired with zero
    // argument slots because nothing is bound.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfFname = CursorUtil.getColumnIndexOrThrow(_cursor, "fname");
      final int _cursorIndexOfLname = CursorUtil.getColumnIndexOrThrow(_cursor, "lname");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfUpass = CursorUtil.getColumnIndexOrThrow(_cursor, "upass");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfPhoneOtp = CursorUtil.getColumnIndexOrThrow(_cursor, "phone_otp");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfZipcode = CursorUtil.getColumnIndexOrThrow(_cursor, "zipcode");
      final int _cursorIndexOfStateId = CursorUtil.getColumnIndexOrThrow(_cursor, "state_id");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfLogoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "logo_url");
      final int _cursorIndexOfDocumentImage = CursorUtil.getColumnIndexOrThrow(_cursor, "document_image");
      final int _cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "city_id");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
      final int _cursorIndexOfCountryId = CursorUtil.getColumnIndexOrThrow(_cursor, "country_id");
      final int _cursorIndexOfCountryName = CursorUtil.getColumnIndexOrThrow(_cursor, "country_name");
      final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "country_code");
      final int _cursorIndexOfPancard = CursorUtil.getColumnIndexOrThrow(_cursor, "pancard");
      final int _cursorIndexOfDocumentId = CursorUtil.getColumnIndexOrThrow(_cursor, "document_id");
      final int _cursorIndexOfDocumentName = CursorUtil.getColumnIndexOrThrow(_cursor, "document_name");
      final int _cursorIndexOfMerchantId = CursorUtil.getColumnIndexOrThrow(_cursor, "merchant_id");
      final int _cursorIndexOfMerchantName = CursorUtil.getColumnIndexOrThrow(_cursor, "merchant_name");
      final int _cursorIndexOfReceiptNumberPrefix = CursorUtil.getColumnIndexOrThrow(_cursor, "receipt_number_prefix");
      final int _cursorIndexOfLogout = CursorUtil.getColumnIndexOrThrow(_cursor, "logout");
      final int _cursorIndexOfRequiredOtp = CursorUtil.getColumnIndexOrThrow(_cursor, "required_otp");
      final int _cursorIndexOfValidTrustcode = CursorUtil.getColumnIndexOrThrow(_cursor, "valid_trustcode");
      final int _cursorIndexOfMenu = CursorUtil.getColumnIndexOrThrow(_cursor, "menu");
      final int _cursorIndexOfGovtIdNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "govt_id_number");
      final int _cursorIndexOfChecker = CursorUtil.getColumnIndexOrThrow(_cursor, "checker");
      final int _cursorIndexOfSetMpin = CursorUtil.getColumnIndexOrThrow(_cursor, "set_mpin");
      final int _cursorIndexOfMpin = CursorUtil.getColumnIndexOrThrow(_cursor, "mpin");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfTitleName = CursorUtil.getColumnIndexOrThrow(_cursor, "title_name");
      final int _cursorIndexOfCashBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "cash_balance");
      final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "order_id");
      final int _cursorIndexOfHideShowTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "hide_show_timestamp");
      final int _cursorIndexOfOutsideOpen = CursorUtil.getColumnIndexOrThrow(_cursor, "outside_open");
      final int _cursorIndexOfDateOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "date_order");
      final int _cursorIndexOfProfileImage = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_image");
      final int _cursorIndexOfDeviceModelName = CursorUtil.getColumnIndexOrThrow(_cursor, "device_model_name");
      final int _cursorIndexOfAndroidDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "android_device_id");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "user_name");
      final int _cursorIndexOfPincode = CursorUtil.getColumnIndexOrThrow(_cursor, "pincode");
      final int _cursorIndexOfProfileImages = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_images");
      final int _cursorIndexOfGst = CursorUtil.getColumnIndexOrThrow(_cursor, "gst");
      final int _cursorIndexOfWebsite = CursorUtil.getColumnIndexOrThrow(_cursor, "website");
      final int _cursorIndexOfShortCode = CursorUtil.getColumnIndexOrThrow(_cursor, "short_code");
      final int _cursorIndexOfAshramId = CursorUtil.getColumnIndexOrThrow(_cursor, "ashram_id");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
      final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "logo");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfUserToken = CursorUtil.getColumnIndexOrThrow(_cursor, "user_token");
      final int _cursorIndexOfLoginUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "login_user_id");
      final int _cursorIndexOfUserIsLogin = CursorUtil.getColumnIndexOrThrow(_cursor, "user_is_login");
      final int _cursorIndexOfUserLogin = CursorUtil.getColumnIndexOrThrow(_cursor, "user_login");
      final int _cursorIndexOfUserPermission = CursorUtil.getColumnIndexOrThrow(_cursor, "user_permission");
      final int _cursorIndexOfMenuOrigional = CursorUtil.getColumnIndexOrThrow(_cursor, "menu_origional");
      final int _cursorIndexOfIsGroupAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "is_group_account");
      // Pre-sized to the total row count the cursor reports. moveToNext then walks from before the
      // first row to past the last.
      final List<User> _result = new ArrayList<User>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final User _item;
        final int _tmpUserId;
        _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpFname;
        _tmpFname = _cursor.getString(_cursorIndexOfFname);
        final String _tmpLname;
        _tmpLname = _cursor.getString(_cursorIndexOfLname);
        final String _tmpEmail;
        _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        final String _tmpUpass;
        _tmpUpass = _cursor.getString(_cursorIndexOfUpass);
        final String _tmpPhone;
        _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
        final String _tmpPhone_otp;
        _tmpPhone_otp = _cursor.getString(_cursorIndexOfPhoneOtp);
        final int _tmpGender;
        _tmpGender = _cursor.getInt(_cursorIndexOfGender);
        final String _tmpAddress;
        _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        final String _tmpZipcode;
        _tmpZipcode = _cursor.getString(_cursorIndexOfZipcode);
        final int _tmpState_id;
        _tmpState_id = _cursor.getInt(_cursorIndexOfStateId);
        final String _tmpState;
        _tmpState = _cursor.getString(_cursorIndexOfState);
        final String _tmpLogo_url;
        _tmpLogo_url = _cursor.getString(_cursorIndexOfLogoUrl);
        final String _tmpDocument_image;
        _tmpDocument_image = _cursor.getString(_cursorIndexOfDocumentImage);
        final int _tmpCity_id;
        _tmpCity_id = _cursor.getInt(_cursorIndexOfCityId);
        final String _tmpCity;
        _tmpCity = _cursor.getString(_cursorIndexOfCity);
        final int _tmpCountry_id;
        _tmpCountry_id = _cursor.getInt(_cursorIndexOfCountryId);
        final String _tmpCountry_name;
        _tmpCountry_name = _cursor.getString(_cursorIndexOfCountryName);
        final String _tmpCountry_code;
        _tmpCountry_code = _cursor.getString(_cursorIndexOfCountryCode);
        final String _tmpPancard;
        _tmpPancard = _cursor.getString(_cursorIndexOfPancard);
        final int _tmpDocument_id;
        _tmpDocument_id = _cursor.getInt(_cursorIndexOfDocumentId);
        final String _tmpDocument_name;
        _tmpDocument_name = _cursor.getString(_cursorIndexOfDocumentName);
        final int _tmpMerchant_id;
        _tmpMerchant_id = _cursor.getInt(_cursorIndexOfMerchantId);
        final String _tmpMerchant_name;
        _tmpMerchant_name = _cursor.getString(_cursorIndexOfMerchantName);
        final String _tmpReceipt_number_prefix;
        _tmpReceipt_number_prefix = _cursor.getString(_cursorIndexOfReceiptNumberPrefix);
        final int _tmpLogout;
        _tmpLogout = _cursor.getInt(_cursorIndexOfLogout);
        final int _tmpRequired_otp;
        _tmpRequired_otp = _cursor.getInt(_cursorIndexOfRequiredOtp);
        final int _tmpValid_trustcode;
        _tmpValid_trustcode = _cursor.getInt(_cursorIndexOfValidTrustcode);
        final ArrayList<MenuData> _tmpMenu;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfMenu);
        // Converter calls run once per row for menu, permissions and menu_origional, in that
        // order.
        _tmpMenu = __typeConvertersMenu.stringToMenuList(_tmp);
        final String _tmpGovt_id_number;
        _tmpGovt_id_number = _cursor.getString(_cursorIndexOfGovtIdNumber);
        final int _tmpChecker;
        _tmpChecker = _cursor.getInt(_cursorIndexOfChecker);
        final int _tmpSet_mpin;
        _tmpSet_mpin = _cursor.getInt(_cursorIndexOfSetMpin);
        final String _tmpMpin;
        _tmpMpin = _cursor.getString(_cursorIndexOfMpin);
        final int _tmpTitle;
        _tmpTitle = _cursor.getInt(_cursorIndexOfTitle);
        final String _tmpTitle_name;
        _tmpTitle_name = _cursor.getString(_cursorIndexOfTitleName);
        final String _tmpCash_balance;
        _tmpCash_balance = _cursor.getString(_cursorIndexOfCashBalance);
        final int _tmpOrder_id;
        _tmpOrder_id = _cursor.getInt(_cursorIndexOfOrderId);
        final int _tmpHide_show_timestamp;
        _tmpHide_show_timestamp = _cursor.getInt(_cursorIndexOfHideShowTimestamp);
        final int _tmpOutside_open;
        _tmpOutside_open = _cursor.getInt(_cursorIndexOfOutsideOpen);
        final String _tmpDate_order;
        _tmpDate_order = _cursor.getString(_cursorIndexOfDateOrder);
        final String _tmpProfile_image;
        _tmpProfile_image = _cursor.getString(_cursorIndexOfProfileImage);
        final String _tmpDevice_model_name;
        _tmpDevice_model_name = _cursor.getString(_cursorIndexOfDeviceModelName);
        final String _tmpAndroid_device_id;
        _tmpAndroid_device_id = _cursor.getString(_cursorIndexOfAndroidDeviceId);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpUser_id;
        _tmpUser_id = _cursor.getInt(_cursorIndexOfUserId_1);
        final String _tmpUser_name;
        _tmpUser_name = _cursor.getString(_cursorIndexOfUserName);
        final String _tmpPincode;
        _tmpPincode = _cursor.getString(_cursorIndexOfPincode);
        final String _tmpProfile_images;
        _tmpProfile_images = _cursor.getString(_cursorIndexOfProfileImages);
        final String _tmpGst;
        _tmpGst = _cursor.getString(_cursorIndexOfGst);
        final String _tmpWebsite;
        _tmpWebsite = _cursor.getString(_cursorIndexOfWebsite);
        final String _tmpShort_code;
        _tmpShort_code = _cursor.getString(_cursorIndexOfShortCode);
        final String _tmpAshram_id;
        _tmpAshram_id = _cursor.getString(_cursorIndexOfAshramId);
        final String _tmpCountry;
        _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
        final String _tmpLogo;
        _tmpLogo = _cursor.getString(_cursorIndexOfLogo);
        final String _tmpCreated_at;
        _tmpCreated_at = _cursor.getString(_cursorIndexOfCreatedAt);
        final String _tmpUser_token;
        _tmpUser_token = _cursor.getString(_cursorIndexOfUserToken);
        final int _tmpLogin_user_id;
        _tmpLogin_user_id = _cursor.getInt(_cursorIndexOfLoginUserId);
        final int _tmpUser_is_login;
        _tmpUser_is_login = _cursor.getInt(_cursorIndexOfUserIsLogin);
        final int _tmpUser_login;
        _tmpUser_login = _cursor.getInt(_cursorIndexOfUserLogin);
        final MultipalUserPermissions _tmpUser_permission;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfUserPermission);
        _tmpUser_permission = __typeConvertersMultipalUserPermissions.stringToApp(_tmp_1);
        final ArrayList<MenuData> _tmpMenu_origional;
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfMenuOrigional);
        _tmpMenu_origional = __typeConvertersMenu.stringToMenuList(_tmp_2);
        final int _tmpIs_group_account;
        _tmpIs_group_account = _cursor.getInt(_cursorIndexOfIsGroupAccount);
        // Same constructor order as the other User readers, so a schema change must reach all
        // three.
        _item = new User(_tmpUserId,_tmpName,_tmpFname,_tmpLname,_tmpEmail,_tmpUpass,_tmpPhone,_tmpPhone_otp,_tmpGender,_tmpAddress,_tmpZipcode,_tmpState_id,_tmpState,_tmpLogo_url,_tmpDocument_image,_tmpCity_id,_tmpCity,_tmpCountry_id,_tmpCountry_name,_tmpCountry_code,_tmpPancard,_tmpDocument_id,_tmpDocument_name,_tmpMerchant_id,_tmpMerchant_name,_tmpReceipt_number_prefix,_tmpLogout,_tmpRequired_otp,_tmpValid_trustcode,_tmpMenu,_tmpGovt_id_number,_tmpChecker,_tmpSet_mpin,_tmpMpin,_tmpTitle,_tmpTitle_name,_tmpCash_balance,_tmpOrder_id,_tmpHide_show_timestamp,_tmpOutside_open,_tmpDate_order,_tmpProfile_image,_tmpDevice_model_name,_tmpAndroid_device_id,_tmpId,_tmpUser_id,_tmpUser_name,_tmpPincode,_tmpProfile_images,_tmpGst,_tmpWebsite,_tmpShort_code,_tmpAshram_id,_tmpCountry,_tmpLogo,_tmpCreated_at,_tmpUser_token,_tmpLogin_user_id,_tmpUser_is_login,_tmpUser_login,_tmpUser_permission,_tmpMenu_origional,_tmpIs_group_account);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cleanup runs on every exit path, so the pooled query goes back to the pool even when
      // mapping fails.
      _cursor.close();
      _statement.release();
    }
  }
}
