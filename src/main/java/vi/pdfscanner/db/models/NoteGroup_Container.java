/*
 * Maps NoteGroup rows between a DBFlow ModelContainer, which holds column values by name, and the
 * forms the database layer uses: ContentValues, bound statement parameters and Cursor rows. The
 * constructor registers each column's Java type in columnMap, and the bind methods read values
 * back by those same names. toModel copies the values into a new NoteGroup. The insert variants
 * leave out id, while the full variants bind id first and then delegate, so the column order name,
 * type, pdfPath, numOfImagesInPDF, imageMode must stay the same across the bind methods. The id
 * condition backs exists, and toForeignKeyContainer keeps only id so other tables can reference
 * the row.
 */
package vi.pdfscanner.db.models;

import android.content.ContentValues;
import android.database.Cursor;

import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.sql.language.ConditionGroup;
import com.raizlabs.android.dbflow.sql.language.Method;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.structure.container.ForeignKeyContainer;
import com.raizlabs.android.dbflow.structure.container.ModelContainer;
import com.raizlabs.android.dbflow.structure.container.ModelContainerAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;

public final class NoteGroup_Container extends ModelContainerAdapter<NoteGroup> {

    /**
     * The keys here are the same column names that the bind, toModel and loadFromCursor code looks
     * up, so renaming a column means changing every one of those strings.
     */
    public NoteGroup_Container(DatabaseHolder databaseHolder) {
        columnMap.put("id", int.class);

        columnMap.put("name", String.class);

        columnMap.put("type", String.class);

        columnMap.put("pdfPath", String.class);

        columnMap.put("numOfImagesInPDF", int.class);

        columnMap.put("imageMode", boolean.class);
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
    public final void bindToInsertValues(ContentValues values, ModelContainer<NoteGroup, ?> container) {
        // A null string is written as an explicit SQL NULL rather than left out, so every non-id
        // column is always present in the values.
        String ref_name = container.getStringValue("name");
        if (ref_name != null) {
            values.put("`name`", ref_name);
        } else {
            values.putNull("`name`");
        }
        String ref_type = container.getStringValue("type");
        if (ref_type != null) {
            values.put("`type`", ref_type);
        } else {
            values.putNull("`type`");
        }
        String ref_pdfPath = container.getStringValue("pdfPath");
        if (ref_pdfPath != null) {
            values.put("`pdfPath`", ref_pdfPath);
        } else {
            values.putNull("`pdfPath`");
        }
        // imageMode goes in as the boolean from getBoolValue, whereas the statement path below
        // binds it as 1 or 0.
        values.put("`numOfImagesInPDF`", container.getIntValue("numOfImagesInPDF"));
        values.put("`imageMode`", container.getBoolValue("imageMode"));
    }

    @Override
    public final void bindToContentValues(ContentValues values, ModelContainer<NoteGroup, ?> container) {
        // The full values are the insert values plus id; bindToInsertValues on its own never
        // writes id.
        values.put("`id`", container.getIntValue("id"));
        bindToInsertValues(values, container);
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement stmt, ModelContainer<NoteGroup, ?> container, int start) {
        // Positions are offsets from start: with start 0 the five columns take parameters 1 to 5,
        // and with start 1 from bindToStatement they take 2 to 6, after id.
        String ref_name = container.getStringValue("name");
        if (ref_name != null) {
            stmt.bindString(start + 1, ref_name);
        } else {
            stmt.bindNull(start + 1);
        }
        String ref_type = container.getStringValue("type");
        if (ref_type != null) {
            stmt.bindString(start + 2, ref_type);
        } else {
            stmt.bindNull(start + 2);
        }
        String ref_pdfPath = container.getStringValue("pdfPath");
        if (ref_pdfPath != null) {
            stmt.bindString(start + 3, ref_pdfPath);
        } else {
            stmt.bindNull(start + 3);
        }
        stmt.bindLong(start + 4, container.getIntValue("numOfImagesInPDF"));
        // The boolean is stored as an integer, true as 1 and false as 0.
        stmt.bindLong(start + 5, container.getBoolValue("imageMode") ? 1 : 0);
    }

    @Override
    public final void bindToStatement(DatabaseStatement stmt, ModelContainer<NoteGroup, ?> container) {
        // id occupies parameter 1, so the remaining columns are bound with start 1, which shifts
        // each of them one place.
        stmt.bindLong(1, container.getIntValue("id"));
        bindToInsertStatement(stmt, container, 1);
    }

    @Override
    public final boolean exists(ModelContainer<NoteGroup, ?> container) {
        // An id of zero or below returns false at once without a query. Otherwise a COUNT on the
        // id condition decides, so a positive id with no matching row also gives false.
        return container.getIntValue("id") > 0 && new Select(Method.count()).from(NoteGroup.class).where(getPrimaryConditionClause(container)).count() > 0;
    }

    @Override
    public final ConditionGroup getPrimaryConditionClause(ModelContainer<NoteGroup, ?> container) {
        ConditionGroup clause = ConditionGroup.clause();
        clause.and(NoteGroup_Table.id.eq(container.getIntValue("id")));
        return clause;
    }

    @Override
    public final NoteGroup toModel(ModelContainer<NoteGroup, ?> container) {
        NoteGroup ret = new NoteGroup();
        ret.id = container.getIntValue("id");
        ret.name = container.getStringValue("name");
        ret.type = container.getStringValue("type");
        ret.pdfPath = container.getStringValue("pdfPath");
        ret.numOfImagesInPDF = container.getIntValue("numOfImagesInPDF");
        ret.imageMode = container.getBoolValue("imageMode");
        return ret;
    }

    @Override
    public final void loadFromCursor(Cursor cursor, ModelContainer<NoteGroup, ?> container) {
        // getColumnIndex returns -1 when the cursor lacks the column, as with a partial
        // projection. That case and SQL NULL both fall back to putDefault instead of reading the
        // column.
        int index_id = cursor.getColumnIndex("id");
        if (index_id != -1 && !cursor.isNull(index_id)) {
            container.put("id", cursor.getInt(index_id));
        } else {
            container.putDefault("id");
        }

        int index_name = cursor.getColumnIndex("name");
        if (index_name != -1 && !cursor.isNull(index_name)) {
            container.put("name", cursor.getString(index_name));
        } else {
            container.putDefault("name");
        }

        int index_type = cursor.getColumnIndex("type");
        if (index_type != -1 && !cursor.isNull(index_type)) {
            container.put("type", cursor.getString(index_type));
        } else {
            container.putDefault("type");
        }

        int index_pdfPath = cursor.getColumnIndex("pdfPath");
        if (index_pdfPath != -1 && !cursor.isNull(index_pdfPath)) {
            container.put("pdfPath", cursor.getString(index_pdfPath));
        } else {
            container.putDefault("pdfPath");
        }

        int index_numOfImagesInPDF = cursor.getColumnIndex("numOfImagesInPDF");
        if (index_numOfImagesInPDF != -1 && !cursor.isNull(index_numOfImagesInPDF)) {
            container.put("numOfImagesInPDF", cursor.getInt(index_numOfImagesInPDF));
        } else {
            container.putDefault("numOfImagesInPDF");
        }

        int index_imageMode = cursor.getColumnIndex("imageMode");
        if (index_imageMode != -1 && !cursor.isNull(index_imageMode)) {
            // imageMode is read as an int and kept in the container as that integer; toModel later
            // reads it through getBoolValue.
            container.put("imageMode", cursor.getInt(index_imageMode));
        } else {
            container.putDefault("imageMode");
        }
    }

    @Override
    public final ForeignKeyContainer<NoteGroup> toForeignKeyContainer(NoteGroup model) {
        // Only the primary key is copied, which is all a reference needs to find the row.
        ForeignKeyContainer<NoteGroup> foreignKeyContainer = new ForeignKeyContainer<>(NoteGroup.class);
        foreignKeyContainer.put(NoteGroup_Table.id, model.id);
        return foreignKeyContainer;
    }
}
