// Stand-in for xUtils 2.x WhereBuilder (com.lidroid.xutils): builds a WHERE clause; values are bound as parameters.
package com.lidroid.xutils.db.sqlite;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class WhereBuilder {
    private final StringBuilder sql = new StringBuilder();
    private final List<Object> args = new ArrayList<>();

    private WhereBuilder() {
    }

    public static WhereBuilder b(String columnName, String op, Object value) {
        return new WhereBuilder().append(null, columnName, op, value);
    }

    public WhereBuilder and(String columnName, String op, Object value) {
        return append(sql.length() == 0 ? null : "AND", columnName, op, value);
    }

    public int getWhereItemSize() {
        // Gives only 0 or 1 here, while xUtils 2.x counts each condition added, so the result is
        // good only as a test for zero.
        return sql.length() == 0 ? 0 : 1;
    }

    public List<Object> getBindArgs() {
        return args;
    }

    @Override
    public String toString() {
        return sql.toString();
    }

    private WhereBuilder append(String conj, String columnName, String op, Object value) {
        if (conj != null) {
            sql.append(' ').append(conj).append(' ');
        }
        sql.append('"').append(columnName).append('"');
        String operator = op.trim().toUpperCase();
        if (value == null) {
            if ("=".equals(operator) || "IS".equals(operator)) {
                sql.append(" IS NULL");
            } else if ("!=".equals(operator) || "<>".equals(operator) || "IS NOT".equals(operator)) {
                sql.append(" IS NOT NULL");
            } else {
                sql.append(' ').append(op).append(" NULL");
            }
            return this;
        }
        sql.append(' ').append(op).append(" ?");
        args.add(toDbValue(value));
        return this;
    }

    private static Object toDbValue(Object value) {
        if (value instanceof Boolean) {
            return (Boolean) value ? 1 : 0;
        }
        if (value instanceof Date) {
            return ((Date) value).getTime();
        }
        return value;
    }
}
