package app.cache.sqlite;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import database.orm.ColumnInfo;
import database.orm.DatabaseUtilsKt;
import db.DbColumn;
import db.DbKey;
import db.DbTable;

// SQLiteOpenHelper that maps each entity class to its table (from @DbTable) and columns (from @DbColumn/@DbKey),
// and creates the tables.
public final class DbOpenHelper extends SQLiteOpenHelper {
    private final Map<Class<?>, String> tableNames = new LinkedHashMap<>();
    private final Map<String, List<ColumnInfo>> columnInfos = new LinkedHashMap<>();

    DbOpenHelper(Context context, String name, int version, Class<?>[] entities) {
        super(context, name, null, version);
        for (Class<?> entity : entities) {
            String table = entity.getAnnotation(DbTable.class).tableName();
            tableNames.put(entity, table);
            List<ColumnInfo> columns = new ArrayList<>();
            for (Field field : DatabaseUtilsKt.getAllFields((Class<Object>) (Class) entity)) {
                DbColumn column = field.getAnnotation(DbColumn.class);
                if (column != null) {
                    DbKey key = field.getAnnotation(DbKey.class);
                    columns.add(new ColumnInfo(column.name(), field, key != null,
                            key != null && key.autoGenerate(), !field.getType().isPrimitive()));
                }
            }
            columnInfos.put(table, columns);
        }
    }

    public String getTableName(Class<?> clazz) {
        return tableNames.get(clazz);
    }

    public List<ColumnInfo> getColumnInfos(String tableName) {
        return columnInfos.get(tableName);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        for (Map.Entry<String, List<ColumnInfo>> table : columnInfos.entrySet()) {
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(table.getKey()).append(" (");
            boolean first = true;
            for (ColumnInfo column : table.getValue()) {
                sql.append(first ? "" : ", ").append('`').append(column.getColumnName()).append("` ")
                        .append(DatabaseUtilsKt.sqlTypeOf(column.getColumnField()));
                if (column.isPrimaryKey()) {
                    sql.append(" PRIMARY KEY");
                    if (column.isAutoGenerate()) {
                        sql.append(" AUTOINCREMENT");
                    }
                }
                first = false;
            }
            db.execSQL(sql.append(')').toString());
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        for (String table : columnInfos.keySet()) {
            db.execSQL("DROP TABLE IF EXISTS " + table);
        }
        onCreate(db);
    }
}
