package com.activeandroid.query;

import com.activeandroid.Model;

/** Starts a query: new Select().from(Type.class).where("Id = ?", id).executeSingle(). */
public final class Select {

    public From from(Class<? extends Model> table) {
        return new From(table);
    }
}
