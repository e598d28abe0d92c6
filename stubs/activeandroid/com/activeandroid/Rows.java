package com.activeandroid;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

/** Runs the queries that query.From builds. */
public final class Rows {

    private Rows() {
    }

    @SuppressWarnings("unchecked")
    public static <T extends Model> List<T> read(Class<? extends Model> type, String where,
            String[] arguments, String limit) {
        TableInfo table = TableInfo.of(type);
        List<T> rows = new ArrayList<>();
        // Results are sorted by Id here; ActiveAndroid itself orders only when orderBy is given.
        try (Cursor cursor = ActiveAndroid.getDatabase(type).query(table.name, null, where,
                arguments, null, null, TableInfo.ID, limit)) {
            while (cursor.moveToNext()) {
                Model row = type.getDeclaredConstructor().newInstance();
                row.load(cursor, table);
                rows.add((T) row);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return rows;
    }
}
