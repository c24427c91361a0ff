// Stand-in for DBFlow 3 (com.raizlabs.android.dbflow), which no registry serves; written from its
// callers (the checked-in generated code of vi.pdfscanner.db.models and its callers).
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.QueryBuilder;

import java.util.Date;
import java.util.List;

/** column = value, with the value bound as a parameter (null gives IS NULL). */
public class Condition extends SQLCondition {
    private final String columnName;
    private final Object value;

    public Condition(String columnName, Object value) {
        this.columnName = columnName;
        this.value = value;
    }

    @Override
    public void appendTo(StringBuilder sql, List<String> args) {
        sql.append(QueryBuilder.quoteIfNeeded(columnName));
        if (value == null) {
            sql.append(" IS NULL");
            return;
        }
        sql.append("=?");
        // Booleans are stored as 1 or 0 and dates as milliseconds, so they are compared that way.
        if (value instanceof Boolean) {
            args.add((Boolean) value ? "1" : "0");
        } else if (value instanceof Date) {
            args.add(String.valueOf(((Date) value).getTime()));
        } else {
            args.add(String.valueOf(value));
        }
    }
}
