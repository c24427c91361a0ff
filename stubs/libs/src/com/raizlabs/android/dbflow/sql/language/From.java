// Stand-in for DBFlow 3 (com.raizlabs.android.dbflow), which no registry serves; written from its
// callers (the checked-in generated code of vi.pdfscanner.db.models and its callers).
package com.raizlabs.android.dbflow.sql.language;

import java.util.List;

/** SELECT ... FROM a model's table. */
public class From<T> {
    private final Select select;
    private final Class<T> table;

    From(Select select, Class<T> table) {
        this.select = select;
        this.table = table;
    }

    public Where<T> where(SQLCondition... conditions) {
        Where<T> where = new Where<>(select, table);
        for (SQLCondition condition : conditions) {
            where.and(condition);
        }
        return where;
    }

    public List<T> queryList() {
        return where().queryList();
    }
}
