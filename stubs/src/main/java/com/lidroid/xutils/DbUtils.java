// Stand-in for xUtils 2.x DbUtils (com.lidroid.xutils): stores and queries entity rows in SQLite for real, one
// table per entity class, laid out by the @Table/@Column/@Id/@Unique/@NotNull/@Transient annotations.
package com.lidroid.xutils;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.Log;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.NotNull;
import com.lidroid.xutils.db.annotation.Table;
import com.lidroid.xutils.db.annotation.Transient;
import com.lidroid.xutils.db.annotation.Unique;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.exception.DbException;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps one instance for each database file, cached by its absolute path, whereas xUtils keys its
 * cache by the database name alone.
 */
public class DbUtils {

    public interface DbUpgradeListener {
        void onUpgrade(DbUtils db, int oldVersion, int newVersion);
    }

    private static final String TAG = "DbUtils";
    private static final Map<String, DbUtils> DAO_MAP = new HashMap<>();

    private final SQLiteDatabase database;
    private boolean debug = false;
    private boolean allowTransaction = false;
    private final Map<Class<?>, TableInfo> tables = new HashMap<>();

    private DbUtils(SQLiteDatabase database) {
        this.database = database;
    }

    public static DbUtils create(Context context, String dbName, int dbVersion, DbUpgradeListener dbUpgradeListener) {
        return getInstance(context.getApplicationContext().getDatabasePath(dbName), dbVersion, dbUpgradeListener);
    }

    public static DbUtils create(Context context, String dbDir, String dbName, int dbVersion, DbUpgradeListener dbUpgradeListener) {
        return getInstance(new File(dbDir, dbName), dbVersion, dbUpgradeListener);
    }

    private static synchronized DbUtils getInstance(File dbFile, int newVersion, DbUpgradeListener listener) {
        // Two directories holding a file of the same name give two instances here, but xUtils
        // gives one.
        DbUtils dao = DAO_MAP.get(dbFile.getAbsolutePath());
        if (dao == null) {
            File dir = dbFile.getParentFile();
            if (dir != null && !dir.exists()) {
                dir.mkdirs();
            }
            dao = new DbUtils(SQLiteDatabase.openOrCreateDatabase(dbFile, null));
            DAO_MAP.put(dbFile.getAbsolutePath(), dao);
        }
        int oldVersion = dao.database.getVersion();
        if (oldVersion != newVersion) {
            if (oldVersion != 0) {
                if (listener != null) {
                    listener.onUpgrade(dao, oldVersion, newVersion);
                } else {
                    dao.dropDb();
                }
            }
            dao.database.setVersion(newVersion);
        }
        return dao;
    }

    public DbUtils configDebug(boolean debug) {
        this.debug = debug;
        return this;
    }

    public DbUtils configAllowTransaction(boolean allowTransaction) {
        this.allowTransaction = allowTransaction;
        return this;
    }

    public void execNonQuery(String sql) throws DbException {
        debugSql(sql);
        try {
            database.execSQL(sql);
        } catch (Throwable e) {
            throw new DbException(e);
        }
    }

    public Cursor execQuery(String sql) throws DbException {
        debugSql(sql);
        try {
            return database.rawQuery(sql, null);
        } catch (Throwable e) {
            throw new DbException(e);
        }
    }

    public void createTableIfNotExist(Class<?> entityType) throws DbException {
        TableInfo table = table(entityType);
        if (tableIsExist(entityType)) {
            return;
        }
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS \"").append(table.name).append("\" ( ");
        sql.append('"').append(table.id.name).append("\" ");
        sql.append(table.id.autoIncrement ? "INTEGER PRIMARY KEY AUTOINCREMENT" : table.id.dbType() + " PRIMARY KEY");
        for (ColumnInfo column : table.columns.values()) {
            sql.append(", \"").append(column.name).append("\" ").append(column.dbType());
            if (column.field.isAnnotationPresent(Unique.class)) {
                sql.append(" UNIQUE");
            }
            if (column.field.isAnnotationPresent(NotNull.class)) {
                sql.append(" NOT NULL");
            }
        }
        sql.append(" )");
        execNonQuery(sql.toString());
    }

    public boolean tableIsExist(Class<?> entityType) throws DbException {
        TableInfo table = table(entityType);
        try (Cursor cursor = database.rawQuery("SELECT COUNT(*) FROM sqlite_master WHERE type=? AND name=?",
                new String[]{"table", table.name})) {
            return cursor.moveToNext() && cursor.getInt(0) > 0;
        } catch (Throwable e) {
            throw new DbException(e);
        }
    }

    public void dropTable(Class<?> entityType) throws DbException {
        if (!tableIsExist(entityType)) {
            return;
        }
        execNonQuery("DROP TABLE \"" + table(entityType).name + "\"");
    }

    public void dropDb() {
        try (Cursor cursor = database.rawQuery("SELECT name FROM sqlite_master WHERE type='table' AND name<>'sqlite_sequence'", null)) {
            List<String> names = new ArrayList<>();
            while (cursor.moveToNext()) {
                names.add(cursor.getString(0));
            }
            for (String name : names) {
                database.execSQL("DROP TABLE \"" + name + "\"");
            }
        }
        tables.clear();
    }

    public void saveOrUpdate(Object entity) throws DbException {
        try {
            beginTransaction();
            saveOrUpdateWithoutTransaction(entity);
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }

    public void saveOrUpdateAll(List<?> entities) throws DbException {
        if (entities == null || entities.isEmpty()) {
            return;
        }
        try {
            beginTransaction();
            for (Object entity : entities) {
                saveOrUpdateWithoutTransaction(entity);
            }
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }

    public void delete(Object entity) throws DbException {
        if (!tableIsExist(entity.getClass())) {
            return;
        }
        TableInfo table = table(entity.getClass());
        Object idValue = table.id.get(entity);
        if (idValue == null) {
            throw new DbException("this entity[" + entity.getClass() + "]'s id value is null");
        }
        delete(entity.getClass(), WhereBuilder.b(table.id.name, "=", idValue));
    }

    public void deleteAll(List<?> entities) throws DbException {
        if (entities == null || entities.isEmpty()) {
            return;
        }
        for (Object entity : entities) {
            delete(entity);
        }
    }

    public void deleteAll(Class<?> entityType) throws DbException {
        delete(entityType, null);
    }

    public void deleteById(Class<?> entityType, Object idValue) throws DbException {
        delete(entityType, WhereBuilder.b(table(entityType).id.name, "=", idValue));
    }

    public void delete(Class<?> entityType, WhereBuilder whereBuilder) throws DbException {
        if (!tableIsExist(entityType)) {
            return;
        }
        StringBuilder sql = new StringBuilder("DELETE FROM \"").append(table(entityType).name).append('"');
        Object[] args = new Object[0];
        if (whereBuilder != null && whereBuilder.getWhereItemSize() > 0) {
            sql.append(" WHERE ").append(whereBuilder);
            args = whereBuilder.getBindArgs().toArray();
        }
        execWrite(sql.toString(), args);
    }

    @SuppressWarnings("unchecked")
    public <T> T findById(Class<T> entityType, Object idValue) throws DbException {
        if (!tableIsExist(entityType)) {
            return null;
        }
        List<T> found = findAll(Selector.from(entityType).where(table(entityType).id.name, "=", idValue).limit(1));
        return found.isEmpty() ? null : found.get(0);
    }

    @SuppressWarnings("unchecked")
    public <T> T findFirst(Selector selector) throws DbException {
        if (!tableIsExist(selector.getEntityType())) {
            return null;
        }
        List<T> found = findAll(selector.limit(1));
        return found.isEmpty() ? null : found.get(0);
    }

    @SuppressWarnings("unchecked")
    public <T> List<T> findAll(Selector selector) throws DbException {
        Class<?> entityType = selector.getEntityType();
        if (!tableIsExist(entityType)) {
            return null;
        }
        TableInfo table = table(entityType);
        String sql = "SELECT * FROM \"" + table.name + "\"" + selector.sqlTail();
        List<T> result = new ArrayList<>();
        try (Cursor cursor = query(sql, selector.bindArgs())) {
            while (cursor.moveToNext()) {
                result.add((T) table.read(cursor));
            }
        }
        return result;
    }

    public long count(Selector selector) throws DbException {
        if (!tableIsExist(selector.getEntityType())) {
            return 0;
        }
        String sql = "SELECT COUNT(*) FROM \"" + table(selector.getEntityType()).name + "\"" + selector.sqlTail();
        try (Cursor cursor = query(sql, selector.bindArgs())) {
            return cursor.moveToNext() ? cursor.getLong(0) : 0;
        }
    }

    private void saveOrUpdateWithoutTransaction(Object entity) throws DbException {
        createTableIfNotExist(entity.getClass());
        TableInfo table = table(entity.getClass());
        LinkedHashMap<String, Object> values = new LinkedHashMap<>();
        for (ColumnInfo column : table.columns.values()) {
            values.put(column.name, column.get(entity));
        }
        Object idValue = table.id.get(entity);
        if (table.id.autoIncrement && idValue != null) {
            // An entity that already has its id is updated in place.
            StringBuilder sql = new StringBuilder("UPDATE \"").append(table.name).append("\" SET ");
            List<Object> args = new ArrayList<>();
            for (Map.Entry<String, Object> value : values.entrySet()) {
                sql.append(args.isEmpty() ? "" : ",").append('"').append(value.getKey()).append("\"=?");
                args.add(value.getValue());
            }
            if (args.isEmpty()) {
                return;
            }
            sql.append(" WHERE \"").append(table.id.name).append("\"=?");
            args.add(idValue);
            execWrite(sql.toString(), args.toArray());
        } else if (table.id.autoIncrement) {
            // A new entity is inserted and receives the id SQLite gave it.
            execWrite(insertSql("INSERT", table.name, values.keySet()), values.values().toArray());
            try (Cursor cursor = database.rawQuery("SELECT seq FROM sqlite_sequence WHERE name=?", new String[]{table.name})) {
                if (cursor.moveToNext()) {
                    table.id.set(entity, cursor.getLong(0));
                }
            }
        } else {
            values.put(table.id.name, idValue);
            execWrite(insertSql("REPLACE", table.name, values.keySet()), values.values().toArray());
        }
    }

    private static String insertSql(String verb, String tableName, Iterable<String> columns) {
        StringBuilder names = new StringBuilder();
        StringBuilder marks = new StringBuilder();
        for (String column : columns) {
            names.append(names.length() == 0 ? "" : ",").append('"').append(column).append('"');
            marks.append(marks.length() == 0 ? "?" : ",?");
        }
        return verb + " INTO \"" + tableName + "\" (" + names + ") VALUES (" + marks + ")";
    }

    private void execWrite(String sql, Object[] args) throws DbException {
        debugSql(sql);
        try {
            database.execSQL(sql, args);
        } catch (Throwable e) {
            throw new DbException(e);
        }
    }

    private Cursor query(String sql, List<Object> args) throws DbException {
        debugSql(sql);
        String[] strings = new String[args.size()];
        for (int i = 0; i < strings.length; i++) {
            strings[i] = args.get(i) == null ? null : String.valueOf(args.get(i));
        }
        try {
            return database.rawQuery(sql, strings);
        } catch (Throwable e) {
            throw new DbException(e);
        }
    }

    /**
     * With transactions off this stub does nothing at all, whereas xUtils takes a write lock in
     * their place, so writes from different threads are not serialised here.
     */
    private void beginTransaction() {
        if (allowTransaction) {
            database.beginTransaction();
        }
    }

    private void setTransactionSuccessful() {
        if (allowTransaction) {
            database.setTransactionSuccessful();
        }
    }

    private void endTransaction() {
        if (allowTransaction) {
            database.endTransaction();
        }
    }

    private void debugSql(String sql) {
        if (debug) {
            Log.d(TAG, sql);
        }
    }

    private synchronized TableInfo table(Class<?> entityType) throws DbException {
        TableInfo table = tables.get(entityType);
        if (table == null) {
            table = new TableInfo(entityType);
            tables.put(entityType, table);
        }
        return table;
    }

    private static final class TableInfo {
        final Class<?> type;
        final String name;
        ColumnInfo id;
        final LinkedHashMap<String, ColumnInfo> columns = new LinkedHashMap<>();

        TableInfo(Class<?> type) throws DbException {
            this.type = type;
            Table annotation = type.getAnnotation(Table.class);
            name = annotation != null && !TextUtils.isEmpty(annotation.name()) ? annotation.name() : type.getName().replace('.', '_');
            ColumnInfo namedId = null;
            for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    if (Modifier.isStatic(field.getModifiers())
                            || field.isAnnotationPresent(Transient.class) || !ColumnInfo.supported(field.getType())) {
                        continue;
                    }
                    ColumnInfo column = new ColumnInfo(field);
                    if (field.isAnnotationPresent(Id.class)) {
                        if (id == null) {
                            id = column;
                        }
                    } else if (!columns.containsKey(column.name)) {
                        columns.put(column.name, column);
                    }
                    if (namedId == null && ("id".equals(column.name) || "_id".equals(column.name))) {
                        namedId = column;
                    }
                }
            }
            if (id == null) {
                if (namedId == null) {
                    throw new DbException("the class[" + type + "]'s id field not defined");
                }
                id = namedId;
                columns.remove(namedId.name);
            }
            Class<?> idType = id.field.getType();
            id.autoIncrement = idType == int.class || idType == Integer.class || idType == long.class || idType == Long.class;
        }

        Object read(Cursor cursor) throws DbException {
            try {
                Constructor<?> constructor = type.getDeclaredConstructor();
                constructor.setAccessible(true);
                Object entity = constructor.newInstance();
                id.read(entity, cursor);
                for (ColumnInfo column : columns.values()) {
                    column.read(entity, cursor);
                }
                return entity;
            } catch (Throwable e) {
                throw new DbException(e);
            }
        }
    }

    private static final class ColumnInfo {
        final Field field;
        final String name;
        boolean autoIncrement;

        ColumnInfo(Field field) {
            this.field = field;
            field.setAccessible(true);
            String column = null;
            Column c = field.getAnnotation(Column.class);
            Id i = field.getAnnotation(Id.class);
            if (c != null) {
                column = c.column();
            } else if (i != null) {
                column = i.column();
            }
            this.name = TextUtils.isEmpty(column) ? field.getName() : column;
        }

        static boolean supported(Class<?> t) {
            return t.isPrimitive() || t == String.class || t == Integer.class || t == Long.class || t == Short.class
                    || t == Byte.class || t == Boolean.class || t == Float.class || t == Double.class
                    || t == Character.class || t == byte[].class || Date.class.isAssignableFrom(t);
        }

        String dbType() {
            Class<?> t = field.getType();
            if (t == float.class || t == Float.class || t == double.class || t == Double.class) {
                return "REAL";
            }
            if (t == String.class || t == char.class || t == Character.class) {
                return "TEXT";
            }
            if (t == byte[].class) {
                return "BLOB";
            }
            return "INTEGER";
        }

        // The value written for this column; an unset auto-increment id counts as none.
        Object get(Object entity) throws DbException {
            try {
                Object value = field.get(entity);
                if (autoIncrement && value != null && ((Number) value).longValue() == 0) {
                    return null;
                }
                if (value instanceof Character) {
                    return value.toString();
                }
                return dbValue(value);
            } catch (IllegalAccessException e) {
                throw new DbException(e);
            }
        }

        void set(Object entity, long id) throws DbException {
            try {
                Class<?> t = field.getType();
                field.set(entity, t == int.class || t == Integer.class ? (Object) (int) id : (Object) id);
            } catch (IllegalAccessException e) {
                throw new DbException(e);
            }
        }

        void read(Object entity, Cursor cursor) throws IllegalAccessException {
            int index = cursor.getColumnIndex(name);
            if (index < 0) {
                return;
            }
            Class<?> t = field.getType();
            if (cursor.isNull(index)) {
                if (!t.isPrimitive()) {
                    field.set(entity, null);
                }
                return;
            }
            Object value;
            if (t == int.class || t == Integer.class) {
                value = cursor.getInt(index);
            } else if (t == long.class || t == Long.class) {
                value = cursor.getLong(index);
            } else if (t == short.class || t == Short.class) {
                value = cursor.getShort(index);
            } else if (t == byte.class || t == Byte.class) {
                value = (byte) cursor.getInt(index);
            } else if (t == boolean.class || t == Boolean.class) {
                value = cursor.getInt(index) == 1;
            } else if (t == float.class || t == Float.class) {
                value = cursor.getFloat(index);
            } else if (t == double.class || t == Double.class) {
                value = cursor.getDouble(index);
            } else if (t == char.class || t == Character.class) {
                String s = cursor.getString(index);
                value = s.isEmpty() ? (char) 0 : s.charAt(0);
            } else if (t == byte[].class) {
                value = cursor.getBlob(index);
            } else if (t == java.sql.Date.class) {
                value = new java.sql.Date(cursor.getLong(index));
            } else if (Date.class.isAssignableFrom(t)) {
                value = new Date(cursor.getLong(index));
            } else {
                value = cursor.getString(index);
            }
            field.set(entity, value);
        }
    }

    private static Object dbValue(Object value) {
        if (value instanceof Boolean) {
            return (Boolean) value ? 1 : 0;
        }
        if (value instanceof Date) {
            return ((Date) value).getTime();
        }
        return value;
    }
}
