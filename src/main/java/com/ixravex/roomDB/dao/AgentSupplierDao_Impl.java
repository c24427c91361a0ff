/*
 * Stores and reads AgentSupplier rows in a local SQLite database through the Room runtime,
 * implementing the AgentSupplierDao contract. The constructor builds four reusable SQL helpers
 * tied to one RoomDatabase: an insert adapter, an update adapter and two shared delete statements.
 * The write methods run these helpers inside a transaction that commits only if no exception
 * escapes. The three read methods each take a pooled query, bind at most one argument, walk the
 * cursor and copy 32 columns into new AgentSupplier objects, in the same column order the insert
 * and update bindings use. Each pooled statement and each cursor opened here is released or closed
 * in a finally block, so callers hold no database resources after a method returns.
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

import com.ixravex.roomDB.entity.AgentSupplier;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no state beyond the database handle and the helpers built once in the constructor, so one
 * instance can serve repeated calls. Every public method first asserts it is not inside a
 * suspending transaction, which makes each of them a blocking call.
 */
@SuppressWarnings("unchecked")
public final class AgentSupplierDao_Impl implements AgentSupplierDao {
  /**
   * The database every helper below is bound to; the write methods open and close their
   * transactions on it, and the read methods query through it.
   */
  private final RoomDatabase __db;

  /**
   * Built once and reused for each insert; it binds all 32 columns of an AgentSupplier per row and
   * replaces any row whose key collides.
   */
  private final EntityInsertionAdapter<AgentSupplier> __insertionAdapterOfAgentSupplier;

  /**
   * Reused for each update; it binds the same 32 columns plus the id a second time for the WHERE
   * clause, 33 arguments in all.
   */
  private final EntityDeletionOrUpdateAdapter<AgentSupplier> __updateAdapterOfAgentSupplier;

  /**
   * Shared single-argument delete keyed on id; acquire hands out the cached compiled statement,
   * and release must give it back.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAgentSupplier;

  /**
   * Shared single-argument delete keyed on name, used by deleteSupplier; it is borrowed with
   * acquire and returned with release in the same way as the one above.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteSupplier;

  /**
   * Only wires the helpers to the database; their SQL strings are supplied through createQuery
   * when a statement is first acquired, so nothing is executed during construction.
   */
  public AgentSupplierDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The anonymous subclass supplies only the SQL text and the per-entity binding; the base
    // adapter owns statement reuse and the loop over entities.
    this.__insertionAdapterOfAgentSupplier = new EntityInsertionAdapter<AgentSupplier>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the bind indexes below: id is 1, name is 2, and so on
        // through agent_types_id at 32. nullif(?, 0) stores NULL when the bound id is 0 and the id
        // itself otherwise, so an entity with id 0 is written with a NULL id, while id 15 is
        // written as 15. OR REPLACE makes a row that clashes on a unique or primary key be
        // removed, and the new row inserted in its place, instead of failing.
        return "INSERT OR REPLACE INTO `AgentSupplier` (`id`,`name`,`supplier_type_id`,`agent_types_slug`,`enterprise_id`,`ho_id`,`slug`,`email`,`mobile`,`address`,`country_id`,`state_id`,`city_id`,`pincode`,`logo`,`pancard`,`gst`,`website`,`is_subscribe`,`merchant_id`,`check_duplicate_name`,`pan_image`,`gst_image`,`tan_image`,`tan`,`country`,`state`,`city`,`merchant_name`,`agent_register_type_name`,`agent_types_title`,`agent_types_id`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AgentSupplier value) {
        // Binds the raw int id; the SQL wraps it in nullif, so a 0 here reaches the table as NULL.
        stmt.bindLong(1, value.getId());
        // Every String column follows this pattern: bindString does not accept null, so a null
        // field is bound explicitly with bindNull and stored as SQL NULL.
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        // Int fields are bound with bindLong and are never NULL, so a field left at 0 is stored as
        // 0.
        stmt.bindLong(3, value.getSupplier_type_id());
        if (value.getAgent_types_slug() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAgent_types_slug());
        }
        if (value.getEnterprise_id() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getEnterprise_id());
        }
        stmt.bindLong(6, value.getHo_id());
        if (value.getSlug() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getSlug());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getEmail());
        }
        if (value.getMobile() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getMobile());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getAddress());
        }
        // The country, state and city ids are plain ints bound at 11 to 13. The textual country,
        // state and city values are bound separately at 26 to 28.
        stmt.bindLong(11, value.getCountry_id());
        stmt.bindLong(12, value.getState_id());
        stmt.bindLong(13, value.getCity_id());
        if (value.getPincode() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getPincode());
        }
        if (value.getLogo() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getLogo());
        }
        if (value.getPancard() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getPancard());
        }
        if (value.getGst() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getGst());
        }
        if (value.getWebsite() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getWebsite());
        }
        // is_subscribe is read through an int accessor, not a boolean, and is stored as that
        // number. Positions 19 to 21 must stay in step with the readers, which read them back with
        // getInt.
        stmt.bindLong(19, value.is_subscribe());
        stmt.bindLong(20, value.getMerchant_id());
        stmt.bindLong(21, value.getCheck_duplicate_name());
        if (value.getPan_image() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getPan_image());
        }
        if (value.getGst_image() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getGst_image());
        }
        if (value.getTan_image() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getTan_image());
        }
        if (value.getTan() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getTan());
        }
        if (value.getCountry() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getCountry());
        }
        if (value.getState() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getState());
        }
        if (value.getCity() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getCity());
        }
        if (value.getMerchant_name() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getMerchant_name());
        }
        if (value.getAgent_register_type_name() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getAgent_register_type_name());
        }
        if (value.getAgent_types_title() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getAgent_types_title());
        }
        // This is the last insert parameter. The query has 32 placeholders, and that count must
        // equal the highest index bound here.
        stmt.bindLong(32, value.getAgent_types_id());
      }
    };
    // Same binding scheme as the insert adapter, but executed as an update matched on the entity's
    // id.
    this.__updateAdapterOfAgentSupplier = new EntityDeletionOrUpdateAdapter<AgentSupplier>(__db) {
      @Override
      public String createQuery() {
        // SET lists the same 32 columns in the same order as the insert, followed by a 33rd
        // placeholder for WHERE id. OR ABORT makes a constraint violation fail this statement with
        // an exception instead of replacing rows. If no row has the given id, nothing changes.
        return "UPDATE OR ABORT `AgentSupplier` SET `id` = ?,`name` = ?,`supplier_type_id` = ?,`agent_types_slug` = ?,`enterprise_id` = ?,`ho_id` = ?,`slug` = ?,`email` = ?,`mobile` = ?,`address` = ?,`country_id` = ?,`state_id` = ?,`city_id` = ?,`pincode` = ?,`logo` = ?,`pancard` = ?,`gst` = ?,`website` = ?,`is_subscribe` = ?,`merchant_id` = ?,`check_duplicate_name` = ?,`pan_image` = ?,`gst_image` = ?,`tan_image` = ?,`tan` = ?,`country` = ?,`state` = ?,`city` = ?,`merchant_name` = ?,`agent_register_type_name` = ?,`agent_types_title` = ?,`agent_types_id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AgentSupplier value) {
        // Indexes 1 to 32 mirror the insert binding exactly, so any change to one column list must
        // be made in both adapters and in all three readers.
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        stmt.bindLong(3, value.getSupplier_type_id());
        if (value.getAgent_types_slug() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAgent_types_slug());
        }
        if (value.getEnterprise_id() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getEnterprise_id());
        }
        stmt.bindLong(6, value.getHo_id());
        if (value.getSlug() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getSlug());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getEmail());
        }
        if (value.getMobile() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getMobile());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getAddress());
        }
        stmt.bindLong(11, value.getCountry_id());
        stmt.bindLong(12, value.getState_id());
        stmt.bindLong(13, value.getCity_id());
        if (value.getPincode() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getPincode());
        }
        if (value.getLogo() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getLogo());
        }
        if (value.getPancard() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getPancard());
        }
        if (value.getGst() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getGst());
        }
        if (value.getWebsite() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getWebsite());
        }
        stmt.bindLong(19, value.is_subscribe());
        stmt.bindLong(20, value.getMerchant_id());
        stmt.bindLong(21, value.getCheck_duplicate_name());
        if (value.getPan_image() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getPan_image());
        }
        if (value.getGst_image() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getGst_image());
        }
        if (value.getTan_image() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getTan_image());
        }
        if (value.getTan() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getTan());
        }
        if (value.getCountry() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getCountry());
        }
        if (value.getState() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getState());
        }
        if (value.getCity() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getCity());
        }
        if (value.getMerchant_name() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getMerchant_name());
        }
        if (value.getAgent_register_type_name() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getAgent_register_type_name());
        }
        if (value.getAgent_types_title() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getAgent_types_title());
        }
        stmt.bindLong(32, value.getAgent_types_id());
        // The WHERE id takes the entity's current id, the same value bound at 1. The id is
        // therefore rewritten with an equal value, and this update cannot move a row to a new key.
        stmt.bindLong(33, value.getId());
      }
    };
    // Single-placeholder statement for removing by id; the caller binds index 1 before executing.
    this.__preparedStmtOfDeleteAgentSupplier = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes every agentsupplier row whose id matches; a missing id deletes nothing and
        // raises no error.
        final String _query = "DELETE from agentsupplier WHERE id=?";
        return _query;
      }
    };
    // Single-placeholder statement for removing by name; the caller binds index 1 with a String or
    // NULL.
    this.__preparedStmtOfDeleteSupplier = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes rows from the supplier table whose name column equals the bound argument.
        final String _query = "DELETE from supplier WHERE name=?";
        return _query;
      }
    };
  }

  /**
   * Inserts all given entities in one transaction, so either every row is written or, if any
   * insert throws, none is. It returns the new row ids in argument order: three entities give a
   * list of three ids, and an empty argument array gives an empty list.
   */
  @Override
  public List<Long> insertSupplier(final AgentSupplier... agentSupplier) {
    // Room guard that throws when a blocking call is made while a suspending transaction is active
    // on this thread's context, before any work starts.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter binds and executes the insert once per entity, collecting each returned row id
      // in the same order as the arguments.
      List<Long> _result = __insertionAdapterOfAgentSupplier.insertAndReturnIdsList(agentSupplier);
      // Marks the transaction for commit. It is reached only if every insert succeeded, so an
      // exception skips it and endTransaction rolls the whole batch back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Runs on both success and failure, committing if the transaction was marked successful and
      // rolling back otherwise; without it the transaction would be left open.
      __db.endTransaction();
    }
  }

  /**
   * Updates the row whose id equals the entity's id, inside its own transaction. If no row has
   * that id, nothing changes and no error is raised.
   */
  @Override
  public void updateSupplier(final AgentSupplier agentSupplier) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the entity through the update adapter and executes it; the affected-row count
      // it reports is discarded here.
      __updateAdapterOfAgentSupplier.handle(agentSupplier);
      // Reached only when the update did not throw; an OR ABORT constraint failure skips this and
      // the transaction rolls back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Borrows the shared delete statement, binds the id, and runs the statement in a transaction.
   * Binding happens before beginTransaction, but execution happens only inside it.
   */
  @Override
  public void deleteAgentSupplier(final int id) {
    __db.assertNotSuspendingTransaction();
    // acquire returns the cached compiled statement, or a fresh one if another caller currently
    // holds the cached one, so concurrent calls never share bindings.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAgentSupplier.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows removed, which this method ignores.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release runs after endTransaction, even on failure, so the cached statement is free for
      // the next call, whose bind overwrites the single argument.
      __preparedStmtOfDeleteAgentSupplier.release(_stmt);
    }
  }

  /**
   * Same borrow, bind, execute and release sequence as deleteAgentSupplier, keyed on a String
   * instead of an int.
   */
  @Override
  public void deleteSupplier(final String name) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSupplier.acquire();
    int _argIndex = 1;
    // A null name is bound as SQL NULL. Because name=NULL is never true in SQL, such a call
    // deletes nothing.
    if (name == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, name);
    }
    __db.beginTransaction();
    try {
      // The result of executeUpdateDelete, the number of rows removed, is not reported; zero
      // matches complete normally.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteSupplier.release(_stmt);
    }
  }

  /**
   * Reads every row of agentsupplier with no filter and returns them as a new list; an empty table
   * gives an empty list, not null. Row order is whatever SQLite returns, because the query has no
   * ORDER BY.
   */
  @Override
  public List<AgentSupplier> getAgentSupplier() {
    final String _sql = "SELECT * from agentsupplier";
    // Takes a pooled query object sized for zero arguments; it goes back to the pool in the
    // finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The false flag asks for the cursor as returned rather than a copied one, and the null means
    // the query has no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop. getColumnIndexOrThrow throws
      // if a name is missing from the result, so a table that lacks any of these 32 columns fails
      // here rather than partway through a row.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfSupplierTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "supplier_type_id");
      final int _cursorIndexOfAgentTypesSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "agent_types_slug");
      final int _cursorIndexOfEnterpriseId = CursorUtil.getColumnIndexOrThrow(_cursor, "enterprise_id");
      final int _cursorIndexOfHoId = CursorUtil.getColumnIndexOrThrow(_cursor, "ho_id");
      final int _cursorIndexOfSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "slug");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfCountryId = CursorUtil.getColumnIndexOrThrow(_cursor, "country_id");
      final int _cursorIndexOfStateId = CursorUtil.getColumnIndexOrThrow(_cursor, "state_id");
      final int _cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "city_id");
      final int _cursorIndexOfPincode = CursorUtil.getColumnIndexOrThrow(_cursor, "pincode");
      final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "logo");
      final int _cursorIndexOfPancard = CursorUtil.getColumnIndexOrThrow(_cursor, "pancard");
      final int _cursorIndexOfGst = CursorUtil.getColumnIndexOrThrow(_cursor, "gst");
      final int _cursorIndexOfWebsite = CursorUtil.getColumnIndexOrThrow(_cursor, "website");
      final int _cursorIndexOfIsSubscribe = CursorUtil.getColumnIndexOrThrow(_cursor, "is_subscribe");
      final int _cursorIndexOfMerchantId = CursorUtil.getColumnIndexOrThrow(_cursor, "merchant_id");
      final int _cursorIndexOfCheckDuplicateName = CursorUtil.getColumnIndexOrThrow(_cursor, "check_duplicate_name");
      final int _cursorIndexOfPanImage = CursorUtil.getColumnIndexOrThrow(_cursor, "pan_image");
      final int _cursorIndexOfGstImage = CursorUtil.getColumnIndexOrThrow(_cursor, "gst_image");
      final int _cursorIndexOfTanImage = CursorUtil.getColumnIndexOrThrow(_cursor, "tan_image");
      final int _cursorIndexOfTan = CursorUtil.getColumnIndexOrThrow(_cursor, "tan");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
      final int _cursorIndexOfMerchantName = CursorUtil.getColumnIndexOrThrow(_cursor, "merchant_name");
      final int _cursorIndexOfAgentRegisterTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "agent_register_type_name");
      final int _cursorIndexOfAgentTypesTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "agent_types_title");
      final int _cursorIndexOfAgentTypesId = CursorUtil.getColumnIndexOrThrow(_cursor, "agent_types_id");
      // The capacity comes from the row count, so the list never grows while it is being filled.
      final List<AgentSupplier> _result = new ArrayList<AgentSupplier>(_cursor.getCount());
      // The cursor starts before the first row, so the loop visits each row once and does not run
      // at all for an empty result.
      while (_cursor.moveToNext()) {
        final AgentSupplier _item;
        final int _tmpId;
        // Int columns are read with getInt, which turns SQL NULL into 0. String columns use
        // getString, which returns null for NULL, matching how the insert binds null Strings.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final int _tmpSupplier_type_id;
        _tmpSupplier_type_id = _cursor.getInt(_cursorIndexOfSupplierTypeId);
        final String _tmpAgent_types_slug;
        _tmpAgent_types_slug = _cursor.getString(_cursorIndexOfAgentTypesSlug);
        final String _tmpEnterprise_id;
        _tmpEnterprise_id = _cursor.getString(_cursorIndexOfEnterpriseId);
        final int _tmpHo_id;
        _tmpHo_id = _cursor.getInt(_cursorIndexOfHoId);
        final String _tmpSlug;
        _tmpSlug = _cursor.getString(_cursorIndexOfSlug);
        final String _tmpEmail;
        _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        final String _tmpMobile;
        _tmpMobile = _cursor.getString(_cursorIndexOfMobile);
        final String _tmpAddress;
        _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        final int _tmpCountry_id;
        _tmpCountry_id = _cursor.getInt(_cursorIndexOfCountryId);
        final int _tmpState_id;
        _tmpState_id = _cursor.getInt(_cursorIndexOfStateId);
        final int _tmpCity_id;
        _tmpCity_id = _cursor.getInt(_cursorIndexOfCityId);
        final String _tmpPincode;
        _tmpPincode = _cursor.getString(_cursorIndexOfPincode);
        final String _tmpLogo;
        _tmpLogo = _cursor.getString(_cursorIndexOfLogo);
        final String _tmpPancard;
        _tmpPancard = _cursor.getString(_cursorIndexOfPancard);
        final String _tmpGst;
        _tmpGst = _cursor.getString(_cursorIndexOfGst);
        final String _tmpWebsite;
        _tmpWebsite = _cursor.getString(_cursorIndexOfWebsite);
        final int _tmpIs_subscribe;
        _tmpIs_subscribe = _cursor.getInt(_cursorIndexOfIsSubscribe);
        final int _tmpMerchant_id;
        _tmpMerchant_id = _cursor.getInt(_cursorIndexOfMerchantId);
        final int _tmpCheck_duplicate_name;
        _tmpCheck_duplicate_name = _cursor.getInt(_cursorIndexOfCheckDuplicateName);
        final String _tmpPan_image;
        _tmpPan_image = _cursor.getString(_cursorIndexOfPanImage);
        final String _tmpGst_image;
        _tmpGst_image = _cursor.getString(_cursorIndexOfGstImage);
        final String _tmpTan_image;
        _tmpTan_image = _cursor.getString(_cursorIndexOfTanImage);
        final String _tmpTan;
        _tmpTan = _cursor.getString(_cursorIndexOfTan);
        final String _tmpCountry;
        _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
        final String _tmpState;
        _tmpState = _cursor.getString(_cursorIndexOfState);
        final String _tmpCity;
        _tmpCity = _cursor.getString(_cursorIndexOfCity);
        final String _tmpMerchant_name;
        _tmpMerchant_name = _cursor.getString(_cursorIndexOfMerchantName);
        final String _tmpAgent_register_type_name;
        _tmpAgent_register_type_name = _cursor.getString(_cursorIndexOfAgentRegisterTypeName);
        final String _tmpAgent_types_title;
        _tmpAgent_types_title = _cursor.getString(_cursorIndexOfAgentTypesTitle);
        final int _tmpAgent_types_id;
        _tmpAgent_types_id = _cursor.getInt(_cursorIndexOfAgentTypesId);
        // The constructor arguments must follow this exact order of 32 values. Swapping two values
        // of the same type, such as two String columns, would still compile but would put data in
        // the wrong field.
        _item = new AgentSupplier(_tmpId,_tmpName,_tmpSupplier_type_id,_tmpAgent_types_slug,_tmpEnterprise_id,_tmpHo_id,_tmpSlug,_tmpEmail,_tmpMobile,_tmpAddress,_tmpCountry_id,_tmpState_id,_tmpCity_id,_tmpPincode,_tmpLogo,_tmpPancard,_tmpGst,_tmpWebsite,_tmpIs_subscribe,_tmpMerchant_id,_tmpCheck_duplicate_name,_tmpPan_image,_tmpGst_image,_tmpTan_image,_tmpTan,_tmpCountry,_tmpState,_tmpCity,_tmpMerchant_name,_tmpAgent_register_type_name,_tmpAgent_types_title,_tmpAgent_types_id);
        _result.add(_item);
      }
      // Returned only after every row is mapped; an exception while mapping goes through finally
      // and returns no partial list.
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query run even if mapping throws, so no cursor
      // is left open.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the rows whose agent_types_slug equals slug, using the same column mapping as the
   * unfiltered reader.
   */
  @Override
  public List<AgentSupplier> getAgentSupplier(final String slug) {
    final String _sql = "SELECT * from agentsupplier WHERE agent_types_slug=?";
    // The pooled query is acquired for one argument, and its single placeholder is index 1.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null slug binds SQL NULL. Because agent_types_slug=NULL never matches, the result is then
    // an empty list, even if some rows have a NULL slug.
    if (slug == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, slug);
    }
    __db.assertNotSuspendingTransaction();
    // The query runs only after binding, because the statement executes with whatever argument it
    // holds at this point.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are resolved by name from the SELECT * result, so they stay correct even if the
      // table's column order differs from the constructor's argument order.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfSupplierTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "supplier_type_id");
      final int _cursorIndexOfAgentTypesSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "agent_types_slug");
      final int _cursorIndexOfEnterpriseId = CursorUtil.getColumnIndexOrThrow(_cursor, "enterprise_id");
      final int _cursorIndexOfHoId = CursorUtil.getColumnIndexOrThrow(_cursor, "ho_id");
      final int _cursorIndexOfSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "slug");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfCountryId = CursorUtil.getColumnIndexOrThrow(_cursor, "country_id");
      final int _cursorIndexOfStateId = CursorUtil.getColumnIndexOrThrow(_cursor, "state_id");
      final int _cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "city_id");
      final int _cursorIndexOfPincode = CursorUtil.getColumnIndexOrThrow(_cursor, "pincode");
      final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "logo");
      final int _cursorIndexOfPancard = CursorUtil.getColumnIndexOrThrow(_cursor, "pancard");
      final int _cursorIndexOfGst = CursorUtil.getColumnIndexOrThrow(_cursor, "gst");
      final int _cursorIndexOfWebsite = CursorUtil.getColumnIndexOrThrow(_cursor, "website");
      final int _cursorIndexOfIsSubscribe = CursorUtil.getColumnIndexOrThrow(_cursor, "is_subscribe");
      final int _cursorIndexOfMerchantId = CursorUtil.getColumnIndexOrThrow(_cursor, "merchant_id");
      final int _cursorIndexOfCheckDuplicateName = CursorUtil.getColumnIndexOrThrow(_cursor, "check_duplicate_name");
      final int _cursorIndexOfPanImage = CursorUtil.getColumnIndexOrThrow(_cursor, "pan_image");
      final int _cursorIndexOfGstImage = CursorUtil.getColumnIndexOrThrow(_cursor, "gst_image");
      final int _cursorIndexOfTanImage = CursorUtil.getColumnIndexOrThrow(_cursor, "tan_image");
      final int _cursorIndexOfTan = CursorUtil.getColumnIndexOrThrow(_cursor, "tan");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
      final int _cursorIndexOfMerchantName = CursorUtil.getColumnIndexOrThrow(_cursor, "merchant_name");
      final int _cursorIndexOfAgentRegisterTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "agent_register_type_name");
      final int _cursorIndexOfAgentTypesTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "agent_types_title");
      final int _cursorIndexOfAgentTypesId = CursorUtil.getColumnIndexOrThrow(_cursor, "agent_types_id");
      // Empty when no row matches, never null.
      final List<AgentSupplier> _result = new ArrayList<AgentSupplier>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final AgentSupplier _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final int _tmpSupplier_type_id;
        _tmpSupplier_type_id = _cursor.getInt(_cursorIndexOfSupplierTypeId);
        final String _tmpAgent_types_slug;
        _tmpAgent_types_slug = _cursor.getString(_cursorIndexOfAgentTypesSlug);
        final String _tmpEnterprise_id;
        _tmpEnterprise_id = _cursor.getString(_cursorIndexOfEnterpriseId);
        final int _tmpHo_id;
        _tmpHo_id = _cursor.getInt(_cursorIndexOfHoId);
        final String _tmpSlug;
        _tmpSlug = _cursor.getString(_cursorIndexOfSlug);
        final String _tmpEmail;
        _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        final String _tmpMobile;
        _tmpMobile = _cursor.getString(_cursorIndexOfMobile);
        final String _tmpAddress;
        _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        final int _tmpCountry_id;
        _tmpCountry_id = _cursor.getInt(_cursorIndexOfCountryId);
        final int _tmpState_id;
        _tmpState_id = _cursor.getInt(_cursorIndexOfStateId);
        final int _tmpCity_id;
        _tmpCity_id = _cursor.getInt(_cursorIndexOfCityId);
        final String _tmpPincode;
        _tmpPincode = _cursor.getString(_cursorIndexOfPincode);
        final String _tmpLogo;
        _tmpLogo = _cursor.getString(_cursorIndexOfLogo);
        final String _tmpPancard;
        _tmpPancard = _cursor.getString(_cursorIndexOfPancard);
        final String _tmpGst;
        _tmpGst = _cursor.getString(_cursorIndexOfGst);
        final String _tmpWebsite;
        _tmpWebsite = _cursor.getString(_cursorIndexOfWebsite);
        final int _tmpIs_subscribe;
        _tmpIs_subscribe = _cursor.getInt(_cursorIndexOfIsSubscribe);
        final int _tmpMerchant_id;
        _tmpMerchant_id = _cursor.getInt(_cursorIndexOfMerchantId);
        final int _tmpCheck_duplicate_name;
        _tmpCheck_duplicate_name = _cursor.getInt(_cursorIndexOfCheckDuplicateName);
        final String _tmpPan_image;
        _tmpPan_image = _cursor.getString(_cursorIndexOfPanImage);
        final String _tmpGst_image;
        _tmpGst_image = _cursor.getString(_cursorIndexOfGstImage);
        final String _tmpTan_image;
        _tmpTan_image = _cursor.getString(_cursorIndexOfTanImage);
        final String _tmpTan;
        _tmpTan = _cursor.getString(_cursorIndexOfTan);
        final String _tmpCountry;
        _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
        final String _tmpState;
        _tmpState = _cursor.getString(_cursorIndexOfState);
        final String _tmpCity;
        _tmpCity = _cursor.getString(_cursorIndexOfCity);
        final String _tmpMerchant_name;
        _tmpMerchant_name = _cursor.getString(_cursorIndexOfMerchantName);
        final String _tmpAgent_register_type_name;
        _tmpAgent_register_type_name = _cursor.getString(_cursorIndexOfAgentRegisterTypeName);
        final String _tmpAgent_types_title;
        _tmpAgent_types_title = _cursor.getString(_cursorIndexOfAgentTypesTitle);
        final int _tmpAgent_types_id;
        _tmpAgent_types_id = _cursor.getInt(_cursorIndexOfAgentTypesId);
        // Built with the same 32-argument order as the unfiltered reader, so all three readers
        // must be changed together.
        _item = new AgentSupplier(_tmpId,_tmpName,_tmpSupplier_type_id,_tmpAgent_types_slug,_tmpEnterprise_id,_tmpHo_id,_tmpSlug,_tmpEmail,_tmpMobile,_tmpAddress,_tmpCountry_id,_tmpState_id,_tmpCity_id,_tmpPincode,_tmpLogo,_tmpPancard,_tmpGst,_tmpWebsite,_tmpIs_subscribe,_tmpMerchant_id,_tmpCheck_duplicate_name,_tmpPan_image,_tmpGst_image,_tmpTan_image,_tmpTan,_tmpCountry,_tmpState,_tmpCity,_tmpMerchant_name,_tmpAgent_register_type_name,_tmpAgent_types_title,_tmpAgent_types_id);
        _result.add(_item);
      }
      // A list is returned even when only one row matches; callers must handle zero, one or
      // several entries.
      return _result;
    } finally {
      // Runs before the method returns or on an exception, handing the query object back to the
      // pool for later calls.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks up rows by id and returns a list instead of a single entity, so a missing id gives an
   * empty list rather than null.
   */
  @Override
  public List<AgentSupplier> getAgentSupplier(final int id) {
    // Unlike the insert, this SQL applies no nullif to the parameter.
    final String _sql = "SELECT * from agentsupplier WHERE id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int id widens to long for binding, so passing 0 matches only rows whose stored id is 0.
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    // Same cursor options as the other readers: no copy and no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfSupplierTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "supplier_type_id");
      final int _cursorIndexOfAgentTypesSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "agent_types_slug");
      final int _cursorIndexOfEnterpriseId = CursorUtil.getColumnIndexOrThrow(_cursor, "enterprise_id");
      final int _cursorIndexOfHoId = CursorUtil.getColumnIndexOrThrow(_cursor, "ho_id");
      final int _cursorIndexOfSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "slug");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfCountryId = CursorUtil.getColumnIndexOrThrow(_cursor, "country_id");
      final int _cursorIndexOfStateId = CursorUtil.getColumnIndexOrThrow(_cursor, "state_id");
      final int _cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "city_id");
      final int _cursorIndexOfPincode = CursorUtil.getColumnIndexOrThrow(_cursor, "pincode");
      final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "logo");
      final int _cursorIndexOfPancard = CursorUtil.getColumnIndexOrThrow(_cursor, "pancard");
      final int _cursorIndexOfGst = CursorUtil.getColumnIndexOrThrow(_cursor, "gst");
      final int _cursorIndexOfWebsite = CursorUtil.getColumnIndexOrThrow(_cursor, "website");
      final int _cursorIndexOfIsSubscribe = CursorUtil.getColumnIndexOrThrow(_cursor, "is_subscribe");
      final int _cursorIndexOfMerchantId = CursorUtil.getColumnIndexOrThrow(_cursor, "merchant_id");
      final int _cursorIndexOfCheckDuplicateName = CursorUtil.getColumnIndexOrThrow(_cursor, "check_duplicate_name");
      final int _cursorIndexOfPanImage = CursorUtil.getColumnIndexOrThrow(_cursor, "pan_image");
      final int _cursorIndexOfGstImage = CursorUtil.getColumnIndexOrThrow(_cursor, "gst_image");
      final int _cursorIndexOfTanImage = CursorUtil.getColumnIndexOrThrow(_cursor, "tan_image");
      final int _cursorIndexOfTan = CursorUtil.getColumnIndexOrThrow(_cursor, "tan");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
      final int _cursorIndexOfMerchantName = CursorUtil.getColumnIndexOrThrow(_cursor, "merchant_name");
      final int _cursorIndexOfAgentRegisterTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "agent_register_type_name");
      final int _cursorIndexOfAgentTypesTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "agent_types_title");
      final int _cursorIndexOfAgentTypesId = CursorUtil.getColumnIndexOrThrow(_cursor, "agent_types_id");
      // Sized from the row count, which is zero when the id is absent.
      final List<AgentSupplier> _result = new ArrayList<AgentSupplier>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final AgentSupplier _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final int _tmpSupplier_type_id;
        _tmpSupplier_type_id = _cursor.getInt(_cursorIndexOfSupplierTypeId);
        final String _tmpAgent_types_slug;
        _tmpAgent_types_slug = _cursor.getString(_cursorIndexOfAgentTypesSlug);
        final String _tmpEnterprise_id;
        _tmpEnterprise_id = _cursor.getString(_cursorIndexOfEnterpriseId);
        final int _tmpHo_id;
        _tmpHo_id = _cursor.getInt(_cursorIndexOfHoId);
        final String _tmpSlug;
        _tmpSlug = _cursor.getString(_cursorIndexOfSlug);
        final String _tmpEmail;
        _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        final String _tmpMobile;
        _tmpMobile = _cursor.getString(_cursorIndexOfMobile);
        final String _tmpAddress;
        _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        final int _tmpCountry_id;
        _tmpCountry_id = _cursor.getInt(_cursorIndexOfCountryId);
        final int _tmpState_id;
        _tmpState_id = _cursor.getInt(_cursorIndexOfStateId);
        final int _tmpCity_id;
        _tmpCity_id = _cursor.getInt(_cursorIndexOfCityId);
        final String _tmpPincode;
        _tmpPincode = _cursor.getString(_cursorIndexOfPincode);
        final String _tmpLogo;
        _tmpLogo = _cursor.getString(_cursorIndexOfLogo);
        final String _tmpPancard;
        _tmpPancard = _cursor.getString(_cursorIndexOfPancard);
        final String _tmpGst;
        _tmpGst = _cursor.getString(_cursorIndexOfGst);
        final String _tmpWebsite;
        _tmpWebsite = _cursor.getString(_cursorIndexOfWebsite);
        final int _tmpIs_subscribe;
        _tmpIs_subscribe = _cursor.getInt(_cursorIndexOfIsSubscribe);
        final int _tmpMerchant_id;
        _tmpMerchant_id = _cursor.getInt(_cursorIndexOfMerchantId);
        final int _tmpCheck_duplicate_name;
        _tmpCheck_duplicate_name = _cursor.getInt(_cursorIndexOfCheckDuplicateName);
        final String _tmpPan_image;
        _tmpPan_image = _cursor.getString(_cursorIndexOfPanImage);
        final String _tmpGst_image;
        _tmpGst_image = _cursor.getString(_cursorIndexOfGstImage);
        final String _tmpTan_image;
        _tmpTan_image = _cursor.getString(_cursorIndexOfTanImage);
        final String _tmpTan;
        _tmpTan = _cursor.getString(_cursorIndexOfTan);
        final String _tmpCountry;
        _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
        final String _tmpState;
        _tmpState = _cursor.getString(_cursorIndexOfState);
        final String _tmpCity;
        _tmpCity = _cursor.getString(_cursorIndexOfCity);
        final String _tmpMerchant_name;
        _tmpMerchant_name = _cursor.getString(_cursorIndexOfMerchantName);
        final String _tmpAgent_register_type_name;
        _tmpAgent_register_type_name = _cursor.getString(_cursorIndexOfAgentRegisterTypeName);
        final String _tmpAgent_types_title;
        _tmpAgent_types_title = _cursor.getString(_cursorIndexOfAgentTypesTitle);
        final int _tmpAgent_types_id;
        _tmpAgent_types_id = _cursor.getInt(_cursorIndexOfAgentTypesId);
        // Uses the same positional order as the other two readers; a mismatch in any one of them
        // would mix up fields silently.
        _item = new AgentSupplier(_tmpId,_tmpName,_tmpSupplier_type_id,_tmpAgent_types_slug,_tmpEnterprise_id,_tmpHo_id,_tmpSlug,_tmpEmail,_tmpMobile,_tmpAddress,_tmpCountry_id,_tmpState_id,_tmpCity_id,_tmpPincode,_tmpLogo,_tmpPancard,_tmpGst,_tmpWebsite,_tmpIs_subscribe,_tmpMerchant_id,_tmpCheck_duplicate_name,_tmpPan_image,_tmpGst_image,_tmpTan_image,_tmpTan,_tmpCountry,_tmpState,_tmpCity,_tmpMerchant_name,_tmpAgent_register_type_name,_tmpAgent_types_title,_tmpAgent_types_id);
        _result.add(_item);
      }
      // The list holds every row with this id, in the order the cursor produced them.
      return _result;
    } finally {
      // The cursor is closed before the query object goes back to the pool, and both steps run
      // whether or not mapping succeeded.
      _cursor.close();
      _statement.release();
    }
  }
}
