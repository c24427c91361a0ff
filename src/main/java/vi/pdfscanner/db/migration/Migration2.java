package vi.pdfscanner.db.migration;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.raizlabs.android.dbflow.sql.migration.Migration;

import java.util.HashSet;
import java.util.Set;

/**
 * Brings a version 1 scanner database to version 2: adds to `NoteGroup` and `Note` the columns
 * their tables don't have yet.
 */
public class Migration2 implements Migration {
    /**
     * Each entry is {column name, SQL type}. Index 0 is checked against the existing names, and
     * index 1 is appended as the type in ALTER TABLE.
     */
    private static final String[][] NOTE_GROUP_COLUMNS = {
            {"name", "TEXT"}, {"type", "TEXT"}, {"pdfPath", "TEXT"}, {"numOfImagesInPDF", "INTEGER"}, {"imageMode", "INTEGER"}};
    private static final String[][] NOTE_COLUMNS = {
            {"name", "TEXT"}, {"imageName", "TEXT"}, {"createdAt", "INTEGER"}, {"storageType", "INTEGER"},
            {"fileSize", "TEXT"}, {"filePath", "TEXT"}, {"orientation", "TEXT"}, {"megaPixel", "TEXT"},
            {"time", "TEXT"}, {"imageType", "TEXT"}, {"noteGroupId", "INTEGER"}};

    @Override
    public void migrate(SQLiteDatabase database) {
        addMissingColumns(database, "NoteGroup", NOTE_GROUP_COLUMNS);
        addMissingColumns(database, "Note", NOTE_COLUMNS);
    }

    private void addMissingColumns(SQLiteDatabase database, String table, String[][] columns) {
        Set<String> existing = new HashSet<>();
        // Gives one row per existing column, and its "name" field holds the column name. A table
        // that does not exist gives no rows, so every listed column would be attempted.
        Cursor cursor = database.rawQuery("PRAGMA table_info(`" + table + "`)", null);
        try {
            int nameIndex = cursor.getColumnIndex("name");
            while (cursor.moveToNext()) {
                existing.add(cursor.getString(nameIndex));
            }
        } finally {
            // Closed in finally so the cursor is released even if reading fails, before any ALTER
            // statement runs.
            cursor.close();
        }
        for (String[] column : columns) {
            // Example: if `Note` already has name and imageName, the other nine of its eleven
            // columns are added.
            if (!existing.contains(column[0])) {
                database.execSQL("ALTER TABLE `" + table + "` ADD COLUMN `" + column[0] + "` " + column[1]);
            }
        }
    }
}
