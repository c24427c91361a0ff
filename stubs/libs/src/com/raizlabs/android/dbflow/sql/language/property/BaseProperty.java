// Stand-in for DBFlow 3 (com.raizlabs.android.dbflow), which no registry serves; written from its
// callers (the checked-in generated code of vi.pdfscanner.db.models and its callers).
package com.raizlabs.android.dbflow.sql.language.property;

/** A column of a model's table (the table is named by the query the column is used in). */
public class BaseProperty {
    private final String columnName;

    public BaseProperty(Class<?> table, String columnName) {
        this.columnName = columnName;
    }

    /** The plain (unquoted) column name. */
    public String getColumnName() {
        return columnName;
    }
}
