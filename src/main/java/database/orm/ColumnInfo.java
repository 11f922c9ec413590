package database.orm;

import java.lang.reflect.Field;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ColumnInfo {
    @NotNull
    private final String columnName;
    @NotNull
    private final Field columnField;
    private final boolean isPrimaryKey;
    private final boolean isAutoGenerate;
    /**
     * Read through both isNullable and isCanNull, which return the same value.
     */
    private final boolean canNull;

    public final boolean isNullable() {
        return this.canNull;
    }

    /**
     * Returns the same Field as getColumnField; callers match it by Field equality, so a Field
     * from another lookup of the same member still matches.
     */
    @NotNull
    public final Field getColumnFieldValue() {
        return this.columnField;
    }

    @NotNull
    public final String getColumnNameValue() {
        return this.columnName;
    }

    public final boolean isAutoGenerateValue() {
        return this.isAutoGenerate;
    }

    public final boolean isPrimaryKeyValue() {
        return this.isPrimaryKey;
    }

    /**
     * Rejects a null name or field before any assignment, so every instance has both set.
     */
    public ColumnInfo(@NotNull String columnName, @NotNull Field columnField, boolean isPrimaryKey,
            boolean isAutoGenerate, boolean canNull) {
        Intrinsics.checkNotNullParameter(columnName, "columnName");
        Intrinsics.checkNotNullParameter(columnField, "columnField");
        this.columnName = columnName;
        this.columnField = columnField;
        this.isPrimaryKey = isPrimaryKey;
        this.isAutoGenerate = isAutoGenerate;
        this.canNull = canNull;
    }

    // Bits 4, 8 and 16 of the mask select the default value false for the flags
    public ColumnInfo(String columnName, Field columnField, boolean isPrimaryKey, boolean isAutoGenerate,
            boolean canNull, int mask, DefaultConstructorMarker marker) {
        // For example mask 28 (4+8+16) makes all three flags false whatever was passed, while the
        // name and field are taken as given and the marker is not read.
        this(columnName, columnField, (mask & 4) != 0 ? false : isPrimaryKey,
                (mask & 8) != 0 ? false : isAutoGenerate, (mask & 16) != 0 ? false : canNull);
    }

    @NotNull
    public final ColumnInfo copy(@NotNull String columnName, @NotNull Field columnField,
            boolean isPrimaryKey, boolean isAutoGenerate, boolean canNull) {
        Intrinsics.checkNotNullParameter(columnName, "columnName");
        Intrinsics.checkNotNullParameter(columnField, "columnField");
        // Builds a new instance and leaves this one unchanged; the same null checks apply.
        return new ColumnInfo(columnName, columnField, isPrimaryKey, isAutoGenerate, canNull);
    }

    // Bits of the mask select which values are taken from the source instance
    public static ColumnInfo copy$default(ColumnInfo source, String columnName, Field columnField,
            boolean isPrimaryKey, boolean isAutoGenerate, boolean canNull, int mask, Object marker) {
        // For example mask 5 (1+4) keeps the source's name and primary-key flag and takes the
        // field and the other two flags from the arguments; mask 0 uses every argument.
        if ((mask & 1) != 0) {
            columnName = source.columnName;
        }

        if ((mask & 2) != 0) {
            columnField = source.columnField;
        }

        if ((mask & 4) != 0) {
            isPrimaryKey = source.isPrimaryKey;
        }

        if ((mask & 8) != 0) {
            isAutoGenerate = source.isAutoGenerate;
        }

        if ((mask & 16) != 0) {
            canNull = source.canNull;
        }

        // Goes through copy, so a null name or field left in the arguments with its bit clear
        // still fails the null check.
        return source.copy(columnName, columnField, isPrimaryKey, isAutoGenerate, canNull);
    }

    @NotNull
    public final String getColumnName() {
        return this.columnName;
    }

    @NotNull
    public final Field getColumnField() {
        return this.columnField;
    }

    public final boolean isPrimaryKey() {
        return this.isPrimaryKey;
    }

    public final boolean isAutoGenerate() {
        return this.isAutoGenerate;
    }

    public final boolean isCanNull() {
        return this.canNull;
    }

    @Override
    @NotNull
    public String toString() {
        return "Column(columnName=" + this.columnName + ", columnField=" + this.columnField
                + ", isPrimaryKey=" + this.isPrimaryKey + ", isAutoGenerate="
                + this.isAutoGenerate + ", canNull=" + this.canNull + ")";
    }

    @Override
    public int hashCode() {
        // Folds the same five values that equals compares with multiplier 31, so equal instances
        // hash alike; flags true, false, true after name hash n and field hash f give
        // (((n*31+f)*31+1)*31+0)*31+1, with int overflow wrapping.
        int result = this.columnName.hashCode();
        result = result * 31 + this.columnField.hashCode();
        result = result * 31 + (this.isPrimaryKey ? 1 : 0);
        result = result * 31 + (this.isAutoGenerate ? 1 : 0);
        result = result * 31 + (this.canNull ? 1 : 0);
        return result;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        // Compares name, field and the three flags in that order and returns false at the first
        // difference; only another ColumnInfo can be equal.
        if (this == other) {
            return true;
        } else if (!(other instanceof ColumnInfo)) {
            return false;
        } else {
            ColumnInfo column = (ColumnInfo) other;
            if (!Intrinsics.areEqual(this.columnName, column.columnName)) {
                return false;
            } else if (!Intrinsics.areEqual(this.columnField, column.columnField)) {
                return false;
            } else if (this.isPrimaryKey != column.isPrimaryKey) {
                return false;
            } else if (this.isAutoGenerate != column.isAutoGenerate) {
                return false;
            } else {
                return this.canNull == column.canNull;
            }
        }
    }
}
