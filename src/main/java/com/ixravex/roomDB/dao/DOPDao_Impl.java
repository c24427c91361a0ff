/*
 * Stores, deletes and reads DOP rows for one user_id at a time through Room, and reads
 * AccountHeadCrDrDOP rows by slug and user. Writes use one insertion adapter whose 24 positional
 * parameters follow the column list of its INSERT. Five list-valued fields are turned into text by
 * the converter fields on the way in. The read methods turn the same columns back through the same
 * converters, so each list column's stored text must be a form the matching stringToPettyCashList
 * accepts. Each write runs in its own transaction, and each read takes a pooled query, walks the
 * cursor into a new list, then closes and releases both in finally.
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

import com.ixravex.roomDB.entity.AccountHeadCrDrDOP;
import com.ixravex.roomDB.entity.CrDrItem;
import com.ixravex.roomDB.entity.DOP;
import com.ixravex.roomDB.entity.DOPAmount;
import com.ixravex.roomDB.entity.PaymentMode;
import com.ixravex.roomDB.entity.TransactionStatus;
import com.ixravex.utils.TypeConvertersCrDr;
import com.ixravex.utils.TypeConvertersDop;
import com.ixravex.utils.TypeConvertersDopType;
import com.ixravex.utils.TypeConvertersPaymentMode;
import com.ixravex.utils.TypeConvertersTransactionStatus;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the database, one prepared insert and one prepared delete built once in the constructor,
 * and one converter instance per list type; every call on this object reuses these same instances.
 */
@SuppressWarnings("unchecked")
public final class DOPDao_Impl implements DOPDao {
    /**
     * Database that every statement, transaction and query in this class runs on; it is set once
     * in the constructor.
     */
    private final RoomDatabase __db;

    /**
     * Writes DOP rows with INSERT OR REPLACE, so a row that conflicts on a key or unique column is
     * replaced instead of making the insert fail.
     */
    private final EntityInsertionAdapter<DOP> __insertionAdapterOfDOP;

    /**
     * Converts the transaction_status list to and from its text column, in bind and in both DOP
     * reads.
     */
    private final TypeConvertersTransactionStatus __typeConvertersTransactionStatus = new TypeConvertersTransactionStatus();

    /**
     * Converts the payment_modes list, which is column 16 on write.
     */
    private final TypeConvertersPaymentMode __typeConvertersPaymentMode = new TypeConvertersPaymentMode();

    /**
     * Converts the dop_amt list of DOPAmount, which is column 17 on write.
     */
    private final TypeConvertersDopType __typeConvertersDopType = new TypeConvertersDopType();

    /**
     * One converter serves both the dr and cr columns, for writing and for reading, so both
     * columns share a single text format.
     */
    private final TypeConvertersCrDr __typeConvertersCrDr = new TypeConvertersCrDr();

    /**
     * Used only by getDOPBySlugDrCr, to rebuild the DOP list stored as text in the dop column of
     * accountheadcrdrdop.
     */
    private final TypeConvertersDop __typeConvertersDop = new TypeConvertersDop();

    /**
     * Reusable parameterised delete; each caller acquires it, binds user_id, and must release it
     * afterwards.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteDOP;

    /**
     * Builds the insert adapter and the delete statement against the given database; the
     * converters are already set up by their field initialisers.
     */
    public DOPDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfDOP = new EntityInsertionAdapter<DOP>(__db) {
            @Override
            public String createQuery() {
                // The column order here fixes the parameter index that each call in bind uses: id
                // is 1 and contra_account_head is 24. Adding or reordering a column means changing
                // both this list and every index in bind. The id is bound as given, with no
                // nullif, so an id of 0 is stored as 0 and is not generated.
                return "INSERT OR REPLACE INTO `DOP` (`id`,`user_id`,`dop_id`,`title`,`slug`,`dop_name`,`dr_type`,`cr_type`,`dr_agent_type_id`,`cr_agent_type_id`,`dr_agent_type`,`cr_agent_type`,`dr_account_group`,`cr_account_group`,`transaction_status`,`payment_modes`,`dop_amt`,`dr`,`cr`,`transaction_type_id`,`main_menu_id`,`menu_id`,`isSelected`,`contra_account_head`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, DOP value) {
                // The first three values go in as integers with no null branch; the text columns
                // below bind NULL themselves when the field is null.
                stmt.bindLong(1, value.getId());
                stmt.bindLong(2, value.getUser_id());
                stmt.bindLong(3, value.getDop_id());
                // Each nullable text field binds SQL NULL explicitly, because bindString does not
                // accept a null value.
                if (value.getTitle() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getTitle());
                }
                if (value.getSlug() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getSlug());
                }
                if (value.getDop_name() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getDop_name());
                }
                if (value.getDr_type() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getDr_type());
                }
                if (value.getCr_type() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getCr_type());
                }
                // The agent type ids at 9 and 10 sit between the type strings and the agent type
                // strings, matching the column list.
                stmt.bindLong(9, value.getDr_agent_type_id());
                stmt.bindLong(10, value.getCr_agent_type_id());
                if (value.getDr_agent_type() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getDr_agent_type());
                }
                if (value.getCr_agent_type() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getCr_agent_type());
                }
                // The account groups at 13 and 14 are bound as integers.
                stmt.bindLong(13, value.getDr_account_group());
                stmt.bindLong(14, value.getCr_account_group());
                final String _tmp;
                // Each list field becomes a single text value through its converter. A null result
                // from the converter is stored as NULL, and the read path later passes that back
                // to the same converter's stringToPettyCashList.
                _tmp = __typeConvertersTransactionStatus.pettyCashListToString(value.getTransaction_status());
                if (_tmp == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, _tmp);
                }
                final String _tmp_1;
                _tmp_1 = __typeConvertersPaymentMode.pettyCashListToString(value.getPayment_modes());
                if (_tmp_1 == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, _tmp_1);
                }
                final String _tmp_2;
                _tmp_2 = __typeConvertersDopType.pettyCashListToString(value.getDop_amt());
                if (_tmp_2 == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, _tmp_2);
                }
                final String _tmp_3;
                // dr and cr use the same converter and go to 18 and 19; swapping the indices would
                // silently swap the two lists on every round trip.
                _tmp_3 = __typeConvertersCrDr.pettyCashListToString(value.getDr());
                if (_tmp_3 == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, _tmp_3);
                }
                final String _tmp_4;
                _tmp_4 = __typeConvertersCrDr.pettyCashListToString(value.getCr());
                if (_tmp_4 == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, _tmp_4);
                }
                // The three menu and transaction type ids at 20 to 22 are integers.
                stmt.bindLong(20, value.getTransaction_type_id());
                stmt.bindLong(21, value.getMain_menu_id());
                stmt.bindLong(22, value.getMenu_id());
                final int _tmp_5;
                // SQLite has no boolean column type, so isSelected is stored as 1 for true and 0
                // for false; getDOP turns it back with != 0.
                _tmp_5 = value.isSelected() ? 1 : 0;
                stmt.bindLong(23, _tmp_5);
                // contra_account_head is the last of the 24 parameters, matching the last column
                // of the INSERT.
                stmt.bindLong(24, value.getContra_account_head());
            }
        };
        this.__preparedStmtOfDeleteDOP = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Deletes every DOP row of the given user and leaves other users' rows in place.
                final String _query = "DELETE from dop WHERE user_id=?";
                return _query;
            }
        };
    }

    /**
     * Inserts all the given DOPs in one transaction and returns their row ids in argument order.
     * If any insert throws, setTransactionSuccessful is skipped and endTransaction rolls back
     * every row of the call, so none of them is kept.
     */
    @Override
    public List<Long> insertDOP(final DOP... listDop) {
        // Room's guard that throws if this blocking call is made inside a suspending transaction.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            List<Long> _result = __insertionAdapterOfDOP.insertAndReturnIdsList(listDop);
            // Marks the transaction for commit; the endTransaction in finally then commits, or
            // rolls back if this line was never reached.
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Binds user_id to the shared delete statement and runs it inside a transaction. Zero matching
     * rows is not an error, and nothing is returned to say how many rows went.
     */
    @Override
    public void deleteDOP(final int user_id) {
        __db.assertNotSuspendingTransaction();
        // Takes the shared delete statement; it stays taken until the release in finally, which
        // runs after endTransaction even if the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDOP.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, user_id);
        __db.beginTransaction();
        try {
            // Runs the bound DELETE; the count of removed rows it returns is discarded.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteDOP.release(_stmt);
        }
    }

    /**
     * Returns every DOP row of one user, with each column mapped back into the DOP constructor. No
     * matching rows gives an empty list, never null.
     */
    @Override
    public List<DOP> getDOP(final int user_id) {
        final String _sql = "SELECT * from dop WHERE user_id=?";
        // Pooled query sized for one argument; it must be released, which the finally block does.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, user_id);
        __db.assertNotSuspendingTransaction();
        // false asks for the cursor as it is, without copying it into memory, and null means no
        // cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Columns are looked up by name once, before the loop, so SELECT * column order does
            // not matter; a missing column throws here before any row is read.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
            final int _cursorIndexOfDopId = CursorUtil.getColumnIndexOrThrow(_cursor, "dop_id");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "slug");
            final int _cursorIndexOfDopName = CursorUtil.getColumnIndexOrThrow(_cursor, "dop_name");
            final int _cursorIndexOfDrType = CursorUtil.getColumnIndexOrThrow(_cursor, "dr_type");
            final int _cursorIndexOfCrType = CursorUtil.getColumnIndexOrThrow(_cursor, "cr_type");
            final int _cursorIndexOfDrAgentTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "dr_agent_type_id");
            final int _cursorIndexOfCrAgentTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "cr_agent_type_id");
            final int _cursorIndexOfDrAgentType = CursorUtil.getColumnIndexOrThrow(_cursor, "dr_agent_type");
            final int _cursorIndexOfCrAgentType = CursorUtil.getColumnIndexOrThrow(_cursor, "cr_agent_type");
            final int _cursorIndexOfDrAccountGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "dr_account_group");
            final int _cursorIndexOfCrAccountGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "cr_account_group");
            final int _cursorIndexOfTransactionStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "transaction_status");
            final int _cursorIndexOfPaymentModes = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_modes");
            final int _cursorIndexOfDopAmt = CursorUtil.getColumnIndexOrThrow(_cursor, "dop_amt");
            final int _cursorIndexOfDr = CursorUtil.getColumnIndexOrThrow(_cursor, "dr");
            final int _cursorIndexOfCr = CursorUtil.getColumnIndexOrThrow(_cursor, "cr");
            final int _cursorIndexOfTransactionTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "transaction_type_id");
            final int _cursorIndexOfMainMenuId = CursorUtil.getColumnIndexOrThrow(_cursor, "main_menu_id");
            final int _cursorIndexOfMenuId = CursorUtil.getColumnIndexOrThrow(_cursor, "menu_id");
            final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
            final int _cursorIndexOfContraAccountHead = CursorUtil.getColumnIndexOrThrow(_cursor, "contra_account_head");
            // The list is presized to the row count, so the loop adds rows without growing it.
            final List<DOP> _result = new ArrayList<DOP>(_cursor.getCount());
            // moveToNext starts before the first row, so every row, including the first, is
            // visited exactly once.
            while(_cursor.moveToNext()) {
                final DOP _item;
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final int _tmpUser_id;
                _tmpUser_id = _cursor.getInt(_cursorIndexOfUserId);
                final int _tmpDop_id;
                _tmpDop_id = _cursor.getInt(_cursorIndexOfDopId);
                final String _tmpTitle;
                // getString returns null for a NULL column, so a null text field written by bind
                // reads back as null.
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                final String _tmpSlug;
                _tmpSlug = _cursor.getString(_cursorIndexOfSlug);
                final String _tmpDop_name;
                _tmpDop_name = _cursor.getString(_cursorIndexOfDopName);
                final String _tmpDr_type;
                _tmpDr_type = _cursor.getString(_cursorIndexOfDrType);
                final String _tmpCr_type;
                _tmpCr_type = _cursor.getString(_cursorIndexOfCrType);
                final int _tmpDr_agent_type_id;
                // Integer columns are read with getInt; a NULL here reads as 0.
                _tmpDr_agent_type_id = _cursor.getInt(_cursorIndexOfDrAgentTypeId);
                final int _tmpCr_agent_type_id;
                _tmpCr_agent_type_id = _cursor.getInt(_cursorIndexOfCrAgentTypeId);
                final String _tmpDr_agent_type;
                _tmpDr_agent_type = _cursor.getString(_cursorIndexOfDrAgentType);
                final String _tmpCr_agent_type;
                _tmpCr_agent_type = _cursor.getString(_cursorIndexOfCrAgentType);
                final int _tmpDr_account_group;
                _tmpDr_account_group = _cursor.getInt(_cursorIndexOfDrAccountGroup);
                final int _tmpCr_account_group;
                _tmpCr_account_group = _cursor.getInt(_cursorIndexOfCrAccountGroup);
                final ArrayList<TransactionStatus> _tmpTransaction_status;
                final String _tmp;
                _tmp = _cursor.getString(_cursorIndexOfTransactionStatus);
                // The stored text goes back through the same converter that wrote it. What comes
                // back for a NULL column depends on that converter's stringToPettyCashList.
                _tmpTransaction_status = __typeConvertersTransactionStatus.stringToPettyCashList(_tmp);
                final ArrayList<PaymentMode> _tmpPayment_modes;
                final String _tmp_1;
                _tmp_1 = _cursor.getString(_cursorIndexOfPaymentModes);
                _tmpPayment_modes = __typeConvertersPaymentMode.stringToPettyCashList(_tmp_1);
                final ArrayList<DOPAmount> _tmpDop_amt;
                final String _tmp_2;
                _tmp_2 = _cursor.getString(_cursorIndexOfDopAmt);
                _tmpDop_amt = __typeConvertersDopType.stringToPettyCashList(_tmp_2);
                final ArrayList<CrDrItem> _tmpDr;
                final String _tmp_3;
                _tmp_3 = _cursor.getString(_cursorIndexOfDr);
                // dr and cr are read through the shared CrDr converter, mirroring bind.
                _tmpDr = __typeConvertersCrDr.stringToPettyCashList(_tmp_3);
                final ArrayList<CrDrItem> _tmpCr;
                final String _tmp_4;
                _tmp_4 = _cursor.getString(_cursorIndexOfCr);
                _tmpCr = __typeConvertersCrDr.stringToPettyCashList(_tmp_4);
                final int _tmpTransaction_type_id;
                _tmpTransaction_type_id = _cursor.getInt(_cursorIndexOfTransactionTypeId);
                final int _tmpMain_menu_id;
                _tmpMain_menu_id = _cursor.getInt(_cursorIndexOfMainMenuId);
                final int _tmpMenu_id;
                _tmpMenu_id = _cursor.getInt(_cursorIndexOfMenuId);
                final boolean _tmpIsSelected;
                final int _tmp_5;
                _tmp_5 = _cursor.getInt(_cursorIndexOfIsSelected);
                // Any nonzero value reads as true: a stored 1 gives true and a stored 0 gives
                // false.
                _tmpIsSelected = _tmp_5 != 0;
                final int _tmpContra_account_head;
                _tmpContra_account_head = _cursor.getInt(_cursorIndexOfContraAccountHead);
                // Arguments follow the DOP constructor's parameter order, which must match the 24
                // values read above.
                _item = new DOP(_tmpId,_tmpUser_id,_tmpDop_id,_tmpTitle,_tmpSlug,_tmpDop_name,_tmpDr_type,_tmpCr_type,_tmpDr_agent_type_id,_tmpCr_agent_type_id,_tmpDr_agent_type,_tmpCr_agent_type,_tmpDr_account_group,_tmpCr_account_group,_tmpTransaction_status,_tmpPayment_modes,_tmpDop_amt,_tmpDr,_tmpCr,_tmpTransaction_type_id,_tmpMain_menu_id,_tmpMenu_id,_tmpIsSelected,_tmpContra_account_head);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closing the cursor and releasing the pooled query in finally frees both even when
            // mapping a row throws.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Uses the same mapping as getDOP, also filtered by slug. A null slug binds NULL, and since
     * slug = NULL is never true in SQL, such a call returns an empty list rather than the rows
     * whose slug is NULL.
     */
    @Override
    public List<DOP> getDOPBySlug(final String slug, final int user_id) {
        final String _sql = "SELECT * from dop WHERE slug=? AND user_id=?";
        // Two arguments, in SQL order: slug at 1 and user_id at 2.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (slug == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, slug);
        }
        _argIndex = 2;
        _statement.bindLong(_argIndex, user_id);
        __db.assertNotSuspendingTransaction();
        // Runs the query on the calling thread; the column index lookups below match the ones in
        // getDOP.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
            final int _cursorIndexOfDopId = CursorUtil.getColumnIndexOrThrow(_cursor, "dop_id");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "slug");
            final int _cursorIndexOfDopName = CursorUtil.getColumnIndexOrThrow(_cursor, "dop_name");
            final int _cursorIndexOfDrType = CursorUtil.getColumnIndexOrThrow(_cursor, "dr_type");
            final int _cursorIndexOfCrType = CursorUtil.getColumnIndexOrThrow(_cursor, "cr_type");
            final int _cursorIndexOfDrAgentTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "dr_agent_type_id");
            final int _cursorIndexOfCrAgentTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "cr_agent_type_id");
            final int _cursorIndexOfDrAgentType = CursorUtil.getColumnIndexOrThrow(_cursor, "dr_agent_type");
            final int _cursorIndexOfCrAgentType = CursorUtil.getColumnIndexOrThrow(_cursor, "cr_agent_type");
            final int _cursorIndexOfDrAccountGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "dr_account_group");
            final int _cursorIndexOfCrAccountGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "cr_account_group");
            final int _cursorIndexOfTransactionStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "transaction_status");
            final int _cursorIndexOfPaymentModes = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_modes");
            final int _cursorIndexOfDopAmt = CursorUtil.getColumnIndexOrThrow(_cursor, "dop_amt");
            final int _cursorIndexOfDr = CursorUtil.getColumnIndexOrThrow(_cursor, "dr");
            final int _cursorIndexOfCr = CursorUtil.getColumnIndexOrThrow(_cursor, "cr");
            final int _cursorIndexOfTransactionTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "transaction_type_id");
            final int _cursorIndexOfMainMenuId = CursorUtil.getColumnIndexOrThrow(_cursor, "main_menu_id");
            final int _cursorIndexOfMenuId = CursorUtil.getColumnIndexOrThrow(_cursor, "menu_id");
            final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
            final int _cursorIndexOfContraAccountHead = CursorUtil.getColumnIndexOrThrow(_cursor, "contra_account_head");
            // Presized to the row count, as in getDOP.
            final List<DOP> _result = new ArrayList<DOP>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final DOP _item;
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final int _tmpUser_id;
                _tmpUser_id = _cursor.getInt(_cursorIndexOfUserId);
                final int _tmpDop_id;
                _tmpDop_id = _cursor.getInt(_cursorIndexOfDopId);
                final String _tmpTitle;
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                final String _tmpSlug;
                _tmpSlug = _cursor.getString(_cursorIndexOfSlug);
                final String _tmpDop_name;
                _tmpDop_name = _cursor.getString(_cursorIndexOfDopName);
                final String _tmpDr_type;
                _tmpDr_type = _cursor.getString(_cursorIndexOfDrType);
                final String _tmpCr_type;
                _tmpCr_type = _cursor.getString(_cursorIndexOfCrType);
                final int _tmpDr_agent_type_id;
                _tmpDr_agent_type_id = _cursor.getInt(_cursorIndexOfDrAgentTypeId);
                final int _tmpCr_agent_type_id;
                _tmpCr_agent_type_id = _cursor.getInt(_cursorIndexOfCrAgentTypeId);
                final String _tmpDr_agent_type;
                _tmpDr_agent_type = _cursor.getString(_cursorIndexOfDrAgentType);
                final String _tmpCr_agent_type;
                _tmpCr_agent_type = _cursor.getString(_cursorIndexOfCrAgentType);
                final int _tmpDr_account_group;
                _tmpDr_account_group = _cursor.getInt(_cursorIndexOfDrAccountGroup);
                final int _tmpCr_account_group;
                _tmpCr_account_group = _cursor.getInt(_cursorIndexOfCrAccountGroup);
                final ArrayList<TransactionStatus> _tmpTransaction_status;
                final String _tmp;
                _tmp = _cursor.getString(_cursorIndexOfTransactionStatus);
                // The list columns decode through the same converter instances that bind used, so
                // both methods see the same format.
                _tmpTransaction_status = __typeConvertersTransactionStatus.stringToPettyCashList(_tmp);
                final ArrayList<PaymentMode> _tmpPayment_modes;
                final String _tmp_1;
                _tmp_1 = _cursor.getString(_cursorIndexOfPaymentModes);
                _tmpPayment_modes = __typeConvertersPaymentMode.stringToPettyCashList(_tmp_1);
                final ArrayList<DOPAmount> _tmpDop_amt;
                final String _tmp_2;
                _tmp_2 = _cursor.getString(_cursorIndexOfDopAmt);
                _tmpDop_amt = __typeConvertersDopType.stringToPettyCashList(_tmp_2);
                final ArrayList<CrDrItem> _tmpDr;
                final String _tmp_3;
                _tmp_3 = _cursor.getString(_cursorIndexOfDr);
                _tmpDr = __typeConvertersCrDr.stringToPettyCashList(_tmp_3);
                final ArrayList<CrDrItem> _tmpCr;
                final String _tmp_4;
                _tmp_4 = _cursor.getString(_cursorIndexOfCr);
                _tmpCr = __typeConvertersCrDr.stringToPettyCashList(_tmp_4);
                final int _tmpTransaction_type_id;
                _tmpTransaction_type_id = _cursor.getInt(_cursorIndexOfTransactionTypeId);
                final int _tmpMain_menu_id;
                _tmpMain_menu_id = _cursor.getInt(_cursorIndexOfMainMenuId);
                final int _tmpMenu_id;
                _tmpMenu_id = _cursor.getInt(_cursorIndexOfMenuId);
                final boolean _tmpIsSelected;
                final int _tmp_5;
                _tmp_5 = _cursor.getInt(_cursorIndexOfIsSelected);
                // Nonzero means selected, as in getDOP.
                _tmpIsSelected = _tmp_5 != 0;
                final int _tmpContra_account_head;
                _tmpContra_account_head = _cursor.getInt(_cursorIndexOfContraAccountHead);
                // Argument order matches the DOP constructor, as in getDOP.
                _item = new DOP(_tmpId,_tmpUser_id,_tmpDop_id,_tmpTitle,_tmpSlug,_tmpDop_name,_tmpDr_type,_tmpCr_type,_tmpDr_agent_type_id,_tmpCr_agent_type_id,_tmpDr_agent_type,_tmpCr_agent_type,_tmpDr_account_group,_tmpCr_account_group,_tmpTransaction_status,_tmpPayment_modes,_tmpDop_amt,_tmpDr,_tmpCr,_tmpTransaction_type_id,_tmpMain_menu_id,_tmpMenu_id,_tmpIsSelected,_tmpContra_account_head);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Frees the cursor and the pooled query even if a converter throws on a row.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Reads accountheadcrdrdop rows for a slug and user. Each row's dop column holds a DOP list
     * stored as text, and that list is rebuilt through the Dop converter, not joined against the
     * DOP table. A null slug matches nothing, as in getDOPBySlug.
     */
    @Override
    public List<AccountHeadCrDrDOP> getDOPBySlugDrCr(final String slug, final int user_id) {
        final String _sql = "SELECT * from accountheadcrdrdop WHERE slug=? AND user_id=?";
        // Pooled query for two arguments, bound as slug then user_id.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (slug == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, slug);
        }
        _argIndex = 2;
        _statement.bindLong(_argIndex, user_id);
        __db.assertNotSuspendingTransaction();
        // Runs the query without copying the cursor and with no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Seven columns are looked up by name before the loop; any one missing throws before a
            // row is read.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
            final int _cursorIndexOfHoId = CursorUtil.getColumnIndexOrThrow(_cursor, "ho_id");
            final int _cursorIndexOfSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "slug");
            final int _cursorIndexOfTrxType = CursorUtil.getColumnIndexOrThrow(_cursor, "trx_type");
            final int _cursorIndexOfTrxId = CursorUtil.getColumnIndexOrThrow(_cursor, "trx_id");
            final int _cursorIndexOfDop = CursorUtil.getColumnIndexOrThrow(_cursor, "dop");
            // Presized to the row count; an empty result gives an empty list.
            final List<AccountHeadCrDrDOP> _result = new ArrayList<AccountHeadCrDrDOP>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final AccountHeadCrDrDOP _item;
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final int _tmpUserId;
                _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
                final int _tmpHoId;
                _tmpHoId = _cursor.getInt(_cursorIndexOfHoId);
                final String _tmpSlug;
                _tmpSlug = _cursor.getString(_cursorIndexOfSlug);
                final String _tmpTrxType;
                _tmpTrxType = _cursor.getString(_cursorIndexOfTrxType);
                final int _tmpTrxId;
                _tmpTrxId = _cursor.getInt(_cursorIndexOfTrxId);
                final ArrayList<DOP> _tmpDop;
                final String _tmp;
                _tmp = _cursor.getString(_cursorIndexOfDop);
                // The embedded DOPs come only from this row's text, so they reflect whatever was
                // stored in it, not the current DOP table.
                _tmpDop = __typeConvertersDop.stringToPettyCashList(_tmp);
                // Arguments follow the AccountHeadCrDrDOP constructor order: id, user, ho_id,
                // slug, trx_type, trx_id, dop list.
                _item = new AccountHeadCrDrDOP(_tmpId,_tmpUserId,_tmpHoId,_tmpSlug,_tmpTrxType,_tmpTrxId,_tmpDop);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Releases the cursor and the pooled query on every exit path.
            _cursor.close();
            _statement.release();
        }
    }
}
