// Stand-in for DBFlow 3 (com.raizlabs.android.dbflow), which no registry serves; written from its
// callers (the checked-in generated code of vi.pdfscanner.db.models and its callers).
package com.raizlabs.android.dbflow.sql;

/** Quoting of SQL names. */
public class QueryBuilder {
    /** Puts a name in backticks unless it already is: "id" and "`id`" both give "`id`". */
    public static String quoteIfNeeded(String name) {
        if (name.startsWith("`") && name.endsWith("`") && name.length() > 1) {
            return name;
        }
        return "`" + name + "`";
    }
}
