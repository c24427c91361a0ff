/*
 * Reads and writes RegistrationType rows in SQLite through Room, implementing RegistrationTypeDao
 * on the RoomDatabase passed to the constructor. The constructor builds an insertion adapter and a
 * delete statement once, and every call on this object reuses them. The two reads compile a fresh
 * query each time, walk the cursor and build one RegistrationType per row. Each write runs in its
 * own transaction that commits only if the statement finishes without throwing, and every method
 * first asks Room to check that it is not running inside a suspending transaction.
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

import com.ixravex.roomDB.entity.RegistrationType;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RegistrationTypeDao_Impl implements RegistrationTypeDao {
  private final RoomDatabase __db;

  // Builds the upsert SQL and binds one entity to it. The eight placeholders are filled in the
  // column order listed in createQuery, so a new column has to be added to both the SQL and bind
  // at the same position.
  private final EntityInsertionAdapter<RegistrationType> __insertionAdapterOfRegistrationType;

  // Compiled once and handed out by acquire. Each caller must give it back with release so that
  // the next caller can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteRegistrationType;

  public RegistrationTypeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRegistrationType = new EntityInsertionAdapter<RegistrationType>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means that if a row conflicts on a unique or primary key, SQLite removes the
        // old row and inserts this one instead of failing. Inserting the same key twice therefore
        // keeps only the second version.
        return "INSERT OR REPLACE INTO `RegistrationType` (`id`,`agent_type_slug`,`name`,`status`,`agent_type_id`,`enterprise_id`,`merchant_id`,`agent_type_name`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RegistrationType value) {
        // The id and the four int fields are always bound as numbers. Only the three String fields
        // can become SQL NULL.
        stmt.bindLong(1, value.getId());
        if (value.getAgent_type_slug() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAgent_type_slug());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        stmt.bindLong(4, value.getStatus());
        stmt.bindLong(5, value.getAgent_type_id());
        stmt.bindLong(6, value.getEnterprise_id());
        stmt.bindLong(7, value.getMerchant_id());
        if (value.getAgent_type_name() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getAgent_type_name());
        }
      }
    };
    this.__preparedStmtOfDeleteRegistrationType = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE from registrationType";
        return _query;
      }
    };
  }

  // Inserts every given entity in one transaction and returns their row ids in argument order. If
  // any insert throws, setTransactionSuccessful is skipped and endTransaction rolls back the whole
  // batch, so none of the rows are kept.
  @Override
  public List<Long> insertRegType(RegistrationType... registrationType) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfRegistrationType.insertAndReturnIdsList(registrationType);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Empties the whole table. The statement is released in finally after endTransaction, so it goes
  // back for reuse even when the delete throws.
  @Override
  public void deleteRegistrationType() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRegistrationType.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteRegistrationType.release(_stmt);
    }
  }

  @Override
  public List<RegistrationType> getRegistrationTypeDao() {
    // The table name differs in case from the INSERT's `RegistrationType`. SQLite table names are
    // case-insensitive, so both refer to the same table.
    final String _sql = "SELECT * from registrationType";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false means the cursor is used directly rather than copied first. The finally block below
    // closes it and releases the pooled query, whatever happens in the loop.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop, so SELECT * does not depend
      // on column order. A missing column throws here rather than filling the wrong field.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAgentTypeSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "agent_type_slug");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfAgentTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "agent_type_id");
      final int _cursorIndexOfEnterpriseId = CursorUtil.getColumnIndexOrThrow(_cursor, "enterprise_id");
      final int _cursorIndexOfMerchantId = CursorUtil.getColumnIndexOrThrow(_cursor, "merchant_id");
      final int _cursorIndexOfAgentTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "agent_type_name");
      final List<RegistrationType> _result = new ArrayList<RegistrationType>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RegistrationType _item;
        final int _tmpId;
        // On a NULL column, getInt gives 0 and getString gives null, so a NULL id or status
        // reaches the entity as 0.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpAgent_type_slug;
        _tmpAgent_type_slug = _cursor.getString(_cursorIndexOfAgentTypeSlug);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final int _tmpAgent_type_id;
        _tmpAgent_type_id = _cursor.getInt(_cursorIndexOfAgentTypeId);
        final int _tmpEnterprise_id;
        _tmpEnterprise_id = _cursor.getInt(_cursorIndexOfEnterpriseId);
        final int _tmpMerchant_id;
        _tmpMerchant_id = _cursor.getInt(_cursorIndexOfMerchantId);
        final String _tmpAgent_type_name;
        _tmpAgent_type_name = _cursor.getString(_cursorIndexOfAgentTypeName);
        _item = new RegistrationType(_tmpId,_tmpAgent_type_slug,_tmpName,_tmpStatus,_tmpAgent_type_id,_tmpEnterprise_id,_tmpMerchant_id,_tmpAgent_type_name);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every row whose agent_type_slug equals the argument; the query sets no order. A null
  // argument is bound as SQL NULL, and agent_type_slug=NULL is never true in SQL, so the result is
  // an empty list rather than the rows that have a null slug.
  @Override
  public List<RegistrationType> getRegType(String agentTypeSlug) {
    final String _sql = "SELECT * from registrationType WHERE agent_type_slug=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (agentTypeSlug == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, agentTypeSlug);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAgentTypeSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "agent_type_slug");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfAgentTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "agent_type_id");
      final int _cursorIndexOfEnterpriseId = CursorUtil.getColumnIndexOrThrow(_cursor, "enterprise_id");
      final int _cursorIndexOfMerchantId = CursorUtil.getColumnIndexOrThrow(_cursor, "merchant_id");
      final int _cursorIndexOfAgentTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "agent_type_name");
      // This mapping matches getRegistrationTypeDao field for field. A column change has to be
      // made in both loops and in the insert binder.
      final List<RegistrationType> _result = new ArrayList<RegistrationType>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RegistrationType _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpAgent_type_slug;
        _tmpAgent_type_slug = _cursor.getString(_cursorIndexOfAgentTypeSlug);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final int _tmpAgent_type_id;
        _tmpAgent_type_id = _cursor.getInt(_cursorIndexOfAgentTypeId);
        final int _tmpEnterprise_id;
        _tmpEnterprise_id = _cursor.getInt(_cursorIndexOfEnterpriseId);
        final int _tmpMerchant_id;
        _tmpMerchant_id = _cursor.getInt(_cursorIndexOfMerchantId);
        final String _tmpAgent_type_name;
        _tmpAgent_type_name = _cursor.getString(_cursorIndexOfAgentTypeName);
        _item = new RegistrationType(_tmpId,_tmpAgent_type_slug,_tmpName,_tmpStatus,_tmpAgent_type_id,_tmpEnterprise_id,_tmpMerchant_id,_tmpAgent_type_name);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
