package com.activeandroid;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Field;
import java.util.Map;

/**
 * A row of the table that the subclass's @Table names. getId() is the local key, null until the
 * row is first saved. Columns may be int, long or String fields.
 */
public abstract class Model {

    private Long mId;

    public final Long getId() {
        return mId;
    }

    /** Inserts the row, or updates it once it has an Id. */
    public final Long save() {
        SQLiteDatabase db = ActiveAndroid.getDatabase(getClass());
        TableInfo table = TableInfo.of(getClass());
        ContentValues values = new ContentValues();
        try {
            for (Map.Entry<String, Field> column : table.columns.entrySet()) {
                put(values, column.getKey(), column.getValue().get(this));
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        if (mId == null) {
            mId = db.insertOrThrow(table.name, null, values);
        } else {
            db.update(table.name, values, TableInfo.ID + " = ?", new String[]{mId.toString()});
        }
        return mId;
    }

    /** Removes the row from its table. */
    public final void delete() {
        SQLiteDatabase db = ActiveAndroid.getDatabase(getClass());
        db.delete(TableInfo.of(getClass()).name, TableInfo.ID + " = ?",
                new String[]{String.valueOf(mId)});
    }

    /** Fills this model from the cursor's current row. */
    final void load(Cursor cursor, TableInfo table) throws IllegalAccessException {
        mId = cursor.getLong(cursor.getColumnIndexOrThrow(TableInfo.ID));
        for (Map.Entry<String, Field> column : table.columns.entrySet()) {
            int index = cursor.getColumnIndexOrThrow(column.getKey());
            Field field = column.getValue();
            Class<?> type = field.getType();
            if (cursor.isNull(index)) {
                if (!type.isPrimitive()) {
                    field.set(this, null);
                }
            } else if (type == int.class || type == Integer.class) {
                field.set(this, cursor.getInt(index));
            } else if (type == long.class || type == Long.class) {
                field.set(this, cursor.getLong(index));
            } else {
                field.set(this, cursor.getString(index));
            }
        }
    }

    private static void put(ContentValues values, String key, Object value) {
        if (value == null) {
            values.putNull(key);
        } else if (value instanceof Number) {
            values.put(key, ((Number) value).longValue());
        } else {
            values.put(key, value.toString());
        }
    }
}
