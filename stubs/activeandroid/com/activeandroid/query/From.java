package com.activeandroid.query;

import com.activeandroid.Model;
import com.activeandroid.Rows;

import java.util.ArrayList;
import java.util.List;

/** Reads the rows of one model's table; the where clause takes its values as parameters. */
public final class From {

    private final Class<? extends Model> table;
    private String where;
    private final List<String> arguments = new ArrayList<>();

    From(Class<? extends Model> table) {
        this.table = table;
    }

    public From where(String clause, Object... args) {
        where = where == null ? clause : "(" + where + ") AND (" + clause + ")";
        for (Object arg : args) {
            arguments.add(String.valueOf(arg));
        }
        return this;
    }

    public <T extends Model> List<T> execute() {
        return Rows.read(table, where, arguments.toArray(new String[0]), null);
    }

    public <T extends Model> T executeSingle() {
        List<T> rows = Rows.read(table, where, arguments.toArray(new String[0]), "1");
        return rows.isEmpty() ? null : rows.get(0);
    }
}
