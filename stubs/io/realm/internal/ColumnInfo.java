// Stands in for Realm Java 3.x io.realm.internal.ColumnInfo: column indices looked up by name, as the generated proxies call it.
package io.realm.internal;

import io.realm.RealmFieldType;
import io.realm.exceptions.RealmMigrationNeededException;

import java.util.HashMap;
import java.util.Map;

public abstract class ColumnInfo {
    private final Map<String, Long> indices;
    protected ColumnInfo(int mapSize) {
        this.indices = new HashMap<>(mapSize);
    }

    /**
     * The mutable flag is ignored here, while Realm keeps it and refuses to copy into an immutable
     * ColumnInfo.
     */
    protected ColumnInfo(ColumnInfo src, boolean mutable) {
        this.indices = new HashMap<>(src.indices);
    }

    public long getColumnIndex(String columnName) {
        Long index = indices.get(columnName);
        return index == null ? -1 : index;
    }

    protected final long addColumnDetails(Table table, String columnName, RealmFieldType columnType) {
        long index = table.getColumnIndex(columnName);
        if (index >= 0 && table.getColumnType(index) != columnType) {
            throw new RealmMigrationNeededException(table.getName(), "Invalid type for field '" + columnName + "'");
        }
        indices.put(columnName, index);
        return index;
    }

    protected abstract ColumnInfo copy(boolean mutable);

    protected abstract void copy(ColumnInfo src, ColumnInfo dst);
}
