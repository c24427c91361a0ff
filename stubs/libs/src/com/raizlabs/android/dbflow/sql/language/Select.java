// Stand-in for DBFlow 3 (com.raizlabs.android.dbflow), which no registry serves; written from its
// callers (the checked-in generated code of vi.pdfscanner.db.models and its callers).
package com.raizlabs.android.dbflow.sql.language;

/** SELECT * (no argument) or SELECT of the given methods, e.g. new Select(Method.count()). */
public class Select {
    final String columns;

    public Select(Method... methods) {
        if (methods.length == 0) {
            columns = "*";
        } else {
            StringBuilder sql = new StringBuilder();
            for (Method method : methods) {
                if (sql.length() > 0) {
                    sql.append(',');
                }
                sql.append(method.sql);
            }
            columns = sql.toString();
        }
    }

    public <T> From<T> from(Class<T> table) {
        return new From<>(this, table);
    }
}
