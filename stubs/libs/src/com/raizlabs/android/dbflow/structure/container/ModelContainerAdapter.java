// Stand-in for DBFlow 3 (com.raizlabs.android.dbflow), which no registry serves; written from its
// callers (the checked-in generated code of vi.pdfscanner.db.models and its callers).
package com.raizlabs.android.dbflow.structure.container;

import android.content.ContentValues;
import android.database.Cursor;

import com.raizlabs.android.dbflow.sql.language.ConditionGroup;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;

import java.util.HashMap;
import java.util.Map;

/** Moves one model class's column values between ModelContainers, the model and its table. */
public abstract class ModelContainerAdapter<T> {
    /** The Java type of each column, by plain column name. */
    protected final Map<String, Class<?>> columnMap = new HashMap<>();

    public abstract Class<T> getModelClass();

    public abstract String getTableName();

    public abstract void bindToInsertValues(ContentValues values, ModelContainer<T, ?> container);

    public abstract void bindToContentValues(ContentValues values, ModelContainer<T, ?> container);

    public abstract void bindToInsertStatement(DatabaseStatement stmt, ModelContainer<T, ?> container, int start);

    public abstract void bindToStatement(DatabaseStatement stmt, ModelContainer<T, ?> container);

    public abstract boolean exists(ModelContainer<T, ?> container);

    public abstract ConditionGroup getPrimaryConditionClause(ModelContainer<T, ?> container);

    public abstract T toModel(ModelContainer<T, ?> container);

    public abstract void loadFromCursor(Cursor cursor, ModelContainer<T, ?> container);

    public abstract ForeignKeyContainer<T> toForeignKeyContainer(T model);
}
