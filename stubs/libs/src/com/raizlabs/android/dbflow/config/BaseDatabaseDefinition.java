// Stand-in for DBFlow 3 (com.raizlabs.android.dbflow), which no registry serves; written from its
// callers (the checked-in generated PDFScannerDatabasePDFScannerDatabase_Database).
package com.raizlabs.android.dbflow.config;

import android.database.sqlite.SQLiteDatabase;

import com.raizlabs.android.dbflow.sql.migration.Migration;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.container.ModelContainerAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseHelperListener;
import com.raizlabs.android.dbflow.structure.database.OpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * One database: its tables (filled in by the generated subclass), its migrations by version, and
 * the SQLite helper that opens it. A new database gets every table's creation query; an older one
 * gets the missing tables and then the migrations of the versions above its own, in order.
 */
public abstract class BaseDatabaseDefinition {
    protected final List<Class<?>> models = new ArrayList<>();
    protected final Map<String, Class<?>> modelTableNames = new HashMap<>();
    protected final Map<Class<?>, ModelAdapter<?>> modelAdapters = new HashMap<>();
    protected final Map<Integer, List<Migration>> migrationMap = new HashMap<>();
    protected final Map<Class<?>, ModelContainerAdapter<?>> modelContainerAdapters = new HashMap<>();

    protected final DatabaseHelperListener internalHelperListener = new DatabaseHelperListener() {
        @Override
        public void onCreate(SQLiteDatabase database) {
            for (Class<?> model : models) {
                database.execSQL(modelAdapters.get(model).getCreationQuery());
            }
        }

        @Override
        public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
            onCreate(database);
            for (Map.Entry<Integer, List<Migration>> entry : new TreeMap<>(migrationMap).entrySet()) {
                if (entry.getKey() > oldVersion && entry.getKey() <= newVersion) {
                    for (Migration migration : entry.getValue()) {
                        migration.migrate(database);
                    }
                }
            }
        }
    };

    private OpenHelper helper;

    public abstract boolean isForeignKeysSupported();

    public abstract boolean backupEnabled();

    public abstract boolean areConsistencyChecksEnabled();

    public abstract String getDatabaseName();

    public abstract int getDatabaseVersion();

    public abstract OpenHelper createHelper();

    public abstract boolean isInMemory();

    /** Opens the database on first use (creating or upgrading it) and returns it. */
    public synchronized SQLiteDatabase getWritableDatabase() {
        if (helper == null) {
            helper = createHelper();
        }
        return helper.getDatabase();
    }
}
