/*
 * Helpers that map Java values and fields onto SQL: a where argument to its string form, a field's
 * Java type to a column type, and a class to all its fields including inherited ones.
 */
package database.orm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class DatabaseUtilsKt {
    @NotNull
    public static final String toSqlArgument(@NotNull Object param) {
        Intrinsics.checkNotNullParameter(param, "param");
        // Accepts only String, Long, Double and Integer and uses toString, so 5L gives 5 and 2.5
        // gives 2.5; a Boolean or Float throws IllegalArgumentException.
        if (!(param instanceof String ? true : param instanceof Long) && !(param instanceof Double ?
                true : param instanceof Integer)) {
            throw new IllegalArgumentException(
                    "Not support special argument " + param + ".");
        } else {
            return param.toString();
        }
    }

    @NotNull
    public static final String sqlTypeOf(@NotNull Field columnField) {
        try {
            Intrinsics.checkNotNullParameter(columnField, "columnField");
            // Compares against primitive classes, so a boxed Integer field is unsupported; the
            // five accepted types are those CursorParser assigns.
            Class clz = columnField.getType();
            String sqlType;
            if (Intrinsics.areEqual(clz, String.class)) {
                sqlType = "TEXT";
            } else if (Intrinsics.areEqual(clz, Integer.TYPE)) {
                sqlType = "INTEGER";
            } else if (Intrinsics.areEqual(clz, Long.TYPE)) {
                sqlType = "BIGINT";
            } else if (Intrinsics.areEqual(clz, Double.TYPE)) {
                sqlType = "DOUBLE";
            } else {
                if (!Intrinsics.areEqual(clz, byte[].class)) {
                    throw new IllegalAccessException("Not support db column type.");
                }

                sqlType = "BLOB";
            }

            return sqlType;
        } catch (Throwable thrown) {
            // The checked IllegalAccessException is rethrown unchanged through sneakyThrow, so the
            // method needs no throws clause.
            throw sneakyThrow(thrown);
        }
    }

    @NotNull
    public static final List<Field> getAllFields(@NotNull Class<Object> clazz) {
        Intrinsics.checkNotNullParameter(clazz, "<this>");
        ArrayList fields = new ArrayList();
        Field[] declaredFields = clazz.getDeclaredFields();
        Intrinsics.checkNotNullExpressionValue(declaredFields, "this.declaredFields");
        CollectionsKt.addAll(fields, declaredFields);

        // Walks up to Object, adding each ancestor's declared fields after the subclass's own,
        // static ones included; a field hidden by a same-named one in a subclass appears twice.
        for (Class superClass = clazz.getSuperclass(); superClass != null;
                superClass = superClass.getSuperclass()) {
            Field[] superFields = superClass.getDeclaredFields();
            Intrinsics.checkNotNullExpressionValue(superFields, "superClass.declaredFields");
            CollectionsKt.addAll(fields, superFields);
        }

        return fields;
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes the cast unchecked at runtime, so the original throwable propagates as it
        // is.
        throw (T) thrown;
    }
}
