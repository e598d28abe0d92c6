/*
 * Stand-in for the ActiveAndroid ORM (com.activeandroid), which no package registry serves: a
 * small replacement on Android's SQLite with only the members that the app calls. Each @Table
 * class gets its table, with the local "Id" key and one column per @Column field, the first time
 * it is used.
 */
package com.activeandroid;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.HashSet;
import java.util.Set;

public final class ActiveAndroid {

    private static final String DATABASE_NAME = "Application.db";
    private static SQLiteOpenHelper helper;
    private static final Set<Class<? extends Model>> created = new HashSet<>();

    private ActiveAndroid() {
    }

    /** Opens the app's database; call it once from Application.onCreate. */
    public static synchronized void initialize(Context context) {
        if (helper != null) {
            helper.close();
        }
        helper = new SQLiteOpenHelper(context.getApplicationContext(), DATABASE_NAME, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        created.clear();
    }

    /** The database, with the table of the given model created if it is not there yet. */
    static synchronized SQLiteDatabase getDatabase(Class<? extends Model> type) {
        if (helper == null) {
            throw new IllegalStateException("ActiveAndroid.initialize was not called");
        }
        SQLiteDatabase db = helper.getWritableDatabase();
        if (created.add(type)) {
            db.execSQL(TableInfo.of(type).createSql());
        }
        return db;
    }
}
