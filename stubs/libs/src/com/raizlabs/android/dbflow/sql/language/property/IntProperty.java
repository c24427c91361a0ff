// Stand-in for DBFlow 3 (com.raizlabs.android.dbflow), which no registry serves; written from its
// callers (the checked-in generated code of vi.pdfscanner.db.models and its callers).
package com.raizlabs.android.dbflow.sql.language.property;

import com.raizlabs.android.dbflow.sql.language.Condition;

/** An int column. */
public class IntProperty extends BaseProperty {
    public IntProperty(Class<?> table, String columnName) {
        super(table, columnName);
    }

    public Condition eq(int value) {
        return new Condition(getColumnName(), value);
    }
}
