/*
 * Stores, clears and lists Enterprise rows, each an id and a name, through Room. Inserts and the
 * delete each run in their own transaction, while the list query reads every row with no filter.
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

import com.ixravex.roomDB.entity.Enterprise;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the database plus one insert adapter and one delete statement, both built once in the
 * constructor and reused by each call.
 */
@SuppressWarnings("unchecked")
public final class EnterpriseDao_Impl implements EnterpriseDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<Enterprise> __insertionAdapterOfEnterprise;

    private final SharedSQLiteStatement __preparedStmtOfDeleteEnterprise;

    public EnterpriseDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfEnterprise = new EntityInsertionAdapter<Enterprise>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL, so an Enterprise built with id 0 is
                // inserted without an explicit key. Any other id is written as given and, through
                // OR REPLACE, replaces a conflicting row with that id.
                return "INSERT OR REPLACE INTO `Enterprise` (`id`,`name`) VALUES (nullif(?, 0),?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Enterprise value) {
                stmt.bindLong(1, value.getId());
                if (value.getName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getName());
                }
            }
        };
        this.__preparedStmtOfDeleteEnterprise = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // There is no WHERE clause, so this removes every enterprise row.
                final String _query = "DELETE from enterprise";
                return _query;
            }
        };
    }

    /**
     * Inserts all the given rows in one transaction and returns their row ids in argument order;
     * if one insert throws, every row of the call is rolled back.
     */
    @Override
    public List<Long> insertEnterpriseData(final Enterprise... enterprise) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            List<Long> _result = __insertionAdapterOfEnterprise.insertAndReturnIdsList(enterprise);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * The delete takes no parameters, so nothing is bound before it runs; the statement is
     * released in finally even if the delete throws.
     */
    @Override
    public void deleteEnterprise() {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteEnterprise.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteEnterprise.release(_stmt);
        }
    }

    /**
     * Returns all rows as new Enterprise objects in the order SQLite yields them, since the query
     * has no ORDER BY; an empty table gives an empty list.
     */
    @Override
    public List<Enterprise> getEnterpriseList() {
        final String _sql = "SELECT * FROM enterprise";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final List<Enterprise> _result = new ArrayList<Enterprise>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final Enterprise _item;
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                _item = new Enterprise(_tmpId,_tmpName);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closes the cursor and releases the pooled query even if reading a row throws.
            _cursor.close();
            _statement.release();
        }
    }
}
