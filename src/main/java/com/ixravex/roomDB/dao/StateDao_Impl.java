/*
 * Stores states per country in the State table, with each state's list of cities packed into one
 * text column, implementing StateDao on the RoomDatabase passed to the constructor. A
 * TypeConvertersCity owned by this object turns the city list into a string when binding an insert
 * and back into a list when reading rows. The insert adapter and both delete statements are
 * prepared once and reused. Reads by country compile a fresh query ordered by name, and each write
 * runs in its own transaction.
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

import com.ixravex.roomDB.entity.City;
import com.ixravex.roomDB.entity.State;
import com.ixravex.utils.TypeConvertersCity;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class StateDao_Impl implements StateDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<State> __insertionAdapterOfState;

  // The same instance is used in both directions, so whatever cityListToString writes must be
  // readable by stringToCityList, or stored states come back with the wrong cities.
  private final TypeConvertersCity __typeConvertersCity = new TypeConvertersCity();

  private final SharedSQLiteStatement __preparedStmtOfDeleteState;

  // A separate shared statement for the country-filtered delete. Each deleteState overload keeps
  // its own compiled SQL.
  private final SharedSQLiteStatement __preparedStmtOfDeleteState_1;

  public StateDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfState = new EntityInsertionAdapter<State>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `State` (`id`,`name`,`country_id`,`city`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, State value) {
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        stmt.bindLong(3, value.getCountry_id());
        // The converter's result decides the binding: a null string is stored as SQL NULL, and
        // anything else as text.
        final String _tmp;
        _tmp = __typeConvertersCity.cityListToString(value.getCity());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
      }
    };
    this.__preparedStmtOfDeleteState = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE from state";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteState_1 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE from state WHERE country_id=?";
        return _query;
      }
    };
  }

  @Override
  public List<Long> insertState(State... state) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfState.insertAndReturnIdsList(state);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Clears the table for every country, in one transaction.
  @Override
  public void deleteState() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteState.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteState.release(_stmt);
    }
  }

  // Removes only the states of the given country. A country with no states deletes nothing.
  @Override
  public void deleteState(int country_id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteState_1.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, country_id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteState_1.release(_stmt);
    }
  }

  @Override
  public List<State> getState(int country_id) {
    // Unless the column declares another collation, the name order is SQLite's binary text order,
    // so "Zeta" sorts before "alpha".
    final String _sql = "SELECT * from state WHERE country_id=? ORDER BY name ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, country_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfCountryId = CursorUtil.getColumnIndexOrThrow(_cursor, "country_id");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
      final List<State> _result = new ArrayList<State>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final State _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final int _tmpCountry_id;
        _tmpCountry_id = _cursor.getInt(_cursorIndexOfCountryId);
        final ArrayList<City> _tmpCity;
        final String _tmp;
        // A NULL city column reaches the converter as null, and stringToCityList alone decides
        // what list, if any, comes back.
        _tmp = _cursor.getString(_cursorIndexOfCity);
        _tmpCity = __typeConvertersCity.stringToCityList(_tmp);
        _item = new State(_tmpId,_tmpName,_tmpCountry_id,_tmpCity);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
