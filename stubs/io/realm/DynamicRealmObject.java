// Stands in for Realm Java 3.x io.realm.DynamicRealmObject (the Realm runtime is not served and loads only on Android):
// one row of a table, read and written by field name.
package io.realm;

import io.realm.internal.Row;
import io.realm.internal.Table;

/**
 * In Realm, each getter and setter of DynamicRealmObject first checks that its Realm is still open
 * and on its own thread. This stub skips that check and goes straight to the row.
 */
public class DynamicRealmObject {
    private final BaseRealm realm;
    private final Row row;

    DynamicRealmObject(BaseRealm realm, Row row) {
        this.realm = realm;
        this.row = row;
    }

    private long column(String fieldName) {
        long column = row.getTable().getColumnIndex(fieldName);
        if (column < 0) {
            throw new IllegalArgumentException("Illegal Argument: Field not found: " + fieldName);
        }
        return column;
    }

    public boolean hasField(String fieldName) {
        return fieldName != null && row.getTable().getColumnIndex(fieldName) >= 0;
    }

    public String getString(String fieldName) {
        return row.getString(column(fieldName));
    }

    public int getInt(String fieldName) {
        return (int) row.getLong(column(fieldName));
    }

    public DynamicRealmObject getObject(String fieldName) {
        long column = column(fieldName);
        if (row.isNullLink(column)) {
            return null;
        }
        Table target = row.getTable().getLinkTarget(column);
        return new DynamicRealmObject(realm, target.getUncheckedRow(row.getLink(column)));
    }

    public void setInt(String fieldName, int value) {
        row.setLong(column(fieldName), value);
    }

    public void setLong(String fieldName, long value) {
        row.setLong(column(fieldName), value);
    }
}
