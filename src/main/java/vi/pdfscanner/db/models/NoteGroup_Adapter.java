/*
 * DBFlow uses this adapter to turn NoteGroup objects into `NoteGroup` rows and back. It has two
 * insert paths. getInsertStatementQuery leaves out id, so SQLite assigns one and
 * updateAutoIncrement stores it in the model. getCompiledStatementQuery binds id first and shifts
 * the other columns by one position. loadFromCursor reads each column by name and resets the field
 * to its default when the column is missing or NULL. exists and getPrimaryConditionClause find a
 * row by id alone.
 */
package vi.pdfscanner.db.models;

import android.content.ContentValues;
import android.database.Cursor;

import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.sql.language.ConditionGroup;
import com.raizlabs.android.dbflow.sql.language.Method;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;

/**
 * Maps NoteGroup fields to the `NoteGroup` table, in the same column order as NoteGroup_Container.
 * The notes are not columns: they live in `Note` with the group's id.
 */
public final class NoteGroup_Adapter extends ModelAdapter<NoteGroup> {
    public NoteGroup_Adapter(DatabaseHolder holder) {
    }

    @Override
    public final Class<NoteGroup> getModelClass() {
        return NoteGroup.class;
    }

    @Override
    public final String getTableName() {
        return "`NoteGroup`";
    }

    @Override
    public final String getAutoIncrementingColumnName() {
        // Because `id` is the INTEGER PRIMARY KEY, SQLite assigns it when an insert leaves it out.
        return "id";
    }

    @Override
    public final String getCreationQuery() {
        // IF NOT EXISTS makes this a no-op on an existing table. The columns match
        // NOTE_GROUP_COLUMNS in Migration2 plus `id`.
        return "CREATE TABLE IF NOT EXISTS `NoteGroup`(`id` INTEGER,`name` TEXT,`type` TEXT,`pdfPath` TEXT,`numOfImagesInPDF` INTEGER,`imageMode` INTEGER, PRIMARY KEY(`id`));";
    }

    @Override
    public final BaseProperty getProperty(String columnName) {
        return NoteGroup_Table.getProperty(columnName);
    }

    @Override
    public final NoteGroup newInstance() {
        return new NoteGroup();
    }

    @Override
    public final void updateAutoIncrement(NoteGroup model, Number id) {
        // Called with the generated row id after an insert, so later updates and exists() target
        // that row.
        model.id = id.intValue();
    }

    @Override
    public final Number getAutoIncrementingId(NoteGroup model) {
        return model.id;
    }

    @Override
    public final void bindToInsertValues(ContentValues values, NoteGroup model) {
        // A null is put explicitly so the column is written as NULL rather than left out of the
        // values. The keys are backticked to match the quoting in the queries.
        if (model.name != null) {
            values.put("`name`", model.name);
        } else {
            values.putNull("`name`");
        }
        if (model.type != null) {
            values.put("`type`", model.type);
        } else {
            values.putNull("`type`");
        }
        if (model.pdfPath != null) {
            values.put("`pdfPath`", model.pdfPath);
        } else {
            values.putNull("`pdfPath`");
        }
        values.put("`numOfImagesInPDF`", model.numOfImagesInPDF);
        // The boolean is stored as 1 or 0. loadFromCursor reads only 1 as true.
        values.put("`imageMode`", model.imageMode ? 1 : 0);
    }

    @Override
    public final void bindToContentValues(ContentValues values, NoteGroup model) {
        // Gives the full row, id included, by adding id and then reusing the insert values.
        values.put("`id`", model.id);
        bindToInsertValues(values, model);
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement stmt, NoteGroup model, int start) {
        if (model.name != null) {
            // Positions are start+1 to start+5. With start 0 they fill the five placeholders of
            // getInsertStatementQuery. With start 1 (bindToStatement) they fill 2 to 6, after id
            // at 1.
            stmt.bindString(start + 1, model.name);
        } else {
            stmt.bindNull(start + 1);
        }
        if (model.type != null) {
            stmt.bindString(start + 2, model.type);
        } else {
            stmt.bindNull(start + 2);
        }
        if (model.pdfPath != null) {
            stmt.bindString(start + 3, model.pdfPath);
        } else {
            stmt.bindNull(start + 3);
        }
        stmt.bindLong(start + 4, model.numOfImagesInPDF);
        stmt.bindLong(start + 5, model.imageMode ? 1 : 0);
    }

    @Override
    public final void bindToStatement(DatabaseStatement stmt, NoteGroup model) {
        // Position 1 matches `id` as the first column of getCompiledStatementQuery.
        stmt.bindLong(1, model.id);
        bindToInsertStatement(stmt, model, 1);
    }

    @Override
    public final void loadFromCursor(Cursor cursor, NoteGroup model) {
        // Columns are looked up by name, so a cursor with only some columns still loads. A missing
        // or NULL column resets the field (0, null or false), so a reused model keeps nothing from
        // a previous row.
        int index_id = cursor.getColumnIndex("id");
        if (index_id != -1 && !cursor.isNull(index_id)) {
            model.id = cursor.getInt(index_id);
        } else {
            model.id = 0;
        }

        int index_name = cursor.getColumnIndex("name");
        if (index_name != -1 && !cursor.isNull(index_name)) {
            model.name = cursor.getString(index_name);
        } else {
            model.name = null;
        }

        int index_type = cursor.getColumnIndex("type");
        if (index_type != -1 && !cursor.isNull(index_type)) {
            model.type = cursor.getString(index_type);
        } else {
            model.type = null;
        }

        int index_pdfPath = cursor.getColumnIndex("pdfPath");
        if (index_pdfPath != -1 && !cursor.isNull(index_pdfPath)) {
            model.pdfPath = cursor.getString(index_pdfPath);
        } else {
            model.pdfPath = null;
        }

        int index_numOfImagesInPDF = cursor.getColumnIndex("numOfImagesInPDF");
        if (index_numOfImagesInPDF != -1 && !cursor.isNull(index_numOfImagesInPDF)) {
            model.numOfImagesInPDF = cursor.getInt(index_numOfImagesInPDF);
        } else {
            model.numOfImagesInPDF = 0;
        }

        int index_imageMode = cursor.getColumnIndex("imageMode");
        if (index_imageMode != -1 && !cursor.isNull(index_imageMode)) {
            // Any stored value other than 1, such as 0 or 2, loads as false.
            model.imageMode = cursor.getInt(index_imageMode) == 1;
        } else {
            model.imageMode = false;
        }
    }

    @Override
    public final boolean exists(NoteGroup model) {
        // A group with id 0, which was never inserted, is reported absent without a query.
        // Otherwise the rows with its id are counted.
        return model.id > 0 && new Select(Method.count()).from(NoteGroup.class).where(getPrimaryConditionClause(model)).count() > 0;
    }

    @Override
    public final ConditionGroup getPrimaryConditionClause(NoteGroup model) {
        ConditionGroup clause = ConditionGroup.clause();
        // Only id identifies a row, because it is the sole primary key.
        clause.and(NoteGroup_Table.id.eq(model.id));
        return clause;
    }

    @Override
    public final String getInsertStatementQuery() {
        // `id` is left out so SQLite generates it. The five placeholders are filled by
        // bindToInsertStatement with start 0.
        return "INSERT INTO `NoteGroup`(`name`,`type`,`pdfPath`,`numOfImagesInPDF`,`imageMode`) VALUES (?,?,?,?,?)";
    }

    @Override
    public final String getCompiledStatementQuery() {
        // Six placeholders with `id` first, as bindToStatement fills them.
        return "INSERT INTO `NoteGroup`(`id`,`name`,`type`,`pdfPath`,`numOfImagesInPDF`,`imageMode`) VALUES (?,?,?,?,?,?)";
    }
}
