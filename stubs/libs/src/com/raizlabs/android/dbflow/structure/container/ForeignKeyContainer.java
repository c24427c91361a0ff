// Stand-in for DBFlow 3 (com.raizlabs.android.dbflow), which no registry serves; written from its
// callers (the checked-in generated code of vi.pdfscanner.db.models and its callers).
package com.raizlabs.android.dbflow.structure.container;

import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;

import java.util.HashMap;
import java.util.Map;

/** The key columns of a referenced model (e.g. a note's group), kept without loading the model. */
public class ForeignKeyContainer<T> extends ModelContainer<T, Map<String, Object>> {
    private final Map<String, Object> data = new HashMap<>();

    /** A container for keys of the given model class. */
    public ForeignKeyContainer(Class<T> table) {
    }

    @Override
    public Object getValue(String columnName) {
        return data.get(columnName);
    }

    @Override
    public void put(String columnName, Object value) {
        data.put(columnName, value);
    }

    public void put(BaseProperty property, Object value) {
        put(property.getColumnName(), value);
    }
}
