// Stand-in for DBFlow 3 (com.raizlabs.android.dbflow), which no registry serves; written from its
// callers (the checked-in generated code of vi.pdfscanner.db.models and its callers).
package com.raizlabs.android.dbflow.sql.language;

import java.util.List;

/** A piece of a WHERE clause; its values go into args, one "?" each. */
public abstract class SQLCondition {
    public abstract void appendTo(StringBuilder sql, List<String> args);
}
