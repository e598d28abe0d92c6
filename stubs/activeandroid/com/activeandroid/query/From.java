package com.activeandroid.query;

import com.activeandroid.Model;
import com.activeandroid.Rows;

import java.util.List;

/** Reads the rows of one model's table; the where clause takes its values as parameters. */
public final class From {

    private final Class<? extends Model> table;
    private String where;
    private String[] arguments;

    From(Class<? extends Model> table) {
        this.table = table;
    }

    public From where(String clause, Object... args) {
        where = clause;
        arguments = new String[args.length];
        for (int i = 0; i < args.length; i++) {
            // Booleans become "true" and "false" here, while ActiveAndroid's From passes them as 1
            // and 0.
            arguments[i] = String.valueOf(args[i]);
        }
        return this;
    }

    public <T extends Model> List<T> execute() {
        return Rows.read(table, where, arguments, null);
    }

    public <T extends Model> T executeSingle() {
        List<T> rows = Rows.read(table, where, arguments, "1");
        return rows.isEmpty() ? null : rows.get(0);
    }
}
