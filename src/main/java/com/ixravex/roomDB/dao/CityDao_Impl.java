/*
 * Writes and reads City rows through Room. insertCity writes any number of cities in one
 * transaction and returns their row ids, while getCity reads the whole table into a list.
 */
package com.ixravex.roomDB.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixravex.roomDB.entity.City;

import java.util.ArrayList;
import java.util.List;

/**
 * Data access for City rows.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CityDao_Impl implements CityDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<City> __insertionAdapterOfCity;

  public CityDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCity = new EntityInsertionAdapter<City>(__db) {
      @Override
      public String createQuery() {
        // The id is bound as given, 0 included; a row that clashes on a key is deleted and this
        // one is written in its place.
        return "INSERT OR REPLACE INTO `City` (`id`,`name`,`state_id`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, City value) {
        stmt.bindLong(1, value.getId());
        // A null name is stored as SQL NULL.
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        stmt.bindLong(3, value.getState_id());
      }
    };
  }

  @Override
  public List<Long> insertCity(final City... city) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Ids come back in the order the cities were passed; if one insert throws, it does so before
      // setTransactionSuccessful, so none of the cities is kept.
      List<Long> _result = __insertionAdapterOfCity.insertAndReturnIdsList(city);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<City> getCity() {
    final String _sql = "SELECT * FROM City";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfStateId = CursorUtil.getColumnIndexOrThrow(_cursor, "state_id");
      // The list is sized to the row count; an empty table gives an empty list, never null.
      final List<City> _result = new ArrayList<City>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final City _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final int _tmpState_id;
        _tmpState_id = _cursor.getInt(_cursorIndexOfStateId);
        _item = new City(_tmpId,_tmpName,_tmpState_id);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor and the pooled query are released even when reading fails.
      _cursor.close();
      _statement.release();
    }
  }
}
