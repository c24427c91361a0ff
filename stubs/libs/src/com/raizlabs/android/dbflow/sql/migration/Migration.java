// Stand-in for DBFlow 3 (com.raizlabs.android.dbflow), which no registry serves; written from its
// callers (the checked-in generated code of vi.pdfscanner.db.models and its callers).
package com.raizlabs.android.dbflow.sql.migration;

import android.database.sqlite.SQLiteDatabase;

/**
 * A change to an existing database, listed under the version it brings the database to; it runs
 * when a database of a lower version is opened (a new database is created at the latest version).
 */
public interface Migration {
    void migrate(SQLiteDatabase database);
}
