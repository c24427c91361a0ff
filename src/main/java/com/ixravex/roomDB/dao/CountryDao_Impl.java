/*
 * Writes, reads and clears Country rows through Room. insertCountry stores any number of countries
 * in one transaction and returns their row ids. getCountry reads either the whole table or the
 * rows with one id, and deleteCountry empties the table. Writes commit only once
 * setTransactionSuccessful runs, so an exception rolls them back.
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

import com.ixravex.roomDB.entity.Country;

import java.util.ArrayList;
import java.util.List;

/**
 * Data access for Country rows.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CountryDao_Impl implements CountryDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Country> __insertionAdapterOfCountry;

  // A shared compiled DELETE, acquired and released around each deleteCountry call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteCountry;

  public CountryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCountry = new EntityInsertionAdapter<Country>(__db) {
      @Override
      public String createQuery() {
        // The id is bound as given, 0 included; a row that clashes on a key is deleted and
        // replaced by this one.
        return "INSERT OR REPLACE INTO `Country` (`id`,`name`,`country_code`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Country value) {
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        // The name and country_code are each stored as SQL NULL when null.
        if (value.getCountry_code() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCountry_code());
        }
      }
    };
    this.__preparedStmtOfDeleteCountry = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Country";
        return _query;
      }
    };
  }

  @Override
  public List<Long> insertCountry(final Country... country) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns one row id per country, in the order passed; a call with no countries returns an
      // empty list.
      List<Long> _result = __insertionAdapterOfCountry.insertAndReturnIdsList(country);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Country> getCountry() {
    // There is no filter and no ORDER BY, so rows come in whatever order SQLite returns them.
    final String _sql = "SELECT * FROM Country";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "country_code");
      // An empty table yields an empty list, not null.
      final List<Country> _result = new ArrayList<Country>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Country _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpCountry_code;
        _tmpCountry_code = _cursor.getString(_cursorIndexOfCountryCode);
        _item = new Country(_tmpId,_tmpName,_tmpCountry_code);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Country> getCountry(final int id) {
    // Returns a list rather than one Country, and the list is empty when no row has that id.
    final String _sql = "SELECT * FROM Country WHERE id=?";
    // The single placeholder is bound to id below, and the pooled query is released in the finally
    // block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "country_code");
      final List<Country> _result = new ArrayList<Country>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Country _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpCountry_code;
        _tmpCountry_code = _cursor.getString(_cursorIndexOfCountryCode);
        _item = new Country(_tmpId,_tmpName,_tmpCountry_code);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteCountry() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released after endTransaction, even if
    // the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCountry.acquire();
    __db.beginTransaction();
    try {
      // With no WHERE clause, every Country row is removed; the count of removed rows is dropped.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      // Rolls back unless setTransactionSuccessful ran, so a failed delete leaves the rows in
      // place.
      __db.endTransaction();
      __preparedStmtOfDeleteCountry.release(_stmt);
    }
  }
}
