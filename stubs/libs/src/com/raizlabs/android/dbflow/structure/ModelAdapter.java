// Stand-in for DBFlow 3 (com.raizlabs.android.dbflow), which no registry serves; written from its
// callers (the checked-in generated code of vi.pdfscanner.db.models and its callers).
package com.raizlabs.android.dbflow.structure;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.ConditionGroup;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;

import java.util.ArrayList;
import java.util.List;

/**
 * Moves one model class between its objects and its table. The generated subclass knows the
 * columns; this class writes and deletes rows with what it binds.
 */
public abstract class ModelAdapter<T> {
    public abstract Class<T> getModelClass();

    public abstract String getTableName();

    public abstract String getAutoIncrementingColumnName();

    public abstract String getCreationQuery();

    public abstract BaseProperty getProperty(String columnName);

    public abstract T newInstance();

    public abstract void updateAutoIncrement(T model, Number id);

    public abstract Number getAutoIncrementingId(T model);

    public abstract void bindToInsertValues(ContentValues values, T model);

    public abstract void bindToContentValues(ContentValues values, T model);

    public abstract void bindToInsertStatement(DatabaseStatement stmt, T model, int start);

    public abstract void bindToStatement(DatabaseStatement stmt, T model);

    public abstract void loadFromCursor(Cursor cursor, T model);

    public abstract boolean exists(T model);

    public abstract ConditionGroup getPrimaryConditionClause(T model);

    public abstract String getInsertStatementQuery();

    public abstract String getCompiledStatementQuery();

    /** Inserts a new row; the id the database assigns is put back on the model. */
    public void insert(T model) {
        DatabaseStatement stmt = new DatabaseStatement(database().compileStatement(getInsertStatementQuery()));
        try {
            bindToInsertStatement(stmt, model, 0);
            long id = stmt.executeInsert();
            if (id != -1) {
                updateAutoIncrement(model, id);
            }
        } finally {
            stmt.close();
        }
    }

    /** Writes every column of the model's row (found by its primary key). */
    public void update(T model) {
        ContentValues values = new ContentValues();
        bindToContentValues(values, model);
        List<String> args = new ArrayList<>();
        database().update(getTableName(), values, primaryKeyClause(model, args), args.toArray(new String[0]));
    }

    /** Deletes the model's row (found by its primary key). */
    public void delete(T model) {
        List<String> args = new ArrayList<>();
        database().delete(getTableName(), primaryKeyClause(model, args), args.toArray(new String[0]));
    }

    private String primaryKeyClause(T model, List<String> args) {
        StringBuilder sql = new StringBuilder();
        getPrimaryConditionClause(model).appendTo(sql, args);
        return sql.toString();
    }

    private SQLiteDatabase database() {
        return FlowManager.getDatabaseForTable(getModelClass()).getWritableDatabase();
    }
}
