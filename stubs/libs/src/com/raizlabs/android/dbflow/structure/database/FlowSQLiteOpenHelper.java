// Stand-in for DBFlow 3 (com.raizlabs.android.dbflow), which no registry serves; written from its
// callers (the checked-in generated code of vi.pdfscanner.db.models and its callers).
package com.raizlabs.android.dbflow.structure.database;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.raizlabs.android.dbflow.config.BaseDatabaseDefinition;
import com.raizlabs.android.dbflow.config.FlowManager;

/**
 * The framework's SQLiteOpenHelper for one database definition: the file "<name>.db" in the app's
 * database folder (or memory only), at the definition's version.
 */
public class FlowSQLiteOpenHelper extends SQLiteOpenHelper implements OpenHelper {
    private final boolean foreignKeysSupported;
    private final DatabaseHelperListener listener;

    public FlowSQLiteOpenHelper(BaseDatabaseDefinition definition, DatabaseHelperListener listener) {
        super(FlowManager.getContext(), definition.isInMemory() ? null : definition.getDatabaseName() + ".db",
                null, definition.getDatabaseVersion());
        this.foreignKeysSupported = definition.isForeignKeysSupported();
        this.listener = listener;
    }

    @Override
    public void onConfigure(SQLiteDatabase db) {
        db.setForeignKeyConstraintsEnabled(foreignKeysSupported);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        listener.onCreate(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        listener.onUpgrade(db, oldVersion, newVersion);
    }

    @Override
    public SQLiteDatabase getDatabase() {
        return getWritableDatabase();
    }
}
