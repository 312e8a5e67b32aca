// Small replacement of LiteOrm (not served): a where clause (column = value, joined by AND) on an entity's table.
package com.litesuits.orm.db.assit;

import java.util.ArrayList;
import java.util.List;

public class WhereBuilder {
    private final Class<?> tableClass;
    private String where;
    private final List<String> args = new ArrayList<String>();

    private WhereBuilder(Class<?> tableClass) {
        this.tableClass = tableClass;
    }

    public static WhereBuilder create(Class<?> tableClass) {
        return new WhereBuilder(tableClass);
    }

    public WhereBuilder equals(String column, Object value) {
        where = (where == null ? "" : where + " AND ") + column + "=?";
        args.add(String.valueOf(value));
        return this;
    }

    public Class<?> getTableClass() {
        return tableClass;
    }

    public String getWhere() {
        return where;
    }

    public String[] getArgs() {
        return args.toArray(new String[args.size()]);
    }
}
