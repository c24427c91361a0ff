// Stand-in for DBFlow 3 (com.raizlabs.android.dbflow), which no registry serves; written from its
// callers (the checked-in generated code of vi.pdfscanner.db.models and its callers).
package com.raizlabs.android.dbflow.sql.language;

/** An SQL function to select, e.g. COUNT(*). */
public class Method {
    final String sql;

    private Method(String sql) {
        this.sql = sql;
    }

    public static Method count() {
        return new Method("COUNT(*)");
    }
}
