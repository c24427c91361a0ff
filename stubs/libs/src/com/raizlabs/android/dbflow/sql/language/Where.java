// Stand-in for DBFlow 3 (com.raizlabs.android.dbflow), which no registry serves; written from its
// callers (the checked-in generated code of vi.pdfscanner.db.models and its callers).
package com.raizlabs.android.dbflow.sql.language;

import android.database.Cursor;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.container.ModelContainer;

import java.util.ArrayList;
import java.util.List;

/** A query on one table with AND-ed conditions, run on its database when a query method is called. */
public class Where<T> {
    private final Select select;
    private final Class<T> table;
    private final ConditionGroup conditions = ConditionGroup.clause();

    Where(Select select, Class<T> table) {
        this.select = select;
        this.table = table;
    }

    public Where<T> and(SQLCondition condition) {
        conditions.and(condition);
        return this;
    }

    /** The first column of the first row as a number, e.g. of new Select(Method.count()); 0 without rows. */
    public long count() {
        Cursor cursor = query();
        try {
            return cursor.moveToFirst() ? cursor.getLong(0) : 0;
        } finally {
            cursor.close();
        }
    }

    public List<T> queryList() {
        ModelAdapter<T> adapter = FlowManager.getModelAdapter(table);
        List<T> models = new ArrayList<>();
        Cursor cursor = query();
        try {
            while (cursor.moveToNext()) {
                T model = adapter.newInstance();
                adapter.loadFromCursor(cursor, model);
                models.add(model);
            }
        } finally {
            cursor.close();
        }
        return models;
    }

    /** The first matching model, or null. */
    public T querySingle() {
        List<T> models = queryList();
        return models.isEmpty() ? null : models.get(0);
    }

    /** Loads the first matching row into the container and returns it; null without a row. */
    public <C extends ModelContainer<T, ?>> C queryModelContainer(C container) {
        Cursor cursor = query();
        try {
            if (!cursor.moveToFirst()) {
                return null;
            }
            FlowManager.getContainerAdapter(table).loadFromCursor(cursor, container);
            return container;
        } finally {
            cursor.close();
        }
    }

    private Cursor query() {
        StringBuilder sql = new StringBuilder("SELECT ").append(select.columns)
                .append(" FROM ").append(FlowManager.getTableName(table));
        List<String> args = new ArrayList<>();
        if (!conditions.isEmpty()) {
            sql.append(" WHERE ");
            conditions.appendTo(sql, args);
        }
        return FlowManager.getDatabaseForTable(table).getWritableDatabase()
                .rawQuery(sql.toString(), args.toArray(new String[0]));
    }
}
