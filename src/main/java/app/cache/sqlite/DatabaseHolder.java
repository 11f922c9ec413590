package app.cache.sqlite;

import android.content.Context;

// Owns one SQLite database file and the open helper that knows its entity tables.
public class DatabaseHolder {
    private final DbOpenHelper openHelper;

    public DatabaseHolder(Context context, String name, int version, Class<?>... entities) {
        this.openHelper = new DbOpenHelper(context, name, version, entities);
    }

    public final DbOpenHelper getOpenHelper() {
        return openHelper;
    }
}
