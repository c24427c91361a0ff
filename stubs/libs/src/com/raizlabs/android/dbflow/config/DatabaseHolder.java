// Stand-in for DBFlow 3 (com.raizlabs.android.dbflow), which no registry serves; written from its
// callers (the checked-in generated database definition and adapters).
package com.raizlabs.android.dbflow.config;

import com.raizlabs.android.dbflow.converter.DateConverter;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/** Knows which database definition holds each model class, and the type converters. */
public class DatabaseHolder {
    private final Map<Class<?>, BaseDatabaseDefinition> databaseForTable = new HashMap<>();
    private final Map<Class<?>, Object> typeConverters = new HashMap<>();

    public DatabaseHolder() {
        typeConverters.put(Date.class, new DateConverter());
    }

    public void putDatabaseForTable(Class<?> table, BaseDatabaseDefinition database) {
        databaseForTable.put(table, database);
    }

    public BaseDatabaseDefinition getDatabaseForTable(Class<?> table) {
        return databaseForTable.get(table);
    }

    /** The converter for values of the given class, or null if there is none. */
    public Object getTypeConverterForClass(Class<?> type) {
        return typeConverters.get(type);
    }
}
