// Stand-in for DBFlow 3 (com.raizlabs.android.dbflow), which no registry serves; written from its
// callers: FlowManager.init in the Application and the checked-in generated code of the scanner's
// database. It keeps the databases the generated definitions describe, in SQLite.
package com.raizlabs.android.dbflow.config;

import android.content.Context;

import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.container.ModelContainerAdapter;

/**
 * Entry point: holds the application context and the database definitions, and finds the
 * definition and adapters of a model class.
 */
public final class FlowManager {
    private static Context context;
    private static DatabaseHolder holder;

    private FlowManager() {
    }

    /** Registers the app's databases; each call starts from a fresh holder for the given context. */
    public static synchronized void init(Context context) {
        FlowManager.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        holder = new GeneratedDatabaseHolder();
    }

    public static Context getContext() {
        if (context == null) {
            throw new IllegalStateException("FlowManager.init(context) was not called");
        }
        return context;
    }

    public static BaseDatabaseDefinition getDatabaseForTable(Class<?> table) {
        if (holder == null) {
            throw new IllegalStateException("FlowManager.init(context) was not called");
        }
        BaseDatabaseDefinition database = holder.getDatabaseForTable(table);
        if (database == null) {
            throw new IllegalArgumentException("No database holds the table of " + table.getName());
        }
        return database;
    }

    /** The quoted table name, e.g. "`NoteGroup`". */
    public static String getTableName(Class<?> table) {
        return getModelAdapter(table).getTableName();
    }

    @SuppressWarnings("unchecked")
    public static <T> ModelAdapter<T> getModelAdapter(Class<T> table) {
        ModelAdapter<T> adapter = (ModelAdapter<T>) getDatabaseForTable(table).modelAdapters.get(table);
        if (adapter == null) {
            throw new IllegalArgumentException("No model adapter for " + table.getName());
        }
        return adapter;
    }

    @SuppressWarnings("unchecked")
    public static <T> ModelContainerAdapter<T> getContainerAdapter(Class<T> table) {
        ModelContainerAdapter<T> adapter = (ModelContainerAdapter<T>) getDatabaseForTable(table).modelContainerAdapters.get(table);
        if (adapter == null) {
            throw new IllegalArgumentException("No model container adapter for " + table.getName());
        }
        return adapter;
    }
}
