/*
 * Builds SQL where clauses with ? placeholders and the matching string argument array. Terms are
 * joined with AND; one builder resolves each Field to its column name through the open helper's
 * column list, the other takes column names as given. convertWhereArgs keeps input order, so
 * values must be passed in the same order as the terms.
 */
package database.orm;

import android.text.TextUtils;

import java.lang.reflect.Field;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import app.cache.sqlite.DatabaseHolder;

public final class WhereClauseBuilder {
    @NotNull
    private final DatabaseHolder database;

    public WhereClauseBuilder(@NotNull DatabaseHolder db) {
        Intrinsics.checkNotNullParameter(db, "db");
        this.database = db;
    }

    @NotNull
    public final String buildWhereClauseFromFields(@NotNull Field[] whereClauseFields,
            @Nullable String[] condition, @NotNull String tableName) {
        Intrinsics.checkNotNullParameter(whereClauseFields, "whereClauseFields");
        Intrinsics.checkNotNullParameter(tableName, "tableName");
        // Fetched once per call and searched for each field.
        List<ColumnInfo> dbTableColumns = this.database.getOpenHelper().getColumnInfos(tableName);
        // A null or empty condition array passes, and every term then uses "="; otherwise each
        // field needs exactly one operator.
        if (condition != null && condition.length != 0 && condition.length != whereClauseFields.length) {
            throw new IllegalArgumentException("Condition is not empty, but clause's size != condition's size.");
        } else {
            String whereClauseString = "";
            int i = 0;

            for (int len = whereClauseFields.length; i < len; ++i) {
                Field field = whereClauseFields[i];
                // A field not in the table yields an empty name, making a term such as =?.
                String columnName = this.findColumnName(field, dbTableColumns);
                // No AND precedes the first term.
                StringBuilder clauseToString = (new StringBuilder()).append(whereClauseString)
                        .append(TextUtils.isEmpty(whereClauseString) ? "" : " AND ")
                        .append(columnName);
                String conditionStr;
                if (condition != null && condition.length != 0) {
                    conditionStr = condition[i];
                } else {
                    conditionStr = "=";
                }

                // For fields a and b with no condition this gives a=? then a=? AND b=?; with
                // conditions > and <= it gives a>? AND b<=?. Operators are joined without spaces,
                // and no fields give an empty string.
                whereClauseString = clauseToString.append(conditionStr).append("?").toString();
            }

            return whereClauseString;
        }
    }

    /**
     * Same rules as the field-based builder, but each string is used directly as the left side of
     * its term, so id and age with = and > give id=? AND age>?.
     */
    @NotNull
    public final String buildWhereClause(@NotNull String[] whereClauseString,
            @Nullable String[] condition) {
        Intrinsics.checkNotNullParameter(whereClauseString, "whereClauseString");
        if (condition != null && condition.length != 0 && condition.length != whereClauseString.length) {
            throw new IllegalArgumentException("Condition is not empty, but clause's size != condition's size.");
        } else {
            String clauseString = "";
            int i = 0;

            for (int len = whereClauseString.length; i < len; ++i) {
                String originClauseStr = whereClauseString[i];
                StringBuilder clauseToString = (new StringBuilder()).append(clauseString)
                        .append(TextUtils.isEmpty(clauseString) ? "" : " AND ")
                        .append(originClauseStr);
                String conditionStr;
                if (condition != null && condition.length != 0) {
                    conditionStr = condition[i];
                } else {
                    conditionStr = "=";
                }

                clauseString = clauseToString.append(conditionStr).append("?").toString();
            }

            return clauseString;
        }
    }

    @NotNull
    public final String[] convertWhereArgs(@NotNull Object[] whereArgs) {
        Intrinsics.checkNotNullParameter(whereArgs, "whereArgs");
        // Each element goes through toSqlArgument, so x and 3 give the strings x and 3, and an
        // unsupported or null element throws and stops the whole conversion.
        String[] sqlWhereArgs = new String[whereArgs.length];
        int targetIndex = 0;
        int index = 0;

        for (int count = whereArgs.length; index < count; ++index) {
            Object arg = whereArgs[index];
            sqlWhereArgs[targetIndex++] = DatabaseUtilsKt.toSqlArgument(arg);
        }

        return sqlWhereArgs;
    }

    /**
     * Linear scan by Field equality; the first match wins and no match gives an empty string.
     */
    private final String findColumnName(Field field, List<ColumnInfo> dbTableColumns) {
        for (ColumnInfo column : dbTableColumns) {
            if (Intrinsics.areEqual(field, column.getColumnFieldValue())) {
                return column.getColumnNameValue();
            }
        }

        return "";
    }
}
