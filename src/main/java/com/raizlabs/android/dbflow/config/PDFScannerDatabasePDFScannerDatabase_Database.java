/*
 * Registers the Note and NoteGroup tables with a DBFlow database definition named
 * PDFScannerDatabase at version 2. The constructor fills inherited lookups that DBFlow consults:
 * the holder's table-to-database mapping, per-class model adapters, table-name lookups, a
 * NoteGroup container adapter and migrations keyed by version. The overrides disable foreign keys,
 * backup, consistency checks and in-memory mode.
 */
package com.raizlabs.android.dbflow.config;

import com.raizlabs.android.dbflow.sql.migration.Migration;
import com.raizlabs.android.dbflow.structure.database.FlowSQLiteOpenHelper;
import com.raizlabs.android.dbflow.structure.database.OpenHelper;

import java.util.ArrayList;
import java.util.List;

import vi.pdfscanner.db.migration.Migration2;
import vi.pdfscanner.db.models.Note;
import vi.pdfscanner.db.models.NoteGroup;
import vi.pdfscanner.db.models.NoteGroup_Adapter;
import vi.pdfscanner.db.models.NoteGroup_Container;
import vi.pdfscanner.db.models.Note_Adapter;

public final class PDFScannerDatabasePDFScannerDatabase_Database extends BaseDatabaseDefinition {
    public PDFScannerDatabasePDFScannerDatabase_Database(DatabaseHolder holder) {
        holder.putDatabaseForTable(NoteGroup.class, this);
        holder.putDatabaseForTable(Note.class, this);
        {
            List<Migration> migrations = new ArrayList<>();
            // Migrations are keyed by the version they upgrade to, so Migration2 belongs to the
            // step to version 2.
            migrationMap.put(2, migrations);
            migrations.add(new Migration2());
        }
        models.add(NoteGroup.class);
        // Lets DBFlow resolve a model class from its table-name string.
        modelTableNames.put("NoteGroup", NoteGroup.class);
        modelAdapters.put(NoteGroup.class, new NoteGroup_Adapter(holder));
        models.add(Note.class);
        modelTableNames.put("Note", Note.class);
        modelAdapters.put(Note.class, new Note_Adapter(holder));
        // Only NoteGroup gets a container adapter.
        modelContainerAdapters.put(NoteGroup.class, new NoteGroup_Container(holder));
    }

    @Override
    public final boolean isForeignKeysSupported() {
        return false;
    }

    @Override
    public final boolean backupEnabled() {
        return false;
    }

    @Override
    public final boolean areConsistencyChecksEnabled() {
        return false;
    }

    @Override
    public final String getDatabaseName() {
        return "PDFScannerDatabase";
    }

    @Override
    public final int getDatabaseVersion() {
        // Matches the migrationMap key, so a version-1 database is upgraded through Migration2.
        return 2;
    }

    @Override
    public final OpenHelper createHelper() {
        // Passing internalHelperListener routes the helper's open, create and upgrade callbacks
        // back to this definition.
        return new FlowSQLiteOpenHelper(this, internalHelperListener);
    }

    @Override
    public final boolean isInMemory() {
        return false;
    }
}
