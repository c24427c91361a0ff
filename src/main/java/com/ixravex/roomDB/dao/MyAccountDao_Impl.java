/*
 * Stores and reads signed-in accounts, branches and image tags in five SQLite tables through Room:
 * MyAccount and MyBranch share one 28-column row layout, while ImageTags, TAGMaster and DOPTag
 * hold tag data. The constructor builds one insertion adapter or shared statement per write. Each
 * write method later borrows one of these, binds its arguments, and runs it inside its own
 * transaction that commits only if nothing throws. Each read method takes a pooled query, copies
 * every cursor row into a new entity, then closes the cursor and returns the query to the pool.
 * The permission column alone passes through the shared type converter, both when written and when
 * read back.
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

import com.ixravex.model.MultipalUserPermissions;
import com.ixravex.roomDB.entity.DOPTag;
import com.ixravex.roomDB.entity.ImageTags;
import com.ixravex.roomDB.entity.MyAccount;
import com.ixravex.roomDB.entity.MyBranch;
import com.ixravex.roomDB.entity.TAGMaster;
import com.ixravex.utils.TypeConvertersMultipalUserPermissions;

import java.util.ArrayList;
import java.util.List;

/**
 * Data access for the accounts signed in on this device (MyAccount, MyBranch) and for the image
 * tags (ImageTags, TAGMaster, DOPTag).
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MyAccountDao_Impl implements MyAccountDao {
  // Database handle behind every transaction, query, adapter and shared statement in this class;
  // all of them are bound to this same instance in the constructor.
  private final RoomDatabase __db;

  // Writes MyAccount rows with INSERT OR IGNORE; used only by insertMyAccountData, which wraps
  // each call in a transaction.
  private final EntityInsertionAdapter<MyAccount> __insertionAdapterOfMyAccount;

  // Reusable DELETE keyed on user_id; deleteUserData acquires it, binds the id and must release it
  // afterwards so the next call can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteUserData;

  // Writes MyBranch rows with the same column list, conflict rule and binding order as the
  // MyAccount adapter, so a schema change to one table must be mirrored in the other.
  private final EntityInsertionAdapter<MyBranch> __insertionAdapterOfMyBranch;

  // Reusable DELETE with no WHERE clause that clears the whole MyAccount table; it takes no
  // arguments.
  private final SharedSQLiteStatement __preparedStmtOfDeleteMyAccountData;

  // Reusable UPDATE of the login flag for one user_id; updateIsLogin binds the flag first and the
  // id second, matching the placeholder order.
  private final SharedSQLiteStatement __preparedStmtOfUpdateIsLogin;

  // Writes ImageTags rows with INSERT OR ABORT, so unlike the account adapters a constraint
  // conflict raises an error instead of being skipped.
  private final EntityInsertionAdapter<ImageTags> __insertionAdapterOfImageTags;

  // UPDATE of tagId, tagText and tagValue for every ImageTags row whose imageName matches the
  // bound name.
  private final SharedSQLiteStatement __preparedStmtOfUpdateImageTag;

  // UPDATE of tagValue alone for every ImageTags row whose imageName matches the bound name.
  private final SharedSQLiteStatement __preparedStmtOfUpdateImageTagValue;

  // Writes TAGMaster rows with INSERT OR REPLACE, so a row that clashes with an existing key
  // replaces that row rather than failing or being skipped.
  private final EntityInsertionAdapter<TAGMaster> __insertionAdapterOfTAGMaster;

  // Writes DOPTag rows with INSERT OR REPLACE, the same conflict rule as the TAGMaster adapter.
  private final EntityInsertionAdapter<DOPTag> __insertionAdapterOfDOPTag;

  // Sets TAGMaster.tagValue to an absolute number for one id.
  private final SharedSQLiteStatement __preparedStmtOfUpdateTagMasterValue;

  // Raises TAGMaster.tagValue by a bound amount inside SQL, so the read and the write happen in
  // one statement.
  private final SharedSQLiteStatement __preparedStmtOfUpdateTagMasterValueAdd;

  // Lowers TAGMaster.tagValue by a bound amount inside SQL; nothing stops the result from going
  // below zero.
  private final SharedSQLiteStatement __preparedStmtOfUpdateTagMasterValueMinus;

  // Sets TAGMaster.tagText for one id; the _1 suffix keeps it apart from the int-valued tagValue
  // statement that backs the other updateTagMasterValue overload.
  private final SharedSQLiteStatement __preparedStmtOfUpdateTagMasterValue_1;

  // Sets tagName and tagIcon together for one TAGMaster id.
  private final SharedSQLiteStatement __preparedStmtOfUpdateTagMasterNameIcon;

  // Single converter instance shared by both account adapters and every MyAccount and MyBranch
  // read, turning the permissions object into the stored string and back.
  private final TypeConvertersMultipalUserPermissions __typeConvertersMultipalUserPermissions = new TypeConvertersMultipalUserPermissions();

  // Builds each adapter and shared statement against the given database and runs no SQL itself;
  // each createQuery only supplies the text that a statement is compiled from when a method first
  // needs it.
  public MyAccountDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMyAccount = new EntityInsertionAdapter<MyAccount>(__db) {
      @Override
      public String createQuery() {
        // The 28 column names fix the binding positions used in bind below. nullif(?, 0) stores
        // NULL when aId is 0, leaving the key to the database, while a non-zero aId such as 7 is
        // inserted as 7. OR IGNORE skips a row that breaks a constraint without raising an error.
        return "INSERT OR IGNORE INTO `MyAccount` (`aId`,`id`,`user_id`,`user_name`,`pincode`,`email`,`profile_images`,`address`,`pancard`,`gst`,`website`,`short_code`,`ashram_id`,`merchant_name`,`country`,`state`,`city`,`logo`,`created_at`,`user_token`,`login_user_id`,`user_is_login`,`user_login`,`checker`,`user_permission`,`device_model_name`,`android_device_id`,`account_selected`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MyAccount value) {
        // aId goes in as a raw number; the nullif in the SQL, not this code, is what turns a 0
        // into NULL.
        stmt.bindLong(1, value.getAId());
        stmt.bindLong(2, value.getId());
        stmt.bindLong(3, value.getUser_id());
        // Each nullable String follows the same pattern: bindNull when the getter returns null,
        // bindString otherwise, so a null field is stored as SQL NULL and not as text.
        if (value.getUser_name() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUser_name());
        }
        if (value.getPincode() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPincode());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getEmail());
        }
        if (value.getProfile_images() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getProfile_images());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getAddress());
        }
        if (value.getPancard() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPancard());
        }
        if (value.getGst() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getGst());
        }
        if (value.getWebsite() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getWebsite());
        }
        if (value.getShort_code() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getShort_code());
        }
        if (value.getAshram_id() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getAshram_id());
        }
        if (value.getMerchant_name() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getMerchant_name());
        }
        if (value.getCountry() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getCountry());
        }
        if (value.getState() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getState());
        }
        if (value.getCity() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getCity());
        }
        if (value.getLogo() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getLogo());
        }
        if (value.getCreated_at() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getCreated_at());
        }
        if (value.getUser_token() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getUser_token());
        }
        // These four int fields are bound directly and can never be NULL; an unset Java int is
        // stored as 0.
        stmt.bindLong(21, value.getLogin_user_id());
        stmt.bindLong(22, value.getUser_is_login());
        stmt.bindLong(23, value.getUser_login());
        stmt.bindLong(24, value.getChecker());
        final String _tmp;
        // The permissions object is turned into a string by the shared converter; when the
        // converter returns null the column gets SQL NULL.
        _tmp = __typeConvertersMultipalUserPermissions.appToString(value.getUser_permission());
        if (_tmp == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, _tmp);
        }
        if (value.getDevice_model_name() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getDevice_model_name());
        }
        if (value.getAndroid_device_id() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getAndroid_device_id());
        }
        // account_selected is the last position, 28. Adding a column means editing the column
        // list, the placeholder count and these positions together.
        stmt.bindLong(28, value.getAccount_selected());
      }
    };
    this.__preparedStmtOfDeleteUserData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every MyAccount row with the bound user_id, which can be none, one or several
        // rows; MyBranch is not touched.
        final String _query = "DELETE FROM MyAccount WHERE user_id=?";
        return _query;
      }
    };
    this.__insertionAdapterOfMyBranch = new EntityInsertionAdapter<MyBranch>(__db) {
      @Override
      public String createQuery() {
        // Same layout, nullif key rule and OR IGNORE behaviour as the MyAccount insert, but the
        // rows go into MyBranch.
        return "INSERT OR IGNORE INTO `MyBranch` (`aId`,`id`,`user_id`,`user_name`,`pincode`,`email`,`profile_images`,`address`,`pancard`,`gst`,`website`,`short_code`,`ashram_id`,`merchant_name`,`country`,`state`,`city`,`logo`,`created_at`,`user_token`,`login_user_id`,`user_is_login`,`user_login`,`checker`,`user_permission`,`device_model_name`,`android_device_id`,`account_selected`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MyBranch value) {
        // A 0 here also becomes NULL through the nullif in the SQL, letting the database pick the
        // MyBranch key.
        stmt.bindLong(1, value.getAId());
        stmt.bindLong(2, value.getId());
        stmt.bindLong(3, value.getUser_id());
        if (value.getUser_name() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUser_name());
        }
        if (value.getPincode() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPincode());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getEmail());
        }
        if (value.getProfile_images() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getProfile_images());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getAddress());
        }
        if (value.getPancard() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPancard());
        }
        if (value.getGst() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getGst());
        }
        if (value.getWebsite() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getWebsite());
        }
        if (value.getShort_code() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getShort_code());
        }
        if (value.getAshram_id() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getAshram_id());
        }
        if (value.getMerchant_name() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getMerchant_name());
        }
        if (value.getCountry() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getCountry());
        }
        if (value.getState() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getState());
        }
        if (value.getCity() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getCity());
        }
        if (value.getLogo() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getLogo());
        }
        if (value.getCreated_at() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getCreated_at());
        }
        if (value.getUser_token() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getUser_token());
        }
        // Integer fields at positions 21 to 24 are bound without a null check, so 0 is stored for
        // unset values.
        stmt.bindLong(21, value.getLogin_user_id());
        stmt.bindLong(22, value.getUser_is_login());
        stmt.bindLong(23, value.getUser_login());
        stmt.bindLong(24, value.getChecker());
        final String _tmp;
        // Uses the same converter instance as the MyAccount adapter, so both tables store
        // permissions in one string format.
        _tmp = __typeConvertersMultipalUserPermissions.appToString(value.getUser_permission());
        if (_tmp == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, _tmp);
        }
        if (value.getDevice_model_name() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getDevice_model_name());
        }
        if (value.getAndroid_device_id() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getAndroid_device_id());
        }
        // Position 28 closes the row; it must stay in step with the 28th name in the column list
        // above.
        stmt.bindLong(28, value.getAccount_selected());
      }
    };
    this.__preparedStmtOfDeleteMyAccountData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every MyAccount row goes; MyBranch rows remain.
        final String _query = "DELETE FROM MyAccount";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateIsLogin = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // First placeholder is the 0/1 flag and second is the user id; every row with that user_id
        // is updated, not just one.
        final String _query = "UPDATE MyAccount SET user_is_login=? WHERE user_id=?";
        return _query;
      }
    };
    this.__insertionAdapterOfImageTags = new EntityInsertionAdapter<ImageTags>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict throw. Because insertImageTags has not yet marked
        // its transaction successful at that point, every row from that call is rolled back,
        // including rows inserted earlier in the same call. nullif again turns an id of 0 into
        // NULL.
        return "INSERT OR ABORT INTO `ImageTags` (`id`,`tagId`,`tagName`,`tagText`,`tagValue`,`imagePath`,`imageName`,`taggedDate`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ImageTags value) {
        // An ImageTags id of 0 becomes NULL through the SQL, so new tag rows are keyed by the
        // database.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getTagId());
        if (value.getTagName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTagName());
        }
        if (value.getTagText() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTagText());
        }
        // tagValue is a plain int and is always bound, never NULL.
        stmt.bindLong(5, value.getTagValue());
        if (value.getImagePath() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getImagePath());
        }
        if (value.getImageName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getImageName());
        }
        if (value.getTaggedDate() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getTaggedDate());
        }
      }
    };
    this.__preparedStmtOfUpdateImageTag = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches on imageName, not id, so every row tagged on the same image name gets the new
        // tagId, tagText and tagValue. tagName, imagePath and taggedDate are left as they were.
        final String _query = "UPDATE ImageTags SET tagId=?,tagText=?,tagValue=? WHERE imageName=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateImageTagValue = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Changes only tagValue for every row with the given imageName and leaves the tag identity
        // fields alone.
        final String _query = "UPDATE ImageTags SET tagValue=? WHERE imageName=?";
        return _query;
      }
    };
    this.__insertionAdapterOfTAGMaster = new EntityInsertionAdapter<TAGMaster>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE deletes any existing row that clashes on a key or unique column and inserts
        // the new one in its place. With an id of 0 the nullif yields NULL and a new row is added.
        // With id 3 an existing row 3 is overwritten.
        return "INSERT OR REPLACE INTO `TAGMaster` (`id`,`tagName`,`tagText`,`tagValue`,`tagIcon`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TAGMaster value) {
        // A TAGMaster id of 0 is sent as NULL by the SQL; any other id targets that exact row for
        // replacement.
        stmt.bindLong(1, value.getId());
        if (value.getTagName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTagName());
        }
        if (value.getTagText() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTagText());
        }
        // tagValue is always bound as a number; tagName, tagText and tagIcon may be NULL.
        stmt.bindLong(4, value.getTagValue());
        if (value.getTagIcon() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTagIcon());
        }
      }
    };
    this.__insertionAdapterOfDOPTag = new EntityInsertionAdapter<DOPTag>(__db) {
      @Override
      public String createQuery() {
        // DOPTag rows also use OR REPLACE, so inserting a DOPTag with an existing id overwrites
        // that row's dop and group fields.
        return "INSERT OR REPLACE INTO `DOPTag` (`id`,`dop_id`,`dop_name`,`dop_slug`,`group_id`,`group_name`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DOPTag value) {
        // dop_id and group_id are always bound as numbers; only the three text fields may be NULL.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getDop_id());
        if (value.getDop_name() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDop_name());
        }
        if (value.getDop_slug() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDop_slug());
        }
        stmt.bindLong(5, value.getGroup_id());
        if (value.getGroup_name() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getGroup_name());
        }
      }
    };
    this.__preparedStmtOfUpdateTagMasterValue = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Absolute set: whatever tagValue held is discarded, and 0 rows change when no TAGMaster
        // row has the id.
        final String _query = "UPDATE TAGMaster SET tagValue=? WHERE id=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateTagMasterValueAdd = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Relative increase done by SQLite. A row holding 5 with an amount of 3 ends at 8, with no
        // separate read in Java that another write could slip between.
        final String _query = "UPDATE TAGMaster SET tagValue=tagValue+? WHERE id=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateTagMasterValueMinus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Relative decrease with no lower bound. A row holding 2 with an amount of 5 ends at -3.
        final String _query = "UPDATE TAGMaster SET tagValue=tagValue-? WHERE id=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateTagMasterValue_1 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Replaces only tagText for one id; tagValue is untouched by this statement.
        final String _query = "UPDATE TAGMaster SET tagText=? WHERE id=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateTagMasterNameIcon = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholders are tagName, then tagIcon, then id, and updateTagMasterNameIcon binds them
        // in that order.
        final String _query = "UPDATE TAGMaster SET tagName=?,tagIcon=? WHERE id=?";
        return _query;
      }
    };
  }

  // Inserts all given accounts in one transaction and returns their row ids in argument order. A
  // row skipped by OR IGNORE reports -1 instead of an id. An empty call returns an empty list.
  @Override
  public List<Long> insertMyAccountData(final MyAccount... mybook) {
    // Throws if called inside a suspending Room transaction, where a blocking call like this one
    // is not allowed.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // setTransactionSuccessful runs only after every row is inserted. If the adapter throws, the
      // finally block ends the transaction without it and nothing from this call is kept.
      List<Long> _result = __insertionAdapterOfMyAccount.insertAndReturnIdsList(mybook);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Ends the transaction on both paths: it commits when marked successful and rolls back
      // otherwise.
      __db.endTransaction();
    }
  }

  @Override
  public List<MyAccount> getIsLoginData(final int userId, final int userLogin) {
    final String _sql = "SELECT * FROM MyAccount WHERE user_id=? AND user_is_login=?";
    // Takes a pooled query object with two argument slots; the count must equal the number of
    // placeholders in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, userLogin);
    __db.assertNotSuspendingTransaction();
    // false asks for a cursor read straight from the database rather than a copied in-memory one,
    // and null means the query cannot be cancelled.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name before the loop; a missing column throws, so a
      // table lacking any of these 28 columns fails here before any row is read.
      final int _cursorIndexOfAId = CursorUtil.getColumnIndexOrThrow(_cursor, "aId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "user_name");
      final int _cursorIndexOfPincode = CursorUtil.getColumnIndexOrThrow(_cursor, "pincode");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfProfileImages = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_images");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfPancard = CursorUtil.getColumnIndexOrThrow(_cursor, "pancard");
      final int _cursorIndexOfGst = CursorUtil.getColumnIndexOrThrow(_cursor, "gst");
      final int _cursorIndexOfWebsite = CursorUtil.getColumnIndexOrThrow(_cursor, "website");
      final int _cursorIndexOfShortCode = CursorUtil.getColumnIndexOrThrow(_cursor, "short_code");
      final int _cursorIndexOfAshramId = CursorUtil.getColumnIndexOrThrow(_cursor, "ashram_id");
      final int _cursorIndexOfMerchantName = CursorUtil.getColumnIndexOrThrow(_cursor, "merchant_name");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
      final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "logo");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfUserToken = CursorUtil.getColumnIndexOrThrow(_cursor, "user_token");
      final int _cursorIndexOfLoginUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "login_user_id");
      final int _cursorIndexOfUserIsLogin = CursorUtil.getColumnIndexOrThrow(_cursor, "user_is_login");
      final int _cursorIndexOfUserLogin = CursorUtil.getColumnIndexOrThrow(_cursor, "user_login");
      final int _cursorIndexOfChecker = CursorUtil.getColumnIndexOrThrow(_cursor, "checker");
      final int _cursorIndexOfUserPermission = CursorUtil.getColumnIndexOrThrow(_cursor, "user_permission");
      final int _cursorIndexOfDeviceModelName = CursorUtil.getColumnIndexOrThrow(_cursor, "device_model_name");
      final int _cursorIndexOfAndroidDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "android_device_id");
      final int _cursorIndexOfAccountSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "account_selected");
      // Sized to the row count so the list never grows while filling; an empty result gives an
      // empty list, never null.
      final List<MyAccount> _result = new ArrayList<MyAccount>(_cursor.getCount());
      // Builds one MyAccount per row. The SQL has no ORDER BY, so the order of the list is
      // whatever SQLite returns.
      while(_cursor.moveToNext()) {
        final MyAccount _item;
        final int _tmpAId;
        _tmpAId = _cursor.getInt(_cursorIndexOfAId);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpUser_id;
        _tmpUser_id = _cursor.getInt(_cursorIndexOfUserId);
        final String _tmpUser_name;
        _tmpUser_name = _cursor.getString(_cursorIndexOfUserName);
        final String _tmpPincode;
        _tmpPincode = _cursor.getString(_cursorIndexOfPincode);
        final String _tmpEmail;
        _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        final String _tmpProfile_images;
        _tmpProfile_images = _cursor.getString(_cursorIndexOfProfileImages);
        final String _tmpAddress;
        _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        final String _tmpPancard;
        _tmpPancard = _cursor.getString(_cursorIndexOfPancard);
        final String _tmpGst;
        _tmpGst = _cursor.getString(_cursorIndexOfGst);
        final String _tmpWebsite;
        _tmpWebsite = _cursor.getString(_cursorIndexOfWebsite);
        final String _tmpShort_code;
        _tmpShort_code = _cursor.getString(_cursorIndexOfShortCode);
        final String _tmpAshram_id;
        _tmpAshram_id = _cursor.getString(_cursorIndexOfAshramId);
        final String _tmpMerchant_name;
        _tmpMerchant_name = _cursor.getString(_cursorIndexOfMerchantName);
        final String _tmpCountry;
        _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
        final String _tmpState;
        _tmpState = _cursor.getString(_cursorIndexOfState);
        final String _tmpCity;
        _tmpCity = _cursor.getString(_cursorIndexOfCity);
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
        final int _tmpChecker;
        _tmpChecker = _cursor.getInt(_cursorIndexOfChecker);
        final MultipalUserPermissions _tmpUser_permission;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfUserPermission);
        // The stored permissions string, which may be null, is rebuilt into an object by the same
        // converter the adapters used to write it.
        _tmpUser_permission = __typeConvertersMultipalUserPermissions.stringToApp(_tmp);
        final String _tmpDevice_model_name;
        _tmpDevice_model_name = _cursor.getString(_cursorIndexOfDeviceModelName);
        final String _tmpAndroid_device_id;
        _tmpAndroid_device_id = _cursor.getString(_cursorIndexOfAndroidDeviceId);
        final int _tmpAccount_selected;
        _tmpAccount_selected = _cursor.getInt(_cursorIndexOfAccountSelected);
        // Constructor arguments follow the same 28-field order as the binding positions, so
        // reordering one side without the other swaps field values.
        _item = new MyAccount(_tmpAId,_tmpId,_tmpUser_id,_tmpUser_name,_tmpPincode,_tmpEmail,_tmpProfile_images,_tmpAddress,_tmpPancard,_tmpGst,_tmpWebsite,_tmpShort_code,_tmpAshram_id,_tmpMerchant_name,_tmpCountry,_tmpState,_tmpCity,_tmpLogo,_tmpCreated_at,_tmpUser_token,_tmpLogin_user_id,_tmpUser_is_login,_tmpUser_login,_tmpChecker,_tmpUser_permission,_tmpDevice_model_name,_tmpAndroid_device_id,_tmpAccount_selected);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query goes back to the pool; both run even when reading a
      // row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<MyAccount> getMyAccountData(final int userId) {
    final String _sql = "SELECT * FROM MyAccount WHERE user_id=?";
    // One argument slot, matching the single placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    __db.assertNotSuspendingTransaction();
    // Same direct, uncancellable cursor as the other reads.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfAId = CursorUtil.getColumnIndexOrThrow(_cursor, "aId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "user_name");
      final int _cursorIndexOfPincode = CursorUtil.getColumnIndexOrThrow(_cursor, "pincode");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfProfileImages = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_images");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfPancard = CursorUtil.getColumnIndexOrThrow(_cursor, "pancard");
      final int _cursorIndexOfGst = CursorUtil.getColumnIndexOrThrow(_cursor, "gst");
      final int _cursorIndexOfWebsite = CursorUtil.getColumnIndexOrThrow(_cursor, "website");
      final int _cursorIndexOfShortCode = CursorUtil.getColumnIndexOrThrow(_cursor, "short_code");
      final int _cursorIndexOfAshramId = CursorUtil.getColumnIndexOrThrow(_cursor, "ashram_id");
      final int _cursorIndexOfMerchantName = CursorUtil.getColumnIndexOrThrow(_cursor, "merchant_name");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
      final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "logo");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfUserToken = CursorUtil.getColumnIndexOrThrow(_cursor, "user_token");
      final int _cursorIndexOfLoginUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "login_user_id");
      final int _cursorIndexOfUserIsLogin = CursorUtil.getColumnIndexOrThrow(_cursor, "user_is_login");
      final int _cursorIndexOfUserLogin = CursorUtil.getColumnIndexOrThrow(_cursor, "user_login");
      final int _cursorIndexOfChecker = CursorUtil.getColumnIndexOrThrow(_cursor, "checker");
      final int _cursorIndexOfUserPermission = CursorUtil.getColumnIndexOrThrow(_cursor, "user_permission");
      final int _cursorIndexOfDeviceModelName = CursorUtil.getColumnIndexOrThrow(_cursor, "device_model_name");
      final int _cursorIndexOfAndroidDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "android_device_id");
      final int _cursorIndexOfAccountSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "account_selected");
      // Filled row by row in SQLite order; no ORDER BY is given.
      final List<MyAccount> _result = new ArrayList<MyAccount>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MyAccount _item;
        final int _tmpAId;
        _tmpAId = _cursor.getInt(_cursorIndexOfAId);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpUser_id;
        _tmpUser_id = _cursor.getInt(_cursorIndexOfUserId);
        final String _tmpUser_name;
        _tmpUser_name = _cursor.getString(_cursorIndexOfUserName);
        final String _tmpPincode;
        _tmpPincode = _cursor.getString(_cursorIndexOfPincode);
        final String _tmpEmail;
        _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        final String _tmpProfile_images;
        _tmpProfile_images = _cursor.getString(_cursorIndexOfProfileImages);
        final String _tmpAddress;
        _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        final String _tmpPancard;
        _tmpPancard = _cursor.getString(_cursorIndexOfPancard);
        final String _tmpGst;
        _tmpGst = _cursor.getString(_cursorIndexOfGst);
        final String _tmpWebsite;
        _tmpWebsite = _cursor.getString(_cursorIndexOfWebsite);
        final String _tmpShort_code;
        _tmpShort_code = _cursor.getString(_cursorIndexOfShortCode);
        final String _tmpAshram_id;
        _tmpAshram_id = _cursor.getString(_cursorIndexOfAshramId);
        final String _tmpMerchant_name;
        _tmpMerchant_name = _cursor.getString(_cursorIndexOfMerchantName);
        final String _tmpCountry;
        _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
        final String _tmpState;
        _tmpState = _cursor.getString(_cursorIndexOfState);
        final String _tmpCity;
        _tmpCity = _cursor.getString(_cursorIndexOfCity);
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
        final int _tmpChecker;
        _tmpChecker = _cursor.getInt(_cursorIndexOfChecker);
        final MultipalUserPermissions _tmpUser_permission;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfUserPermission);
        // Permissions come back through the shared converter, just as the other MyAccount reads
        // do.
        _tmpUser_permission = __typeConvertersMultipalUserPermissions.stringToApp(_tmp);
        final String _tmpDevice_model_name;
        _tmpDevice_model_name = _cursor.getString(_cursorIndexOfDeviceModelName);
        final String _tmpAndroid_device_id;
        _tmpAndroid_device_id = _cursor.getString(_cursorIndexOfAndroidDeviceId);
        final int _tmpAccount_selected;
        _tmpAccount_selected = _cursor.getInt(_cursorIndexOfAccountSelected);
        _item = new MyAccount(_tmpAId,_tmpId,_tmpUser_id,_tmpUser_name,_tmpPincode,_tmpEmail,_tmpProfile_images,_tmpAddress,_tmpPancard,_tmpGst,_tmpWebsite,_tmpShort_code,_tmpAshram_id,_tmpMerchant_name,_tmpCountry,_tmpState,_tmpCity,_tmpLogo,_tmpCreated_at,_tmpUser_token,_tmpLogin_user_id,_tmpUser_is_login,_tmpUser_login,_tmpChecker,_tmpUser_permission,_tmpDevice_model_name,_tmpAndroid_device_id,_tmpAccount_selected);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cleanup runs on every path so the pooled query is always returned.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<MyAccount> getLogoutAccountList(final int userId, final int userLogin) {
    // user_id!=? excludes the given user; the second placeholder narrows to one login state.
    final String _sql = "SELECT * FROM MyAccount WHERE user_id!=? AND user_is_login=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, userLogin);
    __db.assertNotSuspendingTransaction();
    // Opens the cursor once both placeholders are bound.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfAId = CursorUtil.getColumnIndexOrThrow(_cursor, "aId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "user_name");
      final int _cursorIndexOfPincode = CursorUtil.getColumnIndexOrThrow(_cursor, "pincode");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfProfileImages = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_images");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfPancard = CursorUtil.getColumnIndexOrThrow(_cursor, "pancard");
      final int _cursorIndexOfGst = CursorUtil.getColumnIndexOrThrow(_cursor, "gst");
      final int _cursorIndexOfWebsite = CursorUtil.getColumnIndexOrThrow(_cursor, "website");
      final int _cursorIndexOfShortCode = CursorUtil.getColumnIndexOrThrow(_cursor, "short_code");
      final int _cursorIndexOfAshramId = CursorUtil.getColumnIndexOrThrow(_cursor, "ashram_id");
      final int _cursorIndexOfMerchantName = CursorUtil.getColumnIndexOrThrow(_cursor, "merchant_name");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
      final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "logo");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfUserToken = CursorUtil.getColumnIndexOrThrow(_cursor, "user_token");
      final int _cursorIndexOfLoginUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "login_user_id");
      final int _cursorIndexOfUserIsLogin = CursorUtil.getColumnIndexOrThrow(_cursor, "user_is_login");
      final int _cursorIndexOfUserLogin = CursorUtil.getColumnIndexOrThrow(_cursor, "user_login");
      final int _cursorIndexOfChecker = CursorUtil.getColumnIndexOrThrow(_cursor, "checker");
      final int _cursorIndexOfUserPermission = CursorUtil.getColumnIndexOrThrow(_cursor, "user_permission");
      final int _cursorIndexOfDeviceModelName = CursorUtil.getColumnIndexOrThrow(_cursor, "device_model_name");
      final int _cursorIndexOfAndroidDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "android_device_id");
      final int _cursorIndexOfAccountSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "account_selected");
      // Capacity equals the matched row count.
      final List<MyAccount> _result = new ArrayList<MyAccount>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MyAccount _item;
        final int _tmpAId;
        _tmpAId = _cursor.getInt(_cursorIndexOfAId);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpUser_id;
        _tmpUser_id = _cursor.getInt(_cursorIndexOfUserId);
        final String _tmpUser_name;
        _tmpUser_name = _cursor.getString(_cursorIndexOfUserName);
        final String _tmpPincode;
        _tmpPincode = _cursor.getString(_cursorIndexOfPincode);
        final String _tmpEmail;
        _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        final String _tmpProfile_images;
        _tmpProfile_images = _cursor.getString(_cursorIndexOfProfileImages);
        final String _tmpAddress;
        _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        final String _tmpPancard;
        _tmpPancard = _cursor.getString(_cursorIndexOfPancard);
        final String _tmpGst;
        _tmpGst = _cursor.getString(_cursorIndexOfGst);
        final String _tmpWebsite;
        _tmpWebsite = _cursor.getString(_cursorIndexOfWebsite);
        final String _tmpShort_code;
        _tmpShort_code = _cursor.getString(_cursorIndexOfShortCode);
        final String _tmpAshram_id;
        _tmpAshram_id = _cursor.getString(_cursorIndexOfAshramId);
        final String _tmpMerchant_name;
        _tmpMerchant_name = _cursor.getString(_cursorIndexOfMerchantName);
        final String _tmpCountry;
        _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
        final String _tmpState;
        _tmpState = _cursor.getString(_cursorIndexOfState);
        final String _tmpCity;
        _tmpCity = _cursor.getString(_cursorIndexOfCity);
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
        final int _tmpChecker;
        _tmpChecker = _cursor.getInt(_cursorIndexOfChecker);
        final MultipalUserPermissions _tmpUser_permission;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfUserPermission);
        // Same converter round trip as the other account reads.
        _tmpUser_permission = __typeConvertersMultipalUserPermissions.stringToApp(_tmp);
        final String _tmpDevice_model_name;
        _tmpDevice_model_name = _cursor.getString(_cursorIndexOfDeviceModelName);
        final String _tmpAndroid_device_id;
        _tmpAndroid_device_id = _cursor.getString(_cursorIndexOfAndroidDeviceId);
        final int _tmpAccount_selected;
        _tmpAccount_selected = _cursor.getInt(_cursorIndexOfAccountSelected);
        _item = new MyAccount(_tmpAId,_tmpId,_tmpUser_id,_tmpUser_name,_tmpPincode,_tmpEmail,_tmpProfile_images,_tmpAddress,_tmpPancard,_tmpGst,_tmpWebsite,_tmpShort_code,_tmpAshram_id,_tmpMerchant_name,_tmpCountry,_tmpState,_tmpCity,_tmpLogo,_tmpCreated_at,_tmpUser_token,_tmpLogin_user_id,_tmpUser_is_login,_tmpUser_login,_tmpChecker,_tmpUser_permission,_tmpDevice_model_name,_tmpAndroid_device_id,_tmpAccount_selected);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cursor closed first, pooled query released second.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<MyAccount> getLogoutAccountList(final int userId) {
    final String _sql = "SELECT * FROM MyAccount WHERE user_id!=?";
    // One argument slot for the excluded user id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfAId = CursorUtil.getColumnIndexOrThrow(_cursor, "aId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "user_name");
      final int _cursorIndexOfPincode = CursorUtil.getColumnIndexOrThrow(_cursor, "pincode");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfProfileImages = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_images");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfPancard = CursorUtil.getColumnIndexOrThrow(_cursor, "pancard");
      final int _cursorIndexOfGst = CursorUtil.getColumnIndexOrThrow(_cursor, "gst");
      final int _cursorIndexOfWebsite = CursorUtil.getColumnIndexOrThrow(_cursor, "website");
      final int _cursorIndexOfShortCode = CursorUtil.getColumnIndexOrThrow(_cursor, "short_code");
      final int _cursorIndexOfAshramId = CursorUtil.getColumnIndexOrThrow(_cursor, "ashram_id");
      final int _cursorIndexOfMerchantName = CursorUtil.getColumnIndexOrThrow(_cursor, "merchant_name");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
      final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "logo");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfUserToken = CursorUtil.getColumnIndexOrThrow(_cursor, "user_token");
      final int _cursorIndexOfLoginUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "login_user_id");
      final int _cursorIndexOfUserIsLogin = CursorUtil.getColumnIndexOrThrow(_cursor, "user_is_login");
      final int _cursorIndexOfUserLogin = CursorUtil.getColumnIndexOrThrow(_cursor, "user_login");
      final int _cursorIndexOfChecker = CursorUtil.getColumnIndexOrThrow(_cursor, "checker");
      final int _cursorIndexOfUserPermission = CursorUtil.getColumnIndexOrThrow(_cursor, "user_permission");
      final int _cursorIndexOfDeviceModelName = CursorUtil.getColumnIndexOrThrow(_cursor, "device_model_name");
      final int _cursorIndexOfAndroidDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "android_device_id");
      final int _cursorIndexOfAccountSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "account_selected");
      // Empty list when the table holds only the given user or nothing at all.
      final List<MyAccount> _result = new ArrayList<MyAccount>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MyAccount _item;
        final int _tmpAId;
        _tmpAId = _cursor.getInt(_cursorIndexOfAId);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpUser_id;
        _tmpUser_id = _cursor.getInt(_cursorIndexOfUserId);
        final String _tmpUser_name;
        _tmpUser_name = _cursor.getString(_cursorIndexOfUserName);
        final String _tmpPincode;
        _tmpPincode = _cursor.getString(_cursorIndexOfPincode);
        final String _tmpEmail;
        _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        final String _tmpProfile_images;
        _tmpProfile_images = _cursor.getString(_cursorIndexOfProfileImages);
        final String _tmpAddress;
        _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        final String _tmpPancard;
        _tmpPancard = _cursor.getString(_cursorIndexOfPancard);
        final String _tmpGst;
        _tmpGst = _cursor.getString(_cursorIndexOfGst);
        final String _tmpWebsite;
        _tmpWebsite = _cursor.getString(_cursorIndexOfWebsite);
        final String _tmpShort_code;
        _tmpShort_code = _cursor.getString(_cursorIndexOfShortCode);
        final String _tmpAshram_id;
        _tmpAshram_id = _cursor.getString(_cursorIndexOfAshramId);
        final String _tmpMerchant_name;
        _tmpMerchant_name = _cursor.getString(_cursorIndexOfMerchantName);
        final String _tmpCountry;
        _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
        final String _tmpState;
        _tmpState = _cursor.getString(_cursorIndexOfState);
        final String _tmpCity;
        _tmpCity = _cursor.getString(_cursorIndexOfCity);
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
        final int _tmpChecker;
        _tmpChecker = _cursor.getInt(_cursorIndexOfChecker);
        final MultipalUserPermissions _tmpUser_permission;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfUserPermission);
        // Permissions rebuilt from the stored string by the shared converter.
        _tmpUser_permission = __typeConvertersMultipalUserPermissions.stringToApp(_tmp);
        final String _tmpDevice_model_name;
        _tmpDevice_model_name = _cursor.getString(_cursorIndexOfDeviceModelName);
        final String _tmpAndroid_device_id;
        _tmpAndroid_device_id = _cursor.getString(_cursorIndexOfAndroidDeviceId);
        final int _tmpAccount_selected;
        _tmpAccount_selected = _cursor.getInt(_cursorIndexOfAccountSelected);
        _item = new MyAccount(_tmpAId,_tmpId,_tmpUser_id,_tmpUser_name,_tmpPincode,_tmpEmail,_tmpProfile_images,_tmpAddress,_tmpPancard,_tmpGst,_tmpWebsite,_tmpShort_code,_tmpAshram_id,_tmpMerchant_name,_tmpCountry,_tmpState,_tmpCity,_tmpLogo,_tmpCreated_at,_tmpUser_token,_tmpLogin_user_id,_tmpUser_is_login,_tmpUser_login,_tmpChecker,_tmpUser_permission,_tmpDevice_model_name,_tmpAndroid_device_id,_tmpAccount_selected);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Always releases the cursor and pooled query, even after an exception.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<MyAccount> getAllMyAccountData() {
    final String _sql = "SELECT * FROM MyAccount";
    // Zero argument slots because the SQL has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfAId = CursorUtil.getColumnIndexOrThrow(_cursor, "aId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "user_name");
      final int _cursorIndexOfPincode = CursorUtil.getColumnIndexOrThrow(_cursor, "pincode");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfProfileImages = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_images");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfPancard = CursorUtil.getColumnIndexOrThrow(_cursor, "pancard");
      final int _cursorIndexOfGst = CursorUtil.getColumnIndexOrThrow(_cursor, "gst");
      final int _cursorIndexOfWebsite = CursorUtil.getColumnIndexOrThrow(_cursor, "website");
      final int _cursorIndexOfShortCode = CursorUtil.getColumnIndexOrThrow(_cursor, "short_code");
      final int _cursorIndexOfAshramId = CursorUtil.getColumnIndexOrThrow(_cursor, "ashram_id");
      final int _cursorIndexOfMerchantName = CursorUtil.getColumnIndexOrThrow(_cursor, "merchant_name");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
      final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "logo");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfUserToken = CursorUtil.getColumnIndexOrThrow(_cursor, "user_token");
      final int _cursorIndexOfLoginUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "login_user_id");
      final int _cursorIndexOfUserIsLogin = CursorUtil.getColumnIndexOrThrow(_cursor, "user_is_login");
      final int _cursorIndexOfUserLogin = CursorUtil.getColumnIndexOrThrow(_cursor, "user_login");
      final int _cursorIndexOfChecker = CursorUtil.getColumnIndexOrThrow(_cursor, "checker");
      final int _cursorIndexOfUserPermission = CursorUtil.getColumnIndexOrThrow(_cursor, "user_permission");
      final int _cursorIndexOfDeviceModelName = CursorUtil.getColumnIndexOrThrow(_cursor, "device_model_name");
      final int _cursorIndexOfAndroidDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "android_device_id");
      final int _cursorIndexOfAccountSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "account_selected");
      // One entry per stored account; an empty table gives an empty list.
      final List<MyAccount> _result = new ArrayList<MyAccount>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MyAccount _item;
        final int _tmpAId;
        _tmpAId = _cursor.getInt(_cursorIndexOfAId);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpUser_id;
        _tmpUser_id = _cursor.getInt(_cursorIndexOfUserId);
        final String _tmpUser_name;
        _tmpUser_name = _cursor.getString(_cursorIndexOfUserName);
        final String _tmpPincode;
        _tmpPincode = _cursor.getString(_cursorIndexOfPincode);
        final String _tmpEmail;
        _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        final String _tmpProfile_images;
        _tmpProfile_images = _cursor.getString(_cursorIndexOfProfileImages);
        final String _tmpAddress;
        _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        final String _tmpPancard;
        _tmpPancard = _cursor.getString(_cursorIndexOfPancard);
        final String _tmpGst;
        _tmpGst = _cursor.getString(_cursorIndexOfGst);
        final String _tmpWebsite;
        _tmpWebsite = _cursor.getString(_cursorIndexOfWebsite);
        final String _tmpShort_code;
        _tmpShort_code = _cursor.getString(_cursorIndexOfShortCode);
        final String _tmpAshram_id;
        _tmpAshram_id = _cursor.getString(_cursorIndexOfAshramId);
        final String _tmpMerchant_name;
        _tmpMerchant_name = _cursor.getString(_cursorIndexOfMerchantName);
        final String _tmpCountry;
        _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
        final String _tmpState;
        _tmpState = _cursor.getString(_cursorIndexOfState);
        final String _tmpCity;
        _tmpCity = _cursor.getString(_cursorIndexOfCity);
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
        final int _tmpChecker;
        _tmpChecker = _cursor.getInt(_cursorIndexOfChecker);
        final MultipalUserPermissions _tmpUser_permission;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfUserPermission);
        // The shared converter turns the stored permission string back into an object.
        _tmpUser_permission = __typeConvertersMultipalUserPermissions.stringToApp(_tmp);
        final String _tmpDevice_model_name;
        _tmpDevice_model_name = _cursor.getString(_cursorIndexOfDeviceModelName);
        final String _tmpAndroid_device_id;
        _tmpAndroid_device_id = _cursor.getString(_cursorIndexOfAndroidDeviceId);
        final int _tmpAccount_selected;
        _tmpAccount_selected = _cursor.getInt(_cursorIndexOfAccountSelected);
        _item = new MyAccount(_tmpAId,_tmpId,_tmpUser_id,_tmpUser_name,_tmpPincode,_tmpEmail,_tmpProfile_images,_tmpAddress,_tmpPancard,_tmpGst,_tmpWebsite,_tmpShort_code,_tmpAshram_id,_tmpMerchant_name,_tmpCountry,_tmpState,_tmpCity,_tmpLogo,_tmpCreated_at,_tmpUser_token,_tmpLogin_user_id,_tmpUser_is_login,_tmpUser_login,_tmpChecker,_tmpUser_permission,_tmpDevice_model_name,_tmpAndroid_device_id,_tmpAccount_selected);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cursor closed, then query returned to the pool.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteUserData(final int userId) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the cached compiled DELETE, or a fresh one if it is already in use; the
    // argument is bound before the transaction starts.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteUserData.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, userId);
    __db.beginTransaction();
    try {
      // If the delete throws, setTransactionSuccessful is skipped and endTransaction rolls it
      // back.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released only after the transaction has ended, so the statement is not handed out again
      // while still executing.
      __preparedStmtOfDeleteUserData.release(_stmt);
    }
  }

  @Override
  public List<Long> insertMyBranchData(final MyBranch... mybook) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Uses the MyBranch adapter, so the rows land in MyBranch and not in MyAccount.
      List<Long> _result = __insertionAdapterOfMyBranch.insertAndReturnIdsList(mybook);
      __db.setTransactionSuccessful();
      // The list is returned only after the transaction is marked successful; the finally block
      // then commits it.
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<MyBranch> getMyBranchData(final int userId) {
    final String _sql = "SELECT * FROM MyBranch WHERE user_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    __db.assertNotSuspendingTransaction();
    // Direct, uncancellable cursor over the MyBranch query.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfAId = CursorUtil.getColumnIndexOrThrow(_cursor, "aId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "user_name");
      final int _cursorIndexOfPincode = CursorUtil.getColumnIndexOrThrow(_cursor, "pincode");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfProfileImages = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_images");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfPancard = CursorUtil.getColumnIndexOrThrow(_cursor, "pancard");
      final int _cursorIndexOfGst = CursorUtil.getColumnIndexOrThrow(_cursor, "gst");
      final int _cursorIndexOfWebsite = CursorUtil.getColumnIndexOrThrow(_cursor, "website");
      final int _cursorIndexOfShortCode = CursorUtil.getColumnIndexOrThrow(_cursor, "short_code");
      final int _cursorIndexOfAshramId = CursorUtil.getColumnIndexOrThrow(_cursor, "ashram_id");
      final int _cursorIndexOfMerchantName = CursorUtil.getColumnIndexOrThrow(_cursor, "merchant_name");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
      final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "logo");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfUserToken = CursorUtil.getColumnIndexOrThrow(_cursor, "user_token");
      final int _cursorIndexOfLoginUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "login_user_id");
      final int _cursorIndexOfUserIsLogin = CursorUtil.getColumnIndexOrThrow(_cursor, "user_is_login");
      final int _cursorIndexOfUserLogin = CursorUtil.getColumnIndexOrThrow(_cursor, "user_login");
      final int _cursorIndexOfChecker = CursorUtil.getColumnIndexOrThrow(_cursor, "checker");
      final int _cursorIndexOfUserPermission = CursorUtil.getColumnIndexOrThrow(_cursor, "user_permission");
      final int _cursorIndexOfDeviceModelName = CursorUtil.getColumnIndexOrThrow(_cursor, "device_model_name");
      final int _cursorIndexOfAndroidDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "android_device_id");
      final int _cursorIndexOfAccountSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "account_selected");
      // One MyBranch per row, unordered, and empty when nothing matches.
      final List<MyBranch> _result = new ArrayList<MyBranch>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MyBranch _item;
        final int _tmpAId;
        _tmpAId = _cursor.getInt(_cursorIndexOfAId);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpUser_id;
        _tmpUser_id = _cursor.getInt(_cursorIndexOfUserId);
        final String _tmpUser_name;
        _tmpUser_name = _cursor.getString(_cursorIndexOfUserName);
        final String _tmpPincode;
        _tmpPincode = _cursor.getString(_cursorIndexOfPincode);
        final String _tmpEmail;
        _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        final String _tmpProfile_images;
        _tmpProfile_images = _cursor.getString(_cursorIndexOfProfileImages);
        final String _tmpAddress;
        _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        final String _tmpPancard;
        _tmpPancard = _cursor.getString(_cursorIndexOfPancard);
        final String _tmpGst;
        _tmpGst = _cursor.getString(_cursorIndexOfGst);
        final String _tmpWebsite;
        _tmpWebsite = _cursor.getString(_cursorIndexOfWebsite);
        final String _tmpShort_code;
        _tmpShort_code = _cursor.getString(_cursorIndexOfShortCode);
        final String _tmpAshram_id;
        _tmpAshram_id = _cursor.getString(_cursorIndexOfAshramId);
        final String _tmpMerchant_name;
        _tmpMerchant_name = _cursor.getString(_cursorIndexOfMerchantName);
        final String _tmpCountry;
        _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
        final String _tmpState;
        _tmpState = _cursor.getString(_cursorIndexOfState);
        final String _tmpCity;
        _tmpCity = _cursor.getString(_cursorIndexOfCity);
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
        final int _tmpChecker;
        _tmpChecker = _cursor.getInt(_cursorIndexOfChecker);
        final MultipalUserPermissions _tmpUser_permission;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfUserPermission);
        // Branch permissions use the same converter and string format as account permissions.
        _tmpUser_permission = __typeConvertersMultipalUserPermissions.stringToApp(_tmp);
        final String _tmpDevice_model_name;
        _tmpDevice_model_name = _cursor.getString(_cursorIndexOfDeviceModelName);
        final String _tmpAndroid_device_id;
        _tmpAndroid_device_id = _cursor.getString(_cursorIndexOfAndroidDeviceId);
        final int _tmpAccount_selected;
        _tmpAccount_selected = _cursor.getInt(_cursorIndexOfAccountSelected);
        // Builds a MyBranch with the same 28-argument order used for MyAccount.
        _item = new MyBranch(_tmpAId,_tmpId,_tmpUser_id,_tmpUser_name,_tmpPincode,_tmpEmail,_tmpProfile_images,_tmpAddress,_tmpPancard,_tmpGst,_tmpWebsite,_tmpShort_code,_tmpAshram_id,_tmpMerchant_name,_tmpCountry,_tmpState,_tmpCity,_tmpLogo,_tmpCreated_at,_tmpUser_token,_tmpLogin_user_id,_tmpUser_is_login,_tmpUser_login,_tmpChecker,_tmpUser_permission,_tmpDevice_model_name,_tmpAndroid_device_id,_tmpAccount_selected);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cleanup mirrors the other reads: close the cursor, then release the query.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteMyAccountData() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteMyAccountData.acquire();
    __db.beginTransaction();
    try {
      // A failure leaves the transaction unmarked, so endTransaction rolls the delete back and the
      // table stays intact.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Gives the shared DELETE back for reuse after the transaction ends.
      __preparedStmtOfDeleteMyAccountData.release(_stmt);
    }
  }

  @Override
  public int updateIsLogin(final int userId, final boolean isLogin) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateIsLogin.acquire();
    int _argIndex = 1;
    final int _tmp_isLogin;
    // The boolean is stored as 1 or 0, the values getIsLoginData and getLogoutAccountList are
    // queried with.
    _tmp_isLogin = isLogin ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp_isLogin);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, userId);
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the changed-row count, which becomes the method result once
      // the transaction is marked successful.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Released after endTransaction so the next caller gets a statement that is no longer
      // executing.
      __preparedStmtOfUpdateIsLogin.release(_stmt);
    }
  }

  @Override
  public List<Long> insertImageTags(final ImageTags... imageTags) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Ids come back in argument order; a zero id was turned into a new database-assigned key by
      // the nullif.
      List<Long> _result = __insertionAdapterOfImageTags.insertAndReturnIdsList(imageTags);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Ends the transaction, committing only when every insert succeeded.
      __db.endTransaction();
    }
  }

  @Override
  public List<ImageTags> getTagsImages() {
    final String _sql = "SELECT * FROM ImageTags";
    // No placeholders, so zero argument slots.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTagId = CursorUtil.getColumnIndexOrThrow(_cursor, "tagId");
      final int _cursorIndexOfTagName = CursorUtil.getColumnIndexOrThrow(_cursor, "tagName");
      final int _cursorIndexOfTagText = CursorUtil.getColumnIndexOrThrow(_cursor, "tagText");
      final int _cursorIndexOfTagValue = CursorUtil.getColumnIndexOrThrow(_cursor, "tagValue");
      final int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "imagePath");
      final int _cursorIndexOfImageName = CursorUtil.getColumnIndexOrThrow(_cursor, "imageName");
      final int _cursorIndexOfTaggedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "taggedDate");
      // Empty list when no image has been tagged.
      final List<ImageTags> _result = new ArrayList<ImageTags>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ImageTags _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpTagId;
        _tmpTagId = _cursor.getInt(_cursorIndexOfTagId);
        final String _tmpTagName;
        _tmpTagName = _cursor.getString(_cursorIndexOfTagName);
        final String _tmpTagText;
        _tmpTagText = _cursor.getString(_cursorIndexOfTagText);
        final int _tmpTagValue;
        _tmpTagValue = _cursor.getInt(_cursorIndexOfTagValue);
        final String _tmpImagePath;
        _tmpImagePath = _cursor.getString(_cursorIndexOfImagePath);
        final String _tmpImageName;
        _tmpImageName = _cursor.getString(_cursorIndexOfImageName);
        final String _tmpTaggedDate;
        _tmpTaggedDate = _cursor.getString(_cursorIndexOfTaggedDate);
        // Constructor arguments follow the eight-column order of the insert statement.
        _item = new ImageTags(_tmpId,_tmpTagId,_tmpTagName,_tmpTagText,_tmpTagValue,_tmpImagePath,_tmpImageName,_tmpTaggedDate);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cursor and pooled query are released on every path.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ImageTags getImageTagsValue(final String imageName) {
    final String _sql = "SELECT * FROM ImageTags WHERE imageName=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null name is bound as SQL NULL, and imageName=NULL is never true in SQL, so the method
    // then returns null.
    if (imageName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, imageName);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTagId = CursorUtil.getColumnIndexOrThrow(_cursor, "tagId");
      final int _cursorIndexOfTagName = CursorUtil.getColumnIndexOrThrow(_cursor, "tagName");
      final int _cursorIndexOfTagText = CursorUtil.getColumnIndexOrThrow(_cursor, "tagText");
      final int _cursorIndexOfTagValue = CursorUtil.getColumnIndexOrThrow(_cursor, "tagValue");
      final int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "imagePath");
      final int _cursorIndexOfImageName = CursorUtil.getColumnIndexOrThrow(_cursor, "imageName");
      final int _cursorIndexOfTaggedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "taggedDate");
      final ImageTags _result;
      // moveToFirst is false on an empty result, which is the null-return case; any rows after the
      // first are ignored.
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpTagId;
        _tmpTagId = _cursor.getInt(_cursorIndexOfTagId);
        final String _tmpTagName;
        _tmpTagName = _cursor.getString(_cursorIndexOfTagName);
        final String _tmpTagText;
        _tmpTagText = _cursor.getString(_cursorIndexOfTagText);
        final int _tmpTagValue;
        _tmpTagValue = _cursor.getInt(_cursorIndexOfTagValue);
        final String _tmpImagePath;
        _tmpImagePath = _cursor.getString(_cursorIndexOfImagePath);
        final String _tmpImageName;
        _tmpImageName = _cursor.getString(_cursorIndexOfImageName);
        final String _tmpTaggedDate;
        _tmpTaggedDate = _cursor.getString(_cursorIndexOfTaggedDate);
        _result = new ImageTags(_tmpId,_tmpTagId,_tmpTagName,_tmpTagText,_tmpTagValue,_tmpImagePath,_tmpImageName,_tmpTaggedDate);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Resources are freed whether a row was found or not.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ImageTags getImageTagName(final String imageName) {
    final String _sql = "SELECT * FROM ImageTags WHERE imageName=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null name matches no row for the same SQL NULL reason, so the result is null.
    if (imageName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, imageName);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTagId = CursorUtil.getColumnIndexOrThrow(_cursor, "tagId");
      final int _cursorIndexOfTagName = CursorUtil.getColumnIndexOrThrow(_cursor, "tagName");
      final int _cursorIndexOfTagText = CursorUtil.getColumnIndexOrThrow(_cursor, "tagText");
      final int _cursorIndexOfTagValue = CursorUtil.getColumnIndexOrThrow(_cursor, "tagValue");
      final int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "imagePath");
      final int _cursorIndexOfImageName = CursorUtil.getColumnIndexOrThrow(_cursor, "imageName");
      final int _cursorIndexOfTaggedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "taggedDate");
      final ImageTags _result;
      // Only the first row is read; an empty cursor yields null.
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpTagId;
        _tmpTagId = _cursor.getInt(_cursorIndexOfTagId);
        final String _tmpTagName;
        _tmpTagName = _cursor.getString(_cursorIndexOfTagName);
        final String _tmpTagText;
        _tmpTagText = _cursor.getString(_cursorIndexOfTagText);
        final int _tmpTagValue;
        _tmpTagValue = _cursor.getInt(_cursorIndexOfTagValue);
        final String _tmpImagePath;
        _tmpImagePath = _cursor.getString(_cursorIndexOfImagePath);
        final String _tmpImageName;
        _tmpImageName = _cursor.getString(_cursorIndexOfImageName);
        final String _tmpTaggedDate;
        _tmpTaggedDate = _cursor.getString(_cursorIndexOfTaggedDate);
        _result = new ImageTags(_tmpId,_tmpTagId,_tmpTagName,_tmpTagText,_tmpTagValue,_tmpImagePath,_tmpImageName,_tmpTaggedDate);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closes the cursor and returns the query to the pool on every path.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int updateImageTag(final int tagId, final String tagText, final int tagValue, final String imageName) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateImageTag.acquire();
    int _argIndex = 1;
    // Bound in placeholder order: tagId, tagText, tagValue, then the imageName filter last.
    _stmt.bindLong(_argIndex, tagId);
    _argIndex = 2;
    if (tagText == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, tagText);
    }
    _argIndex = 3;
    _stmt.bindLong(_argIndex, tagValue);
    _argIndex = 4;
    // A null imageName binds NULL, which no row can equal in the WHERE clause.
    if (imageName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, imageName);
    }
    __db.beginTransaction();
    try {
      // The count covers every row sharing the name, so it can be more than 1.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Releases the shared UPDATE only once the transaction is over.
      __preparedStmtOfUpdateImageTag.release(_stmt);
    }
  }

  @Override
  public int updateImageTagValue(final int tagValue, final String imageName) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateImageTagValue.acquire();
    int _argIndex = 1;
    // The value fills the SET placeholder; the name, bound next, fills the WHERE one.
    _stmt.bindLong(_argIndex, tagValue);
    _argIndex = 2;
    if (imageName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, imageName);
    }
    __db.beginTransaction();
    try {
      // 0 when no row has that image name, including when the name is null.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Statement goes back to be reused by the next call.
      __preparedStmtOfUpdateImageTagValue.release(_stmt);
    }
  }

  @Override
  public List<Long> insertTagMaster(final TAGMaster... imageTags) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A thrown error skips setTransactionSuccessful, so every row from this call is rolled back.
      List<Long> _result = __insertionAdapterOfTAGMaster.insertAndReturnIdsList(imageTags);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertDopTag(final DOPTag... dopTag) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A DOPTag whose id already exists replaces the stored row entirely.
      List<Long> _result = __insertionAdapterOfDOPTag.insertAndReturnIdsList(dopTag);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public TAGMaster getTagsValue(final int tagId) {
    final String _sql = "SELECT * FROM TAGMaster WHERE id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id fills the single WHERE placeholder.
    _statement.bindLong(_argIndex, tagId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTagName = CursorUtil.getColumnIndexOrThrow(_cursor, "tagName");
      final int _cursorIndexOfTagText = CursorUtil.getColumnIndexOrThrow(_cursor, "tagText");
      final int _cursorIndexOfTagValue = CursorUtil.getColumnIndexOrThrow(_cursor, "tagValue");
      final int _cursorIndexOfTagIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "tagIcon");
      final TAGMaster _result;
      // Since id is the lookup key, at most the first row is read; an empty cursor gives null.
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpTagName;
        _tmpTagName = _cursor.getString(_cursorIndexOfTagName);
        final String _tmpTagText;
        _tmpTagText = _cursor.getString(_cursorIndexOfTagText);
        final int _tmpTagValue;
        _tmpTagValue = _cursor.getInt(_cursorIndexOfTagValue);
        final String _tmpTagIcon;
        _tmpTagIcon = _cursor.getString(_cursorIndexOfTagIcon);
        _result = new TAGMaster(_tmpId,_tmpTagName,_tmpTagText,_tmpTagValue,_tmpTagIcon);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Cursor closed and query released whether or not the id was found.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int updateTagMasterValue(final int tagId, final int tagValue) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTagMasterValue.acquire();
    int _argIndex = 1;
    // The value goes to the first placeholder, in the SET clause.
    _stmt.bindLong(_argIndex, tagValue);
    _argIndex = 2;
    // The id goes to the second placeholder, in the WHERE clause.
    _stmt.bindLong(_argIndex, tagId);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Returns this statement to the shared slot after the transaction.
      __preparedStmtOfUpdateTagMasterValue.release(_stmt);
    }
  }

  @Override
  public int updateTagMasterValueAdd(final int tagId, final int tagValue) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTagMasterValueAdd.acquire();
    int _argIndex = 1;
    // The amount fills the tagValue+? slot and the id fills the WHERE slot.
    _stmt.bindLong(_argIndex, tagValue);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, tagId);
    __db.beginTransaction();
    try {
      // 0 rows when the id is absent, in which case nothing is added anywhere.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Released after the transaction ends, ready for the next increment.
      __preparedStmtOfUpdateTagMasterValueAdd.release(_stmt);
    }
  }

  @Override
  public int updateTagMasterValueMinus(final int tagId, final int tagValue) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTagMasterValueMinus.acquire();
    int _argIndex = 1;
    // The amount fills the tagValue-? slot and the id fills the WHERE slot.
    _stmt.bindLong(_argIndex, tagValue);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, tagId);
    __db.beginTransaction();
    try {
      // Returns 1 when the id exists and 0 otherwise.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Statement handed back for reuse once the transaction is over.
      __preparedStmtOfUpdateTagMasterValueMinus.release(_stmt);
    }
  }

  @Override
  public int updateTagMasterValue(final int tagId, final String tagText) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTagMasterValue_1.acquire();
    int _argIndex = 1;
    // A null text stores SQL NULL in tagText.
    if (tagText == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, tagText);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, tagId);
    __db.beginTransaction();
    try {
      // Returns the changed-row count, 0 when the id is missing.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Releases the tagText statement, which is separate from the tagValue one.
      __preparedStmtOfUpdateTagMasterValue_1.release(_stmt);
    }
  }

  @Override
  public int updateTagMasterNameIcon(final int tagId, final String tagName, final String tagIcon) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTagMasterNameIcon.acquire();
    int _argIndex = 1;
    // Either string may be null, and each becomes SQL NULL in its own column.
    if (tagName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, tagName);
    }
    _argIndex = 2;
    if (tagIcon == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, tagIcon);
    }
    _argIndex = 3;
    // The id is the third and last placeholder.
    _stmt.bindLong(_argIndex, tagId);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Released after the transaction so the statement can be reused.
      __preparedStmtOfUpdateTagMasterNameIcon.release(_stmt);
    }
  }

  @Override
  public List<TAGMaster> getTagsFromTagMaster() {
    final String _sql = "SELECT * FROM TAGMaster";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTagName = CursorUtil.getColumnIndexOrThrow(_cursor, "tagName");
      final int _cursorIndexOfTagText = CursorUtil.getColumnIndexOrThrow(_cursor, "tagText");
      final int _cursorIndexOfTagValue = CursorUtil.getColumnIndexOrThrow(_cursor, "tagValue");
      final int _cursorIndexOfTagIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "tagIcon");
      // Capacity taken from the row count before any row is read.
      final List<TAGMaster> _result = new ArrayList<TAGMaster>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TAGMaster _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpTagName;
        _tmpTagName = _cursor.getString(_cursorIndexOfTagName);
        final String _tmpTagText;
        _tmpTagText = _cursor.getString(_cursorIndexOfTagText);
        final int _tmpTagValue;
        _tmpTagValue = _cursor.getInt(_cursorIndexOfTagValue);
        final String _tmpTagIcon;
        _tmpTagIcon = _cursor.getString(_cursorIndexOfTagIcon);
        // Argument order id, name, text, value, icon matches the TAGMaster insert's column list.
        _item = new TAGMaster(_tmpId,_tmpTagName,_tmpTagText,_tmpTagValue,_tmpTagIcon);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released on every path.
      _cursor.close();
      _statement.release();
    }
  }
}
