/*
 * Turns each row of an Android Cursor into a new object of a given class by reflection. The table
 * name and column list come from the holder's open helper. For every row an object is built with
 * its no-argument constructor, or through ReflectionFactory when that gives null, and each listed
 * column present in the cursor is copied into its mapped field according to the field's type. The
 * cursor is closed once all rows are read, so callers must not use it afterwards.
 */
package database.orm;

import android.database.Cursor;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import reflection.ReflectionFactory;
import app.cache.sqlite.DatabaseHolder;

public final class CursorParser<T> {
    @NotNull
    private final DatabaseHolder database;

    public CursorParser(@NotNull DatabaseHolder db) {
        Intrinsics.checkNotNullParameter(db, "db");
        this.database = db;
    }

    @NotNull
    public final List<T> parseCursor(@NotNull Cursor cursor, @NotNull Class<T> clazz) {
        Intrinsics.checkNotNullParameter(cursor, "cursor");
        Intrinsics.checkNotNullParameter(clazz, "clazz");
        ArrayList tableEntityList = new ArrayList();
        String tableName = this.database.getOpenHelper().getTableName(clazz);
        List<ColumnInfo> columns = this.database.getOpenHelper().getColumnInfos(tableName);
        // Reads from the cursor's current position onward, so a fresh cursor yields every row.
        while (cursor.moveToNext()) {
            try {
                Object entity = this.createInstance(clazz);
                if (entity == null) {
                    // Reached when there is no usable no-argument constructor; the factory can
                    // still return null.
                    entity = this.createInstanceViaFactory(clazz);
                }

                for (ColumnInfo column : columns) {
                    int columnIndex = cursor.getColumnIndex(column.getColumnNameValue());
                    Field field = column.getColumnFieldValue();
                    Class<?> type = field.getType();
                    Intrinsics.checkNotNullExpressionValue(type, "columnField.type");
                    // A column absent from the result gives index -1 and leaves the field at
                    // whatever the constructor set.
                    if (columnIndex != -1) {
                        field.setAccessible(true);
                        // Only String, primitive double, int and long, and byte[] are assigned;
                        // any other field type, a boxed Integer for example, is skipped.
                        if (Intrinsics.areEqual(type, String.class)) {
                            field.set(entity, cursor.getString(columnIndex));
                            continue;
                        }
                        if (Intrinsics.areEqual(type, double.class)) {
                            field.set(entity, cursor.getDouble(columnIndex));
                            continue;
                        }
                        if (Intrinsics.areEqual(type, int.class)) {
                            field.set(entity, cursor.getInt(columnIndex));
                            continue;
                        }
                        if (Intrinsics.areEqual(type, long.class)) {
                            field.set(entity, cursor.getLong(columnIndex));
                            continue;
                        }
                        if (Intrinsics.areEqual(type, byte[].class)) {
                            field.set(entity, cursor.getBlob(columnIndex));
                        }
                    }
                }

                // Throws if both ways of creating the object gave null; only
                // IllegalAccessException is caught below, so this ends the whole parse.
                Intrinsics.checkNotNull(entity);
                tableEntityList.add((T) entity);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }

        cursor.close();
        return tableEntityList;
    }

    /**
     * Any exception from the factory is printed and turned into null.
     */
    @Nullable
    public final T createInstanceViaFactory(@NotNull Class<T> clazz) {
        Intrinsics.checkNotNullParameter(clazz, "clazz");
        T result = null;

        try {
            result = ReflectionFactory.Companion.create().newInstance(clazz);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    @Nullable
    public final T createInstance(@NotNull Class<T> clazz) {
        Intrinsics.checkNotNullParameter(clazz, "clazz");

        try {
            Constructor constructor = clazz.getDeclaredConstructor();
            Intrinsics.checkNotNullExpressionValue(constructor,
                    "clazz.getDeclaredConstructor()");
            // Opens a private constructor as well.
            if (!constructor.isAccessible()) {
                constructor.setAccessible(true);
            }

            // The RuntimeException wrappers thrown below are caught by the outer handler and
            // become null, so the caller falls back to the factory; the AssertionError is an Error
            // and escapes that handler.
            try {
                return (T) constructor.newInstance();
            } catch (InstantiationException e) {
                throw new RuntimeException("Failed to invoke " + constructor + " with no args", e);
            } catch (InvocationTargetException e) {
                throw new RuntimeException("Failed to invoke " + constructor + " with no args",
                        e.getTargetException());
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        } catch (Exception e) {
            return null;
        }
    }
}
