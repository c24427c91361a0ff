// Stand-in for DBFlow 3 (com.raizlabs.android.dbflow), which no registry serves; written from its
// callers (the checked-in generated code of vi.pdfscanner.db.models and its callers).
package com.raizlabs.android.dbflow.structure.container;

/**
 * A model's column values by plain column name ("id", "name", ...), read back as the type asked
 * for: a boolean column loaded from the database holds 1 or 0 and reads as true or false.
 */
public abstract class ModelContainer<T, DataClass> {
    public abstract Object getValue(String columnName);

    public abstract void put(String columnName, Object value);

    /** Marks the column as having no value (null; 0 or false through the primitive getters). */
    public void putDefault(String columnName) {
        put(columnName, null);
    }

    public String getStringValue(String columnName) {
        Object value = getValue(columnName);
        return value == null ? null : String.valueOf(value);
    }

    public int getIntValue(String columnName) {
        Object value = getValue(columnName);
        if (value == null) {
            return 0;
        } else if (value instanceof Number) {
            return ((Number) value).intValue();
        } else if (value instanceof Boolean) {
            return (Boolean) value ? 1 : 0;
        }
        return Integer.parseInt(String.valueOf(value));
    }

    public Integer getIntegerValue(String columnName) {
        return getValue(columnName) == null ? null : getIntValue(columnName);
    }

    public boolean getBoolValue(String columnName) {
        Object value = getValue(columnName);
        if (value == null) {
            return false;
        } else if (value instanceof Boolean) {
            return (Boolean) value;
        } else if (value instanceof Number) {
            return ((Number) value).intValue() != 0;
        }
        return "true".equalsIgnoreCase(String.valueOf(value)) || "1".equals(String.valueOf(value));
    }
}
