// Stand-in for xUtils 2.x Selector (com.lidroid.xutils): a SELECT over one entity's table; values are bound as parameters.
package com.lidroid.xutils.db.sqlite;

import java.util.ArrayList;
import java.util.List;

public class Selector {
    private final Class<?> entityType;
    private WhereBuilder whereBuilder;
    private final List<String> orderBys = new ArrayList<>();
    private int limit = 0;

    private Selector(Class<?> entityType) {
        this.entityType = entityType;
    }

    public static Selector from(Class<?> entityType) {
        return new Selector(entityType);
    }

    public Selector where(String columnName, String op, Object value) {
        this.whereBuilder = WhereBuilder.b(columnName, op, value);
        return this;
    }

    public Selector where(WhereBuilder whereBuilder) {
        this.whereBuilder = whereBuilder;
        return this;
    }

    public Selector and(String columnName, String op, Object value) {
        if (whereBuilder == null) {
            return where(columnName, op, value);
        }
        whereBuilder.and(columnName, op, value);
        return this;
    }

    public Selector orderBy(String columnName, boolean desc) {
        orderBys.add("\"" + columnName + "\"" + (desc ? " DESC" : ""));
        return this;
    }

    public Selector limit(int limit) {
        this.limit = limit;
        return this;
    }

    public Class<?> getEntityType() {
        return entityType;
    }

    // What follows "SELECT ... FROM <table>"; its values are in bindArgs().
    public String sqlTail() {
        StringBuilder sb = new StringBuilder();
        if (whereBuilder != null && whereBuilder.getWhereItemSize() > 0) {
            sb.append(" WHERE ").append(whereBuilder);
        }
        if (!orderBys.isEmpty()) {
            sb.append(" ORDER BY ").append(String.join(",", orderBys));
        }
        if (limit > 0) {
            sb.append(" LIMIT ").append(limit);
        }
        return sb.toString();
    }

    /**
     * Neither this nor sqlTail exists in xUtils 2.x, whose Selector.toString gives the whole
     * SELECT with the values written into the text.
     */
    public List<Object> bindArgs() {
        return whereBuilder == null ? new ArrayList<>() : whereBuilder.getBindArgs();
    }
}
