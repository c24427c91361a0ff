/*
 * Maps Note objects to the Note table and back through DBFlow's ModelAdapter hooks: table
 * creation, insert and full statements, ContentValues, Cursor loading and the primary key
 * condition. The constructor fetches the holder's Date converter once, and every read and write of
 * createdAt passes through it, turning a Date into a stored long and back. id is the
 * auto-increment key, so the insert forms omit it and updateAutoIncrement writes the new key back
 * to the model. The noteGroupId column links to NoteGroup: writes take the id from the model's
 * foreign key container, and loads run a NoteGroup query to fill that container again.
 */
package vi.pdfscanner.db.models;

import android.content.ContentValues;
import android.database.Cursor;

import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.converter.DateConverter;
import com.raizlabs.android.dbflow.sql.language.ConditionGroup;
import com.raizlabs.android.dbflow.sql.language.Method;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.container.ForeignKeyContainer;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;

import java.util.Date;

public final class Note_Adapter extends ModelAdapter<Note> {
    /**
     * This is cast from whatever converter the holder has registered for Date, and createdAt
     * depends on it in every bind and load.
     */
    private final DateConverter global_typeConverterDateConverter;

    public Note_Adapter(DatabaseHolder holder) {
        this.global_typeConverterDateConverter = (DateConverter) holder.getTypeConverterForClass(Date.class);
    }

    @Override
    public final Class<Note> getModelClass() {
        return Note.class;
    }

    @Override
    public final String getTableName() {
        return "`Note`";
    }

    @Override
    public final String getAutoIncrementingColumnName() {
        return "id";
    }

    @Override
    public final String getCreationQuery() {
        // The column order here matches getCompiledStatementQuery. Deleting a NoteGroup row, or
        // changing its id, cascades to its notes. The parent table name comes from FlowManager
        // when this is called, not from a fixed string.
        return "CREATE TABLE IF NOT EXISTS `Note`(`id` INTEGER,`name` TEXT,`imageName` TEXT,`createdAt` INTEGER,`storageType` INTEGER,`fileSize` TEXT,`filePath` TEXT,`orientation` TEXT,`megaPixel` TEXT,`time` TEXT,`imageType` TEXT,`noteGroupId` INTEGER, PRIMARY KEY(`id`), FOREIGN KEY(`noteGroupId`) REFERENCES " + FlowManager.getTableName(NoteGroup.class) + "(`id`) ON UPDATE CASCADE ON DELETE CASCADE);";
    }

    @Override
    public final BaseProperty getProperty(String columnName) {
        // Delegates to Note_Table, so the name lookup and its error for unknown columns stay in
        // one place.
        return Note_Table.getProperty(columnName);
    }

    @Override
    public final Note newInstance() {
        return new Note();
    }

    @Override
    public final void updateAutoIncrement(Note model, Number id) {
        // Stores the key the database assigned after an insert that left id out, so later updates
        // and exists checks find the row.
        model.id = id.intValue();
    }

    @Override
    public final Number getAutoIncrementingId(Note model) {
        return model.id;
    }

    @Override
    public final void bindToInsertValues(ContentValues values, Note model) {
        if (model.name != null) {
            values.put("`name`", model.name);
        } else {
            values.putNull("`name`");
        }
        if (model.imageName != null) {
            values.put("`imageName`", model.imageName);
        } else {
            values.putNull("`imageName`");
        }
        // A null Date skips the converter and is written as NULL; otherwise the converter's long
        // value is stored.
        Long createdAtValue;
        if (model.createdAt != null) {
            createdAtValue = global_typeConverterDateConverter.getDBValue(model.createdAt);
        } else {
            createdAtValue = null;
        }
        if (createdAtValue != null) {
            values.put("`createdAt`", createdAtValue);
        } else {
            values.putNull("`createdAt`");
        }
        values.put("`storageType`", model.storageType);
        if (model.fileSize != null) {
            values.put("`fileSize`", model.fileSize);
        } else {
            values.putNull("`fileSize`");
        }
        if (model.filePath != null) {
            values.put("`filePath`", model.filePath);
        } else {
            values.putNull("`filePath`");
        }
        if (model.orientation != null) {
            values.put("`orientation`", model.orientation);
        } else {
            values.putNull("`orientation`");
        }
        if (model.megaPixel != null) {
            values.put("`megaPixel`", model.megaPixel);
        } else {
            values.putNull("`megaPixel`");
        }
        if (model.time != null) {
            values.put("`time`", model.time);
        } else {
            values.putNull("`time`");
        }
        if (model.imageType != null) {
            values.put("`imageType`", model.imageType);
        } else {
            values.putNull("`imageType`");
        }
        // noteGroupId is NULL when the note has no group container or the container holds no id;
        // otherwise the group's id is written.
        if (model.noteGroupForeignKeyContainer != null) {
            if (model.noteGroupForeignKeyContainer.getIntegerValue("id") != null) {
                values.put("`noteGroupId`", model.noteGroupForeignKeyContainer.getIntegerValue("id"));
            } else {
                values.putNull("`noteGroupId`");
            }
        } else {
            values.putNull("`noteGroupId`");
        }
    }

    @Override
    public final void bindToContentValues(ContentValues values, Note model) {
        values.put("`id`", model.id);
        bindToInsertValues(values, model);
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement stmt, Note model, int start) {
        // Positions are start plus 1 to 11, in the column order of the insert query. With start 0
        // they fill the eleven placeholders of getInsertStatementQuery. With start 1 from
        // bindToStatement they follow id among the twelve placeholders of
        // getCompiledStatementQuery.
        if (model.name != null) {
            stmt.bindString(start + 1, model.name);
        } else {
            stmt.bindNull(start + 1);
        }
        if (model.imageName != null) {
            stmt.bindString(start + 2, model.imageName);
        } else {
            stmt.bindNull(start + 2);
        }
        Long createdAtValue;
        if (model.createdAt != null) {
            createdAtValue = global_typeConverterDateConverter.getDBValue(model.createdAt);
        } else {
            createdAtValue = null;
        }
        if (createdAtValue != null) {
            stmt.bindLong(start + 3, createdAtValue);
        } else {
            stmt.bindNull(start + 3);
        }
        stmt.bindLong(start + 4, model.storageType);
        if (model.fileSize != null) {
            stmt.bindString(start + 5, model.fileSize);
        } else {
            stmt.bindNull(start + 5);
        }
        if (model.filePath != null) {
            stmt.bindString(start + 6, model.filePath);
        } else {
            stmt.bindNull(start + 6);
        }
        if (model.orientation != null) {
            stmt.bindString(start + 7, model.orientation);
        } else {
            stmt.bindNull(start + 7);
        }
        if (model.megaPixel != null) {
            stmt.bindString(start + 8, model.megaPixel);
        } else {
            stmt.bindNull(start + 8);
        }
        if (model.time != null) {
            stmt.bindString(start + 9, model.time);
        } else {
            stmt.bindNull(start + 9);
        }
        if (model.imageType != null) {
            stmt.bindString(start + 10, model.imageType);
        } else {
            stmt.bindNull(start + 10);
        }
        if (model.noteGroupForeignKeyContainer != null) {
            if (model.noteGroupForeignKeyContainer.getIntegerValue("id") != null) {
                stmt.bindLong(start + 11, model.noteGroupForeignKeyContainer.getIntegerValue("id"));
            } else {
                stmt.bindNull(start + 11);
            }
        } else {
            stmt.bindNull(start + 11);
        }
    }

    @Override
    public final void bindToStatement(DatabaseStatement stmt, Note model) {
        // id takes parameter 1 and the rest shift by one, matching the twelve-column order of
        // getCompiledStatementQuery.
        stmt.bindLong(1, model.id);
        bindToInsertStatement(stmt, model, 1);
    }

    @Override
    public final void loadFromCursor(Cursor cursor, Note model) {
        // A column that is absent from the cursor (index -1) or NULL falls back: numbers to 0, and
        // strings and createdAt to null. This way a reused model keeps no stale values from an
        // earlier row, except the group container handled at the end.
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

        int index_imageName = cursor.getColumnIndex("imageName");
        if (index_imageName != -1 && !cursor.isNull(index_imageName)) {
            model.imageName = cursor.getString(index_imageName);
        } else {
            model.imageName = null;
        }

        int index_createdAt = cursor.getColumnIndex("createdAt");
        if (index_createdAt != -1 && !cursor.isNull(index_createdAt)) {
            // The stored long is turned back into a Date by the same converter that wrote it.
            model.createdAt = global_typeConverterDateConverter.getModelValue(cursor.getLong(index_createdAt));
        } else {
            model.createdAt = null;
        }

        int index_storageType = cursor.getColumnIndex("storageType");
        if (index_storageType != -1 && !cursor.isNull(index_storageType)) {
            model.storageType = cursor.getInt(index_storageType);
        } else {
            model.storageType = 0;
        }

        int index_fileSize = cursor.getColumnIndex("fileSize");
        if (index_fileSize != -1 && !cursor.isNull(index_fileSize)) {
            model.fileSize = cursor.getString(index_fileSize);
        } else {
            model.fileSize = null;
        }

        int index_filePath = cursor.getColumnIndex("filePath");
        if (index_filePath != -1 && !cursor.isNull(index_filePath)) {
            model.filePath = cursor.getString(index_filePath);
        } else {
            model.filePath = null;
        }

        int index_orientation = cursor.getColumnIndex("orientation");
        if (index_orientation != -1 && !cursor.isNull(index_orientation)) {
            model.orientation = cursor.getString(index_orientation);
        } else {
            model.orientation = null;
        }

        int index_megaPixel = cursor.getColumnIndex("megaPixel");
        if (index_megaPixel != -1 && !cursor.isNull(index_megaPixel)) {
            model.megaPixel = cursor.getString(index_megaPixel);
        } else {
            model.megaPixel = null;
        }

        int index_time = cursor.getColumnIndex("time");
        if (index_time != -1 && !cursor.isNull(index_time)) {
            model.time = cursor.getString(index_time);
        } else {
            model.time = null;
        }

        int index_imageType = cursor.getColumnIndex("imageType");
        if (index_imageType != -1 && !cursor.isNull(index_imageType)) {
            model.imageType = cursor.getString(index_imageType);
        } else {
            model.imageType = null;
        }

        int index_noteGroupId = cursor.getColumnIndex("noteGroupId");
        // Each row that has a group id runs a separate NoteGroup query to fill the container. When
        // the column is missing or NULL, the existing container is left as it was rather than
        // cleared.
        if (index_noteGroupId != -1 && !cursor.isNull(index_noteGroupId)) {
            model.noteGroupForeignKeyContainer = new Select().from(NoteGroup.class).where().and(NoteGroup_Table.id.eq(cursor.getInt(index_noteGroupId)))
                    .queryModelContainer(new ForeignKeyContainer<>(NoteGroup.class));
        }
    }

    @Override
    public final boolean exists(Note model) {
        // A non-positive id, such as 0 on a Note not yet inserted, gives false without a query;
        // otherwise a COUNT on the id decides.
        return model.id > 0 && new Select(Method.count()).from(Note.class).where(getPrimaryConditionClause(model)).count() > 0;
    }

    @Override
    public final ConditionGroup getPrimaryConditionClause(Note model) {
        ConditionGroup clause = ConditionGroup.clause();
        clause.and(Note_Table.id.eq(model.id));
        return clause;
    }

    @Override
    public final String getInsertStatementQuery() {
        // The id column is left out, so SQLite assigns the INTEGER PRIMARY KEY, which
        // updateAutoIncrement then copies into the model.
        return "INSERT INTO `Note`(`name`,`imageName`,`createdAt`,`storageType`,`fileSize`,`filePath`,`orientation`,`megaPixel`,`time`,`imageType`,`noteGroupId`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getCompiledStatementQuery() {
        // This includes id as the first of twelve placeholders, for binding through
        // bindToStatement when the model's own id is written too.
        return "INSERT INTO `Note`(`id`,`name`,`imageName`,`createdAt`,`storageType`,`fileSize`,`filePath`,`orientation`,`megaPixel`,`time`,`imageType`,`noteGroupId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
    }
}
