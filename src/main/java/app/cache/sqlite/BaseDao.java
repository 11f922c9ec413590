package app.cache.sqlite;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import database.orm.ColumnInfo;
import database.orm.CursorParser;
import database.orm.WhereClauseBuilder;
import kotlin.jvm.functions.Function0;

// Base of the DAOs: select, insert, update and delete of entity rows. The WHERE columns are the
// @ColumnName parameters of the calling DAO method, in order; the values come from the args supplier.
public abstract class BaseDao {
    private final DatabaseHolder db;

    public BaseDao(DatabaseHolder db) {
        this.db = db;
    }

    protected final <T> List<T> select(Class<T> clazz, Function0<Object[]> args, Function0<String[]> ops,
            String orderBy, Integer limit) {
        String table = db.getOpenHelper().getTableName(clazz);
        String where = null;
        String[] whereArgs = null;
        if (args != null) {
            Object[] values = args.invoke();
            WhereClauseBuilder builder = new WhereClauseBuilder(db);
            where = builder.buildWhereClause(callerColumns(values.length), ops != null ? ops.invoke() : null);
            whereArgs = builder.convertWhereArgs(values);
        }
        Cursor cursor = db.getOpenHelper().getReadableDatabase().query(table, null, where, whereArgs, null, null,
                orderBy, limit != null ? limit.toString() : null);
        return new CursorParser<T>(db).parseCursor(cursor, clazz);
    }

    protected final long insert(Object entity) {
        String table = db.getOpenHelper().getTableName(entity.getClass());
        return db.getOpenHelper().getWritableDatabase().insert(table, null, toValues(entity, table));
    }

    protected final int update(Object entity, Function0<Object[]> args, Function0<String[]> ops) {
        String table = db.getOpenHelper().getTableName(entity.getClass());
        Object[] values = args.invoke();
        WhereClauseBuilder builder = new WhereClauseBuilder(db);
        return db.getOpenHelper().getWritableDatabase().update(table, toValues(entity, table),
                builder.buildWhereClause(callerColumns(values.length), ops != null ? ops.invoke() : null),
                builder.convertWhereArgs(values));
    }

    protected final int delete(Class<?> clazz, Function0<Object[]> args, Function0<String[]> ops) {
        String table = db.getOpenHelper().getTableName(clazz);
        SQLiteDatabase database = db.getOpenHelper().getWritableDatabase();
        if (args == null) {
            return database.delete(table, null, null);
        }
        Object[] values = args.invoke();
        WhereClauseBuilder builder = new WhereClauseBuilder(db);
        return database.delete(table,
                builder.buildWhereClause(callerColumns(values.length), ops != null ? ops.invoke() : null),
                builder.convertWhereArgs(values));
    }

    private ContentValues toValues(Object entity, String table) {
        ContentValues values = new ContentValues();
        try {
            for (ColumnInfo column : db.getOpenHelper().getColumnInfos(table)) {
                if (column.isAutoGenerate()) {
                    continue;
                }
                Field field = column.getColumnField();
                field.setAccessible(true);
                Object value = field.get(entity);
                String name = column.getColumnName();
                if (value == null) {
                    values.putNull(name);
                } else if (value instanceof String) {
                    values.put(name, (String) value);
                } else if (value instanceof Integer) {
                    values.put(name, (Integer) value);
                } else if (value instanceof Long) {
                    values.put(name, (Long) value);
                } else if (value instanceof Double) {
                    values.put(name, (Double) value);
                } else if (value instanceof byte[]) {
                    values.put(name, (byte[]) value);
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return values;
    }

    // Column names of the DAO method that called select/update/delete: its @ColumnName parameters in order.
    private String[] callerColumns(int count) {
        for (StackTraceElement element : Thread.currentThread().getStackTrace()) {
            if (!element.getClassName().equals(getClass().getName())) {
                continue;
            }
            for (Method method : getClass().getDeclaredMethods()) {
                if (!method.getName().equals(element.getMethodName()) || Modifier.isStatic(method.getModifiers())) {
                    continue;
                }
                List<String> names = new ArrayList<>();
                for (Annotation[] annotations : method.getParameterAnnotations()) {
                    for (Annotation annotation : annotations) {
                        if (annotation instanceof persistence.ColumnName) {
                            names.add(((persistence.ColumnName) annotation).columnName());
                        } else if (annotation instanceof app.cache.annotation.ColumnName) {
                            names.add(((app.cache.annotation.ColumnName) annotation).columnName());
                        }
                    }
                }
                if (names.size() == count) {
                    return names.toArray(new String[0]);
                }
            }
        }
        throw new IllegalStateException("No @ColumnName parameters for the query of " + getClass().getName());
    }
}
